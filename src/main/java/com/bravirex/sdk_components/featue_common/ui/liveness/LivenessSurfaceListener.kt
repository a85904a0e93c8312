package com.bravirex.sdk_components.featue_common.ui.liveness

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

/**
 * Starts playback of the recorded video once the upload screen's texture is available; the
 * surface is kept on the fragment so a later onStart can play again.
 */
internal class LivenessSurfaceListener(
    private val fragment: LivenessVideoUploadFragment,
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        fragment.surface = Surface(surfaceTexture)
        fragment.startPlayback()
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) = Unit

    // The surface is dropped here (onStop has released the player); returning true lets the view
    // release the SurfaceTexture.
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        fragment.surface?.release()
        fragment.surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) = Unit
}
