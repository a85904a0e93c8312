package com.telrofen.welcome_sdk.ui.camera.video_selfie

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

class VideoSelfiePresenter(
    private val view: VideoSelfieContract.View,
) : BaseModulePresenter(view), VideoSelfieContract.Presenter {

    override fun onUserCancelled() {
        publishResult(IncodeWelcome.getInstance().videoSelfieBus, VideoSelfieResult(ResultCode.USER_CANCELLED))
    }
}
