package com.telrofen.welcome_sdk.ui.global_watchlist

import com.telrofen.welcome_sdk.ui.BaseView

interface GlobalWatchlistContract {
    interface View : BaseView {
        fun showProcessing()
        fun showResult(success: Boolean)
    }

    interface Presenter {
        /** Sends the person's data for the global watchlist check. */
        fun processWatchlist(model: GlobalWatchlistModel)

        fun onDestroy()
    }
}
