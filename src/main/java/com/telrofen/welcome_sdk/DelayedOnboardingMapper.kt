/*
 * Maps one delayed onboarding entity to a Completable: first its stored session, then that
 * session's flow config, then the module sync through FlowConfigMapper, then the handler's
 * completion step.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class DelayedOnboardingMapper(private val handler: SyncDelayedOnboardingHandler) : (DelayedOnboardingEntity) -> CompletableSource {
    override fun invoke(session: DelayedOnboardingEntity): CompletableSource {
        // completableFor sits inside Completable.defer, so it is built only after the module sync
        // completes, and an upstream error skips it.
        return handler.sessionFor(session)
            .flatMap { stored -> handler.flowConfigFor(stored) }
            .flatMapCompletable(FlowConfigMapper(handler))
            .andThen(Completable.defer { handler.completableFor(session) })
    }
}
