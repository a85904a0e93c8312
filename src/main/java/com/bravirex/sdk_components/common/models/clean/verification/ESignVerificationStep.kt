/*
 * Parcelable signing step whose input id is always the ELECTRONIC_SIGNATURE_WITH_FULL_NAME value;
 * it lists the DocToSign entries and whether signing is mandatory.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.verification.VerificationInput
import java.util.ArrayList

@Parcelize
internal class ESignVerificationStep(
    val docsToSign: ArrayList<DocToSign>,
    val mandatory: Boolean
) : VerificationInput(InputIdType.ELECTRONIC_SIGNATURE_WITH_FULL_NAME.value), Parcelable
