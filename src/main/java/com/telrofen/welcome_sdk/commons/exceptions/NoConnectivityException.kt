/*
 * Builds the default message of a @Keep IOException when it is constructed, using a 16-round
 * Feistel-style block decode over an int array. decode first maps each keySchedule entry through a
 * reflectively found int-to-int method to fill roundKeys. For each pair of ints it then splits the
 * pair into four 16-bit chars and runs the rounds with CipherState.mix and a second looked-up
 * method. It whitens the result with roundKeys[16] and [17] and writes four chars back. A third
 * looked-up method advances state.index between blocks. Method names come from decodeName over
 * nameBytes, so the companion init must run initNameTable and initKeys first.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.MethodLookup
import java.io.IOException
import java.lang.reflect.Method

@Keep
class NoConnectivityException : IOException {

    /**
     * Every instance made with this constructor gets the same interned message, because
     * defaultMessage takes no input from the caller.
     */
    constructor() : super(defaultMessage())

    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        // Raw round keys; decode maps each entry through a looked-up method before use, and the
        // rounds index it up to 17.
        private var keySchedule: IntArray? = null
        private var counterA = 0
        private var counterB = 0
        private var stateA = 0
        private var stateB = 0

        // initNameTable and initKeys run here, so nameBytes and keySchedule are set before any
        // constructor reaches decode.
        init {
            initNameTable()
            counterA = 0
            counterB = 1
            stateA = 0
            stateB = 1
            initKeys()
            // With stateA at 0, i is 35, so stateB becomes 35 and the odd value skips the throw.
            val i = stateA + 35
            stateB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun defaultMessage(): String {
            val data = intArrayOf()
            val timeout = ViewConfiguration.getZoomControlsTimeout()
            // The sign of the zoom timeout is added to 46, so a positive timeout gives a length of
            // 47; decode cuts its output to this many chars.
            val length = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 46
            val out = arrayOfNulls<Any>(1)
            decode(data, length, out)
            return (out[0] as String).intern()
        }

        // Block cipher over pairs of ints: 16 rounds, then a final swap and key whitening.
        private fun decode(data: IntArray, length: Int, out: Array<Any?>) {
            // The same CipherState carries the index, the two halves valueA and valueB, and is
            // passed to the looked-up round and advance methods.
            val state = CipherState()
            val block = CharArray(4)
            // Each int of the input yields two chars, so the output holds twice as many chars as
            // data has ints.
            val result = CharArray(data.size * 2)
            var keys = keySchedule
            // This pass maps keySchedule only to learn the key count; the mapped array is not read
            // after its size is taken.
            if (keys != null) {
                val count = keys.size
                val converted = IntArray(count)
                for (i in 0 until count) {
                    counterA = (counterB + 49) % 128
                    val key = keys[i]
                    val mapped: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        val cache: MutableMap<Any?, Any?> = MethodLookup.getCached
                        var method = cache[-2048914987]
                        if (method == null) {
                            val mirror = (48 - AndroidCharacter.getMirror('0').code).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = MethodLookup.loadPath(
                                mirror,
                                47 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                TextUtils.indexOf("", '0', 0, 0) + 2073
                            ) as Class<*>
                            val seed = nameBytes!![0]
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed.toShort(), seed.toInt(), (seed + 2).toByte(), nameOut)
                            // The name comes from decodeName seeded by the first nameBytes entry,
                            // and the method must take one int.
                            method = owner.getMethod(nameOut[0] as String, Integer.TYPE)
                            cache[-2048914987] = method
                        }
                        mapped = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[i] = mapped
                }
                keys = converted
            }
            // keys!! throws if keySchedule is null, so the schedule must be set before decode
            // runs.
            val count = keys!!.size
            val roundKeys = IntArray(count)
            // The same mapping runs again from keySchedule, and this second result is what gets
            // copied into roundKeys.
            var source = keySchedule
            if (source != null) {
                counterB = (counterA + 31) % 128
                val sourceCount = source.size
                val converted = IntArray(sourceCount)
                for (i in 0 until sourceCount) {
                    val key = source[i]
                    val mapped: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        val cache: MutableMap<Any?, Any?> = MethodLookup.getCached
                        var method = cache[-2048914987]
                        if (method == null) {
                            val pidKey = (android.os.Process.myPid() shr 22).toChar()
                            val nameLength = 46 - KeyEvent.normalizeMetaState(0)
                            val fraction = TypedValue.complexToFloat(0)
                            val owner = MethodLookup.loadPath(
                                pidKey,
                                nameLength,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 2072
                            ) as Class<*>
                            val seed = nameBytes!![0]
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed.toShort(), seed.toInt(), (seed + 2).toByte(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Integer.TYPE)
                            cache[-2048914987] = method
                        }
                        mapped = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[i] = mapped
                }
                source = converted
            }
            // Only the first count mapped keys are copied; the rounds read indices 0 to 17, so at
            // least 18 keys are needed.
            System.arraycopy(source, 0, roundKeys, 0, count)
            state.index = 0
            while (true) {
                var position = state.index
                // Each pass consumes two ints, data[position] and data[position + 1], so an index
                // with no following int would read out of bounds.
                if (position < data.size) {
                    counterB = (counterA + 7) % 128
                    val word = data[position]
                    // Each int is split into its high and low 16 bits: the word 0x00020003 gives
                    // chars 2 and 3.
                    val c0 = (word shr 16).toChar()
                    block[0] = c0
                    val c1 = word.toChar()
                    block[1] = c1
                    val c2 = (data[position + 1] shr 16).toChar()
                    block[2] = c2
                    position++
                    val c3 = data[position].toChar()
                    block[3] = c3
                    // Rejoining the halves rebuilds the original ints, so valueA equals
                    // data[position] and valueB equals the next int.
                    state.valueA = (c0.code shl 16) + c1.code
                    state.valueB = (c2.code shl 16) + c3.code
                    // Called once before the rounds and again after the output is built, so it
                    // runs twice on roundKeys for each block.
                    CipherState.expandKeys(roundKeys)
                    for (round in 0 until 16) {
                        // Each round xors the left half with that round's key, mixes it, and gets
                        // the new right half from the looked-up method, given the mixed value and
                        // the state.
                        state.valueA = state.valueA xor roundKeys[round]
                        val mixed = CipherState.mix(state.valueA)
                        val next: Int
                        try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            val cache: MutableMap<Any?, Any?> = MethodLookup.getCached
                            var method = cache[-488173847]
                            if (method == null) {
                                val elapsed = SystemClock.elapsedRealtime()
                                val owner = MethodLookup.loadPath(
                                    (60169 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar(),
                                    Drawable.resolveOpacity(0, 0) + 51,
                                    TextUtils.getCapsMode("", 0, 0) + 801
                                ) as Class<*>
                                val seed = nameBytes!![0]
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(seed.toShort(), seed.toInt(), (seed + 3).toByte(), nameOut)
                                method = owner.getMethod(
                                    nameOut[0] as String,
                                    Any::class.java,
                                    Integer.TYPE,
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-488173847] = method
                            }
                            next = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The halves swap after every round: the old right becomes the left, and
                        // the method's result becomes the right.
                        state.valueA = state.valueB
                        state.valueB = next
                    }
                    // The final swap undoes the last round's swap, then key 16 whitens the right
                    // half and key 17 whitens the left.
                    val left = state.valueA
                    val right = state.valueB
                    state.valueA = right
                    state.valueB = left
                    val newB = left xor roundKeys[16]
                    state.valueB = newB
                    val newA = right xor roundKeys[17]
                    state.valueA = newA
                    // Unsigned shifts split each half back into two chars in order A-high, A-low,
                    // B-high, B-low.
                    block[0] = (newA ushr 16).toChar()
                    block[1] = newA.toChar()
                    block[2] = (newB ushr 16).toChar()
                    block[3] = newB.toChar()
                    CipherState.expandKeys(roundKeys)
                    val index = state.index
                    // Four chars go to slots index*2 through index*2+3, which fit only while index
                    // + 1 is still inside data.
                    result[index * 2] = block[0]
                    result[index * 2 + 1] = block[1]
                    result[index * 2 + 2] = block[2]
                    result[index * 2 + 3] = block[3]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        val cache: MutableMap<Any?, Any?> = MethodLookup.getCached
                        var method = cache[819596022]
                        if (method == null) {
                            val owner = MethodLookup.loadPath(
                                (ImageFormat.getBitsPerPixel(0) + 31182).toChar(),
                                (android.os.Process.getThreadPriority(0) + 20 shr 6) + 44,
                                TextUtils.getCapsMode("", 0, 0) + 2118
                            ) as Class<*>
                            val seed = nameBytes!![0]
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed.toShort(), seed.toInt(), seed, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            cache[819596022] = method
                        }
                        // The looked-up method advances state.index.
                        (method as Method).invoke(null, *args)
                        // Goes back to read the new state.index, so the loop ends only once the
                        // looked-up method moves it to data.size or past it.
                        continue
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The output is cut to length chars; result must hold at least that many, or the
                // String constructor throws.
                out[0] = String(result, 0, length)
                return
            }
        }

        // The first byte is valueSeed + 108. Each later byte subtracts the next table entry,
        // starting at index 5 - count*2, because index is bumped before each write. The length is
        // lengthSeed * 2 + 1, so it is always odd.
        private fun decodeName(count: Short, lengthSeed: Int, valueSeed: Byte, out: Array<Any?>) {
            var value = valueSeed + 108
            var index = 4 - count * 2
            val table = nameBytes
            val length = lengthSeed * 2 + 1
            val bytes = ByteArray(length)
            var position: Int
            if (table == null) {
                position = 0
                // A null table lowers the start value by length, and the table!! read below then
                // throws as soon as a second byte is needed.
                value += -length
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                position++
                if (position == length) {
                    // The hibyte constructor sets each char's high byte to zero, so each char's
                    // code is the byte's unsigned value.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += -table!![index]
            }
        }

        @JvmStatic
        fun initKeys() {
            // Sets the raw schedule that decode maps and copies into roundKeys.
            keySchedule = intArrayOf()
        }

        @JvmStatic
        fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 173
        }
    }
}
