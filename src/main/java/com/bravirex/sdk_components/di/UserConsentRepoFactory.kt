/*
 * Creates a ConsentRepo whose single dependency is the user consent API, passed under the
 * parameter name consentApi.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.featue_common.consent.ConsentRepo

internal class UserConsentRepoFactory(private val module: RepoModule) : () -> ConsentRepo {
    override fun invoke(): ConsentRepo {
        return ConsentRepo(
            consentApi = module.apiModule.userConsentApi.value
        )
    }
}
