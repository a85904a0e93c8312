/*
 * Rebuilds a RestrictionErrorDetails from a parcel by reading two ints in order. The first becomes
 * a boolean, where any nonzero value is true, and the second is passed through unchanged.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcel
import android.os.Parcelable

internal class RestrictionErrorDetailsCreator : Parcelable.Creator<ErrorDetails.RestrictionErrorDetails> {
    override fun createFromParcel(parcel: Parcel): ErrorDetails.RestrictionErrorDetails {
        return ErrorDetails.RestrictionErrorDetails(
            parcel.readInt() != 0,
            parcel.readInt()
        )
    }

    override fun newArray(size: Int): Array<ErrorDetails.RestrictionErrorDetails?> {
        return arrayOfNulls(size)
    }
}
