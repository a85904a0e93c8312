package listeners

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import com.bravirex.sdk_components.feature.videokyc.fragment.VideoKYCPreviewFragment

/**
 * Plays the recorded video agreement in a loop on the preview's texture once it is available; the
 * player is kept on the fragment, which pauses, resumes and releases it.
 */
internal class VideoPreviewSurfaceListener(
    private val fragment: VideoKYCPreviewFragment
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        val player = MediaPlayer()
        player.setSurface(Surface(surface))
        player.setDataSource(fragment.path)
        player.isLooping = true
        player.prepare()
        player.start()
        fragment.mediaPlayer = player
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        fragment.mediaPlayer?.release()
        fragment.mediaPlayer = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
}
