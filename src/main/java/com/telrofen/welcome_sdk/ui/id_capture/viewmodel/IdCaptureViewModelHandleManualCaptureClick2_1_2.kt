/*
 * Cleanup for awaitClose: it detaches the frame analyzer's bitmap callback on the view model so no
 * further frames reach the closed scope.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

internal class IdCaptureViewModelHandleManualCaptureClick2_1_2(private val model: IdCaptureViewModel) : Function0<Unit> {

    override fun invoke(): Unit {
        val unit = Unit
        val i1 = seedGet + 57
        seedCamera = i1 % 128
        val i2 = i1 % 2
        // On the first call seedCamera becomes 58, then seedGet 43 and seedCamera 46, and i3 is
        // 160, so nothing is thrown.
        clearBitmapCallback()
        if (i2 != 0) {
            throw NullPointerException()
        }
        val i3 = seedGet + 117
        seedCamera = i3 % 128
        if (i3 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return unit
    }

    fun clearBitmapCallback() {
        seedGet = (seedCamera + 113) % 128
        model.frameAnalyzerWrapper.setOnBitmapCallback(null)
        val i1 = seedGet + 3
        seedCamera = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        var seedCamera = 0
        var seedGet = 1
    }
}
