package com.bravirex.sdk_components.common.models.clean.prefetch

import android.os.Parcelable
import com.bravirex.metamap_sdk.metadata.Environment
import com.bravirex.metamap_sdk.metadata.MetamapLanguage
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Every field has a default, so Config() alone gives a production setup with no overrides.
 */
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
     * Not written to the Parcel; after unparceling it is rebuilt from additionalDataJsonString on
     * first access.
     */
    @IgnoredOnParcel
    val additionalDataJson by lazy {
        // Parsed at most once per instance; a malformed string makes JSONObject throw on first
        // access, and null yields null.
        additionalDataJsonString?.let { JSONObject(it) }
    }
}
