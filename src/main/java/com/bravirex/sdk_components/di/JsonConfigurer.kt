package com.bravirex.sdk_components.di

import json.JsonSettings

/**
 * Lenient parsing with unknown keys ignored, so extra fields in responses do not fail decoding.
 */
internal object JsonConfigurer : (JsonSettings) -> Unit {
    override fun invoke(jsonBuilder: JsonSettings) {
        jsonBuilder.apply {
            isLenient = true
            ignoreUnknownKeys = true
        }
    }
}
