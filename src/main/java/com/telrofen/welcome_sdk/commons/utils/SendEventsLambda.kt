/*
 * Logs a failure together with the InterviewEvent list it was built with. invoke hands the
 * Throwable to handleError, which joins a decoded prefix with the list's string form, combines the
 * result with a second decoded string, and passes it with the Throwable to Timber.e. Both strings
 * come from decryptString, which moves a DecryptState through per-character steps whose helper
 * methods are found through ReflectionCache and kept in its methodCache. decodeConstantString
 * names those helpers from keyBytes, which org() sets during companion initialization.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import util.IntMath
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent
import java.lang.reflect.Method
import timber.log.Timber

internal class SendEventsLambda(
    private val values: List<InterviewEvent>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable): Unit {
        val result = Unit
        val step = callStateA + 57
        callStateB = step % 128
        val parity = step % 2
        handleError(e)
        if (parity == 0) {
            throw NullPointerException()
        }
        return result
    }

    private fun handleError(e: Throwable) {
        val values = this.values
        val builder = StringBuilder(32)
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // For any non-negative thread time the comparison with -1 yields 1, which makes the mask
        // char 0.
        val prefixMask = (1 - java.lang.Long.compare(currentThreadTimeMillis, -1L)).toChar()
        // Shifting the jump-tap timeout right by 16 adds 0 for any timeout below 65536 ms, so the
        // offset is just the constant.
        val prefixOffset = (ViewConfiguration.getJumpTapTimeout() shr 16) - 58721160
        val prefixOut = arrayOfNulls<Any>(1)
        decryptString("", "", prefixMask, "\u0000\u0000\u0000\u0000", prefixOffset, prefixOut)
        // Appending the list uses its toString, so each InterviewEvent appears through its own
        // toString right after the prefix.
        val messageBuilder = builder.append((prefixOut[0] as String).intern()).append(values)
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val messageMask = (-1 - java.lang.Long.compare(packedPositionForChild, 0L)).toChar()
        val messageOffset = 1152510385 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val messageOut = arrayOfNulls<Any>(1)
        decryptString("", "", messageMask, "\u0000\u0000\u0000\u0000", messageOffset, messageOut)
        Timber.e(e, IntMath.appendToString(messageOut[0] as String, messageBuilder))
        val step = callStateA + 37
        callStateB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var keyBytes: ByteArray? = null
        private var keySeed = 0

        /**
         * Kotlin runs companion initializers in text order, so this runs after keyBytes and
         * keySeed get their defaults and before the fields below are set, and the values org()
         * writes are kept.
         */
        init {
            org()
        }

        private var stateA = 0
        private var stateB = 1
        private var callStateA = 0
        private var callStateB = 1
        /**
         * Each of the three masks is XORed with the same 64-bit constant when an output char is
         * formed, and only the low 16 bits of each result reach that char.
         */
        private var outputMaskLong = 4676060209648423530L
        private var outputMaskInt = 1617875562
        private var outputMaskChar = '\ucfd9'

        // Decodes an obfuscated string and stores it in out[0]
        private fun decryptString(
            maskText: String?,
            dataText: String?,
            maskXor: Char,
            tableText: String?,
            tableOffset: Int,
            out: Array<Any?>
        ) {
            val table: CharArray?
            if (tableText != null) {
                stateB = (stateA + 23) % 128
                table = tableText.toCharArray()
                stateB = (stateA + 59) % 128
            } else {
                table = null
            }
            val data: CharArray?
            if (dataText != null) {
                data = dataText.toCharArray()
                stateB = (stateA + 109) % 128
            } else {
                data = null
            }
            val maskSource: CharArray?
            if (maskText != null) {
                maskSource = maskText.toCharArray()
                stateB = (stateA + 9) % 128
            } else {
                maskSource = null
            }
            val state = DecryptState()
            val maskLength = maskSource!!.size
            // mask and keyTable are working copies that the loop rewrites. Decoding needs at least
            // one mask char and at least three table chars for the two adjustments below, and up
            // to four mask chars for the position % 4 read.
            val mask = CharArray(maskLength)
            val tableLength = table!!.size
            val keyTable = CharArray(tableLength)
            System.arraycopy(maskSource, 0, mask, 0, maskLength)
            System.arraycopy(table, 0, keyTable, 0, tableLength)
            // Only the first mask char and the third table char are adjusted. tableOffset passes
            // through toChar, so only its low 16 bits count and the sum wraps at 65536.
            mask[0] = (mask[0].code xor maskXor.code).toChar()
            keyTable[2] = (keyTable[2].code + tableOffset.toChar().code).toChar()
            val dataLength = data!!.size
            val output = CharArray(dataLength)
            state.position = 0
            while (state.position < dataLength) {
                try {
                    // Each helper Method is looked up once under a fixed integer key, then reused
                    // from methodCache on later positions and later calls.
                    val methodCache = ReflectionCache.methodCache
                    var tableIndexMethod: Any? = methodCache[-1061146696]
                    if (tableIndexMethod == null) {
                        val ownerChar = TextUtils.indexOf("", "", 0).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val ownerClass = ReflectionCache.loadClass(
                            ownerChar,
                            java.lang.Long.compare(zoomControlsTimeout, 0L) + 45,
                            2072 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        val nameIndex: Byte = 0
                        val nameOffset: Byte = nameIndex
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeConstantString(nameIndex.toShort(), nameOffset.toShort(), nameOffset.toShort(), nameOut)
                        // The method takes one Object and is invoked with a null receiver, so it
                        // must be static. It receives the DecryptState, and its Integer result is
                        // the table index.
                        tableIndexMethod = ownerClass.getMethod(nameOut[0] as String, Any::class.java)
                        methodCache[-1061146696] = tableIndexMethod
                    }
                    val tableIndex = (tableIndexMethod as Method).invoke(null, state) as Int

                    var maskIndexMethod: Any? = methodCache[-245091717]
                    if (maskIndexMethod == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val fractionSign = if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1
                        val ownerClass = ReflectionCache.loadClass(
                            (1 - java.lang.Long.compare(elapsedCpuTime, 0L)).toChar(),
                            39 - fractionSign,
                            2533 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        val nameIndex: Byte = 1
                        val nameOffset = (nameIndex - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeConstantString(nameIndex.toShort(), nameOffset.toShort(), nameOffset.toShort(), nameOut)
                        maskIndexMethod = ownerClass.getMethod(nameOut[0] as String, Any::class.java)
                        methodCache[-245091717] = maskIndexMethod
                    }
                    val maskIndex = (maskIndexMethod as Method).invoke(null, state) as Int

                    // position % 4 keeps this read within the first four mask chars. The product
                    // is passed as an Int and can exceed the char range.
                    val rotated = mask[state.position % 4].code * 32718
                    val tableChar = keyTable[tableIndex]
                    var updateMethod: Any? = methodCache[-1807552047]
                    if (updateMethod == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val ownerClass = ReflectionCache.loadClass(
                            (20214 - java.lang.Long.compare(elapsedRealtimeNanos, 0L)).toChar(),
                            Color.red(0) + 74,
                            193 - ((Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>
                        updateMethod = ownerClass.getMethod("", Any::class.java, Int::class.java, Int::class.java)
                        methodCache[-1807552047] = updateMethod
                    }
                    (updateMethod as Method).invoke(null, state, rotated, tableChar.code)

                    // maskIndex picks both the mask char used here and the slots overwritten
                    // below, so mask must be long enough for every index the helper returns.
                    val mixed = mask[maskIndex].code * 32718
                    val mixedChar = keyTable[tableIndex]
                    var swapMethod: Any? = methodCache[1613469844]
                    if (swapMethod == null) {
                        val ownerChar = (42105 - KeyEvent.normalizeMetaState(0)).toChar()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val ownerClass = ReflectionCache.loadClass(
                            ownerChar,
                            java.lang.Long.compare(elapsedRealtimeNanos, 0L) + 51,
                            TextUtils.getCapsMode("", 0, 0) + 2845
                        ) as Class<*>
                        val nameIndex: Byte = 2
                        val nameOffset = (nameIndex - 2).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeConstantString(nameIndex.toShort(), nameOffset.toShort(), nameOffset.toShort(), nameOut)
                        swapMethod = ownerClass.getMethod(nameOut[0] as String, Int::class.java, Int::class.java)
                        methodCache[1613469844] = swapMethod
                    }
                    val swapped = (swapMethod as Method).invoke(null, mixed, mixedChar.code) as Char

                    // keyTable and mask are updated in place, so each later position decodes
                    // against state changed by every earlier one. Reordering these writes or the
                    // helper calls changes all following chars.
                    keyTable[maskIndex] = swapped
                    val current = state.value.toChar()
                    mask[maskIndex] = current
                    val position = state.position
                    // The data char is XORed with state.value and the three mask terms. The long
                    // arithmetic is cut to Int and then to Char, so only the low 16 bits reach the
                    // output.
                    output[position] = ((current.code xor data[position].code).toLong()
                        xor (outputMaskLong xor 0x40e4b3fc606ed26aL)
                        xor (outputMaskInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                        xor (outputMaskChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    state.position = position + 1
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the original exception. A Throwable without a
                    // cause is rethrown unchanged.
                    throw e.cause ?: e
                }
            }
            val decrypted = String(output)
            val step = stateA + 105
            stateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            out[0] = decrypted
        }

        // Builds a reflective member name from the key bytes and stores it in out[0]
        private fun decodeConstantString(start: Short, count: Short, offset: Short, out: Array<Any?>) {
            // The first byte is start + 102 when keyBytes is set. Each later byte is the previous
            // one minus keyBytes at an index that starts at offset * 4 + 4 and rises by one per
            // byte.
            var index = offset * 4 + 4
            val bytes = keyBytes
            var current = start + 102
            val last = count * 3
            // The name has count * 3 + 1 bytes. Every call in decryptString passes 0 for count, so
            // the name is one byte and keyBytes is never indexed; for start 1 that byte is 103.
            val result = ByteArray(last + 1)
            var position: Int
            if (bytes == null) {
                current = index + -current
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = current.toByte()
                if (position == last) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val next = bytes!![index]
                position++
                current += -next
                index++
            }
        }

        /**
         * keyBytes becomes an empty but non-null array, so decodeConstantString takes its non-null
         * branch. With count 0, that empty array is never read.
         */
        fun org() {
            keyBytes = ByteArray(0)
            keySeed = 148
        }
    }
}
