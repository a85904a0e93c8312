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
import androidx.fragment.app.h0_2
import androidx.lifecycle.lifecycleScope
import com.telrofen.welcome_sdk.analytics.sentry.c_2
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentTakeSelfieBinding
import com.bravirex.sdk_components.common.models.clean.MediaSource
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.core.utils.launchPhotoCamera
import com.bravirex.sdk_components.featue_common.ui.camera.PhotoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.camera.face_detection.CameraFaceDetector
import com.bravirex.sdk_components.featue_common.ui.camera.face_detection.FaceDetectionAnalyzer
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import common.CameraResultSuccess
import common.PermissionListener
import errorscreens.ErrorScreenFactory
import facestate.FaceDetectionState
import imaging.AppUtils
import injection.DependencyContainer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bravirex.sdk_components.analytics.Analytics
import app.uploadstate.UploadItemState
import by.kirich1409.viewbindingdelegate.viewBinding
import motion.ViewUtils

class SelfieCameraFragment : PhotoCameraFragment(
    R.layout.metamap_fragment_take_selfie,
), PermissionListener {

    private val binding by viewBinding(MetamapFragmentTakeSelfieBinding::bind)
    private val faceDetector: CameraFaceDetector get() = DependencyContainer.appComponent!!.faceDetector
    override val takePhotoResultLauncher = registerForActivityResult(h0_2(3), c_2(15, this))

    override val screenName = "selfieCamera"
    override var lensFacing: Int = CameraSelector.LENS_FACING_FRONT
    override var latestTmpUri: Uri? = null

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        // The powered-by view is always drawn in light mode, whatever mode is passed in.
        super.initPoweredByView(poweredBy, false)
    }

    /**
     * The front lens gives a mirrored preview, so it is flipped horizontally only for that lens.
     */
    override fun isReversedHorizontal(): Boolean {
        return lensFacing == CameraSelector.LENS_FACING_FRONT
    }

    override fun getPreviewView(): PreviewView = binding.pvPreviewView

    override fun onCameraReady() {
        navigation.navigateTo(
            BaseErrorFragment.destination(
                ViewUtils.createErrorScreenInputData(
                    title = getString(R.string.metamap_hardware_error_heading),
                    message = getString(R.string.metamap_hardware_error_desc),
                    actionText = getString(R.string.metamap_label_retry)
                )
            )
        )
    }

    override fun onImageSaved(file: File) {
        // A capture can finish after the view is destroyed; without a view, viewLifecycleOwner
        // would throw, so the result is dropped.
        if (view != null) {
            // Decoding, resizing and writing the image run off the main thread; only the view and
            // navigation steps switch back to Main.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // The context is read once and kept for the path, so a detach during the resize
                // ends the work without touching a null context.
                val ctx = context ?: return@launch
                val originalPath = file.absolutePath
                // The image is resized with 600 as the size bound before the saved copy is written
                // to a new path.
                val result = AppUtils.resizeImage(
                    600,
                    originalPath,
                )
                if (result is CameraResultSuccess) {
                    val newPath = AppUtils.createImagePath(ctx)
                    AppUtils.saveImage(result.image, originalPath, newPath)

                    withContext(Dispatchers.Main) {
                        // The capture button was disabled on click; it is re-enabled here so a
                        // return from the preview finds it usable.
                        binding.ivActionCapture.isEnabled = true
                        navigateToPreview(
                            newPath,
                            MediaSource.NATIVE_CAMERA
                        )
                    }
                } else {
                    // Any resize result other than CameraResultSuccess goes to a generic media
                    // error screen rather than the preview.
                    withContext(Dispatchers.Main) {
                        navigation.navigateTo(
                            BaseErrorFragment.destination(
                                ErrorScreenFactory.fromMediaError(
                                    cause = MediaVerificationError.OTHER,
                                    context = requireContext()
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    fun navigateToPreview(path: String, source: MediaSource) {
        // The upload is tracked with the media source value before navigation, so it is recorded
        // even if the preview is left.
        Analytics.track(AnalyticsEventFactory("selfie", UploadItemState(source.value, 0)))
        navigation.navigateTo(
            SelfiePreviewFragment.destination(path)
        )
    }

    override fun onImageCaptureException(e: ImageCaptureException) {
        if (view != null) {
            // The button update waits until the view lifecycle is at least started, so it never
            // touches a view that is not on screen.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                binding.ivActionCapture.isEnabled = true
            }
            // On a capture failure, the system camera app is launched as a fallback.
            launchPhotoCamera(this@SelfieCameraFragment)
        }
    }

    override fun onCameraError(e: Exception) {
        launchPhotoCamera(this@SelfieCameraFragment)
    }

    override fun onPermissionDenied(vararg permission: String) {
        onPermissionRationaleShown()
    }

    override fun onPermissionPermanentlyDenied(permission: String) {
        navigation.navigateTo(
            PermissionDenialInfoFragment.destination(permission),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivActionCapture.setOnClickListener {
            // Disabling before capture stops repeated taps from starting overlapping captures
            // until a result or error re-enables it.
            binding.ivActionCapture.isEnabled = false
            onCaptureImage()
        }
        binding.ivActionRotateCamera.setOnClickListener {
            switchCamera()
        }
    }

    override fun onDestroyView() {
        // The detector is reached through a shared container, so pausing it and dropping the
        // listener keep it from calling into this destroyed binding.
        faceDetector.paused = true
        faceDetector.faceListener = null
        super.onDestroyView()
    }

    override fun onUseCaseBindingSuccess(cameraSelector: CameraSelector) {
        // Each successful binding resets the detector: it is unpaused, listeners are told no face
        // is present, and the detection state starts over.
        faceDetector.paused = false
        faceDetector.faceListener?.invoke(false)
        faceDetector.detectionState = FaceDetectionState()
        val analysis = ImageAnalysis.Builder()
            .build()

        // Analysis runs on the main executor, so the face listener can change the button
        // visibility directly.
        analysis.setAnalyzer(
            ContextCompat.getMainExecutor(faceDetector.context),
            FaceDetectionAnalyzer(faceDetector),
        )

        // The analysis use case is tied to this fragment's lifecycle, so the camera provider
        // unbinds it when the fragment is destroyed.
        cameraProvider?.bindToLifecycle(this, cameraSelector, analysis)
        // The capture button is only shown while a face is detected
        faceDetector.faceListener = { visible ->
            binding.ivActionCapture.isInvisible = !visible
        }
    }

    companion object
}
