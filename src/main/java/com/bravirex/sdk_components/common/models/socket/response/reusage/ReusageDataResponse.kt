/*
 * Serializable class with no properties, so it carries no decoded data.
 */
package com.bravirex.sdk_components.common.models.socket.response.reusage

import kotlinx.serialization.Serializable

@Serializable
internal class ReusageDataResponse
