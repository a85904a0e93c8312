/*
 * Accepts one document: its timestamped bytes join the shared extras map, resultState shows
 * ReadyState during the repository call, and the result's error decides both the tracked analytics
 * event and the final state.
 */
package com.bravirex.sdk_components.feature.esign

import com.bravirex.sdk_components.analytics.Analytics
import app.uploadstate.FailedUploadState
import esign.ErrorState
import esign.ReadyState
import esign.SigningErrorState
import esign.ESignState
import app.analytics.document.AnalyticsEvent
import app.dynamicinput.AnalyticsEventType as SignedDocState

internal suspend fun ESignVM.acceptDoc(docIndex: Int, inputId: String) {

    // docIndex must be a valid index into docsToSign, or this access throws.
    val doc = verificationStep.docsToSign[docIndex]
    val (fileName, byteArray) = eSignRepo.timestampedDocPair(doc)
    // Entries persist across calls and the whole map is sent, so earlier accepted documents go
    // along; a repeated file name overwrites its entry.
    extras[fileName] = byteArray

    resultState.value = ReadyState.INSTANCE

    val result = eSignRepo.accept(
        identityId = inputId,
        docIdsWithTimestamps = extras,
        readDetails = byteArray
    )
    val newState:ESignState = result.error?.let {
        Analytics.track(
            AnalyticsEvent(
                client = FailedUploadState(
                    retryCount = stepCount,
                    errorCode = it.type.code,
                    null
                ),
                stepCount,
                null
            )
        )
        SigningErrorState(
            it
        )
    } ?: run {
        Analytics.track(
            AnalyticsEvent(
                client = SignedDocState(15),
                stepCount,
                null
            )
        )
        ErrorState.INSTANCE
    }

    resultState.value = newState
}
