/*
 * Builds the verification analytics event, registered under the verification name with its payload
 * serializer. Its inputs are the upload state, step, required document groups, retry count and
 * locale given at construction. createData flattens each group of document names into one label
 * and turns the state into JSON through its json method.
 */
package com.bravirex.sdk_components.analytics.events.verification

import com.bravirex.sdk_components.analytics.AnalyticsEvent
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer
import com.bravirex.sdk_components.analytics.events.uploadState.UploadState as AnalyticsState

internal class VerificationAnalyticsEventFactory(
    private val analyticsState: AnalyticsState,
    private val verificationStep: JsonElement,
    private val requiredDocuments: List<List<String>>,
    private val retryCount: Int,
    private val locale: String
) : AnalyticsEvent<VerificationAnalyticsEventData>(serializer<VerificationAnalyticsEventData>(), "verification") {

    override fun createData() = VerificationAnalyticsEventData(
        requiredDocuments = if (requiredDocuments.isEmpty()) emptyList() else requiredDocuments.map {
            // A group of two or more, such as [passport, id], becomes "passport, id", while a
            // single name such as passport becomes "*passport*". An empty inner group makes
            // first() throw NoSuchElementException.
            when {
                it.size > 1 -> it.joinToString(transform = VerificationRequiredDocumentIdentity())
                else -> "*${it.first()}*"
            }
        },
        status = analyticsState.json(),
        verificationStep = verificationStep,
        retryCount = retryCount,
        locale = locale
    )

}
