/*
 * Base fragment for still photo capture with CameraX, where subclasses supply the preview view,
 * lens, mirroring flag and the callbacks for readiness, errors, saved images and permission
 * results. On view creation it starts a single capture thread, listens for display changes and
 * posts CameraRunnable with code 0 to the preview. Opening the camera checks camera permission,
 * waits for the camera provider on the main thread, then binds preview and capture to the fragment
 * lifecycle. Destroying the view shuts the thread down, removes the listener and drops all
 * bindings.
 */
package com.bravirex.sdk_components.featue_common.ui.camera

import android.Manifest
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import app.camera.CameraPermissionHandler
import app.camera.CameraRunnable
import helpers.PermissionUtils
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal abstract class PhotoCameraFragment(layoutId: Int) : BaseVerificationFragment(layoutId),
    CameraPermissionHandler {
    /**
     * Set when the provider future completes and cleared in onDestroyView; setupCamera throws if
     * it is still null.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Null until setupCamera runs, and while null takePhoto does nothing.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Must be created in onViewCreated before takePhoto uses it; a new one is made for each view.
     */
    private lateinit var cameraExecutor: ExecutorService
    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }
    /**
     * Stays -1 until setupCamera stores the lens that the subclass returns.
     */
    private var lensFacing: Int = -1

    private companion object {
        private val TAG = "PhotoCameraFragment"
    }

    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = Unit
        override fun onDisplayRemoved(displayId: Int) = Unit
        // Posted to the preview so the rotation is read on the main thread, and later captures
        // follow the new display orientation.
        override fun onDisplayChanged(displayId: Int) {
            getPreviewView().post {
                val rotation = getPreviewView().display.rotation
                imageCapture?.targetRotation = rotation
            }
        }
    }

    /**
     * Without camera permission this only launches the request, and CameraPermissionResultHandler
     * receives the answer.
     */
    override fun checkPermissionAndOpenCamera() {
        if (PermissionUtils.hasCameraPermission(requireContext())) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
            // The listener runs on the main executor, so setup and onCameraReady both run on the
            // main thread once the provider is available.
            cameraProviderFuture.addListener({
                cameraProvider = cameraProviderFuture.get()
                setupCamera()
                onCameraReady()
            }, ContextCompat.getMainExecutor(requireContext()))
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * A null provider throws before the try, but any exception while building use cases or binding
     * goes to onCameraError instead of propagating.
     */
    private fun setupCamera() {
        val provider =
            cameraProvider ?: throw IllegalStateException("Camera initialization failed.")
        try {
            val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(getPreviewView().surfaceProvider)
                }

            val capture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY).build().apply {
                    targetRotation = getPreviewView().display.rotation
                }
            imageCapture = capture

            // Clearing earlier bindings lets a repeated call bind again without leftover use
            // cases.
            provider.unbindAll()
            // Bound to the fragment lifecycle, while state is observed on the view lifecycle, with
            // the lens the subclass chose.
            lensFacing = getLensFacing()
            val camera = provider.bindToLifecycle(
                this,
                CameraSelector.Builder().requireLensFacing(lensFacing).build(),
                preview,
                capture
            )
            camera.cameraInfo.cameraState.observe(viewLifecycleOwner) {
                onCameraStateChanged(it)
            }
        } catch (e: Exception) {
            onCameraError(e)
        }
    }

    open fun onCameraStateChanged(state: CameraState) {}

    abstract fun onCameraReady()

    abstract fun onCameraError(e: Exception)

    abstract fun getLensFacing(): Int

    abstract fun setLensFacing(lensFacing: Int)

    /**
     * Saves a JPEG named by the current time to millisecond precision in the app output directory,
     * with the result handled by ImageSavedCallback on the capture thread. It then posts
     * CameraRunnable with code 1 to the view after 100 ms.
     */
    open fun takePhoto() {
        imageCapture?.let { capture ->
            val documentDir = AppFileManager.getOutputDirectory(requireContext())
            val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
            val name = dateFormat.format(System.currentTimeMillis()) + ".jpg"
            val output = File("$documentDir/$name")
            // The metadata carries the subclass's horizontal-reversal flag into the saved image.
            val metadata = ImageCapture.Metadata().apply {
                isReversedHorizontal = this@PhotoCameraFragment.isReversedHorizontal()
            }
            val options = ImageCapture.OutputFileOptions.Builder(output).setMetadata(metadata)
                .build()
            capture.takePicture(
                options,
                cameraExecutor,
                ImageSavedCallback(this, output)
            )
            view?.postDelayed(CameraRunnable(this, 1), 100)
        }
    }

    abstract fun onImageSaved(file: File)

    abstract fun onCaptureError(e: ImageCaptureException)

    abstract fun isReversedHorizontal(): Boolean

    abstract fun getPreviewView(): PreviewView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraExecutor = Executors.newSingleThreadExecutor()
        displayManager.registerDisplayListener(displayListener, null)
        // Posting runs CameraRunnable code 0 on the main thread after onViewCreated returns, not
        // during it.
        getPreviewView().post(CameraRunnable(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraExecutor.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
        // The provider is unbound when the view goes, even though bindings follow the fragment
        // lifecycle. Nulling it makes setupCamera throw until the provider future delivers again.
        cameraProvider?.unbindAll()
        cameraProvider = null
    }

    /**
     * Registered during construction, since registerForActivityResult must be called before the
     * fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), CameraPermissionResultHandler(this)
    )

    abstract fun onPermissionPermanentlyDenied(deniedPermission: String)

    abstract fun onPermissionDenied(vararg deniedPermissions: String)

    /**
     * Reruns the whole open flow, so if permission is still missing the request is launched again.
     */
    open fun onPermissionRationaleShown() {
        checkPermissionAndOpenCamera()
    }
}
