/*
 * Builds this exception's message each time one is constructed, by running a companion routine
 * that turns stored tables into characters. buildMessage derives its arguments from Android
 * platform calls and passes them to decryptMessage. decryptMessage calls helper methods found by
 * reflection through Resolver and caches them in Resolver.methodCache under fixed integer keys.
 * decodeString builds the names used for those lookups from stringData. The companion's init block
 * fills stringData, the seeds and byteTable, which decryptMessage reads.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.Resolver
import java.lang.reflect.Method

/**
 * The message is computed before the Exception constructor runs, so any exception thrown by a
 * reflective lookup or call escapes from the constructor itself. Keep stops shrinkers from
 * removing or renaming the class.
 */
@Keep
class QRCodeUploadException : Exception(buildMessage()) {

    companion object {
        // Bit pattern 0xce405ea273f9047d as a signed 64-bit value.
        private const val XOR_KEY = -0x31bfa15d8c06fb83L

        /**
         * Bytes that decodeString adds up to form method names. initStringData sets it to an empty
         * array.
         */
        private var stringData: ByteArray? = null
        private var cipherKey = 0
        private var seedC = 0
        private var seedA = 0
        /**
         * Read only on the branches where byteTable is null.
         */
        private var shortTable: ShortArray? = null
        private var byteTable: ByteArray? = null
        private var seedB = 0
        /**
         * tempState and opState are stepped as sums reduced modulo 128 while decrypting. opState
         * also decides whether table decoding starts at index 0 or 1.
         */
        private var tempState = 0
        private var opState = 0
        private var stateA = 0
        private var stateB = 0

        /**
         * initStringData runs before initSeeds. stateB is then recomputed from stateA, giving (0 +
         * 37) % 128 = 37.
         */
        init {
            initStringData()
            tempState = 0
            opState = 1
            stateA = 0
            stateB = 1
            initSeeds()
            stateB = (stateA + 37) % 128
        }

        @JvmStatic
        fun initSeeds() {
            // seedA and seedB are XORed with XOR_KEY before use as an index offset or addend.
            // seedC is passed unchanged to the four-argument helper.
            seedA = -200452957
            seedB = 1945699340
            seedC = 1140023972
            // An empty, non-null table keeps the byte branches selected and the short-table
            // branches unused.
            byteTable = byteArrayOf()
        }

        @JvmStatic
        fun initStringData() {
            stringData = byteArrayOf()
            cipherKey = 126
        }

        private fun buildMessage(): String {
            // With a zero measure spec, getDefaultSize returns its size argument, so lengthKey is
            // 0 - 49 = -49.
            val lengthKey = View.getDefaultSize(0, 0) - 49
            val complexToFloat = TypedValue.complexToFloat(0)
            // complexToFloat(0) is 0.0f, so the sign term is 0 and offset is 2014031650.
            val offset = 2014031650 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val minVolume = AudioTrack.getMinVolume()
            // The minimum volume is 0.0f, so shift is 29.
            val shift = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 29).toShort()
            // The maximum key code is below 65536, so the shift yields 0 and seed is -805987976.
            val seed = -805987976 + (KeyEvent.getMaxKeyCode() shr 16)
            // The green channel of colour 0 is 0, so mask is 0 and the XOR in the character loop
            // changes nothing.
            val mask = Color.green(0).toByte()
            // decryptMessage returns its string through this one-slot array.
            val output = arrayOfNulls<Any>(1)
            decryptMessage(lengthKey, offset, shift, seed, mask, output)
            return (output[0] as String).intern()
        }

        private fun decryptMessage(
            lengthKey: Int,
            offset: Int,
            shift: Short,
            seed: Int,
            mask: Byte,
            output: Array<Any?>
        ) {
            val state = DecodeState()
            val builder = StringBuilder()
            val previousSeed = seedB
            // count comes from a reflected static (int, int) method given lengthKey and seedB. It
            // is cached under key 518462785, so the resolve branch runs only on first use.
            var count: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = previousSeed
                args[0] = lengthKey
                val cache = Resolver.methodCache
                var method = cache[518462785]
                if (method == null) {
                    val marker = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    val nameLength = 45 - TextUtils.indexOf("", "", 0, 0)
                    val floatValue = TypedValue.complexToFloat(0)
                    val type = Resolver.resolveMethod(
                        marker,
                        nameLength,
                        1870 - (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1)
                    ) as Class<*>
                    val zero: Byte = 0
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(zero, zero.toInt(), zero.toShort(), nameOut)
                    method = type.getMethod(
                        nameOut[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[518462785] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's exception in an InvocationTargetException.
                // Rethrowing the cause passes the original exception on.
                throw e.cause ?: e
            }
            val useTable: Boolean
            // A count of -1 selects the table path and advances opState from tempState.
            if (count == -1) {
                opState = (tempState + 85) % 128
                useTable = true
            } else {
                useTable = false
            }
            // Each byteTable entry is passed through a one-int reflected helper cached under
            // -532552691, and the results fill a new array of the same length.
            if (useTable) {
                var table = byteTable
                if (table != null) {
                    val step = opState + 49
                    tempState = step % 128
                    val length = table.size
                    val decoded = ByteArray(length)
                    // An odd step leaves the first entry unset
                    var index = if (step % 2 != 0) 1 else 0
                    while (index < length) {
                        val raw = table[index]
                        val value: Byte = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val cache = Resolver.methodCache
                            var method = cache[-532552691]
                            if (method == null) {
                                val type = Resolver.resolveMethod(
                                    (6323 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                    TextUtils.getTrimmedLength("") + 77,
                                    1530 - MotionEvent.axisFromString("")
                                ) as Class<*>
                                val zero: Byte = 0
                                val one = (zero + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeString(zero, one.toInt(), (one - 1).toByte().toShort(), nameOut)
                                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                cache[-532552691] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index++
                    }
                    table = decoded
                }
                // position is a second call to the method cached under 518462785, this time with
                // offset and seedA. count becomes that byteTable entry XOR the key, plus seedB XOR
                // the key, truncated to a byte, so it lies in -128..127.
                if (table != null) {
                    val source = byteTable
                    val seedIndex = seedA
                    val position: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = seedIndex
                        args[0] = offset
                        val cache = Resolver.methodCache
                        var method = cache[518462785]
                        if (method == null) {
                            val type = Resolver.resolveMethod(
                                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                AndroidCharacter.getMirror('0').code - 3,
                                1870 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString(zero, zero.toInt(), zero.toShort(), nameOut)
                            method = type.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[518462785] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    count = ((source!![position].toLong() xor XOR_KEY).toInt().toByte()
                            + (seedB.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    count = ((shortTable!![offset + (seedA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (seedB.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips decoding, and the message is an empty string.
            if (count > 0) {
                var step = (tempState + 105) % 128
                opState = step
                // start is the backwards-walking read position. On the table path it gets one
                // extra step, and tempState advances again.
                val start = offset + count - 2 + (seedA.toLong() xor XOR_KEY).toInt()
                val extra: Int
                if (useTable) {
                    step += 125
                    tempState = step % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.position = start + extra
                val appendKey = seedC
                // The four-argument helper receives state, seed, seedC and builder. Its result is
                // cast to StringBuilder, and state.current is appended to it as the first
                // character.
                val result: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = appendKey
                    args[1] = seed
                    args[0] = state
                    val cache = Resolver.methodCache
                    var method = cache[-566690819]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val marker = (44413 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
                        val nameLength = TextUtils.lastIndexOf("", '0', 0) + 48
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val type = Resolver.resolveMethod(
                            marker,
                            nameLength,
                            1790 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                        ) as Class<*>
                        // The name for this lookup depends on the length of stringData. maskSource
                        // is that length minus 4.
                        val size = stringData!!.size.toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeString(0, size.toInt(), (size - 4).toByte().toShort(), nameOut)
                        method = type.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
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
                var table = byteTable
                if (table != null) {
                    val length = table.size
                    val decoded = ByteArray(length)
                    for (index in 0 until length) {
                        decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = decoded
                }
                // readsBytes picks between byteTable and shortTable for every character in the
                // loop below.
                val readsBytes = table != null
                state.counter = 1
                // The loop adds count - 1 characters, because the first came from the reflected
                // call. Each one is the previous char code plus ((entry + shift) XOR mask), while
                // position moves down by one. For example, with shift 29 and mask 0, an entry of 3
                // adds 32 to the previous code.
                while (state.counter < count) {
                    if (readsBytes) {
                        val value = (byteTable!![state.position--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.position--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                    opState = (tempState + 117) % 128
                }
            }
            output[0] = builder.toString()
        }

        private fun decodeString(counter: Byte, length: Int, maskSource: Short, output: Array<Any?>) {
            // A running byte sum starting at length * 2 + 98. Each step writes the current sum,
            // then adds the next stringData byte.
            var value = length * 2 + 98
            val scaled = maskSource * 4
            val source = stringData
            var index = 3 - counter * 2
            // The output is 1 - 4 * maskSource bytes long, so maskSource must be 0 or negative.
            // With zero arguments the output is a single byte, and stringData is never read.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            // With no stringData, the sum restarts at index + last before the loop begins.
            if (source == null) {
                position = -1
                value = index + last
            }
            while (true) {
                // index is increased before each read, so the first byte read is at 4 - 2 *
                // counter.
                index++
                position++
                result[position] = value.toByte()
                // The loop ends once the byte at index last has been written, so every output slot
                // is filled exactly once.
                if (position == last) {
                    // Each byte maps to the char with the same low eight bits
                    output[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value = source!![index] + value
            }
        }
    }
}
