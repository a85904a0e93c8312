package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

data class FormsTextInputUiState(
    override val id: String,
    override val questionText: String,
    override val answer: String = "",
    override val formInputType: DynamicForms.InputType = DynamicForms.InputType.TEXT,
    val textInputType: TextInputType = TextInputType.DEFAULT,
    val shouldValidate: Boolean = false,
    val actionEvent: ActionEvent? = null
) : FormsScreenUiState<String>()
