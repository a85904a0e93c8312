/*
 * Serializable class with no fields, used as the data of a COMPLETED upload state.
 */
package com.bravirex.sdk_components.analytics.events.uploadState

import kotlinx.serialization.Serializable

@Serializable
internal class MediaObtainedData
