/*
 * Holds a verification flow's configuration and parcels it by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, because a parcel
 * carries no field names. The nested VerificationPatterns and AppearanceData are written inline by
 * their own writeToParcel and read back by their own CREATOR. The optional IpValidation is
 * preceded by a 0/1 presence int.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import kotlinx.parcelize.parcelableCreator
import model.verification.VerificationInput
import android.os.Parcel
import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.ip_validation.IpValidation

data class VerificationFlow(
    val id: String,
    val name: String,
    val verificationSteps: List<VerificationInput>,
    val denyUploadsFromMobileGallery: Boolean,
    val pinnedCountries: List<String>?,
    val supportedCountries: List<String>,
    val logoUrl: String?,
    val ipValidation: IpValidation?,
    val verificationPatterns: VerificationPatterns,
    val appearanceData: AppearanceData
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            // The count prefix tells the reader how many values to loop over. For example, two
            // steps write 2 followed by two tagged values.
            writeInt(verificationSteps.size)
            // writeValue tags each step with its type, so every step must be a value Parcel can
            // write, such as a Parcelable step.
            verificationSteps.forEach { verificationStep ->
                writeValue(verificationStep)
            }
            writeInt(if (denyUploadsFromMobileGallery) 1 else 0)
            // A null pinnedCountries is written as a marker that createStringArrayList turns back
            // into null.
            writeStringList(pinnedCountries)
            writeStringList(supportedCountries)
            writeString(logoUrl)
            if(ipValidation == null){
                writeInt(0)
            }else{
                writeInt(1)
                ipValidation.writeToParcel(dest, flags)
            }
            verificationPatterns.writeToParcel(dest, flags)
            appearanceData.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerificationFlow> = object : Parcelable.Creator<VerificationFlow> {
            override fun createFromParcel(dest: Parcel): VerificationFlow {
                return VerificationFlow(
                    dest.readString()!!,
                    dest.readString()!!,
                    with(dest) {
                        (0 until readInt()).map {
                            // A read value that is not a VerificationInput makes this cast throw
                            // ClassCastException.
                            readValue(VerificationFlow::class.java.classLoader) as VerificationInput
                        }
                    },
                    dest.readInt() != 0,
                    dest.createStringArrayList(),
                    dest.createStringArrayList()!!,
                    dest.readString(),
                    if(dest.readInt() == 0){
                        null
                    }else{
                        // Reads the IpValidation body straight after its flag, matching the branch
                        // in writeToParcel.
                        parcelableCreator<IpValidation>().createFromParcel(dest)
                    },
                    VerificationPatterns.CREATOR.createFromParcel(dest),
                    AppearanceData.CREATOR.createFromParcel(dest)
                )
            }

            override fun newArray(size: Int): Array<VerificationFlow?> {
                return arrayOfNulls(size)
            }
        }
    }
}
