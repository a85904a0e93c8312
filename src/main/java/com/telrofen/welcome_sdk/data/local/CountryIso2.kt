package com.telrofen.welcome_sdk.data.local

/**
 * A country of the selector lists: [code] is its ISO 3166 alpha-3 code, [iso2] its alpha-2 code,
 * [flag] its flag emoji and [countryCode] its calling code.
 */
data class CountryIso2(
    val code: String,
    val name: String,
    val flag: String,
    val iso2: String,
    val countryCode: String,
)
