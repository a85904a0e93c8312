/*
 * Shows a screen that plays back a recorded liveness video on a TextureView while a view model
 * uploads it. The video path, lens, frame time and biometry type are read from the fragment
 * arguments, and the view model is built from registry repositories plus that path. A MediaPlayer
 * is created only when a surface exists and the fragment is started. onStop stops, releases and
 * clears it, so the next onStart builds a fresh one. View state is collected while the view is
 * started and passed to a ViewStateCollector.
 */
package com.bravirex.sdk_components.featue_common.ui.liveness

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import by.kirich1409.viewbindingdelegate.viewBinding
import app.metamap.registry.MetamapRegistry
import app.permission.BackPressHandler
import app.resources.LayoutIds
import app.state.ViewStateCollector
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVideoUploadBinding
import media.TextureUtils

import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

import logging.LoggerHolder

internal class LivenessVideoUploadFragment :
    BaseVerificationFragment(LayoutIds.metamap_fragment_video_upload) {

    companion object {
        private val UNRECOVERABLE_ERRORS = listOf(
            MediaVerificationError.SELFIE_VIDEO_MULTIPLE_FACES,
            MediaVerificationError.SELFIE_VIDEO_NO_FACE,
            MediaVerificationError.SELFIE_VIDEO_MASK_DETECTED,
        )
    }

    private val binding by viewBinding(MetamapFragmentVideoUploadBinding::bind)
    /**
     * Throws if the argument is absent; being lazy, it is read only on first use.
     */
    internal val path by lazy { requireArguments().getString("ARG_VIDEO_PATH")!! }
    private val isFrontLens by lazy { requireArguments().getBoolean("ARG_FRONT_LENS") }
    private val frameTime by lazy { requireArguments().getInt("ARG_VIDEO_FRAME_TIME") }
    /**
     * valueOf throws IllegalArgumentException when the stored name matches no BiometryType
     * constant.
     */
    internal val biometryType by lazy { BiometryType.valueOf(requireArguments().getString("ARG_BIOMETRY_TYPE")!!) }

    private var mediaPlayer: MediaPlayer? = null
    internal var surface: Surface? = null
    /**
     * The factory runs on first access and throws a NullPointerException if the registry's
     * repository module or store has not been set.
     */
    private val videoUploadVm: LivenessVideoUploadVm by viewModels {
        viewModelFactory {
            initializer {
                LivenessVideoUploadVm(
                    MetamapRegistry.repositoryModule!!.videoLivenessRepo,
                    MetamapRegistry.repositoryModule!!.errorMessageRepo,
                    path,
                    MetamapRegistry.store!!.prefetchDataHolder,
                )
            }
        }
    }

    override val screenName: String get() {
        return "VideoUpload"
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        // Ignores isDarkMode and always passes false.
        super.initPoweredByView(poweredBy, false)
    }

    /** Plays the recorded video on the texture surface, starting at the captured frame. */
    internal fun startPlayback() {
        // Releases any earlier player so that repeated calls do not leave one unreleased.
        mediaPlayer?.release()
        val player = MediaPlayer()
        try {
            player.apply {
                setSurface(this@LivenessVideoUploadFragment.surface)
                setDataSource(requireContext(), Uri.parse(this@LivenessVideoUploadFragment.path))
                prepare()
                TextureUtils.attachPlayer(binding.textureView, this, isFrontLens)
                // frameTime is passed to seekTo as milliseconds; SEEK_CLOSEST positions at the
                // nearest frame rather than only at a sync frame.
                seekTo(frameTime.toLong(), MediaPlayer.SEEK_CLOSEST)
            }
        } catch (e: Exception) {
            LoggerHolder.logError(e)
        }
        // Stored even when setup threw, so the next onStop or startPlayback call releases it.
        mediaPlayer = player
    }

    override fun onStart() {
        super.onStart()
        // Playback needs a ready surface, and a null player means none is active, which is the
        // case after onStop has cleared it.
        if (surface != null && mediaPlayer == null) {
            startPlayback()
        }
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpObservers()
        binding.textureView.surfaceTextureListener = LivenessSurfaceListener(this)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler(this, 19))
    }

    private fun setUpObservers() {
        // launchWhenStarted suspends collection while the view lifecycle is below STARTED and
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            videoUploadVm.state.collect(ViewStateCollector(25, this@LivenessVideoUploadFragment))
        }
    }

}
