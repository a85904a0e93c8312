/*
 * Image view that adds no behaviour and passes zero as its default style attribute.
 */
package com.bravirex.sdk_components.widget.appearance

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class TintedImageView(context: Context, set: AttributeSet?) : AppCompatImageView(context, set, 0)
