/*
 * Runs a selfie camera screen. CameraX starts on the front lens, and an image analysis use case
 * sends frames to the session's face detector, whose callback shows or hides the capture button. A
 * capture disables that button and calls takePhoto. A saved photo goes to onImageSaved, which
 * resizes it on a background coroutine, stores it at a new path and then, on the main thread,
 * re-enables the button and opens either the selfie preview or an error screen. Capture and camera
 * errors fall back to launchPhotoCamera. onDestroyView pauses the detector and drops its callback
 * so that it stops touching this view's binding.
 */
package com.bravirex.sdk_components.feature.selfie

import app.analytics.AnalyticsEventFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentTakeSelfieBinding
import com.bravirex.sdk_components.common.models.clean.MediaSource
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.core.utils.launchPhotoCamera
import com.bravirex.sdk_components.featue_common.ui.camera.PhotoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.camera.face_detection.CameraFaceDetector
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import cameraresult.CameraResultSuccess
import picker.AttachedCameraFragment
import errors.ErrorScreenFactory
import imaging.AppUtils
import app.metamap.registry.MetamapRegistry
import app.resources.ViewIds
import com.bravirex.sdk_components.core.utils.AppFileManager
import navigation.DynamicInputFragment2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bravirex.sdk_components.analytics.Analytics
import app.uploadstate.UploadItemState
import by.kirich1409.viewbindingdelegate.viewBinding
import errordata.createErrorScreenInputData

internal class SelfieCameraFragment : PhotoCameraFragment(
    R.layout.metamap_fragment_take_selfie,
), AttachedCameraFragment {

    private val binding by viewBinding(MetamapFragmentTakeSelfieBinding::bind)
    /**
     * The getter reads the session again on each access, and the !! throws a NullPointerException
     * if no session is set at that moment.
     */
    private val faceDetector: CameraFaceDetector get() = MetamapRegistry.session!!.cameraFaceDetector
    // The system camera app writes the photo to latestTmpUri, the file temp.jpg in the data folder
    override val takePhotoResultLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved) onImageSaved(File(AppFileManager.getDataDir(requireContext()), "temp.jpg"))
    }

    override val screenName = "selfieCamera"
    /**
     * Defaults to the front lens; the rotate button switches between front and back.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_FRONT
    override var latestTmpUri: Uri? = null

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        // Ignores isDarkMode and always passes false, so the powered-by view never gets the dark
        // variant.
        super.initPoweredByView(poweredBy, false)
    }

    /**
     * Only a front-lens preview is mirrored, which matches how a selfie looks to the user.
     */
    override fun isReversedHorizontal(): Boolean {
        return lensFacing == CameraSelector.LENS_FACING_FRONT
    }

    override fun getPreviewView(): PreviewView = binding.pvPreviewView

    override fun getLensFacing(): Int = lensFacing

    override fun setLensFacing(lensFacing: Int) {
        this.lensFacing = lensFacing
    }

    /**
     * The preview and capture are bound; face detection is added to the same camera.
     */
    override fun onCameraReady() {
        // Builds the selector from the current lensFacing, so a rotation made before this call is
        // respected.
        onUseCaseBindingSuccess(CameraSelector.Builder().requireLensFacing(lensFacing).build())
    }

    private fun onCamerasNotFound() {
        navigation.navigateTo(
            BaseErrorFragment.newInstance(
                createErrorScreenInputData(
                    heading = getString(R.string.metamap_hardware_error_heading),
                    subheading = getString(R.string.metamap_hardware_error_desc),
                    confirmBtnText = getString(R.string.metamap_label_retry)
                )
            )
        )
    }

    override fun onImageSaved(file: File) {
        // viewLifecycleOwner throws when there is no view, so a result that arrives after the view
        // is destroyed is dropped here.
        if (view != null) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // The fragment can detach while the coroutine waits, so a null context ends the
                // work without saving.
                val ctx = context ?: return@launch
                val originalPath = file.absolutePath
                // Resizing runs on Dispatchers.IO with the value 600 and the original file path.
                val result = AppUtils.resizeImage(
                    600,
                    originalPath,
                )
                // Any result other than CameraResultSuccess ends on the OTHER media verification
                // error screen.
                if (result is CameraResultSuccess) {
                    val newPath = AppUtils.createImagePath(ctx)
                    AppUtils.saveImage(result.data, originalPath, newPath)

                    // View and navigation calls must run on the main thread. Both branches
                    // re-enable the button so that a retry is possible after returning.
                    withContext(Dispatchers.Main) {
                        binding.ivActionCapture.isEnabled = true
                        navigateToPreview(
                            newPath,
                            MediaSource.NATIVE_CAMERA
                        )
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        binding.ivActionCapture.isEnabled = true
                        navigation.navigateTo(
                            BaseErrorFragment.newInstance(
                                ErrorScreenFactory.forMediaVerificationError(
                                    MediaVerificationError.OTHER,
                                    requireContext()
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    internal fun navigateToPreview(path: String, source: MediaSource) {
        // Records the media source value with 0 before leaving the screen.
        Analytics.track(AnalyticsEventFactory("selfie", UploadItemState(source.value, 0)))
        navigation.navigateTo(
            SelfiePreviewFragment.destination(path)
        )
    }

    override fun onCaptureError(e: ImageCaptureException) {
        if (view != null) {
            // launchWhenStarted delays re-enabling the button until the view lifecycle is at least
            // STARTED.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                binding.ivActionCapture.isEnabled = true
            }
            // The system camera is launched at once, without waiting for the re-enable above.
            launchPhotoCamera()
        }
    }

    override fun onCameraError(e: Exception) {
        launchPhotoCamera()
    }

    override fun onPermissionDenied(vararg permission: String) {
        // Any non-permanent denial only shows the rationale; a permanent denial goes to the info
        // screen below.
        onPermissionRationaleShown()
    }

    override fun onPermissionPermanentlyDenied(permission: String) {
        navigation.navigateTo(
            PermissionDenialInfoFragment.newInstance(permission),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivActionCapture.setOnClickListener {
            // Disabling the button before takePhoto blocks double taps. onImageSaved or
            // onCaptureError enables it again.
            binding.ivActionCapture.isEnabled = false
            takePhoto()
        }
        binding.ivActionRotateCamera.setOnClickListener {
            // For example, FRONT becomes BACK, and the permission check and camera opening run
            // again with the new lens.
            setLensFacing(if (lensFacing == CameraSelector.LENS_FACING_FRONT) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT)
            checkPermissionAndOpenCamera()
        }
    }

    override fun onDestroyView() {
        // This is done before super so that the detector cannot call into the binding after the
        // view is gone.
        faceDetector.paused = true
        faceDetector.faceDetectionBody = null
        super.onDestroyView()
    }

    private fun onUseCaseBindingSuccess(cameraSelector: CameraSelector) {
        faceDetector.paused = false
        // Any callback that is still registered is told false, which hides the capture button
        // until the new callback below reports a face.
        faceDetector.faceDetectionBody?.invoke(false)
        val analysis = ImageAnalysis.Builder()
            .build()

        // The analyzer runs on the main executor, so detector callbacks can touch views directly.
        analysis.setAnalyzer(
            ContextCompat.getMainExecutor(requireContext()),
            faceDetector.createImageAnalysis(),
        )

        // get() blocks until the provider is ready. Only the analysis use case is bound, to this
        // fragment's lifecycle and with the chosen lens.
        ProcessCameraProvider.getInstance(requireContext()).get().bindToLifecycle(this, cameraSelector, analysis)
        // The capture button is only shown while a face is detected
        faceDetector.faceDetectionBody = { visible ->
            binding.ivActionCapture.isInvisible = !visible
        }
    }

    companion object
}
