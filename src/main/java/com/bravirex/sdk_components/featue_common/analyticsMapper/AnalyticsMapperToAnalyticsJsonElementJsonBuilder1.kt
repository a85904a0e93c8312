package com.bravirex.sdk_components.featue_common.analyticsMapper

import kotlinx.serialization.json.JsonBuilder

// Configures the JSON builder used for analytics elements: lenient, ignoring unknown keys.
object AnalyticsMapperToAnalyticsJsonElementJsonBuilder1 : (JsonBuilder) -> Unit {
    /**
     * Turns on ignoreUnknownKeys and isLenient; nothing else is changed.
     */
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
    }
}
