/*
 * When invoked, this object writes a debug log line whose text is built at runtime instead of
 * being stored as a literal. invoke goes to logRetry, which asks decodeStrings for the text.
 * decodeStrings turns the int table into round keys through a method found by reflection, then
 * runs each pair of input ints through sixteen rounds that call two more reflected methods. The
 * names of those methods come from decodeBytes. Each Method found is cached in
 * ReflectionCache.methodCache under a fixed int key, so each lookup runs once. The init block must
 * fill both tables before any decoding.
 */
package com.telrofen.welcome_sdk.ui

import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import logging.LoggerHolder
import java.lang.reflect.Method

internal object NoNetworkSnackbarRetryAction : () -> Unit {

    /**
     * Key table; unmaskKeys returns a new mapped array, so this array itself is never changed
     * after init.
     */
    private var encodedInts: IntArray?
    private const val keyByte: Int = 162
    /**
     * Byte table that decodeBytes walks to build method names.
     */
    private var encodedBytes: ByteArray?

    init {
        encodedInts = null
        initEncodedInts()
        encodedBytes = null
        initEncodedBytes()
    }

    override fun invoke() {
        logRetry()
    }

    fun logRetry() {
        val logger = LoggerHolder.logger
        val array = arrayOfNulls<Any>(1)
        // The one-slot array is an out-parameter: decodeStrings stores the finished String in slot
        // 0.
        decodeStrings(intArrayOf(), (ViewConfiguration.getTapTimeout() shr 16) + 25, array)
        // intern returns the string-pool instance for this text.
        logger.d((array[0] as String).intern())
    }

    // Maps every key through a method that is looked up by reflection and cached.
    private fun unmaskKeys(keys: IntArray): IntArray {
        val result = IntArray(keys.size)
        for (i in keys.indices) {
            result[i] = try {
                var method = ReflectionCache.methodCache[-2048914987]
                if (method == null) {
                    // The three class-loading arguments come from framework calls on constant
                    // inputs, so they are the same on each call.
                    val owner = ReflectionCache.loadClass(
                        (MotionEvent.axisFromString("") + 1).toChar(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 46,
                        Gravity.getAbsoluteGravity(0, 0) + 2072
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, 1, 0, name)
                    method = owner.getMethod(name[0] as String, Integer.TYPE)
                    ReflectionCache.methodCache[-2048914987] = method
                }
                (method as Method).invoke(null, keys[i]) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the callee's exception in InvocationTargetException;
                // rethrowing the cause surfaces the original one.
                throw e.cause ?: e
            }
        }
        return result
    }

    // Block decoder: each pair of ints is run through 16 rounds with the unmasked keys.
    private fun decodeStrings(others: IntArray, length: Int, out: Array<Any?>) {
        // The reflected round and block methods receive this object, so index, left and right are
        // shared with them.
        val state = DecodeState()
        val tmp = CharArray(4)
        val array = CharArray(others.size * 2)
        var keys = encodedInts
        if (keys != null) {
            keys = unmaskKeys(keys)
        }
        val keyCount = keys!!.size
        val roundKeys = IntArray(keyCount)
        var source = encodedInts
        if (source != null) {
            source = unmaskKeys(source)
        }
        // roundKeys is read at indices 0 to 17, so the unmasked table needs at least 18 entries.
        System.arraycopy(source, 0, roundKeys, 0, keyCount)
        state.index = 0
        while (true) {
            val index = state.index
            // This method only ever sets state.index to 0; the loop moves on only through the
            // per-block call that receives state.
            if (index >= others.size) {
                break
            }
            // Each block is two ints split into four 16-bit chars, with the high half from shr 16
            // and the low half from toChar truncation; for example, 0x00410042 gives 0x41 and
            // 0x42.
            val left = others[index]
            val tmp0 = (left shr 16).toChar()
            tmp[0] = tmp0
            val tmp1 = left.toChar()
            tmp[1] = tmp1
            val tmp2 = (others[index + 1] shr 16).toChar()
            tmp[2] = tmp2
            val tmp3 = others[index + 1].toChar()
            tmp[3] = tmp3
            // Because toChar keeps exactly 16 bits, shifting and adding rebuilds the original int.
            state.left = (tmp0.code shl 16) + tmp1.code
            state.right = (tmp2.code shl 16) + tmp3.code
            DecodeState.prepareKeys(roundKeys)
            // Each round XORs left with round key i, mixes it, gets the new half from the
            // reflected call, and then swaps the halves.
            for (i in 0 until 16) {
                state.left = state.left xor roundKeys[i]
                val mixed = DecodeState.mix(state.left)
                val next = try {
                    var method = ReflectionCache.methodCache[-488173847]
                    if (method == null) {
                        val classChar = (60168 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.loadClass(
                            classChar,
                            51 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            View.resolveSizeAndState(0, 0, 0) + 801
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Integer.TYPE,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache[-488173847] = method
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = next
            }
            // This undoes the last round's swap, then XORs the halves with keys 16 and 17.
            val ia = state.left
            val ib = state.right
            state.left = ib
            state.right = ia
            val newRight = ia xor roundKeys[16]
            state.right = newRight
            val newLeft = ib xor roundKeys[17]
            state.left = newLeft
            // The shift is ushr, so the high char gets no sign bits.
            tmp[0] = (newLeft ushr 16).toChar()
            tmp[1] = newLeft.toChar()
            tmp[2] = (newRight ushr 16).toChar()
            tmp[3] = newRight.toChar()
            DecodeState.prepareKeys(roundKeys)
            // Each two-int block gives four chars, so output slot index*2 matches the array size
            // of others.size*2.
            val dst = state.index * 2
            array[dst] = tmp[0]
            array[dst + 1] = tmp[1]
            array[dst + 2] = tmp[2]
            array[dst + 3] = tmp[3]
            // Per-block step on the state, looked up by reflection and cached.
            try {
                var method = ReflectionCache.methodCache[819596022]
                if (method == null) {
                    val classChar = ((ViewConfiguration.getTouchSlop() shr 8) + 31181).toChar()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val owner = ReflectionCache.loadClass(
                        classChar,
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 43,
                        (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 2117
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, 3, 0, name)
                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache[819596022] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars become the result.
        out[0] = String(array, 0, length)
    }

    private fun initEncodedInts() {
        encodedInts = intArrayOf()
    }

    private fun initEncodedBytes() {
        encodedBytes = byteArrayOf()
    }

    /**
     * Builds a string by starting at alpha = 111 - index and subtracting successive bytes of
     * encodedBytes, starting at offset 4 - keySize*2. It writes 1 - length*4 bytes and stops when
     * key reaches -length*4, then decodes the bytes as ISO-8859-1. With length 0, it writes one
     * byte and stops before reading the table.
     */
    private fun decodeBytes(keySize: Byte, index: Short, length: Byte, decodedOut: Array<Any?>) {
        var pos = 4 - keySize * 2
        val gamma = encodedBytes
        val scaled = length * 4
        var alpha = 111 - index
        val output = ByteArray(1 - scaled)
        val counter = 0 - scaled
        var key: Int
        // On a null table, alpha is taken from pos and counter, and pos moves up by one.
        if (gamma == null) {
            var next = pos
            next++
            key = 0
            alpha = -pos + counter
            pos = next
        } else {
            key = 0
        }
        while (true) {
            output[key] = alpha.toByte()
            if (key == counter) {
                decodedOut[0] = String(output, Charsets.ISO_8859_1)
                return
            }
            // The table is read only after the first byte has been written.
            val step = gamma!![pos]
            key++
            pos++
            alpha = -step + alpha
        }
    }
}
