package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

/**
 * One offline selfie capture: the image file, its capture metrics and whether it was sent.
 */
data class SelfieScanEntity @JvmOverloads constructor(
    val id: Long,
    val imagePath: String?,
    val metrics: Map<String, Float>?,
    val captureType: CaptureType,
    val isCompleted: Boolean,
    val isSynced: Boolean,
    val croppedImagePath: String? = null,
    val videoPath: String? = null,
) {
    /** A face match is synced only against a selfie that already reached the server. */
    fun isFaceMatchRequired(): Boolean = isSynced
}
