/*
 * Callback run when the mapper's upload-started check emits; it logs a decoded prefix followed by
 * the module. It ignores the Boolean it is given, so the log line does not depend on the check's
 * result. The companion's decodeString uses the same two-pass scheme as the error callback, but
 * with its own key, which the companion initializer sets directly without calling initKeys.
 */
package com.telrofen.welcome_sdk.commons

import timber.log.Timber

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import com.telrofen.welcome_sdk.LongCipherState
import com.telrofen.welcome_sdk.RuntimeClassResolver
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Typed as (Boolean) -> Unit so the mapper can pass it through callFunction from doOnSuccess; it
 * keeps the module only for the log text.
 */
internal class VideoRecordingStatusUploadStartLogger(private val module: ScreenRecordModule) :
    Lambda<Unit>(1),
    (Boolean) -> Unit {

    /**
     * The builder begins with the decoded prefix, and the module's toString is appended after it.
     */
    private fun logUploadStarted() {
        val logger = Timber.Forest
        val currentModule = module
        val builder = StringBuilder(52)
        val key = Color.blue(0) + 40927
        val result = arrayOfNulls<Any>(1)
        decodeString("", key, result)
        logger.d(builder.append((result[0] as String).intern()).append(currentModule).toString())
        val step = stateStep + 21
        stateCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * The started value is not read; invoke only updates counters and logs.
     */
    override fun invoke(started: Boolean) {
        val step = stateStep + 81
        stateCounter = step % 128
        val parity = step % 2
        logUploadStarted()
        if (parity != 0) {
            throw NullPointerException()
        }
        val nextStep = stateStep + 97
        stateCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var encodedBytes: ByteArray? = null
        private var encodedSeed: Int = 0
        private var decodeCounter: Int = 0
        private var decodeStep: Int = 0
        private var stateCounter: Int = 0
        private var stateStep: Int = 0
        /**
         * Key that decodeString XORs with a fixed mask for every character; the initializer sets
         * it directly.
         */
        private var decodeKey: Long = 0L

        /**
         * There is no initKeys here, so the key comes only from this initializer.
         */
        init {
            initEncodedBytes()
            decodeCounter = 0
            decodeStep = 1
            stateCounter = 0
            stateStep = 1
            decodeKey = 1754649180082754035L
        }

        // Decodes a string whose characters are transformed by reflectively resolved cipher steps.
        private fun decodeString(encoded: String?, key: Int, result: Array<Any?>) {
            val chars = encoded?.toCharArray()
            val state = LongCipherState()
            state.key = key
            // A null input throws here, because the Long buffer is sized from chars.
            val length = chars!!.size
            val encodedValues = LongArray(length)
            state.index = 0
            // step feeds the counter update at the top of each pass; it is recomputed after every
            // character.
            var step = decodeStep + 111
            while (true) {
                decodeCounter = step % 128
                val index = state.index
                // First pass: while characters remain, each one is transformed and stored; once
                // state.index reaches the end, control falls through to the second pass.
                if (index < chars.size) {
                    decodeCounter = (decodeStep + 105) % 128
                    val current = chars[index]
                    val mixed = try {
                        val args = arrayOf<Any?>(current.code, state, state)
                        val cache = RuntimeClassResolver.methodCache
                        var method = cache.get(-1904888598)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val cls = RuntimeClassResolver.loadClass(
                                (17617 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 33,
                                KeyEvent.getModifierMetaStateMask().toByte() + 3460
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            decodeBytesToString(first, second.toShort(), (second + 1).toByte(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            cache.put(-1904888598, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The XOR mask is decodeKey combined with the same fixed constant the error
                    // callback uses, so the two classes differ only in their key.
                    encodedValues[index] = mixed xor (decodeKey xor 0x6ba7f17f6f12e72aL)
                    // The first pass has no counter of its own; this call must change state.index,
                    // or the same character is processed again.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = RuntimeClassResolver.methodCache
                        var method = cache.get(-1274062438)
                        if (method == null) {
                            val classKey = (Color.argb(0, 0, 0, 0) + 59077).toChar()
                            val group = -16777137 - Color.rgb(0, 0, 0)
                            val fraction = TypedValue.complexToFloat(0)
                            val cls = RuntimeClassResolver.loadClass(
                                classKey,
                                group,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1356
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            decodeBytesToString(first, second.toShort(), second, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache.put(-1274062438, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    step = decodeStep + 23
                    continue
                }
                // Second pass: each stored Long becomes the char formed from its low 16 bits, and
                // the loop again moves forward only through the reflective call.
                val decoded = CharArray(length)
                state.index = 0
                while (true) {
                    val position = state.index
                    if (position >= chars.size) {
                        result[0] = String(decoded)
                        return
                    }
                    val innerStep = decodeCounter + 13
                    decodeStep = innerStep % 128
                    if (innerStep % 2 == 0) {
                        decoded[position] = encodedValues[position].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            val cache = RuntimeClassResolver.methodCache
                            var method = cache.get(-1274062438)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val cls = RuntimeClassResolver.loadClass(
                                    (59077 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                    79 - TextUtils.getCapsMode("", 0, 0),
                                    KeyEvent.getModifierMetaStateMask().toByte() + 1357
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeBytesToString(first, second.toShort(), second, name)
                                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                cache.put(-1274062438, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        throw NullPointerException()
                    }
                    // Each stored Long is cut to an Int and then to a char, and the reflective
                    // call below moves to the next position.
                    decoded[position] = encodedValues[position].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = RuntimeClassResolver.methodCache
                        var method = cache.get(-1274062438)
                        if (method == null) {
                            val classKey = (TextUtils.lastIndexOf("", '0', 0) + 59078).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val cls = RuntimeClassResolver.loadClass(
                                classKey,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 78,
                                View.resolveSize(0, 0) + 1356
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            decodeBytesToString(first, second.toShort(), second, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache.put(-1274062438, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        /**
         * Output size is 1 - 2*count, so count must be zero or negative; each caller passes 0,
         * which gives a single byte of value 119-base.
         */
        private fun decodeBytesToString(count: Byte, offset: Short, base: Byte, result: Array<Any?>) {
            val length = 1 - count * 2
            var value = 119 - base
            var position = offset * 4 + 4
            val bytes = encodedBytes
            val output = ByteArray(length)
            // return@decode leaves only this block, so result[0] is still assigned after an early
            // exit.
            run decode@{
                var step: Int
                var filled: Int
                // With no source bytes, nothing is written before the loop, and the first loop
                // step uses the start position as its decrement.
                if (bytes == null) {
                    step = position
                    filled = 0
                } else {
                    filled = 1
                    output[0] = value.toByte()
                    // With a one-byte output, the method stops here without reading any source
                    // byte.
                    if (filled == length) {
                        return@decode
                    }
                    step = bytes[position].toInt()
                }
                while (true) {
                    position++
                    value += -step
                    val slot = filled
                    filled = slot + 1
                    output[slot] = value.toByte()
                    if (filled == length) {
                        break
                    }
                    step = bytes!![position].toInt()
                }
            }
            result[0] = String(output, Charsets.ISO_8859_1)
        }

        /**
         * Sets the byte source that decodeBytesToString reads; the companion initializer calls it
         * first.
         */
        @JvmStatic
        fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            encodedSeed = 118
        }
    }
}
