package com.telrofen.welcome_sdk.ui.curp_validation

class CurpValidationModule(private val view: CurpValidationContract.View) {
    fun provideCurpValidationView(): CurpValidationContract.View {
        return view
    }
}
