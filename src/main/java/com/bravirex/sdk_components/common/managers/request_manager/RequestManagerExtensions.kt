package com.bravirex.sdk_components.common.managers.request_manager

import app.joinroom.CreateVerificationErrorResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

private val jsonresponsemapper = Json {
    isLenient = true
    ignoreUnknownKeys = true
}

object ResponseTextParser {
// Extracts the JSON object that follows the "Text:" marker; returns null when it cannot be parsed
fun parseTextResponse(errorText: String?): CreateVerificationErrorResponse? {
    return try {
        // Text with no "Text:" marker throws, and so does null input; both end as null.
        val textValue = errorText!!.split("Text:")[1]
        if (textValue.length > 2) {
            // Keeps everything from the first "{" to the last "}", dropping text around the JSON.
            val res  = textValue.substring(textValue.indexOf("{"), textValue.lastIndexOf("}") + 1)
            return jsonresponsemapper.decodeFromString(res)
        } else null
    } catch (ex: Exception) {
        null
    }
}
}
