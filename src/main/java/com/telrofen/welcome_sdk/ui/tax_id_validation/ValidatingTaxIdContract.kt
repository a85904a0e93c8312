package com.telrofen.welcome_sdk.ui.tax_id_validation

import com.telrofen.welcome_sdk.ui.BaseView

interface ValidatingTaxIdContract {
    interface ValidatingTaxIdView : BaseView {
        /** Shows whether the tax id was found valid. */
        fun updateUiState(isValid: Boolean)

        fun goBackToTaxInputFragment()
    }
}
