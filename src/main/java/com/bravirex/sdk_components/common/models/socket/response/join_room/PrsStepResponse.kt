/*
 * Step description in which all fields are nullable. The timeouts are plain Ints, and the
 * remaining step details are kept as strings.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * hints stays a raw JsonObject, so its keys are not checked during decoding and must be read by
 * name.
 */
@Serializable
data class PrsStepResponse(
    val ticket: String?,
    val type: String?,
    val documentCategory: String?,
    val documentType: String?,
    val documentSubtype: String?,
    val langCode: String?,
    val hints: JsonObject?,
    val stepTimeout: Int?,
    val stepRepeatTimeout: Int?
)
