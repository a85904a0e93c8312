/*
 * Rebuilds a VoiceLivenessErrorDetails from a parcel holding a single string, which may be null.
 * newArray supplies empty slots for Parcel's array reading.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcel
import android.os.Parcelable

internal class VoiceLivenessErrorDetailsCreator :
    Parcelable.Creator<ErrorDetails.VoiceLivenessErrorDetails> {
    override fun createFromParcel(parcel: Parcel): ErrorDetails.VoiceLivenessErrorDetails {
        return ErrorDetails.VoiceLivenessErrorDetails(
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<ErrorDetails.VoiceLivenessErrorDetails?> {
        return arrayOfNulls(size)
    }

}
