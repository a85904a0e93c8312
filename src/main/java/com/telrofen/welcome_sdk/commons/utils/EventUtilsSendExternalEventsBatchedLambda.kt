/*
 * Serves as the callback run after a batched external-events send succeeds: one shared instance
 * takes the ResponseSuccess, does not read it, and writes one debug line through Timber. The
 * line's text is not kept as a literal. logEvent picks a key, length and offset, and decodeString
 * rebuilds the characters from encodedChars and charKey. To do so it calls three methods found by
 * reflection and stored in ReflectionCache.methodCache under fixed integer keys, and decodeName
 * supplies the names of those methods. The companion's counters invokeState, branchState,
 * loopState and loopParity are shared by every call, and the companion init must set the constants
 * and decode table before INSTANCE is created.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import timber.log.Timber

internal class EventUtilsSendExternalEventsBatchedLambda :
    Function1<ResponseSuccess, Unit> {

    companion object {
        /**
         * Holds the byte steps that decodeName adds, one after another, after the first byte of a
         * name; init$Constants sets it to an empty array, so it is null only before that runs.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        /**
         * Passed as the third long argument to the reflective transform for every character, so
         * each decoded value depends on it.
         */
        private var charKey: Long = 0L
        /**
         * Holds the source characters that decodeString reads, starting at the offset that
         * logEvent chooses.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * These counters always stay in 0..127 through % 128, and the parity of each intermediate
         * sum picks a branch.
         */
        private var loopState: Int = 0
        private var loopParity: Int = 1
        private var branchState: Int = 0
        private var invokeState: Int = 1

        @JvmField
        val INSTANCE: EventUtilsSendExternalEventsBatchedLambda

        /**
         * The order matters: constants and decode table are filled before INSTANCE exists. The
         * last step starts invokeState at (0 + 101) % 128 = 101, since branchState is still 0.
         */
        init {
            `init$Constants`()
            initDecodeTable()
            INSTANCE = EventUtilsSendExternalEventsBatchedLambda()
            invokeState = (branchState + 101) % 128
        }

        @JvmStatic
        fun initDecodeTable() {
            encodedChars = charArrayOf()
            charKey = -8270603522257366291L
        }

        @JvmStatic
        fun `init$Constants`() {
            nameBytes = byteArrayOf()
            nameSeed = 34
        }

        /**
         * Gives the sign of a float as -1, 0 or 1; NaN fails both comparisons and so yields -1.
         */
        private fun floatSign(value: Float): Int =
            if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Decodes an obfuscated string through reflectively resolved helper methods.
        private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // Reflection wraps errors thrown inside the invoked methods, so the catch below
            // rethrows the underlying cause when one exists.
            try {
                // The cursor's position serves as the loop index, and only the reflective advance
                // call at the end of each pass moves it, so that call is what ends the loop.
                val cursor = DecodeCursor()
                val values = LongArray(length)
                cursor.position = 0
                // For example, with loopState 0 this gives loopParity 123; the first pass then
                // computes step 186, which is even and takes the else branch, and loopState
                // becomes 58.
                loopParity = (loopState + 123) % 128
                while (cursor.position < length) {
                    val position = cursor.position
                    val step = loopParity + 63
                    loopState = step % 128
                    // Both branches do the same three steps (char to long, transform, advance) and
                    // differ only in how they index encodedChars and in the platform values used
                    // to build the class arguments on a cache miss.
                    if (step % 2 != 0) {
                        val encoded = encodedChars[offset * position]
                        val methodCache = ReflectionCache.methodCache
                        // On a cache miss, the class is loaded from three arguments computed from
                        // platform calls, and the method taking one int is stored, so later
                        // characters skip the lookup.
                        var toLong = methodCache[1694590816]
                        if (toLong == null) {
                            toLong = (ReflectionCache.loadClass(
                                AndroidCharacter.getMirror('0') - 48,
                                View.MeasureSpec.getSize(0) + 83,
                                3754 - (ViewConfiguration.getScrollBarSize() shr 8)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            methodCache.put(1694590816, toLong)
                        }
                        val encodedValue = (toLong as Method).invoke(null, encoded.code) as Long
                        encodedValue.toLong()

                        val index = cursor.position.toLong()
                        val currentKey = charKey
                        var transform = methodCache[1489347031]
                        if (transform == null) {
                            val classKey = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 52701).toChar()
                            val classLength = 84 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val holder = ReflectionCache.loadClass(
                                classKey,
                                classLength,
                                1003 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            // With seed 0 the name is one character long and comes from the base
                            // argument alone, so nameBytes is not read here.
                            decodeName(0, 1, 0, name)
                            val longType = Long::class.javaPrimitiveType
                            transform = holder.getMethod(
                                name[0] as String,
                                longType,
                                longType,
                                longType,
                                Int::class.javaPrimitiveType
                            )
                            methodCache.put(1489347031, transform)
                        }
                        // Combines the char's long value, its position, charKey and the key's code
                        // into one long, stored per position for the second pass.
                        val decoded = (transform as Method).invoke(null, encodedValue, index, currentKey, key.code) as Long
                        values[position] = decoded

                        var advance = methodCache[1597948195]
                        if (advance == null) {
                            val classKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            val classLength = 46 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val holder = ReflectionCache.loadClass(
                                classKey,
                                classLength,
                                2073 - floatSign(ViewConfiguration.getScrollFriction())
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            // The advance method takes two Object parameters, and the cursor is
                            // passed as both.
                            advance = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            methodCache.put(1597948195, advance)
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    } else {
                        val encoded = encodedChars[offset + position]
                        val methodCache = ReflectionCache.methodCache
                        var toLong = methodCache[1694590816]
                        if (toLong == null) {
                            val classKey = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val maxVolume = AudioTrack.getMaxVolume()
                            toLong = (ReflectionCache.loadClass(
                                classKey,
                                83 - floatSign(fraction),
                                3755 - floatSign(maxVolume)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            methodCache.put(1694590816, toLong)
                        }
                        val encodedValue = (toLong as Method).invoke(null, encoded.code) as Long
                        encodedValue.toLong()

                        val index = cursor.position.toLong()
                        val currentKey = charKey
                        var transform = methodCache[1489347031]
                        if (transform == null) {
                            val holder = ReflectionCache.loadClass(
                                (Drawable.resolveOpacity(0, 0) + 52701).toChar(),
                                View.getDefaultSize(0, 0) + 84,
                                KeyEvent.normalizeMetaState(0) + 1002
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, name)
                            val longType = Long::class.javaPrimitiveType
                            transform = holder.getMethod(
                                name[0] as String,
                                longType,
                                longType,
                                longType,
                                Int::class.javaPrimitiveType
                            )
                            methodCache.put(1489347031, transform)
                        }
                        val decoded = (transform as Method).invoke(null, encodedValue, index, currentKey, key.code) as Long
                        values[position] = decoded

                        var advance = methodCache[1597948195]
                        if (advance == null) {
                            val holder = ReflectionCache.loadClass(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                46 - View.resolveSizeAndState(0, 0, 0),
                                2072 - TextUtils.getCapsMode("", 0, 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            advance = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            methodCache.put(1597948195, advance)
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    }
                }

                // The second pass turns each long into a character: toInt keeps the low 32 bits
                // and toChar the low 16, so 0x10041 becomes 65601 and then the char with code
                // 0x0041.
                val chars = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    val position = cursor.position
                    chars[position] = values[position].toInt().toChar()
                    val methodCache = ReflectionCache.methodCache
                    var advance = methodCache[1597948195]
                    if (advance == null) {
                        val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val holder = ReflectionCache.loadClass(
                            (1 - (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1)).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 46,
                            2071 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        advance = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methodCache.put(1597948195, advance)
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                // The one-element out array serves as the return slot, since the method itself
                // returns nothing.
                out[0] = String(chars)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        /**
         * Builds a name of length 1 - 2 * seed. The first byte is base * 2 + 97, or index + length
         * when nameBytes is null, and each later byte adds the next nameBytes entry to the
         * previous value. With seed 0 the length is 1, so the loop writes one byte and returns.
         */
        private fun decodeName(seed: Short, base: Int, start: Short, out: Array<Any?>) {
            val table = nameBytes
            // Reading of nameBytes starts at start * 2 + 4, so start 0 begins at entry 4.
            var index = start * 2 + 4
            var value = base * 2 + 97
            val length = 1 - seed * 2
            val result = ByteArray(length)
            var written: Int
            // When the table is null the first byte is taken from the index instead, and only a
            // one-byte name avoids dereferencing the table below.
            if (table == null) {
                value = index + length
                index++
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == length) {
                    // Each byte becomes one character (high byte zero).
                    out[0] = String(CharArray(length) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                // The running value is an Int, so adding signed bytes can make it go down as well
                // as up; toByte on the next pass keeps only its low 8 bits.
                value += table!![index]
                index++
                written = next
            }
        }

        /**
         * The parity of invokeState + 29 picks the branch: with invokeState 101 the sum is 130,
         * which is even, so the second branch runs, and branchState becomes 2.
         */
        private fun logEvent() {
            val next = invokeState + 29
            branchState = next % 128
            if (next % 2 != 0) {
                val logger = Timber.Forest
                val key = (-1 - ExpandableListView.getPackedPositionChild(1L)).toChar()
                // TextUtils.indexOf on an empty string returns -1, so this length is 30.
                val length = TextUtils.indexOf("", 'e', 1) + 31
                val offset = TextUtils.getCapsMode("", 1, 0)
                val out = arrayOfNulls<Any>(1)
                decodeString(key, length, offset, out)
                // The decoded text is interned and then passed to Timber as a message with no
                // format arguments.
                logger.d((out[0] as String).intern())
            } else {
                val logger = Timber.Forest
                val key = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                // The same -1 result makes this length 36 + 1 = 37.
                val length = 36 - TextUtils.indexOf("", '0', 0)
                val offset = TextUtils.getCapsMode("", 0, 0)
                val out = arrayOfNulls<Any>(1)
                decodeString(key, length, offset, out)
                logger.d((out[0] as String).intern())
            }
        }
    }

    /**
     * The response object is not read. Each call first sets invokeState from branchState + 107, so
     * logEvent's branch depends on earlier calls, and then sets it again from branchState + 5
     * after logging.
     */
    override fun invoke(success: ResponseSuccess): Unit {
        invokeState = (branchState + 107) % 128
        logEvent()
        val result = Unit
        val next = branchState + 5
        invokeState = next % 128
        if (next % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unused = 74 / 0
        }
        return result
    }
}
