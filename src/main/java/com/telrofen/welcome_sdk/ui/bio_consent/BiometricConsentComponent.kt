/*
 * Declares an activity-scoped injector that supplies dependencies to a BiometricConsentActivity.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

@ActivityScope
interface BiometricConsentComponent {

    fun inject(activity: BiometricConsentActivity)

}
