/*
 * Syncs a list of delayed onboarding entities as one reactive chain, then builds the returned B_2
 * from a follow-up step and a size-based result. Entities are processed strictly one after another
 * through concatMapCompletable, so a later entity starts only after the previous one completes. A
 * dispatched completable is chained after the filtered sync. The syncResult value and that
 * combined completable are then handed together to the single-source builder that produces the
 * result.
 */
package com.telrofen.welcome_sdk

import Ob.B_2
import Ob.a_2
import Ob.e_2
import Ob.m
import Ob.x_2
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity

internal class SyncDelayedOnboardingHandlerSync2(private val sync: SyncDelayedOnboardingHandler) : (List<DelayedOnboardingEntity>) -> B_2 {
    override fun invoke(onboardings: List<DelayedOnboardingEntity>): B_2 {
        return sync(onboardings)
    }

    private fun sync(onboardings: List<DelayedOnboardingEntity>): B_2 {
        // The size is captured once, before the chain runs, and is shared by the error filter and
        // syncResult.
        val onboardingsSize = onboardings.size
        // Builds the per-entity step around the same handler; each call's result is cast to e_2,
        // so any other return type fails when that entity is reached.
        val syncOnboarding = `SyncDelayedOnboardingHandler$sync$2$1`(sync)
        val onboardingCompletable: a_2 = m.fromIterable(onboardings)
            .concatMapCompletable { entity -> syncOnboarding.invoke(entity) as e_2 }
        // Errors accepted by the filter complete the chain instead of failing it
        val errorFilter = `SyncDelayedOnboardingHandler$sync$2$2`(onboardingsSize, sync)
        val filteredCompletable: a_2 = Xb.d_2(onboardingCompletable) { error -> errorFilter.invoke(error) as Boolean }
        // Indirect call on the handler's target, resolved through the dispatcher
        val args = arrayOfNulls<Any>(1)
        args[0] = SyncDelayedOnboardingHandler.dispatchTarget(sync)
        val followUpCompletable = filteredCompletable.b(
            DelayedOnboardingHandler.dispatch(args, -848515431, 848515436, System.identityHashCode(args[0])) as a_2
        )
        val next: x_2 = SyncDelayedOnboardingHandler.syncResult(sync, onboardingsSize)
        Ub.j_2.b(next, "next is null")
        return io.reactivex.internal.operators.single.b_2(0, next, followUpCompletable)
    }
}
