/*
 * Fetches translations for one language and flattens the returned JSON object into a key-to-text
 * map, with null standing for any result that is not a success.
 */
package com.bravirex.sdk_components.featue_common.translations

import result.ApiSuccess
import com.bravirex.sdk_components.common.api.TranslationsApi
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class TranslationsRepo(private val translationsApi: TranslationsApi) {
  public suspend fun fetchTranslationsForMerlin(language: String): HashMap<String, String>? {
    return when (val result = translationsApi.getTranslationsForMerlinType(language)) {
      is ApiSuccess -> {
        val resultMap = HashMap<String, String>()
        val json = result.value.jsonObject
        json.entries.forEach { (key, jsonElement) ->
          resultMap[key] = jsonElement.jsonPrimitive.content
        }
        resultMap
      }
      else -> {
        null
      }
    }
  }
}
