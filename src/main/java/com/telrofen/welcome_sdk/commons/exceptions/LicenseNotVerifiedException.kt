/*
 * Defines an exception whose message is built when it is constructed: decryptString runs a
 * 16-round Feistel-style decode over pairs of 32-bit ints, using subkeys taken from keyTable after
 * each entry is passed through a reflected static method. The companion init block must run first,
 * since it fills encodedBytes and keyTable, which buildString and decryptString read. Each
 * reflected method is found through ReflectionCache.resolveClass plus a name from buildString. It
 * is then stored in ReflectionCache.methodCache under a fixed integer key, so the lookup runs only
 * on a cache miss.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.KeySchedule
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlin.math.sign

@Keep
class LicenseNotVerifiedException : Exception(decryptMessage())
{
    companion object {

        private var seed: Int = 0
        private var encodedBytes: ByteArray? = null
        private var keyTable: IntArray? = null
        private var counterA: Int = 0
        private var counterB: Int = 0
        private var indexA: Int = 0
        private var indexB: Int = 0

        /**
         * The order matters: encodedBytes is filled before keyTable, and both are set before any
         * message or method name is decoded.
         */
        init {
            initEncodedBytes()
            counterA = 0
            counterB = 1
            indexA = 0
            indexB = 1
            initValues()
            indexA = (indexB + 69) % 128
        }

        // Builds the exception message from its encoded form
        private fun decryptMessage(): String {
            val output = arrayOfNulls<Any>(1)
            // Color.blue(0) returns 0, so length evaluates to 115, the number of decoded
            // characters kept in the message.
            decryptString(intArrayOf(), Color.blue(0) + 115, output)
            // intern returns the canonical String instance, so every exception of this type shares
            // one message object.
            return (output[0] as String).intern()
        }

        // Decodes a reflected method name from encodedBytes
        private fun buildString(hdrLen: Int, payloadLen: Short, startIdx: Int, output: Array<Any?>) {
            // Output size is 1 - startIdx * 4 and the loop stops when index reaches -startIdx * 4.
            // Each byte after the first is the running sum plus the next source byte. With
            // startIdx 0, which every call here passes, the array has size 1 and the method
            // returns after the first write. The name is then the single byte payloadLen + 108,
            // and source is not read.
            val scaled = startIdx * 4
            var value = payloadLen + 108
            var position = hdrLen * 3 + 4
            val source = encodedBytes
            val result = ByteArray(1 - scaled)
            val lastIndex = 0 - scaled
            var index = -1
            // With no source array, value and position are shifted once before the loop starts.
            if (source == null) {
                val next = position + 1
                value = position + value
                position = next
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == lastIndex) {
                    // ISO-8859-1 maps each byte to the char of the same unsigned value, so the
                    // name never fails to decode.
                    output[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += source!![position]
                position++
            }
        }

        private fun decryptString(intArray1: IntArray, length: Int, output: Array<Any?>) {
            val keySchedule = KeySchedule()
            val input = CharArray(4)
            val googlePlay = CharArray(intArray1.size * 2)

            // First pass: a transformed copy of keyTable is made entry by entry through the
            // reflected Int method. keyTable itself is left unchanged.
            var cachedMethodVarA = keyTable

            if (cachedMethodVarA != null) {
                val intArrayOne = IntArray(cachedMethodVarA.size)
                counterB = (counterA + 125) % 128
                for (i in 0 until intArrayOne.size) {
                    val arg0 = cachedMethodVarA[i]
                    intArrayOne[i] = try {
                        val methodCache = ReflectionCache.methodCache
                        // The fixed key -2048914987 identifies this method in the shared cache;
                        // the class and name are resolved only on a miss.
                        var method = methodCache.get(-2048914987)
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                    46 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    2071 - TextUtils.lastIndexOf("", '0', 0)) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            buildString(0, 2, 0, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Int::class.java)
                            methodCache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, arg0) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target, so the cause is
                        // rethrown to surface the original exception.
                        throw e.cause ?: e
                    }
                }
                cachedMethodVarA = intArrayOne
            }
            // The working subkey array takes its length from the first pass; its contents come
            // from the second pass through the arraycopy below.
            val intArrayTwo = IntArray(cachedMethodVarA!!.size)
            var cachedMethodVarB = keyTable

            if (cachedMethodVarB != null) {
                val intArrayThree = IntArray(cachedMethodVarB.size)

                for (i in 0 until intArrayThree.size) {
                    val arg1 = cachedMethodVarB[i]
                    intArrayThree[i] = try {
                        val methodCache = ReflectionCache.methodCache
                        var method = methodCache.get(-2048914987)
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(
                                    Color.green(0).toChar(),
                                    46 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    2072 - TextUtils.indexOf("", "", 0, 0)) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            buildString(0, 2, 0, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Int::class.java)
                            methodCache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, arg1) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                counterA = (counterB + 9) % 128
                cachedMethodVarB = intArrayThree
            }
            // intArrayTwo now holds the transformed subkeys, which the rounds below index from 0
            // to 17, so it must have at least 18 entries.
            System.arraycopy(cachedMethodVarB, 0, intArrayTwo, 0, intArrayTwo.size)
            keySchedule.index = 0

            // Each block consumes two ints, at index and index + 1, so intArray1 must have an even
            // length.
            while (keySchedule.index < intArray1.size) {
                input[0] = (intArray1[keySchedule.index] shr 16).toChar()
                input[1] = intArray1[keySchedule.index].toChar()
                input[2] = (intArray1[keySchedule.index + 1] shr 16).toChar()
                input[3] = intArray1[keySchedule.index + 1].toChar()
                // Splitting into 16-bit chars and rejoining them rebuilds the original ints, e.g.
                // 0x00120034 splits into 0x0012 and 0x0034 and recombines to 0x00120034.
                keySchedule.left = (input[0].code shl 16) + (input[1].code)
                keySchedule.right = (input[2].code shl 16) + (input[3].code)

                // expandKey is applied to the subkeys before the rounds and again after the
                // block's output chars are formed.
                KeySchedule.expandKey(intArrayTwo)
                // Each of the 16 rounds XORs left with subkey i and feeds it through transform and
                // the reflected mixer. Left then takes the old right, and right takes the mixed
                // value.
                for (i in 0 until 16) {
                    keySchedule.left = (keySchedule.left xor intArrayTwo[i])
                    val temp = KeySchedule.transform(keySchedule.left)
                    val mixed = try {
                        val methodCache = ReflectionCache.methodCache
                        var method = methodCache.get(-488173847)
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(
                                    (60169 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
                                    TextUtils.indexOf("", "") + 51,
                                    801 - ExpandableListView.getPackedPositionForGroup(0).sign) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            buildString(0, 3, 0, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java)
                            methodCache.put(-488173847, method)
                        }
                        (method as Method).invoke(null, keySchedule, temp, keySchedule, keySchedule) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    keySchedule.left = keySchedule.right
                    keySchedule.right = mixed
                }
                // The final swap undoes the last round's exchange before whitening with subkeys 16
                // and 17.
                val len = keySchedule.left
                keySchedule.left = keySchedule.right
                keySchedule.right = len
                keySchedule.right = (keySchedule.right xor intArrayTwo[16])
                keySchedule.left = (keySchedule.left xor intArrayTwo[17])
                // The two 32-bit halves become four 16-bit chars, high half first.
                input[0] = (keySchedule.left ushr 16).toChar()
                input[1] = (keySchedule.left).toChar()
                input[2] = (keySchedule.right ushr 16).toChar()
                input[3] = (keySchedule.right).toChar()
                KeySchedule.expandKey(intArrayTwo)
                // Writes land at index * 2 through index * 2 + 3, which fills googlePlay, sized
                // twice the input length, contiguously when index steps by two per block.
                googlePlay[keySchedule.index * 2] = input[0]
                googlePlay[keySchedule.index * 2 + 1] = input[1]
                googlePlay[keySchedule.index * 2 + 2] = input[2]
                googlePlay[keySchedule.index * 2 + 3] = input[3]
                // Advances the block index of the key schedule
                try {
                    val methodCache = ReflectionCache.methodCache
                    var method = methodCache.get(819596022)
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                                (31181 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                44 - (ViewConfiguration.getScrollBarSize() shr 8),
                                TextUtils.indexOf("", "", 0, 0) + 2118) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        buildString(0, 0, 0, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        methodCache.put(819596022, method)
                    }
                    (method as Method).invoke(null, keySchedule, keySchedule)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the buffer form the message.
            output[0] = googlePlay.concatToString(0, length)
        }

        @JvmStatic
        fun initEncodedBytes() {
            encodedBytes = byteArrayOf(

                )
            // seed is stored together with encodedBytes.
            seed = 59
        }

        @JvmStatic
        fun initValues() {
            keyTable = intArrayOf(

            )
        }
    }
}
