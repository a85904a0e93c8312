/*
 * Reads and replaces the JVM-wide default uncaught exception handler through Thread, using
 * interface default methods. A singleton Adapter uses those defaults unchanged.
 */
package com.telrofen.welcome_sdk.analytics.sentry

import java.lang.Thread.UncaughtExceptionHandler

interface SentryUncaughtExceptionHandler {

    fun getDefaultUncaughtExceptionHandler(): UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    fun setDefaultUncaughtExceptionHandler(handler: UncaughtExceptionHandler?) {
        // Affects every thread that has no handler of its own, and passing null clears the
        // default.
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    class Adapter private constructor() : SentryUncaughtExceptionHandler {

        companion object {
            private val instance = Adapter()

            fun getInstance(): SentryUncaughtExceptionHandler = instance
        }
    }
}
