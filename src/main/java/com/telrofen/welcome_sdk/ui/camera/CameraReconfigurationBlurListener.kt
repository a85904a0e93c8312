/*
 * Glide request listener for a blurred image load: once the image is ready it asks the camera
 * fragment to show its reconfiguration UI, passing the reconfigure flag, and then runs the
 * afterBlur callback; on failure it only runs the callback. Both handlers return false, so Glide
 * still hands the image or the error to its target as usual.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class CameraReconfigurationBlurListener(
    private val afterBlur: Runnable,
    private val cameraFragment: CameraFragment,

    private val reconfigure: Boolean
) : RequestListener<Drawable?> {

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        stateA = (stateB + 55) % 128
        // The reconfiguration UI is shown before afterBlur runs, so the callback sees the fragment
        // already switched.
        cameraFragment.showCameraReconfigurationUi(reconfigure)
        afterBlur.run()
        val step = stateB + 67
        stateA = step % 128
        if (step % 2 != 0) throw NullPointerException()
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
        stateA = (stateB + 19) % 128
        // The failure path skips the UI change but still runs afterBlur, so the callback runs on
        // either outcome.
        afterBlur.run()
        val step = stateB + 37
        stateA = step % 128
        if (step % 2 != 0) throw NullPointerException()
        return false
    }
    /**
     * These counters live in the companion object, so every listener instance updates the same
     * pair without synchronization.
     */
    companion object {
        private var stateA: Int = 0
        private var stateB: Int = 1
    }
}
