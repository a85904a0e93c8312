package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import Qb.a_2
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.os.Vibrator
import android.view.View
import androidx.core.widget.q_2
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils
import com.telrofen.welcome_sdk.data.local.VideoSelfieLocalQuestion
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialogListener
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import java.util.ArrayList
import v1.n_2

class VideoRecordingFragment : CameraFragment(), VoiceConsentDialogListener, VideoRecordingContract.View,
    PermissionsMandatoryContract.View {

    lateinit var videoRecordingPresenter: VideoRecordingPresenter
    val presenter: VideoRecordingPresenter
        get() = videoRecordingPresenter

    private lateinit var binding: OnboardSdkFragmentVideoRecordingBinding

    private val disposables = a_2(0)

    private var vibrator: Vibrator? = null
    private var progressListener: VideoSelfieProgressListener? = null

    internal var facePositionConstraint: FacePositionConstraint? = null
    private lateinit var hostContext: Context
    private var selfieFlag: Boolean = false
    private var valuesFlag: Boolean = true
    private var apiFlag: Boolean = true
    private var selfieMode: VideoSelfie.SelfieMode = VideoSelfie.SelfieMode.SELFIE_MATCH
    private var recognitionFlag: Boolean = false
    private var spoofEnabled: Boolean = true
    private var commonConfig: Boolean = true
    private var showCloseButton: Boolean = false
    private var localizationFlag: Boolean = false
    private var exitConfirmationShown: Boolean = false
    private var idBlurFlag: Boolean = false
    private var idBlurDrawableRes: Int = 0
    private var idGlareCount: Int = 3
    private var idGlareFlag: Boolean = false
    private var spoofFlag: Boolean = false
    private var themeQuestions: ArrayList<VideoSelfieLocalQuestion> = arrayListOf()
    private var introText: String = ""
    private var commonConfigBuilder: Boolean = false
    private var recognitionDelay: Int = 300
    private var voiceConsentPending = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        with(binding) {
            TextViewUtils.rememberTextSize(tvTitle)
            TextViewUtils.rememberTextSize(tvSubtitle)
            TextViewUtils.rememberTextSize(tvMessage)
            TextViewUtils.rememberTextSize(tvFeedbackBottom)

            q_2.k(btnAction, 0)
            btnMain.setOnClickListener(FragmentClickListener(this@VideoRecordingFragment, 2))
            btnAction.setOnClickListener(FragmentClickListener(this@VideoRecordingFragment, 3))
            layoutRetry.btnRetry.setOnClickListener(FragmentClickListener(
                this@VideoRecordingFragment,
                4
            ))

            // The system service name is decoded at runtime
            val decoded = arrayOfNulls<Any>(1)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            decodeString(
                Color.green(0) + 8,
                (26034 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                currentThreadTimeMillis.compareTo(-1L) + 71,
                decoded
            )
            // The cast assumes decodeString always fills the first slot with a String; a null or
            // other type there throws here instead of returning without a vibrator.
            vibrator = hostContext.getSystemService((decoded[0] as String).intern()) as Vibrator

            // Must run after the flags below have been set, since they are passed by value. The
            // questions list is copied so the presenter never shares the fragment's own list.
            presenter.onCreate(
                valuesFlag, apiFlag, selfieMode, recognitionFlag, spoofEnabled,
                commonConfig, selfieFlag, showCloseButton, localizationFlag, exitConfirmationShown,
                idBlurFlag, idGlareCount, ArrayList(themeQuestions),
                idGlareFlag, spoofFlag, introText,
                commonConfigBuilder, recognitionDelay
            )

            // A resource id of 0 means no custom drawable was set, so the image already in the
            // layout is measured instead.
            val idBlur: Drawable? = if (idBlurDrawableRes != 0) {
                n_2.d(resources, idBlurDrawableRes, requireActivity().theme)
            } else {
                ivLogo.drawable
            }

            // Hide the image when the drawable is too small to be seen
            if (LayoutUtils.convertPxToDp(hostContext, idBlur?.minimumWidth?.toFloat() ?: 0f) <= 1f &&
                LayoutUtils.convertPxToDp(hostContext, idBlur?.minimumHeight?.toFloat() ?: 0f) <= 1f) {
                ivLogo.visibility = View.GONE
            } else if (idBlurDrawableRes != 0) {
                ivLogo.setImageDrawable(idBlur)
            }

            // An empty or blank description would still take up space, so the view is removed from
            // layout.
            tvDescription.run { if (text.isNullOrBlank()) visibility = View.GONE }
        }

        (activity as BaseActivity).setNoNetworkSnackbarRetryAction {
            handleScanStateRetry()
        }

        childFragmentManager.p.add(ChildFragmentListener(0, this))
    }

    private fun handleScanStateRetry() {
        // Each state retries only the step that was interrupted. Other states do nothing, but the
        // state is still reset.
        when (currentVideoSelfieScanState) {
            // On failure the processing view is shown again before the retry so the user sees
            // progress, not the old failure.
            VideoSelfieScanState.FAILED -> {
                with (binding) {
                    layoutResult.visibility = View.INVISIBLE
                    layoutProcessing.visibility = View.VISIBLE
                    layoutFailure.visibility =
                        View.INVISIBLE
                }
                presenter.retryProcessing(false)
            }
            VideoSelfieScanState.PROCESSING,
            VideoSelfieScanState.UPLOADING -> {
                presenter.retryProcessing(false)
            }
            VideoSelfieScanState.SPEECH_TO_TEXT_RETRY -> {
                presenter.onSpeechToTextTryAgainClicked()
            }
            VideoSelfieScanState.LOADING_QUESTIONS -> {
                presenter.downloadQuestionsAndVoiceConsentText(true)
            }
            else -> Unit
        }

        // Runs for every branch, including states with no retry action, so a second retry does not
        // repeat the previous one.
        currentVideoSelfieScanState = VideoSelfieScanState.IDLE
    }

    override fun onVoiceConsentDialogDoneButtonClick() {
        resetState()
        dispatch(arrayOf<Any?>(this), 1370618474, -1370618474, System.identityHashCode(this))
        // Cleared only after the dispatch, so the pending flag stays set while that call runs.
        voiceConsentPending = false
    }

    override fun onVoiceConsentDialogTryAgainButtonClick() {
        resetState()
        dispatch(arrayOf<Any?>(this, false), -662967166, 662967169, System.identityHashCode(this))
        setActionButtonStyle(
            R.string.onboard_sdk_video_selfie_tap_to_speak,
            R.drawable.onboard_sdk_btn_secondary,
            R.color.onboard_sdk_text_colors_button_secondary,
            R.drawable.onboard_sdk_ic_tap_to_speak
        )
        // The tap-to-answer content is hidden only when spoofFlag is set.
        if (spoofFlag) {
            setTapToAnswerContentVisible(false)
        }
        voiceConsentPending = false
        presenter.onVoiceConsentDialogTryAgain()
    }

    override fun onVoiceConsentTotalFailure(error: Throwable) {
        // The consent UI is closed before the failure is reported, so the failure screen is not
        // covered by it.
        setVoiceConsentUIDone(false)
        handleScanFailure(VideoSelfieResult(ResultCode.ERROR, error))
    }

    override fun playWaveformAnimation(playAnimation: Boolean) = with (binding) {
        if (playAnimation) {
            waveformView.playAnimation()
        } else {
            waveformView.stopAnimation()
        }
    }

    /**
     * Returns the view to its start: feedback and result hidden, placeholder face and overlay
     * shown, and the button set back to tap to speak.
     */
    override fun restartVoiceConsentUiOnStart() = with(binding) {
        layoutConsentFeedback.visibility = View.GONE
        layoutResult.visibility = View.GONE
        setVoiceConsentUIVisible(false)
        setVoiceConsentPlaceholderFaceVisible(true)
        setVoiceConsentCameraOverlay(true, FragmentRunnable(this@VideoRecordingFragment, 1))
        resetState()
        setActionButtonStyle(
            R.string.onboard_sdk_video_selfie_tap_to_speak,
            R.drawable.onboard_sdk_btn_secondary,
            R.color.onboard_sdk_text_colors_button_secondary,
            R.drawable.onboard_sdk_ic_tap_to_speak
        )
        setVoiceConsentFaceRecognitionUIState(
            UiState.NEUTRAL,
            R.string.onboard_sdk_video_selfie_center_face_in_frame
        )
        showExitConfirmation()
        voiceConsentPending = false
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        // Injection must happen before super.safeOnCreate, which receives the presenter; reading
        // it earlier throws because the lateinit property is unset.
        DaggerVideoRecordingComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
            .videoRecordingPresenterModule(VideoRecordingPresenterModule(this))
            .build()
            .inject(this)

        // Kept here so later code can use the context without calling requireContext again.
        hostContext = requireContext()

        super.safeOnCreate(savedInstanceState, presenter)

    }

    override fun safeOnDestroy() {
        // Subscriptions are dropped before the presenter is destroyed, so no callback reaches a
        // torn-down presenter.
        disposables.d()
        presenter.onDestroy()
        super.safeOnDestroy()
    }

    override fun setFeedbackBottomVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the feedback line's space, so the layout does not move
        // when it toggles.
        binding.tvFeedbackBottom.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun setBackgroundFullscreenOverlayVisible(isVisible: Boolean) {
        // The mode is set even when hiding, so the next time it is shown it is already fullscreen.
        binding.fullscreenOverlay.setMode(OverlayWithHoleImageView.Mode.FULLSCREEN)
        binding.fullscreenOverlay.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

}
