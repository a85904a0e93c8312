package app.camera

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.bravirex.sdk_components.featue_common.ui.camera.PhotoCameraFragment

/**
 * Runnable with some utility camera methods to be postponed
 * @param kind indicates method to be called
 */
internal class CameraRunnable(
    @JvmField val fragment: PhotoCameraFragment,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        // Kind 0 opens the camera, kind 1 starts a white flash, and any other kind clears the
        // flash.
        when (kind) {
            0 -> {
                // The camera opens with the lens the fragment chose.
                fragment.checkPermissionAndOpenCamera()
            }
            1 -> {
                this@CameraRunnable.fragment.view?.foreground = ColorDrawable(Color.WHITE)
                // Schedules kind 2 after 50 ms to remove the white foreground, giving a brief
                // flash; nothing is posted if the view is gone.
                this@CameraRunnable.fragment.view?.postDelayed(CameraRunnable(fragment, 2), 50L)
            }
            else -> {
                this@CameraRunnable.fragment.view?.foreground = null
            }
        }
    }
}
