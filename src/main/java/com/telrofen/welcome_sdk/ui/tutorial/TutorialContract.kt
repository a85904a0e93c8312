package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.ui.BaseView

interface TutorialContract {
    interface View : BaseView

    interface Presenter {
        /** Publishes a cancelled ID scan result for the side this tutorial belongs to. */
        fun submitCancelledResult()
    }
}
