// Stand-in for the vendor's camera library (not served): only the members this project calls.
package com.telrofen.camera.analysis.document

/** Measurements of one analysed frame. */
data class CaptureInfo(
    val brightness: Float? = null,
    val cls: Float? = null,
    val quad: Float? = null,
    val blur: Float? = null,
    val glare: Float? = null,
    val side: Side? = null,
    val score: Float? = null,
    val detectionWidth: Int? = null,
    val minDetectionWidth: Int? = null,
    val maxDetectionWidth: Int? = null,
) {
    enum class Side { FRONT, BACK }
}
