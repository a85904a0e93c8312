/*
 * Provides a zero-argument function bound to a receiver that, when invoked, calls
 * showAudioPermissionRationale on that receiver as a VideoRecordingFragment. The reference's name
 * and signature are built once per instance by decode, which shifts each character by an offset
 * and then passes it through static methods looked up by reflection and cached in ReflectionCache.
 * After that the result is rotated and, for the signature, reversed. The companion initializer
 * fills the counters, decodeKey and the name table when the class loads, before any constructor
 * runs decodeName or decodeSignature. The counters are shared, unsynchronized companion state that
 * every call to invoke and decode updates.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * FunctionReferenceImpl receives arity 0, the bound receiver, VideoRecordingFragment as owner, the
 * decoded name and signature, and flags 0, so reflection and equality on the reference use those
 * decoded strings.
 */
internal class AudioPermissionRationaleReference(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, VideoRecordingFragment::class.java, decodeName(), decodeSignature(), 0),
    Function0<Any?> {

    /**
     * Updates the shared counters around callTarget, which does the real work.
     */
    override fun invoke() {
        invokeState = (invokeSeed + 39) % 128
        callTarget()
        val next = invokeSeed + 57
        invokeState = next % 128
        if (next % 2 == 0) {
            val trap = 85 / 0
        }
    }

    /**
     * The receiver must be a non-null VideoRecordingFragment, or the cast throws before the
     * fragment method runs.
     */
    fun callTarget() {
        val next = invokeSeed + 63
        invokeState = next % 128
        val parity = next % 2
        (receiver as VideoRecordingFragment).showAudioPermissionRationale()
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Table that decodeMethodName reads and initNameBytes assigns.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        // Opaque branch counters used by the string decoding.
        private var loopState = 0
        private var loopSeed = 0
        private var invokeSeed = 0
        private var invokeState = 0
        /**
         * Passed on each character as the second int argument of the per-character reflected
         * method.
         */
        private var decodeKey = 0

        /**
         * Runs during class initialization, so these values are in place when the superclass
         * constructor arguments call decodeName and decodeSignature.
         */
        init {
            initNameBytes()
            loopState = 0
            loopSeed = 1
            invokeSeed = 0
            invokeState = 1
            decodeKey = -1981027597
        }

        /**
         * Builds the method name passed to FunctionReferenceImpl: 28 characters, rotated and not
         * reversed.
         */
        private fun decodeName(): String {
            val offset = (Process.myPid() shr 22) + 241
            val length = Color.alpha(0) + 28
            val rotation = 24 - MotionEvent.axisFromString("")
            val out = arrayOfNulls<Any>(1)
            decode(offset, "", length, false, rotation, out)
            return (out[0] as String).intern()
        }

        /**
         * Builds the JVM signature string the same way, with the reverse pass turned on.
         */
        private fun decodeSignature(): String {
            val offset = 237 - TextUtils.indexOf("", "")
            val length = KeyEvent.keyCodeFromString("") + 31
            val rotation = 6 - (ViewConfiguration.getTapTimeout() shr 16)
            val out = arrayOfNulls<Any>(1)
            decode(offset, "", length, true, rotation, out)
            return (out[0] as String).intern()
        }

        // Rebuilds an encoded string; every character step runs through reflectively cached methods.
        private fun decode(offset: Int, encoded: String?, length: Int, reverse: Boolean, rotation: Int, out: Array<Any?>) {
            val source = encoded?.toCharArray()
            // The same DecodeState object goes to every reflected step call, which can read and
            // change its index, current and shift fields.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            // Each pass handles one character, and the loop ends once state.index reaches length.
            // Nothing else in this loop body changes state.index, so progress depends on the
            // reflected step call at the bottom.
            while (true) {
                val index = state.index
                if (index >= length) {
                    // Rotates left by rotation: result[i] becomes copy[(i + rotation) % length].
                    // For example, "abcde" with rotation 2 becomes "cdeab". Rotation must not
                    // exceed length, or arraycopy throws IndexOutOfBoundsException.
                    if (rotation > 0) {
                        state.shift = rotation
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        val tail = state.shift
                        System.arraycopy(copy, 0, result, length - tail, tail)
                        val head = state.shift
                        System.arraycopy(copy, head, result, 0, length - head)
                    }
                    // The loop's starting index depends on the parity of loopSeed + 91, and
                    // loopState keeps that sum modulo 128.
                    if (reverse) {
                        val next = loopSeed + 91
                        loopState = next % 128
                        val reversed: CharArray
                        if (next % 2 != 0) {
                            reversed = CharArray(length)
                            state.index = 1
                        } else {
                            reversed = CharArray(length)
                            state.index = 0
                        }
                        // Fills reversed back to front (reversed[i] = result[length - 1 - i]). As
                        // in the main loop, the index advances only through the reflected step
                        // call.
                        while (true) {
                            val position = state.index
                            if (position >= length) {
                                break
                            }
                            loopSeed = (loopState + 85) % 128
                            reversed[position] = result[length - position - 1]
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = state
                                args[0] = state
                                val cache = ReflectionCache.methods
                                // The Method is resolved once under this cache key and reused
                                // afterwards. The main loop below uses the same key, so the first
                                // lookup stores it for both places.
                                var method = cache.get(836327731)
                                if (method == null) {
                                    val pidChar = (Process.myPid() shr 22).toChar()
                                    val classIndex = 40 - TextUtils.getCapsMode("", 0, 0)
                                    val timeout = ViewConfiguration.getZoomControlsTimeout()
                                    val owner = ReflectionCache.loadClass(
                                        pidChar,
                                        classIndex,
                                        1988 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                                    ) as Class<*>
                                    val base: Byte = -1
                                    val following = (base + 1).toByte()
                                    val names = arrayOfNulls<Any>(1)
                                    decodeMethodName(base, following.toInt(), following, names)
                                    method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                    cache.put(836327731, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                // Reflection wraps exceptions thrown by the target in
                                // InvocationTargetException, so the cause is rethrown to expose
                                // the original failure. A throwable without a cause is rethrown
                                // unchanged.
                                throw e.cause ?: e
                            }
                            loopSeed = (loopState + 95) % 128
                        }
                        result = reversed
                    }
                    out[0] = String(result)
                    return
                }
                val current = source!![index]
                state.current = current
                // The sum is truncated to 16 bits by toChar. For example, offset 241 plus 'A' (65)
                // gives char code 306.
                val c = (offset + current.code).toChar()
                result[index] = c
                val key = decodeKey
                val cache = ReflectionCache.methods
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // Resolves a static method taking two ints and returning a boxed Char, cached
                    // under its own key. Its result replaces the shifted character stored just
                    // above.
                    var method = cache.get(680585460)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            81 - KeyEvent.normalizeMetaState(0),
                            ImageFormat.getBitsPerPixel(0) + 2682
                        ) as Class<*>
                        val base: Byte = -1
                        val following = (base + 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(base, following.toInt(), (following + 1).toByte(), names)
                        val name = names[0] as String
                        val types = arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        method = owner.getMethod(name, *types)
                        cache.put(680585460, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[index] = charValue
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // Step call on the shared state after each character, using the same cached
                    // method as the reverse pass.
                    var method = cache.get(836327731)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            View.MeasureSpec.getMode(0).toChar(),
                            40 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            MotionEvent.axisFromString("") + 1988
                        ) as Class<*>
                        val base: Byte = -1
                        val following = (base + 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(base, following.toInt(), following, names)
                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        cache.put(836327731, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds a reflective method name from the byte table.
        private fun decodeMethodName(start: Byte, count: Int, seed: Byte, out: Array<Any?>) {
            // The output has count * 3 + 1 bytes. The first byte comes from 116 - seed * 3, with
            // count * 3 added when no table is set. Each following byte adds the next table entry,
            // read from index start + 5 onward. Every call here passes count 0, so the loop stores
            // one byte and returns before it reads the table.
            var value = 116 - seed * 3
            val bytes = nameBytes
            val last = count * 3
            var index = start + 4
            val result = ByteArray(last + 1)
            var position: Int
            if (bytes == null) {
                position = 0
                value += last
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length always
                    // equals the byte count.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                val step = bytes!![index]
                position++
                value += step
            }
        }

        /**
         * Called from the companion initializer. It also sets nameSeed.
         */
        @JvmStatic
        fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 105
        }
    }
}
