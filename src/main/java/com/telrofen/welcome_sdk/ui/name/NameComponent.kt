package com.telrofen.welcome_sdk.ui.name

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

@ActivityScope
interface NameComponent {

    /**
     * Field injection entry point; the activity's dependencies are filled only when it calls this.
     */
    fun inject(activity: NameActivity)

}
