/*
 * Text view that only forwards its arguments and passes zero as default style attribute.
 */
package com.bravirex.sdk_components.widget.appearance

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class BodyTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0)
