package com.telrofen.welcome_sdk.ui.signature_form

import com.telrofen.welcome_sdk.results.SignatureFormResult
import com.telrofen.welcome_sdk.ui.BaseView

interface SignatureFormContract {
    interface View : BaseView {
        /** The signature upload ended with this result. */
        fun onUploadFinished(result: SignatureFormResult?)
    }
}
