/*
 * Maps CaptureType values to and from their enum ordinal, and fromIndex reverses toIndex.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

object CaptureTypeConverter {

    @JvmStatic
    fun fromIndex(index: Int): CaptureType {
        // An index outside the range of CaptureType constants throws
        // ArrayIndexOutOfBoundsException.
        val out = CaptureType.values()[index]
        return out
    }

    @JvmStatic
    fun toIndex(captureType: CaptureType): Int {
        // Reordering the enum constants changes these ordinals.
        val out = captureType.ordinal
        return out
    }
}
