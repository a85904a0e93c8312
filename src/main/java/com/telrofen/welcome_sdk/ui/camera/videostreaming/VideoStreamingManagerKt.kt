/*
 * Keeps three private counters in file-level state that an initializer fills when that state is
 * first loaded, and that initializer can throw ArithmeticException.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.view.View
import android.view.ViewConfiguration

private var flagA = 0
private var flagB = 0
private var flagC = 0

// Static initialisation of the file's state.
private val staticInit: Unit = run {
    flagC = 1
    setUpFlags()
    ViewConfiguration.getFadingEdgeLength()
    View.resolveSizeAndState(0, 0, 0)
    View.MeasureSpec.getMode(0)
    // flagA is still 0 here, so available is 65, flagC becomes 65 and the odd value skips the
    // throw.
    val available = flagA + 65
    flagC = available % 128
    if (available % 2 == 0)
        throw ArithmeticException()
}

fun setUpFlags() { flagB = -1981027769 }
