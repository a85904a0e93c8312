/*
 * Drives a video-KYC recording screen on top of a shared camera fragment. It shows consent text
 * taken from its arguments and watches the inherited camera state flow, switching between an idle
 * layout and a recording layout. Tapping the primary action checks free disk space before
 * recording starts. The stop button unlocks after the minimum duration, and a ring fills over the
 * maximum duration. A finalized clip opens the preview with its file path, other errors open an
 * error screen, and capture is finished either way.
 */
package com.bravirex.sdk_components.feature.videokyc.fragment

import app.analytics.AnalyticsEventFactory
import android.animation.ValueAnimator
import android.os.Bundle
import androidx.core.os.bundleOf
import app.resources.ViewIds
import navigation.DynamicInputFragment2
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.net.toFile
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVideokycCameraBinding
import com.bravirex.sdk_components.common.models.clean.videokyc.VideoKycFlowData
import com.bravirex.sdk_components.featue_common.ui.camera.VideoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import events.AnalyticsEvent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.DynamicInputFragment2 as DynamicInputFragment
import app.camera.CameraLoading
import app.camera.CameraNotAvailable
import app.camera.CameraReady
import app.camera.RecordedEvent
import app.camera.RecordingStarted
import app.uploadstate.UploadItemState as SelfieSubTypeEnumLegacy
import app.dynamicinput.AnalyticsEventType as AnalyticsSubtype
import com.bravirex.sdk_components.analytics.Analytics
import errorscreen.createErrorScreenInputData
import by.kirich1409.viewbindingdelegate.viewBinding
import clicks.onClick

internal class VideoKYCCameraFragment : VideoCameraFragment(R.layout.metamap_fragment_videokyc_camera) {

    override val screenName: String = "videoKYCCamera"

    private val binding: MetamapFragmentVideokycCameraBinding
            by viewBinding(MetamapFragmentVideokycCameraBinding::bind)

    override val videoQualityPreference: VideoQualityPreference = VideoQualityPreference.HIGH_TO_LOW

    private val consentString: VideoKycFlowData by lazy {
        // A missing argument falls back to a default object instead of throwing, though
        // requireArguments itself still throws if the fragment has no bundle at all.
        requireArguments().getParcelable<VideoKycFlowData>(KEY_ARG_VKYC_CAMERA_FRAGMENT)
            ?: VideoKycFlowData("")
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        // The dark-mode flag passed in is ignored and false is always forwarded.
        super.initPoweredByView(poweredBy, false)
    }

    override fun onPermissionDenied(vararg permission: String) {
        // Any ordinary denial is handled as if the rationale had been shown; only a permanent
        // denial navigates to the denial info screen.
        onPermissionRationaleShown()
    }

    override fun onPermissionPermanentlyDenied(permission: String) {
        navigation.navigateTo(PermissionDenialInfoFragment.newInstance(permission))
    }


    override val isAudioRecordingEnabled: Boolean
        get() = true

    override val previewView: PreviewView
        get() = binding.previewView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is bound to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            state.collect { cameraState ->
                when (cameraState) {
                    CameraNotAvailable -> onCamerasNotFound()
                    // Both loading and ready restore the idle layout, which also re-binds the
                    // start button's click handler.
                    CameraLoading, CameraReady -> resetViews()
                    RecordingStarted -> startRecording()
                    is RecordedEvent -> onVideoTaken(cameraState.event)
                    else -> Unit
                }
            }
        }

//        update consent text
        binding.tvConsentText.text = consentString.consentText
//        Tap the button to start recording
        binding.tvTitle.text = resources.getString(
            R.string.metamap_label_tap_start_recording,
            getString(R.string.metamap_selfieVideoSteps_mobileStart_button)
        )

//        Cancel logic
        binding.ivCancel.onClick {
            // Cancel is the only way off this screen from the user's side, because system back is
            // swallowed below.
            navigation.navigateTo(ExitFragment.destination())
        }

//        Back press is intercepted on this screen
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // An enabled callback that does nothing consumes every back press while the view
                // lifecycle is active.
                override fun handleOnBackPressed() = Unit
            }
        )
    }

    //    handle the finished recording
    internal fun onVideoTaken(event: VideoRecordEvent.Finalize) {
        // Decides the next screen from the recorder's finalize error code, and finishCapture runs
        // after whichever branch is taken.
        when (event.error) {
            // success case
            VideoRecordEvent.Finalize.ERROR_NONE,
            VideoRecordEvent.Finalize.ERROR_FILE_SIZE_LIMIT_REACHED,
            VideoRecordEvent.Finalize.ERROR_DURATION_LIMIT_REACHED -> {
                Analytics.track(
                    AnalyticsEventFactory(
                        "liveness",
                        SelfieSubTypeEnumLegacy("nativeCamera", 0)
                    )
                )
                // toFile only accepts a file-scheme URI and throws for any other scheme.
                val videoFile = event.outputResults.outputUri.toFile().absolutePath
                val transition = R.id.toVideoKYCPreview
                val args = Bundle().apply {
                    putString("ARG_VIDEO_PATH", videoFile)
                    putBoolean("ARG_FRONT_LENS", true)
                }
                navigation.navigateTo(DynamicInputFragment(transition, args))
            }

            // An inactive source navigates nowhere, but capture is still finished below.
            VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE -> {}

            else -> {
                // Navigation to the error screen is posted on the main dispatcher within the
                // view's lifecycle scope.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    val errorData = createErrorScreenInputData(
                        title = getString(R.string.metamap_hardware_error_heading),
                        message = "",
                        actionText = getString(R.string.metamap_label_try_again)
                    )
                    navigation.navigateTo(BaseErrorFragment.newInstance(errorData))
                }
            }
        }
        // Reached for every error code, after any navigation has been requested.
        finishCapture()

    }

    /**
     * Unlike the recording-error path, this screen includes the hardware error description as its
     * message.
     */
    internal fun onCamerasNotFound() {
        val subHeadingTitle = getString(R.string.metamap_hardware_error_heading)
        val subHeadingMessage = getString(R.string.metamap_hardware_error_desc)
        val cta = getString(R.string.metamap_label_try_again)
        val data =
            createErrorScreenInputData(title = subHeadingTitle, message = subHeadingMessage, actionText = cta)
        navigation.navigateTo(BaseErrorFragment.newInstance(data))
    }


    //  reset views to default state
    internal fun resetViews() {
        binding.progressWithTime.root.visibility = View.GONE
        binding.tvConsentText.visibility = View.GONE
        binding.tvTitle.visibility = View.VISIBLE
        binding.overlay.visibility = View.VISIBLE
        binding.progressWithTime.circularProgressbar.cancelAnimation()
        binding.ivActionPrimary.visibility = View.VISIBLE
        binding.ivActionPrimary.onClick {
            Analytics.track(
                AnalyticsEvent(
                    AnalyticsSubtype(16),
                    screenName,
                    "startRecordingButton"
                )
            )
            // 250 MB
            handleFullDiskSpaceOrElse(262144000L) {
                // Starts the actual recording only when the space check passes; the no-argument
                // startRecording below only updates the UI.
                startRecording("video_kyc")
                Analytics.track(
                    AnalyticsEventFactory("liveness", AnalyticsSubtype(0.toShort()))
                )
            }
        }
    }

    /**
     * Switches to the recording layout, starts the progress ring and arms the stop button.
     */
    internal fun startRecording() {
        binding.progressWithTime.root.visibility = View.VISIBLE
        binding.tvConsentText.visibility = View.VISIBLE
        binding.tvTitle.visibility = View.GONE
        binding.overlay.visibility = View.GONE
        binding.ivActionPrimary.visibility = View.GONE

        with(binding.progressWithTime.circularProgressbar) {
            cancelAnimation()
            // The ring fills linearly over 45 s. For example, at an animated value of 0.5, the
            // value times 100 is truncated to 50, and 50 * 360 / 100 gives 180 degrees, so the
            // ring moves in 3.6-degree steps.
            animator = ValueAnimator.ofFloat(0f, 1f)
            animator?.apply {
                duration =
                    TimeUnit.SECONDS.toMillis(VIDEO_MAX_DURATION_IN_SEC.toLong())
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    progress = (animation.animatedValue as Float * 100).toInt() * 360f / 100
                }
                start()
            }
        }
        binding.progressWithTime.iBStop.apply {
            // Kept disabled so a recording cannot be stopped before the minimum length.
            isEnabled = false
            onClick {
                Analytics.track(
                    AnalyticsEvent(
                        AnalyticsSubtype(16),
                        screenName,
                        "stopRecordingButton"
                    )
                )
                stopRecording()
            }
            // Re-enables stop after 15 s (15000 ms). The delay is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(TimeUnit.SECONDS.toMillis(VIDEO_MIN_DURATION_IN_SEC.toLong()))
                isEnabled = true
            }
        }
    }

    override fun stopRecording() {
        // The ring is stopped before the superclass stops the recorder, so the progress display
        // does not keep running.
        binding.progressWithTime.circularProgressbar.cancelAnimation()
        super.stopRecording()
    }

    override val lensFacing: Int
        get() = 0

    /**
     * 45 s becomes 45000 ms, the same span as the ring animation, so the ring is full when the
     * duration limit finalizes the recording.
     */
    override val maxDurationMillis: Long
        get() = TimeUnit.SECONDS.toMillis(VIDEO_MAX_DURATION_IN_SEC.toLong())


    companion object {
        const val KEY_ARG_VKYC_CAMERA_FRAGMENT = "videoKYCCameraFragmentArgKeyForConsent"
        const val VIDEO_MAX_DURATION_IN_SEC = 45
        const val VIDEO_MIN_DURATION_IN_SEC = 15

        // Packs the consent data under the same key that consentString reads back when the screen
        // opens.
        fun destination(consent: VideoKycFlowData): DynamicInputFragment2 =
            DynamicInputFragment2(ViewIds.toVideoKYCCamera, bundleOf(KEY_ARG_VKYC_CAMERA_FRAGMENT to consent))
    }
}
