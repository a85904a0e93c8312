/*
 * Forwards each collected value to a wrapped AnalysisAbortEvent collector, with a runtime cast.
 * The companion object holds static state that its init block sets on first use, and two private
 * helpers that build strings. decodeBytes fills a byte array with a running value that it lowers
 * by successive encodedData bytes. decryptString calls static methods looked up by reflection,
 * with their names produced by decodeBytes and the methods cached in ReflectionCache.methodCache.
 * It uses them to get a length, then chains characters onto a StringBuilder through a DecoderState
 * cursor. Both helpers return their string in slot 0 of a caller-supplied array.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector

class IdCaptureViewModelProcessAnalyzerErrorsMap2<T>(
    private val collector: FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T is erased, so the cast is checked only against AnalysisAbortEvent at runtime. A
        // mismatched value throws before the downstream collector sees it.
        collector.emit(value as DocumentAnalysisEvent.AnalysisAbortEvent)
    }

    companion object {
        /**
         * Every use widens a value to Long, xors it with this constant and then narrows it, so
         * only the low 32, 16 or 8 bits of the constant reach the result.
         */
        private const val XOR_KEY = -0x31bfa15d8c06fb83L

        private var stateIndex: Int = 0
        private var stateCounter: Int = 0

        private var encodedData: ByteArray? = null
        private var dataOffset: Int = 0
        private var maskThreshold: ShortArray? = null
        private var indexKey: Int = 0
        private var keyA: Int = 0
        private var keyB: Int = 0
        private var bytes: ByteArray? = null

        /**
         * Because bytes is set to a non-null array here, the branches in decryptString that test
         * bytes for null take the byte path, not the maskThreshold one.
         */
        init {
            initEncodedData()
            stateIndex = 0
            stateCounter = 1
            indexKey = -1636276855
            keyA = 1945699331
            keyB = -607257541
            bytes = byteArrayOf()
        }

        @JvmStatic
        fun initEncodedData() {
            encodedData = byteArrayOf()
            // decodeBytes adds 5 to its own dataOffset argument before its first read, and does
            // not use this field.
            dataOffset = 56
        }

        // Decodes an obfuscated string into result[0]
        private fun decryptString(
            maskThreshold: Int,
            dataOffset: Int,
            length: Short,
            keyA: Int,
            decodedString: Byte,
            result: Array<Any?>,
        ) {
            val staticStringList = DecoderState()
            val output = StringBuilder()
            // The helper's parameters shadow the same-named companion fields. Qualified or this.
            // names read the fields, and bare names read the parameters, so keyA here is the field
            // while keyA in the call near the end is the parameter.
            val invokeParams = IdCaptureViewModelProcessAnalyzerErrorsMap2.keyA
            var keyIndex: Int = try {
                var method = ReflectionCache.methodCache[518462785]
                if (method == null) {
                    val pointLength = PointF.length(0f, 0f)
                    // Each signum-style expression maps a platform value to -1, 0 or 1 before an
                    // offset is added. The three results are loadClass's arguments.
                    val owner = ReflectionCache.loadClass(
                        (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1).toChar(),
                        45 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        TextUtils.getCapsMode("", 0, 0) + 1870,
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, -1, this.encodedData!!.size.toByte(), name)
                    method = owner.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                    // The lookup runs only on a cache miss, so later calls with the same key reuse
                    // the stored Method.
                    ReflectionCache.methodCache[518462785] = method
                }
                (method as Method).invoke(null, maskThreshold, invokeParams) as Int
            } catch (e: Throwable) {
                // Reflective calls wrap the callee's exception in InvocationTargetException.
                // Rethrowing the cause surfaces the original exception, or the caught one when
                // there is no cause.
                throw e.cause ?: e
            }
            // index is 1 only when the reflective result is -1. It both enables the recomputation
            // below and shifts the start position by one.
            val index = if (keyIndex == -1) 1 else 0
            if (index != 0) {
                // With the initial stateCounter of 1, next is 84, so stateIndex becomes 84 and no
                // NullPointerException is thrown.
                val next = stateCounter + 83
                stateIndex = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                // Each byte is passed through a reflective one-int method into a new array. The
                // bytes field itself is not replaced.
                var copy = this.bytes
                if (copy != null) {
                    val decoded = ByteArray(copy.size)
                    for (i in copy.indices) {
                        val item = copy[i]
                        val decodedByte: Byte = try {
                            var method = ReflectionCache.methodCache[-532552691]
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val owner = ReflectionCache.loadClass(
                                    (TextUtils.getCapsMode("", 0, 0) + 6323).toChar(),
                                    77 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1531,
                                ) as Class<*>
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(zero, minusOne.toShort(), (minusOne + 4).toByte(), name)
                                method = owner.getMethod(name[0] as String, Integer.TYPE)
                                ReflectionCache.methodCache[-532552691] = method
                            }
                            (method as Method).invoke(null, item.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = decodedByte
                    }
                    copy = decoded
                }
                if (copy != null) {
                    // The read uses the bytes field, not the transformed copy; the copy only
                    // decides which branch runs.
                    val source = this.bytes
                    val lookupKey = this.indexKey
                    val position: Int = try {
                        var method = ReflectionCache.methodCache[518462785]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = ReflectionCache.loadClass(
                                (1 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toChar(),
                                45 - Color.argb(0, 0, 0, 0),
                                1870 - (ViewConfiguration.getTapTimeout() shr 16),
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, -1, this.encodedData!!.size.toByte(), name)
                            method = owner.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                            ReflectionCache.methodCache[518462785] = method
                        }
                        (method as Method).invoke(null, dataOffset, lookupKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Narrowing to Byte at the end keeps keyIndex in -128..127.
                    keyIndex = ((source!![position].toLong() xor XOR_KEY).toInt().toByte() +
                        (this.keyA.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Narrowing to Short keeps keyIndex in -32768..32767.
                    keyIndex = ((this.maskThreshold!![dataOffset + (this.indexKey.toLong() xor XOR_KEY).toInt()]
                        .toLong() xor XOR_KEY).toInt().toShort() +
                        (this.keyA.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A keyIndex of 0 or less skips all appending, so result[0] receives an empty string.
            if (keyIndex > 0) {
                stateCounter = (stateIndex + 125) % 128
                // This is the start position. The loop below reads the table backwards from it,
                // decrementing index after each read.
                staticStringList.index = dataOffset + keyIndex - 2 +
                    (this.indexKey.toLong() xor XOR_KEY).toInt() + index
                val appendKey = this.keyB
                val appender: Any? = try {
                    var method = ReflectionCache.methodCache[-566690819]
                    if (method == null) {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = ReflectionCache.loadClass(
                            (44414 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 46,
                            1789 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(zero, minusOne.toShort(), (minusOne + 1).toByte(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Integer.TYPE,
                            Integer.TYPE,
                            Any::class.java,
                        )
                        ReflectionCache.methodCache[-566690819] = method
                    }
                    (method as Method).invoke(null, staticStringList, keyA, appendKey, output)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appender as StringBuilder).append(staticStringList.current)
                staticStringList.previous = staticStringList.current
                // Only whether this copy is non-null is used afterwards. The loop reads the bytes
                // field directly.
                var copy = this.bytes
                if (copy != null) {
                    stateCounter = (stateIndex + 89) % 128
                    val decoded = ByteArray(copy.size)
                    for (i in copy.indices) {
                        decoded[i] = (copy[i].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    copy = decoded
                }
                val useBytes = copy != null
                staticStringList.count = 1
                // count starts at 1 because one character has already been appended, so keyIndex
                // characters are produced in total. For example, keyIndex 3 appends one character
                // above and two here, at count 1 and 2.
                while (staticStringList.count < keyIndex) {
                    if (useBytes) {
                        stateIndex = (stateCounter + 71) % 128
                        val current = (this.bytes!![staticStringList.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each character adds the narrowed (table value + length), xored with
                        // decodedString, to the previous character, so an error early in the chain
                        // carries into every later character.
                        staticStringList.current =
                            staticStringList.previous + ((current + length).toByte().toInt() xor decodedString.toInt())
                    } else {
                        val current = (this.maskThreshold!![staticStringList.index--].toLong() xor XOR_KEY).toInt().toShort()
                        staticStringList.current =
                            staticStringList.previous + ((current + length).toShort().toInt() xor decodedString.toInt())
                    }
                    output.append(staticStringList.current)
                    staticStringList.previous = staticStringList.current
                    staticStringList.count++
                }
            }
            result[0] = output.toString()
        }

        private fun decodeBytes(
            maskThreshold: Byte,
            dataOffset: Short,
            keyA: Byte,
            result: Array<Any?>,
        ) {
            val encodedBytes = this.encodedData
            // The first read happens after the increment in the loop, so it starts at dataOffset +
            // 5.
            var index = dataOffset + 4
            val startIndex = 106 - (keyA * 2)
            val bytesLength =
                0 - (maskThreshold * 4)
            // The array holds 1 - 4 * maskThreshold bytes. With maskThreshold 0 it holds one byte,
            // and the loop returns on its first pass without reading encodedBytes.
            val decodedBytes = ByteArray(1 - (maskThreshold * 4))
            var decodeStep = 0
            var accumulatedValue = startIndex
            val expectedBytesLength = bytesLength
            if (encodedBytes == null) {
                // When encodedBytes is null, the start value shifts by 4 * maskThreshold. Any pass
                // that then needs a read fails on the !! below.
                accumulatedValue += -bytesLength
            }
            while (true) {
                index++
                decodedBytes[decodeStep] = accumulatedValue.toByte()
                when (expectedBytesLength) {
                    // Returning when decodeStep reaches bytesLength means the final slot, index -4
                    // * maskThreshold, is written just before the string is built.
                    decodeStep -> {
                        // Each byte becomes one char with a zero high byte
                        result[0] = String(CharArray(decodedBytes.size) { (decodedBytes[it].toInt() and 0xff).toChar() })
                        return
                    }

                    else -> {
                        decodeStep++
                        accumulatedValue += -encodedBytes!![index]
                    }
                }
            }
        }
    }
}
