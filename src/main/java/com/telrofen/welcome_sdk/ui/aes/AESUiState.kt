package com.telrofen.welcome_sdk.ui.aes

/** What the e-signature screen shows: its step, the documents and which buttons are enabled. */
data class AESUiState(
    val aesScreenState: AESScreenState = AESScreenState.EmptyState,
    val pdfDocuments: List<DocumentState> = emptyList(),
    val isContinueButtonEnabled: Boolean = false,
    val isAesUploadContinueBtnEnabled: Boolean = false,
    val downloadDocument: Boolean = false
)
