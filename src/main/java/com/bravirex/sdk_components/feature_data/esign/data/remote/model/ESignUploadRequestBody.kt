/*
 * Serializable request body grouping a signature, its signedAt string, the document id and
 * details.
 */
package com.bravirex.sdk_components.feature_data.esign.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ESignUploadRequestBody(
    val signature: ESignSignature,
    val signedAt: String,
    val docId: String,
    val details: ESignDetails
)
