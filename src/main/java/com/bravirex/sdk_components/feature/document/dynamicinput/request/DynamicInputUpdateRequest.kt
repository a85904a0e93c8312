package com.bravirex.sdk_components.feature.document.dynamicinput.request

import app.document.dynamicinput.DynamicInputUpdateRequestSerializer
import kotlinx.serialization.Serializable

/**
 * DTO for updating dynamic input data.
 */
@Serializable(with = DynamicInputUpdateRequestSerializer::class)
class DynamicInputUpdateRequest
