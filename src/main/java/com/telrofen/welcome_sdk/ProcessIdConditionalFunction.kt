/*
 * Chooses whether an ID scan leads to process-ID synchronization. The flag on the scan entity
 * decides this: the function either returns a deferred synchronizer run or an empty result that
 * ends the branch with no value.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdSynchronizer
import io.reactivex.Maybe
import io.reactivex.MaybeSource

internal class ProcessIdConditionalFunction(
    private val handler: SyncDelayedOnboardingHandler,
    private val component: DelayedOnboardingRepositoryComponent,
    private val processIdEntity: ProcessIdEntity,
) : Function1<IdScanEntity, MaybeSource<*>> {

    // Nothing to synchronize when the ID scan does not require processing
    override fun invoke(idScanEntity: IdScanEntity): MaybeSource<*> = if (idScanEntity.processIdRequired) {
        // fromCallable does not run ProcessIdSynchronizer until something subscribes. In RxJava 2,
        // a null result from the callable completes the Maybe empty instead of emitting a value.
        Maybe.fromCallable(ProcessIdSynchronizer(handler.repository, component.processIdModuleRepository, processIdEntity))
    } else {
        // Typed as Any so both branches fit the MaybeSource<*> return type. Downstream steps get a
        // completion with no item.
        Maybe.empty<Any>()
    }
}
