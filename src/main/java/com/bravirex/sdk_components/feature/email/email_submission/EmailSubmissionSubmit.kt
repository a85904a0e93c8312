package com.bravirex.sdk_components.feature.email.email_submission

import kotlinx.coroutines.withContext
import submission.EmailSubmissionError
import submission.EmailSubmissionSent
import submission.EmailSubmissionVm

/**
 * Sends the email for the session token; success posts the response data, failure posts the error.
 */
internal suspend fun EmailSubmissionVm.submitEmail(email: String) {
    val token = session.token()
    val response = repository.submit(token, email)

    val transition = withContext(dispatchers.main) {
        val error = response.error
        if (error == null) {
            // The response data is asserted non-null whenever error is null, so a response without
            // either throws here.
            EmailSubmissionSent(response.data!!)
        } else {
            EmailSubmissionError(error)
        }
    }
    postResult(transition)
}
