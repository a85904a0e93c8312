/*
 * Runs a front-camera video liveness capture that records for at most 20 seconds and hands the
 * finished file to a preview screen. A looping hint video plays while the user is idle, and the
 * shared camera state flow drives every switch between the idle layout, the recording layout and
 * error navigation. Camera states from the base class go through viewStateCollector, which routes
 * them to resetViews, startLiveness, stopLiveness or onVideoTaken. The primary button is active
 * only once the camera is ready. Each finished recording ends with finishCapture, whatever its
 * outcome.
 */
package com.bravirex.sdk_components.feature.liveness

import com.bravirex.sdk_components.analytics.Analytics
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.net.toFile
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.camera.CameraLoading
import app.camera.CameraNotAvailable
import app.camera.CameraReady
import app.camera.RecordedEvent
import app.camera.RecordingStarted
import app.camera.RecordingTimeout
import clicks.onClick
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentLivenessBinding
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.featue_common.ui.camera.VideoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import errordata.createErrorScreenInputData
import app.dynamicinput.AnalyticsEventType as AnalyticsEventData
import app.uploadstate.UploadItemState as AnalyticsStep
import app.analytics.AnalyticsEventFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import events.AnalyticsEvent
import by.kirich1409.viewbindingdelegate.viewBinding

internal class VideoLivenessFragment :
    VideoCameraFragment(R.layout.metamap_fragment_liveness) {

    companion object

    internal val binding by viewBinding(MetamapFragmentLivenessBinding::bind)

    override val isSwitchCameraAllowed: Boolean
        get() = false

    override val screenName: String
        get() = "livenessCamera"

    override val lensFacing: Int
        get() = CameraSelector.LENS_FACING_FRONT

    override val previewView: PreviewView
        get() = binding.pvPreviewView

    override val maxDurationMillis: Long
        get() = 20000L

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    /**
     * Always passes false for isDarkMode, so the powered-by view gets the light styling whatever
     * the caller requests.
     */
    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) =
        super.initPoweredByView(poweredBy, false)

    /**
     * Treats any ordinary denial as a cue to show the permission rationale; only a permanent
     * denial leaves for the info screen.
     */
    override fun onPermissionDenied(vararg permission: String) =
        onPermissionRationaleShown()

    override fun onPermissionPermanentlyDenied(permission: String) =
        navigation.navigateTo(
            PermissionDenialInfoFragment.newInstance(
                permission
            )
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds an android.resource URI from this package name and the raw resource id, so the
        // hint clip plays from the app bundle without being copied to storage.
        val videoPath = Uri.parse(
            "android.resource://${requireContext().packageName}/${R.raw.ic_liveness}"
        )
        binding.rvvLivenessHint.startPlayback(videoPath)

        // Collecting in the view lifecycle scope cancels the collector when the view is destroyed,
        // so no state update touches a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            state.collect(::viewStateCollector)
        }

        // If any verification step is an e-sign step, the e-sign notice replaces the nose-circles
        // instruction. Otherwise only the instruction shows.
        val eSignExists = verificationFlow.verificationSteps.any { it is ESignVerificationStep }

        binding.tvEsign.isVisible = eSignExists
        binding.tvMakeTwoCirclesWithNoseTxt.isVisible = !eSignExists

        binding.ivRotateCameraCTA.setOnClickListener(::onRotateCameraCTAClicked)
    }


    internal fun onCamerasNotFound() {
        navigation.navigateTo(
            BaseErrorFragment.newInstance(
                createErrorScreenInputData(
                    heading = getString(R.string.metamap_hardware_error_heading),
                    subheading = getString(R.string.metamap_hardware_error_desc),
                    confirmBtnText = getString(R.string.metamap_label_retry),
                )
            )
        )
    }

    /**
     * Reports either a preview screen or an error screen from a finalize event. It always calls
     * finishCapture afterwards, including when nothing was recorded.
     */
    internal fun onVideoTaken(event: VideoRecordEvent.Finalize) {
        // A recording cut at the file size limit is still usable; an inactive source yields nothing
        val hasStartEventValue = when (event.error) {
            VideoRecordEvent.Finalize.ERROR_NONE,
            VideoRecordEvent.Finalize.ERROR_FILE_SIZE_LIMIT_REACHED -> true
            VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE -> false
            else -> {
                // Launched on the main dispatcher within the view lifecycle, so the error
                // navigation runs on the UI thread after this method returns.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    navigation.navigateTo(
                        BaseErrorFragment.newInstance(
                            createErrorScreenInputData(
                                heading = getString(R.string.metamap_hardware_error_heading),
                                confirmBtnText = getString(R.string.metamap_label_retry),
                            )
                        )
                    )
                }
                false
            }
        }

        // Only a usable recording reaches this branch. It logs an analytics event, then opens the
        // preview with the absolute path of the output file.
        if (hasStartEventValue) {
            Analytics.track(
                AnalyticsEventFactory(
                    entries = "liveness",
                    sessionLock = AnalyticsStep("nativeCamera", 0)
                )
            )
            navigation.navigateTo(
                VideoLivenessPreviewFragment.newInstance(
                    videoPath = event.outputResults.outputUri.toFile().absolutePath,
                    isFrontLens = lensFacing == CameraSelector.LENS_FACING_FRONT
                )
            )
        }

        finishCapture()
    }

    private fun onRotateCameraCTAClicked(view: View) {
        // Picks the opposite of the current facing. Any value other than front, including back,
        // switches to front.
        if (cameraFacingFlow.value == CameraSelector.LENS_FACING_FRONT) {
            rotateCamera(CameraSelector.LENS_FACING_BACK)
        } else {
            rotateCamera(CameraSelector.LENS_FACING_FRONT)
        }
    }

    /**
     * Receives the state as Any, so states it does not recognise fall through to the else branch
     * and are ignored.
     */
    private fun viewStateCollector(state: Any) {
        when (state) {
            // CameraLoading calls resetViews(false) and CameraReady calls resetViews(true). The
            // idle layout therefore shows while loading, but the primary button is enabled only
            // when the camera is ready.
            CameraLoading, CameraReady -> resetViews(state == CameraReady)
            RecordingStarted -> startLiveness()
            RecordingTimeout -> stopLiveness()
            CameraNotAvailable -> onCamerasNotFound()
            is RecordedEvent -> onVideoTaken(state.event)
            else -> Unit
        }
    }

    /**
     * Restores the idle layout: the primary button and hint video become visible, and the record
     * button is hidden and reset. hasStorageError decides whether the primary button is enabled
     * and gets a click handler.
     */
    internal fun resetViews(hasStorageError: Boolean) {
        binding.ivActionPrimary.isVisible = true
        binding.rvvLivenessHint.isVisible = true
        binding.recordButton.isVisible = false
        binding.recordButton.resetState()

        binding.tvMakeTwoCirclesWithNoseTxt.setText(R.string.metamap_position_your_face_video)

        binding.ivActionPrimary.isEnabled = hasStorageError
        if (hasStorageError) {
            binding.ivActionPrimary.onClick {
                Analytics.track(
                    AnalyticsEvent(
                        eventType = AnalyticsEventData(16),
                        screenName = screenName,
                        buttonName = "startRecordingButton",
                    )
                )
                // Recording starts only through handleFullDiskSpaceOrElse, so the start analytics
                // event is sent only when that block actually runs.
                handleFullDiskSpaceOrElse {
                    startRecording("video_liveness")
                    Analytics.track(
                        AnalyticsEventFactory(
                            entries = "liveness",
                            sessionLock = AnalyticsEventData(0.toShort())
                        )
                    )
                }
            }
        } else {
            // Clearing the listener means a disabled button keeps no stale handler from an earlier
            // ready state.
            binding.ivActionPrimary.setOnClickListener(null)
        }
    }

    /**
     * Switches to the recording layout. The primary button is made invisible but keeps its space,
     * and the record button shows its progress animation.
     */
    internal fun startLiveness() {
        binding.ivActionPrimary.isInvisible = true
        binding.recordButton.isVisible = true
        binding.rvvLivenessHint.isVisible = false
        binding.tvMakeTwoCirclesWithNoseTxt.setText(R.string.metamap_slowly_make_two_circles_with_your_nose)
        binding.recordButton.startProgressAnimation()
        // A tap on the record button stops the recording early, going through the same path as a
        // timeout.
        binding.recordButton.setOnRecordClickListener {
            Analytics.track(
                AnalyticsEvent(
                    eventType = AnalyticsEventData(16),
                    screenName = screenName,
                    buttonName = "stopRecordingButton",
                )
            )
            stopLiveness()
        }
    }

    /**
     * Returns to the idle layout and stops recording. The primary button stays disabled until a
     * later resetViews(true) enables it again, which stops a second recording from starting before
     * the current one is finalized.
     */
    internal fun stopLiveness() {
        binding.ivActionPrimary.isVisible = true
        binding.ivActionPrimary.isEnabled = false
        binding.recordButton.isVisible = false
        binding.rvvLivenessHint.isVisible = true
        binding.tvMakeTwoCirclesWithNoseTxt.setText(R.string.metamap_position_your_face_video)
        binding.recordButton.resetState()
        stopRecording()
    }
}
