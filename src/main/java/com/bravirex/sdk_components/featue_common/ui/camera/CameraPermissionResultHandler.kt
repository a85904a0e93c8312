package com.bravirex.sdk_components.featue_common.ui.camera

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat

internal class CameraPermissionResultHandler(
    private val fragment: PhotoCameraFragment,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        with(fragment) {
            if (result) {
                checkPermissionAndOpenCamera()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.CAMERA
                )
            ) {
                // No rationale to show means the user refused for good.
                onPermissionPermanentlyDenied(Manifest.permission.CAMERA)
            } else {
                onPermissionDenied(Manifest.permission.CAMERA)
            }
        }
    }
}
