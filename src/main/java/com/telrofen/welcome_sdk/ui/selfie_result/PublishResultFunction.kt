/*
 * Adapts a FaceMatchPresenter method into a one-argument Kotlin function. Invoking it with a
 * FaceMatchResult hands the result to the bound presenter's
 * publishResultOrDefaultToTestModeIfEnabled. The two name strings passed to FunctionReferenceImpl
 * come from initStrings. initStrings runs packed int words through a block loop whose key mapping,
 * round function and step are static methods found by reflection and kept in
 * ReflectionCache.methodCache. decodeName builds those method names from seeds and decodeTable.
 * All counters, the table and the key words live in the companion, so every instance shares them.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.results.FaceMatchResult

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 matches the Function1 interface the class also implements. receiver is kept as
 * boundReceiver, which invoke casts to FaceMatchPresenter, so a receiver of any other type throws
 * ClassCastException there. The two name strings are computed while the superclass constructor
 * arguments are evaluated, so initStrings runs twice for each new instance.
 */
internal class PublishResultFunction(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        FaceMatchPresenter::class.java,
        decodeFirstName(),
        decodeSecondName(),
        0
    ), kotlin.jvm.functions.Function1<FaceMatchResult, Any?> {

    /**
     * Forwards the model unchanged and discards the presenter call's result. The flagB writes
     * before and after it do not affect the call.
     */
    override fun invoke(model: FaceMatchResult) {
        flagB = (flagA + 1) % 128
        (boundReceiver as FaceMatchPresenter).publishResultOrDefaultToTestModeIfEnabled(model)
        flagB = (flagA + 119) % 128
    }
    companion object {
        /**
         * decodeName reads this table one byte at a time, starting at index 4 - 3 * startSeed,
         * after it has written its first byte.
         */
        private var decodeTable: ByteArray? = ByteArray(0)
        private var decodeKey = 208
        private var counterA = 0
        private var counterB = 1
        private var flagA = 0
        private var flagB = 1
        /**
         * Holds the source words for the cipher key. initStrings passes each word through a
         * reflected int-to-int method and works on the mapped copy, so this array itself is never
         * reassigned or written.
         */
        private var encodedData: IntArray? = intArrayOf()

        private fun decodeFirstName(): String {
            val result = arrayOfNulls<Any>(1)
            // getPackedPositionGroup(0L) is 0, so this requests the first 41 characters of the
            // decrypted output.
            initStrings(intArrayOf(), 41 - ExpandableListView.getPackedPositionGroup(0L), result)
            return (result[0] as String).intern()
        }

        private fun decodeSecondName(): String {
            val result = arrayOfNulls<Any>(1)
            // resolveSizeAndState(0, 0, 0) returns 0 for an unspecified spec of size 0, so this
            // requests 92 characters.
            initStrings(intArrayOf(), 92 - View.resolveSizeAndState(0, 0, 0), result)
            return (result[0] as String).intern()
        }

        // Decrypts the packed words with a 16-round Feistel cipher keyed by encodedData.
        @JvmStatic
        private fun initStrings(data: IntArray, resultLength: Int, result: Array<Any?>) {
            // state carries left, right and position between steps. It is handed to the reflected
            // round and step methods, which receive it as their object arguments.
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            var keySource = encodedData
            if (keySource != null) {
                val count = keySource.size
                val mapped = IntArray(count)
                for (index in 0 until count) {
                    // Each key word goes through a static method that takes one int. The Method is
                    // stored in methodCache under a fixed key, so the class lookup and name
                    // building run only while that entry is absent.
                    val value = try {
                        val args = arrayOf<Any?>(keySource[index])
                        val cache = ReflectionCache.methodCache
                        var method = cache[-2048914987]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = ReflectionCache.loadClass(
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                                46 - Color.green(0),
                                2072 - View.MeasureSpec.getSize(0)
                            ) as Class<*>
                            val start: Byte = 0
                            val end = (start + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(start.toInt(), end.toInt(), (end - 2).toByte().toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps an exception thrown by the called method in
                        // InvocationTargetException. Rethrowing the cause surfaces the method's
                        // own exception; a failure with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                keySource = mapped
            }
            // keys is sized from the first mapped array, and keyCopy is built from the same
            // encodedData through the same cached method, so the arraycopy below copies equal
            // lengths.
            val length = keySource!!.size
            val keys = IntArray(length)
            var keyCopy = encodedData
            if (keyCopy != null) {
                val counterA2 = counterA + 69
                counterB = counterA2 % 128
                val mapped: IntArray
                val count: Int
                if (counterA2 % 2 == 0) {
                    count = keyCopy.size
                    mapped = IntArray(count)
                } else {
                    count = keyCopy.size
                    mapped = IntArray(count)
                }
                for (index in 0 until count) {
                    counterB = (counterA + 13) % 128
                    val value = try {
                        val args = arrayOf<Any?>(keyCopy[index])
                        val cache = ReflectionCache.methodCache
                        var method = cache[-2048914987]
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val owner = ReflectionCache.loadClass(
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                TextUtils.indexOf("", "", 0, 0) + 46,
                                TextUtils.indexOf("", "", 0, 0) + 2072
                            ) as Class<*>
                            val start: Byte = 0
                            val end = (start + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(start.toInt(), end.toInt(), (end - 2).toByte().toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                keyCopy = mapped
            }
            // keys needs at least 18 entries, because the rounds read indexes 0 to 15 and the
            // final step reads 16 and 17.
            System.arraycopy(keyCopy, 0, keys, 0, length)
            state.position = 0
            // Each block consumes two ints. state.position is not advanced anywhere in this loop
            // body, so the reflected call that receives state at the end of each block has to move
            // it for the loop to end.
            while (state.position < data.size) {
                var position = state.position
                val word = data[position]
                // Each int splits into its high and low 16 bits as two chars. For word 0x00030005,
                // c0 has code 3 and c1 has code 5, and left below rebuilds (3 shl 16) + 5 =
                // 0x00030005.
                val c0 = (word shr 16).toChar()
                block[0] = c0
                val c1 = word.toChar()
                block[1] = c1
                val c2 = (data[position + 1] shr 16).toChar()
                block[2] = c2
                // Only the local copy is incremented, so c3 takes the low half of the same second
                // word that c2 took its high half from.
                position++
                val c3 = data[position].toChar()
                block[3] = c3
                state.left = (c0.code shl 16) + c1.code
                state.right = (c2.code shl 16) + c3.code
                CipherState.reverseKey(keys)
                for (round in 0 until 16) {
                    // Each round XORs left with that round's key word and mixes it. It then passes
                    // the mixed value, together with state, to the reflected round method. That
                    // method's int result becomes the new right, while the old right moves into
                    // left.
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.mix(state.left)
                    val next = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        val cache = ReflectionCache.methodCache
                        var method = cache[-488173847]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (60168 - TextUtils.indexOf("", "")).toChar(),
                                51 - TextUtils.indexOf("", ""),
                                TextUtils.getOffsetAfter("", 0) + 801
                            ) as Class<*>
                            val start: Byte = 0
                            val end = (start + 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(start.toInt(), end.toInt(), (end - 3).toByte().toShort(), name)
                            method = owner.getMethod(
                                name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                Any::class.java
                            )
                            cache.put(-488173847, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Swapping back undoes the exchange made at the end of the sixteenth round. The
                // last two key words are then applied: right takes keys[16] and left takes
                // keys[17].
                val previousLeft = state.left
                val previousRight = state.right
                state.left = previousRight
                state.right = previousLeft
                val right = previousLeft xor keys[16]
                state.right = right
                val left = previousRight xor keys[17]
                state.left = left
                block[0] = (left ushr 16).toChar()
                block[1] = left.toChar()
                block[2] = (right ushr 16).toChar()
                block[3] = right.toChar()
                CipherState.reverseKey(keys)
                // current counts ints, so a block that starts at int index current fills chars
                // 2*current through 2*current+3. Two input ints give four output chars.
                val current = state.position
                chars[current * 2] = block[0]
                chars[current * 2 + 1] = block[1]
                chars[current * 2 + 2] = block[2]
                chars[current * 2 + 3] = block[3]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val cache = ReflectionCache.methodCache
                    var method = cache[819596022]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (31181 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            Color.green(0) + 44,
                            2118 - Color.green(0)
                        ) as Class<*>
                        val start: Byte = 0
                        val end = start
                        val name = arrayOfNulls<Any>(1)
                        decodeName(start.toInt(), end.toInt(), end.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache.put(819596022, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // resultLength must not exceed chars.size, which is twice data.size, or the String
            // constructor throws. Any decrypted chars beyond resultLength are dropped.
            result[0] = String(chars, 0, resultLength)
        }

        // Rebuilds a reflected method name from decodeTable.
        @JvmStatic
        private fun decodeName(startSeed: Int, valueSeed: Int, lengthSeed: Short, out: Array<Any?>) {
            // lengthSeed sets the output size. With 0, scaled and last are both 0, so bytes holds
            // one byte and the loop returns after writing it without touching the table. A
            // lengthSeed of -n gives 4n + 1 bytes and stops when index reaches last.
            val scaled = lengthSeed * 4
            val table = decodeTable
            // The first byte is valueSeed + 108, cut to a byte. Each later byte subtracts the next
            // table byte from the running value.
            var value = valueSeed + 108
            var tableIndex = 4 - startSeed * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (table == null) {
                val previous = tableIndex
                index = 0
                tableIndex++
                value = last + -previous
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, so the
                    // name has exactly one char per byte.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                val step = table!![tableIndex]
                tableIndex++
                value += -step
            }
        }
    }
}
