/*
 * Serializable model with a single Boolean flag, insideIframe.
 */
package com.bravirex.sdk_components.feature_data.esign.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ESignData(
    val insideIframe: Boolean,
)
