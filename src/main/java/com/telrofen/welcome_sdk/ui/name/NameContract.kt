package com.telrofen.welcome_sdk.ui.name

import com.telrofen.welcome_sdk.ui.BaseView

interface NameContract {
    interface View : BaseView {
        fun enableContinueButton(enabled: Boolean)
    }

    interface Presenter {
        /** Sends the name the user typed and publishes it as the module's result. */
        fun submitName(name: String)

        fun onDestroy()
    }
}
