package com.telrofen.welcome_sdk.commons

import android.os.Process

private var keyA = 0.toChar()
private var keyB = 0.toChar()
private var keyC = 0.toChar()
private var keyD = 0.toChar()

private var branchSeed: Int = 1

// Sets up the keys when the file class is loaded.
private var branchState: Int = run {
    initKeys()
    Process.myPid()
    (branchSeed + 63) % 128
}

fun initKeys() {
    keyA = 41168.toChar()
    keyB = 9738.toChar()
    keyC = 54462.toChar()
    keyD = 4422.toChar()
}
