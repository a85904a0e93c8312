package com.telrofen.welcome_sdk.ui.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.results.VideoSelfieResult

/**
 * Base of the camera screens hosted in a fragment: asks for the camera permission, owns the
 * preview and hands it to the presenter, and keeps the preview geometry that the screens use to
 * place their frames.
 */
abstract class CameraFragment : Fragment(), CameraContract.View {

    var mPreview: CameraPreview? = null
    protected var mActiveCameraId = 0
    protected lateinit var mCameraPresenter: CameraContract.Presenter
    protected var mSaveInstanceStateCalled = false

    var layoutWidth = 0
        private set
    var previewOffsetX = 0f
        private set
    var previewOffsetY = 0f
        private set
    private var normalizedPreviewWidth = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        safeOnCreate(savedInstanceState)
    }

    override fun onDestroy() {
        safeOnDestroy()
        super.onDestroy()
    }

    open fun safeOnCreate(savedInstanceState: Bundle?) {
    }

    fun safeOnCreate(savedInstanceState: Bundle?, presenter: CameraContract.Presenter) {
        mCameraPresenter = presenter
        mActiveCameraId = getDefaultCameraId()
    }

    open fun safeOnDestroy() {
        releaseCamera()
        if (this::mCameraPresenter.isInitialized) {
            mCameraPresenter.onDestroy()
        }
    }

    override fun onResume() {
        super.onResume()
        mSaveInstanceStateCalled = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mSaveInstanceStateCalled = true
    }

    override fun getCameraPreview(): CameraPreview? = mPreview

    abstract fun getCameraType(): CameraPreviewType

    abstract fun getDefaultCameraId(): Int

    open fun getVideoRecordingFileName(): String? = null

    open fun shouldRecordScreen(): Boolean = false

    fun getCameraPermission(): String = Manifest.permission.CAMERA

    fun isCameraPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), getCameraPermission()) == PackageManager.PERMISSION_GRANTED

    open fun checkCameraPermissions() {
        if (isCameraPermissionGranted()) {
            onCameraPermissionGranted()
        } else {
            requestPermissions(arrayOf(getCameraPermission()), REQUEST_CAMERA_PERMISSION)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA_PERMISSION && isCameraPermissionGranted()) {
            onCameraPermissionGranted()
        }
    }

    /** The permission is there: the camera can be opened once the screen is laid out. */
    open fun onCameraPermissionGranted() {
        onReadyToCreateCamera()
    }

    open fun onReadyToCreateCamera() {
        mCameraPresenter.createCameraSourceAndFaceProcessor(mActiveCameraId)
        onCameraSourceCreated()
    }

    open fun onCameraSourceCreated() {
    }

    open fun onVideoRecordingPermissionDenied() {
    }

    open fun onCompletedConcatAudioVideo(videoSelfieResult: VideoSelfieResult) {
    }

    open fun onBtnOpenSettingsClicked() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", requireContext().packageName, null)
        startActivity(intent)
    }

    open fun onBackPressed(): Boolean = false

    open fun showCameraReconfigurationUi(isCameraFacingChanged: Boolean) {
    }

    /**
     * The preview is laid out: keeps its size and how far the normalized preview reaches past
     * the layout on each side.
     */
    open fun onPreviewLayoutChanged(
        layoutWidth: Int,
        layoutHeight: Int,
        normalizedPreviewWidth: Int,
        normalizedPreviewHeight: Int
    ) {
        this.layoutWidth = layoutWidth
        this.normalizedPreviewWidth = normalizedPreviewWidth
        previewOffsetX = (normalizedPreviewWidth - layoutWidth) / 2f
        previewOffsetY = (normalizedPreviewHeight - layoutHeight) / 2f
    }

    fun getNormalizedPreviewWidth(): Int = normalizedPreviewWidth

    fun getScreenWidth(): Int = resources.displayMetrics.widthPixels

    fun releaseCamera() {
        mPreview?.release()
        mPreview = null
    }

    companion object {
        private const val REQUEST_CAMERA_PERMISSION = 1001

        @JvmStatic
        fun invokeFrameCallback(function: Function1<Any?, Unit>, frame: Any?) {
            function.invoke(frame)
        }

        @JvmStatic
        fun invokeResultCallback(function: Function1<Any?, Unit>, result: Any?) {
            function.invoke(result)
        }

        @JvmStatic
        fun invokeErrorCallback(function: Function1<Any?, Unit>, error: Any?) {
            function.invoke(error)
        }

        /** A frame captured for the reconfiguration overlay; the task runs once it is kept. */
        @JvmStatic
        fun onBitmapCaptured(fragment: CameraFragment, task: Runnable, reconfigure: Boolean, bitmap: Bitmap) {
            fragment.showCameraReconfigurationUi(reconfigure)
            task.run()
        }

        @JvmStatic
        fun onFragmentActionComplete(fragment: CameraFragment) {
            fragment.checkCameraPermissions()
        }

        @JvmStatic
        fun runDelayedAction(fragment: CameraFragment) {
            if (fragment.isAdded) {
                fragment.checkCameraPermissions()
            }
        }

        @JvmStatic
        fun runTask(task: Runnable) {
            task.run()
        }
    }
}
