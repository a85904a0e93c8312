/*
 * Parcelable consent step whose input id is always the ADDITIONAL_CONSENTS value, so only its
 * optional flag varies between instances.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.verification.VerificationInput

@Parcelize
internal class ConsentVerificationStep(
    val optional: Boolean,
) : VerificationInput(InputIdType.ADDITIONAL_CONSENTS.value), Parcelable
