package imageutils

import android.media.Image

/**
 * Copies a YUV_420_888 camera image into one NV21 buffer (the Y plane, then V and U interleaved),
 * the layout YuvImage takes. Row and pixel strides of each plane are honoured.
 */
fun imageToNv21(image: Image): ByteArray {
    val width = image.width
    val height = image.height
    val chromaWidth = width / 2
    val chromaHeight = height / 2
    val out = ByteArray(width * height + 2 * chromaWidth * chromaHeight)
    val (yPlane, uPlane, vPlane) = Triple(image.planes[0], image.planes[1], image.planes[2])

    var offset = 0
    val yBuffer = yPlane.buffer
    for (row in 0 until height) {
        val rowStart = row * yPlane.rowStride
        for (col in 0 until width) {
            out[offset++] = yBuffer.get(rowStart + col * yPlane.pixelStride)
        }
    }
    val uBuffer = uPlane.buffer
    val vBuffer = vPlane.buffer
    for (row in 0 until chromaHeight) {
        for (col in 0 until chromaWidth) {
            out[offset++] = vBuffer.get(row * vPlane.rowStride + col * vPlane.pixelStride)
            out[offset++] = uBuffer.get(row * uPlane.rowStride + col * uPlane.pixelStride)
        }
    }
    return out
}
