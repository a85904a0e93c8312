package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms
import java.util.Date

data class FormsDateInputUiState(
    override val id: String,
    override val questionText: String,
    override val answer: Date? = null,
    val isDatePickerVisible: Boolean = false,
    override val formInputType: DynamicForms.InputType = DynamicForms.InputType.DATE
) : FormsScreenUiState<Date>()
