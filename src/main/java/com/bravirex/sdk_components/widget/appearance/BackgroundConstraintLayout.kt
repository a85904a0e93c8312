/*
 * Constraint layout that adds no behaviour and passes zero, so no default style attribute is
 * looked up.
 */
package com.bravirex.sdk_components.widget.appearance

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class BackgroundConstraintLayout(context: Context, set: AttributeSet?) :
    ConstraintLayout(context, set, 0)
