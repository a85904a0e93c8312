/*
 * Shows a looping liveness hint video and one button whose role depends on whether an error
 * arrived through the parent FragmentManager's result API. A result under
 * KEY_VIDEO_LIVENESS_HINT_FRAGMENT_RESULT that carries a title reveals the error container and
 * relabels the button to retry. Otherwise the button navigates forward to the liveness screen. The
 * listener is registered per view in onViewCreated and removed in onDestroyView, and retry resets
 * the error by posting nulls under the same key before popping back.
 */
package com.bravirex.sdk_components.feature.liveness

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.widget.RoundVideoView
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVideoLivenessHintBinding
import app.resources.LayoutIds
import app.resources.MediaIds
import app.resources.StringResources
import app.resources.ViewIds
import navigation.DynamicInputFragment2
import by.kirich1409.viewbindingdelegate.viewBinding

internal class VideoLivenessHintFragment :
    BaseVerificationFragment(LayoutIds.metamap_fragment_video_liveness_hint) {
    /**
     * Last error pair received from the result listener; the button takes the retry branch only
     * when both are non-null.
     */
    private var errorTitle: String? = null
    private var errorSubtitle: String? = null
    private val binding by viewBinding(MetamapFragmentVideoLivenessHintBinding::bind)
    override val screenName: String = "videoLivenessHint"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener with the view keeps it from writing to a released binding; a
        // result posted meanwhile is held by the FragmentManager until onViewCreated registers
        // again.
        parentFragmentManager.clearFragmentResultListener(KEY_VIDEO_LIVENESS_HINT_FRAGMENT_RESULT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentFragmentManager.setFragmentResultListener(
            KEY_VIDEO_LIVENESS_HINT_FRAGMENT_RESULT,
            this
        ) { _, resultBundle ->
            errorTitle = resultBundle.getString(KEY_VIDEO_LIVENESS_HINT_ERROR_TITLE)
            errorSubtitle = resultBundle.getString(KEY_VIDEO_LIVENESS_HINT_ERROR_SUBTITLE)

            // Only the title gates the error UI, so a title without a subtitle shows the container
            // with an empty subtitle text.
            if (errorTitle != null) {
                with(binding) {
                    errorContainer.visibility = View.VISIBLE
                    // The qualified this is required because the binding's views errorTitle and
                    // errorSubtitle shadow the fragment's fields inside with(binding).
                    errorTitle.text = this@VideoLivenessHintFragment.errorTitle
                    errorSubtitle.text = this@VideoLivenessHintFragment.errorSubtitle
                    button.text = getString(StringResources.metamap_label_retry)
                }
            }
        }

        binding.roundVideo.startPlayback(
            Uri.parse("android.resource://${requireContext().packageName}/${MediaIds.ic_liveness}")
        )
        binding.button.setOnClickListener {
            // Retry needs both strings set; any other combination, including a title alone, takes
            // the start branch below.
            if (errorTitle != null && errorSubtitle != null) {
                onButtonPressed(DVC3EventType.RETRY_VIDEO_LIVENESS_BUTTON_TAPPED)
                // Posting nulls under the listened key resets the stored error pair, so the screen
                // is not left in retry mode.
                parentFragmentManager.setFragmentResult(
                    KEY_VIDEO_LIVENESS_HINT_FRAGMENT_RESULT,
                    bundleOf(
                        KEY_VIDEO_LIVENESS_HINT_ERROR_TITLE to null,
                        KEY_VIDEO_LIVENESS_HINT_ERROR_SUBTITLE to null
                    )
                )
                navigation.popCurrentDestination()
            } else
                onButtonPressed(DVC3EventType.START_VIDEO_LIVENESS_BUTTON_TAPPED) {
                    navigation.navigateTo(DynamicInputFragment2(ViewIds.toLiveness, Bundle()))
                }

        }
    }

    /**
     * Runs the action of a hint button; [eventType] names the button pressed.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onButtonPressed(eventType: DVC3EventType, action: () -> Unit = {}) {
        action()
    }

    /**
     * Keys shared with the screen that posts liveness errors back to this one; a non-null value
     * under the title key switches this screen into error mode.
     */
    internal companion object {
        const val KEY_VIDEO_LIVENESS_HINT_FRAGMENT_RESULT =
            "KEY_VIDEO_LIVENESS_HINT_FRAGMENT_RESULT"
        const val KEY_VIDEO_LIVENESS_HINT_ERROR_TITLE = "KEY_VIDEO_LIVENESS_HINT_ERROR_TITLE"
        const val KEY_VIDEO_LIVENESS_HINT_ERROR_SUBTITLE = "KEY_VIDEO_LIVENESS_HINT_ERROR_SUBTITLE"
    }
}
