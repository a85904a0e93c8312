/*
 * Parcelable document step whose input id comes from the caller; it carries the acceptable
 * documents as any Parcelable values, a group number and a merit-block omit flag.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.verification.VerificationInput

@Parcelize
internal data class DocumentVerificationStep(
    val acceptableDocuments: List<Parcelable>,
    val group: Int,
    val isMeritBlockOmitable: Boolean,
    private val inputId: String,
) : VerificationInput(
    inputId
), Parcelable
