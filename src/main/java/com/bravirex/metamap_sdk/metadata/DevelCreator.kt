/*
 * Rebuilds a Devel environment by reading back the single name string Devel writes; a null string
 * throws.
 */
package com.bravirex.metamap_sdk.metadata

import android.os.Parcel
import android.os.Parcelable

internal class DevelCreator : Parcelable.Creator<Environment.Devel> {
    override fun createFromParcel(parcel: Parcel): Environment.Devel =
        Environment.Devel(parcel.readString()!!)

    override fun newArray(size: Int): Array<Environment.Devel?> = arrayOfNulls(size)
}
