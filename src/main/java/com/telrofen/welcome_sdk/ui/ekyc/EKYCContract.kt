package com.telrofen.welcome_sdk.ui.ekyc

import com.telrofen.welcome_sdk.ui.BaseView

interface EKYCContract {
    interface View : BaseView {
        fun showLoading()
        fun showResult(success: Boolean)
    }

    interface Presenter {
        /** Sends the filled form for the eKYC checks. */
        fun processEkycForm(ekycData: EKYCForm)
    }
}
