package com.telrofen.welcome_sdk

import android.content.Context
import android.util.Log
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.gms.auth.UserRecoverableAuthException
import com.telrofen.welcome_sdk.modules.BaseModule
import io.flutter.plugins.googlesignin.GoogleSignInPlugin
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.ViewHierarchyEventProcessor
import io.sentry.protocol.ViewHierarchy
import io.sentry.protocol.ViewHierarchyNode
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import publickey.ParcelReader

/**
 * Wraps up to five untyped argument slots and an integer selector in one Runnable, and on run()
 * casts the slots back to concrete types and hands them to one target. The three constructors
 * store their arguments into the same five fields in different orders, so which field holds which
 * value depends on the constructor used and must match what the chosen case reads. Cases 0 to 5
 * forward to static helpers. Case 6 builds a Sentry view hierarchy and publishes it through an
 * AtomicReference and a CountDownLatch. Any other selector fetches JSON from a URL, keeps one
 * field in a Ref, and then signals a waiting thread through a Condition under its lock.
 */
class DispatchRunnable : Runnable {

    /**
     * Cases 0 to 6 each select a specific branch in run(), and every other value falls through to
     * the HTTP fetch branch.
     */
    @JvmField
    val taskType: Int
    /**
     * Every constructor stores its first argument here, which is the receiver, AtomicReference or
     * URL that the selected case uses first.
     */
    @JvmField
    val task: Any?
    @JvmField
    val getAccessToken: Any?
    @JvmField
    val setAccessToken: Any?
    @JvmField
    val getAlwaysRejectAccessToken: Any?
    @JvmField
    val clearAllAccessTokens: Any?

    constructor(client: WebViewClient?, view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?, flag: Int) {
        // The host goes into getAlwaysRejectAccessToken and the realm into clearAllAccessTokens.
        // Cases 2 and 5 read them in that order, host before realm.
        taskType = flag
        task = client
        getAccessToken = view
        setAccessToken = handler
        getAlwaysRejectAccessToken = host
        clearAllAccessTokens = realm
    }

    /**
     * Unlike the other constructors, the fourth argument goes to clearAllAccessTokens and the
     * fifth to getAlwaysRejectAccessToken. Case 0 reads these as listener and string, case 6 as
     * latch and logger, and the default case as Condition and JSON key.
     */
    constructor(target: Any?, subject: Any?, handler: Any?, callback: Any?, value: Any?, flag: Int) {
        taskType = flag
        task = target
        getAccessToken = subject
        setAccessToken = handler
        clearAllAccessTokens = callback
        getAlwaysRejectAccessToken = value
    }

    /**
     * The scope string goes into getAlwaysRejectAccessToken and the Serializable value into
     * setAccessToken. Cases 3 and 4 read these as the first and second of their three strings.
     */
    constructor(target: Any?, subject: Any?, scope: String?, e: Serializable?, result: Any?, flag: Int) {
        taskType = flag
        task = target
        getAccessToken = subject
        getAlwaysRejectAccessToken = scope
        setAccessToken = e
        clearAllAccessTokens = result
    }

    /**
     * The casts happen only here, so a selector paired with the wrong constructor fails with
     * ClassCastException when the task runs, not when it is created.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                IncodeWelcome.startModule(
                    task as IncodeWelcome?,
                    getAccessToken as BaseModule?,
                    setAccessToken as Context?,
                    clearAllAccessTokens as IncodeWelcome.OnboardingListener?,
                    getAlwaysRejectAccessToken as String?
                )
                return
            }
            1 -> {
                GoogleSignInPlugin.Delegate.m(
                    task as GoogleSignInPlugin.Delegate?,
                    getAccessToken as Boolean?,
                    setAccessToken as Messages.Result<String>?,
                    clearAllAccessTokens as UserRecoverableAuthException?,
                    getAlwaysRejectAccessToken as String?
                )
                return
            }
            2 -> {
                WebViewClientProxyApi.WebViewClientCompatImpl.m(
                    task as WebViewClientProxyApi.WebViewClientCompatImpl?,
                    getAccessToken as WebView?,
                    setAccessToken as HttpAuthHandler?,
                    getAlwaysRejectAccessToken as String?,
                    clearAllAccessTokens as String?
                )
                return
            }
            3 -> {
                WebViewClientProxyApi.WebViewClientCompatImpl.z(
                    task as WebViewClientProxyApi.WebViewClientCompatImpl?,
                    getAccessToken as WebView?,
                    getAlwaysRejectAccessToken as String?,
                    setAccessToken as String?,
                    clearAllAccessTokens as String?
                )
                return
            }
            4 -> {
                WebViewClientProxyApi.WebViewClientImpl.a(
                    task as WebViewClientProxyApi.WebViewClientImpl?,
                    getAccessToken as WebView?,
                    getAlwaysRejectAccessToken as String?,
                    setAccessToken as String?,
                    clearAllAccessTokens as String?
                )
                return
            }
            5 -> {
                WebViewClientProxyApi.WebViewClientImpl.d(
                    task as WebViewClientProxyApi.WebViewClientImpl?,
                    getAccessToken as WebView?,
                    setAccessToken as HttpAuthHandler?,
                    getAlwaysRejectAccessToken as String?,
                    clearAllAccessTokens as String?
                )
                return
            }
            6 -> {
                // These standalone casts smart-cast the fields, so the rest of the block uses them
                // as these types without casting again.
                task as AtomicReference<Any?>
                getAccessToken as View
                setAccessToken as List<*>
                clearAllAccessTokens as CountDownLatch
                try {
                    // The hierarchy starts with a single root node list that has room for one
                    // element.
                    val views: MutableList<ViewHierarchyNode> = ArrayList(1)
                    val hierarchy = ViewHierarchy("android_view_system", views)
                    // The root node is added to the list before b runs. The hierarchy therefore
                    // already refers to it while b is given the view, that node and the list from
                    // setAccessToken.
                    val viewHierarchyNode = ViewHierarchyEventProcessor.d(getAccessToken)
                    views.add(viewHierarchyNode)
                    ViewHierarchyEventProcessor.b(getAccessToken, viewHierarchyNode, setAccessToken)
                    // The reference is set before the latch is counted down, so a thread released
                    // by the latch sees the finished hierarchy.
                    task.set(hierarchy)
                    // The count-down happens only on success. On any exception, the error is
                    // logged through the ILogger in the fifth slot and the latch is left
                    // unchanged.
                    clearAllAccessTokens.countDown()
                } catch (e: Throwable) {
                    (getAlwaysRejectAccessToken as ILogger).log(
                        SentryLevel.ERROR,
                        "Failed to process view hierarchy.",
                        e
                    )
                }
                return
            }
            else -> {
                clearAllAccessTokens as Condition
                task as URL
                getAccessToken as Ref.ObjectRef<String>
                getAlwaysRejectAccessToken as String
                setAccessToken as ReentrantLock
                // The connection is opened outside both try blocks. If opening fails, the
                // exception propagates, and neither disconnect nor signal runs.
                val connection = task.openConnection() as HttpURLConnection
                try {
                    try {
                        // The whole response body is read into memory as UTF-8 text before it is
                        // parsed.
                        val response = connection.getInputStream().bufferedReader(Charsets.UTF_8).readText()
                        connection.getInputStream().close()
                        // Only the field named by the key string is kept. An I/O or JSON parsing
                        // error is logged at debug level, and the Ref keeps whatever value it held
                        // before.
                        getAccessToken.element = JSONObject(response).optString(getAlwaysRejectAccessToken)
                    } catch (e: Exception) {
                        Log.d(
                            ParcelReader::class.java.name,
                            e.message ?: "Error getting public key"
                        )
                    }
                } finally {
                    // This finally block runs after both success and a caught failure, so the
                    // waiting thread is woken in either case. The lock is held around signal()
                    // because a Condition requires its owning lock to be held when signal is
                    // called.
                    connection.disconnect()
                    setAccessToken.lock()
                    try {
                        clearAllAccessTokens.signal()
                    } finally {
                        setAccessToken.unlock()
                    }
                }
                return
            }
        }
    }
}
