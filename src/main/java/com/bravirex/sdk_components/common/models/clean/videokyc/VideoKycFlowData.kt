package com.bravirex.sdk_components.common.models.clean.videokyc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *  This class is introduced to store additional data supplied with Video-KYC flow.
 */
@Parcelize
data class VideoKycFlowData(
    val consentText: String,
) : Parcelable
