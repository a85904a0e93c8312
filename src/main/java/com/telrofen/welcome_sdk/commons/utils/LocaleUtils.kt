/*
 * Works out a country code for the device: it asks the telephony service for the SIM's country and
 * uppercases it, falling back to the first configured locale's country when that is empty. The
 * service name is produced at run time by decodeString, which pushes each entry of chars through
 * static methods found by reflection and cached in ReflectionCache. decodeBytes builds the names
 * of two of those methods. The init block runs initKeys and initChars first, so values sees the
 * tables and seed they set.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.ExitConfirmation
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import java.util.Locale

object LocaleUtils {

    /**
     * decodeString reads this table at its start argument plus each position; seed is passed
     * unchanged to the per-char transform.
     */
    private var chars: CharArray = charArrayOf()
    private var seed: Long = 0

    @JvmStatic
    fun initChars() {
        chars = charArrayOf()
        seed = -1204171500621244993L
    }

    /**
     * decodeBytes reads this from index count*4+4 onward; initKeys sets it to an empty array, not
     * null.
     */
    private var encodedBytes: ByteArray? = null
    private var keyMask: Int = 0

    @JvmStatic
    fun initKeys() {
        encodedBytes = byteArrayOf()

        keyMask = 196
    }

    // Builds a short name from encodedBytes, starting at a value derived from shift
    private fun decodeBytes(count: Int, offset: Byte, shift: Short, result: Array<Any?>) {
        // n is first the source start index, then is reused as the running output value.
        var n = count * 4 + 4
        val m = offset * 4
        val k = 99 - shift * 2
        val src = encodedBytes
        // Output holds offset*4+1 bytes, and its first byte is k, written before any source byte
        // is read; with offset 0 that single byte is all, and the method returns early.
        val dst = ByteArray(m + 1)
        run l1@{
            var srcIdx: Int
            var prev: Int
            var dstIdx: Int
            if (src == null) {
                srcIdx = n
                prev = m
                dstIdx = 0
            } else {
                val i7 = 0
                srcIdx = n
                n = k
                dst[i7] = n.toByte()
                dstIdx = i7 + 1
                if (i7 == m) {
                    return@l1
                }
                prev = src[srcIdx].toInt()
            }
            while (true) {
                // Each next output byte is the previous output value minus the source byte just
                // read; toByte keeps only the low 8 bits, so results outside -128..127 wrap.
                n += -prev
                srcIdx += 1
                val cur = dstIdx
                dst[cur] = n.toByte()
                dstIdx = cur + 1
                if (cur == m) break
                prev = src!![srcIdx].toInt()
            }
        }
        // ISO_8859_1 maps each byte to one char of the same unsigned value, so the string is as
        // long as dst.
        result[0] = String(dst, Charsets.ISO_8859_1)
    }

    private var phaseA: Int = 0
    private var stateB: Int = 0
    private var phaseB: Int = 0
    private var stateA: Int = 0

    @JvmStatic
    fun values(context: Context): String {
        stateA = (stateB + 93) % 128
        // makeMeasureSpec(0, 0) is 0, so the salt is char 32304.
        val c = (32304 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
        // Gives 5 while the scroll bar size is below 256, since shr 8 is then 0.
        val i = 5 + (ViewConfiguration.getScrollBarSize() shr 8)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // Sign of the timeout minus one: a positive timeout gives 0, zero gives -1, a negative one
        // -2.
        val i1 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1
        val os = arrayOfNulls<Any>(1)
        decodeString(c, i, i1, os)
        // A service that is not a TelephonyManager makes the following cast throw
        // ClassCastException.
        val systemService = context.getSystemService((os[0] as String).intern())
        val simCountryIso = (systemService as TelephonyManager).simCountryIso
        val locale = Locale.getDefault()
        // Uppercased with the default locale, so a SIM country of "us" becomes "US".
        var s: String = simCountryIso.uppercase(locale)
        if (s.length == 0) {
            stateA = (stateB + 67) % 128
            // The fallback value is returned as the configuration holds it, without uppercasing.
            s = context.resources.configuration.locales.get(0).country
        }
        return s
    }

    // Decodes count chars starting at start; each char is transformed by methods
    // looked up reflectively and cached in ReflectionCache.
    private fun decodeString(salt: Char, count: Int, start: Int, result: Array<Any?>) {
        // t.index is the cursor shared by both passes; the loops end only when the reflective
        // advance call moves it to count.
        val t = ExitConfirmation()
        val codes = LongArray(count)
        t.index = 0

        var step = phaseA + 85
        while (true) {
            phaseB = step % 128
            val pos = t.index
            if (pos >= count) break
            phaseB = (phaseA + 35) % 128
            val ch = chars[start + pos]
            val methodCache = ReflectionCache.cache
            try {
                // Each method is resolved once per cache key and stored, so later characters skip
                // the lookup.
                var method = methodCache.get(1694590816)
                if (method == null) {
                    val m = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                    val ex = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val z3 = SystemClock.uptimeMillis()
                    method = (ReflectionCache.resolveClass(
                        m,
                        (if (ex > 0.0f) 1 else if (ex == 0.0f) 0 else -1) + 83,
                        3755 - (if (z3 < 0L) -1 else if (z3 == 0L) 0 else 1)
                    ) as Class<*>).getMethod("", Integer.TYPE)
                    methodCache[1694590816] = method
                }
                // Invoked as a static method on the char's code, giving the Long fed to the
                // transform.
                val t1 = (method as Method).invoke(null, ch.code) as Long

                val r = t.index.toLong()
                var transform = methodCache.get(1489347031)
                if (transform == null) {
                    val clazz = ReflectionCache.resolveClass(
                        (52700 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        84 - TextUtils.getCapsMode("", 0, 0),
                        Color.argb(0, 0, 0, 0) + 1002
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 0, name)
                    transform = clazz.getMethod(
                        name[0] as String,
                        java.lang.Long.TYPE,
                        java.lang.Long.TYPE,
                        java.lang.Long.TYPE,
                        Integer.TYPE
                    )
                    methodCache[1489347031] = transform
                }
                // The transform mixes that value with the position, seed and salt code into this
                // character's result.
                codes[pos] = (transform as Method).invoke(null, t1, r, seed, salt.code) as Long

                var advance = methodCache.get(1597948195)
                if (advance == null) {
                    val clazz = ReflectionCache.resolveClass(
                        KeyEvent.keyCodeFromString("").toChar(),
                        46 - TextUtils.getOffsetAfter("", 0),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 2072
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 1, name)
                    advance = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    methodCache[1597948195] = advance
                }
                (advance as Method).invoke(null, t, t)
            } catch (th: Throwable) {
                // Reflection wraps exceptions from the invoked method in
                // InvocationTargetException; rethrowing the cause surfaces the underlying one.
                throw th.cause ?: th
            }
            step = phaseA + 69
        }

        val decoded = CharArray(count)
        // Reset the cursor so the second pass starts at position 0.
        t.index = 0
        while (true) {
            val pos = t.index
            if (pos >= count) break
            phaseB = (phaseA + 61) % 128
            // Only the low 16 bits of each code survive the Int-then-Char conversion.
            decoded[pos] = codes[pos].toInt().toChar()
            try {
                val methodCache = ReflectionCache.cache
                // Same key as the advance method in the first pass, so for count above zero it is
                // already cached here.
                var method = methodCache.get(1597948195)
                if (method == null) {
                    val n2 = View.resolveSizeAndState(0, 0, 0).toChar()
                    val keyCode = View.MeasureSpec.makeMeasureSpec(0, 0) + 46
                    val nanos = SystemClock.elapsedRealtimeNanos()
                    val clazz = ReflectionCache.resolveClass(
                        n2,
                        keyCode,
                        (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 2071
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 1, name)
                    method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    methodCache[1597948195] = method
                }
                (method as Method).invoke(null, t, t)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
        }
        result[0] = String(decoded)
    }

    /**
     * Runs on first use of LocaleUtils; with stateA 0, i is 113, which is odd, so the throw branch
     * is skipped and stateB becomes 113.
     */
    init {
        initKeys()
        phaseA = 0
        phaseB = 1
        stateA = 0
        stateB = 1
        initChars()
        val i = stateA + 113
        stateB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }
}
