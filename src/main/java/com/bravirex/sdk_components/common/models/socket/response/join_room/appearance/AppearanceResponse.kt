/*
 * Serializable appearance settings: a nullable flow name and five nullable name-value pairs, so a
 * decoded object may hold null for any of them.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room.appearance

import kotlinx.serialization.Serializable

@Serializable
internal data class AppearanceResponse(
    val flowName: String?,
    val colorScheme: AppearanceNameValueResponse?,
    val feiHeader: AppearanceNameValueResponse?,
    val feiLogo: AppearanceNameValueResponse?,
    val feiPattern: AppearanceNameValueResponse?,
    val feiNavBar: AppearanceNameValueResponse?
)
