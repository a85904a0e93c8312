/*
 * Parcelable phone step whose input id is always the PHONE_NUMBER_WITH_CONFIRMATION_CODE value,
 * with an optional flag and a skipOTPSMS flag.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.verification.VerificationInput

@Parcelize
internal data class SmsUpload(
    val optional: Boolean,
    val skipOTPSMS: Boolean
) : VerificationInput(InputIdType.PHONE_NUMBER_WITH_CONFIRMATION_CODE.value), Parcelable
