package com.telrofen.welcome_sdk.ui.government_validation

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

@ActivityScope
interface GovernmentValidationComponent {

    /**
     * Field injection entry point; the activity's dependencies are filled only when it calls this.
     */
    fun inject(activity: GovernmentValidationActivity)

}
