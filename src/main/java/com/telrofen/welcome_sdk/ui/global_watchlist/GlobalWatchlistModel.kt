package com.telrofen.welcome_sdk.ui.global_watchlist

/** The person checked against the global watchlists; birth year and country are optional. */
class GlobalWatchlistModel(
    val firstName: String,
    val surName: String,
    val birthYear: Int?,
    val countryCode: String?
)
