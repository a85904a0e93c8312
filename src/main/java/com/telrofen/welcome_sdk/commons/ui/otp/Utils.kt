/*
 * Converts density-independent values to whole pixels with the display metrics of the given
 * context, for Int and Float inputs.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.util.TypedValue

object Utils {
    private var apiState = 0
    private var cameraState = 1

    init {
        cameraState = 1
        cameraState = (apiState + 11) % 128
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int {
        apiState = (cameraState + 93) % 128
        // toInt truncates toward zero, so 1.5 dp at density 1.5 gives 2.25 px and returns 2.
        return (TypedValue.applyDimension(1, dp.toFloat(), context.resources.displayMetrics).toInt()).also {
            apiState = (cameraState + 21) % 128
        }
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        apiState = (cameraState + 109) % 128
        return (TypedValue.applyDimension(1, dp, context.resources.displayMetrics).toInt()).also {
            apiState = (cameraState + 9) % 128
        }
    }
}
