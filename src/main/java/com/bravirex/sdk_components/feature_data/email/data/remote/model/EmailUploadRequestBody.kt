package com.bravirex.sdk_components.feature_data.email.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Has no properties, so it serializes to an empty JSON object.
 */
@Serializable
class EmailUploadRequestBody
