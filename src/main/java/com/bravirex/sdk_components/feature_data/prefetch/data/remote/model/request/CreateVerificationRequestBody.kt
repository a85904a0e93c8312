/*
 * Defines the serializable request body that carries a client user id, a flow and an optional
 * device fingerprint.
 */
package com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
internal data class CreateVerificationRequestBody(
    val clientUserId: String,
    val flow: String,
    val deviceFingerprint: String?,
)
