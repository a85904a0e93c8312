/*
 * Serializable request body pairing a type id and action with nested DynamicInputEventData.
 */
package com.bravirex.sdk_components.analytics.events.dynamicinputcapture

import kotlinx.serialization.Serializable

@Serializable
internal data class DynamicInputUpdateRequestBody(
    val typeId: String,
    val action: String,
    val data: DynamicInputEventData
)
