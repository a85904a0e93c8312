/*
 * Open plain view with no drawing of its own and zero default style.
 */
package com.bravirex.sdk_components.widget.appearance

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class BorderSeparatorView(context: Context, set: AttributeSet?) :
    View(context, set, 0)
