package app.requireddocs

import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep

/**
 * State of the required-documents list: not read yet, or loaded with the flow's document steps.
 */
internal sealed class RequiredDocsEvent

/**
 * The document steps have not been read from the flow yet.
 */
internal object DocumentStepsInitialState : RequiredDocsEvent()

/**
 * The document steps of the flow, in flow order.
 */
internal data class RequiredDocsLoaded(val items: List<DocumentVerificationStep>) : RequiredDocsEvent()
