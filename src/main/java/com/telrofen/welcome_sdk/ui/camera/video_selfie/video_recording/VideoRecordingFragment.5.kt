package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import A2.V_2
import A2.a0_2
import A2.x_2
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Vibrator
import android.view.View
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils
import com.telrofen.welcome_sdk.data.local.VideoSelfieLocalQuestion
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialogListener
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import nc.s_2
import res.Drawables

class VideoRecordingFragment : CameraFragment(), VoiceConsentDialogListener,
    VideoRecordingContract.View, PermissionsMandatoryContract.View {

    private var progressListener: VideoSelfieProgressListener? = null

    lateinit var presenter: VideoRecordingPresenter

    private var pendingRunnable: Runnable? = null

    private var vibrator: Vibrator? = null

    private var binding: OnboardSdkFragmentVideoRecordingBinding? = null

    private var recognitionPending = false
    /**
     * Set by applyFeedback and cleared by the two hide runnables; while true, cancelable feedback
     * is ignored.
     */
    private var feedbackBlocking = false  // true while a non-cancelable feedback is shown

    private var shouldShowTapToAnswer = true
    private var isFaceRecognitionUiVisible = true

    private var selfieMode = VideoSelfie.SelfieMode.SELFIE_MATCH

    private var questions = ArrayList<VideoSelfieLocalQuestion>()

    @JvmField
    var layoutAlpha: Float = 1f

    private val tag: String

    private var scanState: VideoSelfieScanState? = null

    // Hides the alert feedback after its delay
    private val exitConfirmationRunnable = Runnable {
        // Same pattern as the validation feedback: the transition is limited to the alert text
        // before it is hidden.
        val rootLayout = (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).rootLayout
        val transition: V_2 = x_2(0, 0)
        transition.P.add((dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).alertFeedbackText)
        a0_2.a(rootLayout, transition)
        dispatch(arrayOf<Any?>(this, false), -988190388, 988190389, System.identityHashCode(this))
        // Cleared last so a cancelable feedback arriving after this point is accepted again.
        feedbackBlocking = false
    }

    // Hides the validation feedback after its delay
    private val closeButtonRunnable = Runnable {
        setFeedbackVisible(false)
        // Unblocks cancelable feedback once the non-cancelable one has been hidden.
        feedbackBlocking = false
    }

    private fun setCloseButtonImage(shouldShowTapToAnswer: Boolean) {
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).closeButton.setImageResource(
            if (shouldShowTapToAnswer) {
                // The inverted close icon is used while the tap-to-answer prompt is shown.
                Drawables.onboard_sdk_close_button_inverted
            } else {
                Drawables.onboard_sdk_close_button
            }
        )
    }

    private fun showValidationFeedback(feedback: ValidationFeedback) {
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).feedbackLayout
            .removeCallbacks(closeButtonRunnable)

        // Transitions already running on the root layout are ended before the new one starts, so
        // the feedback layout animates from a settled state.
        a0_2.b((dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).rootLayout)
        TextViewUtils.autoSizeText((dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).feedbackText)
        val rootLayout = (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).rootLayout
        // The transition targets only the feedback layout, so other views in the root layout
        // change without animation.
        val constraintSet: V_2 = x_2(0, 0)
        constraintSet.P.add((dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).feedbackLayout)
        a0_2.a(rootLayout, constraintSet)
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).feedbackText.text =
            getString(feedback.messageResId)

        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).feedbackText
            .setCompoundDrawablesWithIntrinsicBounds(
                0,
                feedback.drawableResId,
                0,
                0
            )

        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).feedbackIndicator.visibility =
            if (feedback == ValidationFeedback.SHOW_INDICATOR)
                View.VISIBLE
            else
                View.GONE

        // Made visible only after text, icon and indicator are set, so the transition never shows
        // stale content.
        setFeedbackVisible(true)
    }

    private fun animateRecordingScreen(shouldAnimateRecord: Boolean) {
        val binding = dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding
        // The off-screen target is one screen width to the left and the on-screen start is one
        // screen width to the right, so views leave left and re-enter from the right; on a 1080 px
        // screen that is -1080 and 1080.
        val offScreenX = -getScreenWidth().toFloat()
        val screenWidth = getScreenWidth().toFloat()

        // Starting translations are read before any animation runs, so the restore animators
        // return the views to where they were rather than to the off-screen positions.
        val initialIdentityLayoutTranslation = binding.identityText.translationX
        val initialConfirmButtonTranslation = binding.confirmButton.translationX

        val idLayoutOffScreenAnimation: ObjectAnimator = dispatch(
            arrayOf<Any?>(binding.identityText, offScreenX, true), 1726200089, -1726200085,
            System.currentTimeMillis().toInt()
        ) as ObjectAnimator
        val idLayoutOnScreenAnimation: ObjectAnimator = dispatch(
            arrayOf<Any?>(binding.identityText, screenWidth, false), 1726200089, -1726200085,
            System.currentTimeMillis().toInt()
        ) as ObjectAnimator
        val recordButtonFadeOutAnimation = createRestoreAnimator(
            binding.identityText,
            initialIdentityLayoutTranslation,
            !shouldAnimateRecord
        )
        val confirmOffScreenAnimation: ObjectAnimator = dispatch(
            arrayOf<Any?>(binding.confirmButton, offScreenX, true), 1726200089, -1726200085,
            System.currentTimeMillis().toInt()
        ) as ObjectAnimator
        val confirmOnScreenAnimation: ObjectAnimator = dispatch(
            arrayOf<Any?>(binding.confirmButton, screenWidth, false), 1726200089, -1726200085,
            System.currentTimeMillis().toInt()
        ) as ObjectAnimator
        val confirmFadeOutAnimation = createRestoreAnimator(
            binding.confirmButton,
            initialConfirmButtonTranslation,
            !shouldAnimateRecord
        )

        val recorderOffScreenAnimation: ObjectAnimator = dispatch(
            arrayOf<Any?>(binding.recorderView, offScreenX, true), 1726200089, -1726200085,
            System.currentTimeMillis().toInt()
        ) as ObjectAnimator
        val recorderOnScreenAnimation: ObjectAnimator = dispatch(
            arrayOf<Any?>(binding.recorderView, screenWidth, false), 1726200089, -1726200085,
            System.currentTimeMillis().toInt()
        ) as ObjectAnimator

        val offScreenAnimations = s_2.i(
            idLayoutOffScreenAnimation, confirmOffScreenAnimation, recorderOffScreenAnimation
        )
        val onScreenAnimations = s_2.i(
            idLayoutOnScreenAnimation, confirmOnScreenAnimation, recorderOnScreenAnimation
        )
        // The recorder view has no restore animator, so it keeps the translation left by the
        // on-screen slide.
        val fadeOutAnimations = s_2.i(
            recordButtonFadeOutAnimation, confirmFadeOutAnimation
        )

        // The three sets run one after another: everything slides out, slides back in, then
        // identity text and confirm button are restored. Only the last set carries the continue
        // listener, so it fires after the whole sequence ends.
        val continueAnimation = AnimatorSet()
        val offScreenAnimatorSet = AnimatorSet().apply {
            playTogether(offScreenAnimations)
        }
        val onScreenAnimatorSet = AnimatorSet().apply {
            playTogether(onScreenAnimations)
        }
        val fadeOutAnimatorSet = AnimatorSet().apply {
            playTogether(fadeOutAnimations)
            addListener(createContinueAnimatorListener())
        }

        continueAnimation.apply {
            playSequentially(offScreenAnimatorSet, onScreenAnimatorSet, fadeOutAnimatorSet)
            start()
        }
    }

    /**
     * Text is resized before the overlays change visibility; dark mode and error mode are set
     * independently, so both overlays can be visible at once.
     */
    private fun updateLayoutVisibility(isDarkMode: Boolean, isErrorMode: Boolean) {
        TextViewUtils.autoSizeText((dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).primaryText)
        TextViewUtils.autoSizeText((dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).secondaryText)
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).darkModeLayout.visibility =
            if (isDarkMode) View.VISIBLE else View.GONE
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).errorModeView.visibility =
            if (isErrorMode) View.VISIBLE else View.GONE
    }

    /**
     * Only stores the runnable; nothing here posts or runs it.
     */
    private fun setExitRunnable(runnable: Runnable?) {
        this.pendingRunnable = runnable
    }

    private fun finishWithResult(result: VideoSelfieResult) {
        // The presenter is torn down before the result goes to the listener, so no further
        // presenter callbacks follow the result.
        getPresenter().onDestroy()
        getListener().onFinishUsingCamera(result)
        // In capture-only mode audio and video are joined after the listener already has the
        // result.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
            getPresenter().concatAudioVideo(result)
        }
    }

    private fun applyFeedback(
        feedback: ValidationFeedback,
        type: Int
    ) {
        // A cancelable feedback never replaces one that is still blocking; a non-cancelable one
        // always replaces whatever is shown.
        if (feedbackBlocking && feedback.isCancelable) return

        // Set before showing so that the blocking state matches the feedback now on screen; the
        // delayed hide runnables clear it again.
        feedbackBlocking = !feedback.isCancelable
        // Type 1 is shown as an alert, any other type as validation feedback
        if (type == 1) {
            showAlertFeedback(feedback)
        } else {
            showValidationFeedback(feedback)
        }

        // Persistent feedback gets no delayed hide, so it stays visible and, if non-cancelable,
        // keeps blocking until something else replaces it.
        if (feedback.isPersistent) return

        // The hide runnable is posted on the same view type that was shown, so alert and
        // validation feedback each clear their own view after getDelayMillis.
        if (type == 1) {
            (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).alertFeedbackText.postDelayed(
                exitConfirmationRunnable,
                feedback.getDelayMillis().toLong()
            )
        } else {
            (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).feedbackLayout.postDelayed(
                closeButtonRunnable,
                feedback.getDelayMillis().toLong()
            )
        }
    }

    /**
     * Hidden as INVISIBLE rather than GONE, so the layout keeps its space and surrounding views do
     * not shift when feedback toggles.
     */
    private fun setFeedbackVisible(isVisible: Boolean) {
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).feedbackLayout.visibility =
            if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun showRecognitionUi() {
        setTapToAnswerLayoutVisible(true)
        setVoiceConsentFaceRecognitionUIVisible(true)
    }

}
