package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import Td.j_2
import Td.k_2

import android.graphics.Bitmap

import kotlin.jvm.functions.Function1

import mc.i_2

internal class IdCaptureViewModelHandleManualCaptureClick2_1_1(private val scope: k_2) : Function1<Bitmap, i_2> {

    override fun invoke(bitmap: Bitmap): i_2 {
        val unit = i_2.a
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
        if (i1 % 2 != 0) {
            (scope as j_2).i(bitmap)
        } else {
            (scope as j_2).i(bitmap)
        }
        (scope as j_2).a(null)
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
