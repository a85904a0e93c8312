/*
 * Settings bundle in which every field is nullable, so callers must handle null and no default is
 * applied here. The timeouts are plain Ints.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class PrsSettingsResponse(
    val acceptanceCriteria: String?,
    val faceLoadingTimeout: Int?,
    val playVoiceEnabled: Boolean?,
    val stepTimeout: Int?,
    val showLogs: Boolean?,
    val stepRepeatTimeout: Int?,
    val uploadIdentityImageOnFail: Boolean?,
    val showMockedUI: Boolean?
)
