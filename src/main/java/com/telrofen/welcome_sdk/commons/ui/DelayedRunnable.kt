/*
 * Runs one of many deferred actions through a single Runnable, chosen by an integer code: each
 * branch casts the stored target to the type that code expects, so a code paired with the wrong
 * target type fails with ClassCastException. Codes 0 to 10 forward to camera, validation and
 * tutorial screens. Code 11 checks a delegate worker's constraints before starting it. Code 12
 * scans an activity's views. Codes 13 to 18 serve connectivity, callback, entry and platform-view
 * helpers, 19 to 27 act on Sentry objects, and 28 releases a fragment view binding. Any other code
 * runs a DeferredTask.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.app.Activity
import android.net.ConnectivityManager
import android.os.SystemClock
import android.util.Log
import androidx.appcompat.app.L_2
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.m
import androidx.work.r_2
import callbacks.CallbackDispatcher
import callbacks.DeferredCallback
import com.telrofen.welcome_sdk.ui.camera.CameraActivity
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanActivity
import com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoActivity
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter
import com.telrofen.welcome_sdk.ui.tutorial.IDTypeChooserActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialFrontActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialPassportActivity
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceListener
import connectivity.ConnectivityStreamHandler
import constraints.ConstraintsTracker
import app.crashshield.ErrorGuard
import entries.ClearEntryCommand
import entries.EntryCleaner
import entries.EntryStore
import io.flutter.plugin.platform.PlatformViewsController
import io.sentry.SentryLevel
import io.sentry.android.core.NetworkBreadcrumbsIntegration
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration
import io.sentry.android.core.k_2
import java.io.IOException
import lists.CategoryLists
import tasks.DeferredTask
import validation.SensitiveInputDetector
import viewbinding.FragmentViewBindingProperty
import viewbinding.ViewBindingProperty
import viewtracking.ActivityViewObserver
import viewtracking.AutomaticScreenShotCaptureManagerKt
import viewtracking.TrackedViewRegistry
import viewtracking.ViewHierarchyScanner
import viewutils.ExtractViewsUtils
import workfutures.FutureCancellation
import workmanager.WorkManagerHolder
import worktags.ConstraintTrackingTags

/**
 * Runs one of several posted actions on [target], selected by [actionType].
 */
class DelayedRunnable(val actionType: Int, val target: Any?) : Runnable {

    /**
     * Fixes the action code at 19 with the first argument as target, so run takes the branch that
     * stamps the uptime and resets the flag on that object.
     */
    constructor(optimizationActivity: io.sentry.android.core.a_2, videoConferenceListener: VideoConferenceListener) :
            this(19, optimizationActivity)

    /**
     * The when has no guard beyond the casts; a code outside 0 to 28, including a negative one,
     * reaches the else branch, where a target that is not a DeferredTask throws.
     */
    override fun run() {
        when(actionType) {
            // Codes 0 to 10 each pass the target to a static entry point on its own class, and the
            // cast is the only check that code and target belong together.
            0 -> {
                IncodeLottieAnimationView.runDelayedAction(target as IncodeLottieAnimationView)
            }
            1 -> {
                CameraActivity.runDelayedAction(target as CameraActivity)
            }
            2 -> {
                CameraFragment.runDelayedAction(target as CameraFragment)
            }
            3 -> {
                CameraPresenter.runDelayedAction(target as CameraPresenter)
            }
            4 -> {
                BaseValidationActivity.runDelayedAction(target as BaseValidationActivity)
            }
            5 -> {
                (target as QRCodeScanActivity).closeScreen()
            }
            6 -> {
                ReviewPhotoActivity.runDelayedAction(target as ReviewPhotoActivity)
            }
            7 -> {
                SelfiePresenter.runDelayedAction(target as SelfiePresenter)
            }
            8 -> {
                IDTypeChooserActivity.runDelayedAction(target as IDTypeChooserActivity)
            }
            9 -> {
                TutorialFrontActivity.runDelayedAction(target as TutorialFrontActivity)
            }
            10 -> {
                TutorialPassportActivity.runDelayedAction(target as TutorialPassportActivity)
            }
            11 -> {
                // Code 11 reads the delegate class name from input data, builds the delegate
                // through the worker factory, loads this worker's stored work spec and checks its
                // constraints. Every path ends by returning early or passing exactly one outcome
                // to worker.B.i.
                val worker = target as ConstraintTrackingWorker
                // Nothing to do once the future has been cancelled
                if (worker.B.a is FutureCancellation) {
                    return
                }
                val delegateClassName =
                    worker.inputData.a["androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"] as? String
                val logger = r_2.d()
                // isNullOrEmpty covers a missing key, a non-String value turned into null by the
                // as? cast, and an empty name; all three end with the same m(...) outcome used by
                // the other failure exits.
                if (delegateClassName.isNullOrEmpty()) {
                    logger.b(ConstraintTrackingTags.TAG, "No worker to delegate to.")
                    val future = worker.B

                    future.i(m(androidx.work.g_2.c))
                    return
                }

                val delegate =
                    worker.workerFactory.a(worker.applicationContext, delegateClassName, worker.a)
                // The delegate is stored on the worker before the null check, so a null result
                // from the factory is also recorded there.
                worker.I = delegate

                if (delegate == null) {
                    logger.a(ConstraintTrackingTags.TAG, "No worker to delegate to.")

                    val future = worker.B

                    future.i(m(androidx.work.g_2.c))
                    return
                }

                val workManager = WorkManagerHolder.getInstance(worker.applicationContext)
                val workSpecDao = workManager.workDatabase.workSpecDao()
                // The spec is looked up by this worker's own id string; if no row matches, the
                // branch ends with the failure outcome and no constraint check is made.
                val workSpec = workSpecDao.getWorkSpec(worker.id.toString())

                if (workSpec == null) {
                    val future = worker.B

                    future.i(m(androidx.work.g_2.c))
                    return
                }

                val trackers = workManager.trackers

                // A new ConstraintsTracker is given a list holding only this spec through replace,
                // and only then asked whether all constraints hold for the same id, so the check
                // sees this spec.
                val constraintsMet = ConstraintsTracker(trackers, worker).let {
                    it.replace(CategoryLists.singletonListOf(workSpec))
                    it.areAllConstraintsMet(worker.id.toString())
                }

                if (constraintsMet) {
                    logger.a(ConstraintTrackingTags.TAG, "Constraints met for delegate $delegateClassName")

                    try {
                        // startWork is reached only when constraints pass; the listener added to
                        // its returned future runs on the worker's background executor and is
                        // built from the worker and that future.
                        val innerFuture = delegate.startWork()
                        innerFuture.addListener(
                            com.adjust.sdk.r_2(5, worker, innerFuture),
                            worker.backgroundExecutor
                        )
                    } catch (throwable: Throwable) {
                        val tag = ConstraintTrackingTags.TAG
                        val message = "Delegated worker $delegateClassName threw exception in startWork."
                        if (logger.a <= 3) {
                            Log.d(tag, message, throwable)
                        }
                        // The choice after a throwing startWork is made while holding worker.b's
                        // monitor: when worker.c is true the outcome is the same n_2() retry used
                        // for unmet constraints, otherwise it is the failure value.
                        synchronized(worker.b) {
                            if (worker.c) {
                                logger.a(tag, "Constraints were unmet, Retrying.")
                                worker.B.i(androidx.work.n_2())
                            } else {
                                worker.B.i(m(androidx.work.g_2.c))
                            }
                        }
                    }

                } else {
                    // Unmet constraints never fail the work here; they always give the n_2()
                    // outcome, as the log message says a retry is requested.
                    logger.a(ConstraintTrackingTags.TAG, "Constraints not met for delegate $delegateClassName. Requesting retry.")
                    worker.B.i(androidx.work.n_2())
                }
            }
            12 -> {
                val uiCoordinatesListener = target as ActivityViewObserver
                // When ErrorGuard reports ActivityViewObserver as shielded, the scan is skipped
                // entirely.
                if (ErrorGuard.isShielded(ActivityViewObserver::class.java)) {
                    return
                }
                // The inner catch swallows any Exception from the scan, so the outer catch
                // receives Errors raised during the scan and anything thrown while reading
                // activityReference; those go to ErrorGuard.
                try {
                    val activityRef = uiCoordinatesListener.activityReference

                    try {
                        // activityReference is read twice, once for the root view and once for the
                        // activity; if either read gives null, no view is visited.
                        val rootView = ExtractViewsUtils.extract(activityRef.get() as Activity?)
                        val activity = activityRef.get() as Activity?
                        if (rootView != null && activity != null) {
                            for (view in ViewHierarchyScanner.collectViews(rootView)) {
                                // Views that SensitiveInputDetector flags are skipped before their
                                // text is read.
                                if (SensitiveInputDetector.isSensitiveField(view))
                                    continue
                                val textToCheck = ViewHierarchyScanner.getText(view)
                                // Only text of 1 to 300 characters is attached: a 300-character
                                // label is attached, while an empty one or a 301-character one is
                                // skipped.
                                if (textToCheck.isNotEmpty() && textToCheck.length <= 300) {
                                    val trackedViews = TrackedViewRegistry.trackedViews
                                    AutomaticScreenShotCaptureManagerKt.attach(
                                        view,
                                        rootView,
                                        activity.localClassName
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        //ignore
                    }
                } catch (e: Throwable) {
                    ErrorGuard.handleThrowable(ActivityViewObserver::class.java, e)
                }
            }
            13 -> {
                val frkProviderCallback = target as ConnectivityStreamHandler
                val eventSink = frkProviderCallback.eventSink
                val manager = frkProviderCallback.connectivity.manager as ConnectivityManager
                // With no active network, activeNetwork is null and getNetworkCapabilities returns
                // null, so whatever L_2.N yields for null is what the event sink receives.
                eventSink.success(L_2.N(manager.getNetworkCapabilities(manager.activeNetwork)))
            }
            14 -> {
                val iotInstrumentationLifecycleListener = target as DeferredCallback
                // The action runs at most once per assignment because the field is cleared right
                // after; if the action throws, the clear is skipped and the field keeps its value.
                iotInstrumentationLifecycleListener.pendingAction?.run()
                iotInstrumentationLifecycleListener.pendingAction = null
            }
            15 -> {
                CallbackDispatcher.dispatch(target as CallbackDispatcher)
            }
            16 -> {
                EntryCleaner.runCleanup(target as EntryCleaner)
            }
            17 -> {
                val clearEntryCommand = target as ClearEntryCommand
                // The entry is evaluated and its result handed to the command's callback on the
                // thread that runs this Runnable.
                val result = EntryStore.evaluate(clearEntryCommand.entry)
                clearEntryCommand.callback.onResult(result)
            }
            18 -> {
                PlatformViewsController.c(target as PlatformViewsController)
            }
            19 -> {
                val watchDog = target as io.sentry.android.core.a_2
                // uptimeMillis stops counting during deep sleep, so the stored time does not
                // advance while the device sleeps.
                watchDog.Y = SystemClock.uptimeMillis()
                watchDog.Z.set(false)
            }
            20 -> {
                (target as io.sentry.android.core.d_2).a.c()
            }
            21 -> {
                (target as k_2).b(true)
            }
            22 -> {
                (target as io.sentry.android.core.s_2).a(null, true)
            }
            23 -> {
                val networkBreadcrumbsIntegration = target as NetworkBreadcrumbsIntegration
                // use closes the AutoCloseable returned by B.a() when the block ends, including
                // when an exception escapes it.
                networkBreadcrumbsIntegration.B.a().use {
                    val callback = networkBreadcrumbsIntegration.X
                    if (callback != null) {
                        val context = networkBreadcrumbsIntegration.a
                        val logger = networkBreadcrumbsIntegration.c
                        val manager = io.sentry.android.core.internal.util.a_2.e(context, logger)
                        if (manager != null) {
                            try {
                                // A failure to unregister is only logged as a warning, so the
                                // debug message and the reset of X below still run.
                                manager.unregisterNetworkCallback(callback)
                            } catch (e: Throwable) {
                                logger.c(SentryLevel.WARNING, "unregisterNetworkCallback failed", e)
                            }
                        }
                        networkBreadcrumbsIntegration.c.d(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration removed.")
                    }
                    // X is set to null whether or not a callback was present, so running this code
                    // again finds null and makes no unregister call.
                    networkBreadcrumbsIntegration.X = null
                }
            }
            24 -> {
                val integration = target as SystemEventsBreadcrumbsIntegration
                val localCallback = integration.c
                if (localCallback != null) {
                    // The stored callback is handed to ProcessLifecycleOwner.Y.P.c only when
                    // present, and the field is cleared afterwards, so a repeated run makes no
                    // call.
                    ProcessLifecycleOwner.Y.P.c(localCallback)
                }
                integration.c = null
            }
            25 -> {
                (target as io.sentry.internal.modules.f_2).a()
            }
            26 -> {
                val asyncHubConnectionHandler = target as io.sentry.cache.f_2
                // An IOException while clearing the file queue is logged at ERROR and not
                // rethrown, so the Runnable returns normally.
                try {
                    (asyncHubConnectionHandler.b.a() as io.sentry.cache.tape.e_2<*>).clear()
                } catch (e: IOException) {
                    asyncHubConnectionHandler.a.logger.c(
                        SentryLevel.ERROR,
                        "Failed to clear breadcrumbs from file queue",
                        e
                    )
                }
            }
            27 -> {
                val threadAdapter = target as io.sentry.logger.c_2
                // The close call receives shutdownTimeoutMillis from a's options as its timeout.
                threadAdapter.d.close(threadAdapter.a.shutdownTimeoutMillis)
            }
            28 -> {
                val fragmentViewBindingProperty = target as ViewBindingProperty
                // The cast assumes every ViewBindingProperty sent with code 28 is a
                // FragmentViewBindingProperty; any other subtype throws here.
                val property = (fragmentViewBindingProperty as FragmentViewBindingProperty)
                property.viewBinding = null
                val fragmentManager = property.fragmentManager

                // The callbacks go to fragmentManager.n0 only when both the manager and the
                // callbacks exist; afterwards the binding, manager and callbacks fields are all
                // null, so a second run makes no call.
                if (fragmentManager != null) {
                    val fragmentObserver = property.lifecycleCallbacks
                    if (fragmentObserver != null) {
                        fragmentManager.n0(fragmentObserver)
                    }
                    property.fragmentManager = null
                }
                property.lifecycleCallbacks = null
            }
            else -> {
                (target as DeferredTask).execute()
            }
        }
    }
}
