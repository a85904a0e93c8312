package com.telrofen.welcome_sdk.ui

/** A presenter that holds work to release when its screen goes away. */
interface BasePresenter {
    fun onDestroy()
}
