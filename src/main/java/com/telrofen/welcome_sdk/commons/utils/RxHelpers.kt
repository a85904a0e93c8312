package com.telrofen.welcome_sdk.commons.utils

import Sb.a_2
import Sb.f_2
import com.telrofen.welcome_sdk.IncodeWelcome
import timber.log.Timber

class RxHelpers {
    companion object {
        private fun reportError(onboardingListener: IncodeWelcome.OnboardingListener?, throwable: Throwable) {
            if (onboardingListener != null) onboardingListener.onError(throwable)
            Timber.Forest.e(throwable)
        }

        @JvmStatic
        fun consumerFor(onboardingListener: IncodeWelcome.OnboardingListener?): f_2<Throwable> = f_2 { throwable ->
            reportError(onboardingListener, throwable)
        }

        @JvmField
        val consumer: f_2<Any?> = f_2 { }

        @JvmField
        val action: a_2 = a_2 { }
    }
}
