/*
 * Material card view that passes the same fixed numeric default style attribute as
 * BackgroundBorderedCardView.
 */
package com.bravirex.sdk_components.widget.appearance

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.card.MaterialCardView

class BackgroundCardView(context: Context, attrs: AttributeSet?) :
    MaterialCardView(context, attrs, 2131952125)
