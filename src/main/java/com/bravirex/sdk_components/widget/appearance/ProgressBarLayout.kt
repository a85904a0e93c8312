package com.bravirex.sdk_components.widget.appearance

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Progress bar that adds no behaviour; its two-argument constructor keeps the default style.
 */
class ProgressBarLayout(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs)
