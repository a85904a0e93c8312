/*
 * Implements the Sentry IHub interface as a singleton that keeps no state of its own and hands
 * each call to IncodeSentry. Most calls go to the matching IncodeSentry function. Span,
 * transaction, options, rate limiter, metrics, envelope, replay and clone calls instead reach the
 * hub returned by IncodeSentry.hub(). Shorter overloads fill in defaults and call a fuller
 * overload on this adapter, so each overload family ends in one delegating call. Callers get the
 * one shared instance through the companion's getInstance.
 */
package com.telrofen.welcome_sdk.analytics.sentry

import io.sentry.BaggageHeader
import io.sentry.Breadcrumb
import io.sentry.CheckIn
import io.sentry.Hint
import io.sentry.IHub
import io.sentry.ISentryClient
import io.sentry.ISpan
import io.sentry.ITransaction
import io.sentry.ProfilingTraceData
import io.sentry.ScopeCallback
import io.sentry.SentryEnvelope
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryReplayEvent
import io.sentry.SentryOptions
import io.sentry.SentryTraceHeader
import io.sentry.TraceContext
import io.sentry.TransactionContext
import io.sentry.TransactionOptions
import io.sentry.UserFeedback
import io.sentry.metrics.MetricsApi
import io.sentry.protocol.SentryId
import io.sentry.protocol.SentryTransaction
import io.sentry.protocol.User
import io.sentry.transport.RateLimiter

/**
 * [IHub] implementation that forwards its calls to [IncodeSentry].
 */
class IncodeSentryHubAdapter private constructor() : IHub {

    /**
     * A fresh empty Hint is created on each call, and the two-argument overload below does the
     * forwarding, so both entry points reach IncodeSentry.captureEvent with a hint.
     */
    override fun captureEvent(event: SentryEvent): SentryId = captureEvent(event, Hint())

    /**
     * Follows the same pattern as captureEvent: an empty Hint is made per call and passed to the
     * hinted overload.
     */
    override fun captureException(throwable: Throwable): SentryId = captureException(throwable, Hint())

    override fun captureMessage(message: String, level: SentryLevel): SentryId = IncodeSentry.captureMessage(message, level)

    /**
     * Goes through the hinted overload, so breadcrumbs from this path reach
     * IncodeSentry.addBreadcrumb with a non-null Hint.
     */
    override fun addBreadcrumb(breadcrumb: Breadcrumb) = addBreadcrumb(breadcrumb, Hint())

    override fun setLevel(level: SentryLevel?) = IncodeSentry.setLevel(level)

    override fun setTransaction(transaction: String?) = IncodeSentry.setTransaction(transaction)

    override fun setUser(user: User?) = IncodeSentry.setUser(user)

    override fun setFingerprint(fingerprint: MutableList<String>) = IncodeSentry.setFingerprint(fingerprint)

    override fun clearBreadcrumbs() = IncodeSentry.clearBreadcrumbs()

    override fun setTag(key: String, value: String) = IncodeSentry.setTag(key, value)

    override fun removeTag(key: String) = IncodeSentry.removeTag(key)

    override fun setExtra(key: String, value: String) = IncodeSentry.setExtra(key, value)

    override fun removeExtra(key: String) = IncodeSentry.removeExtra(key)

    override fun getLastEventId(): SentryId = IncodeSentry.getLastEventId()

    /**
     * Reads the span from the object returned by IncodeSentry.hub() rather than from a facade
     * function, and returns it as nullable.
     */
    override fun getSpan(): ISpan? = IncodeSentry.hub().span

    override fun setSpanContext(throwable: Throwable, span: ISpan, transactionName: String) =
        IncodeSentry.hub().setSpanContext(throwable, span, transactionName)

    override fun withScope(callback: ScopeCallback) = IncodeSentry.withScope(callback)

    override fun captureTransaction(
        transaction: SentryTransaction,
        traceContext: TraceContext?,
        hint: Hint?,
        profilingTraceData: ProfilingTraceData?
    ): SentryId = IncodeSentry.hub().captureTransaction(transaction, traceContext, hint, profilingTraceData)

    override fun captureUserFeedback(userFeedback: UserFeedback) = IncodeSentry.captureUserFeedback(userFeedback)

    override fun startSession() = IncodeSentry.startSession()

    override fun endSession() = IncodeSentry.endSession()

    override fun close() = IncodeSentry.close()

    override fun configureScope(callback: ScopeCallback) = IncodeSentry.configureScope(callback)

    override fun bindClient(client: ISentryClient) = IncodeSentry.bindClient(client)

    override fun captureEnvelope(envelope: SentryEnvelope, hint: Hint?): SentryId =
        IncodeSentry.hub().captureEnvelope(envelope, hint)

    /**
     * Fetches the options from the current hub on every call; nothing is cached in this class.
     */
    override fun getOptions(): SentryOptions = IncodeSentry.hub().options

    override fun isEnabled(): Boolean = IncodeSentry.isEnabled()

    /**
     * Passes null profiling data to the four-argument overload, which is the only transaction
     * overload that calls the hub.
     */
    override fun captureTransaction(
        transaction: SentryTransaction,
        traceContext: TraceContext?,
        hint: Hint?
    ): SentryId = captureTransaction(transaction, traceContext, hint, null)

    /**
     * Passes a null trace context, so the chain runs from two arguments to three to four, with
     * each step adding one null.
     */
    override fun captureTransaction(
        transaction: SentryTransaction,
        hint: Hint?
    ): SentryId = captureTransaction(transaction, null, hint)

    /**
     * Not one of the IHub overrides here; it returns false unconditionally.
     */
    fun isNoOp(): Boolean = false

    override fun addBreadcrumb(breadcrumb: Breadcrumb, hint: Hint?) =
        IncodeSentry.addBreadcrumb(breadcrumb, hint)

    override fun captureEvent(event: SentryEvent, hint: Hint?): SentryId =
        IncodeSentry.captureEvent(event, hint)

    override fun captureEvent(event: SentryEvent, hint: Hint?, callback: ScopeCallback): SentryId =
        IncodeSentry.captureEvent(event, hint, callback)

    override fun captureException(throwable: Throwable, hint: Hint?): SentryId =
        IncodeSentry.captureException(throwable, hint)

    override fun captureException(throwable: Throwable, hint: Hint?, callback: ScopeCallback): SentryId =
        IncodeSentry.captureException(throwable, hint, callback)

    override fun captureMessage(message: String, level: SentryLevel, callback: ScopeCallback): SentryId =
        IncodeSentry.captureMessage(message, level, callback)

    // Check-ins are not supported by this adapter.
    override fun captureCheckIn(checkIn: CheckIn): SentryId = throw NullPointerException()

    /**
     * Returns the underlying hub's clone rather than another adapter, so calls made on the clone
     * do not pass through this class.
     */
    override fun clone(): IHub = IncodeSentry.hub().clone()

    override fun continueTrace(sentryTrace: String?, baggageHeaders: List<String>?): TransactionContext? =
        IncodeSentry.continueTrace(sentryTrace, baggageHeaders)

    override fun getRateLimiter(): RateLimiter? = IncodeSentry.hub().rateLimiter

    /**
     * Drops the isRestarting flag, so both close overloads end in IncodeSentry.close().
     */
    override fun close(isRestarting: Boolean) = close()

    override fun isHealthy(): Boolean = IncodeSentry.isHealthy()

    override fun flush(timeoutMillis: Long) = IncodeSentry.flush(timeoutMillis)

    override fun isCrashedLastRun(): Boolean? = IncodeSentry.isCrashedLastRun()

    override fun reportFullyDisplayed() = IncodeSentry.reportFullyDisplayed()

    override fun getTraceparent(): SentryTraceHeader? = IncodeSentry.getTraceparent()

    override fun traceHeaders(): SentryTraceHeader? = IncodeSentry.traceHeaders()

    override fun getBaggage(): BaggageHeader? = IncodeSentry.getBaggage()

    override fun metrics(): MetricsApi = IncodeSentry.hub().metrics()

    /**
     * Sends replays straight to the hub's captureReplay with the caller's hint, which may be null.
     */
    override fun captureReplay(replay: SentryReplayEvent, hint: Hint?): SentryId = IncodeSentry.hub().captureReplay(replay, hint)

    override fun startTransaction(
        transactionContext: TransactionContext,
        transactionOptions: TransactionOptions
    ): ITransaction = IncodeSentry.startTransaction(transactionContext, transactionOptions)

    /**
     * Like the span, the current transaction is read from the hub object and may be null.
     */
    override fun getTransaction(): ITransaction? = IncodeSentry.hub().transaction

    override fun pushScope() = IncodeSentry.pushScope()

    override fun popScope() = IncodeSentry.popScope()

    companion object {
        // Built when the companion initialises, and the private constructor keeps it the only
        // instance.
        private val instance = IncodeSentryHubAdapter()

        fun getInstance(): IncodeSentryHubAdapter = instance
    }
}
