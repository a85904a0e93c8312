package com.telrofen.welcome_sdk.analytics.sentry

import io.sentry.Breadcrumb
import io.sentry.Hint
import io.sentry.Hub
import io.sentry.IHub
import io.sentry.ISentryClient
import io.sentry.ITransaction
import io.sentry.NoOpHub
import io.sentry.ScopeCallback
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.TransactionContext
import io.sentry.TransactionOptions
import io.sentry.UserFeedback
import io.sentry.protocol.SentryId
import io.sentry.protocol.User
import java.io.File

/**
 * The SDK's own Sentry hub, kept apart from any Sentry the host app runs. It is a no-op hub until
 * [sdk] initializes it with the SDK's options.
 */
object IncodeSentry {

    private var currentHub: IHub = NoOpHub.getInstance()

    /** When this class was loaded; cached files older than that belong to earlier runs. */
    @JvmField
    val classCreationTimestamp: Long = System.currentTimeMillis()

    val sdk = Initializer

    /** Replaces the hub with one built from the options; the previous hub is closed. */
    object Initializer {
        fun initialize(options: SentryOptions) {
            currentHub.close()
            currentHub = Hub(options)
        }
    }

    fun hub(): IHub = currentHub

    fun captureMessage(message: String, level: SentryLevel): SentryId = currentHub.captureMessage(message, level)

    fun captureMessage(message: String, level: SentryLevel, callback: ScopeCallback): SentryId =
        currentHub.captureMessage(message, level, callback)

    fun captureEvent(event: SentryEvent, hint: Hint?): SentryId = currentHub.captureEvent(event, hint)

    fun captureEvent(event: SentryEvent, hint: Hint?, callback: ScopeCallback): SentryId =
        currentHub.captureEvent(event, hint, callback)

    fun captureException(throwable: Throwable, hint: Hint?): SentryId = currentHub.captureException(throwable, hint)

    fun captureException(throwable: Throwable, hint: Hint?, callback: ScopeCallback): SentryId =
        currentHub.captureException(throwable, hint, callback)

    fun captureUserFeedback(userFeedback: UserFeedback) = currentHub.captureUserFeedback(userFeedback)

    fun addBreadcrumb(breadcrumb: Breadcrumb, hint: Hint?) = currentHub.addBreadcrumb(breadcrumb, hint)

    fun setLevel(level: SentryLevel?) = currentHub.setLevel(level)

    fun setTransaction(transaction: String?) = currentHub.setTransaction(transaction)

    fun setUser(user: User?) = currentHub.setUser(user)

    fun setFingerprint(fingerprint: List<String>) = currentHub.setFingerprint(fingerprint)

    fun clearBreadcrumbs() = currentHub.clearBreadcrumbs()

    fun setTag(key: String, value: String) = currentHub.setTag(key, value)

    fun removeTag(key: String) = currentHub.removeTag(key)

    fun setExtra(key: String, value: String) = currentHub.setExtra(key, value)

    fun removeExtra(key: String) = currentHub.removeExtra(key)

    fun getLastEventId(): SentryId = currentHub.lastEventId

    fun withScope(callback: ScopeCallback) = currentHub.withScope(callback)

    fun configureScope(callback: ScopeCallback) = currentHub.configureScope(callback)

    fun pushScope() = currentHub.pushScope()

    fun popScope() = currentHub.popScope()

    fun bindClient(client: ISentryClient) = currentHub.bindClient(client)

    fun startSession() = currentHub.startSession()

    fun endSession() = currentHub.endSession()

    fun close() = currentHub.close()

    fun isEnabled(): Boolean = currentHub.isEnabled

    fun isHealthy(): Boolean = currentHub.isHealthy

    fun flush(timeoutMillis: Long) = currentHub.flush(timeoutMillis)

    fun isCrashedLastRun(): Boolean? = currentHub.isCrashedLastRun

    fun reportFullyDisplayed() = currentHub.reportFullyDisplayed()

    fun getTraceparent() = currentHub.traceparent

    fun traceHeaders() = currentHub.traceHeaders()

    fun getBaggage() = currentHub.baggage

    fun continueTrace(sentryTrace: String?, baggageHeaders: List<String>?): TransactionContext? =
        currentHub.continueTrace(sentryTrace, baggageHeaders)

    fun startTransaction(transactionContext: TransactionContext, transactionOptions: TransactionOptions): ITransaction =
        currentHub.startTransaction(transactionContext, transactionOptions)

    /** Deletes a cached report file once it has been handled. */
    @JvmStatic
    fun processFile(file: File) {
        file.delete()
    }
}
