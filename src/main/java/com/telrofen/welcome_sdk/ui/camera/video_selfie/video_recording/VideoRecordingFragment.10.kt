package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.ScreenRecordingPermissionDeniedException
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.commons.utils.ScreenRecordingUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialogListener
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import java.util.concurrent.TimeUnit
import app.resources.ColorRes
import app.resources.StringResources

class VideoRecordingFragment : CameraFragment(), VoiceConsentDialogListener, VideoRecordingContract.View,
    PermissionsMandatoryContract.View {

    private var progressListener: VideoSelfieProgressListener? = null
    lateinit var presenter: VideoRecordingPresenter
    private var cameraPermissionsChecked = false
    private var binding: OnboardSdkFragmentVideoRecordingBinding? = null
    private var recognitionActive = false
    private var closeButtonShown = false
    private var overlayVisible = true
    private var overlayDismissed = true
    private var startupPending = true
    private var recognitionThreshold = 300
    internal var previewScale = 1F
    private val subscriptions = Qb.a_2(0)
    private val viewSubscriptions = Qb.a_2(0)
    private var scanState: VideoSelfieScanState? = null

    override fun onCompletedConcatAudioVideo(videoSelfieResult: VideoSelfieResult) {
        listener.onFinishConcatAudioVideo(videoSelfieResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardSdkFragmentVideoRecordingBinding.inflate(inflater, container)

        setupViews()

        binding!!.screenRecordingSubtitle.text =
            StringUtils.getSpannableStringWithHighlightedSection(
                getString(StringResources.onboard_sdk_video_selfie_allow_screen_recording_subtitle),
                getString(StringResources.onboard_sdk_video_selfie_allow_screen_recording_subtitle_highlight), context, ColorRes.onboard_sdk_white
            )

        // The fullscreen overlay is restored only when neither the close button is shown nor the
        // overlay was dismissed.
        if (!closeButtonShown && !overlayDismissed) {
            setBackgroundFullscreenOverlayVisible(true)
        }

        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        binding = null
        // Both subscription holders are disposed with the view, so a pending error timer never
        // calls back into a destroyed binding.
        subscriptions.d()
        viewSubscriptions.d()

        super.onDestroyView()
    }

    override fun onDetectionResult(detectionResult: FaceProcessingUtils.FaceProcessingState) {
        // Face detection results are not handled while recording
    }

    override fun onError(error: Throwable) {
        if (error.isNoConnectivityException) {
            return
        }

        // A connectivity failure returns above without reporting; any other error is reported once
        // a one-second timer fires on the observed scheduler, and a failing timer reports its own
        // error instead.
        subscriptions.a(
            Ob.m.timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(Pb.b_2.a())
                .subscribe(
                    {
                        checkPermissions(VideoSelfieResult(ResultCode.ERROR, error))
                    },
                    { e ->
                        checkPermissions(VideoSelfieResult(ResultCode.ERROR, e))
                    }
                )
        )
    }

    override fun onPause() {
        releaseCamera()
        super.onPause()
    }

    override fun onPreviewLayoutChanged(
        layoutWidth: Int,
        layoutHeight: Int,
        normalizedPreviewWidth: Int,
        normalizedPreviewHeight: Int
    ) {
        super.onPreviewLayoutChanged(layoutWidth, layoutHeight, normalizedPreviewWidth, normalizedPreviewHeight)
        // Ratio of normalized preview width to laid-out width, e.g. a 1080-wide normalized preview
        // in a 720-wide layout gives 1.5; a zero layout width yields infinity.
        previewScale = (normalizedPreviewWidth.toFloat() / layoutWidth)
    }

    override fun onReadyToCreateCamera() {
        // Once the presenter has started, only the camera source is rebuilt; otherwise the
        // presenter starts, except after the scan state reached FINISHED, so a finished session is
        // not restarted.
        if (presenter.isStarted) {
            mCameraPresenter.createCameraSourceAndFaceProcessor(mActiveCameraId)
        } else if (scanState != VideoSelfieScanState.FINISHED) {
            presenter.start()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Before the camera permission check has run, the base handling applies only when the
        // recognition threshold is met, and the close button is shown otherwise; after it has run,
        // the check is simply repeated.
        if (!cameraPermissionsChecked) {
            if (isRecognitionThresholdMet()) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            } else {
                showCloseButton()
            }
        } else {
            super.checkCameraPermissions()
        }
    }

    override fun onResume() {
        super.onResume()
        // The dialog is shown here and the flag cleared afterwards, so a request deferred while
        // the fragment was not resumed is shown exactly once.
        if (pendingShowPermissionsMandatoryDialog) {
            showCameraPermissionsMandatory()
            pendingShowPermissionsMandatoryDialog = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Set after the base call so later code can tell that state has already been saved.
        mSaveInstanceStateCalled = true
    }

    override fun onStart() {
        super.onStart()

        // Without screen recording allowed, the prompt is shown and the permission check waits
        // three seconds on the main thread, leaving the prompt visible first.
        if (!ScreenRecordingUtils.isScreenRecordingAllowed()) {
            binding!!.screenRecordingPrompt.visibility = View.VISIBLE

            Handler(Looper.getMainLooper()).postDelayed({
                checkCameraPermissions()
            }, 3000L)
        } else {
            checkCameraPermissions()
        }
    }

    override fun onVideoRecordingPermissionDenied() {
        // The first callback reports a denial as an error through onError; the second shows the
        // close button unless the recognition threshold is met, in which case permissions are
        // checked again.
        handleScreenRecordingPermissionDenied(
            {
                onError(ScreenRecordingPermissionDeniedException())
            },
            {
                if (!isRecognitionThresholdMet()) {
                    showCloseButton()
                } else {
                    checkCameraPermissions()
                }
            }
        )
    }

}
