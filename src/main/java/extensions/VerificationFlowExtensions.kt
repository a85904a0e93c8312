package extensions

import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow

/**
 * The documents each document step of the flow accepts, one list a step.
 */
internal fun VerificationFlow.getDocumentGroups(): List<List<Document>> =
    verificationSteps.filterIsInstance<DocumentVerificationStep>().map { it.acceptableDocuments.filterIsInstance<Document>() }

/**
 * The key the flow is known by in analytics events: its id.
 */
internal fun VerificationFlow.getFlowKey(): String = id
