/*
 * A response bean that holds one URL string and builds itself from an HTTP body. parse reads the
 * body as JSON and takes the value stored under a key that decodeField produces at run time.
 * toString wraps the URL between two strings from decodeString. Both decoders walk a table one
 * character at a time: reflected helpers, fetched once through cachedMethod, transform each
 * character and advance a shared cursor object. The helpers' class and method names come from the
 * byte-walk decoders decodeName and decodeFieldName.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.StringCipherState
import okhttp3.ResponseBody as RawResponse
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Equality, hashing and copy come from the single url property, so two instances with the same URL
 * are equal.
 */
data class ResponseGenerateSessionRecordingUrl(
    val url: String
) {
    override fun toString(): String {
        // Each call decodes both strings again; only the prefix is interned. TextUtils.lastIndexOf
        // on an empty string gives -1, so the key argument here is 39078 + 1.
        val prefix = decodeString("", 39078 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()
        val suffix = decodeString("", View.combineMeasuredStates(0, 0) + 62549)
        return prefix + url + suffix
    }

    companion object {
        // Encrypted string tables; decoded names select helper methods that are resolved through reflection
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Never used on its own: decodeString XORs it with a second constant, and that result
         * masks every mixed value.
         */
        private const val stringKey = -8497371890322024139L
        private val fieldNameBytes: ByteArray? = byteArrayOf()
        private val fieldChars = charArrayOf()
        private const val fieldKey = 2215902478476146170L

        /**
         * Reading the body with string() consumes it, so the same RawResponse cannot be parsed
         * twice.
         */
        @JvmStatic
        fun parse(response: RawResponse): ResponseGenerateSessionRecordingUrl {
            val json = JSONObject(response.string())
            val minVolume = AudioTrack.getMinVolume()
            // The length argument is 3 minus the sign of the minimum volume, so 3 when that volume
            // is 0.0f. The offset is -1 minus lastIndexOf on an empty string, so -1 - (-1) = 0,
            // and the key starts at fieldChars[0].
            val key = decodeField(
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                3 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                -1 - TextUtils.lastIndexOf("", '0')
            )
            // optString returns an empty string rather than throwing when the key is absent, so a
            // missing field gives an instance with an empty url.
            return ResponseGenerateSessionRecordingUrl(json.optString(key.intern()))
        }

        // Rethrows the underlying cause of reflective failures
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /**
         * The lookup lambda runs only on a cache miss, and its Method is stored under the integer
         * key. Later calls with the same key skip the class-loading arguments completely.
         */
        private fun cachedMethod(key: Int, lookup: () -> Method): Method {
            val cache = ReflectionCache.methodCache
            var method = cache[key]
            if (method == null) {
                method = lookup()
                cache[key] = method
            }
            return method as Method
        }

        // Same result as the deprecated String(byte[], hibyte) constructor with hibyte 0
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })

        /**
         * Works in two passes over a fixed-size LongArray: the first turns each char into a masked
         * long, and the second cuts each long down to a char.
         */
        private fun decodeString(encoded: String, key: Int): String = unwrapped {
            val chars = encoded.toCharArray()
            val state = StringCipherState()
            state.key = key
            val length = chars.size
            val mixed = LongArray(length)
            state.index = 0
            // The body never increments position itself. The loop ends only because the second
            // reflected call advances state.index.
            while (state.index < chars.size) {
                val position = state.index
                val value = cachedMethod(-1904888598) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val minVolume = AudioTrack.getMinVolume()
                    val owner = ReflectionCache.loadClass(
                        ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 17616).toChar(),
                        View.combineMeasuredStates(0, 0) + 33,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3459
                    ) as Class<*>
                    owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                }.invoke(null, chars[position].code, state, state) as Long
                mixed[position] = value xor (stringKey xor 0x6ba7f17f6f12e72aL)
                // Called after each character, this moves the state on to the next index. The
                // second pass looks up the same cache key, so it reuses this Method.
                cachedMethod(-1274062438) {
                    val owner = ReflectionCache.loadClass(
                        ((Process.myTid() shr 22) + 59077).toChar(),
                        Color.red(0) + 79,
                        1356 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    ) as Class<*>
                    owner.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                }.invoke(null, state, state)
            }
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                // toInt().toChar() keeps only the low 16 bits of the mixed long.
                decoded[position] = mixed[position].toInt().toChar()
                cachedMethod(-1274062438) {
                    val owner = ReflectionCache.loadClass(
                        (59076 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 79,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1356
                    ) as Class<*>
                    owner.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                }.invoke(null, state, state)
            }
            String(decoded)
        }

        /**
         * Rebuilds a name from nameBytes as running differences. The first byte is third + 118,
         * and each later byte is the previous value minus source[position], with position starting
         * at 4 - first * 3. The output length is 1 - second * 4, so second = 0 gives a one-byte
         * name.
         */
        private fun decodeName(first: Int, second: Int, third: Int): String {
            var value = third + 118
            val size = 1 - second * 4
            var position = 4 - first * 3
            val source = nameBytes
            val out = ByteArray(size)
            var written: Int
            var step: Int
            if (source == null) {
                step = size
                written = 0
            } else {
                out[0] = value.toByte()
                written = 1
                // With size 1 the result is returned here, before any table byte is read.
                if (written == size) {
                    return asciiString(out)
                }
                step = source[position].toInt()
            }
            while (true) {
                value -= step
                position++
                out[written++] = value.toByte()
                if (written == size) {
                    break
                }
                step = source!![position].toInt()
            }
            return asciiString(out)
        }

        /**
         * Mirrors decodeString, but reads its input from fieldChars starting at offset and takes
         * its length from the caller instead of from a string.
         */
        private fun decodeField(seed: Char, length: Int, offset: Int): String = unwrapped {
            val cursor = CharCursor()
            val mixed = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                val source = fieldChars[offset + position]
                val base = cachedMethod(1694590816) {
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    (ReflectionCache.loadClass(
                        Color.argb(0, 0, 0, 0).toChar(),
                        83 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 3755
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                }.invoke(null, source.code) as Long
                // The loop index takes part in the mix, so the same source char at two positions
                // can give different output.
                val step = cursor.index.toLong()
                // Combines the converted char with its index, fieldKey and the seed char's code
                // through a helper whose name comes from decodeFieldName(1, 0, 0).
                mixed[position] = cachedMethod(1489347031) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val owner = ReflectionCache.loadClass(
                        (52701 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                        (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 83,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1002
                    ) as Class<*>
                    val longType = Long::class.javaPrimitiveType
                    owner.getMethod(decodeFieldName(1, 0, 0), longType, longType, longType, Int::class.javaPrimitiveType)
                }.invoke(null, base, step, fieldKey, seed.code) as Long
                // This advances cursor.index. Without it, neither loop in this method would end.
                cachedMethod(1597948195) {
                    val owner = ReflectionCache.loadClass(
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        Color.argb(0, 0, 0, 0) + 46,
                        2072 - TextUtils.indexOf("", "", 0, 0)
                    ) as Class<*>
                    owner.getMethod(decodeFieldName(0, 0, 0), Any::class.java, Any::class.java)
                }.invoke(null, cursor, cursor)
            }
            val decoded = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                decoded[position] = mixed[position].toInt().toChar()
                cachedMethod(1597948195) {
                    val owner = ReflectionCache.loadClass(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        TextUtils.getTrimmedLength("") + 46,
                        2072 - TextUtils.indexOf("", "", 0, 0)
                    ) as Class<*>
                    owner.getMethod(decodeFieldName(0, 0, 0), Any::class.java, Any::class.java)
                }.invoke(null, cursor, cursor)
            }
            String(decoded)
        }

        /**
         * Same running-difference scheme as decodeName: the start value is first * 2 + 97, the
         * start position is 4 - second * 2, and the length is 1 - third * 2.
         */
        private fun decodeFieldName(first: Int, second: Int, third: Int): String {
            val source = fieldNameBytes
            val size = 1 - third * 2
            var value = first * 2 + 97
            var position = 4 - second * 2
            val out = ByteArray(size)
            if (source == null) {
                value = size - position
                position++
            }
            var written = 0
            while (true) {
                val next = written + 1
                out[written] = value.toByte()
                // The length check comes before the table read, so a one-byte result (third = 0)
                // never touches fieldNameBytes.
                if (next == size) {
                    return asciiString(out)
                }
                val step = source!![position]
                position++
                value -= step
                written = next
            }
        }
    }
}
