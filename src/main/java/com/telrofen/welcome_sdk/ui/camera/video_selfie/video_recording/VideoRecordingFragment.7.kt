package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.ScreenRecordingPermissionDeniedException
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.commons.utils.CameraPreviewUtils
import com.telrofen.welcome_sdk.data.local.VideoSelfieLocalQuestion
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.CameraPreview
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialog
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialogListener
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import java.util.ArrayList
import kotlin.math.sign

class VideoRecordingFragment : CameraFragment(), VoiceConsentDialogListener, VideoRecordingContract.View, PermissionsMandatoryContract.View {

    companion object {
        /**
         * Both counters are shared by every instance and are always reduced modulo 128, so they
         * stay in 0..127.
         */
        private var callCounter = 0
        private var stepCounter = 0

        private fun showOverlayImage(
            binding: OnboardSdkFragmentVideoRecordingBinding,
            fragment: VideoRecordingFragment,
            runnable: Runnable?
        ) {
            // Example: with stepCounter at 100, callCounter becomes (100 + 47) % 128 = 19.
            callCounter = (stepCounter + 47) % 128
            // The overlay is made visible before alignment so it is on screen even when no preview
            // exists yet.
            binding.overlayImage.visibility = View.VISIBLE
            val preview: CameraPreview? = fragment.mPreview
            // With no preview nothing is aligned and the runnable is not run.
            if (preview != null) {
                stepCounter = (callCounter + 101) % 128
                val overlayImage: ImageView = fragment.binding.overlayImage
                val presenter = fragment.presenter
                // The presenter is told the overlay is aligned only from this callback, after
                // alignToPreview has matched the image to the preview.
                CameraPreviewUtils.alignToPreview(overlayImage, preview) { presenter.onOverlayAligned() }
                if (runnable != null) {
                    runnable.run()
                    val step = stepCounter + 53
                    callCounter = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    return
                }
                stepCounter = (callCounter + 63) % 128
            }
        }

        private fun invokeWith(function: (Any?) -> Unit, value: Any?) {
            val step = callCounter + 35
            stepCounter = step % 128
            if (step % 2 == 0) {
                function(value)
                throw NullPointerException()
            }
            function(value)
            callCounter = (stepCounter + 15) % 128
        }

        private fun hideOverlay(view: OverlayWithHoleImageView, runnable: Runnable?, fragment: VideoRecordingFragment) {
            stepCounter = (callCounter + 11) % 128
            // INVISIBLE rather than GONE keeps the view's layout space, so the header and footer
            // do not shift.
            view.visibility = View.INVISIBLE
            // Clearing the hole means the next showing does not reuse the old cut-out.
            view.clearHole()
            if (runnable != null) {
                callCounter = (stepCounter + 71) % 128
                runnable.run()
            } else {
                stepCounter = (callCounter + 125) % 128
            }
            // The face position constraint is dropped whenever the overlay is hidden, even when no
            // runnable is given.
            fragment.positionConstraint = null
        }

        private fun runOverlayTask(fragment: VideoRecordingFragment, runnable: Runnable?) {
            dispatch(arrayOf<Any?>(fragment, runnable), -1742709463, 1742709476, System.currentTimeMillis().toInt())
        }

        // Shows the view unless it has been removed from the layout
        private fun setVisibleIfNotGone(view: View, visible: Boolean) {
            stepCounter = (callCounter + 41) % 128
            // A view set to GONE is left untouched on the path that returns here, so views removed
            // from the layout stay removed.
            if (view.visibility == View.GONE) {
                val step = callCounter + 57
                stepCounter = step % 128
                if (step % 2 != 0) {
                    return
                }
            }
            // Hiding uses INVISIBLE, not GONE, so the view keeps its place in the layout.
            view.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
        }

        private fun handleViewClick(fragment: VideoRecordingFragment, view: View) {
            dispatch(arrayOf<Any?>(fragment, view), -1627081936, 1627081944, System.currentTimeMillis().toInt())
        }
    }

    private var progressListener: VideoSelfieProgressListener? = null

    lateinit var presenter: VideoRecordingPresenter

    private var skipAudioPermission: Boolean = false

    private var positionConstraint: FacePositionConstraint? = null

    private var _binding: OnboardSdkFragmentVideoRecordingBinding? = null

    private var voiceConsentDialog: VoiceConsentDialog? = null

    private var isRecordingStarted: Boolean = false

    private var isRationaleShown: Boolean = false

    private var isResultSent: Boolean = false

    private var isFirstLaunch: Boolean = true

    private var isFeedbackEnabled: Boolean = true

    private var localQuestions = ArrayList<VideoSelfieLocalQuestion>()

    /**
     * Starts at 300; the shown code never changes it.
     */
    private var recognitionThreshold = 300

    /**
     * Factor between preview and layout sizes; 1.0 means they match until it is set.
     */
    private var previewToLayoutScale = 1.0f

    private val decodedString: String = run {
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val length = 32 - elapsedCpuTime.sign
        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val key = (1 - keyTimeout.sign).toChar()
        val offset = TextUtils.getTrimmedLength("")
        val out = arrayOfNulls<Any>(1)
        decode(length, key, offset, out)
        (out[0] as String).intern()
    }

    /**
     * Every recording starts from NOT_STARTED.
     */
    private var currentVideoSelfieScanState: VideoSelfieScanState = VideoSelfieScanState.NOT_STARTED

    /**
     * Kept as fields so the same Runnable instances can be both posted and removed later.
     */
    private val feedbackTimeoutTask = Runnable { onFeedbackTimeout() }

    private val recordingTimeoutTask = Runnable { onRecordingTimeout() }

    private val binding: OnboardSdkFragmentVideoRecordingBinding
        get() = dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding

    private fun setControlsEnabled(enabled: Boolean) {
        dispatch(arrayOf<Any?>(this, enabled), -662967166, 662967169, System.identityHashCode(this))
    }

    /**
     * Text and background are set together so the instruction text and its container always change
     * as a pair.
     */
    private fun showInstructions(textRes: Int, backgroundRes: Int) {
        val step = callCounter + 25
        stepCounter = step % 128
        if (step % 2 == 0) {
            val viewBinding = binding
            viewBinding.instructionsText.setText(resources.getString(textRes))
            viewBinding.instructionsContainer.setBackgroundResource(backgroundRes)
            val unused = 46 / 0
        } else {
            val viewBinding = binding
            viewBinding.instructionsText.setText(resources.getString(textRes))
            viewBinding.instructionsContainer.setBackgroundResource(backgroundRes)
        }
        stepCounter = (callCounter + 65) % 128
    }

    private fun handleExit(onConfirm: () -> Unit, onCancel: () -> Unit) {
        val step = stepCounter + 23
        callCounter = step % 128
        if (step % 2 != 0) {
            (activity as BaseActivity).handleExit(
                DialogInterface.OnClickListener { dialog, which -> onExitDialogClick(onConfirm, dialog, which) },
                DialogInterface.OnClickListener { dialog, which -> onExitDialogClick(onCancel, dialog, which) }
            )
            throw NullPointerException()
        }
        (activity as BaseActivity).handleExit(
            DialogInterface.OnClickListener { dialog, which -> onExitDialogClick(onConfirm, dialog, which) },
            DialogInterface.OnClickListener { dialog, which -> onExitDialogClick(onCancel, dialog, which) }
        )
        val next = stepCounter + 41
        callCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    // A denied screen recording permission is reported as is; otherwise the camera and audio permissions must be in place
    private fun checkPermissions(result: VideoSelfieResult) {
        run check@{
            // A denied screen recording permission skips the camera and audio checks and is passed
            // to finishWithResult unchanged.
            if (result.error !is ScreenRecordingPermissionDeniedException) {
                // Without camera permission the flow ends with ResultCode.ERROR and the question
                // results gathered so far, whatever the original result held.
                if (isCameraPermissionGranted()) {
                    // Camera and audio both granted means the original result is forwarded as is.
                    if (isAudioPermissionGranted()) {
                        return@check
                    }
                    val step = callCounter + 5
                    stepCounter = step % 128
                    if (step % 2 == 0) {
                        val skip = skipAudioPermission
                        val unused = 52 / 0
                        if (skip) {
                            return@check
                        }
                    } else if (skipAudioPermission) {
                        return@check
                    }
                }
                // This return keeps the ERROR result from being followed by a second
                // finishWithResult call with the original result.
                finishWithResult(VideoSelfieResult(ResultCode.ERROR, buildQuestionResults()))
                return
            }
        }
        finishWithResult(result)
        val step = stepCounter + 71
        callCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun applyViewState(binding: OnboardSdkFragmentVideoRecordingBinding, view: View) {
        stepCounter = (callCounter + 33) % 128
        // The recording views are made visible before the header and footer are updated.
        setRecordingViewsVisible(binding, true)
        dispatch(arrayOf<Any?>(view, this.binding.headerView), 1361626411, -1361626401, System.currentTimeMillis().toInt())
        dispatch(arrayOf<Any?>(view, this.binding.footerView), 1361626411, -1361626401, System.currentTimeMillis().toInt())
        val step = stepCounter + 91
        callCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }
}
