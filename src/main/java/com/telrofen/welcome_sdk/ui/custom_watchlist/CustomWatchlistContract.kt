package com.telrofen.welcome_sdk.ui.custom_watchlist

import com.telrofen.welcome_sdk.ui.BaseView

interface CustomWatchlistContract {
    interface View : BaseView {
        fun showProcessing()
        fun showResult(success: Boolean)
    }

    interface Presenter {
        /** Runs the session's custom watchlist check. */
        fun processCustomWatchlist()

        fun onDestroy()
    }
}
