package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import com.telrofen.welcome_sdk.results.VideoSelfieResult

interface VideoUploadContract {

    interface View {
        /** Moves the video selfie on; [success] tells whether the video was uploaded. */
        fun startNextStep(success: Boolean)

        fun showError(canRetry: Boolean = true)

        fun showNetworkError()
    }

    interface Presenter {
        fun uploadVideo()

        fun publishResult(videoSelfieResult: VideoSelfieResult)

        fun onDestroy()
    }
}
