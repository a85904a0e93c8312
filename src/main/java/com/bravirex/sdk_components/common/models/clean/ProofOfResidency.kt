/*
 * Models a one-page proof-of-residency document that records which kind of proof it is alongside
 * country and region. The kind is written to the Parcel by its enum name and restored with
 * valueOf, so a PorType constant's name must match between writing and reading.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcel
import android.os.Parcelable

class ProofOfResidency(
    val porType: PorType? = null,
    override var country: Country? = null,
    override var region: String? = null
) : Document {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProofOfResidency) return false
        if (porType != other.porType) return false
        if (country != other.country) return false
        if (region != other.region) return false
        return true
    }

    /**
     * Hashes porType, country and region in the same order that equals compares them, with each
     * null counting as 0.
     */
    override fun hashCode(): Int {
        var result = porType?.hashCode() ?: 0
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes porType and then country, each behind a 1 or 0 marker, and then region;
     * createFromParcel reads them back in this exact order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (porType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(porType?.name)
        }
        if (country == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            country?.writeToParcel(out, flags)
        }
        out.writeString(region)
    }

    override fun toString(): String {
        return "ProofOfResidency(porType=$porType, country=$country, region=$region)"
    }

    override fun getMetadata(): Map<String, String>? = null
    override val type: String
        get() = "proofOfResidency"
    override val additionalInfo: String?
        get() = null
    override val id: String
        get() = "proof-of-residency"
    override val hasTwoPages: Boolean
        get() = false

    companion object CREATOR : Parcelable.Creator<ProofOfResidency> {
        override fun createFromParcel(parcel: Parcel): ProofOfResidency {
            return ProofOfResidency(
                porType = parcel.readInt().let {
                    // A nonzero marker means the enum name follows, and valueOf needs an exact
                    // constant name, such as UTILITY_BILL, to rebuild the kind.
                    if (it != 0) PorType.valueOf(parcel.readString().orEmpty()) else null
                },
                country = parcel.readInt() /* isNullable */.let {
                    if (it != 0) {
                        Country.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                },
                region = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProofOfResidency?> {
            return arrayOfNulls(size)
        }
    }
}
