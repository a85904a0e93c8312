package extensions

import android.graphics.Matrix
import android.media.MediaPlayer
import android.view.TextureView
import android.view.View
import views.ViewClicks

internal fun View.setClickListener(onClick: () -> Unit) = ViewClicks.setClickListener(this, onClick)

/**
 * Scales the texture so the prepared video keeps its aspect ratio inside the view, centred, and
 * mirrors it horizontally when it was recorded with the front lens.
 */
internal fun TextureView.adjustToVideo(player: MediaPlayer, isFrontLens: Boolean) {
    val videoWidth = player.videoWidth.toFloat()
    val videoHeight = player.videoHeight.toFloat()
    if (videoWidth <= 0f || videoHeight <= 0f || width == 0 || height == 0) return
    val viewWidth = width.toFloat()
    val viewHeight = height.toFloat()
    // The texture is stretched to the view first, so the scale undoes that and keeps the ratio
    val scale = minOf(viewWidth / videoWidth, viewHeight / videoHeight)
    val scaleX = videoWidth * scale / viewWidth
    val scaleY = videoHeight * scale / viewHeight
    val matrix = Matrix()
    matrix.setScale(if (isFrontLens) -scaleX else scaleX, scaleY, viewWidth / 2, viewHeight / 2)
    setTransform(matrix)
}
