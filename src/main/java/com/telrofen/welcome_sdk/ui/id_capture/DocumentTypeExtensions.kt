/*
 * Maps a document type to the validation phase that scans it.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase

fun DocumentType.toValidationPhase(): ValidationPhase {
    // Back ID and passport map directly; any other type, FRONT_ID included, maps to SCAN_ID_FRONT.
    return when (this) {
        DocumentType.BACK_ID -> ValidationPhase.SCAN_ID_BACK
        DocumentType.PASSPORT -> ValidationPhase.SCAN_PASSPORT
        else -> ValidationPhase.SCAN_ID_FRONT
    }
}
