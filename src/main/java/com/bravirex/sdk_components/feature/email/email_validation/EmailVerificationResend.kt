/*
 * Resubmits the email with the prefetch token so a new code is sent, then posts an error state for
 * a response error or else the succeeded state.
 */
package com.bravirex.sdk_components.feature.email.email_validation

import verification.EmailVerificationError
import verification.EmailVerificationSucceeded
import emailverification.EmailVerificationViewModel

internal suspend fun EmailVerificationViewModel.resendCode(email: String) {
    val token = prefetchDataHolder.getPrefetchToken()
    val response = emailVerificationRepository.submitEmail(token, email)
    postResult(response.error?.let { EmailVerificationError(it) } ?: EmailVerificationSucceeded)
}
