/*
 * Serializable payload that pairs a list of phone validation entries with their process
 * identifier.
 */
package com.bravirex.sdk_components.feature_data.phonevalidation.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
class PhoneUploadData(
    val phoneValidationDataList: List<PhoneValidationData>,
    val processId: String
)
