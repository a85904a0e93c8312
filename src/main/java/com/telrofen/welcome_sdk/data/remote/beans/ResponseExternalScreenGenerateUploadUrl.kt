/*
 * Holds the upload URL returned by the server and builds it from an HTTP response body. parse
 * reads the whole body as JSON, gets the field name from decodeJson and wraps that field's value,
 * while toString puts a prefix and a suffix from decodeText around url. Both decoders walk their
 * input two chars at a time through 16 rounds whose steps are methods fetched by reflection
 * through DecodeRegistry.loadClass and cached in DecodeRegistry.methodCache, named by
 * buildTextMethodName or buildJsonMethodName. The companion init must set the byte arrays and key
 * chars before any decode runs, because each round reads them.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeRegistry
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method
import okhttp3.ResponseBody as HttpResponseBody
import org.json.JSONObject

/**
 * Equality, hashCode and copy come from the single url property; the generated toString is
 * replaced below.
 */
data class ResponseExternalScreenGenerateUploadUrl(
    val url: String
) {

    /**
     * Result is decoded prefix, then url, then decoded suffix; each decoded part keeps only as
     * many leading chars as its computed length.
     */
    override fun toString(): String {
        val builder = StringBuilder(61)
        // The touch slop is shifted right by 8, so for example a slop of 8 gives 0 and
        // prefixLength 44; any slop below 256 gives 44.
        val prefixLength = 44 - (ViewConfiguration.getTouchSlop() shr 8)
        val prefix = arrayOfNulls<Any>(1)
        decodeText("", prefixLength, prefix)
        val builder1 = builder.append((prefix[0] as String).intern()).append(url)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // suffixLength is the sign of the scroll friction: a positive friction gives 1, zero gives
        // 0, a negative one gives -1.
        val suffixLength = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
        val suffix = arrayOfNulls<Any>(1)
        decodeText("", suffixLength, suffix)
        return builder1.append(suffix[0] as String).toString()
    }

    companion object {
        // Bytes and key parts used to decode the text of toString().
        private var textBytes: ByteArray? = null
        /**
         * textKey0 and textKey2 are mixed into the shifted half of each round; textKey1 and
         * textKey3 go to the invoked method as its fourth argument.
         */
        private var textKey0 = '\u0000'
        private var textKey1 = '\u0000'
        private var textKey2 = '\u0000'
        private var textKey3 = '\u0000'

        // Bytes and key parts used to decode the JSON field name read by parse().
        private var jsonBytes: ByteArray? = null
        /**
         * jsonKey0 and jsonKey2 feed the mixed values in decodeJson; jsonKey1 and jsonKey3 are
         * passed to the invoked method.
         */
        private var jsonKey0 = '\u0000'
        private var jsonKey1 = '\u0000'
        private var jsonKey2 = '\u0000'
        private var jsonKey3 = '\u0000'

        /**
         * Runs once, when the companion is first used; arrays are assigned before the keys, and
         * the json keys are set only here.
         */
        init {
            textBytes = byteArrayOf()
            initTextKeys()
            jsonBytes = byteArrayOf()
            jsonKey2 = '\u8803'
            jsonKey3 = '\ub48d'
            jsonKey0 = '\ue919'
            jsonKey1 = '\u4b69'
        }

        /**
         * Public, so a later call sets the four text keys back to the same values that init gives
         * them.
         */
        @JvmStatic
        fun initTextKeys() {
            textKey2 = '\ud790'
            textKey3 = '\uc5b7'
            textKey0 = '\u545c'
            textKey1 = '\ub118'
        }

        // Builds the name of a decoding method from textBytes.
        private fun buildTextMethodName(s: Short, b: Byte, i: Int, out: Array<Any?>) {
            val length = b * 4 + 1
            var value = 70 - i * 4
            var pos = 4 - s * 3
            val source = textBytes
            val bytes = ByteArray(length)
            var index = 0
            if (source == null) {
                // With no source, value restarts at pos + length and pos moves on by one.
                value = pos + length
                pos++
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = source!![pos]
                pos++
                index = next
                value += step
            }
        }

        // Decodes a two-char-block encoded string; each block runs 16 rounds through reflectively loaded methods.
        private fun decodeText(text: String, length: Int, out: Array<Any?>) {
            val chars = text.toCharArray()
            val state = DecodeState()
            val result = CharArray(chars.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < chars.size) {
                val start = state.index
                block[0] = chars[start]
                block[1] = chars[start + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so the last
                // round uses 58224 - 15*40503 = -549321.
                var sum = 58224
                for (round in 0 until 16) {
                    val low = block[1]
                    val high = block[0]
                    // The key char is textKey0 xor the long constant, narrowed to Char, so only
                    // the low 16 bits of that xor count.
                    val mixed = (high.code + sum) xor
                            ((high.code shl 4) + (textKey0.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val shifted = high.code ushr 5
                    val key1 = textKey1
                    // block[1] is replaced first, and the second half then uses that new value to
                    // update block[0]; swapping the two steps would change every later round.
                    val firstHalf = try {
                        val cache = DecodeRegistry.methodCache
                        // On a cache miss the class is loaded and a method taking four ints is
                        // resolved and stored, so later rounds skip reflection; both halves here
                        // and in decodeJson use the key 1571858007, so whichever resolves first
                        // serves all of them.
                        var method = cache.get(1571858007)
                        if (method == null) {
                            val owner = DecodeRegistry.loadClass(
                                (TextUtils.indexOf("", '0') + 1).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 37,
                                3422 - TextUtils.indexOf("", "", 0, 0)
                            ) as Class<*>
                            val base = textBytes!![3]
                            val next = (base + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildTextMethodName(next.toShort(), next, (-base).toByte().toInt(), name)
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(name[0] as String, intType, intType, intType, intType)
                            cache.put(1571858007, method)
                        }
                        (method as Method).invoke(null, low.code, mixed, shifted, key1.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors thrown inside the invoked method in
                        // InvocationTargetException; rethrowing the cause brings up the original
                        // error, and errors without a cause are rethrown as they are.
                        throw e.cause ?: e
                    }
                    block[1] = firstHalf
                    val other = block[0]
                    val mixed2 = (firstHalf.code + sum) xor
                            ((firstHalf.code shl 4) + (textKey2.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val shifted2 = firstHalf.code ushr 5
                    val key3 = textKey3
                    val secondHalf = try {
                        val cache = DecodeRegistry.methodCache
                        var method = cache.get(1571858007)
                        if (method == null) {
                            val owner = DecodeRegistry.loadClass(
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                37 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                TextUtils.indexOf("", '0') + 3423
                            ) as Class<*>
                            val base = textBytes!![3]
                            val next = (base + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildTextMethodName(next.toShort(), next, (-base).toByte().toInt(), name)
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(name[0] as String, intType, intType, intType, intType)
                            cache.put(1571858007, method)
                        }
                        (method as Method).invoke(null, other.code, mixed2, shifted2, key3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = secondHalf
                    sum -= 40503
                }
                val position = state.index
                // The finished block is written at the index it was read from, before the index
                // moves on.
                result[position] = block[0]
                result[position + 1] = block[1]
                try {
                    val cache = DecodeRegistry.methodCache
                    // The advancing method is cached under its own key, -1973798904, and takes two
                    // Object parameters; it gets the same state object as both arguments.
                    var method = cache.get(-1973798904)
                    if (method == null) {
                        val owner = DecodeRegistry.loadClass(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            46 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            2072 - ((Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>
                        val next = (textBytes!![3] + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildTextMethodName(next.toShort(), next, next.toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache.put(-1973798904, method)
                    }
                    // Advances state.index to the next block.
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must lie between 0 and the input size, or the String constructor throws.
            out[0] = String(result, 0, length)
        }

        // Builds the name of a decoding method from jsonBytes.
        private fun buildJsonMethodName(s: Short, s1: Short, i: Int, out: Array<Any?>) {
            // Length is 1 - s1*2; every call passes s1 = 0, so the name has one char, the byte 70
            // - i*4, and the loop returns before reading jsonBytes.
            val length = 1 - s1 * 2
            val source = jsonBytes
            var pos = 3 - s * 3
            var value = 70 - i * 4
            val bytes = ByteArray(length)
            var index = 0
            if (source == null) {
                // With no source, value is raised by length before the first byte is written.
                value = length + value
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                pos++
                value += source!![pos]
            }
        }

        // Decodes a two-char-block encoded string; each block runs 16 rounds through reflectively loaded methods.
        private fun decodeJson(text: String, length: Int, out: Array<Any?>) {
            val chars = text.toCharArray()
            val state = DecodeState()
            val result = CharArray(chars.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < chars.size) {
                val start = state.index
                block[0] = chars[start]
                block[1] = chars[start + 1]
                var sum = 58224
                for (round in 0 until 16) {
                    val low = block[1]
                    val high = block[0]
                    val mixed = (high.code + sum) xor
                            ((high.code shl 4) + (jsonKey0.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val shifted = high.code ushr 5
                    val key1 = jsonKey1
                    val firstHalf = try {
                        val cache = DecodeRegistry.methodCache
                        var method = cache.get(1571858007)
                        if (method == null) {
                            val owner = DecodeRegistry.loadClass(
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 37,
                                3422 - View.MeasureSpec.getSize(0)
                            ) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            // seed 0 with i = 1 makes the single name byte 70 - 4 = 66.
                            buildJsonMethodName(seed.toShort(), seed.toShort(), (seed + 1).toByte().toInt(), name)
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(name[0] as String, intType, intType, intType, intType)
                            cache.put(1571858007, method)
                        }
                        (method as Method).invoke(null, low.code, mixed, shifted, key1.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = firstHalf
                    val other = block[0]
                    val mixed2 = (firstHalf.code + sum) xor
                            ((firstHalf.code shl 4) + (jsonKey2.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val shifted2 = firstHalf.code ushr 5
                    val key3 = jsonKey3
                    val secondHalf = try {
                        val cache = DecodeRegistry.methodCache
                        var method = cache.get(1571858007)
                        if (method == null) {
                            val owner = DecodeRegistry.loadClass(
                                (MotionEvent.axisFromString("") + 1).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 37,
                                3421 - KeyEvent.getModifierMetaStateMask().toByte()
                            ) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            buildJsonMethodName(seed.toShort(), seed.toShort(), (seed + 1).toByte().toInt(), name)
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(name[0] as String, intType, intType, intType, intType)
                            cache.put(1571858007, method)
                        }
                        (method as Method).invoke(null, other.code, mixed2, shifted2, key3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = secondHalf
                    sum -= 40503
                }
                val position = state.index
                result[position] = block[0]
                result[position + 1] = block[1]
                try {
                    val cache = DecodeRegistry.methodCache
                    var method = cache.get(-1973798904)
                    if (method == null) {
                        val first = TextUtils.indexOf("", "").toChar()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = DecodeRegistry.loadClass(
                            first,
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 45,
                            2072 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        val seed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        // Here i = 0, so the name byte is 70, which gives a different name from
                        // the round method's.
                        buildJsonMethodName(seed.toShort(), seed.toShort(), seed.toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache.put(-1973798904, method)
                    }
                    // Advances state.index to the next block.
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result, 0, length)
        }

        @JvmStatic
        fun parse(body: HttpResponseBody): ResponseExternalScreenGenerateUploadUrl {
            // OkHttp's string() reads the whole body and closes it, so a body can be parsed only
            // once; JSONObject throws JSONException when the text is not a JSON object.
            val s = body.string()
            val responseBody = JSONObject(s)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // convertQuartSecToDecDegrees(0) returns 0.0, so the sign term is 0 and keyLength is 3
            // - 0 = 3.
            val keyLength = 3 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
            val key = arrayOfNulls<Any>(1)
            decodeJson("", keyLength, key)
            // optString returns an empty string when the field is missing, so url is never null
            // even for an empty object.
            val slot = responseBody.optString((key[0] as String).intern())

            return ResponseExternalScreenGenerateUploadUrl(slot)
        }
    }
}
