package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.ui.BaseView

interface ProcessIdContract {

    interface View : BaseView

    interface Presenter {
        fun processId(isSecondId: Boolean)

        fun publishResult()

        fun setEnableIdSummaryScreen(enableIdSummaryScreen: Boolean)

        fun onDestroy()
    }
}
