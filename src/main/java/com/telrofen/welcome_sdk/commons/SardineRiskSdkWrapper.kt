/*
 * Holds file-level state that the branchState initializer fills on class load through initState;
 * the Android calls there discard their results. With apiCounter at 0 the sum is 31, which is odd,
 * so no exception is thrown and branchState becomes 31.
 */
package com.telrofen.welcome_sdk.commons

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

private var apiCounter: Int = 0
private var status: Boolean = false
private lateinit var clientData: CharArray
private var timeout: Int = 0
private var keepAlive: Boolean = false

// Sets up the state when the file class is loaded.
private var branchState: Int = run {
    initState()
    Color.argb(0, 0, 0, 0)
    KeyEvent.normalizeMetaState(0)
    TextUtils.indexOf("", "", 0)
    ViewConfiguration.getScrollBarSize()
    TextUtils.indexOf("", "", 0)
    val i = apiCounter + 31
    if (i % 2 == 0) {
        throw NullPointerException()
    }
    i % 128
}

fun initState() {
    clientData = CharArray(0)
    timeout = -1450188090
    keepAlive = true
    status = true
}
