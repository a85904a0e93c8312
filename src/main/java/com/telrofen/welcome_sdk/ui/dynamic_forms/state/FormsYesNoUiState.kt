package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

data class FormsYesNoUiState(
    override val id: String,
    override val questionText: String,
    override val answer: Boolean? = null,
    override val formInputType: DynamicForms.InputType = DynamicForms.InputType.YESNO
) : FormsScreenUiState<Boolean>()
