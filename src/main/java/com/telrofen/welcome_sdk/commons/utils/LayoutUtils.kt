package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.util.TypedValue
import android.view.View

object LayoutUtils {

    @JvmStatic
    fun convertDpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun convertPxToDp(context: Context, px: Float): Float = px / context.resources.displayMetrics.density

    // Measures and lays the view out again after its content changed.
    @JvmStatic
    fun updateLayout(view: View) {
        view.requestLayout()
        view.invalidate()
    }
}
