/*
 * Models a one-page passport identified only by country and region, with no metadata and no
 * additional info. Parcel writing and reading both go country first, behind a 0 or 1 presence
 * marker, and then region.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcel
import android.os.Parcelable

class Passport(
    override var country: Country? = null,
    override var region: String? = null
) : Document {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Passport) return false
        if (country != other.country) return false
        if (region != other.region) return false
        return true
    }

    /**
     * Hashes the same two fields that equals compares, with a null counting as 0; for example,
     * every passport with no country and no region hashes to 31 * 0 + 0 = 0.
     */
    override fun hashCode(): Int {
        var result = country?.hashCode() ?: 0
        result = 31 * result + (region?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (country == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            country?.writeToParcel(out, flags)
        }
        out.writeString(region)
    }

    override fun toString(): String {
        return "Passport(country=$country, region=$region)"
    }

    override fun getMetadata(): Map<String, String>? = null
    override val type: String
        get() = "passport"
    override val additionalInfo: String?
        get() = null
    override val id: String
        get() = "passport"
    override val hasTwoPages: Boolean
        get() = false

    companion object CREATOR : Parcelable.Creator<Passport> {
        override fun createFromParcel(parcel: Parcel): Passport {
            return Passport(
                country = parcel.readInt() /* isNullable */.let {
                    // A zero marker means no country fields were written, so the next value read
                    // is the region string.
                    if (it != 0) {
                        Country.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                },
                region = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Passport?> {
            return arrayOfNulls(size)
        }
    }
}
