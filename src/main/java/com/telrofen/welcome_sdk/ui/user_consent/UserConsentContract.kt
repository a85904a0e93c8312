package com.telrofen.welcome_sdk.ui.user_consent

import com.telrofen.welcome_sdk.ui.BaseView

interface UserConsentContract {
    interface View : BaseView {
        fun showCancelDialog()
    }

    interface Presenter {
        /** Sends the consent shown to the user with the answer given. */
        fun submitUserConsent(title: String, content: String, status: Boolean)

        fun onDestroy()
    }
}
