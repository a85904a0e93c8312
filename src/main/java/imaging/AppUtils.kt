package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import cameraresult.CameraResult
import cameraresult.CameraResultSuccess
import cameraresult.FaceFailure
import com.bravirex.sdk_components.core.utils.AppFileManager
import java.io.File

/**
 * Resizing and saving of captured photos before they are previewed and uploaded.
 */
internal object AppUtils {

    /**
     * Decodes the image at [path] scaled down so that its longer side is at most [maxSize]
     * pixels; an image that cannot be decoded gives FaceFailure.
     */
    fun resizeImage(maxSize: Int, path: String): CameraResult {
        val bitmap = BitmapFactory.decodeFile(path) ?: return FaceFailure
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= maxSize) return CameraResultSuccess(bitmap)
        val scale = maxSize.toFloat() / longer
        val scaled = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt().coerceAtLeast(1),
            (bitmap.height * scale).toInt().coerceAtLeast(1),
            true
        )
        return CameraResultSuccess(scaled)
    }

    /** A new file path for a resized photo in the SDK's data folder. */
    fun createImagePath(context: Context): String =
        File(AppFileManager.getDataDir(context), "${System.currentTimeMillis()}_selfie.jpg").path

    /**
     * Writes [image] as a JPEG to [newPath], keeping the orientation recorded in the original
     * photo at [originalPath].
     */
    fun saveImage(image: Bitmap, originalPath: String, newPath: String) {
        File(newPath).outputStream().use { image.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val orientation = ExifInterface(originalPath).getAttribute(ExifInterface.TAG_ORIENTATION)
        if (orientation != null) {
            ExifInterface(newPath).apply {
                setAttribute(ExifInterface.TAG_ORIENTATION, orientation)
                saveAttributes()
            }
        }
    }
}
