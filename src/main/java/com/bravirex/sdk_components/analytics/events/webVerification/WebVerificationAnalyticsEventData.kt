/*
 * Serializable web verification event payload holding integer lists of checks and grants.
 */
package com.bravirex.sdk_components.analytics.events.webVerification

import kotlinx.serialization.Serializable

@Serializable
internal data class WebVerificationAnalyticsEventData(val checks: List<Int>, val grants: List<Int>)
