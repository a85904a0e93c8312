/*
 * Serializable country record for document analytics, holding display text, iso2, iso3 and region.
 */
package com.bravirex.sdk_components.analytics.events.document

import kotlinx.serialization.Serializable

@Serializable
internal data class DocumentCountryAnalyticsData(
    val display: String,
    val iso2: String,
    val iso3: String,
    val region: String,
)
