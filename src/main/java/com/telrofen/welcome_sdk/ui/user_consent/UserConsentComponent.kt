package com.telrofen.welcome_sdk.ui.user_consent

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

@ActivityScope
interface UserConsentComponent {

    /**
     * Field injection entry point; the activity's dependencies are filled only when it calls this.
     */
    fun inject(activity: UserConsentActivity)

}
