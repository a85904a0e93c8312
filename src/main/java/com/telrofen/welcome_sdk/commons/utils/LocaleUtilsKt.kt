/*
 * Turns a locale string into a java.util.Locale, pushes a chosen locale into Restring, and holds
 * the decoding helpers that produce the string constants those functions use. parseLocale and its
 * debug log get their separator and message text from decodeAsString. decodeAsString builds a key
 * schedule from keyWords, runs each two-int block through sixteen Feistel rounds and emits four
 * characters per block. Several key and round steps call static methods found by reflection and
 * kept in ReflectionCache.methodCache, with decodeName supplying their names. The file-level key
 * arrays and counters are set by initStringKey and initKey in the static initializer, before any
 * function here runs.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import dev.b3nedikt.restring.Restring
import java.lang.reflect.Method
import java.util.Locale
import timber.log.Timber

/**
 * Byte source read by decodeName when it builds names longer than one byte; set by initStringKey.
 */
private var stringKeyBytes: ByteArray? = null
private var keyOffset = 0
/**
 * Source words for decodeAsString's key schedule; each word goes through a reflectively found
 * int-to-int method before use.
 */
private var keyWords: IntArray? = null
/**
 * These counters stay in 0..127 through % 128, and the parity of a sum picks which branch of a
 * loop runs.
 */
private var decodeCounter = 0
private var decodeCounterAux = 1
private var localeCounter = 0
private var restringCounter = 1

// Runs once when this file's class is loaded.
private val staticInit = run {
    initStringKey()
    initKey()
    TextUtils.lastIndexOf("", '0', 0, 0)
    localeCounter = (restringCounter + 73) % 128
}

fun parseLocale(string: String): Locale {
    // TextUtils.indexOf on an empty string finds nothing and returns -1, so this length is 1 and
    // only the first decoded character is used as the separator.
    val separatorLength = -TextUtils.indexOf("", '0', 0, 0)
    if (string.contains(intArrayOf(1381170315, 1464493579).decodeAsString(separatorLength).intern(), false)) {
        val delimiter = intArrayOf(1381170315, 1464493579).decodeAsString(Color.alpha(0) + 1).intern()
        // The contains check guarantees at least two parts, so parts[1] exists; only the first two
        // pieces become language and country, and anything after a second separator is dropped.
        val parts = string.split(delimiter).toTypedArray()
        val locale = Locale(parts[0], parts[1])
        localeCounter = (restringCounter + 123) % 128
        return locale
    }
    Timber.Forest.d(intArrayOf().decodeAsString(36 - View.combineMeasuredStates(0, 0)).intern())
    // A string without the separator falls back to the device default locale instead of failing.
    val locale = Locale.getDefault()
    val state = restringCounter + 113
    localeCounter = state % 128
    if (state % 2 != 0) {
        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
        val unused = 34 / 0
    }
    return locale
}

/**
 * Installs the key words that decodeAsString reads; the static initializer runs this before any
 * decode.
 */
fun initKey() {
    keyWords = intArrayOf()
}

/**
 * Restring.locale is assigned only when it differs, so setting the current locale again leaves
 * Restring untouched.
 */
fun Restring.setRestringLocale(locale: Locale) {
    restringCounter = (localeCounter + 1) % 128
    if (Restring.locale != locale) {
        restringCounter = (localeCounter + 107) % 128
        Restring.locale = locale
    }
}

/** Decodes an encrypted string constant and returns its first [length] characters. */
private fun IntArray.decodeAsString(length: Int): String {
    // Input is read in pairs of ints; each int carries two 16-bit chars, so two ints form one
    // 64-bit block split into 32-bit left and right halves, and each block yields four output
    // chars.
    val state = CipherState()
    val v = CharArray(4)
    val chars = CharArray(size * 2)
    // First pass: every key word is replaced by the result of a reflectively found static method,
    // and the transformed copy sets the schedule length.
    var keySource = keyWords
    if (keySource != null) {
        val count = keySource.size
        val transformed = IntArray(count)
        var i = 0
        while (i < count) {
            val next = decodeCounter + 117
            decodeCounterAux = next % 128
            if (next % 2 == 0) {
                val word = keySource[i]
                val result = try {
                    // Method objects are cached under a fixed int key, so class resolution and
                    // getMethod run only on the first miss.
                    val cache = ReflectionCache.methodCache
                    var method = cache[-2048914987]
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val cls = ReflectionCache.resolveClass(
                            (1 - elapsedCpuTime.compareTo(0L)).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 47,
                            2072 - View.getDefaultSize(0, 0)
                        ) as Class<*>
                        method = cls.getMethod(decodeName(0, 0, 1), Int::class.javaPrimitiveType)
                        cache[-2048914987] = method
                    }
                    (method as Method).invoke(null, word) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception; rethrowing its cause surfaces the
                    // method's own exception to the caller.
                    throw e.cause ?: e
                }
                transformed[i] = result
            } else {
                val word = keySource[i]
                val result = try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[-2048914987]
                    if (method == null) {
                        val cls = ReflectionCache.resolveClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            TextUtils.indexOf("", '0', 0) + 47,
                            Color.blue(0) + 2072
                        ) as Class<*>
                        method = cls.getMethod(decodeName(0, 0, 1), Int::class.javaPrimitiveType)
                        cache[-2048914987] = method
                    }
                    (method as Method).invoke(null, word) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[i] = result
                i++
            }
        }
        keySource = transformed
    }
    val keyLength = keySource!!.size
    val keySchedule = IntArray(keyLength)
    // The schedule is filled from a second transformed copy of keyWords; keySource only supplies
    // the length.
    var keyCopy = keyWords
    if (keyCopy != null) {
        decodeCounter = (decodeCounterAux + 83) % 128
        val count = keyCopy.size
        val transformed = IntArray(count)
        for (i in 0 until count) {
            val word = keyCopy[i]
            val result = try {
                val cache = ReflectionCache.methodCache
                var method = cache[-2048914987]
                if (method == null) {
                    val cls = ReflectionCache.resolveClass(
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        45 - TextUtils.lastIndexOf("", '0'),
                        2072 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    ) as Class<*>
                    method = cls.getMethod(decodeName(0, 0, 1), Int::class.javaPrimitiveType)
                    cache[-2048914987] = method
                }
                (method as Method).invoke(null, word) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            transformed[i] = result
        }
        keyCopy = transformed
    }
    System.arraycopy(keyCopy, 0, keySchedule, 0, keyLength)
    state.index = 0
    while (state.index < this.size) {
        val i = state.index
        v[0] = (this[i] shr 16).toChar()
        v[1] = this[i].toChar()
        v[2] = (this[i + 1] shr 16).toChar()
        v[3] = this[i + 1].toChar()

        // Example: ints 0x00010002 and 0x00030004 give chars 1, 2, 3, 4, and recombining them
        // restores left 0x00010002 and right 0x00030004.
        state.left = (v[0].code shl 16) + v[1].code
        state.right = (v[2].code shl 16) + v[3].code

        // expandKey receives the schedule before the rounds and again after each block is written,
        // so each later block runs after the earlier blocks' calls.
        CipherState.expandKey(keySchedule)
        decodeCounter = (decodeCounterAux + 57) % 128
        var round = 0
        while (round < 16) {
            val next = decodeCounter + 45
            decodeCounterAux = next % 128
            if (next % 2 == 0) {
                // Each round XORs the round subkey into left, passes the mixed value through a
                // reflective four-argument method, then moves right into left and the result into
                // right, using subkeys 0 to 15.
                state.left = state.left xor keySchedule[round]
                val mixed = CipherState.mix(state.left)
                val result = try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[-488173847]
                    if (method == null) {
                        val cls = ReflectionCache.resolveClass(
                            (View.resolveSize(0, 0) + 60168).toChar(),
                            51 - TextUtils.indexOf("", ""),
                            (ViewConfiguration.getTapTimeout() shr 16) + 801
                        ) as Class<*>
                        method = cls.getMethod(
                            decodeName(0, 0, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-488173847] = method
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = result
                round += 83
                continue
            }
            state.left = state.left xor keySchedule[round]
            val mixed = CipherState.mix(state.left)
            val result = try {
                val cache = ReflectionCache.methodCache
                var method = cache[-488173847]
                if (method == null) {
                    val cls = ReflectionCache.resolveClass(
                        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 60168).toChar(),
                        51 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        801 - TextUtils.getCapsMode("", 0, 0)
                    ) as Class<*>
                    method = cls.getMethod(
                        decodeName(0, 0, 0),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    cache[-488173847] = method
                }
                (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state.left = state.right
            state.right = result
            round++
        }
        // After the rounds the halves are swapped back and combined with subkeys 16 and 17, so the
        // schedule needs at least 18 entries.
        val t = state.left
        state.left = state.right
        val swapped = state.left
        state.right = t
        state.right = state.right xor keySchedule[16]
        state.left = swapped xor keySchedule[17]
        v[0] = (state.left ushr 16).toChar()
        v[1] = state.left.toChar()
        v[2] = (state.right ushr 16).toChar()
        v[3] = state.right.toChar()
        CipherState.expandKey(keySchedule)
        // The block starting at int index i lands at chars 2i to 2i+3, matching two chars per
        // input int.
        val writePos = state.index
        chars[writePos * 2] = v[0]
        chars[writePos * 2 + 1] = v[1]
        chars[writePos * 2 + 2] = v[2]
        chars[writePos * 2 + 3] = v[3]
        try {
            // state.index is not changed elsewhere in this loop, so progress through the input
            // depends on this call advancing it.
            val cache = ReflectionCache.methodCache
            var method = cache[819596022]
            if (method == null) {
                val cls = ReflectionCache.resolveClass(
                    (TextUtils.indexOf("", "", 0) + 31181).toChar(),
                    44 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    2118 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                ) as Class<*>
                method = cls.getMethod(decodeName(0, 0, 3), Any::class.java, Any::class.java)
                cache[819596022] = method
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars are returned; a two-int input yields four chars, and length 1
    // keeps just the first.
    return String(chars, 0, length)
}

/** Builds a reflective method name from [stringKeyBytes]. */
private fun decodeName(lengthSeed: Byte, offsetSeed: Short, valueSeed: Byte): String {
    // Output length is 1 - lengthSeed*4, which is 1 for the zero seeds used here, so the loop
    // returns after writing the first byte and stringKeyBytes is never indexed.
    var index = 3 - offsetSeed * 2
    // The first byte is 111 minus valueSeed, plus the length when stringKeyBytes is null.
    var value = 111 - valueSeed
    val source = stringKeyBytes
    val length = 1 - lengthSeed * 4
    val bytes = ByteArray(length)
    var pos = 0
    if (source == null) {
        value += length
    }
    while (true) {
        index++
        val next = pos + 1
        bytes[pos] = value.toByte()
        if (next == length) {
            // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars as
            // bytes.
            return String(bytes, Charsets.ISO_8859_1)
        }
        value += source!![index]
        pos = next
    }
}

/**
 * Sets the byte source for decodeName; the static initializer calls this before initKey.
 */
fun initStringKey() {
    stringKeyBytes = byteArrayOf()
    keyOffset = 185
}
