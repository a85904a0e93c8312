/*
 * Has no properties, so kotlinx serialization encodes it only through
 * LocationIntelligenceDataSerializer.
 */
package com.bravirex.sdk_components.feature_data.location.domain.model

import kotlinx.serialization.Serializable
import locationdata.LocationIntelligenceDataSerializer

@Serializable(with = LocationIntelligenceDataSerializer::class)
internal class LocationIntelligenceData
