/*
 * Checks the emailed code through the repository with the prefetch token. On success it tracks an
 * analytics event and posts the done state; on error it posts the locked state with that error.
 */
package com.bravirex.sdk_components.feature.email.email_validation

import com.bravirex.sdk_components.analytics.Analytics
import events.AnalyticsEvent
import app.dynamicinput.AnalyticsEventType
import verification.EmailVerificationDone
import verification.EmailVerificationLocked
import emailverification.EmailVerificationViewModel

internal suspend fun EmailVerificationViewModel.verifyEmail(email: String, code: String) {
    val token = prefetchDataHolder.getPrefetchToken()
    val response = emailVerificationRepository.verifyEmail(token, email, code)

    // Any error, a locked input included, ends the verification unfinished
    response.error?.let {
        postResult(EmailVerificationLocked(it))
        // Returning here stops the analytics event and done state from being posted after an
        // error.
        return
    }
    Analytics.track(AnalyticsEvent(AnalyticsEventType(12), 0))
    postResult(EmailVerificationDone)
}
