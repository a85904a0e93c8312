/*
 * Sets up Sentry error reporting for the SDK and tags every outgoing event with app, device and
 * backend details. setup decides from the analytics flag and SdkMode whether to start the client
 * or replace it with a disabled one, and sentryEnabled keeps that decision consistent across
 * calls. Once started, every event goes through enrichEvent before sending, which picks an
 * environment from Constants.apiUrl. decodeString turns some literals into plain text at runtime,
 * using the keys set in the object's init block.
 */
package com.telrofen.welcome_sdk.analytics.sentry

import android.app.Application
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ObfuscationHelper
import com.telrofen.welcome_sdk.SdkMode
import com.telrofen.welcome_sdk.commons.Constants
import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.UncaughtExceptionHandlerIntegration
import java.lang.reflect.Method
import java.util.Locale

internal object SentryUtils {

    /**
     * Read by decodeMethodName; only its null-ness matters when the requested name is one
     * character long.
     */
    private var methodNameKey: ByteArray? = null
    /**
     * Combined with a fixed mask in decodeString to unmask each decoded character value.
     */
    private var cipherKey = 0L
    /**
     * True only between a successful initSentry and the next disableSentry; stops setup from
     * initializing twice.
     */
    private var sentryEnabled = false

    /**
     * Runs on first access to the object, so both keys are set before any decodeString call.
     */
    init {
        initMethodNameKey()
        initCipherKey()
    }

    fun initMethodNameKey() {
        methodNameKey = byteArrayOf()
    }

    fun initCipherKey() {
        cipherKey = 3161360367734810453L
    }

    // Turns an encoded literal into its plain text through the reflective decoder.
    private fun decodeString(encoded: String, key: Int): String {
        // Any failure inside a reflective call surfaces through the catch below.
        try {
            val chars = encoded.toCharArray()
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            // The loop condition reads state.index, which only the advance call changes, so that
            // call must stay at the end of each pass or the loop never ends.
            while (state.index < chars.size) {
                val index = state.index
                // Looked-up Methods are cached under fixed keys so reflection runs only once per
                // process.
                var decodeMethod = ObfuscationHelper.methodCache[-1904888598]
                if (decodeMethod == null) {
                    val helperClass = ObfuscationHelper.loadClass(
                        (17617 - View.getDefaultSize(0, 0)).toChar(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 33,
                        -16773757 - Color.rgb(0, 0, 0)
                    ) as Class<*>
                    decodeMethod = helperClass.getMethod(
                        decodeMethodName(0, -1, 1),
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    ObfuscationHelper.methodCache[-1904888598] = decodeMethod
                }
                // Each character code is passed with the shared state, so results depend on the
                // position and key held in state.
                val value = (decodeMethod as Method).invoke(null, chars[index].code, state, state) as Long
                decoded[index] = value xor (cipherKey xor 0x6ba7f17f6f12e72aL)

                var advanceMethod = ObfuscationHelper.methodCache[-1274062438]
                if (advanceMethod == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val helperClass = ObfuscationHelper.loadClass(
                        ((android.os.Process.myPid() shr 22) + 59077).toChar(),
                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 78,
                        1355 - KeyEvent.getModifierMetaStateMask().toByte()
                    ) as Class<*>
                    advanceMethod = helperClass.getMethod(decodeMethodName(0, -1, 0), Any::class.java, Any::class.java)
                    ObfuscationHelper.methodCache[-1274062438] = advanceMethod
                }
                (advanceMethod as Method).invoke(null, state, state)
            }

            // Second pass: each decoded Long is narrowed to its low 16 bits to form a char.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                result[index] = decoded[index].toInt().toChar()
                var advanceMethod = ObfuscationHelper.methodCache[-1274062438]
                if (advanceMethod == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val helperClass = ObfuscationHelper.loadClass(
                        (59078 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                        79 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        Drawable.resolveOpacity(0, 0) + 1356
                    ) as Class<*>
                    advanceMethod = helperClass.getMethod(decodeMethodName(0, -1, 0), Any::class.java, Any::class.java)
                    ObfuscationHelper.methodCache[-1274062438] = advanceMethod
                }
                (advanceMethod as Method).invoke(null, state, state)
            }
            return String(result)
        } catch (e: Throwable) {
            // Method.invoke wraps thrown exceptions, so the cause is rethrown to expose the real
            // error.
            throw e.cause ?: e
        }
    }

    // Builds the name of a decoder method from the method name key.
    private fun decodeMethodName(lengthKey: Byte, offset: Int, seed: Int): String {
        // With lengthKey 0, length is 1 - 0 * 4 = 1, so the loop writes one byte, 119 - seed, and
        // returns before it ever indexes the key.
        var position = offset + 4
        val source = methodNameKey
        var current = 119 - seed
        val length = 1 - lengthKey * 4
        val result = ByteArray(length)
        var written = 0
        // A null key shifts the starting value by position.
        if (source == null) {
            current += position
        }
        while (true) {
            val next = written + 1
            result[written] = current.toByte()
            if (next == length) {
                return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
            }
            // Longer names add one key byte per extra character, so the key must hold at least
            // length - 1 bytes past the offset.
            position++
            current += source!![position]
            written = next
        }
    }

    private fun initSentry(application: Application) {
        val options = SentryOptions()
        options.apply {
            dsn = ""
            tracesSampleRate = 1.0
            isDebug = false
            isEnableUncaughtExceptionHandler = false
        }
        // The uncaught-exception integration is added explicitly to these options.
        options.addIntegration(UncaughtExceptionHandlerIntegration())

        val length = PointF.length(0.0f, 0.0f)
        // The release string is formatted from two decoded parts; intern() shares equal strings in
        // the JVM pool.
        options.release = String.format(
            Locale.ROOT,
            "",
            decodeString("", View.getDefaultSize(0, 0) + 28537).intern(),
            decodeString("", 31907 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).intern()
        )

        // configure stuff to error events
        options.setBeforeSend { event, hint -> enrich(application, event, hint) }

        // enable sentry
        IncodeSentry.sdk.initialize(options)
        // Set only after initialize returns, so a throwing initialize leaves reporting marked as
        // off.
        sentryEnabled = true
    }

    fun setup(application: Application, enableAnalytics: Boolean, mode: SdkMode) {
        // Example: if reporting is already on, analytics is on and the mode is not CAPTURE_ONLY,
        // neither branch runs and the current client stays.
        if (!sentryEnabled && enableAnalytics && mode != SdkMode.CAPTURE_ONLY) { // enable reporting
            initSentry(application)
        } else if (!enableAnalytics || mode == SdkMode.CAPTURE_ONLY) { // disable reporting
            // replace valid configured SentryOptions with disabled ones
            disableSentry()
        }
    }

    /**
     * Used as the beforeSend callback; returning the event keeps it, and the hint is passed on but
     * never read.
     */
    fun enrich(application: Application, event: SentryEvent, hint: Hint): SentryEvent {
        return enrichEvent(application, event, hint)
    }

    private fun enrichEvent(application: Application, event: SentryEvent, hint: Hint): SentryEvent {
        val isStage: Boolean = Constants.stageUrls.contains(Constants.apiUrl)
        val isDemo: Boolean = Constants.apiUrl.contains("demo") && Constants.apiUrl.contains("sdkvendor.example")
        val isSaas: Boolean = Constants.apiUrl.contains("saas") && Constants.apiUrl.contains("sdkvendor.example")
        val length = PointF.length(0.0f, 0.0f)
        val hasEncodedMarker: Boolean = Constants.apiUrl.contains(
            decodeString("", (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 40739).intern()
        )

        // Checks run in order: stage, then demo, then saas, then the decoded marker, else client.
        // A URL containing "demo", "saas" and "sdkvendor.example" gets "demo", and a stage URL
        // wins over all.
        val field: String = when {
            isStage -> "stage"
            !isDemo -> when {
                !isSaas -> when {
                    hasEncodedMarker -> decodeString("", (ViewConfiguration.getTapTimeout() shr 16) + 40739).intern()
                    else -> "client"
                }
                else -> "saas"
            }
            else -> "demo"
        }

        event.setTag("packageName", application.packageName)
        event.setTag("deviceModel", Build.MODEL)
        event.setTag("osVersion", Build.VERSION.SDK_INT.toString())
        event.environment = field
        // The backend URL is stored as the server name so each report shows which API it came
        // from.
        event.serverName = Constants.apiUrl
        // Clears any user attached to the event before it is sent.
        event.user = null

        return event
    }

    private fun disableSentry() {
        // The client is only reinitialized with disabled options when it is currently running; the
        // flag is reset either way.
        if (sentryEnabled) {
            val options = SentryOptions()
            options.isEnabled = false
            IncodeSentry.sdk.initialize(options)
        }
        sentryEnabled = false
    }
}
