/*
 * Serializable model with a single Long field, readTime.
 */
package com.bravirex.sdk_components.feature_data.esign.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ESignReadDetails(
    val readTime: Long
)
