package com.telrofen.welcome_sdk.results

/** Payment proof details read from the backend. */
data class PaymentProofInfoResult(
    val id: String?,
    val instructions: Any?,
    val amount: Any?,
    val currency: Any?,
    val sendTo: Any?
)
