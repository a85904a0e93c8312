/*
 * Configures Json to accept relaxed input syntax and to skip unknown keys rather than failing on
 * them.
 */
package com.bravirex.sdk_components.di

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.apply {
            isLenient = true
            ignoreUnknownKeys = true
        }
    }
}
