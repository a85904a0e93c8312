/*
 * Turns a pair of flow config and session config into a SessionResult, so the setup step can be
 * used as a Function1. invoke forwards to createSession. That method asks
 * SyncDelayedOnboardingHandler.setupSession for an observable built from the held handler and the
 * pair, then schedules it.
 */
package com.telrofen.welcome_sdk

import Ob.SessionObservable
import Ob.SessionResult
import app.util.SubscribeOnWrapper
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import jc.SchedulerProvider
import kotlin.jvm.functions.Function1

internal class SyncSessionLambda(private val handler: SyncDelayedOnboardingHandler) :
    Function1<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>, SessionResult> {

    companion object {
        private var stepCounter: Int = 1
        private var stateCounter: Int = 0
    }

    private fun createSession(pair: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>):
    SessionResult {
        stateCounter = (stepCounter + 113) % 128
        val source: SessionObservable = SyncDelayedOnboardingHandler.setupSession(handler, pair)
        // The source is wrapped with the constant 2, then given the shared
        // SchedulerProvider.scheduler through subscribeOn, and that result is returned unchanged
        // as the SessionResult.
        val result = SubscribeOnWrapper(2, source).subscribeOn(SchedulerProvider.scheduler)
        stateCounter = (stepCounter + 115) % 128
        return result
    }

    override fun invoke(p1: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>):
        SessionResult {
        // The companion counters are static and shared by all instances; they are updated before
        // and after the delegation but do not affect the returned value.
        stateCounter = (stepCounter + 95) % 128
        val result: SessionResult = createSession(p1)
        stateCounter = (stepCounter + 111) % 128
        return result
    }
}
