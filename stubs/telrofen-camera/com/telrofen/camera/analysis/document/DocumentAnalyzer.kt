// Stand-in for the vendor's camera library (not served): only the members this project calls.
// The document-detection engine is not rebuilt: this analyzer emits no detection.
package com.telrofen.camera.analysis.document

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class DocumentAnalyzer private constructor(private val config: Config) {

    /** Analysis results; the stand-in has no engine and emits none. */
    val events: Flow<DocumentAnalysisEvent> = emptyFlow()

    /** Thresholds a frame must pass to be a capture candidate (the stand-in's engine reads none). */
    data class Config(
        val lightMinThreshold: Float = 0f,
        val blurThreshold: Float = 0f,
        val classificationThreshold: Float = 0f,
        val glareThreshold: Float = 0f,
    )

    companion object {
        /** The analyzer, or null where it cannot run on this device. */
        fun initOrNull(context: Context, config: Config): DocumentAnalyzer? = DocumentAnalyzer(config)
    }
}
