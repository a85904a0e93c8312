/*
 * Error callback for the Completable that VideoRecordingStatus.awaitVideoUploadStart builds. It
 * logs the throwable at error level under a decoded message. One shared INSTANCE is created in the
 * companion initializer, after the byte source and decode key are set. The companion's
 * decodeString passes each character through a reflectively resolved method, XORs the result with
 * a key mask, and then turns the stored values back into characters in a second pass.
 */
package com.telrofen.welcome_sdk.commons

import timber.log.Timber

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.LongCipherState
import com.telrofen.welcome_sdk.RuntimeClassResolver
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Typed as (Throwable) -> Unit, so the caller can pass it through the generic callFunction bridge.
 */
internal class VideoRecordingStatusAwaitVideoUploadStartForModule :
    Lambda<Unit>(1),
    (Throwable) -> Unit {

    /**
     * Logs the error without rethrowing it; the caller's onErrorComplete then turns the failure
     * into completion.
     */
    override fun invoke(error: Throwable) {
        val step = stateCounter + 5
        stateStep = step % 128
        val parity = step % 2
        logUploadError(error)
        if (parity == 0) {
            val quotient = 64 / 0
        }
        stateCounter = (stateStep + 95) % 128
    }

    companion object {
        private var encodedBytes: ByteArray? = null
        private var encodedSeed: Int = 0
        private var decodeKey: Long = 0L
        private var decodeCounter: Int = 0
        private var decodeStep: Int = 0
        private var stateCounter: Int = 0
        private var stateStep: Int = 0

        /**
         * The only instance the awaiting code uses; it is assigned inside the companion
         * initializer, after initEncodedBytes and initKeys.
         */
        @JvmField
        val INSTANCE: VideoRecordingStatusAwaitVideoUploadStartForModule

        init {
            initEncodedBytes()
            decodeCounter = 0
            decodeStep = 1
            stateCounter = 0
            stateStep = 1
            initKeys()
            INSTANCE = VideoRecordingStatusAwaitVideoUploadStartForModule()
            val step = stateCounter + 27
            stateStep = step % 128
            if (step % 2 == 0) {
                val quotient = 34 / 0
            }
        }

        /**
         * Passing the throwable to logger.e lets Timber record its stack trace with the decoded
         * message.
         */
        private fun logUploadError(error: Throwable) {
            stateStep = (stateCounter + 13) % 128
            val logger = Timber.Forest
            val key = 35099 - TextUtils.indexOf("", "", 0)
            val result = arrayOfNulls<Any>(1)
            decodeString("", key, result)
            logger.e(error, (result[0] as String).intern())
            stateStep = (stateCounter + 33) % 128
        }

        @JvmStatic
        fun initKeys() {
            // Key that decodeString XORs with a fixed mask for every character.
            decodeKey = 3104581411579798825L
        }

        // Decodes a string whose characters are transformed by reflectively resolved cipher steps.
        private fun decodeString(encoded: String?, key: Int, result: Array<Any?>) {
            val chars: CharArray?
            if (encoded != null) {
                decodeCounter = (decodeStep + 115) % 128
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            val state = LongCipherState()
            state.key = key
            // chars!! means a null input throws NullPointerException here, before any decoding.
            val length = chars!!.size
            // Holds the first-pass results, one Long per input character, for the second pass to
            // read.
            val encodedValues = LongArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                // The second pass starts only when the first has covered every character; both
                // passes move forward only through the reflective call that takes state twice.
                if (index >= chars.size) {
                    val decoded = CharArray(length)
                    state.index = 0
                    while (true) {
                        val position = state.index
                        if (position >= chars.size) {
                            result[0] = String(decoded)
                            return
                        }
                        val step = decodeStep + 45
                        decodeCounter = step % 128
                        if (step % 2 != 0) {
                            // Each Long is cut to its low 32 bits and then to a 16-bit char, so
                            // only the low 16 bits of the first-pass value matter.
                            decoded[position] = encodedValues[position].toInt().toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                val cache = RuntimeClassResolver.methodCache
                                var method = cache.get(-1274062438)
                                if (method == null) {
                                    val cls = RuntimeClassResolver.loadClass(
                                        (-16718139 - Color.rgb(0, 0, 0)).toChar(),
                                        79 - TextUtils.indexOf("", "", 0),
                                        1356 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                    ) as Class<*>
                                    val first: Byte = 1
                                    val second = (first - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeBytesToString(first.toShort(), second.toInt(), second.toInt(), name)
                                    method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    cache.put(-1274062438, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val quotient = 78 / 0
                        } else {
                            decoded[position] = encodedValues[position].toInt().toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                val cache = RuntimeClassResolver.methodCache
                                var method = cache.get(-1274062438)
                                if (method == null) {
                                    val classKey = (59076 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                    val group = 79 - (ViewConfiguration.getEdgeSlop() shr 16)
                                    val minVolume = AudioTrack.getMinVolume()
                                    val cls = RuntimeClassResolver.loadClass(
                                        classKey,
                                        group,
                                        1356 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                    ) as Class<*>
                                    val first: Byte = 1
                                    val second = (first - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeBytesToString(first.toShort(), second.toInt(), second.toInt(), name)
                                    method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    cache.put(-1274062438, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        decodeStep = (decodeCounter + 65) % 128
                    }
                }
                decodeStep = (decodeCounter + 9) % 128
                val current = chars[index]
                val mixed = try {
                    // The character code and the state are the inputs; the state also carries the
                    // key set from the caller's argument.
                    val args = arrayOf<Any?>(current.code, state, state)
                    val cache = RuntimeClassResolver.methodCache
                    var method = cache.get(-1904888598)
                    if (method == null) {
                        val cls = RuntimeClassResolver.loadClass(
                            (TextUtils.indexOf("", "", 0, 0) + 17617).toChar(),
                            33 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            Color.alpha(0) + 3459
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeBytesToString(first.toShort(), second.toInt(), second.toInt(), name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache.put(-1904888598, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mask is decodeKey XOR a fixed constant, the same for every character, so it
                // undoes any part the first call added with that same mask.
                encodedValues[index] = mixed xor (decodeKey xor 0x6ba7f17f6f12e72aL)
                // Advances state.index; without this call the first pass would process the same
                // character forever.
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = RuntimeClassResolver.methodCache
                    var method = cache.get(-1274062438)
                    if (method == null) {
                        val cls = RuntimeClassResolver.loadClass(
                            (59077 - KeyEvent.keyCodeFromString("")).toChar(),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 79,
                            Color.alpha(0) + 1356
                        ) as Class<*>
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytesToString(first.toShort(), second.toInt(), second.toInt(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache.put(-1274062438, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Output size is 1 - 2*count, so count must be zero or negative; each caller passes 0,
         * which gives a single byte of value base+118.
         */
        private fun decodeBytesToString(base: Short, count: Int, offset: Int, result: Array<Any?>) {
            var value = base + 118
            val doubled = count * 2
            val bytes = encodedBytes
            // Each step moves position forward and then subtracts the byte there from the running
            // value.
            var position = 3 - offset * 4
            val output = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            // With no source bytes, the value is set from last and position; a count of 0 returns
            // before bytes!! is reached.
            if (bytes == null) {
                value = last + -position
            }
            while (true) {
                output[index] = value.toByte()
                position++
                if (index == last) {
                    result[0] = String(output, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += -bytes!![position]
            }
        }

        /**
         * Sets the byte source that decodeBytesToString reads; the companion initializer calls it
         * first.
         */
        @JvmStatic
        fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            encodedSeed = 92
        }
    }
}
