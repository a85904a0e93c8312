package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.content.Context
import android.view.View
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.data.local.VideoSelfieLocalQuestion
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialogListener
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentFaceRecognitionState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Questions
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.util.concurrent.TimeUnit
import compat.ColorCompat
import disposal.DisposableGroup
import app.resources.ColorRes
import app.resources.DimenIds
import app.resources.DrawableIds
import app.resources.StringResources
import reactive.SingleValue
import scheduling.SchedulerPool
import app.tasks2.DispatchTask
import threading.UiSchedulers

/**
 * Screen for the video recording step. It implements the voice-consent, recording and permission
 * views, and toggles views on the fragment's binding.
 */
class VideoRecordingFragment : CameraFragment(), VoiceConsentDialogListener,
    VideoRecordingContract.View, PermissionsMandatoryContract.View {

    /**
     * Per-screen flags and state. They live on the fragment, so they start again from these
     * defaults whenever a new instance is created.
     */
    private var isVoiceReady = false
    private var isFaceVisible = true
    private var isOverlayVisible = true
    private var questions = ArrayList<VideoSelfieLocalQuestion>()
    private var voiceConsentText: String? = null
    /**
     * Holds the delayed retry subscriptions, which are kept apart from the main disposables group.
     */
    private val secondaryDisposables = DisposableGroup(0)
    private var context: Context? = null

    private val disposables = DisposableGroup(0)
    private var progressListener: VideoSelfieProgressListener? = null
    lateinit var presenter: VideoRecordingPresenter
    var circleScale = 1.0f
    var facePositionConstraint: FacePositionConstraint? = null
    /**
     * Cleared when the face-recognition retry UI is rebuilt.
     */
    private var voiceRetryPending = false
    private var binding: OnboardSdkFragmentVideoRecordingBinding? = null

    companion object {
        // Counters driving the control-flow checks in the methods below.
        private var stepCounter = 0
        /**
         * Shared by every instance through the companion object, so each method's updates carry
         * over between calls on different fragments.
         */
        private var stateCounter = 0
    }

    override fun setVoiceConsentCameraOverlay(isVisible: Boolean, onComplete: Runnable?) {
        // Example: stateCounter 10 gives 47, so stepCounter becomes 47 and the odd sum skips the
        // throwing branch. An even sum always ends in NullPointerException.
        val counter = stateCounter + 37
        stepCounter = counter % 128
        if (counter % 2 == 0) {
            val layoutParams = (dispatch(
                arrayOf<Any>(this), -1834708392, 1834708397,
                System.identityHashCode(this)
            ) as OnboardSdkFragmentVideoRecordingBinding).faceFrame.layoutParams
            layoutParams as androidx.constraintlayout.widget.d_2
            throw NullPointerException()
        }
        val binding = dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding
        val lp = binding.faceFrame
            .layoutParams as androidx.constraintlayout.widget.d_2
        // The frame's vertical bias is read before any branch runs. The face constraint below
        // scales by it, so it must match the current layout.
        val bias = lp.F
        if (isVisible) {
            binding.cameraOverlay.setMode(OverlayWithHoleImageView.Mode.HOLE)
            when {
                // Without a previous step, and for any step other than Questions, the circle falls
                // back to its default diameter.
                presenter.previousStep == null -> binding.cameraOverlay.resetCircleDiameter()
                presenter.previousStep is Questions -> {
                    // Coming from the Questions step, the circle is set to the fixed camera-circle
                    // diameter. The invalidate call makes the new size draw before the colour
                    // animation starts.
                    binding.cameraOverlay.setCircleDiameter(
                        resources.getDimension(DimenIds.onboard_sdk_video_selfie_circle_camera_diameter)
                    )
                    binding.cameraOverlay.invalidate()
                    stateCounter = (stepCounter + 45) % 128
                }
                else -> binding.cameraOverlay.resetCircleDiameter()
            }
            binding.cameraOverlayBackground.visibility = View.VISIBLE
            binding.cameraOverlay.visibility = View.VISIBLE
            binding.cameraOverlay.animateOverlayColor(
                ColorCompat.getColor(
                    context ?: run {
                        stepCounter = (stateCounter + 75) % 128
                        throw UninitializedPropertyAccessException()
                    },
                    ColorRes.onboard_sdk_video_selfie_camera_overlay
                ),
                DispatchTask(
                    binding,
                    this, onComplete, 15
                )
            )

            // The face bounds are taken from the frame's current edges. If they are read before
            // layout, all four can still be zero.
            facePositionConstraint = FacePositionConstraint(
                binding.faceFrame.left,
                binding.faceFrame.top,
                binding.faceFrame.right,
                binding.faceFrame.bottom
            ).apply {
                // The vertical bias is applied before the circle scale. These two calls do not
                // commute when the bias is off-centre, so keep this order.
                scaleWithVerticalBias(1f, bias)
                scaleFromOrigin(circleScale)
            }
        } else {
            binding.cameraOverlayBackground.visibility = View.INVISIBLE
            binding.placeholderFace.visibility = View.INVISIBLE
            val transparent = (dispatch(
                arrayOf<Any>(this), -1834708392, 1834708397,
                System.identityHashCode(this)
            ) as OnboardSdkFragmentVideoRecordingBinding).cameraOverlay
            // This static call on the overlay runs before the fade to transparent. onComplete runs
            // only through the task passed to the animation.
            OverlayWithHoleImageView.dispatch(
                arrayOf<Any>(transparent), 750171594, -750171593,
                System.identityHashCode(transparent)
            )
            transparent.animateOverlayColor(
                ColorCompat.getColor(transparent.context, android.R.color.transparent),
                FragmentOverlayTask(
                    transparent, onComplete,
                    this, 1
                )
            )
        }
    }

    override fun setVoiceConsentFaceMatchErrorUiState() {
        // Shows the face-match error layer, then hides the consent and feedback UI and turns face
        // recognition to the destructive colour.
        stepCounter = (stateCounter + 89) % 128
        (dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding).faceMatchErrorView.visibility = View.VISIBLE
        (dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding).faceMatchErrorBackground.visibility = View.VISIBLE
        setVoiceConsentUIVisible(false)
        setFeedbackCenterVisible(false)
        setFaceRecognitionColor(ColorRes.onboard_sdk_state_destructive)
        stepCounter = (stateCounter + 31) % 128
    }

    override fun setVoiceConsentFaceRecognitionUIState(uiState: UiState, stringRes: Int) {
        stepCounter = (stateCounter + 91) % 128
        // With no attached activity, the update is silently dropped. Otherwise it is posted to the
        // UI thread, so callers may call this from any thread.
        activity?.let {
            stepCounter = (stateCounter + 79) % 128
            it.runOnUiThread(FragmentStateTask(this, uiState, stringRes, 1))
        }
    }

    override fun setVoiceConsentFaceRecognitionUIVisible(isVisible: Boolean) {
        stateCounter = (stepCounter + 17) % 128
        val v = (dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding).faceRecognitionContainer
        // Hidden uses GONE, so the container stops taking layout space.
        v.visibility = if (isVisible) {
            stateCounter = (stepCounter + 23) % 128
            View.VISIBLE
        } else View.GONE
        stepCounter = (stateCounter + 17) % 128
    }

    override fun setVoiceConsentPlaceholderFaceVisible(isVisible: Boolean) {
        val placeholderFace = (dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding).placeholderFace
        placeholderFace.visibility = if (isVisible) {
            stateCounter = (stepCounter + 45) % 128
            View.VISIBLE
        } else View.GONE
        val counter = stepCounter + 47
        stateCounter = counter % 128
        // An odd stepCounter + 47 always throws after the visibility change, so the change is
        // applied whether or not the throw happens.
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun setVoiceConsentRetryFaceRecognitionUiState() {
        // The state goes back to IDLE first. Detecting is only re-entered by the timer below,
        // after the UI has been rebuilt.
        presenter.setVoiceConsentFaceRecognitionState(VoiceConsentFaceRecognitionState.IDLE)
        voiceRetryPending = false
        (dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding).faceMatchErrorView.visibility = View.GONE
        (dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding).faceMatchErrorBackground.visibility = View.GONE
        setVoiceConsentFaceRecognitionUIVisible(true)
        setVoiceConsentPlaceholderFaceVisible(true)
        // A null onComplete means nothing runs when the overlay animation ends.
        setVoiceConsentCameraOverlay(true, null)
        resetVoiceConsentUi()
        setActionButton(
            StringResources.onboard_sdk_video_selfie_tap_to_speak,
            DrawableIds.onboard_sdk_btn_secondary,
            ColorRes.onboard_sdk_text_colors_button_secondary,
            DrawableIds.onboard_sdk_ic_tap_to_speak
        )
        setVoiceConsentFaceRecognitionUIState(
            UiState.NEUTRAL,
            StringResources.onboard_sdk_video_selfie_center_face_in_frame
        )
        // Waits 1.5 s on a background scheduler, then switches to the main thread before changing
        // presenter state.
        val delayed = SingleValue.timer(1_500, TimeUnit.MILLISECONDS, SchedulerPool.background)
            .observeOn(UiSchedulers.main())
        val observer = ConsumerSingleObserver<Long>({ _ ->
            presenter.setVoiceConsentFaceRecognitionState(VoiceConsentFaceRecognitionState.DETECTING)
        }, io.reactivex.internal.functions.a_2.e)
        delayed.subscribe(observer)
        // Tracked in secondaryDisposables, so disposing that group cancels a pending DETECTING
        // switch.
        secondaryDisposables.add(observer)
        stepCounter = (stateCounter + 109) % 128
    }

    override fun setVoiceConsentText(voiceConsentText: String) {
        val counter = stepCounter + 29
        stateCounter = counter % 128
        // The text is stored on both branches before any arithmetic runs, so the new value is kept
        // even if the division throws.
        if (counter % 2 != 0) {
            this.voiceConsentText = voiceConsentText
            90 / 0
        } else {
            this.voiceConsentText = voiceConsentText
        }
        val next = stateCounter + 27
        stepCounter = next % 128
        if (next % 2 == 0) {
            // An even stateCounter + 27 makes this integer division by zero throw
            // ArithmeticException.
            26 / 0
        }
    }

    override fun setVoiceConsentUIDone(isDone: Boolean) {
        val counter = stateCounter + 3
        stepCounter = counter % 128
        // An even stateCounter + 3 throws before any UI change. isDone = false changes only the
        // counters.
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        if (isDone) {
            hideProcessingUI()
            setTapToAnswerResultVisible(true)
            setTapToAnswerResult(
                StringResources.onboard_sdk_video_selfie_voice_consent_success,
                DrawableIds.onboard_sdk_ic_capture_success
            )
        }
        stepCounter = (stateCounter + 41) % 128
    }

    override fun setVoiceConsentUIVisible(isVisible: Boolean) {
        val binding = dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding
        if (isVisible) {
            binding.voiceConsentTitle.setText(StringResources.onboard_sdk_video_selfie_say_out_loud)
            // The title is set at once, but the rest of the visible-state work is deferred until
            // the view is ready.
            runWhenReady(
                VideoRecordingTask(
                    this,
                    3
                )
            )
        } else {
            dispatch(arrayOf<Any>(this, false), -662967166, 662967169, System.identityHashCode(this))
            setTapToAnswerContentVisible(false)
            resetAnswerUi()
        }
        // On the visible path the value assigned is the raw parity result, 1 or 0, and not a View
        // constant. Hidden uses GONE.
        binding.voiceConsentContainer.visibility =
            if (isVisible) {
                val counter = stepCounter + 121
                var next = counter % 128
                stateCounter = next
                val visibility = if (counter % 2 != 0) 1 else 0
                next += 79
                stepCounter = next % 128
                visibility
            } else View.GONE
        this.setViewVisible(binding.voiceConsentIcon, isVisible)
        // The hint is hidden in both cases.
        setViewVisible(binding.voiceConsentHint, false)
    }

    override fun shouldRecordScreen(): Boolean {
        val counter = stateCounter + 1
        stepCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        // Whenever it returns without throwing, the result is always true.
        return true
    }

    override fun showAllDone() {
        stateCounter = (stepCounter + 115) % 128
        hideProcessingUI()
        setTapToAnswerResultVisible(true)
        setTapToAnswerResult(
            StringResources.onboard_sdk_video_selfie_voice_consent_success,
            DrawableIds.onboard_sdk_ic_capture_success
        )
        val counter = stepCounter + 39
        stateCounter = counter % 128
        if (counter % 2 != 0) {
            // An odd stepCounter + 39 throws after the success UI is shown.
            61 / 0
        }
    }

    override fun showCameraReconfigurationUi(isCameraFacingChanged: Boolean) {
        stepCounter = (stateCounter + 23) % 128
        val binding = dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding
        if (isCameraFacingChanged) {
            // Camera id 1 shows the switch-to-back message with a mirrored icon. Other ids show
            // switch-to-front with the icon unmirrored.
            if (mActiveCameraId == 1) {
                val counter = stateCounter + 15
                stepCounter = counter % 128
                // This branch applies the same text and rotation before throwing, so the visible
                // result does not depend on which path runs.
                if (counter % 2 == 0) {
                    binding.cameraReconfigurationText.setText(StringResources.onboard_sdk_vs_switch_to_back_camera)
                    binding.cameraReconfigurationIcon.rotationY = 180f
                    throw NullPointerException()
                }
                binding.cameraReconfigurationText.setText(StringResources.onboard_sdk_vs_switch_to_back_camera)
                val switchButton = binding.cameraReconfigurationIcon
                switchButton.rotationY = 180f
            } else {
                binding.cameraReconfigurationText.setText(StringResources.onboard_sdk_vs_switch_to_front_camera)
                val switchButton = binding.cameraReconfigurationIcon
                switchButton.rotationY = 0f
                stepCounter = (stateCounter + 13) % 128
            }
            // The switch indicator appears only when the facing changed. It is not hidden on the
            // resolution path.
            binding.cameraSwitchIndicator.visibility = View.VISIBLE
        } else {
            // A resolution change without a facing change reuses the mirrored icon.
            binding.cameraReconfigurationText.setText(StringResources.onboard_sdk_vs_improving_resolution)
            val improvingResolutionButton = binding.cameraReconfigurationIcon
            improvingResolutionButton.rotationY = 180f
            stateCounter = (stepCounter + 13) % 128
        }
        binding.cameraReconfigurationText.visibility = View.VISIBLE
        binding.cameraReconfigurationOverlay.visibility = View.VISIBLE
        binding.cameraReconfigurationIcon.visibility = View.VISIBLE
        // The text, icon and overlay views are made visible before the overlay helper is called
        // with the same binding.
        setReconfigurationOverlayVisible(binding, true)
    }

    override fun showCircleCameraOutline() {
        stepCounter = (stateCounter + 115) % 128
        val binding = dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding
        // The outline is shown before the parity check, so it stays visible even when the check
        // throws.
        binding.circleCameraOutline.visibility = View.VISIBLE
        val counter = stateCounter + 111
        stepCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
    }
}
