/*
 * Builds a DynamicInputAPI on the apiModule's getClient() result, as a no-argument function the
 * module can call to create it.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputAPI

internal class DynamicInputApiInit(private val apiModule: ApiModuleImpl) : Function0<DynamicInputAPI> {
    override fun invoke(): DynamicInputAPI =
        with(apiModule) {
            DynamicInputAPI(
                client = getClient()
            )
        }
}
