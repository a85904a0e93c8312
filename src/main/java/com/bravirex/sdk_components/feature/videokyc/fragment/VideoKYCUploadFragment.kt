/*
 * Plays back a recorded video-verification clip on a TextureView and reacts to the state of a view
 * model built from the same file path. createDestination packs the path, a lens flag and a frame
 * time into arguments, and lazy properties read them back. Once the texture surface exists, play
 * builds a paused ExoPlayer and seeks it to frameTime. The player is released when the surface is
 * destroyed. While the view lives, state emissions show the consent panel, advance the flow or
 * open an error screen; back presses are swallowed and the cancel icon opens the exit screen.
 */
package com.bravirex.sdk_components.feature.videokyc.fragment

import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVideoKycUploadBinding
import com.bravirex.sdk_components.feature.videokyc.viewmodel.VideoKYCViewModel
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.google.android.exoplayer2.MediaItem
import errors.ErrorScreenFactory
import kycstate.VideoKYCState
import kotlinx.coroutines.launch
import app.metamap.registry.MetamapRegistry
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.File
import app.resources.ViewIds
import navigation.DynamicInputFragment2

internal class VideoKYCUploadFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_video_kyc_upload) {

    /**
     * Binds to the layout passed to the BaseVerificationFragment constructor.
     */
    internal val binding by viewBinding(MetamapFragmentVideoKycUploadBinding::bind)

    /**
     * The !! makes the path a required argument: if it is absent, the first access throws, either
     * when the view model is built or when the surface appears.
     */
    private val path: String by lazy { requireArguments().getString(ARG_VIDEO_PATH)!! }
    private val isFrontLens: Boolean by lazy { requireArguments().getBoolean(ARG_FRONT_LENS) }
    /**
     * getInt returns 0 when the key is missing, so playback would then rest on the first frame;
     * the value is passed to seekTo as milliseconds.
     */
    private val frameTime by lazy { requireArguments().getInt(ARG_VIDEO_FRAME_TIME) }
    /**
     * Non-null only between a play call and the destruction of the surface.
     */
    private var videoPlayer: SimpleExoPlayer? = null

    /**
     * Forces light styling by passing false whatever isDarkMode holds.
     */
    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        super.initPoweredByView(poweredBy, false)
    }

    /**
     * Built lazily on first access, which happens in the state collector; MetamapRegistry's
     * repository, store and session must all be set by then or the !! throws.
     */
    private val videoUploadVm: VideoKYCViewModel by viewModels {
        viewModelFactory {
            initializer {
                VideoKYCViewModel(
                    MetamapRegistry.repository!!.videoKYCRepo,
                    path,
                    MetamapRegistry.store!!.prefetchDataHolder,
                    MetamapRegistry.session!!.getCoroutineDispatcherProvider()
                )
            }
        }
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override val screenName: String
        get() = "videoUpload"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textureView.surfaceTextureListener = object :
            TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // Playback waits for this callback because the texture may become available only
                // after onViewCreated returns.
                play(path, Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {

            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Releasing here stops the player from rendering into a surface that no longer
                // exists; nulling it lets a later play start clean.
                videoPlayer?.release()
                videoPlayer = null
                // Returning true lets the view release the SurfaceTexture once it detaches.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }
        }
        // The collector runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and cannot touch a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            videoUploadVm.state.collect {
                when (it) {
                    VideoKYCState.FailedState -> {
                        binding.videoKYCConsentParent.visibility = View.VISIBLE
                    }

                    VideoKYCState.ReadyState -> {
                        binding.videoKYCConsentParent.visibility = View.INVISIBLE
                        navigation.navigateToNextStep()
                    }

                    is VideoKYCState.ErrorState -> {
                        binding.videoKYCConsentParent.visibility = View.INVISIBLE
                        navigation.navigateTo(
                            BaseErrorFragment.newInstance(ErrorScreenFactory.forMediaVerificationError(it.error.type, requireContext()))
                        )
                    }
                }
            }
        }

        // Enabled from the start and tied to viewLifecycleOwner, so it is removed along with the
        // view.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are swallowed on this screen
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)


        binding.ivCancel.setOnClickListener {
            navigation.navigateTo(
                ExitFragment.destination()
            )
        }
    }

    private fun play(path: String, surface: Surface) {
        // If the surface is recreated, this frees the previous player before a new one is built,
        // so only one player holds the surface.
        videoPlayer?.release()
        val player = SimpleExoPlayer.Builder(requireContext()).setSeekParameters(SeekParameters.CLOSEST_SYNC).build()
        videoPlayer = player
        // Kept paused so the view shows a single still frame instead of playing the clip.
        player.playWhenReady = false
        player.setVideoSurface(surface)

        val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(requireContext(), "exoplayer"))
            .createMediaSource(MediaItem.fromUri(Uri.fromFile(File(path))))
        player.prepare(mediaSource)
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Seeks every time the player reaches READY. With CLOSEST_SYNC, a frameTime of
                // 1400 and keyframes at 1000 and 2000, the player lands on 1000.
                if (playbackState == Player.STATE_READY) {
                    player.seekTo(frameTime.toLong())
                }
            }
        })
    }

    companion object {
        /**
         * For example, createDestination("/x.mp4", true, 1400) yields a destination with the
         * toVideoKYCUpload id, and the three lazy properties read these values back.
         */
        fun createDestination(
            videoPath: String,
            isFrontLens: Boolean,
            frameTime: Int
        ): DynamicInputFragment2 {
            return DynamicInputFragment2(
                ViewIds.toVideoKYCUpload,
                bundleOf(
                    ARG_VIDEO_PATH to videoPath,
                    ARG_FRONT_LENS to isFrontLens,
                    ARG_VIDEO_FRAME_TIME to frameTime
                )
            )
        }

        /**
         * These keys are shared between createDestination and the lazy readers above, so renaming
         * one requires changing both sides.
         */
        private const val ARG_VIDEO_PATH = "ARG_VIDEO_PATH"
        private const val ARG_FRONT_LENS = "ARG_FRONT_LENS"
        private const val ARG_VIDEO_FRAME_TIME = "ARG_VIDEO_FRAME_TIME"
    }
}
