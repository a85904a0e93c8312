// Stand-in for the vendor's camera library (not served): only the members this project calls.
package com.telrofen.camera.analysis.document

import android.graphics.Bitmap

/** What the document analyzer reports for the frames it sees. */
sealed class DocumentAnalysisEvent {

    /** A frame that was rejected, and why. */
    sealed class AnalysisAbortEvent(val description: String) : DocumentAnalysisEvent() {
        abstract val captureInfo: CaptureInfo
    }

    data class Blur(override val captureInfo: CaptureInfo) : AnalysisAbortEvent("blur")
    data class Glare(override val captureInfo: CaptureInfo) : AnalysisAbortEvent("glare")
    data class NotAligned(override val captureInfo: CaptureInfo) : AnalysisAbortEvent("notAligned")
    data class NoDocumentDetected(override val captureInfo: CaptureInfo) : AnalysisAbortEvent("noDocumentDetected")
    data class TooDark(override val captureInfo: CaptureInfo) : AnalysisAbortEvent("tooDark")

    /** The document's bounds were found in the frame. */
    data class BoundsDetected(val captureInfo: CaptureInfo) : DocumentAnalysisEvent()

    /** A frame good enough to be taken as the capture. */
    data class CaptureCandidate(val captureInfo: CaptureInfo, val bitmap: Bitmap) : DocumentAnalysisEvent()

    /** The document's orientation in the frame. */
    data class Orientation(private val vertical: Boolean) : DocumentAnalysisEvent() {
        fun isVertical(): Boolean = vertical
    }
}
