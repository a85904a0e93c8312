/*
 * Models a national ID, a two-page document whose optional subtype id becomes metadata and whose
 * taxpayer number is turned into JSON as additional info. Equality, hashing and the string form
 * all cover the five constructor values. The Parcel writer and the CREATOR reader must visit them
 * in the same order: country, region, subtype title, subtype id, metadata. copy replaces only the
 * metadata and keeps the rest.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import taxpayer.TaxpayerInfo

/**
 * The metadata getter gets the JVM name getDocMetadata because its default getter name,
 * getMetadata, would clash with the getMetadata function below.
 */
class NationalId(
    override var country: Country? = null,
    override var region: String? = null,
    val documentSubtypeTitle: String? = null,
    val documentSubtypeId: String? = null,
    @get:JvmName("getDocMetadata") val metadata: DocMetadata? = null,
) : Document {

    override val type: String
        get() = "nationalId"
    override val id: String
        get() = "national-id"
    override val hasTwoPages: Boolean
        get() = true

    /**
     * Yields a one-entry map pairing documentSubtype with the subtype id, or null when no subtype
     * id is set, so a subtype title alone adds no metadata.
     */
    override fun getMetadata(): Map<String, String>? =
        documentSubtypeId?.let {
            mapOf(
                "documentSubtype" to it
            )
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NationalId) return false
        if (country != other.country) return false
        if (region != other.region) return false
        if (documentSubtypeTitle != other.documentSubtypeTitle) return false
        if (documentSubtypeId != other.documentSubtypeId) return false
        if (metadata != other.metadata) return false
        return true
    }

    /**
     * Combines the same fields equals compares, in the same order, multiplying by 31 at each step,
     * with a null field counting as 0; a field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = country?.hashCode() ?: 0
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (documentSubtypeTitle?.hashCode() ?: 0)
        result = 31 * result + (documentSubtypeId?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    /**
     * The same id with other metadata, e.g. the taxpayer number entered by the user.
     */
    fun copy(metadata: DocMetadata?): NationalId =
        NationalId(country, region, documentSubtypeTitle, documentSubtypeId, metadata)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable object is preceded by a 1 or 0 marker that tells the reader whether its fields
     * follow; the strings need no marker because writeString records null itself.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (country == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            country?.writeToParcel(out, flags)
        }
        out.writeString(region)
        out.writeString(documentSubtypeTitle)
        out.writeString(documentSubtypeId)
        if (metadata == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            metadata?.writeToParcel(out, flags)
        }
    }

    override fun toString(): String {
        return "NationalId(country=$country, region=$region, documentSubtypeTitle=$documentSubtypeTitle, documentSubtypeId=$documentSubtypeId, metadata=$metadata)"
    }

    // JSON of the taxpayer number; a missing number encodes as null
    override val additionalInfo: String?
        get() = metadata?.let { Json.encodeToString(it.taxpayerNumber?.let { number -> TaxpayerInfo(number) }) }

    companion object CREATOR : Parcelable.Creator<NationalId> {
        override fun createFromParcel(parcel: Parcel): NationalId {
            // Reads the fields in exactly the order writeToParcel writes them, so any change to
            // one side must be mirrored on the other.
            return NationalId(
                country = parcel.readInt() /* isNullable */.let {
                    if (it != 0) {
                        Country.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                },
                region = parcel.readString(),
                documentSubtypeTitle = parcel.readString(),
                documentSubtypeId = parcel.readString(),
                metadata = parcel.readInt() /* isNullable */.let {
                    // A nonzero marker means the metadata fields follow; metadata is read last
                    // because writeToParcel writes it after the three strings.
                    if (it != 0) {
                        DocMetadata.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<NationalId?> {
            return arrayOfNulls(size)
        }
    }
}
