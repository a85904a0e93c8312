package com.telrofen.welcome_sdk.ui.ml_consent

import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.ui.BaseView

interface MachineLearningConsentContract {
    interface View : BaseView {
        fun showConsent(title: String, consent: String)
    }

    interface Presenter {
        /** Fetches the consent text for the regulation, language and type. */
        fun getConsent(regulationType: String, language: String, type: String)

        fun submitConsent(isSigned: Boolean)

        fun publishResult(machineLearningConsentResult: MachineLearningConsentResult)

        fun onDestroy()
    }
}
