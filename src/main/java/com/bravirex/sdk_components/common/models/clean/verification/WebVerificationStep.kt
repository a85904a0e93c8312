/*
 * Describes a verification step by its type, retrieving URL, icon and translation URIs, optional
 * translation text and optional Permission, and parcels it by hand. The type goes both to
 * VerificationInput and into the parcel. Fields are written and read in the same order, and
 * permission is preceded by a 0/1 presence int.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.web_config.Permission
import model.verification.VerificationInput

data class WebVerificationStep(
    val type: String,
    val retrievingUrl: String,
    val iconURI: String,
    val translationURI: String,
    var translation: String?,
    val permission: Permission? = null
) : VerificationInput(type), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebVerificationStep> = object : Parcelable.Creator<WebVerificationStep> {
            override fun createFromParcel(dest: Parcel): WebVerificationStep {
                // The first four strings are required, so a null read for any of them throws
                // NullPointerException from !!.
                return WebVerificationStep(
                    dest.readString()!!,
                    dest.readString()!!,
                    dest.readString()!!,
                    dest.readString()!!,
                    dest.readString(),
                    if (dest.readInt() == 0) null else parcelableCreator<Permission>().createFromParcel(
                        dest
                    )
                )
            }

            override fun newArray(size: Int): Array<WebVerificationStep?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type)
            writeString(retrievingUrl)
            writeString(iconURI)
            writeString(translationURI)
            // translation may be null and is read back without !!, so a null value survives a
            // round trip.
            writeString(translation)
            if (permission != null) {
                writeInt(1)
                permission.writeToParcel(dest, flags)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents() = 0
}
