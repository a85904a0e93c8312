/*
 * Supplies the httpClient of the apiModule's apiRequestManager, reading it through value each time
 * invoke runs.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.managers.request_manager.ApiRequestManager
import io.ktor.client.HttpClient

internal class ClientInit(private val apiModule: ApiModuleImpl) : Function0<HttpClient> {
    override fun invoke(): HttpClient =
        with(apiModule) {
            apiRequestManager.value.httpClient
        }
}
