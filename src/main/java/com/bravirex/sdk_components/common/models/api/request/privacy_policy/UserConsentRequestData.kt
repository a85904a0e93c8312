/*
 * A serializable consent data type with no properties, so it encodes with no fields.
 */
package com.bravirex.sdk_components.common.models.api.request.privacy_policy

import kotlinx.serialization.Serializable

@Serializable
internal class UserConsentRequestData
