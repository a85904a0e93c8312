/*
 * Sets up private package-level state on first load. Kotlin initializes these properties in
 * declaration order, so recognitionThreshold's initializer runs after the fields above hold their
 * defaults, calls initConstants, then derives its value from spoofThreshold.
 */
package com.telrofen.welcome_sdk.data.remote.api

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration

private var apiManagerEnabled = false
private var buildSeed = 0
private var cameraFacingChars: CharArray? = null
private var cameraFacingSeed = 0L
private var spoofThreshold = 1
private var valuesEnabled = false

// Runs the file's class-load setup; the stored value is a counter derived from spoofThreshold.
private var recognitionThreshold: Int = run {
    initConstants()
    ViewConfiguration.getDoubleTapTimeout()
    ViewConfiguration.getScrollDefaultDelay()
    TextUtils.lastIndexOf("", '0')
    TypedValue.complexToFloat(0)
    ViewConfiguration.getScrollFriction()
    SystemClock.uptimeMillis()
    android.os.Process.getThreadPriority(0)
    android.os.Process.getElapsedCpuTime()
    ViewConfiguration.getTapTimeout()
    Color.alpha(0)
    MotionEvent.axisFromString("")
    TextUtils.indexOf("", "", 0, 0)
    // spoofThreshold is 1 here, so i is 82, which is even; no exception is thrown and 82 % 128
    // stores 82.
    val i = spoofThreshold + 81
    if (i % 2 != 0) {
        throw NullPointerException()
    }
    i % 128
}

/**
 * Public, so any later call just reassigns the same fixed values.
 */
fun initConstants() {
    cameraFacingChars = charArrayOf()
    buildSeed = -1450187974
    apiManagerEnabled = true
    valuesEnabled = true
    cameraFacingSeed = 8422479158834409623L
}
