package com.telrofen.welcome_sdk.ui.custom_watchlist

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

@ActivityScope
interface CustomWatchlistComponent {

    /**
     * Field injection entry point; the activity's presenter is filled only when it calls this.
     */
    fun inject(activity: CustomWatchlistActivity)

}
