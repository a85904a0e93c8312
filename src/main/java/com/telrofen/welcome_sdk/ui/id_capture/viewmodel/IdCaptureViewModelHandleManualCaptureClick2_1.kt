/*
 * Supplies a camera frame to a callback-based producer. The extension registers a bitmap callback
 * that feeds the ProducerScope, then suspends in awaitClose until the scope closes, and finally
 * detaches the callback.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private var seedCamera = 0
private var seedSpoof = 1

// Routes the next analyzed frame into the scope, then waits until the scope closes and detaches the callback.
internal suspend fun IdCaptureViewModel.IdCaptureViewModelHandleManualCaptureClick2_1(scope: ProducerScope<Bitmap>): Unit {
    frameAnalyzerWrapper.setOnBitmapCallback(IdCaptureViewModelHandleManualCaptureClick2_1_1(scope))
    val clearCallback = IdCaptureViewModelHandleManualCaptureClick2_1_2(this)
    // awaitClose is called through its reference with the continuation passed in directly, so this
    // either suspends or returns at once. clearCallback runs when the channel closes or is
    // cancelled.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        val result = (awaitCloseFunction as (ProducerScope<*>, () -> Unit, Continuation<Any?>) -> Any?)(scope, clearCallback, continuation)
        if (result === COROUTINE_SUSPENDED) {
            seedCamera = (seedSpoof + 85) % 128
        }
        result
    }
    // seedSpoof is never reassigned, so i2 is always 82 and the throw is not reached.
    val i2 = seedSpoof + 81
    seedCamera = i2 % 128
    if (i2 % 2 != 0) {
        throw NullPointerException()
    }
    return Unit
}

private val awaitCloseFunction: suspend ProducerScope<*>.(() -> Unit) -> Unit = ProducerScope<*>::awaitClose
