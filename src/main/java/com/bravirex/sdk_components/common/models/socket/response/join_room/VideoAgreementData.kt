/*
 * Eleven required strings named after actions such as copy, revoke, reset and approve. A null in
 * any of them makes decoding fail.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class VideoAgreementData(
    val incorrectly: String,
    val resetToApp: String,
    val openApp: String,
    val enterSessionId: String,
    val copy: String,
    val revoke: String,
    val reset: String,
    val appStore: String,
    val playMarket: String,
    val approve: String,
    val videoAgreement: String
)
