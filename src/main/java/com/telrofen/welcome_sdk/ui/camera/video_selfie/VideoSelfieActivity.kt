package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.content.DialogInterface
import android.os.Bundle
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityVideoSelfieBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment

/** Hosts the video selfie: the recording steps run in [VideoRecordingFragment] over this screen's progress bar. */
class VideoSelfieActivity : BaseActivity(), VideoSelfieContract.View {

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
