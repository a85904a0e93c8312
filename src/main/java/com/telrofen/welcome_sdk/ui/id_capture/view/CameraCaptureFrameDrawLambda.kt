package com.telrofen.welcome_sdk.ui.id_capture.view

import B0.p_2
import D0.e_2
import Ee.a_2

internal class CameraCaptureFrameDrawLambda(
    private val color: Long,
    private val size: Float,
    private val startColor: Long,
    private val endColor: Long,
) : (e_2) -> Unit {
    override operator fun invoke(p1: e_2) {
        // Fill the whole area, then draw the rounded frame on top
        e_2.o(p1, color, 0L, 0L, 126)
        val f = size
        e_2.x(
            p1,
            p_2.f,
            startColor,
            endColor,
            a_2.a(f, f),
            null,
            5,
            112,
        )
    }
}
