/*
 * Resolves one flow-module entity to its module through the handler, then returns a Completable
 * that finishes when handler.syncModule finishes for that module.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.CompletableSource

internal class FlowModulesMapper(private val handler: SyncDelayedOnboardingHandler) : (FlowModulesEntity) -> CompletableSource {
    override fun invoke(flowModulesEntity: FlowModulesEntity): CompletableSource {
        return handler.moduleTypeFor(flowModulesEntity)
            .flatMapCompletable { module -> handler.syncModule(module) }
    }
}
