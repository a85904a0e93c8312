package com.telrofen.welcome_sdk.ui.id_capture

import android.Manifest
import android.content.Context
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.commons.PermissionManager
import kotlinx.coroutines.flow.emptyFlow

/** Builds the camera of the ID capture screen around the document analyzer. */
internal object IncodeCameraProvider {

    /** The camera starts at once where the camera permission is already granted. */
    fun generateIncodeCamera(
        context: Context,
        permissionManager: PermissionManager,
        analyzer: DocumentAnalyzer?,
    ): IncodeCamera<DocumentAnalysisEvent> {
        val camera = IncodeCamera(analyzer?.events ?: emptyFlow())
        if (permissionManager.isGranted(Manifest.permission.CAMERA)) camera.start()
        return camera
    }
}
