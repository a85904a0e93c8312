package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityVideoSelfieBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadFragment

/** Hosts the video selfie: the recording steps run in [VideoRecordingFragment] over this screen's progress bar. */
class VideoSelfieActivity : BaseActivity(), VideoSelfieContract.View, VideoRecordingFragment.Listener,
    VideoRecordingFragment.VideoSelfieProgressListener {

    lateinit var presenter: VideoSelfiePresenter

    var binding: OnboardSdkActivityVideoSelfieBinding? = null

    override fun getModule(): Modules = Modules.VIDEO_ONBOARDING

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        val binding = OnboardSdkActivityVideoSelfieBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        DaggerVideoSelfieComponent.builder()
            .videoSelfiePresenterModule(VideoSelfiePresenterModule(this))
            .build()
            .inject(this)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, VideoRecordingFragment())
                .commit()
        }
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
        super.safeOnDestroy()
    }

    /** A recording that went through moves on to the upload; any other outcome is the module's result. */
    override fun onFinishUsingCamera(result: VideoSelfieResult) {
        if (result.resultCode == ResultCode.SUCCESS && !IncodeWelcome.getInstance().isCaptureOnlyMode) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, VideoUploadFragment())
                .commit()
        } else {
            presenter.publishResult(IncodeWelcome.getInstance().videoSelfieBus, result)
        }
    }

    override fun onFinishConcatAudioVideo(result: VideoSelfieResult) {
        presenter.publishResult(IncodeWelcome.getInstance().videoSelfieBus, result)
    }

    override fun onStartVsProgressStep(scanState: VideoSelfieScanState) {
        binding?.layoutVideoSelfieProgress?.visibility = View.VISIBLE
    }

    override fun onFinishVsProgressStep(scanState: VideoSelfieScanState) {
        binding?.layoutVideoSelfieProgress?.visibility = View.GONE
    }

    override fun onBackPressed() {
        handleExit(ActivityDialogClickListener(this, 0), ActivityDialogClickListener(this, 1))
    }

    companion object {
        /** Leaving confirmed. */
        @JvmStatic
        fun handleDialogClick(activity: VideoSelfieActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.presenter.onUserCancelled()
        }

        /** Leaving declined: the video selfie goes on. */
        @JvmStatic
        fun handleSecondaryDialogClick(activity: VideoSelfieActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun invokeResultCallback(function: Function1<Any?, Any?>, result: Any?) {
            function.invoke(result)
        }

        @JvmStatic
        fun invokeErrorCallback(function: Function1<Any?, Any?>, error: Any?) {
            function.invoke(error)
        }
    }
}
