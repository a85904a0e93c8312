/*
 * Logs a Throwable through Timber at error level, with a message built at runtime by decodeString.
 * decodeString shifts each input char by an offset and passes it through two static methods found
 * by reflection through RuntimeClassResolver and cached in its methodCache under fixed integer
 * IDs, then optionally rotates and reverses the result. decodeName supplies the reflected method
 * names, and one CharDecodeState object carries the loop index between this code and the reflected
 * methods.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import timber.log.Timber

internal object DocumentScanErrorLogger : (Throwable) -> Unit {
    private var encodedBytes: ByteArray? = byteArrayOf()
    private var byteSeed: Int = 203

    // Flow counters; their parity checks never hold at runtime.
    private var decodeFlowState: Int = 0
    private var decodeFlowMirror: Int = 1
    private var invokeFlowState: Int = 0
    private var invokeFlowMirror: Int = (invokeFlowState + 107) % 128

    /**
     * Passed unchanged as the second argument to the per-char transform method.
     */
    private var charKey: Int = -1981027749

    override fun invoke(throwable: Throwable) {
        invokeFlowMirror = (invokeFlowState + 113) % 128
        invokeFlowState = (invokeFlowMirror + 27) % 128
        val logger = Timber.Forest
        // The offset, length and rotation are computed from platform constants and volume limits
        // at each call, not stored.
        val offset = (KeyEvent.getMaxKeyCode() shr 16) + 127
        val maxVolume = AudioTrack.getMaxVolume()
        // The length is 55 minus the sign of the maximum volume, so it is 54, 55 or 56 depending
        // on whether that value is positive, zero or negative.
        val length = 55 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val rotation = AndroidCharacter.getMirror('0').code - 8
        // intern returns the canonical pooled instance of the decoded string, so repeated logs
        // share one String object.
        logger.e(throwable, decodeString(offset, "", length, false, rotation).intern())
        invokeFlowMirror = (invokeFlowState + 51) % 128
        invokeFlowState = (invokeFlowMirror + 117) % 128
    }

    // Rethrows the cause of a failed reflective call when there is one.
    private inline fun <T> rethrowingCause(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

    // Decodes the log message: shifts each char, maps it through a runtime-resolved
    // method, then optionally rotates and reverses the result.
    private fun decodeString(
        offset: Int,
        encoded: String?,
        length: Int,
        reverse: Boolean,
        rotation: Int
    ): String {
        val counter = decodeFlowMirror + 85
        var flow = counter % 128
        decodeFlowState = flow
        if (counter % 2 != 0) {
            89 / 0
        }
        // encoded must hold at least length chars; a null encoded yields null here and fails at
        // the !! on the first pass whenever length is above zero.
        val chars = if (encoded == null) {
            null
        } else {
            flow += 113
            decodeFlowMirror = flow % 128
            encoded.toCharArray()
        }
        // The same state object is handed to the reflected methods, which read and update its
        // fields.
        val state = CharDecodeState()
        var result = CharArray(length)
        state.index = 0
        while (state.index < length) {
            val i = state.index
            state.current = chars!![i]
            // Example: offset 3 and input char 'a' (code 97) give code 100, 'd', before the
            // reflected transform is applied.
            result[i] = (offset + state.current.code).toChar()
            val shifted = result[i]
            val key = charKey
            // Each Method is resolved once and then reused from this cache under its integer ID,
            // so later calls skip the class and name lookup.
            val cache = RuntimeClassResolver.methodCache
            val transformed = rethrowingCause {
                var method = cache.get(680585460) as Method?
                if (method == null) {
                    // The three class-lookup coordinates are each derived from the sign of a
                    // platform value plus a fixed base.
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val target = RuntimeClassResolver.resolveClass(
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                        82 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1),
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 2681
                    ) as Class<*>
                    method = target.getMethod(
                        decodeName(0, 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache.put(680585460, method)
                }
                // Called as a static method with the shifted char code and charKey; its result
                // replaces result[i].
                method.invoke(null, shifted.code, key) as Char
            }
            result[i] = transformed
            // The loop body never increments state.index itself, so termination depends on this
            // call advancing it.
            rethrowingCause {
                var method = cache.get(836327731) as Method?
                if (method == null) {
                    val blue = Color.blue(0).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    val target = RuntimeClassResolver.resolveClass(
                        blue,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 40,
                        1987 - KeyEvent.normalizeMetaState(0)
                    ) as Class<*>
                    method = target.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                    cache.put(836327731, method)
                }
                method.invoke(null, state, state)
            }
        }
        // Rotates left by rotation places: length 5, rotation 2 turns "abcde" into "cdeab";
        // rotation must not exceed length or arraycopy throws.
        if (rotation > 0) {
            decodeFlowMirror = (decodeFlowState + 79) % 128
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
        }
        // Fills reversed from the end of result; as in the first loop, state.index advances only
        // through the reflected call.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = result[length - state.index - 1]
                rethrowingCause {
                    val cache = RuntimeClassResolver.methodCache
                    var method = cache.get(836327731) as Method?
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val size = 40 - View.resolveSize(0, 0)
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val target = RuntimeClassResolver.resolveClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            size,
                            (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 1986
                        ) as Class<*>
                        method = target.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                        cache.put(836327731, method)
                    }
                    method.invoke(null, state, state)
                }
            }
            decodeFlowMirror = (decodeFlowState + 83) % 128
            result = reversed
        }
        val decoded = String(result)
        val endCounter = decodeFlowState + 105
        decodeFlowMirror = endCounter % 128
        if (endCounter % 2 == 0) {
            throw NullPointerException()
        }
        return decoded
    }

    // Builds a method name from the encoded bytes, one char per byte.
    private fun decodeName(n1: Short, n2: Short, n3: Int): String {
        // With n1 and n2 zero the buffer has one byte and the loop returns on its first pass, so
        // the name is the single char with code n3 * 3 + 113 and encodedBytes is never read.
        val scaled = n2 * 4
        var value = n3 * 3 + 113
        var position = n1 * 3 + 4
        val source = encodedBytes
        val bytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        var i = -1
        // A null encodedBytes replaces the starting value with position + last, which is 4 when n1
        // and n2 are zero.
        if (source == null) {
            val start = position
            position++
            value = start + last
        }
        while (true) {
            i++
            bytes[i] = value.toByte()
            if (i == last) {
                // Masking with 0xff reads each byte as unsigned, so a stored -56 becomes char code
                // 200.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            val next = source!![position]
            position++
            value += next
        }
    }
}
