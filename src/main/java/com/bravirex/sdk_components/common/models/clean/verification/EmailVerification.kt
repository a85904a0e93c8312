/*
 * Parcelable email step whose input id is always the EMAIL_ADDRESS_WITH_CONFIRMATION_CODE value,
 * with an optional flag, an attempt limit and a cool-down value.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.verification.VerificationInput

@Parcelize
internal data class EmailVerification(
    val optional: Boolean,
    val attemptLimit: Int,
    val coolDown: Int
) : VerificationInput(InputIdType.EMAIL_ADDRESS_WITH_CONFIRMATION_CODE.value), Parcelable
