package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import Td.k_2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import mc.i_2

private var seedCamera = 0
private var seedSpoof = 1

// Routes the next analyzed frame into the scope, then waits until the scope closes and detaches the callback.
internal suspend fun IdCaptureViewModel.IdCaptureViewModelHandleManualCaptureClick2_1(scope: k_2): i_2 {
    frameAnalyzerWrapper.setOnBitmapCallback(IdCaptureViewModelHandleManualCaptureClick2_1_1(scope))
    val clearCallback = IdCaptureViewModelHandleManualCaptureClick2_1_2(this)
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        val result = kotlinx.coroutines.channels.b_2.c(scope, clearCallback, continuation)
        if (result === COROUTINE_SUSPENDED) {
            seedCamera = (seedSpoof + 85) % 128
        }
        result
    }
    val i2 = seedSpoof + 81
    seedCamera = i2 % 128
    if (i2 % 2 != 0) {
        throw NullPointerException()
    }
    return i_2.a
}
