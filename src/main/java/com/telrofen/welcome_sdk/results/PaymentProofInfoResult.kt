package com.telrofen.welcome_sdk.results

/** Payment proof details read from the backend. */
data class PaymentProofInfoResult(
    val id: String?,
    val instructions: Any?,
    val amount: Any?,
    val currency: Any?,
    val sendTo: Any?,
    val maskThreshold: String?,
    val spoofThreshold: String?,
    val recognitionThreshold: String?,
    val commonConfig: String?,
    val status: String?,
    val idGlareThreshold: String?,
    val showCloseButton: Boolean,
    val showExitConfirmation: Boolean
)
