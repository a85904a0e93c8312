package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ColorRes
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialogListener
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import compat.ColorCompat

/**
 * This fragment drives the video selfie recording screen. It shows or hides the selfie and ID
 * frames, feedback texts and tap-to-answer controls at the presenter's request.
 */
class VideoRecordingFragment : CameraFragment(), VoiceConsentDialogListener, VideoRecordingContract.View, PermissionsMandatoryContract.View {

    lateinit var videoPresenter: VideoRecordingPresenter

    /**
     * This is null whenever the selfie frame is hidden, and is set again each time the selfie UI
     * is shown.
     */
    internal var faceConstraint: FacePositionConstraint? = null

    private lateinit var fragmentContext: Context

    private lateinit var binding: OnboardSdkFragmentVideoRecordingBinding

    private var isFlagSet = false

    private var isFaceVisible: Boolean = true
    private var isIdVisible: Boolean = true

    private var selfieMode = VideoSelfie.SelfieMode.SELFIE_MATCH

    /**
     * A value of 1.0 leaves the face constraint unscaled by the preview factor.
     */
    internal var previewScale = 1.0f

    companion object {
        // Counters that select between the guarded branches of the methods below
        @JvmField
        internal var flowCounter = 0

        @JvmField
        internal var flowMarker = 0
    }

    override fun setFeedbackCenterVisible(isVisible: Boolean) {
        val step = flowCounter + 35
        flowMarker = step % 128
        if (step % 2 == 0) {
            val feedbackCenterView = (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).feedbackCenterView
            throw NullPointerException()
        }
        val feedbackCenterView = (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).feedbackCenterView
        val visibility: Int
        if (isVisible) {
            flowMarker = (flowCounter + 77) % 128
            visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the centre feedback view's space in the layout, so surrounding views
            // do not shift when feedback toggles.
            visibility = View.INVISIBLE
        }
        feedbackCenterView.visibility = visibility
    }

    override fun setFeedbackIdVisible(isVisible: Boolean, cameraFacing: Int) {
        val step = flowMarker + 47
        flowCounter = step % 128
        if (step % 2 != 0) {
            prepareFeedbackId()
            // With camera facing value 1, the visibility change is sent through dispatch, and
            // updateFeedbackIdVisibility is not called.
            if (cameraFacing == 1) {
                dispatch(arrayOf<Any?>(this, isVisible), -988190388, 988190389, System.identityHashCode(this))
                return
            }
        } else {
            prepareFeedbackId()
            if (cameraFacing == 1) {
                dispatch(arrayOf<Any?>(this, isVisible), -988190388, 988190389, System.identityHashCode(this))
                return
            }
        }
        // This path is reached for any cameraFacing value other than 1.
        updateFeedbackIdVisibility(isVisible)
        flowCounter = (flowMarker + 39) % 128
    }

    override fun setFeedbackTopVisible(hasLenses: Boolean, hasMask: Boolean) {
        val step = flowMarker + 111
        flowCounter = step % 128
        if (step % 2 != 0) {
            getActivity()
            throw NullPointerException()
        }
        val activity = getActivity()
        if (activity != null) {
            // Views are changed on the UI thread, because callers may be on a camera or worker
            // thread. If the fragment has no activity, nothing happens.
            activity.runOnUiThread { showFeedbackTop(this, hasLenses, hasMask) }
            val next = flowCounter + 15
            flowMarker = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    override fun setIdFrameColor(idType: IdScan.IdType, uiState: UiState, cameraFacing: Int) {
        var frameColorRes = 0
        val activity = getActivity()
        if (activity != null) {
            val step = flowCounter + 47
            flowMarker = step % 128
            if (step % 2 == 0) {
                // The tint is set inside the UI-thread block. OK uses white and every other state
                // uses the default text colour. A background of null is skipped.
                activity.runOnUiThread {
                    frameColorRes = if (uiState == UiState.OK) ColorRes.onboard_sdk_white else ColorRes.onboard_sdk_TextColorDefault
                    getIdFrameView(idType).background?.setTint(ColorCompat.getColor(fragmentContext, frameColorRes))
                }
                val unreachable = 39 / 0
            } else {
                activity.runOnUiThread {
                    frameColorRes = if (uiState == UiState.OK) ColorRes.onboard_sdk_white else ColorRes.onboard_sdk_TextColorDefault
                    getIdFrameView(idType).background?.setTint(ColorCompat.getColor(fragmentContext, frameColorRes))
                }
            }
        }
    }

    override fun setIdFrameVisible(idType: IdScan.IdType, isVisible: Boolean, cameraFacing: Int) {
        flowCounter = (flowMarker + 19) % 128
        val idFrameView: View = getIdFrameView(idType)
        val binding = dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding
        if (isVisible) {
            // When showing the frame, the overlay and frame become visible only in the callback,
            // after the frame has been drawn, so neither appears before its shape is ready.
            drawIdFrame(idType) {
                binding.cameraOverlay.visibility = View.VISIBLE
                idFrameView.visibility = View.VISIBLE
            }
        } else {
            binding.cameraOverlay.visibility = View.INVISIBLE
            idFrameView.visibility = View.INVISIBLE
            // Hiding the ID frame drops the face constraint, so no stale face rectangle stays in
            // effect once the overlay is gone.
            faceConstraint = null
        }
        // The status bar is updated on both paths, after the visibility change.
        setStatusBarForInstructionsScreen(binding, isVisible)
        flowCounter = (flowMarker + 87) % 128
    }

    fun setPresenter(presenter: VideoRecordingPresenter) {
        val step = flowCounter + 83
        flowMarker = step % 128
        if (step % 2 == 0) {
            videoPresenter = presenter
            throw NullPointerException()
        }
        videoPresenter = presenter
    }

    override fun setSelfieUIState(uiState: UiState?, stringRes: Int) {
        val step = flowMarker + 15
        flowCounter = step % 128
        val activity: Activity?
        if (step % 2 != 0) {
            activity = getActivity()
            val unreachable = 14 / 0
            if (activity == null) {
                flowCounter = (flowMarker + 11) % 128
                return
            }
        } else {
            activity = getActivity()
            // When the fragment is detached there is no activity, and the UI-state update is
            // dropped.
            if (activity == null) {
                flowCounter = (flowMarker + 11) % 128
                return
            }
        }
        // applySelfieUiState receives the fragment itself, with a state that may be null.
        activity.runOnUiThread { applySelfieUiState(this, uiState, stringRes) }
    }

    override fun setSelfieUIVisible(isVisible: Boolean, onComplete: Runnable?) {
        // The text colour is applied to all selfie texts and drawables on both the show and hide
        // paths.
        val contentTintColor: Int = ColorCompat.getColor(fragmentContext, ColorRes.onboard_sdk_TextColorDefault)
        val binding = dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding
        binding.setToAnswerTextView.setTextColor(contentTintColor)
        val drawTextView = binding.drawTextView
        drawTextView.setTextColor(contentTintColor)
        drawTextView.setDrawableTint(contentTintColor)
        val feedbackFaceTextView = binding.feedbackFaceTextView
        feedbackFaceTextView.setTextColor(contentTintColor)
        feedbackFaceTextView.setDrawableTint(contentTintColor)
        val params = binding.faceFeedbackFrameLayout.layoutParams as ConstraintLayout.LayoutParams
        // The bias is read before any animation starts, so the constraint uses the frame's
        // laid-out position and not an animated one.
        val verticalBias: Float = params.verticalBias
        if (isVisible) {
            flowCounter = (flowMarker + 47) % 128
            // The preview scales to the ratio of the face frame width to the full layout width.
            // For example, a 540 px frame in a 1080 px layout gives 0.5.
            val scale: Float = binding.faceFeedbackFrameLayout.width.toFloat() / layoutWidth
            mPreview?.prepareCameraPreviewScaleAnimation(scale)
            binding.selfieEyeGlareError.visibility = View.VISIBLE
            binding.spoofingAlertImageView.visibility = View.VISIBLE
            binding.cameraOverlay.setMode(OverlayWithHoleImageView.Mode.SELFIE)
            binding.cameraOverlay.visibility = View.VISIBLE
            val cameraOverlay = binding.cameraOverlay
            // onComplete runs only after the overlay has finished animating to white, not when
            // this method returns.
            cameraOverlay.animateToColor(ColorCompat.getColor(fragmentContext, ColorRes.onboard_sdk_white)) {
                onComplete?.run()
            }
            // The constraint is built from the frame's current left, top, right and bottom. It is
            // only meaningful after layout, because before that these are all zero.
            faceConstraint = FacePositionConstraint(
                binding.faceFeedbackFrameLayout.left,
                binding.faceFeedbackFrameLayout.top,
                binding.faceFeedbackFrameLayout.right,
                binding.faceFeedbackFrameLayout.bottom
            ).apply {
                // The transforms run in a fixed order. First the layout rectangle is undone by the
                // camera scale, anchored by the frame's vertical bias. Then it is shifted into
                // preview coordinates, then scaled by previewScale from the origin. Last it is
                // shrunk to 90% about its centre. Changing the order changes the result, because
                // the offset is applied in unscaled units. For example, with cameraScale 2 the
                // rectangle is first halved before the offset is subtracted.
                scaleWithVerticalBias(1f / (mPreview?.cameraScale ?: 1f), verticalBias)
                offsetBy(-previewOffsetX, -previewOffsetY)
                scaleFromOrigin(previewScale)
                scaleFromCenter(0.9f)
            }
        } else {
            val preview = mPreview
            if (preview != null) {
                // Scale 1 returns the preview to full size before the animation is started.
                preview.prepareCameraPreviewScaleAnimation(1f)
            } else {
                flowMarker = (flowCounter + 1) % 128
            }
            binding.selfieEyeGlareError.visibility = View.INVISIBLE
            binding.spoofingAlertImageView.visibility = View.INVISIBLE
            binding.feedbackFaceTopLensesErrorTextView.visibility = View.INVISIBLE
            binding.feedbackFaceTopTextView.visibility = View.INVISIBLE
            binding.feedbackFaceTopMaskErrorTextView.visibility = View.INVISIBLE
            binding.feedbackFaceCenterTextView.visibility = View.INVISIBLE
            binding.feedbackFaceBottomTextView.visibility = View.INVISIBLE

            val cameraOverlay = (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).cameraOverlay
            // The overlay and onComplete are handed to the end of the scale-back animation. If
            // there is no preview, this call is skipped and onComplete does not run.
            mPreview?.animateCameraPreviewScale { onPreviewScaleAnimationEnd(cameraOverlay, onComplete, this) }
        }
        // Both branches end by updating the status bar to match the new visibility.
        setStatusBarForInstructionsScreen(binding, isVisible)
    }

    override fun setTapToAnswerButtonText(resId: Int) {
        flowCounter = (flowMarker + 93) % 128
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).tapToAnswerButton.text = resources.getString(resId)
        val step = flowMarker + 49
        flowCounter = step % 128
        if (step % 2 != 0) {
            val unreachable = 18 / 0
        }
    }

    override fun setTapToAnswerContentVisible(isVisible: Boolean) {
        flowMarker = (flowCounter + 5) % 128
        val binding = dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding
        val spoofingAlertErrorTextView = binding.spoofingAlertErrorTextView
        val errorVisibility: Int
        if (isVisible) {
            errorVisibility = View.VISIBLE
        } else {
            flowCounter = (flowMarker + 53) % 128
            // This uses GONE, unlike the feedback views, so the tap-to-answer content gives up its
            // layout space when hidden.
            errorVisibility = View.GONE
        }
        spoofingAlertErrorTextView.visibility = errorVisibility
        // The centre feedback view follows the tap-to-answer visibility here with GONE. This
        // differs from setFeedbackCenterVisible, which uses INVISIBLE.
        binding.feedbackCenterView.visibility = if (isVisible) View.VISIBLE else View.GONE
        val tapToAnswerButton = binding.tapToAnswerButton
        val buttonVisibility: Int
        if (isVisible) {
            flowCounter = (flowMarker + 117) % 128
            buttonVisibility = View.VISIBLE
        } else {
            flowMarker = (flowCounter + 7) % 128
            buttonVisibility = View.GONE
        }
        tapToAnswerButton.visibility = buttonVisibility
        binding.tapToAnswerLabel.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setTapToAnswerLayoutVisible(isVisible: Boolean) {
        val step = flowMarker + 55
        flowCounter = step % 128
        // Visible is the default, and it is replaced only when isVisible is false.
        var visibility = View.VISIBLE
        val errorTextView: View
        if (step % 2 != 0) {
            errorTextView = (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).errorTextView
            val unreachable = 17 / 0
            if (!isVisible) {
                visibility = View.GONE
            } else {
                flowMarker = (flowCounter + 13) % 128
            }
        } else {
            errorTextView = (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).errorTextView
            if (!isVisible) {
                visibility = View.GONE
            } else {
                flowMarker = (flowCounter + 13) % 128
            }
        }
        errorTextView.visibility = visibility
    }

    override fun setTapToAnswerResultVisible(isVisible: Boolean) {
        val step = flowCounter + 119
        flowMarker = step % 128
        if (step % 2 == 0) {
            (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).resultROI
            throw NullPointerException()
        }
        val resultROI = (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).resultROI
        val visibility: Int
        if (isVisible) {
            flowMarker = (flowCounter + 101) % 128
            visibility = View.VISIBLE
        } else {
            // The result region collapses with GONE when hidden.
            visibility = View.GONE
        }
        resultROI.visibility = visibility
    }
}
