package com.telrofen.welcome_sdk

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import timber.log.Timber
import kotlin.Unit as Completed

/**
 * Error handler that logs a Throwable through Timber's global forest together with a message
 * string decoded at call time, then returns Unit. decodeString expands the key, a string and a
 * mode into a character array. It then replaces each character after the first four through one
 * reflectively resolved helper and lets a second helper advance the shared decode state. The
 * object's init must first set the byte table and key, because both decoders read them. The
 * counters state, other, phaseA and phaseB are shared and updated modulo 128 by every method.
 */
internal object DelayedOnboardingMarkCompleted : Lambda<Completed>(1), Function1<Throwable, Completed> {
    private var encodedBytes: ByteArray? = null
    private var seed = 0
    private var phaseA = 0
    private var phaseB = 0
    private var state = 0
    private var other = 0
    private var key: Long = 0L

    init {
        initEncoding()
        phaseA = 0
        phaseB = 1
        state = 0
        this.other = 1
        setKey()
        this.state = (this.other + 35) % 128
    }

    override fun invoke(p1: Throwable): Completed {
        this.state = (this.other + 105) % 128
        logError(p1)
        val done = Completed
        val i2 = this.other + 95
        this.state = i2 % 128
        if (i2 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return done
    }

    /**
     * Decodes the message on every call rather than caching it, then logs the throwable with it at
     * error level.
     */
    private fun logError(e: Throwable) {
        this.state = (this.other + 27) % 128
        val logger = Timber.Forest
        // indexOf finds no '0' in an empty string and returns −1, so the mode passed on is 1.
        val neg = -TextUtils.indexOf("", '0')
        val parts = arrayOfNulls<Any>(1)
        decodeString("", neg, parts)
        logger.e(e, (parts[0] as String).intern())
        this.other = (this.state + 85) % 128
    }

    /**
     * Sets the key that decodeString XORs into its expansion and passes to the per-character
     * helper; init calls it before any decode.
     */
    @JvmStatic
    fun setKey() {
        this.key = -6483619917619020037L
    }

    /**
     * Decodes an obfuscated string into outputArr[0], resolving the helper
     * methods reflectively and caching them.
     */
    @Throws(Throwable::class)
    private fun decodeString(data: String, mode: Int, outputArr: Array<Any?>) {
        val chars = data.toCharArray()
        val state = GlareDecodeState()
        // The first four expanded characters act as a repeating mask. Each later character is
        // XORed with expanded[pos % 4], and the output string starts at index 4.
        val expanded = GlareDecodeState.expand(key xor 0xdaaf585690f7c644UL.toLong(), chars, mode)
        state.pos = 4
        while (true) {
            val pos = state.pos
            if (pos >= expanded.size) break
            this.phaseB = (this.phaseA + 93) % 128
            // Offset of the character from the mask prefix, passed to the helper as its second
            // long; for example, pos 6 gives shift 2.
            state.shift = pos - 4
            val a = expanded[pos].code
            val b = expanded[pos % 4].code
            val x = (a xor b).toLong()
            val y = state.shift.toLong()
            val z = key
            var error: Throwable? = null
            run {
                val cache = MethodCache.cache
                val value = try {
                    val args = arrayOf<Any?>(x, y, z)
                    var method = cache[972293972]
                    if (method == null) {
                        val callerClass = MethodCache.lookupClass(
                            (47054 - View.resolveSize(0, 0)).toChar(),
                            78 - (ViewConfiguration.getEdgeSlop() shr 16),
                            723 + ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>
                        val m = 0.toByte()
                        val k = m.inc()
                        val tmp = arrayOfNulls<Any>(1)
                        decodeBytes(m.toInt(), k.toInt(), (k - 1).toByte(), tmp)
                        val entry = tmp[0] as String
                        method = callerClass.getMethod(
                            entry,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        cache[972293972] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    error = e
                    return@run
                }
                expanded[pos] = value
                // The loop body never increments pos, so it depends on this helper to move
                // state.pos forward.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = cache[-452156091]
                    if (method == null) {
                        val callerClass = MethodCache.lookupClass(
                            (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                            34 + ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            2275 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>
                        val m = 0.toByte()
                        val k = m.toInt()
                        val tmp = arrayOfNulls<Any>(1)
                        decodeBytes(m.toInt(), k, k.toByte(), tmp)
                        val entry = tmp[0] as String
                        method = callerClass.getMethod(entry, Any::class.java, Any::class.java)
                        cache[-452156091] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    error = e
                }
            }
            // Unwraps the InvocationTargetException from Method.invoke so that the helper's own
            // exception propagates.
            error?.let { throw it.cause ?: it }
        }
        // Drops the four-character prefix; an expansion of exactly four characters yields an empty
        // string.
        val gd = String(expanded, 4, expanded.size - 4)
        val i2 = this.phaseB + 3
        this.phaseA = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        outputArr[0] = gd
    }

    // Builds a method name from the encoded byte table into outputArr[0].
    private fun decodeBytes(seed1: Int, seed2: Int, seed3: Byte, outputArr: Array<Any?>) {
        // j is the starting offset into the byte table and k is the first output byte. With seed2
        // at 0 or 1, k starts at 114 or 112.
        var j = 4 + 3 * seed3
        var k = 114 - 2 * seed2
        var idx = -1
        val data = encodedBytes
        // With seed1 at 0, the buffer is one byte and limit is 0, so the loop writes k once and
        // stops.
        val buf = ByteArray(1 - 2 * seed1)
        val limit = 0 - 2 * seed1
        if (data == null) {
            val base = k
            val op = j
            j = op + 1
            k = base + op
        }
        while (true) {
            idx++
            buf[idx] = k.toByte()
            if (idx == limit) break
            val op = j
            j = op + 1
            val rawByte = data!![op].toInt()
            val curr = k
            k = curr + rawByte
        }
        outputArr[0] = String(CharArray(buf.size) { (buf[it].toInt() and 0xFF).toChar() })
    }

    /**
     * Installs the byte table and seed that decodeBytes reads; init runs it first.
     */
    @JvmStatic
    fun initEncoding() {
        encodedBytes = ByteArray(0)
        seed = 217
    }
}
