/*
 * Forwards one analyzed Bitmap into a ProducerScope. The frame is offered without suspending and
 * the channel is then closed, so the producer's awaitClose resumes and later frames are not
 * accepted.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

import android.graphics.Bitmap

internal class IdCaptureViewModelHandleManualCaptureClick2_1_1(private val scope: ProducerScope<Bitmap>) : Function1<Bitmap, Unit> {

    override fun invoke(bitmap: Bitmap): Unit {
        val unit = Unit
        // From seedApi 0, i1 is 31 and i2 is 1, so the first call does not throw.
        val i1 = seedApi + 31
        seedCamera = i1 % 128
        val i2 = i1 % 2
        deliverBitmap(bitmap)
        if (i2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return unit
    }

    // Sends the captured frame into the scope and then closes it.
    fun deliverBitmap(bitmap: Bitmap) {
        val i1 = seedCamera + 53
        seedApi = i1 % 128
        // Both branches do the same, and trySend's result is ignored, so a failed offer is
        // dropped.
        if (i1 % 2 != 0) {
            (scope as SendChannel<Bitmap>).trySend(bitmap)
        } else {
            (scope as SendChannel<Bitmap>).trySend(bitmap)
        }
        (scope as SendChannel<Bitmap>).close(null)
        val i2 = seedCamera + 51
        seedApi = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        var seedApi = 0
        var seedCamera = 1
    }
}
