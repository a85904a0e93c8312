/*
 * Describes a custom document to capture, with its hint images, page count, and an optional
 * country and region, and parcels itself by hand. The field order in writeToParcel must match
 * createFromParcel exactly. This includes the 0/1 flag before the nested country, which is written
 * and read through Country's own parceling.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcel
import android.os.Parcelable

data class CustomDoc(
        override val id: String,
        val name: String,
        val description: String,
        val skippable: Boolean,
        val hintImageUrls: ArrayList<String>,
        val pages: Int,
        val singleFile: Boolean,
        override var country: Country?,
        override var region: String?
) : Document {

    override val type: String
        get() = "customDoc"

    override val additionalInfo: String?
        get() = null

    override fun getMetadata(): Map<String, String>? = null

    /**
     * True only when pages is exactly 2, so both 1 page and 3 pages give false.
     */
    override val hasTwoPages: Boolean
        get() = pages == 2

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(if (skippable) 1 else 0)
        parcel.writeStringList(hintImageUrls)
        parcel.writeInt(pages)
        parcel.writeInt(if (singleFile) 1 else 0)
        // Copied to a local val because a mutable property cannot be smart-cast after the null
        // check.
        val country = country
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }
        // Region is written last and may be null, and readString returns that null on the read
        // side.
        parcel.writeString(region)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomDoc> = object : Parcelable.Creator<CustomDoc> {
            override fun createFromParcel(parcel: Parcel): CustomDoc = CustomDoc(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    description = parcel.readString()!!,
                    skippable = parcel.readInt() == 1,
                    hintImageUrls = arrayListOf<String>().apply {
                        // Fills the new list from the strings that writeStringList wrote.
                        parcel.readStringList(this)
                    },
                    pages = parcel.readInt(),
                    singleFile = parcel.readInt() == 1,
                    country = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Reads the nested country from the same parcel position where
                        // Country.writeToParcel wrote it.
                        Country.CREATOR.createFromParcel(parcel)
                    },
                    region = parcel.readString()
            )

            override fun newArray(size: Int): Array<CustomDoc?> = arrayOfNulls(size)
        }
    }

}
