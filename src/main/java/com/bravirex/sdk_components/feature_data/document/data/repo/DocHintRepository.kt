/*
 * Wraps two document skip calls in NetworkManager.processVerification, both with result mapper 2,
 * a null third argument and true. omitStep always uses the DOCUMENT type and a fixed path type,
 * while skip picks its type from the label.
 */
package com.bravirex.sdk_components.feature_data.document.data.repo

import com.bravirex.sdk_components.common.api.SkipApi
import com.bravirex.sdk_components.common.managers.network.NetworkManager
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import app.mapping.ProcessResultMapper

internal class DocHintRepository(
    private val netManager: NetworkManager,
    private val skipApi: SkipApi
) {
    suspend fun omitStep(verificationId: String, page: Int, stepHint: String) = run {
        val verType = VerificationType.DOCUMENT
        val pathType = "document-verification"
        val mapper = ProcessResultMapper(2)
        netManager.processVerification(verType, mapper, null, true) { skipApi.omitDoc(verificationId, verType.value, pathType, page, stepHint) }
    }
    suspend fun skip(verificationId: String, label: String, page: Int) = run {
        // For example, "custom-passport" gives CUSTOM_DOCUMENT and "passport" gives DOCUMENT. Its
        // value is then sent as the type argument of skipDoc.
        val verType = if (label.startsWith("custom-")) VerificationType.CUSTOM_DOCUMENT else VerificationType.DOCUMENT
        netManager.processVerification(verType, ProcessResultMapper(2), null, true) {
            skipApi.skipDoc(verificationId, verType.value, label, page)
        }
    }
}
