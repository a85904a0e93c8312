package com.bravirex.sdk_components.feature_data.email.data.remote.model

import kotlinx.serialization.Serializable

/**
 * The email input: the address, the language of the message with the code, and the code once the
 * user has typed it (null asks the backend to send one).
 */
@Serializable
data class EmailUploadData(val email: String, val locale: String, val code: String?)
