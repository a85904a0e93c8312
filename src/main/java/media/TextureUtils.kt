package media

import android.graphics.Matrix
import android.media.MediaPlayer
import android.view.TextureView

/**
 * Fits a prepared video into a TextureView: scaled to fill the view without stretching (centre
 * crop), and mirrored when it was recorded with the front lens.
 */
internal object TextureUtils {

    fun attachPlayer(textureView: TextureView, player: MediaPlayer, isFrontLens: Boolean) {
        val viewWidth = textureView.width.toFloat()
        val viewHeight = textureView.height.toFloat()
        val videoWidth = player.videoWidth.toFloat()
        val videoHeight = player.videoHeight.toFloat()
        if (viewWidth == 0f || viewHeight == 0f || videoWidth == 0f || videoHeight == 0f) return

        // The view stretches the video to its own size; undo that and scale by the larger ratio.
        val scale = maxOf(viewWidth / videoWidth, viewHeight / videoHeight)
        val scaleX = videoWidth * scale / viewWidth
        val scaleY = videoHeight * scale / viewHeight
        val matrix = Matrix()
        matrix.setScale(if (isFrontLens) -scaleX else scaleX, scaleY, viewWidth / 2f, viewHeight / 2f)
        textureView.setTransform(matrix)
    }
}
