package com.telrofen.welcome_sdk.results

/** Outcome of a face login. */
data class FaceLoginResult @JvmOverloads constructor(
    val faceMatch: Boolean,
    val customerId: String? = null,
    val interviewId: String? = null,
    val interviewToken: String? = null,
    val token: String? = null,
    val transactionId: String? = null
)
