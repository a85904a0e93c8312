package com.telrofen.welcome_sdk.ui.phone_number

import com.telrofen.welcome_sdk.ui.BaseView

interface OtpContract {
    interface View : BaseView {
        fun showProgress(visible: Boolean)
        fun showWrongCode()
    }
}
