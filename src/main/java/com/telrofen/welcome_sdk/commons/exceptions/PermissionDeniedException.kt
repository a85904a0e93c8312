/*
 * Builds this exception's message at class initialisation by assembling it character by character
 * from static tables instead of storing it as a literal. The companion init fills the fields
 * through initEncoded and initTables, and only then can buildMessage run. buildMessage passes
 * platform-derived numbers to decodeString. decodeString asks reflectively loaded helpers for a
 * length, a start position and a first character, then extends the text by walking byteTable (or
 * shortTable) downward as a running sum. Helper Method objects are looked up once, named by
 * unpackString, and kept in ReflectionHelper.methodCache under fixed integer keys.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionHelper
import java.lang.reflect.Method

@Keep
class PermissionDeniedException : Exception(buildMessage()) {

    companion object {
        // Same bits as 0xce405ea273f9047d
        private const val XOR_KEY = -0x31bfa15d8c06fb83L

        /**
         * Source bytes that unpackString subtracts one by one when it rebuilds helper method
         * names.
         */
        private var encodedData: ByteArray? = null
        private var dataOffset = 0
        /**
         * keyIndex, offsetBase and seedValue are passed unchanged as helper-call arguments, and
         * are XORed with XOR_KEY, keeping the low 32 bits through toInt, in the index and length
         * arithmetic.
         */
        private var keyIndex = 0
        /**
         * decodeString reads byteTable when it is non-null and falls back to 16-bit entries in
         * shortTable otherwise.
         */
        private var byteTable: ByteArray? = null
        private var shortTable: ShortArray? = null
        private var offsetBase = 0
        private var seedValue = 0
        /**
         * Each update sets one counter to (the other + constant) % 128, so both stay in 0..127.
         */
        private var tickA = 0
        private var tickB = 0
        private var maskThreshold = 0
        private var spoofThreshold = 0

        /**
         * Kotlin compiles this into the class's static initialiser, so it finishes before
         * buildMessage runs; decodeString depends on the values initTables assigns.
         */
        init {
            initEncoded()
            tickA = 0
            tickB = 1
            maskThreshold = 0
            spoofThreshold = 1
            initTables()
            // With maskThreshold just set to 0, i is 33, so spoofThreshold becomes 33 and the odd
            // value skips the throw.
            val i = maskThreshold + 33
            spoofThreshold = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Receives decodeString's result through a one-element array and interns it, so equal
         * messages share one String instance.
         */
        private fun buildMessage(): String {
            val out = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.indexOf("", "", 0, 0) - 53,
                438873153 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                (ViewConfiguration.getTapTimeout() shr 16).toShort(),
                -1493698683 + (ViewConfiguration.getPressedStateDuration() shr 16),
                KeyEvent.keyCodeFromString("").toByte(),
                out
            )
            return (out[0] as String).intern()
        }

        /**
         * Writes the built text to out[0]; when the final length is zero or negative, nothing is
         * appended and the result is empty.
         */
        private fun decodeString(
            start: Int,
            offset: Int,
            shift: Short,
            extra: Int,
            xorMask: Byte,
            out: Array<Any?>
        ) {
            val state = DecodeState()
            val builder = StringBuilder()
            val key = keyIndex
            // Helper methods are resolved reflectively once and cached
            var length: Int = try {
                // The helper gets (start, keyIndex); a result of -1 makes the code below derive
                // the length from the tables instead.
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = start
                val cache = ReflectionHelper.methodCache
                var method = cache[518462785]
                if (method == null) {
                    val helperClass = ReflectionHelper.loadClass(
                        Color.argb(0, 0, 0, 0).toChar(),
                        KeyEvent.getDeadChar(0, 0) + 45,
                        1870 - View.resolveSize(0, 0)
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    unpackString(0.toShort(), 0.toShort(), encodedData!!.size.toByte(), nameOut)
                    method = helperClass.getMethod(nameOut[0] as String, Int::class.java, Int::class.java)
                    cache[518462785] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps a helper's own exception in InvocationTargetException;
                // rethrowing its cause surfaces the original error, and other failures are
                // rethrown unchanged.
                throw e.cause ?: e
            }

            val flag: Int
            // flag is 1 only when the length must be rederived, and it is later added to
            // state.index, moving the start by one in that case.
            if (length == -1) {
                tickA = (tickB + 123) % 128
                flag = 1
            } else {
                tickB = (tickA + 75) % 128
                flag = 0
            }

            // Holds only when flag is 1, meaning the first helper returned -1.
            if ((flag xor 1) != 1) {
                tickA = (tickB + 45) % 128
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    // Each entry is mapped through a one-argument helper into a fresh array, and
                    // byteTable itself is left unchanged.
                    for (i in 0 until size) {
                        val value = table[i]
                        val decodedByte: Byte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            val cache = ReflectionHelper.methodCache
                            var method = cache[-532552691]
                            if (method == null) {
                                val c = (6322 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val helperClass = ReflectionHelper.loadClass(
                                    c,
                                    77 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    1531 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                unpackString(0.toShort(), 0.toShort(), (0 + 3).toByte(), nameOut)
                                method = helperClass.getMethod(nameOut[0] as String, Int::class.java)
                                cache[-532552691] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = decodedByte
                    }
                    table = decoded
                }

                if (table != null) {
                    val source = byteTable
                    val tableOffset = offsetBase
                    // Calls the same cached two-argument helper again, now with (offset,
                    // offsetBase), to get the table position that holds the length.
                    val index: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = tableOffset
                        args[0] = offset
                        val cache = ReflectionHelper.methodCache
                        var method = cache[518462785]
                        if (method == null) {
                            val c = TextUtils.indexOf("", "").toChar()
                            val time = SystemClock.currentThreadTimeMillis()
                            val helperClass = ReflectionHelper.loadClass(
                                c,
                                46 - (if (time < -1L) -1 else if (time == -1L) 0 else 1),
                                Drawable.resolveOpacity(0, 0) + 1870
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            unpackString(0.toShort(), 0.toShort(), encodedData!!.size.toByte(), nameOut)
                            method = helperClass.getMethod(nameOut[0] as String, Int::class.java, Int::class.java)
                            cache[518462785] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry and the decoded keyIndex are added with byte wrap-around, so
                    // length lands in -128..127, and a negative value skips decoding.
                    length = ((source!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (keyIndex.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Uses the same derivation on the 16-bit table, so the result lands in
                    // -32768..32767.
                    length = ((shortTable!![offset + (offsetBase.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (keyIndex.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }

            if (length > 0) {
                // Start position is offset + length - 2 + decoded offsetBase + flag, and the loop
                // below decrements state.index after each read.
                state.index = offset + length - 2 + (offsetBase.toLong() xor XOR_KEY).toInt() + flag
                val seed = seedValue
                // The four-argument helper receives state, extra, seedValue and builder and
                // returns a StringBuilder, and state.current is appended to it as the first
                // character.
                val result: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seed
                    args[1] = extra
                    args[0] = state
                    val cache = ReflectionHelper.methodCache
                    var method = cache[-566690819]
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val helperClass = ReflectionHelper.loadClass(
                            ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 44413).toChar(),
                            47 - TextUtils.getTrimmedLength(""),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1789
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        unpackString(0.toShort(), 0.toShort(), 0.toByte(), nameOut)
                        method = helperClass.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.java,
                            Int::class.java,
                            Any::class.java
                        )
                        cache[-566690819] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current

                var decodedTable = byteTable
                if (decodedTable != null) {
                    val size = decodedTable.size
                    val decoded = ByteArray(size)
                    tickA = (tickB + 47) % 128
                    for (i in 0 until size) {
                        decoded[i] = (decodedTable[i].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    decodedTable = decoded
                }

                // useBytes depends only on whether byteTable is non-null, which selects the table
                // the loop reads.
                val useBytes = if (decodedTable != null) 1 else 0
                // Counting starts at 1 because the first character is already in place, so the
                // loop adds length - 1 more.
                state.counter = 1
                while (state.counter < length) {
                    if (useBytes != 0) {
                        tickB = (tickA + 125) % 128
                        val value = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each code is the previous code plus ((entry + shift) narrowed to a byte,
                        // XOR xorMask), so a wrong entry shifts every later character. With
                        // previous 100, entry 3, shift 0 and mask 0, the result is 103.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorMask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }

            out[0] = builder.toString()
        }

        /**
         * Builds a name from ISO-8859-1 bytes. The first byte is 106 - 2 * valueSeed, and each
         * later byte subtracts the next encodedData entry from the running value.
         */
        private fun unpackString(
            countSeed: Short,
            offsetSeed: Short,
            valueSeed: Byte,
            out: Array<Any?>
        ) {
            val data = encodedData
            var value = 106 - valueSeed * 2
            val scaled = countSeed * 3
            var position = 4 - offsetSeed * 4
            // The array holds 1 - 3 * countSeed bytes and the loop stops at last = -3 * countSeed,
            // so with countSeed 0 it writes one byte and never indexes data.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            // When data is null, the first value becomes position - value and position moves
            // forward by one.
            if (data == null) {
                index = 0
                var next = position
                next++
                value = position + -value
                position = next
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to the char of the same unsigned value, giving one
                    // char per byte.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                val step = data!![position]
                position++
                value += -step
            }
        }

        @JvmStatic
        fun initEncoded() {
            // Must run before unpackString, and decodeString also reads this array's size as a
            // seed.
            encodedData = byteArrayOf()
            dataOffset = 44
        }

        @JvmStatic
        fun initTables() {
            // These are the XOR-mixed values that decodeString unmixes, and byteTable is the table
            // it walks.
            offsetBase = -1775347774
            keyIndex = 1945699349
            seedValue = 720440498
            byteTable = byteArrayOf()
        }
    }
}
