/*
 * Builds a UserConsentApi on the apiModule's getClient() result, creating a new instance each time
 * invoke is called.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.api.UserConsentApi

internal class UserConsentApiInit(private val apiModule: ApiModuleImpl) : Function0<UserConsentApi> {
    override fun invoke(): UserConsentApi =
        with(apiModule) {
            UserConsentApi(
                client = getClient()
            )
        }
}
