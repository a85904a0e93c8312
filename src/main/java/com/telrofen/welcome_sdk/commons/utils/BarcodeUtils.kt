/*
 * Holds only two counters; initialization sets apiState to (1+81)%128=82.
 */
package com.telrofen.welcome_sdk.commons.utils

object BarcodeUtils {
    private var cameraState: Int = 1
    private var apiState: Int = 0

    init {
        cameraState = 1
        apiState = (cameraState + 81) % 128
    }
}
