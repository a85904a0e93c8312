package com.bravirex.sdk_components.core.utils

import android.graphics.Bitmap

/**
 * Result of scaling a picked or captured image for upload.
 */
sealed class BitmapTransformation {
    /**
     * The scaled [bitmap] of the image at [path].
     */
    data class Success(val bitmap: Bitmap, val path: String) : BitmapTransformation()
}

/**
 * The file could not be decoded as an image.
 */
object BitmapDecodingFailure : BitmapTransformation()

/**
 * The image is too small to be read.
 */
object SmallImageFailure : BitmapTransformation()

/**
 * Result of turning a picked file into page images.
 */
sealed class PdfTransformation

/**
 * The page images of the picked file, one path a page (an image file is its own single page).
 */
data class MultiPickResult(val paths: List<String>) : PdfTransformation()

/**
 * The PDF could not be rendered.
 */
object PdfTransformationFailure : PdfTransformation()
