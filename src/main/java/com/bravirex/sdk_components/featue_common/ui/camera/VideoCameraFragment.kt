/*
 * A CameraX base fragment that asks for camera and microphone access, binds a preview and a video
 * capture for the chosen lens, records to a file under a time limit, and reports each step through
 * a state flow. onResume calls checkPermissionAndOpenCamera. That either requests the missing
 * permissions, whose result re-enters the same method, or gets the provider off the main thread
 * and resolves the lens. It then binds once to read the device's qualities and rebinds with the
 * preview and capture use cases. Recording events reach recordEventListener, finishCapture resets
 * the capture, and onPause unbinds and drops the provider.
 */
package com.bravirex.sdk_components.featue_common.ui.camera

import android.Manifest
import android.os.storage.StorageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import app.camera.CameraLoading
import app.camera.CameraNotAvailable
import app.camera.CameraPermissionHandler
import app.camera.CameraReady
import app.camera.RecordedEvent
import app.camera.RecordingStarted
import app.camera.RecordingTimeout
import app.resources.DrawableIds
import app.resources.StringResources
import cameralens.LensFacingResolver
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import errorscreen.createErrorScreenInputData
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import helpers.PermissionUtils

/**
 * Subclasses supply the layout, lens, time limit, preview view and permission-denied handling; the
 * state flow is the only output this class gives its views.
 */
internal abstract class VideoCameraFragment(@LayoutRes layoutId: Int) :
    BaseVerificationFragment(layoutId),
    CameraPermissionHandler {

    /**
     * Assigned only once the open coroutine has picked a quality, so startRecording before the
     * camera first opens throws, while finishCapture guards with isInitialized.
     */
    private lateinit var videoCapture: VideoCapture<Recorder>
    /**
     * The handle of the current recording; set by startRecording and cleared by stopRecording or
     * finishCapture.
     */
    private var recording: Recording? = null
    /**
     * The last event the recorder delivered; null before any recording, and a Finalize value means
     * the previous recording is complete, which both startRecording and stopRecording test.
     */
    private var recordingState: VideoRecordEvent? = null
    private var pendingSetup: Deferred<*>? = null
    private var timerJob: Job? = null
    /**
     * Set by the open coroutine and cleared in onPause, so it is null whenever the camera is not
     * meant to be open.
     */
    private var cameraProvider: ProcessCameraProvider? = null

    /**
     * Lazy because requireContext needs an attached fragment; the main executor makes every
     * recording event arrive on the main thread.
     */
    private val mainThreadExecutor by lazy {
        ContextCompat.getMainExecutor(requireContext())
    }

    /**
     * Holds one of CameraLoading, CameraReady, CameraNotAvailable, RecordingStarted,
     * RecordingTimeout or a RecordedEvent, so it is typed Any; it starts at loading until a camera
     * open finishes.
     */
    internal val _state: MutableStateFlow<Any> = MutableStateFlow(CameraLoading)
    val state: StateFlow<Any> = _state

    /**
     * When true, RECORD_AUDIO is requested with the camera permission and each recording is
     * prepared with audio enabled.
     */
    open val isAudioRecordingEnabled: Boolean
        get() = false

    abstract val lensFacing: Int

    /**
     * Time after a recording starts before the state turns to RecordingTimeout; the timer only
     * signals and does not stop the recording itself.
     */
    abstract val maxDurationMillis: Long

    abstract val previewView: PreviewView

    /** Preferred quality strategy (default LOW_TO_HIGH) */
    open val videoQualityPreference: VideoQualityPreference
        get() = qualityPreference

    /** Whether [rotateCamera] may switch to the other lens. */
    open val isSwitchCameraAllowed: Boolean
        get() = true

    /** The lens the camera opens with; starts at [lensFacing] and follows [rotateCamera]. */
    val cameraFacingFlow: MutableStateFlow<Int> by lazy { MutableStateFlow(lensFacing) }

    /**
     * Fallback used when none of supportedQualities is reported by the device: LOWEST for
     * LOW_TO_HIGH and HIGHEST for HIGH_TO_LOW, which the aspect ratio mapping below also accepts.
     */
    private fun getDefaultCameraQuality(): Quality =
        if (videoQualityPreference == VideoQualityPreference.LOW_TO_HIGH) Quality.LOWEST else Quality.HIGHEST

    // Qualities in the order in which they are tried
    private fun getSupportedCameraResolutionList(): List<Quality> =
        if (videoQualityPreference != VideoQualityPreference.LOW_TO_HIGH) supportedQualities.reversed() else supportedQualities

    fun setCameraReadyState() {
        _state.value = CameraReady
    }

    /**
     * Rebuilds the whole camera each call, so rotateCamera, onResume and the permission result all
     * reuse it; missing permissions are requested instead, and the camera opens on the call that
     * follows a full grant.
     */
    override fun checkPermissionAndOpenCamera() {
        val context = requireContext()
        val permissions = mutableListOf<String>()

        if (!PermissionUtils.hasCameraPermission(context)) {
            permissions.add(Manifest.permission.CAMERA)
        }
        if (isAudioRecordingEnabled && !PermissionUtils.hasMicrophonePermission(
                context
            )
        ) {
            permissions.add(Manifest.permission.RECORD_AUDIO)
        }

        if (permissions.isEmpty()) {
            // Bind the preview and video capture use cases
            viewLifecycleOwner.lifecycleScope.launch {
                // getInstance returns a future whose get blocks, so it runs on the IO dispatcher
                // before the coroutine resumes on the main thread.
                cameraProvider =
                    withContext(Dispatchers.IO) { ProcessCameraProvider.getInstance(requireContext()).get() }

                // The lens comes from the resolver given the wanted lens in cameraFacingFlow, and
                // the resolved value, not the wanted one, builds the selector.
                val lensFacing = cameraProvider?.let { LensFacingResolver.findAvailableLensFacing(it, cameraFacingFlow.value) }
                // A null provider or an unresolved lens of -1 leaves the state at
                // CameraNotAvailable.
                if (lensFacing == null || lensFacing == -1) {
                    cameraProvider?.unbindAll()
                    _state.value = CameraNotAvailable
                    return@launch
                }

                val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

                var defaultCameraQuality = getDefaultCameraQuality()
                try {
                    // Ensure unbinding before querying supported qualities
                    cameraProvider?.unbindAll()

                    val provider = cameraProvider ?: throw IllegalStateException("Camera provider must not be null")
                    // This first binding has no use cases and serves only to read cameraInfo; the
                    // camera is unbound again before the real binding.
                    val camera = provider.bindToLifecycle(requireActivity(), cameraSelector)

                    // Check if device supports one of the preferred qualities
                    val deviceQualities = QualitySelector.getSupportedQualities(camera.cameraInfo)
                    // Takes the first listed quality the device reports; for example with HD and
                    // FHD reported, LOW_TO_HIGH walks SD, HD and keeps HD, while HIGH_TO_LOW walks
                    // UHD, FHD and keeps FHD.
                    for (q in getSupportedCameraResolutionList()) {
                        if (deviceQualities.contains(q)) {
                            defaultCameraQuality = q
                            break
                        }
                    }
                } catch (e: Exception) {
                    _state.value = CameraNotAvailable
                    return@launch
                }

                val qualitySelector = QualitySelector.from(defaultCameraQuality)

                // High qualities get a 16:9 preview and SD or LOWEST get 4:3, keyed on the quality
                // passed to the recorder.
                val preview = Preview.Builder()
                    .setTargetAspectRatio(
                        when (defaultCameraQuality) {
                            in arrayOf(Quality.UHD, Quality.FHD, Quality.HD, Quality.HIGHEST) -> AspectRatio.RATIO_16_9
                            // Only UHD, FHD, HD, SD, LOWEST and HIGHEST reach here, because the
                            // chosen quality comes from supportedQualities or the default.
                            Quality.SD, Quality.LOWEST -> AspectRatio.RATIO_4_3
                            else -> throw UnsupportedOperationException()
                        }
                    )
                    .build()
                preview.setSurfaceProvider(previewView.surfaceProvider)

                val recorder = Recorder.Builder()
                    .setQualitySelector(qualitySelector)
                    .build()
                // From here startRecording can use videoCapture even if the binding below fails.
                videoCapture = VideoCapture.withOutput(recorder)

                try {
                    // Unbind all use cases before rebinding
                    cameraProvider?.unbindAll()

                    val provider = cameraProvider ?: throw IllegalStateException("Camera provider must not be null")
                    // This binding follows the parent fragment's lifecycle, unlike the query
                    // binding on the activity; requireParentFragment throwing without a parent
                    // falls into the catch and reports CameraNotAvailable.
                    provider.bindToLifecycle(requireParentFragment(), cameraSelector, videoCapture, preview)
                    _state.value = CameraReady
                } catch (e: Exception) {
                    _state.value = CameraNotAvailable
                }
            }
        } else {
            // The launcher callback below checks the result and either reopens or reports the
            // denied permissions.
            permissionLauncher.launch(permissions.toTypedArray())
        }
    }

    enum class VideoQualityPreference { LOW_TO_HIGH, HIGH_TO_LOW }

    /**
     * Ordered from lowest to highest; HIGH_TO_LOW tries them reversed.
     */
    private val supportedQualities = listOf(
        Quality.SD, Quality.HD,
        Quality.FHD, Quality.UHD
    )
    private val qualityPreference: VideoQualityPreference = VideoQualityPreference.LOW_TO_HIGH

    /**
     * Each resume reopens the camera from a loading state, since onPause unbound it; any pending
     * setup is awaited first so the two do not overlap.
     */
    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            pendingSetup?.await()
            pendingSetup = null
            _state.value = CameraLoading
            checkPermissionAndOpenCamera()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the provider also makes a late coroutine from a previous open see null and bail
        // out or throw into the not-available path.
        cameraProvider?.unbindAll()
        cameraProvider = null
        // A not-available state has been shown by now; the camera is tried again on resume, so a
        // view made on return starts from loading instead of the old failure.
        if (_state.value == CameraNotAvailable) _state.value = CameraLoading
    }

    // === Permission Handling ====================================================
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val deniedPermissions = result.filterValues { granted -> !granted }.keys
        // With every requested permission granted, the recheck in checkPermissionAndOpenCamera
        // finds none missing and opens the camera.
        if (deniedPermissions.isEmpty()) {
            checkPermissionAndOpenCamera()
        } else {
            // Passes only the refused permission names, for example RECORD_AUDIO alone when the
            // camera was granted.
            onPermissionDenied(*deniedPermissions.toTypedArray())
        }
    }

    open fun onPermissionRationaleShown() {
        checkPermissionAndOpenCamera()
    }

    abstract fun onPermissionDenied(vararg deniedPermissions: String)
    abstract fun onPermissionPermanentlyDenied(deniedPermissions: String)

    /**
     * Runs action only when the volume holding the cache directory has at least minSpaceBytes
     * allocatable, or the system manages to allocate that amount; otherwise it shows the
     * out-of-space error screen.
     */
    fun handleFullDiskSpaceOrElse(
        minSpaceBytes: Long = 150L * 1024 * 1024, // 150 MB
        action: () -> Unit,
    ) {
        // Tied to the view lifecycle, so the check and action are dropped if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            val hasEnoughSpace = withContext(Dispatchers.Default) {
                val context = requireContext()
                val storageManager = ContextCompat.getSystemService(
                    context.applicationContext,
                    StorageManager::class.java
                )!!
                val storageUuid = storageManager.getUuidForPath(context.cacheDir)
                val allocatableBytes = storageManager.getAllocatableBytes(storageUuid)

                // For example 100 MB allocatable is under the 150 MB default, so allocateBytes is
                // asked for 150 MB, which the platform may meet by clearing cached data and
                // otherwise reports with an IOException.
                if (allocatableBytes < minSpaceBytes) {
                    try {
                        storageManager.allocateBytes(storageUuid, minSpaceBytes)
                        true // allocation succeeded
                    } catch (e: IOException) {
                        false // allocation failed
                    }
                } else {
                    true // enough space
                }
            }

            if (hasEnoughSpace) {
                action()
            } else {
                // The error screen offers a retry label; what retry does is up to that screen.
                navigation.navigateTo(
                    BaseErrorFragment.newInstance(
                        createErrorScreenInputData(
                            DrawableIds.metamap_ic_disk_space,
                            getString(StringResources.metamap_label_out_of_space_error_title),
                            getString(StringResources.metamap_label_out_of_space_error_description),
                            getString(StringResources.metamap_label_retry)
                        )
                    )
                )
            }
        }
    }

    // === Recording ===============================================================
    fun startRecording(fileName: String) {
        // Only start when nothing is recording or the last recording has finalized
        if (recordingState == null || recordingState is VideoRecordEvent.Finalize) {
            // The file is the data directory path plus the given name with an .mp4 suffix.
            val videoFile = File(AppFileManager.getDataDir(requireContext()).path + "/$fileName.mp4")
            val outputOptions = FileOutputOptions.Builder(videoFile).build()

            // Stops any earlier handle before the new recording replaces it.
            recording?.stop()

            // Each event of this recording is passed to recordEventListener on the main thread.
            recording = videoCapture.output
                .prepareRecording(requireActivity(), outputOptions)
                .apply {
                    if (isAudioRecordingEnabled) {
                        withAudioEnabled()
                    }
                }
                .start(mainThreadExecutor, recordEventListener)

            // Signal the end of the allowed recording time
            timerJob = viewLifecycleOwner.lifecycleScope.launch {
                // When the delay ends the state becomes RecordingTimeout; the job is cancelled in
                // finishCapture.
                delay(maxDurationMillis)
                _state.value = RecordingTimeout
            }
            // Set right after start returns, before the recorder's first event has arrived.
            _state.value = RecordingStarted
        }
    }

    /**
     * Stores every event so start and stop can gate on it; a Finalize, whether it succeeded or
     * failed, is published wrapped in RecordedEvent.
     */
    val recordEventListener: Consumer<VideoRecordEvent> = Consumer { event: VideoRecordEvent ->
        recordingState = event
        if (event is VideoRecordEvent.Finalize) _state.value = RecordedEvent(event)
    }

    open fun stopRecording() {
        // Until the new recording's first event arrives, recordingState still holds the last
        // Finalize, so a stop in that window does nothing.
        if (recording != null && recordingState != null && recordingState !is VideoRecordEvent.Finalize) {
            recording!!.stop()
            // The Finalize event, and so RecordedEvent, arrives later through the listener.
            recording = null
        }
    }

    /**
     * Ends the capture after a finalized recording or a missing camera: the timer stops and, once
     * the camera has been bound, the screen goes back to its ready state.
     */
    fun finishCapture() {
        timerJob?.cancel()
        timerJob = null
        recording = null
        // If the camera never bound, the state is left as it was, such as CameraNotAvailable.
        if (::videoCapture.isInitialized) _state.value = CameraReady
    }

    /** Opens the camera again with the other lens, where switching is allowed. */
    fun rotateCamera(lensFacing: Int) {
        if (!isSwitchCameraAllowed) return
        // The open coroutine reads this value when resolving the lens.
        cameraFacingFlow.value = lensFacing
        // Unbinds first so the old lens is released before the camera reopens with the new one.
        cameraProvider?.unbindAll()
        _state.value = CameraLoading
        checkPermissionAndOpenCamera()
    }

    fun getCameraProvider(): ProcessCameraProvider? {
        return cameraProvider
    }

    /**
     * The provider given here is the one the next unbind in onPause or rotateCamera acts on, until
     * an open replaces it.
     */
    fun setCameraProvider(cameraProvider: ProcessCameraProvider?) {
        this.cameraProvider = cameraProvider
    }

    companion object
}
