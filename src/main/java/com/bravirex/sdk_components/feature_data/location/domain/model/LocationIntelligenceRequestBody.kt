/*
 * Has no properties, so kotlinx serialization of this request body runs through
 * LocationIntelligenceRequestBodySerializer.
 */
package com.bravirex.sdk_components.feature_data.location.domain.model

import kotlinx.serialization.Serializable
import locationdata.LocationIntelligenceRequestBodySerializer

@Serializable(with = LocationIntelligenceRequestBodySerializer::class)
internal class LocationIntelligenceRequestBody
