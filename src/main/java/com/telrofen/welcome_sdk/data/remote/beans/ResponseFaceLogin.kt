package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.results.FaceLoginResult

fun ResponseFaceLogin.toFaceLoginResult(): FaceLoginResult {
    return FaceLoginResult(
        faceMatch,
        customerId,
        interviewId,
        interviewToken,
        token,
        transactionId
    )
}

/**
 * response bean. the identity a face login matched, and the flags the server returns with it.
 */
class ResponseFaceLogin @JvmOverloads constructor(
    val customerId: String? = null,
    val interviewId: String? = null,
    val interviewToken: String? = null,
    val token: String? = null,
    val transactionId: String? = null,
    val enrolled: Boolean = false,
    val faceMatch: Boolean = false,
    val onboarding: Boolean = false,
    val override: Boolean? = null,
    val spoofAttempt: Boolean = false,
    val hasFaceMask: Boolean? = null
) {
    /** A result that only says whether the face matched. */
    constructor(faceMatch: Boolean) : this(null, null, null, null, null, false, faceMatch)
}
