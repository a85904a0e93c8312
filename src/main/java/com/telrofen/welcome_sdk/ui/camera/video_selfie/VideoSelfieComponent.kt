package com.telrofen.welcome_sdk.ui.camera.video_selfie

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

@ActivityScope
interface VideoSelfieComponent {

    fun inject(activity: VideoSelfieActivity)

}
