package cameralens

import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider

/**
 * Picks the lens a video screen opens: the asked one when the device has it, else the other one.
 */
internal object LensFacingResolver {

    /** The asked lens, the other lens when only that one exists, or -1 when the device has none. */
    fun findAvailableLensFacing(provider: ProcessCameraProvider, lensFacing: Int): Int {
        val other = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            CameraSelector.LENS_FACING_BACK
        } else {
            CameraSelector.LENS_FACING_FRONT
        }
        return listOf(lensFacing, other).firstOrNull { lens ->
            provider.hasCamera(CameraSelector.Builder().requireLensFacing(lens).build())
        } ?: -1
    }
}
