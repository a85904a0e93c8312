/*
 * Sends uncaught crashes to Sentry through a dedicated Hub. The hub is tagged with the SDK version
 * and type, plus merchant, verification, client and flow identifiers from prefetched data.
 * Construction initializes SentryAndroid, builds the hub and registers the options' integrations
 * with it. report later adds a tag from the current token and captures a fatal event.
 */
package com.bravirex.sdk_components.crash_reporter.reporter

import android.app.Application
import sdkinfo.ParcelReader
import app.prefetch.PrefetchDataHolder
import io.sentry.Hub
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.exception.ExceptionMechanismException
import io.sentry.protocol.Mechanism

class SentryCrashReporter(application: Application, private val prefetchDataHolder: PrefetchDataHolder) :
    CrashReporter() {
    private val hub: Hub
    override fun report(thread: Thread, thrown: Throwable) {
        // Read at crash time; the tag is skipped when the token is null.
        prefetchDataHolder.token?.let { hub.setTag("lastScreen", it) }
        val mechanism = Mechanism(thread)
        // Flags the exception as not handled and names the mechanism, then wraps it with the
        // thread into a FATAL event.
        mechanism.isHandled = false
        mechanism.type = "UncaughtExceptionHandler"
        val event = SentryEvent(ExceptionMechanismException(mechanism, thrown, thread))
        event.level = SentryLevel.FATAL
        this.hub.captureEvent(event)
    }

    init {
        // The release set here is copied onto the options SentryAndroid passes to the callback,
        // which then replace this local object.
        var options = SentryAndroidOptions()
        options.release = "3.42.9"
        val sdkType = prefetchDataHolder.getCurrentConfig()?.sdkType
        SentryAndroid.init(application) { options = it.apply { release = options.release } }
        // Built from the replaced options, so it must follow init; every tag and integration below
        // needs it.
        hub = Hub(options)
        hub.setTag("MetamapSdkVersion",ParcelReader.version)
        // A null sdkType yields "android", otherwise "android_" followed by the type.
        hub.setTag("MetamapSdkType","android${if (sdkType ==null) "" else "_$sdkType"}")
        // prefetchedData must be non-null at construction or these lines throw
        // NullPointerException.
        hub.setTag("Merchant", prefetchDataHolder.prefetchedData!!.tokenData.businessName)
        hub.setTag("verificationId", prefetchDataHolder.prefetchedData!!.verificationId)
        hub.setTag("clientId", prefetchDataHolder.prefetchedData!!.clientId)
        prefetchDataHolder.prefetchedData!!.flowId?.let {
            hub.setTag("flowId",
                it
            )
        }
        // Each integration from the options is registered against this hub.
        for (integration in options.integrations) {
            integration.register(this.hub, options)
        }
    }
}
