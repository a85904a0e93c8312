package com.telrofen.welcome_sdk.ui.id_capture.view

import Z.f_2
import androidx.compose.animation.e_2

internal object CaptureScreenContentTransition : Function1<f_2, e_2> {
    override operator fun invoke(p1 : f_2): e_2 {
        // Enter: slide in by a tenth plus fade in; exit: slide out by a tenth plus fade out
        return e_2(
            androidx.compose.animation.f_2.g(NegateAndDivideByTen).a(androidx.compose.animation.f_2.b(null, 3)),
            androidx.compose.animation.f_2.j(NegateAndDivideByTenSecond).a(androidx.compose.animation.f_2.c(null, 3)),
            4,
        )
    }
}
