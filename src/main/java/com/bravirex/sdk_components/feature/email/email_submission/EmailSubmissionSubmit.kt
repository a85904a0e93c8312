/*
 * Sends the email with the prefetch token, then on scopeHolder.main builds a sent transition
 * holding the response data, or an error transition, and posts it.
 */
package com.bravirex.sdk_components.feature.email.email_submission

import kotlinx.coroutines.withContext
import app.email.submission.EmailSubmissionError
import app.email.submission.EmailSubmissionSent

internal suspend fun EmailSubmissionVm.submitEmail(email: String) {
    val token = prefetchDataHolder.getPrefetchToken()
    val response = repository.submitEmail(token, email)

    val transition = withContext(scopeHolder.main) {
        val error = response.error
        if (error == null) {
            // A response without an error must carry data, or this throws.
            EmailSubmissionSent(response.data!!)
        } else {
            EmailSubmissionError(error)
        }
    }
    postResult(transition)
}
