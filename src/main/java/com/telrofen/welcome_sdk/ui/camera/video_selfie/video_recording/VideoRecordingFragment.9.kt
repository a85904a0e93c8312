package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialogListener
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import kotlin.NotImplementedError
import util.StringConcat

class VideoRecordingFragment : CameraFragment(), VoiceConsentDialogListener,
    VideoRecordingContract.View, PermissionsMandatoryContract.View {

    private var progressListener: VideoSelfieProgressListener? = null
    lateinit var videoPresenter: VideoRecordingPresenter

    internal var positionConstraint: FacePositionConstraint? = null

    private var viewBinding: OnboardSdkFragmentVideoRecordingBinding? = null

    private var spoofThresholdSet = false
    private var closeButtonShown = false
    private var commonEnabled = true
    private var spoofEnabled = true
    private var apiEnabled = true

    private var builderPending = false
    private var valuesEnabled = true
    private var pendingValue = false
    private var introScreenText = ""

    interface VideoSelfieProgressListener {

        fun onStartVsProgressStep(videoSelfieScanState: VideoSelfieScanState)

        fun onFinishVsProgressStep(videoSelfieScanState: VideoSelfieScanState)

    }

    private var recognitionThreshold = 300

    override fun continueWithVoiceConsentAnswerProcess() {
        onVoiceConsentAnswered()
        dispatch(arrayOf<Any?>(this), 1370618474, -1370618474, System.identityHashCode(this))
    }

    override fun checkCameraPermissions() {
        // Permission checks go ahead at once while a builder is pending or a recognition threshold
        // exists. Otherwise the spoof threshold is applied first, and this method does not call
        // super on that path.
        if (builderPending) {
            super.checkCameraPermissions()
        } else if (hasRecognitionThreshold()) {
            super.checkCameraPermissions()
        } else {
            applySpoofThreshold()
        }
    }

    override fun done() {
        // Capture-only mode finishes with SUCCESS straight away and skips the dispatched
        // follow-up.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            finishWithResult(VideoSelfieResult(ResultCode.SUCCESS))
        } else {
            dispatch(arrayOf<Any?>(this), -1808600540, 1808600549, System.currentTimeMillis().toInt())
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()

        // In capture-only mode, leaving with back still reports SUCCESS rather than
        // USER_CANCELLED.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            sendResult(VideoSelfieResult(ResultCode.SUCCESS))
        } else {
            sendResult(VideoSelfieResult(ResultCode.USER_CANCELLED))
        }

        // Returning true marks the back press as handled by this fragment.
        return true
    }

    override fun onBtnOpenSettingsClicked() {
        super.onBtnOpenSettingsClicked()

        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this))
                as OnboardSdkFragmentVideoRecordingBinding).permissionsGroup.setVisibility(8)

        (activity as? PermissionsMandatoryContract.View)?.onBtnOpenSettingsClicked()
    }

    override fun getCameraType(): CameraPreviewType {
        return CameraPreviewType.FULLSCREEN
    }

    /**
     * Not supported by this screen; always throws.
     */
    override fun getDefaultCameraId(): Int {
        val reasonOut = arrayOfNulls<Any>(1)
        decryptString(
            8 - Color.alpha(0),
            View.MeasureSpec.getSize(0).toChar(),
            android.os.Process.getGidForName("") + 32,
            reasonOut
        )
        val reason = (reasonOut[0] as String).intern()
        val builder = StringBuilder()
        val length = PointF.length(0.0f, 0.0f)
        val prefixOut = arrayOfNulls<Any>(1)
        decryptString(
            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 33,
            (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
            39 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            prefixOut
        )
        // This always throws NotImplementedError, so callers must not rely on a default camera id
        // from this screen. The message is the decoded prefix followed by the decoded reason. The
        // builder is still empty at this point.
        throw NotImplementedError(StringConcat.concat(prefixOut[0] as String, reason, builder))
    }

    override fun getVideoRecordingFileName(): String {
        val nameOut = arrayOfNulls<Any>(1)
        decryptString(
            TextUtils.getOffsetAfter("", 0) + 23,
            (31639 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
            (ViewConfiguration.getPressedStateDuration() shr 16) + 536,
            nameOut
        )
        // Interning makes every call return the same String instance for equal content.
        return (nameOut[0] as String).intern()
    }

    // Shows the permission group with an underlined link and wires both click targets.
    internal fun showPermissionsMandatoryUi() {
        val binding = dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this))
                as OnboardSdkFragmentVideoRecordingBinding
        // 0 is View.VISIBLE. Elsewhere in this file, 8 is View.GONE and 4 is View.INVISIBLE.
        binding.permissionsGroup.setVisibility(0)
        val view = binding.underlinedLink
        // The underline flag is ORed in, so other paint flags already set on the link are kept.
        view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The second argument tells the shared listener class which target was clicked: 0 for the
        // action button, 1 for the link.
        binding.actionButton.setOnClickListener(VideoRecordingClickListener(this, 0))
        binding.underlinedLink.setOnClickListener(VideoRecordingClickListener(this, 1))
    }

    val presenter: VideoRecordingPresenter
        get() = videoPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Progress callbacks go only to a host that implements the listener. With any other host,
        // start and finish steps are silently dropped.
        if (context is VideoSelfieProgressListener) {
            progressListener = context
        }
    }

    override fun onCameraPermissionGranted() {
        super.onCameraPermissionGranted()
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this))
                as OnboardSdkFragmentVideoRecordingBinding).permissionsGroup.setVisibility(8)
        presenter.prepareVideoSelfieSteps()
        finishVideoSelfieProgressStep(VideoSelfieScanState.CAMERA_PERMISSION)
    }

    override fun onCameraSourceCreated() {
        super.onCameraSourceCreated()
        // The preview uses the same vertical bias as the guide view, so the camera image lines up
        // with the on-screen guide. If there is no preview, nothing is adjusted.
        mPreview?.setVerticalBias(
            ((dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this))
                    as OnboardSdkFragmentVideoRecordingBinding).previewGuide.layoutParams
                    as ConstraintLayout.LayoutParams).verticalBias
        )
        setMaxBrightness()
    }

    private fun setMaxBrightness() {
        activity?.window?.let {
            it.attributes = it.attributes.apply {
                // 1f is full screen brightness for this window. The attributes must be reassigned
                // for the change to take effect.
                this.screenBrightness = 1f
            }
        }
    }

    override fun getPositionConstraint(): FacePositionConstraint? {
        return positionConstraint
    }

    override fun hidePassportOverlay() {
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this))
                as OnboardSdkFragmentVideoRecordingBinding).passportOverlay.setVisibility(4)
    }

    override fun hideCircleCameraOutline() {
        // The outline is hidden on the UI thread because callers may be on another thread. If the
        // fragment is detached, nothing runs.
        activity?.runOnUiThread(VideoRecordingTask(this, 6))
    }

    override fun hideProcessingUI() {
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this))
                as OnboardSdkFragmentVideoRecordingBinding).processingView.setVisibility(4)
        // The processing view is made invisible first. The shared helper then switches off the
        // rest of the processing UI on the same binding.
        setProcessingUiVisible(
            dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this))
                    as OnboardSdkFragmentVideoRecordingBinding,
            false
        )
    }

    override fun finishVideoSelfieProgressStep(videoSelfieScanState: VideoSelfieScanState) {
        progressListener?.onFinishVsProgressStep(videoSelfieScanState)
    }

    override fun hideCameraReconfigurationUi() {
        val binding = dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this))
                as OnboardSdkFragmentVideoRecordingBinding
        // INVISIBLE keeps each view's layout space, so the surrounding layout does not shift.
        binding.reconfigurationBackground.setVisibility(4)
        binding.reconfigurationIcon.setVisibility(4)
        binding.reconfigurationTitle.setVisibility(4)
        binding.reconfigurationMessage.setVisibility(4)
    }

}
