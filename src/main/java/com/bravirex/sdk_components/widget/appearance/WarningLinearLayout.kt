/*
 * Linear layout that adds no behaviour and passes zero as its default style attribute.
 */
package com.bravirex.sdk_components.widget.appearance

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class WarningLinearLayout(context: Context, set: AttributeSet?) :
    LinearLayout(context, set, 0)
