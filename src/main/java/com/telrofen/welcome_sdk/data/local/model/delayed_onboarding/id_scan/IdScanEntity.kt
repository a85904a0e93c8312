package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

/**
 * One offline ID scan: the status of each side, the chosen ID type and the files captured for it.
 */
data class IdScanEntity(
    val id: Long,
    val frontScanStatus: String?,
    val backScanStatus: String?,
    val type: String?,
    val isLastCall: Boolean,
    val scanStep: String?,
    val captureType: CaptureType,
    val hasResult: Boolean,
    val isSynced: Boolean,
    val back: Boolean = false,
    val processIdRequired: Boolean = false,
    val imagePath: String? = null,
    val croppedImagePath: String? = null,
    val maskPhotoPath: String? = null,
    val spoofPhotoPath: String? = null,
    val logsPath: String? = null,
    val frontImagePath: String? = null,
    val backImagePath: String? = null,
)
