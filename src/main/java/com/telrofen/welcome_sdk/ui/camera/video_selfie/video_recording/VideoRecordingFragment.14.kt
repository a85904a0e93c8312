package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.view.View
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialogListener
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract

class VideoRecordingFragment : CameraFragment(), VoiceConsentDialogListener,
    VideoRecordingContract.View, PermissionsMandatoryContract.View {

    private var progressListener: VideoSelfieProgressListener? = null
    lateinit var presenter: VideoRecordingPresenter
    internal lateinit var facePositionConstraint: FacePositionConstraint
    private lateinit var binding: OnboardSdkFragmentVideoRecordingBinding
    private var firstRun = true
    private var firstStep = true

    // Last state for which the no-network message was shown
    private var currentScanState: VideoSelfieScanState? = null

    override fun showFeedbackBottom(feedbackStringRes: Int) {
        // Auto-sizing is set up before the text is assigned so the new string is fitted to the
        // view.
        TextViewUtils.autoSizeText(binding.feedbackText)
        binding.feedbackText.setText(feedbackStringRes)
        binding.feedbackText.visibility = View.VISIBLE
    }

    override fun showFeedbackId(feedback: ValidationFeedback, cameraFacing: Int) {
        // Feedback may arrive off the main thread, so it is posted to the UI thread; with no
        // activity attached nothing is shown.
        activity?.runOnUiThread(ResultDispatcher(this, feedback, cameraFacing))
    }

    override fun showNoNetworkMessage(videoSelfieScanState: VideoSelfieScanState) {
        // Repeated calls for the same state are ignored, so the message is posted at most once per
        // state change; a different state resets it.
        if (currentScanState != videoSelfieScanState) {
            currentScanState = videoSelfieScanState
            // requireActivity() throws if the fragment is detached, unlike showFeedbackId, which
            // uses activity?. and silently drops the update.
            requireActivity().runOnUiThread(VideoRecordingTask(this, 4))
        }
    }


    override fun showPassportOverlay() {
        binding.passportOverlay.visibility = View.VISIBLE
    }

    override fun showProcessingUI() {
        binding.processingView.visibility = View.VISIBLE
        applyProcessingVisibility(binding, true)
    }

    override fun showQuestion(question: String, isLastQuestion: Boolean) = binding.run {
        // The question icon is shown and the plain question text hidden; the question itself goes
        // to the centre feedback.
        runOnCapture(Callbacks.QuestionAction(4, this@VideoRecordingFragment, isLastQuestion))
        showFeedbackCenter(question)
        setViewVisible(questionIcon, true)
        setViewVisible(questionText, false)
    }


    override fun showTextToSpeechInstructions() {
        // Processing UI is hidden before recording becomes active so the two are not visible
        // together.
        hideProcessingUI()
        setRecordingActive(true)
    }

    override fun startVideoSelfieProgressStep(videoSelfieScanState: VideoSelfieScanState) {
        // Capture stays disabled while the state is CameraFacing and is enabled for every other
        // state.
        setCaptureEnabled(videoSelfieScanState != VideoSelfieScanState.CameraFacing)
        progressListener?.onStartVsProgressStep(videoSelfieScanState)
    }

    override fun updateRecordingTimer(newTime: String) {


    }

    companion object

    interface VideoSelfieProgressListener {
        fun onFinishVsProgressStep(videoSelfieScanState: VideoSelfieScanState)

        fun onStartVsProgressStep(videoSelfieScanState: VideoSelfieScanState)
    }
}
