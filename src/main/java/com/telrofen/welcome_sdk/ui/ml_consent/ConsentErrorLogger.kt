/*
 * Turns a Throwable into an error log entry whose message text is rebuilt at run time instead of
 * being held as a literal. invoke asks decodeMessage for the text. decodeMessage derives round
 * keys from keys through a reflectively resolved int-to-int method, then runs each pair of packed
 * ints through sixteen rounds that call two more reflectively resolved methods, with one
 * DecodeState shared across every step. Each lookup goes through ReflectionCache.methods, so the
 * lookup and the decodeName call that builds its member name from nameData happen only while that
 * cache slot is empty. The finished string comes back through a one-element array and is logged
 * with the throwable attached.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Implements Function1 so it can be passed directly as an error callback. Each invoke allocates
 * its own DecodeState and buffers and only reads the object's fields.
 */
internal object ConsentErrorLogger : Function1<Throwable, Unit> {
    /**
     * Byte source for decodeName. Each name byte after the first is the previous value minus the
     * next entry here.
     */
    private var nameData: ByteArray? = byteArrayOf()
    private var nameSeed = 63
    /**
     * Raw key list. decodeMessage maps every entry through a reflective int method before using it
     * as a round key.
     */
    private var keys: IntArray? = intArrayOf()

    override fun invoke(throwable: Throwable) {
        val encoded = intArrayOf()
        val length = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 23
        // One-element holder that decodeMessage fills with the finished String, since
        // decodeMessage returns nothing.
        val message = arrayOfNulls<Any>(1)
        decodeMessage(encoded, length, message)
        // The throwable is passed first so Timber logs its stack trace with the message, and
        // intern() returns the pooled instance of the decoded text.
        Timber.Forest.e(throwable, (message[0] as String).intern())
    }

    // Rebuilds the log message from packed character blocks, using cipher steps resolved by reflection.
    private fun decodeMessage(encoded: IntArray, length: Int, out: Array<Any?>) {
        // Carries left, right and index through the whole decode. The reflective round and advance
        // methods receive this same object, so any change they make is seen by the loop.
        val state = DecodeState()
        val block = CharArray(4)
        // Two chars per input int, because each int yields a high and a low 16-bit half.
        val chars = CharArray(encoded.size * 2)
        var source = keys
        // Each raw key is replaced by the int returned from a static one-int method. Only the size
        // of this mapped copy is used further on.
        if (source != null) {
            val mapped = IntArray(source.size)
            for (i in source.indices) {
                val key = source[i]
                mapped[i] = try {
                    val cache = ReflectionCache.methods
                    // The Method is looked up once per slot and then reused. This slot is shared
                    // with the second key loop below and with the presenter's routine, which uses
                    // the same cache key.
                    var method = cache[-2048914987]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            46 - Color.argb(0, 0, 0, 0),
                            2072 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ) as Class<*>
                        val start: Byte = -1
                        val count = (start + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(start.toInt(), count.toInt(), (count + 2).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        cache[-2048914987] = method
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (t: Throwable) {
                    // Method.invoke wraps what the target throws in InvocationTargetException.
                    // Rethrowing its cause surfaces the original exception, and t itself is thrown
                    // when there is no cause.
                    throw t.cause ?: t
                }
            }
            source = mapped
        }
        // Rounds read round keys 0 through 15 and the final step reads 16 and 17, so at least 18
        // keys are needed.
        val size = source!!.size
        val roundKeys = IntArray(size)
        // Maps the same keys a second time through the same cached method. This second copy is
        // what fills roundKeys.
        var extra = keys
        if (extra != null) {
            val mapped = IntArray(extra.size)
            for (i in extra.indices) {
                val key = extra[i]
                mapped[i] = try {
                    val cache = ReflectionCache.methods
                    var method = cache[-2048914987]
                    if (method == null) {
                        val first = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = ReflectionCache.loadClass(
                            first,
                            47 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            2072 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>
                        val start: Byte = -1
                        val count = (start + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(start.toInt(), count.toInt(), (count + 2).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        cache[-2048914987] = method
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            extra = mapped
        }
        System.arraycopy(extra, 0, roundKeys, 0, size)
        state.index = 0
        // The loop body never assigns state.index. The only later call that receives state is the
        // reflective one at the end of each pass, so progress through encoded depends on it.
        while (state.index < encoded.size) {
            var position = state.index
            // Each block reads encoded[i] and encoded[i+1], so the array needs an even length. shr
            // 16 then toChar keeps the top 16 bits, while toChar alone keeps the bottom 16.
            val high = (encoded[position] shr 16).toChar()
            block[0] = high
            val low = encoded[position].toChar()
            block[1] = low
            val nextHigh = (encoded[position + 1] shr 16).toChar()
            block[2] = nextHigh
            position++
            val nextLow = encoded[position].toChar()
            block[3] = nextLow
            // Reassembles the 32-bit halves. For example, encoded[i] = 0x00030004 gives high 3,
            // low 4 and left = (3 shl 16) + 4 = 196612.
            state.left = (high.code shl 16) + low.code
            state.right = (nextHigh.code shl 16) + nextLow.code
            // DecodeState.swapKeys is applied here before the rounds and again after the output
            // words are built, bracketing every block.
            DecodeState.swapKeys(roundKeys)
            // Sixteen Feistel-style rounds: left is xored with its round key and passed through
            // mix and the reflective round method, then the old right becomes left and the result
            // becomes right.
            for (round in 0 until 16) {
                state.left = state.left xor roundKeys[round]
                val mixed = DecodeState.mix(state.left)
                val result = try {
                    val cache = ReflectionCache.methods
                    var method = cache[-488173847]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (60168 - View.resolveSize(0, 0)).toChar(),
                            View.MeasureSpec.getSize(0) + 51,
                            801 - (android.os.Process.myPid() shr 22)
                        ) as Class<*>
                        val start: Byte = -1
                        val count = (start + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(start.toInt(), count.toInt(), (count + 3).toByte().toInt(), name)
                        method = type.getMethod(
                            name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java
                        )
                        cache[-488173847] = method
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                state.left = state.right
                state.right = result
            }
            // Undoes the last round's swap, then xors the halves with keys 16 and 17 to get the
            // output words.
            val left = state.left
            val right = state.right
            state.left = right
            state.right = left
            val finalRight = left xor roundKeys[16]
            state.right = finalRight
            val finalLeft = right xor roundKeys[17]
            state.left = finalLeft
            // ushr keeps sign bits out of the high half. Each 32-bit word then yields two chars,
            // high half first.
            block[0] = (finalLeft ushr 16).toChar()
            block[1] = finalLeft.toChar()
            block[2] = (finalRight ushr 16).toChar()
            block[3] = finalRight.toChar()
            DecodeState.swapKeys(roundKeys)
            val index = state.index
            // The block at index i fills chars[2i] through chars[2i+3]; for example, index 2 fills
            // chars 4 to 7.
            chars[index * 2] = block[0]
            chars[index * 2 + 1] = block[1]
            chars[index * 2 + 2] = block[2]
            chars[index * 2 + 3] = block[3]
            try {
                val cache = ReflectionCache.methods
                // Called once per block with state in both argument positions, and its return
                // value is ignored.
                var method = cache[819596022]
                if (method == null) {
                    val first = (View.resolveSizeAndState(0, 0, 0) + 31181).toChar()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val type = ReflectionCache.loadClass(
                        first,
                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 43,
                        (ViewConfiguration.getScrollBarSize() shr 8) + 2118
                    ) as Class<*>
                    val start: Byte = -1
                    val count = (start + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(start.toInt(), count.toInt(), count.toInt(), name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    cache[819596022] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }
        // Only the first length chars form the message, so length must not exceed chars.size. Any
        // extra chars from the final block are dropped.
        out[0] = String(chars, 0, length)
    }

    // Builds a reflective member name from the packed name bytes.
    private fun decodeName(start: Int, count: Int, base: Int, out: Array<Any?>) {
        // Starts from base plus 108. toByte keeps only the low eight bits of each running value.
        var value = base + 108
        val data = nameData
        // The name has last + 1 bytes, so count 0 gives one byte and count 1 gives four.
        val last = count * 3
        var position = start + 4
        val bytes = ByteArray(last + 1)
        var index = -1
        // With no data, the first byte becomes last minus position instead of the base-derived
        // value.
        if (data == null) {
            index = -1
            value = -position + last
        }
        while (true) {
            index++
            position++
            bytes[index] = value.toByte()
            if (index == last) {
                // ISO_8859_1 maps each byte to exactly one char, so the string has last + 1 chars.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            value = -data!![position] + value
        }
    }
}
