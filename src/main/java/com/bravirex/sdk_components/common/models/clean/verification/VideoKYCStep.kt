/*
 * Wraps video-agreement consent data as a VerificationInput with the fixed type "video-agreement".
 * Its parcel form holds only the consentData fields. writeToParcel delegates to consentData, and
 * CREATOR reads them back through the parcelize-generated creator for VideoKycFlowData. The type
 * string is never written, because the constructor restores it.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.videokyc.VideoKycFlowData
import model.verification.VerificationInput

class VideoKYCStep(val consentData: VideoKycFlowData) : VerificationInput("video-agreement"),
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoKYCStep> = object : Parcelable.Creator<VideoKYCStep> {
            override fun createFromParcel(dest: Parcel): VideoKYCStep {
                return VideoKYCStep(parcelableCreator<VideoKycFlowData>().createFromParcel(dest))
            }

            override fun newArray(size: Int): Array<VideoKYCStep?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            consentData.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
