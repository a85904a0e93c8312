/*
 * Marks extracted dynamic-input data for kotlinx serialization, with all encoding done by
 * DynamicInputExtractedDataSerializer.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.request

import app.document.dynamicinput.DynamicInputExtractedDataSerializer
import kotlinx.serialization.Serializable

@Serializable(with = DynamicInputExtractedDataSerializer::class)
class DynamicInputExtractedData
