package parsing

import com.bravirex.metamap_sdk.Metadata
import com.bravirex.metamap_sdk.metadata.Environment
import com.bravirex.metamap_sdk.metadata.MetamapLanguage
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import org.json.JSONObject

/**
 * Reads a Config from the metadata JSON built by Metadata.Builder. The "MetaMapServer" key picks
 * the backend: absent or "production" is Production, "staging" is Staging, and any other value
 * names a development backend ("devel-name" or "name").
 */
internal fun parseConfig(json: String): Config {
    val data = JSONObject(json)
    fun optString(key: String): String? = if (data.has(key) && !data.isNull(key)) data.getString(key) else null
    fun optInt(key: String): Int? = if (data.has(key) && !data.isNull(key)) data.getInt(key) else null

    val environment = when (val server = optString(Metadata.ENV_KEY)) {
        null, "", "production" -> Environment.Production
        "staging" -> Environment.Staging
        else -> Environment.Devel(server.removePrefix("devel").trimStart('-', '_'))
    }
    return Config(
        environment = environment,
        sdkType = optString(Metadata.KEY_SDK_TYPE),
        identityId = optString(Metadata.KEY_IDENTITY_ID),
        verificationId = optString(Metadata.KEY_VERIFICATION_ID),
        showAnalyticsLogs = data.optBoolean(Metadata.KEY_SHOW_ANALYTICS_LOGS, false),
        fixedLanguage = optString(Metadata.KEY_FIXED_LANGUAGE)?.let { id -> MetamapLanguage.entries.firstOrNull { it.id == id } },
        accentColor = optInt(Metadata.KEY_ACCENT_COLOR),
        titleTextColor = optInt(Metadata.KEY_TITLE_TEXT_COLOR),
        subtitleTextColor = optInt(Metadata.KEY_SUBTITLE_TEXT_COLOR),
        backgroundColor = optInt(Metadata.KEY_BACKGROUND_COLOR),
        lineColor = optInt(Metadata.KEY_LINE_COLOR),
        regularFontName = optString(Metadata.KEY_REGULAR_FONT),
        boldFontName = optString(Metadata.KEY_BOLD_FONT),
    )
}
