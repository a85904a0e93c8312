/*
 * Serializable user action event payload: an action string and a tag.
 */
package com.bravirex.sdk_components.analytics.events.userAction

import kotlinx.serialization.Serializable

@Serializable
internal data class UserActionAnalyticsEventData(val action: String, val tag: String)
