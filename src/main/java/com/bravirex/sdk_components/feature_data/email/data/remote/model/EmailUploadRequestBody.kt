package com.bravirex.sdk_components.feature_data.email.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Body of the email input: the input under "data".
 */
@Serializable
data class EmailUploadRequestBody(val data: EmailUploadData)
