package com.telrofen.welcome_sdk.ui.ml_consent

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

@ActivityScope
interface MachineLearningConsentComponent {

    /**
     * Field injection entry point; the activity's dependencies are filled only when it calls this.
     */
    fun inject(activity: MachineLearningConsentActivity)

}
