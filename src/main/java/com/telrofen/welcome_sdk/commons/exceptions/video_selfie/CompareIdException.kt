/*
 * Builds the message of an exception raised in the video selfie flow: each construction decodes a
 * source string through a key table and passes the result to VideoSelfieException. The companion's
 * static init fills the key bytes, resets two counter pairs and sets the key table, shift seed and
 * source flags. Class initialization finishes that init before buildMessage can run. decode
 * resolves three helper methods by reflection, caches each in ReflectionHelper.methodCache under a
 * fixed integer key, and uses them to map key characters, derive a shift and advance a DecodeState
 * cursor. decodeMethodName rebuilds the names of those methods from keyBytes.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionHelper
import java.lang.reflect.Method

/**
 * Keep tells the shrinker to retain this class and its name.
 */
@Keep
class CompareIdException : VideoSelfieException(buildMessage()) {

    companion object {
        /**
         * Read by decodeMethodName and, through !!, by decode's advance-method lookups, so
         * initKeyBytes must have set it before any decode.
         */
        private var keyBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Passed as the argument of the reflective shift method; the value that method returns,
         * not this seed, is subtracted from each mapped key char.
         */
        private var keyShiftSeed = 0
        /**
         * Key table: decode replaces each char through a reflective mapping, then indexes the
         * result with source values adjusted by offset.
         */
        private var keyChars: CharArray? = null
        /**
         * useByteSource wins when true, whatever useCharSource holds; otherwise useCharSource
         * picks the char source, and with both false the int source is read.
         */
        private var useByteSource = false
        private var useCharSource = false
        /**
         * Counter pairs are kept modulo 128; each step adds a constant to one member and stores
         * the remainder in the other, and some steps throw when the sum has a given parity.
         */
        private var decodeCounter = 0
        private var decodeParity = 0
        private var initCounter = 0
        private var initParity = 0

        /**
         * initKeyBytes and initDecodeTables must both run before any decode. With initParity 1 the
         * step is 58, which is even, so no NullPointerException is thrown and initCounter becomes
         * 58.
         */
        init {
            initKeyBytes()
            decodeCounter = 0
            decodeParity = 1
            initCounter = 0
            initParity = 1
            initDecodeTables()
            val step = initParity + 57
            initCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Runs while the superclass constructor call is being set up, so it can only use companion
         * state, which class initialization has already filled. View.MeasureSpec.getMode(0) is 0,
         * so offset is 127. The decoded text is interned, so equal messages share one instance.
         */
        private fun buildMessage(): String {
            val offset = View.MeasureSpec.getMode(0) + 127
            val result = arrayOfNulls<Any>(1)
            // Only the byte source is given, with the char and int sources null, which fits the
            // byte path that useByteSource selects.
            decode(null, "", null, offset, result)
            return (result[0] as String).intern()
        }

        /**
         * JvmStatic also exposes it to Java as a static method. Setting both flags true makes
         * decode take the byte path.
         */
        @JvmStatic
        fun initDecodeTables() {
            keyChars = charArrayOf()
            keyShiftSeed = -1450187974
            useCharSource = true
            useByteSource = true
        }

        // Decodes one of the three sources through the key table; the transforms are resolved reflectively and cached.
        @Suppress("UNCHECKED_CAST")
        private fun decode(charSource: String?, byteSource: String?, intSource: IntArray?, offset: Int, result: Array<Any?>) {
            // Entry gate: with decodeCounter 0 the step is 13, which is odd, so decoding goes on
            // and decodeParity becomes 13; an even step would throw before any work.
            val step = decodeCounter + 13
            decodeParity = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // ISO-8859-1 maps each char from 0 to 255 to one byte, so each source char yields one
            // byte.
            val bytes: ByteArray? = byteSource?.toByteArray(Charsets.ISO_8859_1)
            val chars: CharArray? = charSource?.toCharArray()
            // Holds the cursor (index) and bound (length) that the reflective advance method
            // receives in each loop below.
            val state = DecodeState()
            var keys: CharArray? = keyChars
            var failure: Throwable? = null
            // The block is left early only by break@failed after a reflective call throws; every
            // successful path returns inside it, so the code after it always has a failure to
            // rethrow.
            failed@ do {
                // Each key char is replaced by what a reflective method returns for its code; a
                // null table skips this mapping.
                if (keys != null) {
                    decodeCounter = (decodeParity + 89) % 128
                    val length = keys.size
                    val mapped = CharArray(length)
                    for (index in 0 until length) {
                        decodeParity = (decodeCounter + 1) % 128
                        val key = keys[index]
                        val mappedChar: Char = try {
                            val args = arrayOf<Any?>(key.code)
                            val methodCache = ReflectionHelper.methodCache as MutableMap<Any?, Any?>
                            // The lookup runs once; the Method is stored under a fixed key, so
                            // later calls skip resolveClass and getMethod.
                            var method = methodCache[-985690610]
                            if (method == null) {
                                // getMinVolume returns 0.0f and complexToFloat(0) is 0.0f, so both
                                // sign terms here are 0 and the resolveClass arguments do not
                                // change between runs.
                                val minVolume = AudioTrack.getMinVolume()
                                val classSeed = (42105 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                                val nameLength = ImageFormat.getBitsPerPixel(0) + 53
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val helperClass = ReflectionHelper.resolveClass(classSeed,
                                    nameLength, (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2845) as Class<*>
                                val first: Byte = 0
                                val second: Byte = first
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(first, second.toInt(), second.toInt(), name)
                                method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                methodCache[-985690610] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Kept for the rethrow after the block; the partly mapped table is
                            // dropped.
                            failure = e
                            break@failed
                        }
                        mapped[index] = mappedChar
                    }
                    keys = mapped
                }
                // The shift is resolved once per decode call and applied to every output char.
                val shiftSeed = keyShiftSeed
                val keyShift: Int = try {
                    val args = arrayOf<Any?>(shiftSeed)
                    val methodCache = ReflectionHelper.methodCache as MutableMap<Any?, Any?>
                    var method = methodCache[-353107609]
                    if (method == null) {
                        val classSeed = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val helperClass = ReflectionHelper.resolveClass(classSeed,
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 30,
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 2244) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first, second.toInt(), (second - 1).toByte().toInt(), name)
                        method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        methodCache[-353107609] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    failure = e
                    break@failed
                }
                if (!useByteSource) {
                    if (useCharSource) {
                        decodeParity = (decodeCounter + 77) % 128
                        // Reverse read: output[position] takes chars[length - 1 - position],
                        // subtracts offset to index keys, then subtracts keyShift from the key
                        // char. For length 3, position 0 reads chars[2]. The loop never moves
                        // state.index itself and depends on the advance call to do so.
                        state.length = chars!!.size
                        val output = CharArray(state.length)
                        state.index = 0
                        while (true) {
                            val position = state.index
                            var end = state.length
                            if (position >= end) {
                                result[0] = String(output)
                                return
                            }
                            decodeCounter = (decodeParity + 51) % 128
                            end--
                            output[position] = (keys!![chars[end - position].code - offset].code - keyShift).toChar()
                            // The advance method gets the same DecodeState twice; any failure
                            // aborts the whole decode.
                            try {
                                val args = arrayOf<Any?>(state, state)
                                val methodCache = ReflectionHelper.methodCache as MutableMap<Any?, Any?>
                                var method = methodCache[1051675494]
                                if (method == null) {
                                    val classSeed = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val helperClass = ReflectionHelper.resolveClass(classSeed,
                                        35 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1835) as Class<*>
                                    val keyLength = keyBytes!!.size.toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeMethodName(0.toByte(), keyLength.toInt(), (keyLength - 4).toByte().toInt(), name)
                                    method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    methodCache[1051675494] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                failure = e
                                break@failed
                            }
                        }
                    }
                    // Same reverse read as the char path, but over ints, and here the loop moves
                    // position itself.
                    var position = 0
                    state.length = intSource!!.size
                    val output = CharArray(state.length)
                    while (true) {
                        state.index = position
                        position = state.index
                        var end = state.length
                        if (position >= end) {
                            break
                        }
                        val step2 = decodeCounter + 81
                        decodeParity = step2 % 128
                        if (step2 % 2 == 0) {
                            output[position] = (keys!![intSource[end / 0 ushr position] + offset].code ushr keyShift).toChar()
                            position = position shr 1
                            continue
                        }
                        end--
                        output[position] = (keys!![intSource[end - position] - offset].code - keyShift).toChar()
                        position++
                    }
                    result[0] = String(output)
                    return
                }
                // Byte path: the cursor again lives in state and is moved only by the reflective
                // advance call after each char.
                state.length = bytes!!.size
                val output = CharArray(state.length)
                state.index = 0
                while (true) {
                    val position = state.index
                    var end = state.length
                    if (position >= end) {
                        result[0] = String(output)
                        return
                    }
                    // The parity of decodeParity plus 73 picks the branch for each char, and
                    // decodeCounter takes the remainder, so the choice can differ between chars.
                    val step2 = decodeParity + 73
                    decodeCounter = step2 % 128
                    if (step2 % 2 != 0) {
                        output[position] = (keys!![bytes[(end shr 1) * position] % offset].code * keyShift).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            val methodCache = ReflectionHelper.methodCache as MutableMap<Any?, Any?>
                            var method = methodCache[1051675494]
                            if (method == null) {
                                val classSeed = Color.alpha(0).toChar()
                                val nameLength = 34 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val helperClass = ReflectionHelper.resolveClass(classSeed,
                                    nameLength, 1836 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)) as Class<*>
                                val keyLength = keyBytes!!.size.toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0.toByte(), keyLength.toInt(), (keyLength - 4).toByte().toInt(), name)
                                method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                methodCache[1051675494] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            failure = e
                            break@failed
                        }
                    } else {
                        // Here offset is added to the byte instead of subtracted; bytes are
                        // signed, so byte -28 with offset 127 indexes keys[99].
                        end--
                        output[position] = (keys!![bytes[end - position] + offset].code - keyShift).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            val methodCache = ReflectionHelper.methodCache as MutableMap<Any?, Any?>
                            var method = methodCache[1051675494]
                            if (method == null) {
                                val helperClass = ReflectionHelper.resolveClass((android.os.Process.myPid()
                                        shr 22).toChar(), 34 - ExpandableListView.getPackedPositionGroup(0L),
                                    1836 - TextUtils.indexOf("", "")) as Class<*>
                                val keyLength = keyBytes!!.size.toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0.toByte(), keyLength.toInt(), (keyLength - 4).toByte().toInt(), name)
                                method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                methodCache[1051675494] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            failure = e
                            break@failed
                        }
                    }
                }
            } while (false)
            // Method.invoke wraps a helper's exception in InvocationTargetException; rethrowing
            // its cause surfaces the helper's own exception, and a failure without a cause is
            // rethrown unchanged.
            val thrown = failure!!
            val cause = thrown.cause
            if (cause != null) {
                throw cause
            }
            throw thrown
        }

        // Builds a reflective method name from the key bytes.
        private fun decodeMethodName(indexSeed: Byte, valueSeed: Int, lengthSeed: Int, result: Array<Any?>) {
            // The first byte is delta, 107 plus twice valueSeed, and each later byte is the
            // previous one minus source[position], with position starting at 4 minus twice
            // indexSeed. Output length is 1 minus four times lengthSeed. Example: valueSeed 0
            // gives first byte 107; if source[4] were 3 the second byte would be 104.
            var value = 4 - indexSeed * 2
            var delta = valueSeed * 2 + 107
            val source = keyBytes
            val length = 1 - lengthSeed * 4
            val output = ByteArray(length)
            filled@ do {
                var written: Int
                var position: Int
                // Without a source, the loop writes the first byte as value minus delta instead of
                // delta itself.
                if (source == null) {
                    written = 0
                    position = value
                } else {
                    position = value
                    value = delta
                    written = 1
                    output[0] = value.toByte()
                    // A one-byte name (lengthSeed 0) ends here, before any source byte is read.
                    if (written == length) {
                        break@filled
                    }
                    delta = source[position].toInt()
                }
                while (true) {
                    value += -delta
                    position++
                    output[written++] = value.toByte()
                    if (written == length) {
                        break
                    }
                    delta = source!![position].toInt()
                }
            } while (false)
            // ISO-8859-1 turns each byte into the char with the same code from 0 to 255, so the
            // name matches the bytes one for one.
            result[0] = String(output, Charsets.ISO_8859_1)
        }

        /**
         * Called first in the companion init; decodeMethodName reads keyBytes, and decode takes
         * its size as seeds for the advance-method name.
         */
        @JvmStatic
        fun initKeyBytes() {
            keyBytes = byteArrayOf()
            nameSeed = 107
        }
    }
}
