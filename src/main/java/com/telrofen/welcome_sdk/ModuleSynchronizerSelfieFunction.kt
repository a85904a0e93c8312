/*
 * Second step of face-match synchronization. It joins the selfie scan entity from the lookup with
 * the face match entity captured one step earlier, and leaves building the synchronizer to the
 * handler.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import io.reactivex.MaybeSource

internal class ModuleSynchronizerSelfieFunction(
    private val handler: SyncDelayedOnboardingHandler,
    private val component: DelayedOnboardingRepositoryComponent,
    private val faceMatchEntity: FaceMatchEntity,
) : Function1<SelfieScanEntity, MaybeSource<*>> {

    /**
     * The face match entity comes from the constructor, not from the stream. So each instance
     * serves only the one face match it was built for.
     */
    override fun invoke(selfieScanEntity: SelfieScanEntity): MaybeSource<*> = handler.getFaceMatchSynchronizer(
        component,
        selfieScanEntity,
        faceMatchEntity,
    )
}
