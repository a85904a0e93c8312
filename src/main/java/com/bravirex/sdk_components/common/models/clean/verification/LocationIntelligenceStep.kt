/*
 * Parcelable location step whose input id is always the GEOLOCATION_DATA value; it wraps a single
 * LocationIntelligenceFlowData holding its settings.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.verification.VerificationInput

@Parcelize
internal class LocationIntelligenceStep(
    val verificationFDLocationIntelligence: LocationIntelligenceFlowData,
) : VerificationInput(InputIdType.GEOLOCATION_DATA.value), Parcelable
