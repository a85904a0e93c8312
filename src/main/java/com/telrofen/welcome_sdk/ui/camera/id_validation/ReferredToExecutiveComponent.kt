package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

@ActivityScope
interface ReferredToExecutiveComponent {

    fun inject(activity: ReferredToExecutiveActivity)

}
