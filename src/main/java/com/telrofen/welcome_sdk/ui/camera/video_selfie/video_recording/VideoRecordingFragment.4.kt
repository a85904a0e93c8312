package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import A2.V_2
import A2.a0_2
import A2.x_2
import android.graphics.Rect
import android.os.Vibrator
import android.view.View
import androidx.core.view.doOnNextLayout
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.commons.utils.HapticFeedbackUtils
import com.telrofen.welcome_sdk.data.local.VideoSelfieLocalQuestion
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialog
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialogListener
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentFaceRecognitionState
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.math.min

class VideoRecordingFragment : CameraFragment(),
    VoiceConsentDialogListener, VideoRecordingContract.View, PermissionsMandatoryContract.View {

    @Inject
    lateinit var presenter: VideoRecordingPresenter
    private var isRecognizing = false
    private var isQuestionShown = false
    private var scale = 1f
    private var facePositionConstraint: FacePositionConstraint? = null
    private lateinit var binding: OnboardSdkFragmentVideoRecordingBinding
    private var voiceConsentDialog: VoiceConsentDialog? = null
    private var selfieMode = VideoSelfie.SelfieMode.SELFIE_MATCH
    private var questions = ArrayList<VideoSelfieLocalQuestion>()
    private val disposables = Qb.a_2(0)
    private var pendingAction: Runnable? = null
    private var introText: String = ""

    private var recognitionThreshold = 300
    private var isExitConfirmationShown = false
    private var isFeedbackExpanded = false
    private var isVoiceConsentShown = false
    private var isFirstLayout = true
    private var isOverlayVisible = true
    private var progressListener: VideoSelfieProgressListener? = null
    private lateinit var pendingMessage: String

    private lateinit var vibrator: Vibrator

    private var isDoneEnabled = false

    private fun showUiState(state: UiState?, feedbackText: Int) {
        when (state) {
            UiState.SUCCESS -> {
                binding.processingView.visibility = View.INVISIBLE
                binding.loadingView.visibility = View.INVISIBLE
                binding.successView.visibility = View.VISIBLE
                binding.statusIcon.setImageResource(R.drawable.onboard_sdk_ic_capture_success)
                binding.statusIcon.visibility = View.VISIBLE
            }

            UiState.PROCESSING -> {
                binding.processingView.visibility = View.VISIBLE
                binding.statusIcon.visibility = View.INVISIBLE
                HapticFeedbackUtils.vibrate(vibrator, true)
            }

            // Both error kinds show the same error view and icon. Glare gets its own view below
            // and keeps the current status icon.
            UiState.ERROR, UiState.ERROR_FACE_MISSING -> {
                binding.processingView.visibility = View.INVISIBLE
                binding.statusIcon.setImageResource(R.drawable.onboard_sdk_ic_capture_error)
                binding.statusIcon.visibility = View.VISIBLE
                HapticFeedbackUtils.vibrate(vibrator, false)
                binding.errorView.visibility = View.VISIBLE
                binding.instructionsView.visibility = View.INVISIBLE
            }

            UiState.ERROR_GLARE -> {
                binding.processingView.visibility = View.INVISIBLE
                HapticFeedbackUtils.vibrate(vibrator, false)
                binding.glareView.visibility = View.VISIBLE
                binding.instructionsView.visibility = View.INVISIBLE
            }

            else -> {
                binding.processingView.visibility = View.INVISIBLE
                binding.idleView.visibility = View.VISIBLE
                binding.instructionsView.visibility = View.INVISIBLE
                binding.successView.visibility = View.INVISIBLE
                binding.errorView.visibility = View.INVISIBLE
                binding.glareView.visibility = View.INVISIBLE
                binding.feedbackTitle.visibility = View.GONE
                binding.feedbackSubtitle.visibility = View.GONE
                binding.statusIcon.setImageResource(R.drawable.onboard_sdk_ic_face_capture)
                binding.statusIcon.visibility = View.VISIBLE
            }
        }

        // The bottom feedback text is updated for every state, after the views above are switched.
        showFeedbackBottom(feedbackText)
    }

    private fun showReadyToDoneButton(visible: Boolean) {
        binding.doneButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun clearResult() {
        setResult(null)
    }

    private fun getIdFrameRect(idType: IdScan.IdType, action: (Rect) -> Unit) {
        val idFrameRect = Rect()

        val originalOverlayView = getIdView(idType)

        originalOverlayView.getGlobalVisibleRect(idFrameRect)

        // Widen the ID frame when it is too narrow and measure it again after the next layout
        if (idFrameRect.width() < MIN_ID_WIDTH_IN_PIXELS / scale) {
            val layoutParams = originalOverlayView.layoutParams as androidx.constraintlayout.widget.d_2
            // Target width is the smaller of the minimum width plus 150 and the scaled preview
            // width plus 130, taken as a fraction of the screen width. With scale 1, preview 800
            // and screen 1080: min(650, 930) / 1080 ≈ 0.60.
            val relativeWidth = min(
                MIN_ID_WIDTH_IN_PIXELS / scale + ID_CONTAINER_MIN_MARGIN,
                getNormalizedPreviewWidth() / scale + ID_CONTAINER_MAX_MARGIN
            ) / getScreenWidth()
            // The fraction is capped at 1.0 so the frame never grows wider than the screen.
            layoutParams.R = min(relativeWidth, 1.0f)
            originalOverlayView.layoutParams = layoutParams

            // The new layout params only apply after a layout pass, so the rect is measured again
            // then and the action gets the widened bounds rather than the stale ones.
            originalOverlayView.doOnNextLayout {
                originalOverlayView.getGlobalVisibleRect(idFrameRect)
                action(idFrameRect)
            }
        } else {
            // The frame is already wide enough, so the action runs at once with the first
            // measurement.
            action(idFrameRect)
        }
    }

    private fun getIdView(type: IdScan.IdType): View = when (type) {
        IdScan.IdType.FRONT -> binding.onboardOvrPalette1
        IdScan.IdType.BACK -> binding.onboardWidgetConnectingBackground
    }

    private fun onCaptureClick(v: View) {
        // Taps within 1600 ms of the last one are blocked, so one press cannot both start and stop
        // recording.
        v.preventDoubleClick(1600L)
        // A missing pending action is ignored, so a tap before one is set does nothing.
        pendingAction?.run() ?: Unit
    }

    private fun startOrStopRecording() {
        // isDoneEnabled flips at the end of every call, so taps alternate between starting a
        // segment and finishing it.
        if (isDoneEnabled) {
            // Pending subscriptions are disposed before the presenter is told recording is done.
            disposables.d()
            presenter.onTapWhenDoneButtonClicked()
        } else {
            // Voice consent recognition is marked in progress before audio restarts and the
            // region-of-interest start tag is written.
            presenter.setVoiceConsentFaceRecognitionState(VoiceConsentFaceRecognitionState.IN_PROGRESS)
            presenter.restartAudioRecording()
            presenter.tagRecordingSegmentROIStart()

            setOverlayColor(R.color.onboard_sdk_colorPrimary)

            showReadyToDoneButton(true)
            hideFeedbackBottom()

            showHint(
                R.string.onboard_sdk_video_selfie_tap_when_done,
                R.drawable.onboard_sdk_ButtonPrimary_Background,
                R.color.onboard_sdk_white, 0
            )
        }

        isDoneEnabled = !isDoneEnabled
    }

    /**
     * The overlay is hidden and reset before the action runs. The face constraint is cleared only
     * afterwards, so the action can still read it.
     */
    private fun hideOverlay(overlay: OverlayWithHoleImageView, action: Runnable?) {
        overlay.visibility = View.INVISIBLE
        overlay.reset()
        action?.run()

        facePositionConstraint = null
    }

    private fun setIdPlaceholder(
        state: UiState, idPlaceholder: Ref.IntRef, type: IdScan.IdType
    ) {
        // Sets idPlaceholder to the drawable that matches the state and then applies it to the
        // frame for the given ID side. The caller reads the chosen resource back through the
        // IntRef.
        when (state) {
            UiState.SUCCESS -> idPlaceholder.element =
                R.drawable.onboard_sdk_video_selfie_id_placeholder_success

            UiState.IDLE -> idPlaceholder.element =
                R.drawable.onboard_sdk_video_selfie_id_placeholder
            UiState.PROCESSING -> idPlaceholder.element =
                R.drawable.onboard_sdk_video_selfie_id_placeholder_processing_dashed_line

            UiState.ERROR, UiState.ERROR_FACE_MISSING, UiState.ERROR_GLARE ->
                idPlaceholder.element =
                    R.drawable.onboard_sdk_video_selfie_id_placeholder_error
        }

        getIdView(type).setBackgroundResource(idPlaceholder.element)
    }

    private fun collapseFeedback() {
        val root = binding.rootLayout
        // The transition is limited to the bottom container, so only that view animates while the
        // feedback collapses.
        val transition: V_2 = x_2(0, 0)
        transition.P.add(binding.bottomContainer)
        a0_2.a(root, transition)
        setFeedbackExpanded(false)
        isFeedbackExpanded = false
    }

    companion object {
        private const val MIN_ID_WIDTH_IN_PIXELS = 500.0f

        private const val ID_CONTAINER_MIN_MARGIN = 150.0f
        private const val ID_CONTAINER_MAX_MARGIN = 130.0f
    }
}
