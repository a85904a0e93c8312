/*
 * Skips the email step using the prefetch token, maps the response on scopeHolder.main to a done
 * or error transition, and hands that transition to postResult.
 */
package com.bravirex.sdk_components.feature.email.email_submission

import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import kotlinx.coroutines.withContext
import app.email.submission.EmailSubmissionDone
import app.email.submission.EmailSubmissionError

internal suspend fun EmailSubmissionVm.skip() {
    val token = prefetchDataHolder.getPrefetchToken()
    // The repository call runs in the caller's context; only the mapping switches to
    // scopeHolder.main.
    val response = repository.skip(token)

    val transition = withContext(scopeHolder.main) {
        val error = response.error
        // An error that only reports the skipped input still counts as done
        if (error != null && error.type != MediaVerificationError.INPUT_SKIPPED) {
            EmailSubmissionError(error)
        } else {
            EmailSubmissionDone
        }
    }
    postResult(transition)
}
