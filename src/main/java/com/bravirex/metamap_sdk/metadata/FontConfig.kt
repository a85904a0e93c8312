package com.bravirex.metamap_sdk.metadata

import androidx.annotation.Keep

/**
 * [FontConfig] is a class for configuring fonts in the UI.
 *
 * @param regularFontName The name of the regular font to be used.
 * @param boldFontName The name of the bold font to be used.
 */
@Keep
data class FontConfig(val regularFontName: String, val boldFontName: String)
