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

    // Returning false leaves release of the SurfaceTexture to the caller of this listener.
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean = false

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) = Unit
}
