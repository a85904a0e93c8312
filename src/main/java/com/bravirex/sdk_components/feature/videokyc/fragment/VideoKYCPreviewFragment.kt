/*
 * Previews a recorded video and lets the user upload it, retake it or leave the flow. Playback
 * runs on a texture view through a surface listener that is given this fragment. The optional
 * mediaPlayer is paused and resumed with the fragment's lifecycle. Upload records the current
 * playback position, releases the player and opens the upload screen with the path, lens flag and
 * position. Retry and the system back button both pop this screen.
 */
package com.bravirex.sdk_components.feature.videokyc.fragment

import app.dynamicinput.AnalyticsEventType as UserAction
import com.bravirex.sdk_components.analytics.Analytics
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVideokycPreviewBinding
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import events.AnalyticsEvent
import safeclick.setOnSafeClickListener
import listeners.VideoPreviewSurfaceListener
import by.kirich1409.viewbindingdelegate.viewBinding

internal class VideoKYCPreviewFragment : BaseVerificationFragment(R.layout.metamap_fragment_videokyc_preview) {

    /**
     * Nullable so that pause and start calls do nothing when no player exists or after upload has
     * released it.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Read on first access. The !! throws if the arguments hold no path, so the fragment must be
     * created with one.
     */
    internal val path: String by lazy { requireArguments().getString("ARG_VIDEO_PATH")!! }
    /**
     * Read as false when the argument is missing.
     */
    private val isFrontLens: Boolean by lazy { requireArguments().getBoolean("ARG_FRONT_LENS") }

    private val binding by viewBinding(MetamapFragmentVideokycPreviewBinding::bind)

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override val screenName = "videoKYCPreview"

    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        // Passes false whatever isDarkMode is, so the powered-by view is always set up as if dark
        // mode were off.
        super.initPoweredByView(poweredBy, false)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the start call in onResume so that playback stops while the screen is not
        // visible.
        mediaPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        mediaPlayer?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.ivUpload.setOnSafeClickListener {
            Analytics.track(
                AnalyticsEvent(
                    UserAction(16),
                    screenName,
                    "doneButton"
                )
            )
            // Position of the last shown frame, handed to the upload screen
            val frameTime = mediaPlayer?.currentPosition ?: 0
            // The position is read before release, because a released player cannot report it. If
            // there is no player, the position is 0.
            mediaPlayer?.release()
            mediaPlayer = null

            navigation.navigateTo(
                VideoKYCUploadFragment.createDestination(
                    path,
                    isFrontLens,
                    frameTime
                )
            )
            Analytics.track(
                AnalyticsEvent(
                    UserAction(16),
                    screenName,
                    "doneButton"
                )
            )
            mediaPlayer?.release()
            mediaPlayer = null
        }

        binding.tvUploadBtnMessage.text = getString(
            R.string.metamap_label_you_are_aggreed,
            getString(R.string.metamap_button_upload)
        )

        binding.ivRetryCTA.setOnSafeClickListener {
            navigation.popCurrentDestination()
        }

        binding.textureView.surfaceTextureListener = VideoPreviewSurfaceListener(this)

        binding.ivCancel.setOnSafeClickListener {
            navigation.navigateTo(
                ExitFragment.destination()
            )
        }
        // Tied to viewLifecycleOwner so the callback is removed with the view. Back pops the
        // screen like retry does, rather than opening the exit screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigation.popCurrentDestination()
            }
        })

    }

    companion object

}
