/*
 * Defines the closed set of data-free user events for the ID capture screen, so a when over them
 * can be checked as exhaustive.
 */
package com.telrofen.welcome_sdk.ui.id_capture.event

internal sealed interface IdCaptureUiEvent {
    /**
     * Each event is one shared singleton instance.
     */
    object SmallScreenDeviceDetected : IdCaptureUiEvent
    object RetakeScanClicked : IdCaptureUiEvent
    object ContinueClicked : IdCaptureUiEvent
    object ManualCaptureClicked : IdCaptureUiEvent
    object ScanTheFrontClicked : IdCaptureUiEvent
    object ScanTheBackClicked : IdCaptureUiEvent
    object HelpClicked : IdCaptureUiEvent
    object HelpCloseClicked : IdCaptureUiEvent
    object HelpScanClicked : IdCaptureUiEvent
    object HelpManualScanClicked : IdCaptureUiEvent
    object RetryClicked : IdCaptureUiEvent
}
