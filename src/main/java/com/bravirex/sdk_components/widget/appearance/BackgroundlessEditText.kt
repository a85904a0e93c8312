/*
 * Open edit text that adds no behaviour; the two-argument constructor keeps the standard edit text
 * style.
 */
package com.bravirex.sdk_components.widget.appearance

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

open class BackgroundlessEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs)
