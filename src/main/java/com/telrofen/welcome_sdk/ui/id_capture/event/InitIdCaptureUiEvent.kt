/*
 * Sealed events for the tutorial, permission and document choice steps.
 */
package com.telrofen.welcome_sdk.ui.id_capture.event

internal sealed interface InitIdCaptureUiEvent {
    object ContinueFromTutorial : InitIdCaptureUiEvent
    object PermissionGranted : InitIdCaptureUiEvent

    /**
     * Lets a when match either document choice in one branch.
     */
    sealed class DocumentSelectionUiEventInit : InitIdCaptureUiEvent {
        object PassportSelected : DocumentSelectionUiEventInit()
        object IdentityCardSelected : DocumentSelectionUiEventInit()
    }
}
