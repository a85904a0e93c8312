/*
 * Serializable payload with one required integer, fraudRiskScore; decoding fails when it is
 * absent.
 */
package com.bravirex.sdk_components.feature_data.document.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val fraudRiskScore: Int
)
