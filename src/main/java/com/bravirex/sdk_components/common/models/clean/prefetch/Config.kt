/*
 * Holds SDK settings (environment, ids, language, colours, font names) as a Parcelable value, and
 * turns them into a metadata JSONObject. Additional data travels through parcelling as a raw
 * string and is parsed lazily when read.
 */
package com.bravirex.sdk_components.common.models.clean.prefetch

import android.os.Parcelable
import com.bravirex.metamap_sdk.metadata.Environment
import com.bravirex.metamap_sdk.metadata.MetamapLanguage
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import com.bravirex.metamap_sdk.Metadata
import org.json.JSONObject

@Parcelize
data class Config(
    val environment: Environment = Environment.Production,
    val sdkType: String? = null,
    val identityId: String? = null,
    val verificationId: String? = null,
    val showAnalyticsLogs: Boolean = false,
    val fixedLanguage: MetamapLanguage? = null,
    val accentColor: Int? = null,
    val titleTextColor: Int? = null,
    val subtitleTextColor: Int? = null,
    val backgroundColor: Int? = null,
    val lineColor: Int? = null,
    val regularFontName: String? = null,
    val boldFontName: String? = null,
    private val additionalDataJsonString: String? = null,
) : Parcelable {
    /**
     * Left out of the parcel and rebuilt from the string afterwards; it is parsed once per
     * instance on first read, and that read throws JSONException if the string is not a JSON
     * object.
     */
    @IgnoredOnParcel
    val additionalDataJson by lazy {
        additionalDataJsonString?.let { JSONObject(it) }
    }

    /**
     * The metadata JSON this config stands for, under the keys Metadata reads; unset values are
     * left out and the additional data's keys sit at the top level.
     */
    fun toJSON(): JSONObject = JSONObject().apply {
        // Production, the default, adds no env key; Staging writes a fixed string, Devel its own
        // name.
        when (environment) {
            is Environment.Staging -> put(Metadata.ENV_KEY, "staging")
            is Environment.Devel -> put(Metadata.ENV_KEY, environment.name)
            else -> Unit
        }
        // org.json's put with a null value removes the key, which is how unset fields stay out.
        put(Metadata.KEY_SDK_TYPE, sdkType)
        put(Metadata.KEY_IDENTITY_ID, identityId)
        put(Metadata.KEY_VERIFICATION_ID, verificationId)
        put(Metadata.KEY_SHOW_ANALYTICS_LOGS, showAnalyticsLogs)
        put(Metadata.KEY_FIXED_LANGUAGE, fixedLanguage?.id)
        put(Metadata.KEY_ACCENT_COLOR, accentColor)
        put(Metadata.KEY_TITLE_TEXT_COLOR, titleTextColor)
        put(Metadata.KEY_SUBTITLE_TEXT_COLOR, subtitleTextColor)
        put(Metadata.KEY_BACKGROUND_COLOR, backgroundColor)
        put(Metadata.KEY_LINE_COLOR, lineColor)
        put(Metadata.KEY_REGULAR_FONT, regularFontName)
        put(Metadata.KEY_BOLD_FONT, boldFontName)
        // Copied last, so an extra key matching a field's key replaces that field's value.
        additionalDataJson?.let { extra -> extra.keys().forEach { put(it, extra.get(it)) } }
    }
}
