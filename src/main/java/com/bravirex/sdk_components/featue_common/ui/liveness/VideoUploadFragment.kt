/*
 * Prepares a recorded liveness video for display at one chosen frame while the view model uploads
 * it, and passes upload states to the shared view-state handling. The fragment arguments supply
 * the file path, lens facing, frame time and biometry type, and the biometry type picks which
 * liveness repo the view model receives. Playback needs a Surface from the TextureView.
 * onSurfaceTextureAvailable creates that surface and calls playVideo. onStop releases the player,
 * and onStart rebuilds it only when a surface still exists. When the texture is destroyed, both
 * the player and the surface are released.
 */
package com.bravirex.sdk_components.featue_common.ui.liveness

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVideoUploadBinding
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import app.permission.BackPressHandler
import app.state.ViewStateCollector
import logging.LoggerHolder
import media.TextureUtils
import app.metamap.registry.MetamapRegistry
import by.kirich1409.viewbindingdelegate.viewBinding

internal class VideoUploadFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_video_upload) {

    private val binding by viewBinding(MetamapFragmentVideoUploadBinding::bind)

    companion object {
        internal val restartErrors = listOf(
            MediaVerificationError.SELFIE_VIDEO_MULTIPLE_FACES,
            MediaVerificationError.SELFIE_VIDEO_NO_FACE,
            MediaVerificationError.SELFIE_VIDEO_MASK_DETECTED
        )
    }

    /**
     * The view model is built lazily on first access. SELFIE_VIDEO gets the video liveness repo,
     * and every other biometry type gets the voice liveness repo. MetamapRegistry.repository and
     * MetamapRegistry.store must already be set by then, or the !! throws.
     */
    private val videoUploadVm: VideoUploadVm by viewModels {
        viewModelFactory {
            initializer {
                VideoUploadVm(
                    if (biometryType == BiometryType.SELFIE_VIDEO) {
                        MetamapRegistry.repository!!.videoLivenessRepo
                    } else {
                        MetamapRegistry.repository!!.voiceLivenessRepo
                    },
                    path,
                    MetamapRegistry.store!!.prefetchDataHolder,
                    MetamapRegistry.repository!!.biometricRuntimeRepo
                )
            }
        }
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override val screenName: String
        get() = "VideoUpload"

    /**
     * This always passes false for isDarkMode, whatever value the caller supplies.
     */
    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        super.initPoweredByView(poweredBy, false)
    }

    /**
     * The arguments are read lazily on first use. A missing video path or biometry type throws at
     * that point, and an unknown biometry name makes valueOf throw.
     */
    internal val path: String by lazy { requireArguments().getString("ARG_VIDEO_PATH")!! }
    private val isFrontLens: Boolean by lazy { requireArguments().getBoolean("ARG_FRONT_LENS") }
    /**
     * This value goes to MediaPlayer.seekTo, which takes milliseconds.
     */
    private val frameTime: Int by lazy { requireArguments().getInt("ARG_VIDEO_FRAME_TIME") }
    internal val biometryType: BiometryType by lazy {
        BiometryType.valueOf(requireArguments().getString("ARG_BIOMETRY_TYPE")!!)
    }

    /**
     * The surface is null until the texture becomes available and again after it is destroyed.
     */
    private var surface: Surface? = null
    /**
     * The player is null before the first surface exists and between onStop and the next onStart.
     */
    private var player: MediaPlayer? = null

    /**
     * Each call makes a new player on the current surface, prepares it synchronously from the path
     * and seeks with SEEK_CLOSEST. SEEK_CLOSEST shows the exact frame at frameTime rather than the
     * nearest sync frame. Any exception is only logged, and the player field still holds the
     * instance that was partly set up.
     */
    private fun playVideo() {
        player = MediaPlayer().apply {
            try {
                setSurface(surface)
                setDataSource(requireContext(), Uri.parse(path))
                prepare()
                TextureUtils.attachPlayer(binding.textureView, this, isFrontLens)
                seekTo(frameTime.toLong(), MediaPlayer.SEEK_CLOSEST)
            } catch (t: Exception) {
                LoggerHolder.logError(t)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This covers a return from onStop while the surface is still alive. On the first start no
        // surface exists yet, so onSurfaceTextureAvailable starts playback instead.
        if (surface != null && player == null) {
            playVideo()
        }
    }

    override fun onStop() {
        super.onStop()
        player?.release()
        player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is suspended while the view lifecycle is below STARTED and resumes when it is
        // started again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            videoUploadVm.state.collect(ViewStateCollector(26, this@VideoUploadFragment))
        }
        binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // Any player left from earlier is released before a new surface and player replace
                // it.
                player?.release()
                surface = Surface(surfaceTexture)
                playVideo()
            }

            override fun onSurfaceTextureSizeChanged(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {

            }

            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                // The player and surface are dropped here; returning true lets the view release
                // the SurfaceTexture.
                player?.release()
                player = null
                surface?.release()
                surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {

            }
        }

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler(this, 20))
    }
}
