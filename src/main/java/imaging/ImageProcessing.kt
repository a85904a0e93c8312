package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.media.ExifInterface
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.core.utils.BitmapDecodingFailure
import com.bravirex.sdk_components.core.utils.BitmapTransformation
import com.bravirex.sdk_components.core.utils.MultiPickResult
import com.bravirex.sdk_components.core.utils.PdfTransformation
import com.bravirex.sdk_components.core.utils.PdfTransformationFailure
import com.bravirex.sdk_components.core.utils.SmallImageFailure
import java.io.File
import java.io.FileOutputStream

/** Longest side, in pixels, of an image sent for a document page. */
private const val MAX_SIDE = 2048

/** Shortest side, in pixels, below which a page cannot be read. */
private const val MIN_SIDE = 300

/**
 * How a picked file of a document is to be read: as PDF pages or as one image.
 */
internal data class ImageRequestType(val documentId: String, val isPdf: Boolean)

internal fun requestType(documentId: String, isPdf: Boolean) = ImageRequestType(documentId, isPdf)

/**
 * Turns a picked file into page images: a PDF is rendered page by page into the data folder, an
 * image stands for itself.
 */
internal fun decodeImageFile(context: Context, file: File, type: ImageRequestType): PdfTransformation {
    if (!type.isPdf) return MultiPickResult(listOf(file.path))
    return try {
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                val paths = (0 until renderer.pageCount).map { index ->
                    renderer.openPage(index).use { page ->
                        val scale = MAX_SIDE.toFloat() / maxOf(page.width, page.height)
                        val bitmap = Bitmap.createBitmap(
                            (page.width * scale).toInt(),
                            (page.height * scale).toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                        // Pages are transparent where nothing is drawn; white keeps them readable.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        val output = createTempPath(context)
                        FileOutputStream(output).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                        bitmap.recycle()
                        output
                    }
                }
                if (paths.isEmpty()) PdfTransformationFailure else MultiPickResult(paths)
            }
        }
    } catch (e: Exception) {
        PdfTransformationFailure
    }
}

/**
 * Decodes the image at [path], scaled down so its longest side fits [MAX_SIDE].
 */
internal fun createTransformRequest(type: ImageRequestType, path: String): BitmapTransformation {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return BitmapDecodingFailure
    if (minOf(bounds.outWidth, bounds.outHeight) < MIN_SIDE) return SmallImageFailure
    var sampleSize = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_SIDE) sampleSize *= 2
    val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
        ?: return BitmapDecodingFailure
    val scale = MAX_SIDE.toFloat() / maxOf(decoded.width, decoded.height)
    val bitmap = if (scale < 1f) {
        Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt(), (decoded.height * scale).toInt(), true)
    } else decoded
    return BitmapTransformation.Success(bitmap, path)
}

/**
 * A fresh file path in the SDK's data folder.
 */
internal fun createTempPath(context: Context): String =
    File(AppFileManager.getDataDir(context), "${System.nanoTime()}_page.jpg").path

/**
 * Writes [bitmap] as a JPEG to [outputPath], keeping the orientation recorded in [sourcePath].
 */
internal fun saveBitmapTo(bitmap: Bitmap, sourcePath: String, outputPath: String) {
    FileOutputStream(outputPath).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    val orientation = runCatching {
        ExifInterface(sourcePath).getAttribute(ExifInterface.TAG_ORIENTATION)
    }.getOrNull() ?: return
    runCatching {
        ExifInterface(outputPath).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, orientation)
            saveAttributes()
        }
    }
}

/**
 * Shows the drawable; the view's own colour filter gives it the screen's icon colour.
 */
internal fun ImageView.setTintedImage(@DrawableRes drawableRes: Int) {
    setImageResource(drawableRes)
}

/**
 * Shows a document icon.
 */
internal fun ImageView.loadIcon(@DrawableRes drawableRes: Int) {
    setImageResource(drawableRes)
}
