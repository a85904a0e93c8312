/*
 * Builds this exception's message when it is constructed, using a character decoder in the
 * companion object instead of a string literal. buildMessage derives a length and a byte mask from
 * system calls, passes them to decryptString and interns the text that comes back. decryptString
 * first maps the key table through a char function looked up by reflection. It then decodes the
 * input two chars at a time, either by subtracting the mask or by indexing the mapped table at
 * positions that two more reflective helpers write into a shared DecryptState, and ends by XORing
 * every char. buildString rebuilds the helper method names from encodedBytes, so the companion
 * init must fill that array before any lookup runs.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ReflectionCache
import util.IntMath
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The message is computed in the superclass constructor call, so every new instance runs the whole
 * decode again.
 */
@Keep
class MaxVideoLengthReachedException : Exception(buildMessage()) {
    companion object {
        /**
         * buildString subtracts these bytes one by one from a running value, and the lookups cast
         * their size to a byte to get buildString's arguments.
         */
        private var encodedBytes: ByteArray? = null
        private var offsetSeed = 0
        /**
         * Passed through the same reflective char function to give conv, the row width used for
         * every index into the key table.
         */
        private var fieldChar = '\u0000'
        /**
         * decryptString maps a fresh copy of this table and indexes that copy, so the stored array
         * is left unchanged.
         */
        private var keyChars: CharArray? = null
        private var arrayIndex = 0
        /**
         * Counter updates below add a constant to mixKey and reduce modulo 128, so arrayIndex
         * always ends in 0..127.
         */
        private var mixKey = 0
        private var arrayVal = 0
        private var stepCounter = 0

        /**
         * Builds the message text; the constructor passes the result to Exception.
         */
        private fun buildMessage(): String {
            val elapsedCpuTime = Process.getElapsedCpuTime()
            // sign() of a non-negative CPU time is 0 or 1, so the length passed on is 74 at zero
            // and 73 otherwise.
            val keyBase = elapsedCpuTime.sign
            // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216 as an Int, so the sum is 16777264 -
            // 16777216 = 48 and the mask byte is 48.
            val mask = (16777264 + Color.rgb(0, 0, 0)).toByte()
            val localIndex = arrayOfNulls<Any>(1)
            decryptString(74 - keyBase, mask, "", localIndex)
            val local = localIndex[0] as String
            // intern() returns the pooled instance, so equal messages share one String object.
            return local.intern()
        }

        init {
            // encodedBytes must be set before anything calls buildString, which reads it during
            // method lookup.
            initEncodedBytes()
            arrayIndex = 0
            mixKey = 1
            arrayVal = 0
            stepCounter = 1
            initKeys()
            // arrayVal is 0 here, so stepCounter becomes (0 + 121) % 128 = 121.
            stepCounter = (arrayVal + 121) % 128
        }

        @JvmStatic
        fun initKeys() {
            keyChars = charArrayOf()
            fieldChar = '\uec62'
        }

        @JvmStatic
        fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            offsetSeed = 24
        }

        // Decodes the message of prefixLen chars into out[0], using the key table and reflective helpers.
        private fun decryptString(prefixLen: Int, keyMask: Byte, name: String?, out: Array<Any?>) {
            // Decoding reads this array only at positions below prefixLen.
            val local2 = name?.toCharArray()
            // Holds the current pair position, the two chars and the slots that the reflective
            // helpers fill and the branches below read.
            val state = DecryptState()
            // getMethod needs the primitive int class so the lookup matches int parameters rather
            // than Integer.
            val primitiveType = Int::class.javaPrimitiveType!!

            // Each key char is passed through the cached char function, so the table used for
            // indexing is the mapped copy.
            var keyArray = keyChars
            if (keyArray != null) {
                val length = keyArray.size
                val charArray = CharArray(length)
                var charIdx = 0
                while (charIdx < length) {
                    val origChar = keyArray[charIdx]
                    val binaryVar = try {
                        val args = arrayOf<Any?>(origChar.code)
                        val methodCache = ReflectionCache.cache
                        // This cache key is shared with the seed lookup below, so whichever lookup
                        // runs first stores the Method and the other reuses it.
                        var cachedValue = methodCache[1371610146]
                        if (cachedValue == null) {
                            // For values below 65536 the right shift by 16 gives 0, which leaves
                            // 31181 unchanged.
                            val fId = (31181 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                            val subShift = 44 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val cClass = ReflectionCache.findClass(fId, subShift, zoomControlsTimeout.sign + 2117) as Class<*>
                            val sizeBytes = encodedBytes!!.size.toByte()
                            val mod = (sizeBytes - 4).toByte()
                            val localRes = arrayOfNulls<Any>(1)
                            buildString(sizeBytes.toShort(), mod.toInt(), (mod - 1).toByte(), localRes)
                            val methodName = localRes[0] as String
                            cachedValue = cClass.getMethod(methodName, primitiveType)
                            methodCache[1371610146] = cachedValue
                        }
                        (cachedValue as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's exceptions, so the cause is rethrown when
                        // one is present.
                        throw e.cause ?: e
                    }
                    charArray[charIdx] = binaryVar
                    charIdx++
                    arrayIndex = (mixKey + 69) % 128
                }
                arrayIndex = (mixKey + 83) % 128
                // From here on, keyArray refers to the mapped copy.
                keyArray = charArray
            }

            val store = try {
                val args = arrayOf<Any?>(fieldChar.code)
                val methodCache = ReflectionCache.cache
                var cachedValue = methodCache[1371610146]
                if (cachedValue == null) {
                    val className = (KeyEvent.getModifierMetaStateMask().toByte() + 31182).toChar()
                    val mod = 44 - TextUtils.indexOf("", "", 0)
                    val arrSize = 2118 - TextUtils.indexOf("", "", 0)
                    val cClass = ReflectionCache.findClass(className, mod, arrSize) as Class<*>
                    val sizeBytes = encodedBytes!!.size.toByte()
                    val modified = (sizeBytes - 4).toByte()
                    val nameSize = (modified - 1).toByte()
                    val resArr = arrayOfNulls<Any>(1)
                    buildString(sizeBytes.toShort(), modified.toInt(), nameSize, resArr)
                    val mName = resArr[0] as String
                    cachedValue = cClass.getMethod(mName, primitiveType)
                    methodCache[1371610146] = cachedValue
                }
                (cachedValue as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // conv serves as the row width, so an index is row * conv + column.
            val conv = store.code

            val result = CharArray(prefixLen)
            val limit: Int
            // With an odd length the last char is decoded alone by subtracting the mask. For 73
            // chars, limit becomes 72 and result[72] is set here, leaving 0..71 for pairs.
            if (prefixLen % 2 != 0) {
                limit = prefixLen - 1
                result[limit] = (local2!![limit].code - keyMask).toChar()
            } else {
                limit = prefixLen
            }
            // Pairs are decoded in place, and state.index advances by two each round.
            if (limit > 1) {
                arrayIndex = (mixKey + 35) % 128
                state.index = 0
                while (true) {
                    val pos = state.index
                    if (pos >= limit) {
                        break
                    }
                    val charA = local2!![pos]
                    state.charA = charA
                    val charB = local2[pos + 1]
                    state.charB = charB

                    // An equal pair skips the key table, and each char only has the mask
                    // subtracted.
                    if (charA == charB) {
                        result[pos] = (charA.code - keyMask).toChar()
                        result[pos + 1] = (charB.code - keyMask).toChar()
                    } else {
                        // The helper writes row and column values into state, and its return value
                        // is compared with valueSlot to choose the case.
                        val _vA = try {
                            val sA = arrayOf<Any?>(
                                state, state, conv,
                                state, state, conv,
                                state, state, conv,
                                state, state, conv, state
                            )
                            val methodCache = ReflectionCache.cache
                            var _resA = methodCache[473933083]
                            if (_resA == null) {
                                val _cns = (((Process.getThreadPriority(0) + 20) shr 6) + 42136).toChar()
                                val _m1 = 33 - TextUtils.getCapsMode("", 0, 0)
                                val _sz = View.MeasureSpec.makeMeasureSpec(0, 0) + 1954
                                val _c = ReflectionCache.findClass(_cns, _m1, _sz) as Class<*>
                                val _s: Byte = 3
                                val _tgt = (_s - 3).toByte()
                                val _ra = arrayOfNulls<Any>(1)
                                buildString(_s.toShort(), _tgt.toInt(), (_tgt - 1).toByte(), _ra)
                                val _mn = _ra[0] as String
                                _resA = _c.getMethod(
                                    _mn, Any::class.java, Any::class.java, primitiveType,
                                    Any::class.java, Any::class.java, primitiveType,
                                    Any::class.java, Any::class.java, primitiveType,
                                    Any::class.java, Any::class.java, primitiveType,
                                    Any::class.java
                                )
                                methodCache[473933083] = _resA
                            }
                            (_resA as Method).invoke(null, *sA) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        val t = state.valueSlot
                        // A match means the second helper supplies the first index, and the second
                        // index is built from slots.
                        if (_vA == t) {
                            arrayIndex = (mixKey + 73) % 128
                            val _vB = try {
                                val sB = arrayOf<Any?>(
                                    state, state, conv,
                                    conv, state, state,
                                    conv, conv, state, conv, state
                                )
                                val methodCache = ReflectionCache.cache
                                var _resB = methodCache[1379583643]
                                if (_resB == null) {
                                    val _cns = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                                    val _cn = 37 - TextUtils.getCapsMode("", 0, 0)
                                    val _sz = TextUtils.indexOf("", '0') + 3423
                                    val _c = ReflectionCache.findClass(_cns, _cn, _sz) as Class<*>
                                    val _s: Byte = 0
                                    val _tgt = _s
                                    val _ra = arrayOfNulls<Any>(1)
                                    buildString(_s.toShort(), _tgt.toInt(), (_tgt - 1).toByte(), _ra)
                                    val _mn = _ra[0] as String
                                    _resB = _c.getMethod(
                                        _mn, Any::class.java, Any::class.java,
                                        primitiveType, primitiveType,
                                        Any::class.java, Any::class.java,
                                        primitiveType, primitiveType,
                                        Any::class.java, primitiveType, Any::class.java
                                    )
                                    methodCache[1379583643] = _resB
                                }
                                (_resB as Method).invoke(null, *sB) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }

                            // Row-major index: with conv 10, valuesSlot 2 and valueSlot 3, _m is 2
                            // * 10 + 3 = 23.
                            val _m = state.valuesSlot * conv + state.valueSlot
                            val idx = state.index
                            result[idx] = keyArray!![_vB]
                            result[idx + 1] = keyArray[_m]
                        } else {
                            val hv = state.apiSlot
                            val jv = state.valuesSlot
                            // When both chars share a row, both columns are moved with
                            // IntMath.addModulo and written back into state before indexing.
                            if (hv == jv) {
                                val mask = IntMath.addModulo(state.maskSlot, conv, 1, conv)
                                state.maskSlot = mask
                                val value = IntMath.addModulo(t, conv, 1, conv)
                                state.valueSlot = value
                                val idx = state.index
                                result[idx] = keyArray!![hv * conv + mask]
                                result[idx + 1] = keyArray[jv * conv + value]
                            } else {
                                // In different rows, each char keeps its own row but takes the
                                // other's column: row hv with column t, and row jv with maskSlot.
                                val second = jv * conv + state.maskSlot
                                val idx = state.index
                                result[idx] = keyArray!![hv * conv + t]
                                result[idx + 1] = keyArray[second]
                                arrayIndex = (mixKey + 17) % 128
                            }
                        }
                    }
                    // The loop ends once the index reaches limit, which is always even.
                    state.index += 2
                }
            }
            // XOR loop
            for (i in 0 until prefixLen) {
                // Every char, including the odd last one, is XORed with 0x359a after the pair
                // decoding.
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            // Writes the result into the caller's one-slot array instead of returning it.
            out[0] = String(result)
        }

        /**
         * Fills q backwards from nothing: value starts at start + 117, q holds 1 - 4 * length
         * bytes, and the loop stops when index reaches -4 * length. With length 0, as in the two
         * helper lookups, q has one byte and the method returns after the first write without
         * reading encodedBytes.
         */
        private fun buildString(start: Short, length: Int, maxLength: Byte, out: Array<Any?>) {
            val br = encodedBytes
            var value = start + 117
            val scaled = length * 4
            // readPos is incremented before each read, so the first byte read sits at maxLength +
            // 5.
            var readPos = maxLength + 4
            val q = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (br == null) {
                value = last + -readPos
                index = -1
            }
            while (true) {
                readPos++
                index++
                q[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(q, Charsets.ISO_8859_1)
                    return
                }
                // Each following byte is the previous value minus the next source byte.
                value += -br!![readPos]
            }
        }
    }
}
