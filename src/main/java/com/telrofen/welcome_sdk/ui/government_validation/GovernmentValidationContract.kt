package com.telrofen.welcome_sdk.ui.government_validation

import com.telrofen.welcome_sdk.results.GovernmentValidationResult
import com.telrofen.welcome_sdk.ui.BaseView

interface GovernmentValidationContract {
    interface View : BaseView {
        fun onIdentityVerified()
        fun onIdentityNotVerified()
        fun onGovernmentValidationError(statusCode: Int)
        fun onError(throwable: Throwable)
    }

    interface Presenter {
        /** Runs the government validation of the user's identity. */
        fun validate()
        fun publishResult(result: GovernmentValidationResult)
        fun onDestroy()
    }
}
