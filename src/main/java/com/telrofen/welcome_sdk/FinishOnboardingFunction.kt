/*
 * Wraps the finish-onboarding API call as a function a reactive chain can call on the entity it
 * was built with.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding

internal class FinishOnboardingFunction(
    private val handler: SyncDelayedOnboardingHandler,
    private val entity: DelayedOnboardingEntity,
) : Function1<ResponseFinishOnboarding, io.reactivex.CompletableSource> {

    /**
     * The response argument is never read; each call sends the captured entity through the
     * handler's API manager.
     */
    override fun invoke(onboarding: ResponseFinishOnboarding): io.reactivex.CompletableSource = handler.apiManager.finishOnboarding(entity)
}
