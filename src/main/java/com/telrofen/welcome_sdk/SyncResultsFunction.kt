/*
 * Turns a list of onboarding entities into a pair of counts, measured against a total fixed at
 * construction.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity

internal class SyncResultsFunction(private val totalCount: Int) : Function1<List<DelayedOnboardingEntity>, Pair<Int, Int>> {

    /**
     * The first value is totalCount minus the list size. For example, 5 and a list of 2 give (3,
     * 2).
     */
    override fun invoke(entities: List<DelayedOnboardingEntity>): Pair<Int, Int> = entities.size.let { syncCount ->
        totalCount - syncCount to syncCount
    }
}
