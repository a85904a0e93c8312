/*
 * Supplies RxJava callbacks: an error consumer that forwards to an optional onboarding listener
 * and logs through Timber, plus do-nothing consumer and action values for subscriptions whose
 * results are ignored.
 */
package com.telrofen.welcome_sdk.commons.utils

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import com.telrofen.welcome_sdk.IncodeWelcome
import timber.log.Timber

class RxHelpers {
    companion object {
        private fun reportError(onboardingListener: IncodeWelcome.OnboardingListener?, throwable: Throwable) {
            // The listener is notified before logging, and a null listener only skips the
            // forwarding.
            if (onboardingListener != null) onboardingListener.onError(throwable)
            Timber.Forest.e(throwable)
        }

        @JvmStatic
        fun consumerFor(onboardingListener: IncodeWelcome.OnboardingListener?): Consumer<Throwable> = Consumer { throwable ->
            reportError(onboardingListener, throwable)
        }

        @JvmField
        val consumer: Consumer<Any?> = Consumer { }

        @JvmField
        val action: Action = Action { }
    }
}
