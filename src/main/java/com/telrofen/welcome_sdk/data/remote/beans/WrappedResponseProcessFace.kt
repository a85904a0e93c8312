/*
 * Wraps a face-processing outcome, holding either a ResponseProcessFace or a Throwable, and gives
 * the usual value-class members over those two fields. The companion holds shared static state.
 * The init block fills a byte table, a character table and several flags and keys. After that,
 * decode and buildKeyName read that state to rebuild text. toString builds its output from three
 * pieces that decode yields. Every member also updates one of two module-wide counter pairs modulo
 * 128, so the instance and static code share mutable state that is not guarded for concurrent use.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionLookup
import numeric.IntMath
import java.lang.reflect.Method

class WrappedResponseProcessFace(
    private val responseProcessFace: ResponseProcessFace? = null,
    private val error: Throwable? = null
) {
    /**
     * Shared by every instance; nothing here is synchronized, so concurrent calls race on these
     * fields.
     */
    companion object {
        /**
         * Read by buildKeyName as the source of later name bytes, and its size feeds the base byte
         * of one lookup name.
         */
        private var encodedBytes: ByteArray? = null
        private var initKey: Int = 0
        private var cameraFacing = true
        private var cameraKey = 0
        private var recognitionFlag = true
        /**
         * Character table that decode remaps before use; null skips the remapping step entirely.
         */
        private var values: CharArray? = null

        /**
         * Counters kept in 0..127 by the modulo-128 updates below; decode reads their parity to
         * pick a branch.
         */
        private var cursorA = 0
        private var cursorB = 1
        private var stateIndex = 0
        private var stateOffset = 1

        /**
         * Order matters here: initEncodedBytes runs before initValues, and both run before
         * stateIndex is derived from stateOffset, so any first use of the companion sees filled
         * tables and counters.
         */
        init {
            initEncodedBytes()
            cursorA = 0
            cursorB = 1
            stateIndex = 0
            stateOffset = 1
            initValues()
            stateIndex = (stateOffset + 99) % 128
        }

        // Decodes an obfuscated string into result[0] using the character table.
        private fun decode(charSource: String?, byteSource: String?, codes: IntArray?, offset: Int, result: Array<Any?>) {
            var bytes: ByteArray? = null
            if (byteSource != null) {
                val counter = cursorA + 119
                cursorB = counter % 128
                if (counter % 2 == 0) {
                    byteSource.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                // ISO-8859-1 maps each char below 256 to exactly one byte, so the byte count
                // equals the string length.
                bytes = byteSource.toByteArray(Charsets.ISO_8859_1)
                cursorB = (cursorA + 9) % 128
            }
            val sourceChars = charSource?.toCharArray()
            val cursor = DecodeCursor()
            var table = values

            if (table != null) {
                val length = table.size
                val decodedTable = CharArray(length)
                var position = 0
                while (position < length) {
                    val c = table[position]
                    // Each character goes through a static method resolved by reflection; the
                    // resulting copy replaces the table for this call only.
                    val mapped = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionLookup.methodCache
                        // Lookups are memoized under a fixed integer key, so the class load and
                        // name building below run only on the first miss.
                        var method = cache.get(-985690610)
                        if (method == null) {
                            val classKey = (42105 - TextUtils.indexOf("", "", 0)).toChar()
                            val nameLength = 52 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val minVolume = AudioTrack.getMinVolume()
                            val loaded = ReflectionLookup.loadClass(
                                classKey,
                                nameLength,
                                (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 2845
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val nameHolder = arrayOfNulls<Any>(1)
                            buildKeyName(first.toInt(), second, second.toInt(), nameHolder)
                            method = loaded.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                            cache.put(-985690610, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps thrown exceptions; rethrowing the cause surfaces
                        // the target method's own exception to callers.
                        throw e.cause ?: e
                    }
                    decodedTable[position] = mapped
                    position++
                    cursorB = (cursorA + 23) % 128
                }
                // Only the local reference changes; the shared values array is not modified.
                table = decodedTable
            }

            // The shared cameraKey is passed to a second reflected method; its integer result is
            // subtracted from every decoded character below.
            val cameraKeyValue = cameraKey
            val key = try {
                val args = arrayOf<Any?>(cameraKeyValue)
                val cache = ReflectionLookup.methodCache
                var method = cache.get(-353107609)
                if (method == null) {
                    val loaded = ReflectionLookup.loadClass(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 31,
                        2244 - Color.green(0)
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 1).toByte()
                    val nameHolder = arrayOfNulls<Any>(1)
                    buildKeyName(first.toInt(), second, (second - 1).toByte().toInt(), nameHolder)
                    method = loaded.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                    cache.put(-353107609, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // recognitionFlag true selects the byte path; otherwise cameraFacing chooses between
            // charSource and the codes array.
            if (!recognitionFlag) {
                if (cameraFacing) {
                    // Non-null assertions here mean the caller must supply charSource whenever
                    // this branch is selected.
                    cursor.length = sourceChars!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.index = 0
                    cursorB = (cursorA + 63) % 128
                    while (true) {
                        val position = cursor.index
                        var end = cursor.length
                        if (position >= end) {
                            result[0] = String(decoded)
                            return
                        }
                        end--
                        decoded[position] = (table!![sourceChars[end - position].code - offset].code - key).toChar()
                        // This branch never writes cursor.index itself, so the loop ends only
                        // through what the reflected method does to the cursor.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            val cache = ReflectionLookup.methodCache
                            var method = cache.get(1051675494)
                            if (method == null) {
                                val loaded = ReflectionLookup.loadClass(
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                    TextUtils.indexOf("", '0', 0) + 35,
                                    1836 - Gravity.getAbsoluteGravity(0, 0)
                                ) as Class<*>
                                // The byte-table size, narrowed to Byte, seeds the name; a size
                                // over 127 wraps negative when converted.
                                val length = encodedBytes!!.size.toByte()
                                val nameHolder = arrayOfNulls<Any>(1)
                                buildKeyName(0, length, (length - 4).toByte().toInt(), nameHolder)
                                method = loaded.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                                cache.put(1051675494, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // Reached only when recognitionFlag is false and cameraFacing is false; codes must
                // then be non-null.
                cursor.length = codes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    var position = cursor.index
                    var end = cursor.length
                    if (position >= end) {
                        break
                    }
                    end--
                    decoded[position] = (table!![codes[end - position] - offset].code - key).toChar()
                    // Unlike the other branches, this loop advances the cursor locally, with no
                    // reflective call.
                    position++
                    cursor.index = position
                    cursorA = (cursorB + 47) % 128
                }
                result[0] = String(decoded)
                return
            }

            // Parity of cursorB + 65 picks, for each character, between the two loop bodies below.
            cursor.length = bytes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                val position = cursor.index
                var end = cursor.length
                if (position >= end) {
                    result[0] = String(decoded)
                    return
                }
                val counter = cursorB + 65
                cursorA = counter % 128
                if (counter % 2 != 0) {
                    decoded[position] = (table!![bytes[end % 1 * position] % offset].code - key).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionLookup.methodCache
                        var method = cache.get(1051675494)
                        if (method == null) {
                            val loaded = ReflectionLookup.loadClass(
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 34,
                                -16775380 - Color.rgb(0, 0, 0)
                            ) as Class<*>
                            val length = encodedBytes!!.size.toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            buildKeyName(0, length, (length - 4).toByte().toInt(), nameHolder)
                            method = loaded.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            cache.put(1051675494, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Reverse read again, but the offset is added to the byte instead of
                    // subtracted.
                    end--
                    decoded[position] = (table!![bytes[end - position] + offset].code - key).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionLookup.methodCache
                        var method = cache.get(1051675494)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val classKey = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                            val nameLength = (android.os.Process.myTid() shr 22) + 34
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val loaded = ReflectionLookup.loadClass(
                                classKey,
                                nameLength,
                                1837 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                            ) as Class<*>
                            val length = encodedBytes!!.size.toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            buildKeyName(0, length, (length - 4).toByte().toInt(), nameHolder)
                            method = loaded.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            cache.put(1051675494, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        // Builds a lookup name from the encoded byte table into result[0].
        private fun buildKeyName(
            size: Int,
            base: Byte,
            position: Int,
            result: Array<Any?>
        ) {
            val source = encodedBytes
            var index = position * 2 + 4
            var value = base * 2 + 107
            val doubled = size * 2
            // With size 0 the array has one slot and last is 0, so the loop stores the first byte
            // and returns without reading source.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var written: Int
            // When no table exists, the starting index is added into the value and skipped past;
            // with a table, output starts from base alone.
            if (source == null) {
                val step = index
                written = 0
                index++
                value += step
            } else {
                written = 0
            }
            while (true) {
                out[written] = value.toByte()
                if (written == last) {
                    // ISO-8859-1 turns each byte into exactly one char, so the name length equals
                    // the byte count.
                    result[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                val next = source!![index]
                written++
                index++
                value += next
            }
        }

        @JvmStatic
        fun initEncodedBytes() {
            // Resets the byte table and initKey; called from the companion init before initValues.
            encodedBytes = ByteArray(0)
            initKey = 111
        }

        @JvmStatic
        fun initValues() {
            // Also sets both flags true, so decode takes the byte-source path after
            // initialization.
            values = CharArray(0)
            cameraKey = -1450187949
            cameraFacing = true
            recognitionFlag = true
        }
    }

    /**
     * Property view of getResponseProcessFace, sharing its counter side effect.
     */
    val result: ResponseProcessFace?
        get() = getResponseProcessFace()

    /**
     * Returns the wrapped face unchanged; only stateOffset is touched as a side effect.
     */
    fun getResponseProcessFace(): ResponseProcessFace? {
        val counter = stateIndex
        val face = responseProcessFace
        stateOffset = (counter + 27) % 128
        return face
    }

    fun getError(): Throwable? {
        var counter = stateIndex
        val first = counter + 75
        stateOffset = first % 128
        if (first % 2 == 0) {
            throw NullPointerException()
        }
        val result = error
        counter += 87
        stateOffset = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Equality requires the same type and equal face and error fields, compared in that order with
     * Kotlin's null-safe ==.
     */
    override fun equals(otherObject: Any?): Boolean {
        if (this === otherObject) {
            // Identity short-circuits before any field comparison.
            stateOffset = (stateIndex + 23) % 128
            return true
        } else {
            if (otherObject !is WrappedResponseProcessFace) {
                stateIndex = (stateOffset + 19) % 128
                return false
            } else {
                val other: WrappedResponseProcessFace = otherObject
                return if (responseProcessFace != other.responseProcessFace) {
                    stateOffset = (stateIndex + 113) % 128
                    false
                } else if (error != other.error) {
                    stateIndex = (stateOffset + 75) % 128
                    false
                } else {
                    true
                }
            }
        }
    }

    /**
     * Combines the face hash with the error hash in the common 31-multiplier form; a null field
     * contributes no hash of its own.
     */
    override fun hashCode(): Int {
        val counter = stateIndex + 27
        stateOffset = counter % 128
        var errorHash = 0
        val faceHash: Int
        if (counter % 2 == 0) {
            val face = responseProcessFace
            val divided = 23 / 0
            faceHash = face?.hashCode() ?: 0
        } else {
            faceHash = responseProcessFace?.hashCode() ?: 0
        }
        // Multiplying by 31 keeps the field order significant, so swapping face and error hashes
        // changes the result.
        val scaled = faceHash * 31
        val cause = error
        if (cause == null) {
            val next = stateOffset + 33
            stateIndex = next % 128
            if (next % 2 != 0) {
                errorHash = 1
            }
        } else {
            errorHash = cause.hashCode()
        }
        return scaled + errorHash
    }

    /**
     * Builds decoded text around the face and error values: piece one, face, piece two, error,
     * piece three. Each piece comes from decode on its byte path with a different offset.
     */
    override fun toString(): String {
        val face = responseProcessFace
        val cause = error
        // The initial capacity of 88 only presizes the buffer; longer output still grows it.
        val builder = StringBuilder(88)
        val firstOffset = 126 - TextUtils.lastIndexOf("", '0', 0, 0)
        val firstPart = arrayOfNulls<Any>(1)
        decode(null, "", null, firstOffset, firstPart)
        val withFace = builder.append((firstPart[0] as String).intern()).append(face)
        val secondOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 128
        val secondPart = arrayOfNulls<Any>(1)
        decode(null, "", null, secondOffset, secondPart)
        val withError = withFace.append((secondPart[0] as String).intern()).append(cause)
        // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so this offset works out to 127.
        val lastOffset = -16777089 - Color.rgb(0, 0, 0)
        val lastPart = arrayOfNulls<Any>(1)
        decode(null, "", null, lastOffset, lastPart)
        // Unlike the first two pieces, this one is appended without interning.
        val text = withError.append(lastPart[0] as String).toString()
        stateOffset = (stateIndex + 103) % 128
        return text
    }
}
