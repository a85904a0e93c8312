/*
 * Metadata wraps a parsed Config and exposes it as JSON, and its Builder is the usual way to
 * produce one. The Builder sorts each key it is given into one of two JSON objects: keys listed in
 * configKeys go into the metadata JSON, and everything else goes into the additional-data JSON.
 * identityId and verificationId are written to both. build() turns the metadata JSON into a Config
 * through parseConfig and then attaches the additional data to it as a string. The companion
 * converts a Metadata to and from a JSON string.
 */
package com.bravirex.metamap_sdk

import androidx.annotation.Keep
import com.bravirex.metamap_sdk.metadata.UIConfig
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import org.json.JSONObject
import parsing.parseConfig

@Keep
class Metadata internal constructor(
    internal val config: Config,
) {

    /**
     * Computed from config on first access and cached after that, so later reads do not call
     * toJSON again.
     */
    val dataJson: JSONObject by lazy { config.toJSON() }

    @Keep
    class Builder {

        /**
         * Holds only keys that appear in configKeys; build() passes this object to parseConfig.
         */
        private val metadataJson: JSONObject = JSONObject()
        /**
         * Holds every key outside configKeys, plus identityId and verificationId; build() stores
         * it as additionalDataJsonString.
         */
        private val additionalDataJson: JSONObject = JSONObject()

        fun with(key: String, value: Any): Builder =
            apply { additionalData(key, value) }

        /**
         * JSONObject.put replaces any earlier value, so if the same key is added twice the last
         * value wins, for example additionalData("x", 1) then additionalData("x", 2) leaves 2.
         */
        fun additionalData(key: String, value: Any) = apply {
            when {
                configKeys.contains(key) -> {
                    // identityId and verificationId are config keys but are also copied into the
                    // additional data, which matches what identityId() and verificationId() do.
                    if (key.equals(KEY_IDENTITY_ID)) {
                        additionalDataJson.put(key, value)
                    }

                    if (key.equals(KEY_VERIFICATION_ID)) {
                        additionalDataJson.put(key, value)
                    }

                    metadataJson.put(key, value)
                }
                else -> additionalDataJson.put(key, value)
            }
        }

        fun identityId(identityId: String): Builder {
            metadataJson.put(KEY_IDENTITY_ID, identityId)
            additionalDataJson.put(KEY_IDENTITY_ID, identityId)

            return this
        }

        fun verificationId(verificationId: String): Builder {
            metadataJson.put(KEY_VERIFICATION_ID, verificationId)
            additionalDataJson.put(KEY_VERIFICATION_ID, verificationId)

            return this
        }

        /**
         * Writes only metadata keys. With org.json, putting a null value removes the key, so a
         * null fontConfig leaves both font keys out. fixedLanguage is written only when it is set.
         */
        fun uiConfig(uiConfig: UIConfig): Builder {
            metadataJson.put(KEY_ACCENT_COLOR, uiConfig.accentColor)
            metadataJson.put(KEY_TITLE_TEXT_COLOR, uiConfig.titleTextColor)
            metadataJson.put(KEY_SUBTITLE_TEXT_COLOR, uiConfig.subtitleTextColor)
            metadataJson.put(KEY_BACKGROUND_COLOR, uiConfig.backgroundColor)
            metadataJson.put(KEY_LINE_COLOR, uiConfig.lineColor)
            metadataJson.put(KEY_REGULAR_FONT, uiConfig.fontConfig?.regularFontName)
            metadataJson.put(KEY_BOLD_FONT, uiConfig.fontConfig?.boldFontName)
            uiConfig.fixedLanguage?.let {
                metadataJson.put(KEY_FIXED_LANGUAGE, it.id)
            }

            return this
        }

        /**
         * fromJson skips this step, so a Metadata built that way keeps whatever
         * additionalDataJsonString parseConfig produces.
         */
        fun build(): Metadata {
            val newConfig = parseConfig(metadataJson.toString()).copy(
                additionalDataJsonString = additionalDataJson.toString()
            )

            return Metadata(newConfig)
        }
    }

    /**
     * Reads from the lazily built dataJson. JSONObject.get throws if the key is missing. The cast
     * to T is unchecked, so a type mismatch only fails at the caller when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T {
        return dataJson[key] as T
    }

    companion object {
        const val ENV_KEY = "MetaMapServer"

        const val KEY_SDK_TYPE = "sdkType"
        const val KEY_SHOW_ANALYTICS_LOGS = "showAnalyticsLogs"
        const val KEY_IDENTITY_ID = "identityId"
        const val KEY_VERIFICATION_ID = "verificationId"
        const val KEY_ACCENT_COLOR = "configAccentColor"
        const val KEY_TITLE_TEXT_COLOR = "configTitleTextColor"
        const val KEY_SUBTITLE_TEXT_COLOR = "configSubtitleTextColor"
        const val KEY_BACKGROUND_COLOR = "configBackgroundColor"
        const val KEY_LINE_COLOR = "configLineColor"
        const val KEY_REGULAR_FONT = "regularFont"
        const val KEY_BOLD_FONT = "boldFont"
        const val KEY_FIXED_LANGUAGE = "fixedLanguage"

        /**
         * Parses the whole string as a Config and does not sort keys through the Builder.
         */
        @JvmStatic
        fun String.fromJson(): Metadata =
            Metadata(parseConfig(this))

        /**
         * Serialises the cached dataJson, so the output reflects config.toJSON() and not the
         * Builder's raw JSON.
         */
        @JvmStatic
        fun Metadata.toJson(): String =
            dataJson.toString()

        // only these keys should be included in metadata
        @JvmField
        val configKeys: List<String> = listOf(
            ENV_KEY,
            KEY_SDK_TYPE,
            KEY_IDENTITY_ID,
            KEY_VERIFICATION_ID,
            KEY_SHOW_ANALYTICS_LOGS,
            KEY_FIXED_LANGUAGE,

            // UI config
            KEY_ACCENT_COLOR,
            KEY_TITLE_TEXT_COLOR,
            KEY_SUBTITLE_TEXT_COLOR,
            KEY_BACKGROUND_COLOR,
            KEY_LINE_COLOR,
            KEY_REGULAR_FONT,
            KEY_BOLD_FONT
        )
    }
}
