/*
 * Sorts a config's module entities by moduleIndex and syncs them in order; concatMapCompletable
 * starts each module's sync only after the previous one completes.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.CompletableSource
import io.reactivex.Observable

internal class ModuleListMapper(private val handler: SyncDelayedOnboardingHandler) : (List<FlowModulesEntity>) -> CompletableSource {
    override fun invoke(flowModulesEntities: List<FlowModulesEntity>): CompletableSource {
        return Observable.fromIterable(flowModulesEntities.sortedWith(ModulesOrderComparator<FlowModulesEntity>()))
            .concatMapCompletable(FlowModulesMapper(handler))
    }
}
