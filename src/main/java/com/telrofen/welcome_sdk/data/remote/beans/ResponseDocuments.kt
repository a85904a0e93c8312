/*
 * Turns an HTTP response body into a list of title and text pairs and renders that list as text.
 * The companion object is the mapper itself: map delegates to parse. parse reads the JSON, takes
 * an array under a key produced by decodeString, and reads two string fields from each element,
 * with both field keys also produced by decodeString. toString surrounds the list with a prefix
 * and a suffix produced by buildString. Both decoders read companion-level tables, salts and
 * counters that the init block fills, and they resolve helper methods reflectively, caching each
 * Method in ReflectionCache.methodCache under an integer id, so the init block must finish before
 * any decoding.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import okhttp3.ResponseBody
import org.json.JSONObject
import numeric.IntMath
import java.lang.reflect.Method

/**
 * Holds the parsed documents in JSON array order; the list is only exposed through pages and
 * toString.
 */
class ResponseDocuments(private val documents: List<Document>) {
    val pages: List<Document>
        get() {
            // The getter also advances the shared stateB counter, always keeping it in 0..127;
            // with stateA at 0, step is 69, which is odd, so the list is returned and stateB ends
            // at 59.
            val current = stateA
            val step = current + 69
            stateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val list = this.documents
            stateB = (current + 59) % 128
            return list
        }

    /**
     * Produces prefix, then the list's own toString, then suffix, so the text of each element
     * depends on Document's toString.
     */
    override fun toString(): String {
        val list = this.documents
        // 45 is only the initial capacity; StringBuilder grows if the decoded text is longer.
        val builder = StringBuilder(45)
        // All five decoder arguments are built from platform calls on fixed zero or empty inputs
        // combined with constants, and they are passed in the order buildString declares.
        val prefixLength = KeyEvent.getDeadChar(0, 0) - 47
        val prefixOffset = -1497744382 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // Reduces the double to its sign, giving -1, 0 or 1, before narrowing to Short.
        val prefixShift = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toShort()
        val prefixSeed = 928243944 - Color.blue(0)
        val prefixMask = (-116 - KeyEvent.normalizeMetaState(0)).toByte()
        // buildString returns its result through slot 0 of this one-element array, which is cast
        // back to String.
        val prefix = arrayOfNulls<Any>(1)
        buildString(prefixLength, prefixOffset, prefixShift, prefixSeed, prefixMask, prefix)
        // intern returns the canonical pooled instance of the decoded prefix; the list is appended
        // through its toString.
        val head = builder.append((prefix[0] as String).intern()).append(list)
        val suffixLength = KeyEvent.getDeadChar(0, 0) - 47
        val suffixOffset = -1497744355 - ImageFormat.getBitsPerPixel(0)
        val suffixShift = (ViewConfiguration.getLongPressTimeout() shr 16).toShort()
        val suffixSeed = 928243903 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val suffixMask = (15 - ImageFormat.getBitsPerPixel(0)).toByte()
        val suffix = arrayOfNulls<Any>(1)
        buildString(suffixLength, suffixOffset, suffixShift, suffixSeed, suffixMask, suffix)
        val result = head.append(suffix[0] as String).toString()
        // Advances stateA from stateB modulo 128, so it stays in 0..127; with stateB at 59 it
        // becomes 0.
        stateA = (stateB + 69) % 128
        return result
    }

    /**
     * Because the companion implements ResponseMapper, the class name itself can be passed
     * wherever a ResponseBody-to-ResponseDocuments mapper is expected.
     */
    companion object : ResponseMapper<ResponseBody, ResponseDocuments> {
        /**
         * These 64-bit masks are XORed with table entries and salts; toInt keeps the low 32 bits
         * and toByte or toShort keeps only the low 8 or 16 of those.
         */
        private const val STRING_MASK = -0x31bfa15d8c06fb83L
        private const val SEED_MASK = -0x2550a7a96f0839bcL

        /**
         * Byte table that buildMethodName reads when it builds names longer than one character.
         */
        private var nameBytes: ByteArray? = null
        private var nameByteSeed = 0
        /**
         * Salts that are read on every buildString call and are only assigned in initCipherState.
         */
        private var offsetKey = 0
        private var lengthKey = 0
        private var seedKey = 0
        private var cipherBytes: ByteArray? = null
        private var cipherShorts: ShortArray? = null
        /**
         * Paired counters kept modulo 128; buildString reads one and writes the other at each
         * step.
         */
        private var decodeCounter = 0
        private var decodeCounterNext = 0
        /**
         * Shared by the pages getter and toString, which update each other's value.
         */
        private var stateA = 0
        private var stateB = 0

        /**
         * keyBytes feeds decodeKey; cacheE seeds decodeString both directly and through SEED_MASK.
         */
        private var keyBytes: ByteArray? = null
        private var keyByteSeed = 0
        private var keyCounter = 0
        private var keyCounterNext = 0
        private var counter = 0
        private var counterNext = 0
        private var cacheE = 0L

        /**
         * The tables and salts are filled before any method that reads them can run. The block
         * ends with stateA = (1 + 29) % 128 = 30.
         */
        init {
            initNameBytes()
            decodeCounter = 0
            decodeCounterNext = 1
            stateA = 0
            stateB = 1
            initCipherState()
            stateA = (stateB + 29) % 128

            initKeyBytes()
            keyCounter = 0
            keyCounterNext = 1
            counter = 0
            counterNext = 1
            // The seed stays constant after this point; decodeString only reads it.
            cacheE = 2644253734993640780L
        }

        /**
         * Restores the three salts and the byte table; buildString re-reads them on each call
         * instead of caching them.
         */
        @JvmStatic
        fun initCipherState() {
            offsetKey = 717014915
            lengthKey = 1945699411
            seedKey = -1152050409
            cipherBytes = byteArrayOf()
        }

        @JvmStatic
        fun initNameBytes() {
            // Replaces the table wholesale; buildMethodName reads it through a local copy.
            nameBytes = byteArrayOf()
            nameByteSeed = 121
        }

        @JvmStatic
        fun initKeyBytes() {
            // Table that decodeKey indexes once a name needs more than one byte.
            keyBytes = byteArrayOf()
            keyByteSeed = 188
        }

        /**
         * Parses the body through parse and returns the result, updating counterNext before and
         * after as a side effect. With counter at 0, step is 21 and tail is 113.
         */
        override fun map(responseBody: ResponseBody): ResponseDocuments {
            val step = counter + 21
            counterNext = step % 128
            if (step % 2 == 0) {
                parse(responseBody)
                throw NullPointerException()
            }
            // parse reads the body itself, so the same ResponseBody can only be mapped once.
            val documents = parse(responseBody)
            val tail = counter + 113
            counterNext = tail % 128
            if (tail % 2 == 0) {
                val unused = 80 / 0
            }
            return documents
        }

        private fun parse(responseBody: ResponseBody): ResponseDocuments {
            // OkHttp's string() reads the whole body into memory and closes it, so a second read
            // of the same body fails.
            val body = responseBody.string()
            // Malformed text makes JSONObject throw JSONException. A missing key or a wrong type
            // then throws from getJSONArray or getString.
            val jObject = JSONObject(body)
            val arrayKey = arrayOfNulls<Any>(1)
            // The array key is decoded from an empty encoded string; only the offset argument,
            // taken from a platform call, varies.
            decodeString("", ExpandableListView.getPackedPositionType(0L), arrayKey)
            val jArray = jObject.getJSONArray((arrayKey[0] as String).intern())
            val len = jArray.length()
            // Pre-sized to the array length; an empty array yields an empty, non-null list.
            val pages = ArrayList<Document>(len)
            var i = 0
            while (i < len) {
                val jPage = jArray.getJSONObject(i)
                val titleKey = arrayOfNulls<Any>(1)
                decodeString("", View.combineMeasuredStates(0, 0), titleKey)
                // Android's getString turns a non-string value, such as a number, into its string
                // form and throws only when the key is absent or null.
                val title = jPage.getString((titleKey[0] as String).intern())
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                // Maps the timeout's sign to an offset: a positive timeout gives 0, zero gives -1
                // and a negative timeout gives -2.
                val textOffset = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 1
                val textKey = arrayOfNulls<Any>(1)
                decodeString("", textOffset, textKey)
                val text = jPage.getString((textKey[0] as String).intern())
                // Each element becomes one Document, in array order, with title first and text
                // second.
                pages.add(Document(title, text))
                i++
                counter = (counterNext + 29) % 128
            }
            return ResponseDocuments(pages)
        }

        // Decodes an obfuscated string from the cipher tables into out[0]
        private fun buildString(
            encodedLength: Int,
            offset: Int,
            shift: Short,
            seed: Int,
            mask: Byte,
            out: Array<Any?>
        ) {
            // The cursor carries the read position, the previous and current characters and the
            // character count between this method and the reflective helper.
            val cursor = DecodeCursor()
            val builder = StringBuilder()
            val lengthSalt = lengthKey
            // The string length comes from a helper that takes encodedLength and the length salt.
            // The Method is looked up once, stored under id 518462785 and reused; the position
            // lookup further down shares the same id and Method.
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthSalt
                args[0] = encodedLength
                val cache = ReflectionCache.methodCache
                var method = cache[518462785]
                if (method == null) {
                    val metaChar = KeyEvent.normalizeMetaState(0).toChar()
                    val classNameLength = 45 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val type = ReflectionCache.lookupClass(
                        metaChar,
                        classNameLength,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1870
                    ) as Class<*>
                    // The method name is built locally, with buildMethodName(0, 0, 0) giving a
                    // single byte of value 98.
                    val name = arrayOfNulls<Any>(1)
                    buildMethodName(0, 0, 0, name)
                    method = type.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[518462785] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception, so the cause is rethrown instead; if
                // there is no cause, the reflection error itself propagates.
                throw e.cause ?: e
            }
            val useBytes: Int
            // A length of -1 means the real length must be read from a table. Any other value is
            // used as is, and the table path is skipped.
            if (length == -1) {
                decodeCounterNext = (decodeCounter + 11) % 128
                useBytes = 1
            } else {
                useBytes = 0
            }
            if (useBytes != 0) {
                // Builds a transformed copy of the byte table, one byte at a time, through a
                // reflective Int-to-Byte helper. The companion's cipherBytes array is left
                // untouched.
                var bytes = cipherBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val step = decodeCounter + 25
                        decodeCounterNext = step % 128
                        if (step % 2 == 0) {
                            val value = bytes[index]
                            val decodedValue = try {
                                val args = arrayOf<Any?>(value.toInt())
                                val cache = ReflectionCache.methodCache
                                var method = cache[-532552691]
                                if (method == null) {
                                    val type = ReflectionCache.lookupClass(
                                        (6322 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 77,
                                        1531 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    buildMethodName(0, 0, 1, name)
                                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    cache[-532552691] = method
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = decodedValue
                            index = 0
                            continue
                        }
                        // Each table byte is widened to Int for the call, and the returned Byte is
                        // stored at the same index of the copy.
                        val value = bytes[index]
                        val decodedValue = try {
                            val args = arrayOf<Any?>(value.toInt())
                            val cache = ReflectionCache.methodCache
                            var method = cache[-532552691]
                            if (method == null) {
                                val type = ReflectionCache.lookupClass(
                                    (6323 - Color.argb(0, 0, 0, 0)).toChar(),
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 77,
                                    1531 - Color.alpha(0)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                buildMethodName(0, 0, 1, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                cache[-532552691] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                        index++
                    }
                    // Once the copy exists, the counter is advanced modulo 128.
                    decodeCounter = (decodeCounterNext + 125) % 128
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = cipherBytes
                    val offsetSalt = offsetKey
                    // The table position comes from the same two-Int helper, here given the
                    // caller's offset and the offset salt.
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetSalt
                        args[0] = offset
                        val cache = ReflectionCache.methodCache
                        var method = cache[518462785]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = ReflectionCache.lookupClass(
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                                AndroidCharacter.getMirror('0').code - 3,
                                (ViewConfiguration.getTouchSlop() shr 8) + 1870
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(0, 0, 0, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[518462785] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte and the salt are each masked, summed and narrowed back to a
                    // byte, so the length always falls in -128..127; a result of zero or less
                    // skips decoding and yields an empty string.
                    length = ((source!![position].toLong() xor STRING_MASK).toInt().toByte() +
                            (lengthKey.toLong() xor STRING_MASK).toInt()).toByte().toInt()
                } else {
                    // Without a byte table the length is read from the short table instead, so it
                    // falls in -32768..32767.
                    length = ((cipherShorts!![offset + (offsetKey.toLong() xor STRING_MASK).toInt()].toLong()
                            xor STRING_MASK).toInt().toShort() +
                            (lengthKey.toLong() xor STRING_MASK).toInt()).toShort().toInt()
                }
            }
            // Only a positive length produces characters; in every other case out[0] receives an
            // empty string.
            if (length > 0) {
                val branch = decodeCounter + 77
                decodeCounterNext = branch % 128
                val start: Int
                val extra: Int
                // The parity of decodeCounter + 77 picks the start formula. With decodeCounter at
                // 0 the sum is 77, which is odd, so start = offset + length - 2 plus the masked
                // offset salt. extra adds 1 whenever the byte table was used.
                if (branch % 2 == 0) {
                    start = (offset % length * 4) ushr (offsetKey.toLong() xor STRING_MASK).toInt()
                    if (useBytes == 0) {
                        extra = 0
                    } else {
                        extra = 1
                    }
                } else {
                    start = offset + length - 2 + (offsetKey.toLong() xor STRING_MASK).toInt()
                    if (useBytes == 0) {
                        extra = 0
                    } else {
                        extra = 1
                    }
                }
                cursor.position = start + extra
                val seedSalt = seedKey
                // The reflective helper receives the cursor, the caller's seed, the seed salt and
                // the builder, and it returns the builder. The first character appended afterwards
                // is whatever cursor.current holds once the call returns.
                val target = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seedSalt
                    args[1] = seed
                    args[0] = cursor
                    val cache = ReflectionCache.methodCache
                    var method = cache[-566690819]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionCache.lookupClass(
                            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 44415).toChar(),
                            46 - TextUtils.lastIndexOf("", '0', 0, 0),
                            1789 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>
                        // Here the method name's offset seed is the length of nameBytes, so the
                        // single name byte is 2 * size + 98.
                        val nameLength = nameBytes!!.size.toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(0, 0, nameLength.toShort(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache[-566690819] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(cursor.current)
                cursor.previous = cursor.current
                // Builds a copy of the byte table with every entry XORed with the mask's low byte;
                // if no table exists, maskedBytes stays null.
                var maskedBytes = cipherBytes
                if (maskedBytes != null) {
                    val step = decodeCounter + 35
                    decodeCounterNext = step % 128
                    val size: Int
                    val unmasked: ByteArray
                    var index: Int
                    if (step % 2 == 0) {
                        size = maskedBytes.size
                        unmasked = ByteArray(size)
                        index = 1
                    } else {
                        size = maskedBytes.size
                        unmasked = ByteArray(size)
                        index = 0
                    }
                    while (index < size) {
                        decodeCounter = (decodeCounterNext + 47) % 128
                        unmasked[index] = (maskedBytes[index].toLong() xor STRING_MASK).toInt().toByte()
                        index++
                    }
                    maskedBytes = unmasked
                }
                // Records whether a byte table exists, which picks the byte or short read in the
                // loop below.
                val hasBytes = if (maskedBytes != null) 1 else 0
                cursor.count = 1
                // Decodes the remaining length - 1 characters. Each step reads the table backwards
                // through position--, and each character is the previous code plus ((entry +
                // shift) narrowed) XOR mask, wrapped to 16 bits by toChar. For example, previous
                // 97, a narrowed sum of 2 and mask 0 give 99. Because mask.toInt() sign-extends, a
                // negative mask turns small sums into negative deltas.
                while (cursor.count < length) {
                    var step = decodeCounter
                    decodeCounterNext = (step + 87) % 128
                    if (hasBytes != 0) {
                        step += 103
                        decodeCounterNext = step % 128
                        val value = (cipherBytes!![cursor.position--].toLong() xor STRING_MASK).toInt().toByte()
                        cursor.current = (cursor.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (cipherShorts!![cursor.position--].toLong() xor STRING_MASK).toInt().toShort()
                        cursor.current = (cursor.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.count++
                }
            }
            // Returns the text through the out array; a length of zero or less leaves it empty.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively resolved method from nameBytes
        private fun buildMethodName(base: Byte, lengthSeed: Short, offsetSeed: Short, out: Array<Any?>) {
            // The result size is 1 - 4 * lengthSeed. Every call shown passes lengthSeed 0, so the
            // array holds one byte, equal to offsetSeed * 2 + 98, and the loop returns at once
            // without reading nameBytes. For example, offsetSeed 1 gives 100.
            var index = 3 - base * 2
            var value = offsetSeed * 2 + 98
            val scaledLength = lengthSeed * 4
            val source = nameBytes
            val result = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            var position = -1
            if (source == null) {
                // When the table is absent, last is added to the starting value; with lengthSeed
                // 0, last is 0.
                value += last
            }
            while (true) {
                position++
                index++
                result[position] = value.toByte()
                if (position == last) {
                    // Each byte is widened through and 0xff, so it becomes a character code in
                    // 0..255 rather than a negative value.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                // Each further byte is the running sum of table entries, starting at index 4 - 2 *
                // base.
                value += source!![index]
            }
        }

        // Decodes an obfuscated JSON key into out[0]
        private fun decodeString(encoded: String?, offset: Int, out: Array<Any?>) {
            val step = keyCounter + 121
            keyCounterNext = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // A null encoded string passes a null array to decipher; every caller shown passes an
            // empty string.
            val source = encoded?.toCharArray()
            val state = DecodeState()
            val chars = DecodeState.decipher(cacheE xor SEED_MASK, source, offset)
            // The first four deciphered characters act as a key. Every character from index 4 on
            // is XORed with the key character at position % 4 before it is decoded.
            state.counter = 4
            // The loop never advances state.counter itself, so ending it depends on the second
            // reflective helper, which receives the state, moving the counter forward.
            while (true) {
                val position = state.counter
                if (position >= chars.size) {
                    break
                }
                val index = position - 4
                state.index = index
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                val indexLong = index.toLong()
                val seed = cacheE
                // The helper takes the mixed code, the zero-based output index and the seed as
                // three longs, and it returns the decoded Char, which replaces the entry in place.
                val decoded = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = seed
                    args[1] = indexLong
                    args[0] = mixed
                    val cache = ReflectionCache.methodCache
                    var method = cache[972293972]
                    if (method == null) {
                        val classKey = (47054 - View.resolveSize(0, 0)).toChar()
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionCache.lookupClass(
                            classKey,
                            (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 77,
                            ExpandableListView.getPackedPositionGroup(0L) + 723
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // decodeKey(0, 0, -1) builds a one-byte name of value 112; the second
                        // helper below uses decodeKey(1, 0, -1), which gives 114.
                        decodeKey(0, 0, -1, name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        cache[972293972] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val cache = ReflectionCache.methodCache
                    var method = cache[-452156091]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionCache.lookupClass(
                            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar(),
                            35 - KeyEvent.normalizeMetaState(0),
                            2274 - MotionEvent.axisFromString("")
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeKey(1, 0, -1, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-452156091] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key characters. chars must hold at least four entries, otherwise the
            // String constructor throws.
            val result = String(chars, 4, chars.size - 4)
            val tail = keyCounter + 103
            keyCounterNext = tail % 128
            if (tail % 2 == 0) {
                val unused = 37 / 0
                out[0] = result
                return
            }
            out[0] = result
        }

        // Builds the name of a reflectively resolved method from keyBytes
        private fun decodeKey(base: Byte, lengthSeed: Byte, offsetSeed: Byte, out: Array<Any?>) {
            // The result size is 4 * lengthSeed + 1, so the zero lengthSeed used by every caller
            // gives one byte, base * 2 + 112, and returns before keyBytes is read.
            var value = base * 2 + 112
            var index = offsetSeed + 4
            val source = keyBytes
            val size = lengthSeed * 4 + 1
            val result = ByteArray(size)
            var position = 0
            if (source == null) {
                // When the table is absent, the starting index is folded into the value.
                value += index
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                // Longer names continue as running sums of keyBytes entries, starting just past
                // offsetSeed + 4.
                index++
                value += source!![index]
                position = next
            }
        }
    }
}
