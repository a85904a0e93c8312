/*
 * Holds an optional taxpayer number for a document and parcels it as a single nullable string.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcel
import android.os.Parcelable

data class DocMetadata(
        val taxpayerNumber: String?
) : Parcelable {

    /**
     * The no-argument form sets taxpayerNumber to null, which writeString and readString carry
     * through the parcel unchanged.
     */
    constructor() : this(taxpayerNumber = null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taxpayerNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocMetadata> = object : Parcelable.Creator<DocMetadata> {
            override fun createFromParcel(parcel: Parcel): DocMetadata = DocMetadata(
                    taxpayerNumber = parcel.readString()
            )

            override fun newArray(size: Int): Array<DocMetadata?> = arrayOfNulls(size)
        }
    }

}
