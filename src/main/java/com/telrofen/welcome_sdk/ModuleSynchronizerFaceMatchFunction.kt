/*
 * Starts face-match synchronization for one flow module. The face match entity this function
 * receives is passed along to ModuleSynchronizerSelfieFunction, which runs once the selfie scan
 * lookup has a result.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import io.reactivex.MaybeSource

internal class ModuleSynchronizerFaceMatchFunction(
    private val component: DelayedOnboardingRepositoryComponent,
    private val flowModules: FlowModulesEntity,
    private val handler: SyncDelayedOnboardingHandler,
) : Function1<FaceMatchEntity, MaybeSource<*>> {

    /**
     * The selfie scan lookup is keyed by the flow module id. The next step gets the selfie scan
     * entity from this lookup and the face match entity held here.
     */
    override fun invoke(faceMatchEntity: FaceMatchEntity): MaybeSource<*> = component.selfieScanModuleRepository.getModuleType(flowModules.id)
        .flatMap(ModuleSynchronizerSelfieFunction(handler, component, faceMatchEntity))
}
