/*
 * Returns minus a tenth of its input. Integer division truncates, so 25 gives -2.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object NegateAndDivideByTen : Function1<Int, Int> {
    override operator fun invoke(p1: Int): Int = -p1 / 10
}
