/*
 * Wraps SyncDelayedOnboardingHandler.synchronizeEntity as a Kotlin Function1, so it can be passed
 * wherever a lambda over an EntitySynchronizer is expected. invoke forwards to synchronize, which
 * returns the CallableCompletable from the static call typed as SelfieScanResult2. The companion
 * counters are shared by all instances and are rewritten on each call.
 */
package com.telrofen.welcome_sdk

import Ob.CallableCompletable
import Ob.SelfieScanResult2
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import kotlin.jvm.functions.Function1

internal class SyncEntitySynchronizerLambda
    (private val handler: SyncDelayedOnboardingHandler) :
    Function1<EntitySynchronizer<*>, SelfieScanResult2> {

    companion object {
        private var stepCounter: Int = 1
        private var stateCounter: Int = 0
    }

    // The held handler is not used here; the call goes through the static synchronizeEntity with
    // the synchronizer alone.
    private fun synchronize(synchronizer: EntitySynchronizer<*>):
    SelfieScanResult2 {
        stepCounter = (stateCounter + 61) % 128
        val completable: CallableCompletable = SyncDelayedOnboardingHandler.synchronizeEntity(synchronizer)
        stepCounter = (stateCounter + 31) % 128
        return completable
    }

    override fun invoke(p1: EntitySynchronizer<*>): SelfieScanResult2 {
        stepCounter = (stateCounter + 57) % 128
        val result: SelfieScanResult2 = synchronize(p1)
        val step = stepCounter + 27
        stateCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }
}
