package com.telrofen.welcome_sdk.ui.video_conference

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

@ActivityScope
interface VideoConferenceComponent {

    /**
     * Field injection entry point; the activity's dependencies are filled only when it calls this.
     */
    fun inject(activity: VideoConferenceActivity)

}
