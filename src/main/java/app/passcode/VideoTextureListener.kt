/*
 * Plays a video onto a TextureView's surface. When the surface becomes available, a MediaPlayer is
 * created, prepared, given the volume and looping flag, and started. When the surface is
 * destroyed, the player is stopped and released.
 */
package app.passcode

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import com.bravirex.sdk_components.widget.RoundVideoView

class VideoTextureListener(
    private val videoView: RoundVideoView,
    private val videoUri: Uri,
    private val volume: Float,
    private val looping: Boolean
) : TextureView.SurfaceTextureListener {
    private var mediaPlayer: MediaPlayer? = null

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setSurface(Surface(surface))
        mediaPlayer.setDataSource(videoView.context, videoUri)
        // prepare() blocks the calling thread until the data source is ready to play.
        mediaPlayer.prepare()
        mediaPlayer.setVolume(volume, volume)
        mediaPlayer.isLooping = looping
        mediaPlayer.start()
        this.mediaPlayer = mediaPlayer
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        // Returning true tells TextureView it may release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
