package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

@ActivityScope
interface VideoUploadComponent {

    fun inject(fragment: VideoUploadFragment)

}
