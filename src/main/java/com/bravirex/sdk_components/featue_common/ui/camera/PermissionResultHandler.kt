/*
 * Handles the result of a multi-permission request for a video camera fragment. Denied permissions
 * are checked first: one that should show no rationale is reported as permanently denied and ends
 * handling. Otherwise all denials are reported together. With nothing denied, the camera is opened
 * on the view lifecycle scope when the permission check below passes.
 */
package com.bravirex.sdk_components.featue_common.ui.camera

import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import helpers.PermissionUtils

internal class PermissionResultHandler(
    private val fragment: VideoCameraFragment,
) : ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        with(fragment) {
            val permissionsDenied =
                result.filter { !it.value }.keys.toList()
            if (permissionsDenied.isNotEmpty()) {
                for (deniedPermission in permissionsDenied) {
                    // The first denied permission without a rationale is reported alone, and the
                    // return skips the grouped denial call.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            deniedPermission
                        )
                    ) {
                        onPermissionPermanentlyDenied(deniedPermission)
                        return
                    }
                }
                onPermissionDenied(*permissionsDenied.toTypedArray())
            } else {
                // True when camera is granted and audio recording is off, or whenever the
                // microphone is granted; for example, camera granted with recording on and
                // microphone denied gives false, so nothing opens.
                val isCameraPermissionsGranted = (PermissionUtils.hasCameraPermission(
                    requireContext()
                ) && !isAudioRecordingEnabled) || PermissionUtils.hasMicrophonePermission(
                    requireContext()
                )
                if (isCameraPermissionsGranted) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        checkPermissionAndOpenCamera()
                    }
                }
            }
        }
    }
}
