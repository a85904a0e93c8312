/*
 * Serializable action and type id pair for a dynamic input event.
 */
package com.bravirex.sdk_components.analytics.events.dynamicinputcapture

import kotlinx.serialization.Serializable

@Serializable
internal data class DynamicInputEventData(
    val action: String,
    val typeId: String
)
