package com.telrofen.welcome_sdk.ui.camera.video_selfie

import com.telrofen.welcome_sdk.ui.BaseView

interface VideoSelfieContract {

    interface View : BaseView

    interface Presenter {
        /** The user left the video selfie: publishes the cancelled result and closes the screen. */
        fun onUserCancelled()

        fun onDestroy()
    }
}
