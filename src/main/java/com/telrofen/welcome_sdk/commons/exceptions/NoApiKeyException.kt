/*
 * Builds the default message of a @Keep exception when it is constructed. defaultMessage derives
 * an offset, a length and a rotation from platform calls and hands them to decode, which writes
 * the text into a one-slot array that is then interned. decode works one character at a time
 * through a DecodeState, calling two methods found by reflection and kept in the shared
 * MethodLookup.getCached map. One method turns each shifted char plus charKey into the output
 * char; the other moves state.index forward, so the loop ends only through that call. The method
 * names come from decodeName, so the companion init must run initNameTable and initKeys before any
 * message is built.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.MethodLookup
import java.lang.reflect.Method

@Keep
class NoApiKeyException : java.lang.Exception {

    /**
     * Every instance made with this constructor gets the same interned string as its message,
     * because defaultMessage takes no input from the caller.
     */
    constructor() : super(defaultMessage())

    companion object {
        // Step table that decodeName reads while building a method name; initNameTable sets it.
        private var nameBytes: ByteArray? = null
        // Each lookup subtracts 4 from this before casting it to a byte, so the 4 written by
        // initNameTable gives seed 0 to every decodeName call.
        private var nameSeed = 0
        // Passed as the second int to the per-character method for every character; initKeys sets
        // it once.
        private var charKey = 0
        private var counterA = 0
        private var counterB = 0
        private var stateA = 0
        private var stateB = 0

        // initNameTable and initKeys run here, before any constructor can call defaultMessage, so
        // nameSeed and charKey are set before decode reads them.
        init {
            nameSeed = 0
            initNameTable()
            counterA = 0
            counterB = 1
            stateA = 0
            stateB = 1
            initKeys()
            // With stateB set to 1 just above, i is 86, so stateA becomes 86 and the even value
            // skips the throw.
            val i = stateB + 85
            stateA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun defaultMessage(): String {
            // getMaxVolume reports a positive maximum, so the sign term is 1 and the offset is
            // 180.
            val maxVolume = AudioTrack.getMaxVolume()
            val offset = 181 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            // An unspecified measure spec of size 0 resolves to 0, so length is 19 and the
            // rotation on the next line is 17.
            val length = 19 - View.resolveSizeAndState(0, 0, 0)
            val rotation = View.resolveSize(0, 0) + 17
            val out = arrayOfNulls<Any>(1)
            decode(offset, "", length, false, rotation, out)
            // The cast assumes decode has filled out[0] with a String.
            return (out[0] as String).intern()
        }

        // Shifts each char by the offset, maps it through a looked-up method,
        // then optionally rotates and reverses the result.
        private fun decode(
            offset: Int,
            source: String?,
            length: Int,
            reverse: Boolean,
            rotation: Int,
            out: Array<Any?>
        ) {
            // A null source leaves chars null, and chars!! below then throws on the first
            // character unless length is 0.
            val chars: CharArray? = if (source != null) {
                counterB = (counterA + 39) % 128
                source.toCharArray()
            } else {
                null
            }
            // The same DecodeState object is handed to the index-advancing method, so that call
            // and this loop share index and current.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            while (true) {
                val position = state.index
                if (position >= length) {
                    // This rotates left by rotation places: with length 5 and rotation 2, "abcde"
                    // becomes "cdeab". The rotation must not exceed length, or the copies go out
                    // of bounds.
                    if (rotation > 0) {
                        state.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        val shift = state.rotation
                        // The first shift chars of the copy move to the tail of result.
                        System.arraycopy(copy, 0, result, length - shift, shift)
                        val shift2 = state.rotation
                        // The remaining chars move to the front, which completes the rotation.
                        System.arraycopy(copy, shift2, result, 0, length - shift2)
                    }
                    // Builds a mirror image, so reversed[i] is result[length - 1 - i]; the loop
                    // moves on only when the looked-up method advances state.index.
                    if (reverse) {
                        val reversed = CharArray(length)
                        state.index = 0
                        while (true) {
                            val i = state.index
                            if (i >= length) {
                                counterB = (counterA + 73) % 128
                                result = reversed
                                break
                            }
                            reversed[i] = result[length - i - 1]
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = state
                                args[0] = state
                                // Each method is found once and then served from this map by its
                                // int key, so only the first call pays for the class load and the
                                // name decode.
                                val cache: MutableMap<Any?, Any?> = MethodLookup.getCached
                                var method = cache[836327731]
                                if (method == null) {
                                    val key = TextUtils.indexOf("", "", 0).toChar()
                                    val nameLength = 40 - KeyEvent.keyCodeFromString("")
                                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val owner = MethodLookup.loadPath(
                                        key,
                                        nameLength,
                                        1986 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                                    ) as Class<*>
                                    val seed = (nameSeed - 4).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(seed.toShort(), seed.toShort(), seed.toInt(), nameOut)
                                    method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    cache[836327731] = method
                                }
                                // The looked-up method advances state.index.
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                // Rethrowing the cause unwraps the reflection wrapper, so callers
                                // see the invoked method's own exception.
                                throw e.cause ?: e
                            }
                        }
                    }
                    out[0] = String(result)
                    return
                }
                state.current = chars!![position]
                // The offset is added to the char code, and toChar keeps the low 16 bits: offset
                // 180 and code 5 give char 185.
                val ch = (offset + state.current.code).toChar()
                result[position] = ch
                val key = charKey
                val cache: MutableMap<Any?, Any?>
                val decoded: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = ch.code
                    cache = MethodLookup.getCached
                    var method = cache[680585460]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = MethodLookup.loadPath(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            View.MeasureSpec.getSize(0) + 81,
                            2681 - TextUtils.indexOf("", "")
                        ) as Class<*>
                        val seed = (nameSeed - 4).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(seed.toShort(), seed.toShort(), (seed + 1).toByte().toInt(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Integer.TYPE, Integer.TYPE)
                        cache[680585460] = method
                    }
                    // The cast needs the looked-up method to return a char; any other result
                    // throws ClassCastException.
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mapped char replaces the shifted one written above, so result holds only
                // mapped chars when the loop ends.
                result[position] = decoded
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = cache[836327731]
                    if (method == null) {
                        val owner = MethodLookup.loadPath(
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            40 - (ViewConfiguration.getEdgeSlop() shr 16),
                            1987 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        val seed = (nameSeed - 4).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(seed.toShort(), seed.toShort(), seed.toInt(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        cache[836327731] = method
                    }
                    // The looked-up method advances state.index.
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Each later byte adds the next table entry to the running value. The length is 1 -
        // lengthSeed * 3, so a seed of 0 gives a one-byte name and returns before the table is
        // read. When the table is null, the start index and value are bumped first.
        private fun decodeName(count: Short, lengthSeed: Short, valueSeed: Int, out: Array<Any?>) {
            var index = 4 - count * 3
            var value = 116 - valueSeed * 3
            val length = 1 - lengthSeed * 3
            val table = nameBytes
            val bytes = ByteArray(length)
            var position: Int
            if (table == null) {
                index++
                value += length
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // The hibyte constructor makes each char from its byte with a zero high byte,
                    // so each char's code is the byte's unsigned value.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val step = table!![index]
                index++
                value += step
                position = next
            }
        }

        @JvmStatic
        fun initNameTable() {
            // Sets the table that decodeName reads and the nameSeed that every lookup subtracts 4
            // from.
            nameBytes = byteArrayOf()
            nameSeed = 4
        }

        @JvmStatic
        fun initKeys() {
            charKey = -1981027801
        }
    }
}
