package com.telrofen.welcome_sdk.ui.name

class NamePresenterModule(private val view: NameContract.View) {
    fun provideNameView(): NameContract.View = view
}
