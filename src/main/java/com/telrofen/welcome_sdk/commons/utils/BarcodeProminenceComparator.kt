/*
 * Compares two barcode quads by the areas QuadUtils.getArea reports, as a two-argument function
 * returning Int. invoke hands p1 to compareQuads as barcode2 and p2 as barcode1, so in the
 * subtraction path a larger first quad yields a negative result and sorts ahead.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.recogkitandroid.IdCaptureKitAndroid

private class BarcodeProminenceComparator() : (IdCaptureKitAndroid.BarcodeQuad, IdCaptureKitAndroid.BarcodeQuad) -> Int {

    /**
     * Counters shared by all instances, each kept in 0..127 by modulo 128.
     */
    companion object {
        private var cameraState = 1
        private var apiState = 0

        init {
            BarcodeProminenceComparator()
            cameraState = 1
            val i = cameraState + 19
            apiState = i % 128
            if (i % 2 != 0) {
                val trap = 26 / 0
            }
        }

        private  fun compareQuads(barcode2: IdCaptureKitAndroid.BarcodeQuad, barcode1: IdCaptureKitAndroid.BarcodeQuad): Int {
            val i = cameraState + 43
            apiState = i % 128
            val result = if (i % 2 != 0) {
                QuadUtils.getArea(barcode1.quad) shl QuadUtils.getArea(barcode2.quad)
            } else {
                // Example: areas 300 for p1 and 100 for p2 give 100-300=-200, so p1 comes first.
                QuadUtils.getArea(barcode1.quad) - QuadUtils.getArea(barcode2.quad)
            }
            cameraState = (apiState + 37) % 128
            return result
        }
    }
    override fun invoke(
        p1: IdCaptureKitAndroid.BarcodeQuad,
        p2: IdCaptureKitAndroid.BarcodeQuad
    ): Int {
        val i = cameraState + 41
        apiState = i % 128
        val i1 = i % 2
        if (i1 != 0) {
            compareQuads(p1, p2)
            throw NullPointerException()
        }
        return compareQuads(p1, p2)
    }
}
