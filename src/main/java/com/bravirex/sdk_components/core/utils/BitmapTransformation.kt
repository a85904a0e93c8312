package com.bravirex.sdk_components.core.utils

import android.graphics.Bitmap

/**
 * Outcome of preparing a picked or captured image for upload: the scaled bitmap and the file it
 * was written to, or why it could not be used.
 */
internal sealed class BitmapTransformation {
    data class Success(val bitmap: Bitmap, val path: String) : BitmapTransformation()
}

/** The file could not be decoded as an image. */
internal object BitmapDecodingFailure : BitmapTransformation()

/** The image is smaller than the backend accepts. */
internal object SmallImageFailure : BitmapTransformation()

/**
 * Outcome of turning a picked PDF into page images.
 */
internal sealed class PdfTransformation

/** The PDF could not be rendered. */
internal object PdfTransformationFailure : PdfTransformation()
