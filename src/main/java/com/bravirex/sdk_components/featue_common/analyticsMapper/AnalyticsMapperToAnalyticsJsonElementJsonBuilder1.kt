package com.bravirex.sdk_components.featue_common.analyticsMapper

import ge.e_2

// Configures the JSON builder used for analytics elements: sets its flags c and d.
object AnalyticsMapperToAnalyticsJsonElementJsonBuilder1 : (e_2) -> Unit {
    /**
     * Turns on flags c and d of the builder; nothing else is changed.
     */
    override fun invoke(builder: e_2) {
        builder.c = true
        builder.d = true
    }
}
