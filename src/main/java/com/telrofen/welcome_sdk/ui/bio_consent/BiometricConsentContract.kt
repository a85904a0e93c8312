package com.telrofen.welcome_sdk.ui.bio_consent

import com.telrofen.welcome_sdk.ui.BaseView

interface BiometricConsentContract {
    interface View : BaseView

    interface Presenter {
        /** Sends the user's answer to the biometric consent with the given id. */
        fun submitConsent(isSigned: Boolean, consentId: String)

        fun onDestroy()
    }
}
