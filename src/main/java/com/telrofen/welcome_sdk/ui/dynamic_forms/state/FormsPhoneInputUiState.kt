package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

data class FormsPhoneInputUiState(
    override val id: String,
    override val questionText: String,
    override val answer: String = "",
    val formattedAnswer: String? = null,
    val shouldValidate: Boolean = false,
    val actionEvent: ActionEvent? = null,
    override val formInputType: DynamicForms.InputType = DynamicForms.InputType.PHONE
) : FormsScreenUiState<String>()
