package com.telrofen.welcome_sdk.ui.camera.video_selfie

class VideoSelfiePresenterModule(private val mView: VideoSelfieContract.View) {

    fun provideVideoSelfieView(): VideoSelfieContract.View = mView
}
