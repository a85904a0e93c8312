package com.telrofen.welcome_sdk.ui.dynamic_forms.state

data class FormsContainerUiState(
    val questionUiState: FormsScreenUiState<*>,
    val isLastFormInList: Boolean = false,
    val isLoading: Boolean = false
)
