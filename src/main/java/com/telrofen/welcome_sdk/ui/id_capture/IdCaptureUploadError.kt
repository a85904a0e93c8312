package com.telrofen.welcome_sdk.ui.id_capture

/** Why an uploaded ID image was not accepted. */
sealed class IdCaptureUploadError : Exception() {
    class Glare : IdCaptureUploadError()
    class Blur : IdCaptureUploadError()
    class NoDocumentDetected : IdCaptureUploadError()
    class WrongSide : IdCaptureUploadError()
    class UnacceptableId : IdCaptureUploadError()
    class Shadow : IdCaptureUploadError()
    class Readability : IdCaptureUploadError()
    class RetryCountLimit : IdCaptureUploadError()
}
