/*
 * Parcelable settings for a location step: a mandatory flag, a float accuracy and a timeout value.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class LocationIntelligenceFlowData(
    val isMandatory: Boolean,
    val accuracy: Float,
    val locationTimeOut: Int
) : Parcelable
