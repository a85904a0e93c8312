/*
 * Runs a voice liveness recording screen on top of VideoCameraFragment by collecting its camera
 * state flow and changing the UI for each state. Loading and ready states show the digits prompt,
 * and the start button works only when ready. RecordingStarted swaps in an animated record button
 * that stops the recording. A finalized recording goes either to the upload screen with its file
 * path or to an error screen. Recording includes audio and is capped at twenty seconds, and
 * finishCapture follows every finalize result and the no-camera error.
 */
package com.bravirex.sdk_components.feature.voice_liveness

import com.bravirex.sdk_components.analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVoiceLivenessBinding
import com.bravirex.sdk_components.featue_common.ui.camera.VideoCameraFragment
import app.camera.CameraLoading
import app.camera.CameraNotAvailable
import app.camera.CameraReady
import app.camera.RecordedEvent
import app.camera.RecordingStarted
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import app.dynamicinput.AnalyticsEventType
import errorscreen.createErrorScreenInputData
import app.uploadstate.UploadItemState as CameraTypeData
import events.AnalyticsEvent
import clicks.onClick
import app.metamap.registry.MetamapRegistry
import listeners.ActionClickListener
import navigation.DynamicInputFragment2
import app.analytics.AnalyticsEventFactory as StepEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.time.Duration.Companion.seconds

internal class VoiceLivenessFragment : VideoCameraFragment(R.layout.metamap_fragment_voice_liveness) {

    /**
     * Binds against requireView, so reading it outside the period when the fragment has a view
     * throws.
     */
    private val binding by viewBinding { fragment: Fragment ->
        MetamapFragmentVoiceLivenessBinding.bind(fragment.requireView())
    }

    override val previewView: PreviewView
        get() = binding.pvPreviewView

    /**
     * The dark mode flag is ignored; false is always passed on.
     */
    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        super.initPoweredByView(poweredBy, false)
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override val screenName = "voicelivenessCamera"
    override val isAudioRecordingEnabled = true
    /**
     * 20 seconds gives 20000 milliseconds.
     */
    override val maxDurationMillis = 20.seconds.inWholeMilliseconds
    override val lensFacing = 0

    /**
     * Runs on RecordingStarted: the start image is hidden and the record button becomes the only
     * control, and its click logs the finish event and stops recording.
     */
    internal fun changeActionBehaviour() {
        binding.ivActionPrimary.visibility = View.INVISIBLE
        binding.recordButton.visibility = View.VISIBLE
        binding.recordButton.startAnimation()
        val recordButton = binding.recordButton
        recordButton.setOnClickListener(ActionClickListener(recordButton) {
            Analytics.track(AnalyticsEvent(AnalyticsEventType(16), screenName, "finishRecordingButton"))
            stopVoiceLiveness()
        })
    }

    /**
     * With isEnabled false the click listener is cleared, so taps while the camera is still
     * loading do nothing.
     */
    private fun resetActionButton(isEnabled: Boolean) {
        binding.ivActionPrimary.visibility = View.VISIBLE
        binding.recordButton.visibility = View.GONE
        if (isEnabled) {
            binding.ivActionPrimary.onClick {
                Analytics.track(AnalyticsEvent(AnalyticsEventType(16), screenName, "startRecordingButton"))
                // Starting the recording and logging its step event both run inside
                // handleFullDiskSpaceOrElse.
                handleFullDiskSpaceOrElse {
                    startRecording("voice_liveness")
                    Analytics.track(StepEvent("voice+liveness", AnalyticsEventType(0.toShort())))
                }
            }
        } else {
            binding.ivActionPrimary.setOnClickListener(null)
        }
    }

    internal fun setValues(isEnabled: Boolean) {
        resetActionButton(isEnabled)
        // Hyphens get spaces around them, so "1-2-3" is shown as "1 - 2 - 3". The repository!!
        // throws if the registry has no repository.
        binding.tvDigits.text = MetamapRegistry.repository!!.biometricRuntimeRepo.livenessNumbers?.replace("-", " - ")
        var title = requireContext().getString(R.string.metamap_LivenessVoiceCapture_sayDigits)
        // Every {..} placeholder is replaced by its content; two-letter country codes become flag emoji
        while (title.contains("{", true)) {
            // Takes the text between the first '{' and the next '}', and regex.replaceFirst then
            // swaps that first match for it. The loop ends once no '{' is left. For example,
            // "{name}" becomes "name", and "{12}" becomes "12" because its characters are not
            // letters.
            var replacement = title.substringAfter("{").substringBefore('}')
            val regex = Regex("\\{(.*?)\\}")
            if (replacement.length == 2) {
                val countryCode = replacement.uppercase()
                // Offset from 'A' to the regional indicator symbol letter A
                val firstLetter = Character.codePointAt(countryCode, 0) + 127397
                val secondLetter = Character.codePointAt(countryCode, 1) + 127397
                // Only two letters become a flag; "{mx}" is uppercased to "MX" and becomes the two
                // regional indicator symbols.
                if (Character.isLetter(countryCode[0]) && Character.isLetter(countryCode[1])) {
                    replacement = String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
                }
            }
            title = regex.replaceFirst(title, replacement)
        }
        binding.tvTitle.text = title
    }

    /**
     * A finished recording and one cut off at the size limit are both uploaded. An inactive source
     * is ignored, and any other error opens a hardware error screen with an empty message.
     */
    internal fun onVideoTaken(event: VideoRecordEvent.Finalize) {
        when (event.error) {
            VideoRecordEvent.Finalize.ERROR_NONE,
            VideoRecordEvent.Finalize.ERROR_FILE_SIZE_LIMIT_REACHED -> {
                Analytics.track(StepEvent("voice+liveness", CameraTypeData("nativeCamera", 0)))
                // toFile requires a file scheme URI and throws for any other scheme.
                val videoPath = event.outputResults.outputUri.toFile().absolutePath
                val arguments = Bundle()
                arguments.putString("ARG_VIDEO_PATH", videoPath)
                arguments.putBoolean("ARG_FRONT_LENS", true)
                arguments.putInt("ARG_VIDEO_FRAME_TIME", 0)
                arguments.putString("ARG_BIOMETRY_TYPE", "VOICE_LIVENESS")
                navigation.navigateTo(DynamicInputFragment2(R.id.toVideoUpload, arguments))
                // Puts the start button back after navigating away.
                binding.ivActionPrimary.visibility = View.VISIBLE
                binding.recordButton.visibility = View.GONE
            }
            VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE -> Unit
            else -> navigation.navigateTo(
                BaseErrorFragment.newInstance(
                    createErrorScreenInputData(
                        title = getString(R.string.metamap_hardware_error_heading),
                        message = "",
                        actionText = getString(R.string.metamap_label_retry)
                    )
                )
            )
        }
        // Runs in every branch, the ignored inactive source case included.
        finishCapture()
    }

    internal fun onCamerasNotFound() {
        navigation.navigateTo(
            BaseErrorFragment.newInstance(
                createErrorScreenInputData(
                    title = getString(R.string.metamap_hardware_error_heading),
                    message = getString(R.string.metamap_hardware_error_desc),
                    actionText = getString(R.string.metamap_label_retry)
                )
            )
        )
        finishCapture()
    }

    /**
     * Only resets the buttons and stops recording; the Finalize result is handled when a
     * RecordedEvent state reaches the collector in onViewCreated.
     */
    internal fun stopVoiceLiveness() {
        binding.ivActionPrimary.visibility = View.VISIBLE
        binding.recordButton.stopAnimation()
        binding.recordButton.visibility = View.GONE
        stopRecording()
    }

    /**
     * Any denial shows the rationale instead of an error screen.
     */
    override fun onPermissionDenied(vararg permission: String) {
        onPermissionRationaleShown()
    }

    override fun onPermissionPermanentlyDenied(permission: String) {
        navigation.navigateTo(PermissionDenialInfoFragment.newInstance(permission))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenStarted suspends the collection while the view lifecycle is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            state.collect { cameraState ->
                when (cameraState) {
                    // CameraLoading maps to a disabled start button, and CameraReady maps to an
                    // enabled one.
                    CameraLoading, CameraReady -> setValues(cameraState == CameraReady)
                    RecordingStarted -> changeActionBehaviour()
                    is RecordedEvent -> onVideoTaken(cameraState.event)
                    CameraNotAvailable -> onCamerasNotFound()
                    else -> Unit
                }
            }
        }
    }

    companion object
}
