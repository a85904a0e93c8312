/*
 * Parcelable verification input that pairs a BiometryType with a caller-supplied input id, which
 * it forwards to the VerificationInput constructor.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.verification.VerificationInput

@Parcelize
internal data class BiometryUpload(
    val biometryType: BiometryType,
    private val inputId: String
) : VerificationInput(
    inputId
), Parcelable
