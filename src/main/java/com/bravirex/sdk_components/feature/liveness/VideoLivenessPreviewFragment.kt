/*
 * Previews a recorded liveness video from a file path, playing it muted and looping on a
 * TextureView, and lets the user accept or discard it. A MediaPlayer is built once the texture's
 * Surface exists, released in onStop, and rebuilt in onStart if that Surface is still held.
 * Accepting sends the path, lens flag, playback position and a biometry type to the upload screen.
 * Discarding deletes the file and pops back.
 */
package com.bravirex.sdk_components.feature.liveness

import com.bravirex.sdk_components.analytics.Analytics.track
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import java.io.File
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import com.bravirex.metamap_sdk.databinding.MetamapFragmentLivenessPreviewBinding
import navigation.DynamicInputFragment2
import app.dynamicinput.AnalyticsEventType
import events.AnalyticsEvent
import extensions.adjustToVideo
import extensions.setClickListener
import app.resources.LayoutIds
import app.resources.ViewIds
import by.kirich1409.viewbindingdelegate.viewBinding

internal class VideoLivenessPreviewFragment :
    BaseVerificationFragment(LayoutIds.metamap_fragment_liveness_preview) {

    /**
     * Throws if the arguments lack ARG_VIDEO_PATH; newInstance always sets it. A missing lens flag
     * reads as false.
     */
    private val path: String by lazy { requireArguments().getString(ARG_VIDEO_PATH)!! }
    private val isFrontLens: Boolean by lazy { requireArguments().getBoolean(ARG_FRONT_LENS) }
    private val binding by viewBinding(MetamapFragmentLivenessPreviewBinding::bind)
    /**
     * Set once the texture becomes available and kept across stop and start; player is null
     * whenever playback is stopped.
     */
    private var surface: Surface? = null
    private var player: MediaPlayer? = null

    override val screenName: String = "LivenessPreview"

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(
        poweredBy: View,
        isDarkMode: Boolean
    ) {
        super.initPoweredByView(poweredBy, false)
    }

    private fun startPlayback() {
        // Releasing any earlier player first keeps two players from rendering to the same Surface.
        player?.release()
        player = MediaPlayer().apply {
            try {
                setSurface(surface)
                setDataSource(requireContext(), Uri.parse(path))
                // Restarts from position 0 through the player field, which holds this instance
                // once startPlayback has returned.
                setOnCompletionListener {
                    player?.seekTo(0)
                    player?.start()
                }
                prepare()
                setVolume(0f, 0f)
                isLooping = true

                binding.textureView.adjustToVideo(this, isFrontLens)
                start()
            } catch (e: Exception) {
                // Setup failures are swallowed; the player is kept either way.
                Result.failure<Unit>(e)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so back presses are intercepted only while it is
        // started, and each one pops the destination.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigation.popCurrentDestination()
        }
    }

    override fun onStart() {
        super.onStart()
        // On the first start the Surface is still null and the texture listener starts playback
        // instead; later starts rebuild the player released in onStop.
        if (surface != null && player == null) {
            startPlayback()
        }
    }

    override fun onStop() {
        super.onStop()
        player?.apply {
            release()
        }
        player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconButton.setClickListener {
            track(AnalyticsEvent(AnalyticsEventType(16), screenName, "doneButton"))
            // The position is read before release, which invalidates the player, and is 0 when
            // there is no player. For example, accepting 1500 ms into playback sends
            // ARG_VIDEO_FRAME_TIME = 1500.
            val frameTime = player?.currentPosition ?: 0
            player?.release()
            player = null
            navigation.navigateTo(
                DynamicInputFragment2(
                    ViewIds.toLivenessVideouploadFragment,
                    Bundle().apply {
                        putString(ARG_VIDEO_PATH, path)
                        putBoolean(ARG_FRONT_LENS, isFrontLens)
                        putInt(ARG_VIDEO_FRAME_TIME, frameTime)
                        putString(ARG_BIOMETRY_TYPE, "SELFIE_VIDEO")
                    }
                ),
            )
        }

        binding.textView.setClickListener {
            // The recording is deleted before returning, and the Boolean result of delete() is not
            // checked.
            File(path).delete()
            navigation.popCurrentDestination()
        }

        binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                surface = Surface(surfaceTexture)
                startPlayback()
            }

            override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) = Unit

            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean = true

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) = Unit
        }

    }

    companion object {
        private const val ARG_VIDEO_PATH = "ARG_VIDEO_PATH"
        private const val ARG_FRONT_LENS = "ARG_FRONT_LENS"
        private const val ARG_VIDEO_FRAME_TIME = "ARG_VIDEO_FRAME_TIME"
        private const val ARG_BIOMETRY_TYPE = "ARG_BIOMETRY_TYPE"

        /**
         * Bundles the path and lens flag under the keys that path and isFrontLens read.
         */
        fun newInstance(videoPath: String, isFrontLens: Boolean): DynamicInputFragment2 =
            DynamicInputFragment2(ViewIds.toLivenessPreview, bundleOf(ARG_VIDEO_PATH to videoPath, ARG_FRONT_LENS to isFrontLens))
    }
}
