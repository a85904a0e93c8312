/*
 * Builds an ApiRequestManager from three values of the apiModule's toolsModule: its prefetch data
 * holder, URL manager and common app info.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.managers.request_manager.ApiRequestManager

internal class ApiRequestManagerInit(private val apiModule: ApiModuleImpl) : Function0<ApiRequestManager> {
    /**
     * Each call constructs a new manager.
     */
    override fun invoke(): ApiRequestManager =
        with(apiModule) {
            ApiRequestManager(
                prefetchDataHolder = toolsModule.prefetchDataHolder,
                urlManager = toolsModule.getUrlManager(),
                appCommonInfo = toolsModule.commonInfo
            )
        }
}
