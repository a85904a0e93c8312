package com.telrofen.welcome_sdk.ui.curp_validation

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

@ActivityScope
interface CurpValidationComponent {

    /**
     * Field injection entry point; the activity's presenter is filled only when it calls this.
     */
    fun inject(activity: CurpValidationActivity)

}
