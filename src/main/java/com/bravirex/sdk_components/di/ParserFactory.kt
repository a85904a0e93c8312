package com.bravirex.sdk_components.di

import json.JsonParser
import parsing.JsonFactory

/**
 * Every invoke builds a new parser configured by JsonConfigurer.
 */
internal object ParserFactory : () -> JsonParser {

    override fun invoke(): JsonParser {
        return JsonFactory.build(builderAction = JsonConfigurer)
    }
}
