/*
 * Holds an archive URL and a signature read from a JSON HTTP response, with value equality over
 * those two fields. fromResponse parses the body, looks up two JSON keys that decodeKey produces
 * at run time, and builds the instance. equals and hashCode both depend on the pair (archiveUrl,
 * signature), and hashCode goes through dispatchHashCode to computeHashCode. toString assembles
 * its text from three labels that decodeString produces. The companion holds mutable state shared
 * by every instance: name tables, keys and the flowIndex/flowStep counters, all set once in its
 * init block. The decoders resolve their helper methods by reflection and cache them by integer id
 * in ReflectionRegistry.methodCache.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharShiftState
import com.telrofen.welcome_sdk.KeyShiftState
import com.telrofen.welcome_sdk.ReflectionRegistry
import okhttp3.ResponseBody as HttpBody
import org.json.JSONObject
import java.lang.reflect.Method

class ResponseAddNOM151Archive(private val archiveUrl: String?, private val signature: String?) {

    fun getSignature(): String? {
        // Advances the shared flow counters modulo 128 before returning. Each accessor reads the
        // other counter's current value, so results depend on which members ran earlier.
        val step = flowIndex + 125
        flowStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return signature
    }

    fun getArchiveUrl(): String? {
        val step = flowStep + 41
        flowIndex = step % 128
        val url = archiveUrl
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return url
    }

    override fun equals(other: Any?): Boolean {
        // Each counter update below is taken modulo 128, so flowIndex and flowStep stay in 0..127.
        val step = flowIndex + 55
        var next = step % 128
        flowStep = next
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // A reference match returns true without comparing fields.
        if (this === other) {
            return true
        }
        // Any other type, including null, is unequal. Only this class is accepted, not a
        // superclass.
        if (other !is ResponseAddNOM151Archive) {
            next += 117
            flowIndex = next % 128
            return false
        }
        // Kotlin's != calls equals with null handling, so two null URLs count as equal. This
        // matches computeHashCode, which hashes null as 0.
        if (archiveUrl != other.archiveUrl) {
            return false
        }
        // Signatures are compared only after the URLs match, so both fields must be equal for a
        // true result.
        if (signature != other.signature) {
            flowStep = (flowIndex + 117) % 128
            val check = flowStep + 63
            flowIndex = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash comes from computeHashCode through the dispatcher. The two integer constants
        // and the identity hash are passed in but unused there, so equal objects still get equal
        // hashes.
        return dispatchHashCode(arrayOf<Any?>(this), 1034468528, -1034468528, System.identityHashCode(this)) as Int
    }

    override fun toString(): String {
        val url = archiveUrl
        val sig = signature
        // Sets the builder's initial capacity only. The builder grows if the decoded labels and
        // values are longer.
        val builder = StringBuilder(81)

        // Field labels are stored encoded and decoded on demand
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The timeout's sign is mapped to -1, 0 or 1 and subtracted, so the key is 165 for a
        // positive timeout and 166 for zero.
        val urlKey = 166 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
        // MeasureSpec.getSize(0) masks off the mode bits of 0, which leaves 0, so the label length
        // is 36.
        val urlLength = 36 - View.MeasureSpec.getSize(0)
        val urlRotation = 5 - TextUtils.indexOf("", "", 0)
        builder.append(decodeString(urlKey, "", urlLength, false, urlRotation)).append(url)

        val signatureKey = TextUtils.indexOf("", "", 0, 0) + 164
        // With a size of 0, the second label is 12 characters long. Color.argb(0, 0, 0, 0) is 0,
        // so its rotation is 2.
        val signatureLength = View.MeasureSpec.getSize(0) + 12
        val signatureRotation = 2 - Color.argb(0, 0, 0, 0)
        builder.append(decodeString(signatureKey, "", signatureLength, false, signatureRotation)).append(sig)

        val closingKey = TextUtils.indexOf("", "", 0, 0) + 113
        // MeasureSpec.getMode(0) is 0, so the closing text is a single character. It is the only
        // one of the three pieces decoded with reverse set.
        val closingLength = 1 - View.MeasureSpec.getMode(0)
        val closingRotation = 1 - Color.argb(0, 0, 0, 0)
        // The layout is label, URL, label, signature, closing text. A null field is appended as
        // the text null.
        val result = builder.append(decodeString(closingKey, "", closingLength, true, closingRotation)).toString()

        val step = flowIndex + 61
        flowStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object Helpers {
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        private var charKey: Int = 0
        private var decodeCounter: Int = 0
        private var decodeStep: Int = 0
        private var flowIndex: Int = 0
        private var flowStep: Int = 0

        private var encodedBytes: ByteArray? = null
        private var encodedOffset: Int = 0
        private var keyCounter: Int = 0
        private var keyStep: Int = 0
        private var parseIndex: Int = 0
        private var parseStep: Int = 0
        private var keyMask: Long = 0L

        init {
            initNameBytes()
            decodeCounter = 0
            decodeStep = 1
            flowIndex = 0
            flowStep = 1
            initCharKey()

            encodedOffset = 0
            initEncodedBytes()
            keyCounter = 0
            keyStep = 1
            parseIndex = 0
            parseStep = 1
            keyMask = -7619225947311186785

            flowIndex = (flowStep + 115) % 128
        }

        @JvmStatic
        fun dispatchHashCode(args: Array<Any?>, first: Int, second: Int, identity: Int): Any {
            // Forwards only args to computeHashCode; first, second and identity are ignored.
            return computeHashCode(args)
        }

        @JvmStatic
        fun initCharKey() {
            // Sets the key that decodeString passes as the second integer to its per-character
            // transform.
            charKey = -1981027790
        }

        @JvmStatic
        fun initNameBytes() {
            // decodeBytes reads its name deltas from this table. nameSeed is assigned here but not
            // read by the code shown.
            nameBytes = byteArrayOf()
            nameSeed = 187
        }

        @JvmStatic
        fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            // encodedOffset is 133 after init, so 3 and encodedOffset in decodeKey gives 1.
            encodedOffset = 133
        }

        @JvmStatic
        fun fromResponse(body: HttpBody): ResponseAddNOM151Archive {
            // OkHttp's string() reads the whole body and closes it, so the body cannot be read
            // again afterwards. JSONObject throws JSONException when the text is not a JSON
            // object.
            val responseJson = JSONObject(body.string())
            // The scroll bar fade duration shifted right by 16 is 0 for any duration below 65536,
            // which makes the shift 1.
            val urlShift = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1
            // optString returns an empty string, not null, when the key is absent. intern() makes
            // equal key strings share one instance.
            val archiveUrl = responseJson.optString(decodeKey("", urlShift).intern())
            val threadTime = SystemClock.currentThreadTimeMillis()
            // The thread CPU time is normally non-negative, which maps to a shift of 1.
            val signatureShift = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
            val signature = responseJson.optString(decodeKey("", signatureShift).intern())
            val archive = ResponseAddNOM151Archive(
                archiveUrl = archiveUrl,
                signature = signature
            )
            parseIndex = (parseStep + 109) % 128
            return archive
        }

        private fun computeHashCode(args: Array<Any?>): Any {
            var signatureHash = 0
            // Throws ClassCastException if the first argument is not an instance of this class.
            val archive = args[0] as ResponseAddNOM151Archive
            val step = flowIndex + 123
            flowStep = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val url = archive.archiveUrl
            val urlHash: Int
            if (url == null) {
                urlHash = 0
            } else {
                urlHash = url.hashCode()
                flowIndex = (flowStep + 19) % 128
            }
            // Follows the usual 31 * h1 + h2 scheme. For example, URL "a" (hash 97) with a null
            // signature gives 97 * 31 + 0 = 3007.
            val result = urlHash * 31
            val sig = archive.signature
            if (sig == null) {
                flowStep = (flowIndex + 65) % 128
            } else {
                signatureHash = sig.hashCode()
                flowIndex = (flowStep + 21) % 128
            }
            // Int arithmetic wraps on overflow, which is acceptable for a hash.
            return result + signatureHash
        }

        // Shifts each character, passes it through a reflectively resolved transform,
        // then optionally rotates and reverses the result
        private fun decodeString(staticKey1: Int, hashedKey: String?, shiftCount: Int, reverse: Boolean, revShiftSize: Int): String {
            val keyChars: CharArray?
            if (hashedKey != null) {
                decodeStep = (decodeCounter + 75) % 128
                // Each character of the key string is read in turn, starting at index 0.
                keyChars = hashedKey.toCharArray()
            } else {
                keyChars = null
            }
            val state = CharShiftState()
            var chars = CharArray(shiftCount)
            state.index = 0
            while (state.index < shiftCount) {
                val mark = state.index
                state.current = keyChars!![mark]
                // Adds staticKey1 to the character code. For example, key 165 and code 10 give
                // char 175. The cast to Char keeps only the low 16 bits.
                val shifted = (staticKey1 + state.current.code).toChar()
                chars[mark] = shifted
                val key = charKey
                val transformed = try {
                    val cache = ReflectionRegistry.methodCache
                    // The method is resolved once and reused on later calls through the cache
                    // entry under this id.
                    var transform = cache[680585460]
                    if (transform == null) {
                        val holder = ReflectionRegistry.loadClass(
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            81 - Gravity.getAbsoluteGravity(0, 0),
                            -16774535 - Color.rgb(0, 0, 0)
                        ) as Class<*>
                        transform = holder.getMethod(decodeBytes(0, 0, 1), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache.put(680585460, transform)
                    }
                    (transform as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException. Rethrowing the
                    // cause lets callers see the exception the target actually threw.
                    throw e.cause ?: e
                }
                chars[mark] = transformed
                try {
                    val cache = ReflectionRegistry.methodCache
                    var advance = cache[836327731]
                    if (advance == null) {
                        val holder = ReflectionRegistry.loadClass(
                            View.getDefaultSize(0, 0).toChar(),
                            40 - (ViewConfiguration.getScrollBarSize() shr 8),
                            1986 - MotionEvent.axisFromString("")
                        ) as Class<*>
                        advance = holder.getMethod(decodeBytes(0, 0, 0), Any::class.java, Any::class.java)
                        cache.put(836327731, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            if (revShiftSize > 0) {
                state.shift = revShiftSize
                val copy = CharArray(shiftCount)
                System.arraycopy(chars, 0, copy, 0, shiftCount)
                // Rotates left by state.shift: the first shift characters move to the end and the
                // rest slide to the front. For example, "abcde" with shift 2 becomes "cdeab". The
                // shift must be between 0 and shiftCount, or arraycopy throws.
                System.arraycopy(copy, 0, chars, shiftCount - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, shiftCount - state.shift)
                decodeStep = (decodeCounter + 27) % 128
            }

            if (reverse) {
                decodeStep = (decodeCounter + 95) % 128
                val revChars = CharArray(shiftCount)
                state.index = 0
                while (state.index < shiftCount) {
                    val mark = state.index
                    decodeStep = (decodeCounter + 75) % 128
                    // Writes the characters in reverse order: position i takes character
                    // shiftCount - 1 - i.
                    revChars[mark] = chars[shiftCount - mark - 1]
                    try {
                        val cache = ReflectionRegistry.methodCache
                        var advance = cache[836327731]
                        if (advance == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            // Uses the same cache id as the forward loop, so whichever loop runs
                            // first stores the method and the other reuses it.
                            val holder = ReflectionRegistry.loadClass(
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                39 - TextUtils.indexOf("", '0'),
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1988
                            ) as Class<*>
                            advance = holder.getMethod(decodeBytes(0, 0, 0), Any::class.java, Any::class.java)
                            cache.put(836327731, advance)
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Reversal happens after rotation, so with both options "abcde" and shift 2 gives
                // "baedc".
                chars = revChars
            }

            return String(chars)
        }

        // Builds a reflective method name from the outer name table
        private fun decodeBytes(staticKey1: Int, staticKey2: Byte, shiftCount: Int): String {
            // staticKey2 = 0 starts reading at index 3. The index is incremented before each read,
            // so the first byte read is at index 4.
            var readIndex = 3 - staticKey2 * 3
            val source = nameBytes
            var value = 116 - shiftCount * 3
            // With staticKey1 = 0, as every caller here passes, the output is one byte long. The
            // loop returns after writing the first byte and never reads source.
            val decodeBytesLen = 1 - staticKey1 * 4
            val decodeBytes = ByteArray(decodeBytesLen)
            var writeIndex = 0
            if (source == null) {
                // Without a table, the start value is lowered by the read index so that a fixed
                // result still comes out.
                value = -readIndex + value
            }
            while (true) {
                val next = writeIndex + 1
                decodeBytes[writeIndex] = value.toByte()
                readIndex++
                if (next == decodeBytesLen) {
                    // ISO-8859-1 maps each byte to the char with the same code, 0..255.
                    return String(decodeBytes, Charsets.ISO_8859_1)
                }
                val delta = source!![readIndex]
                writeIndex = next
                // Each later byte is the previous value minus the next table entry, truncated to a
                // byte when stored.
                value = -delta + value
            }
        }

        // Expands the key material and decodes each block through a reflectively resolved transform
        private fun decodeKey(hashedKey: String?, shiftCount: Int): String {
            val convToChars: CharArray?
            if (hashedKey != null) {
                val step = keyStep + 11
                keyCounter = step % 128
                convToChars = hashedKey.toCharArray()
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
            } else {
                convToChars = null
            }
            val keyState = KeyShiftState()
            // expandKey yields a char array. Its first four entries act as a repeating key, and
            // the payload starts at index 4.
            val candidateBlocks = KeyShiftState.expandKey(keyMask xor 0xDAAF585690f7c644uL.toLong(), convToChars, shiftCount)
            keyState.position = 4
            keyCounter = (keyStep + 49) % 128
            while (true) {
                val position = keyState.position
                if (position >= candidateBlocks.size) {
                    break
                }
                val offset = position - 4
                keyState.offset = offset
                // Each payload char is XORed with one of the first four entries, chosen by
                // position % 4. For example, position 6 pairs with entry 2.
                val dBlock: Long = (candidateBlocks[position].code xor candidateBlocks[position % 4].code).toLong()
                // offset counts payload chars from 0 and is passed to the transform alongside the
                // block and keyMask.
                val ivLong: Long = offset.toLong()
                val mask = keyMask
                val decoded = try {
                    val cache = ReflectionRegistry.methodCache
                    var transform = cache[972293972]
                    if (transform == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val holder = ReflectionRegistry.loadClass(
                            (47053 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            78 - (android.os.Process.myTid() shr 22),
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 723
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        transform = holder.getMethod(decodeBytesFor(0, 0, 0), longType, longType, longType)
                        cache.put(972293972, transform)
                    }
                    (transform as Method).invoke(null, dBlock, ivLong, mask) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writes the decoded char back in place, so the first four entries stay untouched
                // throughout the loop.
                candidateBlocks[position] = decoded
                try {
                    val cache = ReflectionRegistry.methodCache
                    var advance = cache[-452156091]
                    if (advance == null) {
                        val holder = ReflectionRegistry.loadClass(
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 35,
                            2275 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        // With encodedOffset at 133, first is 1 and second is 0, which makes
                        // decodeBytesFor produce a one-byte name.
                        val first = (3 and encodedOffset).toByte()
                        val second = (first - 1).toByte()
                        advance = holder.getMethod(decodeBytesFor(first, second, second.toInt()), Any::class.java, Any::class.java)
                        cache.put(-452156091, advance)
                    }
                    (advance as Method).invoke(null, keyState, keyState)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four key entries and returns only the decoded payload.
            val decodedKey = String(candidateBlocks, 4, candidateBlocks.size - 4)
            keyStep = (keyCounter + 65) % 128
            return decodedKey
        }

        // Builds a reflective method name from the key name table
        private fun decodeBytesFor(staticKey1: Byte, staticKey2: Byte, shiftCount: Int): String {
            // shiftCount 0 gives a one-byte name, as both callers pass. A positive shiftCount
            // makes the length zero or negative, and the ByteArray allocation or the first write
            // would then fail.
            val decodeBytesLen = 1 - shiftCount * 3
            val source = encodedBytes
            var value = staticKey1 * 2 + 112
            var readIndex = staticKey2 * 2 + 4
            val decodeBytes = ByteArray(decodeBytesLen)
            var writeIndex = 0
            if (source == null) {
                // Without a table, the start value is raised by the read index so that a fixed
                // result still comes out.
                value += readIndex
                readIndex++
            }
            while (true) {
                val next = writeIndex + 1
                decodeBytes[writeIndex] = value.toByte()
                if (next == decodeBytesLen) {
                    return String(decodeBytes, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value plus the next table entry. This is the
                // reverse sign convention of decodeBytes.
                value = source!![readIndex] + value
                readIndex++
                writeIndex = next
            }
        }
    }
}
