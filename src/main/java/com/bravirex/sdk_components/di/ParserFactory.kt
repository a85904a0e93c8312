/*
 * Builds a new Json instance on each call, with its settings applied by JsonConfigurer.
 */
package com.bravirex.sdk_components.di

import kotlinx.serialization.json.Json

internal object ParserFactory : () -> Json {

    override fun invoke(): Json {
        return Json(builderAction = JsonConfigurer)
    }
}
