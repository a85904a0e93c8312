package com.telrofen.welcome_sdk.ui.custom_watchlist

class CustomWatchlistPresenterModule(private val view: CustomWatchlistContract.View) {
    fun provideCustomWatchlistView(): CustomWatchlistContract.View = view
}
