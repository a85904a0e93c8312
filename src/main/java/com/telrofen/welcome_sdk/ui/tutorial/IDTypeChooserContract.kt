package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.ui.BaseView

interface IDTypeChooserContract {
    interface View : BaseView

    interface Presenter {
        /** Publishes a cancelled ID scan result when the user leaves the chooser. */
        fun submitCancelledResult()
    }
}
