package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import mathutil.IntMath

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionHelper
import com.telrofen.welcome_sdk.ThresholdState
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

import java.lang.reflect.Method

class WorkflowModuleConfiguration(
    private val enabled: Boolean,
    private val key: String,
    private val consentType: MachineLearningConsent.ConsentType,
    private val required: Boolean,
    private val idRank: IdRank,
    private val optional: Boolean,
    private val skippable: Boolean
) {

    companion object {
        private var encodedData: ByteArray? = null
        private var seedValue = 0
        private var indexCounter = 0
        private var nextCounter = 0
        private var valueIndex = 0
        private var shiftKey = 0
        private var dataChars: CharArray? = null
        private var dataChar = 0.toChar()

        // Decodes an obfuscated string into outputRef[0]; the per-character steps run through cached reflective calls.
        private fun decryptString(packedIndex: Int, input: String?, outputSize: Int, isReversed: Boolean, flags: Int, outputRef: Array<Any?>) {
            val counter = indexCounter + 111
            nextCounter = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            val source = input?.toCharArray()
            val decodeState = DecodeState()
            var output = CharArray(outputSize)
            decodeState.position = 0
            var error: Throwable? = null
            decode@ while (true) {
                val cur = decodeState.position
                if (cur >= outputSize) {
                    if (flags > 0) {
                        decodeState.shift = flags
                        val shifted = CharArray(outputSize)
                        System.arraycopy(output, 0, shifted, 0, outputSize)
                        val shift = decodeState.shift
                        System.arraycopy(shifted, 0, output, outputSize - shift, shift)
                        val shiftAgain = decodeState.shift
                        System.arraycopy(shifted, shiftAgain, output, 0, outputSize - shiftAgain)
                    }
                    if (isReversed) {
                        val reversed = CharArray(outputSize)
                        decodeState.position = 0
                        while (true) {
                            val pos = decodeState.position
                            if (pos >= outputSize) {
                                indexCounter = (nextCounter + 7) % 128
                                output = reversed
                                break
                            }
                            indexCounter = (nextCounter + 35) % 128
                            reversed[pos] = output[outputSize - pos - 1]
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = decodeState
                                args[0] = decodeState
                                val methodCache = ReflectionHelper.methodCache
                                var method = methodCache[836327731]
                                if (method == null) {
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    val c = (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                                    val length = 40 - Color.alpha(0)
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val decoderClass = ReflectionHelper.loadClass(c,
                                            length,
                                            1988
                                            - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)) as Class<*>
                                    val b = 0.toByte()
                                    val b1 = (b + 3).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    unpackBytes(b.toInt(), b1.toShort(), (b1 - 3).toByte().toShort(), nameOut)
                                    method = decoderClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    methodCache.put(836327731, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                error = e
                                break@decode
                            }
                        }
                    }
                    outputRef[0] = String(output)
                    return
                }
                indexCounter = (nextCounter + 115) % 128
                decodeState.valueIndex = source!![cur].code
                val c = (packedIndex + decodeState.valueIndex).toChar()
                output[cur] = c
                val key = shiftKey
                val methodCache: MutableMap<Any?, Any?>
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    methodCache = ReflectionHelper.methodCache
                    var method = methodCache[680585460]
                    if (method == null) {
                        val c1 = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        val length = 129 - AndroidCharacter.getMirror('0').code
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val decoderClass = ReflectionHelper.loadClass(c1,
                                length,
                                2680 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)) as Class<*>
                        val b = 0.toByte()
                        val b1 = b
                        val nameOut = arrayOfNulls<Any>(1)
                        unpackBytes(b.toInt(), b1.toShort(), b1.toShort(), nameOut)
                        val name = nameOut[0] as String
                        val paramTypes = arrayOfNulls<Class<*>>(2)
                        paramTypes[0] = Int::class.javaPrimitiveType
                        paramTypes[1] = paramTypes[0]
                        method = decoderClass.getMethod(name, *paramTypes)
                        methodCache.put(680585460, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    error = e
                    break
                }
                output[cur] = charValue
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = decodeState
                    args[0] = decodeState
                    var method = methodCache[836327731]
                    if (method == null) {
                        val c1 = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val decoderClass = ReflectionHelper.loadClass(c1,
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 40,
                                ExpandableListView.getPackedPositionChild(0L) + 1988) as Class<*>
                        val b = 0.toByte()
                        val b1 = (b + 3).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        unpackBytes(b.toInt(), b1.toShort(), (b1 - 3).toByte().toShort(), nameOut)
                        method = decoderClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        methodCache.put(836327731, method)
                    }
                    (method as Method).invoke(null, *args)
                    continue
                } catch (e: Throwable) {
                    error = e
                }
                break
            }
            val e = error!!
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        // Decodes an obfuscated string into output[0] by pairwise substitution over the key table.
        private fun decryptKeyed(writeIndex: Byte, input: String?, inputLength: Int, output: Array<Any?>) {
            indexCounter = (nextCounter + 117) % 128
            val cs = input?.toCharArray()
            val thresholdp = ThresholdState()
            var cs1 = dataChars
            var error: Throwable? = null
            decode@ do {
                if (cs1 != null) {
                    val length = cs1.size
                    val decoded = CharArray(length)
                    for (index in 0 until length) {
                        val ch = cs1[index]
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(ch.code)
                            val methodCache = ReflectionHelper.methodCache
                            var method = methodCache[1371610146]
                            if (method == null) {
                                val c1 = (31181 - View.resolveSizeAndState(0, 0, 0)).toChar()
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val decoderClass = ReflectionHelper.loadClass(c1,
                                        (if (convertQuartSecToDecDegrees > 0.0) 1
                                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 44,
                                        2118 - Color.argb(0, 0, 0, 0)) as Class<*>
                                val b1 = 0.toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                unpackBytes(b1.toInt(), (b1.toInt() or 8).toShort(), b1.toShort(), nameOut)
                                method = decoderClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                methodCache.put(1371610146, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            error = e
                            break@decode
                        }
                        decoded[index] = charValue
                    }
                    cs1 = decoded
                }
                val c = dataChar
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(c.code)
                    val methodCache = ReflectionHelper.methodCache
                    var method = methodCache[1371610146]
                    if (method == null) {
                        val c1 = (31181 - Color.argb(0, 0, 0, 0)).toChar()
                        val length = 44 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val decoderClass = ReflectionHelper.loadClass(c1,
                                length, 2119 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)) as Class<*>
                        val b1 = 0.toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        unpackBytes(b1.toInt(), (b1.toInt() or 8).toShort(), b1.toShort(), nameOut)
                        method = decoderClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        methodCache.put(1371610146, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    error = e
                    break@decode
                }
                val cs2 = CharArray(inputLength)
                val pairedLength: Int
                if (inputLength % 2 != 0) {
                    pairedLength = inputLength - 1
                    cs2[pairedLength] = (cs!![pairedLength].code - writeIndex).toChar()
                } else {
                    pairedLength = inputLength
                }
                if (pairedLength > 1) {
                    indexCounter = (nextCounter + 107) % 128
                    thresholdp.position = 0
                    while (true) {
                        var pos = thresholdp.position
                        if (pos >= pairedLength) {
                            break
                        }
                        val c1 = cs!![pos]
                        thresholdp.shift = c1.code
                        val c2 = cs[pos + 1]
                        thresholdp.lastChar = c2.code
                        if (c1 == c2) {
                            val counter = indexCounter + 87
                            nextCounter = counter % 128
                            if (counter % 2 == 0) {
                                cs2[pos] = (c1.code shl writeIndex.toInt()).toChar()
                                cs2[pos] = (c2.code / writeIndex).toChar()
                            } else {
                                cs2[pos] = (c1.code - writeIndex).toChar()
                                pos++
                                cs2[pos] = (c2.code - writeIndex).toChar()
                            }
                        } else {
                            val methodCache: MutableMap<Any?, Any?>
                            val intValue: Int
                            try {
                                val args = arrayOfNulls<Any>(13)
                                args[12] = thresholdp
                                args[11] = charValue.code
                                args[10] = thresholdp
                                args[9] = thresholdp
                                args[8] = charValue.code
                                args[7] = thresholdp
                                args[6] = thresholdp
                                args[5] = charValue.code
                                args[4] = thresholdp
                                args[3] = thresholdp
                                args[2] = charValue.code
                                args[1] = thresholdp
                                args[0] = thresholdp
                                methodCache = ReflectionHelper.methodCache
                                var method = methodCache[473933083]
                                if (method == null) {
                                    val decoderClass = ReflectionHelper.loadClass((ExpandableListView.getPackedPositionGroup(0L)
                                            + 42136).toChar(), 33 - TextUtils.getTrimmedLength(""),
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1954) as Class<*>
                                    val b1 = 0.toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    unpackBytes(b1.toInt(), (b1.toInt() or 7).toShort(), b1.toShort(), nameOut)
                                    val name = nameOut[0] as String
                                    val paramTypes = arrayOfNulls<Class<*>>(13)
                                    paramTypes[0] = Any::class.java
                                    paramTypes[1] = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    paramTypes[2] = intType
                                    paramTypes[3] = Any::class.java
                                    paramTypes[4] = Any::class.java
                                    paramTypes[5] = intType
                                    paramTypes[6] = Any::class.java
                                    paramTypes[7] = Any::class.java
                                    paramTypes[8] = intType
                                    paramTypes[9] = Any::class.java
                                    paramTypes[10] = Any::class.java
                                    paramTypes[11] = intType
                                    paramTypes[12] = Any::class.java
                                    method = decoderClass.getMethod(name, *paramTypes)
                                    methodCache.put(473933083, method)
                                }
                                intValue = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                error = e
                                break@decode
                            }
                            val valueY = thresholdp.valueY
                            if (intValue == valueY) {
                                val intValue1: Int
                                try {
                                    val args = arrayOfNulls<Any>(11)
                                    args[10] = thresholdp
                                    args[9] = charValue.code
                                    args[8] = thresholdp
                                    args[7] = charValue.code
                                    args[6] = charValue.code
                                    args[5] = thresholdp
                                    args[4] = thresholdp
                                    args[3] = charValue.code
                                    args[2] = charValue.code
                                    args[1] = thresholdp
                                    args[0] = thresholdp
                                    var method = methodCache[1379583643]
                                    if (method == null) {
                                        val maxVolume = AudioTrack.getMaxVolume()
                                        val decoderClass = ReflectionHelper.loadClass(((if (maxVolume
                                                > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(), Color.alpha(0) + 37,
                                                (ViewConfiguration.getEdgeSlop() shr 16) + 3422) as Class<*>
                                        val nameLength = encodedData!!.size.toByte()
                                        val nameOut = arrayOfNulls<Any>(1)
                                        unpackBytes(0, nameLength.toShort(), (nameLength - 4).toByte().toShort(), nameOut)
                                        val name = nameOut[0] as String
                                        val paramTypes = arrayOfNulls<Class<*>>(11)
                                        paramTypes[0] = Any::class.java
                                        paramTypes[1] = Any::class.java
                                        val intType = Int::class.javaPrimitiveType
                                        paramTypes[2] = intType
                                        paramTypes[3] = intType
                                        paramTypes[4] = Any::class.java
                                        paramTypes[5] = Any::class.java
                                        paramTypes[6] = intType
                                        paramTypes[7] = intType
                                        paramTypes[8] = Any::class.java
                                        paramTypes[9] = intType
                                        paramTypes[10] = Any::class.java
                                        method = decoderClass.getMethod(name, *paramTypes)
                                        methodCache.put(1379583643, method)
                                    }
                                    intValue1 = (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    error = e
                                    break@decode
                                }
                                val secondIndex = thresholdp.valueX * charValue.code + thresholdp.valueY
                                val writePos = thresholdp.position
                                cs2[writePos] = cs1!![intValue1]
                                cs2[writePos + 1] = cs1[secondIndex]
                            } else {
                                val maskA = thresholdp.maskA
                                val valueX = thresholdp.valueX
                                if (maskA == valueX) {
                                    val maskB = IntMath.offsetMod(thresholdp.maskB,
                                            charValue.code, 1, charValue.code)
                                    thresholdp.maskB = maskB
                                    val newValueY = IntMath.offsetMod(valueY, charValue.code, 1, charValue.code)
                                    thresholdp.valueY = newValueY
                                    val writePos = thresholdp.position
                                    cs2[writePos] = cs1!![maskA * charValue.code + maskB]
                                    cs2[writePos + 1] = cs1[valueX * charValue.code + newValueY]
                                } else {
                                    val secondIndex = valueX * charValue.code + thresholdp.maskB
                                    val writePos = thresholdp.position
                                    cs2[writePos] = cs1!![maskA * charValue.code + valueY]
                                    cs2[writePos + 1] = cs1[secondIndex]
                                }
                            }
                        }
                        thresholdp.position += 2
                    }
                }
                for (i in 0 until inputLength) {
                    nextCounter = (indexCounter + 121) % 128
                    cs2[i] = (cs2[i].code xor 0x359a).toChar()
                }
                output[0] = String(cs2)
                return
            } while (false)
            val e = error!!
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        // Builds a latin-1 string from the running differences of encodedData.
        private fun unpackBytes(packedIndex: Int, keyLength: Short, valueLength: Short, outBuffer: Array<Any?>) {
            var position = 3 - packedIndex * 2
            val stringLength = valueLength * 3 + 1
            var state = keyLength + 113
            val payloadBytes = encodedData
            val bytes = ByteArray(stringLength)
            var i = 0
            if (payloadBytes == null) {
                state = position + -stringLength
            }
            while (true) {
                position++
                bytes[i] = state.toByte()
                if (++i == stringLength) {
                    outBuffer[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                state += -payloadBytes!![position]
            }
        }

        fun initEncoded() {
            encodedData = ByteArray(0)
            seedValue = 13
        }
    }
}
