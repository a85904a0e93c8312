/*
 * Consumes the int Staging writes and returns the Staging object itself, so unparcelling never
 * creates a second instance.
 */
package com.bravirex.metamap_sdk.metadata

import android.os.Parcel
import android.os.Parcelable

internal class StagingCreator : Parcelable.Creator<Environment.Staging> {
    override fun createFromParcel(parcel: Parcel): Environment.Staging {
        parcel.readInt()
        return Environment.Staging
    }

    override fun newArray(size: Int): Array<Environment.Staging?> = arrayOfNulls(size)
}
