/*
 * Builds a SentryCrashReporter from the application and the prefetch data holder, and exposes it
 * to the module as a plain function.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.crash_reporter.reporter.SentryCrashReporter

internal class CrashReporterProvider(private val module: AppModule) : () -> SentryCrashReporter {
    override fun invoke(): SentryCrashReporter =
        SentryCrashReporter(module.application, module.toolsModule.prefetchDataHolder)
}
