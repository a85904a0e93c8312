/*
 * Holds a country with its sort position, an enabled flag and optional document subtypes, and
 * parcels itself by hand. writeToParcel and CREATOR must agree field by field. The order is code,
 * name, sortOrder, and enabled as 1 or 0. Then comes a 0/1 presence flag, and when it is 1, a
 * count followed by the subtypes.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcel
import android.os.Parcelable

data class Country(
        val code: String,
        val name: String,
        val sortOrder: Int,
        val enabled: Boolean,
        val documentSubtypes: List<DocumentSubtype>?
) : Parcelable {

    /**
     * This constructor takes sortOrder first and always leaves documentSubtypes null, unlike the
     * primary constructor.
     */
    constructor(
            sortOrder: Int,
            code: String,
            name: String,
            enabled: Boolean
    ) : this(
            code = code,
            name = name,
            sortOrder = sortOrder,
            enabled = enabled,
            documentSubtypes = null
    )

    /**
     * Returns only the name, so converting a country to a string shows the name rather than the
     * data-class field list.
     */
    override fun toString(): String = name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeInt(sortOrder)
        parcel.writeInt(if (enabled) 1 else 0)
        // A 0 flag reads back as null, while a 1 flag means a count and a list follow. An empty
        // list therefore writes 1 and then size 0, and it reads back as an empty list, not as
        // null.
        if (documentSubtypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documentSubtypes.size)
            documentSubtypes.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country = Country(
                    code = parcel.readString()!!,
                    name = parcel.readString()!!,
                    sortOrder = parcel.readInt(),
                    enabled = parcel.readInt() == 1,
                    documentSubtypes = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The count read here sets how many id/title pairs are taken, so it must
                        // equal the size written above.
                        val size = parcel.readInt()
                        val list = mutableListOf<DocumentSubtype>()
                        repeat(size) {
                            // each subtype is written as its id followed by its title
                            list += DocumentSubtype(parcel.readString()!!, parcel.readString()!!)
                        }
                        list
                    }
            )

            override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
        }
    }

}
