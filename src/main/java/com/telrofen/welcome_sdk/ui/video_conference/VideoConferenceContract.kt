package com.telrofen.welcome_sdk.ui.video_conference

import android.view.View as AndroidView
import com.telrofen.welcome_sdk.results.VideoConferenceResult
import com.telrofen.welcome_sdk.ui.BaseView

interface VideoConferenceContract {
    interface View : BaseView {
        fun showQueuePosition(position: Int)
        fun showMyVideo(view: AndroidView?)
        fun hideLoadingSpinner()
        fun onVideoConferenceSet()
        fun onChatMessageReceived(message: VideoConferenceChatMessage)
        fun onVideoConferenceEnded(result: VideoConferenceResult)
    }

    interface Presenter {
        /** Joins the interview queue and connects once an interviewer takes the call. */
        fun start()

        fun sendChatMessage(message: VideoConferenceChatMessage)

        fun hangUp()

        fun onDestroy()
    }
}
