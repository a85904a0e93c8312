package com.telrofen.welcome_sdk.ui.antifraud

import com.telrofen.welcome_sdk.ui.BaseView

interface AntifraudContract {
    interface View : BaseView

    interface Presenter {
        fun processAntifraud()
        fun onDestroy()
    }
}
