/*
 * Looks up the module list for a flow config by its id, then hands that list to ModuleListMapper,
 * which returns the Completable that syncs those modules.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import io.reactivex.CompletableSource

internal class FlowConfigMapper(private val handler: SyncDelayedOnboardingHandler) : (FlowConfigEntity) -> CompletableSource {
    override fun invoke(flowConfigEntity: FlowConfigEntity): CompletableSource {
        return handler.configTypeFor(flowConfigEntity.id)
            .flatMapCompletable(ModuleListMapper(handler))
    }
}
