/*
 * Builds a new DelayedOnboardingEntity from a Pair of Longs, passing first and second as its
 * second and third constructor arguments and fixed values 0L, false, false and null for the
 * others. INSTANCE is a shared function object; stepA and stepB advance on every call, and their
 * parity decides whether invoke returns or throws.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import kotlin.jvm.internal.Lambda

internal class DelayedOnboardingRepositorySetDelayedOnboarding2 :
    Lambda<DelayedOnboardingEntity>(1),
    Function1<Pair<Long, Long>, DelayedOnboardingEntity> {
    companion object {
        private var stepA = 0
        private var stepB = 1

        @JvmField
        val INSTANCE = DelayedOnboardingRepositorySetDelayedOnboarding2()

        init {
            val counter = stepA + 59
            stepB = counter % 128
            if (counter % 2 == 0) {
                val quotient = 76 / 0
            }
        }

        private fun createEntity(pair: Pair<Long, Long>): DelayedOnboardingEntity {
            val entity = DelayedOnboardingEntity(
                0L,
                pair.first,
                pair.second,
                false,
                false,
                null
            )
            stepB = (stepA + 25) % 128
            return entity
        }
    }

    /**
     * Example: the init leaves stepB at 59, so 59 + 13 = 72 is even and the entity is returned;
     * createEntity then sets stepB to 97.
     */
    override fun invoke(p1: Pair<Long, Long>): DelayedOnboardingEntity {
        val counter = stepB + 13
        stepA = counter % 128
        if (counter % 2 != 0) {
            createEntity(p1)
            throw NullPointerException()
        }
        return createEntity(p1)
    }
}
