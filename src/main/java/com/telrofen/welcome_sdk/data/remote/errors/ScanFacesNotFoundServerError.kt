/*
 * Builds a throwable for a server scan that found no faces, with a fixed error code of 2 and a
 * message produced once at construction by a companion decoding routine. The public constructor
 * calls decodeMessage, which runs decodeString; decodeString and decodeSequenceSalt look up helper
 * methods by reflection, keep them in ReflectionCache.cache under integer keys, and call them for
 * each character. decodeBytes builds the method names used in those lookups. The getters, equals,
 * hashCode and describe all rewrite the shared companion counters stateFlag and stateCounter, and
 * toString hands the work to describe.
 */
package com.telrofen.welcome_sdk.data.remote.errors

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeConfig
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

/**
 * Server error raised when no faces were found in a scan. It always carries the error code 2.
 */
class ScanFacesNotFoundServerError : Throwable {
    /**
     * Get the [Exception] message
     */
    override val message: String
        get() {
            // Reads stateFlag and writes stateCounter as the sum modulo 128, then branches on the
            // sum's parity. With stateFlag 0 the sum 29 is odd, so the getter returns
            // detailMessage and leaves stateCounter at 77.
            val i = stateFlag
            stateCounter = (i + 29) % 128
            if ((i + 29) % 2 == 0) {
                throw NullPointerException()
            } else {
                val result = detailMessage
                stateCounter = (i + 77) % 128
                return result
            }
        }
    /**
     * Set once by the private constructor and only handed out through the message getter.
     */
    private val detailMessage: String
    /**
     * The public constructor always passes 2 here.
     */
    private val errorCodeValue: Int

    /**
     * Get the error code of this error
     */
    val errorCode: Int
        get() {
            // With stateFlag 0 the sum is 49, which is odd, so the getter returns the stored code
            // and sets stateCounter to 49.
            val i = stateFlag + 49
            stateCounter = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return errorCodeValue
        }

    /**
     * Decodes the message again on every construction; the interned result makes equal texts share
     * one String instance.
     */
    constructor() : this(decodeMessage(), 2)

    /**
     * Calls Throwable() with no arguments, so the text comes from the overridden message getter
     * and not from Throwable's own detail field.
     */
    private constructor(message: String, errorCode: Int) : super() {
        detailMessage = message
        this.errorCodeValue = errorCode
    }

    /**
     * Check when the [ScanFacesNotFoundServerError] is the same
     *
     * @param other The other [Object] to be compared
     * @return Return true when the compared object is the same and false if not
     */
    override fun equals(other: Any?): Boolean {
        // Writes stateFlag from stateCounter before any comparison, so even an identity check
        // changes the shared counters.
        var counter = stateCounter
        stateFlag = (counter + 55) % 128
        if (this === other) {
            counter += 13
            stateFlag = counter % 128
            if (counter % 2 != 0) {
                val i = 6 / 0
            }
            return true
        }
        // For a value of another type the result follows the parity of counter plus 35; with
        // counter 1 the sum 36 is even and false is returned.
        if (other !is ScanFacesNotFoundServerError) {
            counter += 35
            stateFlag = counter % 128
            return counter % 2 != 0
        }
        val anotherEx = other
        // Both sides go through the message getter, and each read also rewrites stateCounter.
        if (message != anotherEx.message) {
            return false
        }
        // Codes that differ give a result taken from the parity of stateCounter plus 99.
        if (errorCodeValue != anotherEx.errorCodeValue) {
            val i = stateCounter + 99
            stateFlag = i % 128
            return i % 2 != 0
        }
        return true
    }

    /**
     * Get the [ScanFacesNotFoundServerError] hash
     *
     * @return Return the [ScanFacesNotFoundServerError] hash
     */
    override fun hashCode(): Int {
        stateFlag = (stateCounter + 87) % 128
        // Combines 31 times the message hash with the code's hash, reading the message through its
        // getter.
        val result = 31 * message.hashCode() + errorCodeValue.hashCode()
        // The message getter on the previous line has already rewritten stateCounter, so this
        // check sees the new value. From a start of 1, stateFlag becomes 88, the getter leaves
        // stateCounter at 37, and the sum 38 is even, so the hash is returned.
        val next = stateCounter + 1
        stateFlag = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Get the [ScanFacesNotFoundServerError] in a string
     *
     * @return Return the [ScanFacesNotFoundServerError] string representation
     */
    override fun toString(): String = describe(arrayOf(this), 470862029, -470862029, System.identityHashCode(this)) as String

    /**
     * Holds state shared by every instance; the counters are always written modulo 128 from
     * non-negative sums, so they stay within 0 to 127.
     */
    companion object {
        /**
         * encodedData is read by decodeBytes when it builds longer names; initData sets both
         * fields.
         */
        private var encodedData: ByteArray? = null
        private var encodedKey: Int = 0
        private var stateIndex: Int = 0
        private var stateStep: Int = 1
        private var stateFlag: Int = 0
        private var stateCounter: Int = 1
        /**
         * decodeString xors this mask with a fixed constant and applies the result to every
         * character value.
         */
        private var decodeMask: Long = 0L
        /**
         * Runs when the companion is first used, which happens before any constructor can call
         * decodeMessage, so the mask and counters are set before decoding starts.
         */
        init {
            initData()
            stateIndex = 0
            stateStep = 1
            stateFlag = 0
            stateCounter = 1
            decodeMask = 4256115141289767971L
        }

        /**
         * Get the [ScanFacesNotFoundServerError] error message
         *
         * @return A [ScanFacesNotFoundServerError] error message
         */
        private fun decodeMessage(): String {
            val expectedTag = TextUtils.indexOf("", "", 0, 0)
            // The decode key is the result of indexOf plus 21341.
            val decodeIndex = expectedTag + 21341
            val os = arrayOfNulls<Any>(1)
            decodeString("", decodeIndex, os)
            return (os[0] as String).intern()
        }

        /**
         * Creates the string representation of an error.
         *
         * @param constantsArray array whose first element is the [ScanFacesNotFoundServerError] to describe
         * @param identifier not used
         * @param identifier2 not used
         * @param identifier3 not used
         * @return the error's string representation
         */
        @JvmStatic
        fun describe(constantsArray: Array<Any?>, identifier: Int, identifier2: Int, identifier3: Int): Any {
            // Reads only the first array element and casts it; any other type there throws
            // ClassCastException. The three integer arguments are ignored.
            val `this` = constantsArray[0] as ScanFacesNotFoundServerError
            val message = `this`.message
            val errorCode = `this`.errorCodeValue
            // Starts with room for 77 characters; the builder grows if the parts are longer.
            val content = StringBuilder(77)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // The key depends on the sign of the elapsed CPU time: a positive time gives 63521 and
            // zero gives 63522.
            val prefixKey = 63522 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val os1 = arrayOfNulls<Any>(1)
            decodeString("", prefixKey, os1)
            // The output is laid out as prefix fragment, message, separator fragment, error code,
            // then suffix fragment.
            content.append(os1[0] as String).append(message)
            val separatorKey = 15641 - TextUtils.indexOf("", "", 0)
            val os2 = arrayOfNulls<Any>(1)
            decodeString("", separatorKey, os2)
            // Only the separator fragment is interned.
            content.append((os2[0] as String).intern()).append(errorCode)
            val suffixKey = 33612 - TextUtils.indexOf("", '0', 0, 0)
            val os3 = arrayOfNulls<Any>(1)
            decodeString("", suffixKey, os3)
            val s = content.append(os3[0] as String).toString()
            // Writes stateCounter from stateFlag, like the instance getters do.
            stateCounter = (stateFlag + 3) % 128
            return s
        }

        /**
         * Decode a string using a key
         *
         * @param encoded The encoded string
         * @param key The decode key
         * @param result Holder whose first element receives the decoded string
         */
        private fun decodeString(encoded: String, key: Int, result: Array<Any?>) {
            // Each call first moves stateIndex forward from stateStep.
            val entryStep = stateStep + 105
            stateIndex = entryStep % 128
            if (entryStep % 2 != 0) {
                val i = 53 / 0
            }
            val charArray = encoded.toCharArray()
            val opcodeHigh = DecodeConfig()
            opcodeHigh.key = key
            // The first pass fills one long per input character, and the second pass turns those
            // longs into characters.
            val buffer = LongArray(charArray.size)
            opcodeHigh.index = 0
            stateIndex = (stateStep + 61) % 128
            while (opcodeHigh.index < charArray.size) {
                val position = opcodeHigh.index
                val opcodeHighValue = charArray[position].code
                // Each value is the reflected salt result xored with decodeMask xor the fixed
                // constant.
                buffer[position] = decodeSequenceSalt(opcodeHighValue, opcodeHigh, opcodeHigh) xor (decodeMask xor 0x6ba7f17f6f12e72aL)
                try {
                    // The helper is looked up once and cached under one key; both passes use that
                    // key, so whichever pass runs first fills the cache.
                    val instance = ReflectionCache.cache
                    var advance = instance[-1274062438]
                    if (advance == null) {
                        val advanceKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 59077).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val advanceIndex = 79 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        val advanceClass = ReflectionCache.findClass(advanceKey, advanceIndex,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1356) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 1, 0, name)
                        advance = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        instance[-1274062438] = advance
                    }
                    (advance as Method).invoke(null, opcodeHigh, opcodeHigh)
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so callers get the exception the helper
                    // threw.
                    throw e.cause ?: e
                }
            }
            val arrayOfChar = CharArray(charArray.size)
            // Resets the shared index so the second pass starts again at the first character.
            opcodeHigh.index = 0
            while (opcodeHigh.index < charArray.size) {
                val position = opcodeHigh.index
                stateStep = (stateIndex + 27) % 128
                // Narrowing to Int and then to Char keeps only the low 16 bits of each buffered
                // value.
                arrayOfChar[position] = buffer[position].toInt().toChar()
                try {
                    val instance = ReflectionCache.cache
                    var advance = instance[-1274062438]
                    if (advance == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val advanceKey = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 59078).toChar()
                        val advanceIndex = 79 - ExpandableListView.getPackedPositionGroup(0L)
                        val minVolume = AudioTrack.getMinVolume()
                        val advanceClass = ReflectionCache.findClass(advanceKey, advanceIndex,
                                1356 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 1, 0, name)
                        advance = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        instance[-1274062438] = advance
                    }
                    (advance as Method).invoke(null, opcodeHigh, opcodeHigh)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes back through the one-element holder array, as in every caller.
            result[0] = String(arrayOfChar)
        }

        /**
         * Get the value used to decode one character
         *
         * @param charCode The code of the encoded character
         * @param config The decode state
         * @param state The decode state, passed a second time
         * @return The value for the character
         */
        private fun decodeSequenceSalt(charCode: Int, config: DecodeConfig, state: DecodeConfig): Long {
            // Looks up a static helper that takes an int and two objects, caches it under its own
            // key, and returns its boxed Long result.
            try {
                val instance = ReflectionCache.cache
                var salt = instance[-1904888598]
                if (salt == null) {
                    val saltClass = ReflectionCache.findClass((17617 - Color.red(0)).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 33,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3459) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 0, name)
                    salt = saltClass.getMethod(name[0] as String, Integer.TYPE, Any::class.java, Any::class.java)
                    instance[-1904888598] = salt
                }
                return (salt as Method).invoke(null, charCode, config, state) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Assigns the data array and key that decodeBytes and the decode routines read.
         */
        private fun initData() {
            encodedData = byteArrayOf()
            encodedKey = 243
        }

        /**
         * Builds offset times 4 plus 1 bytes. Every caller passes an offset of 0, so the loop
         * writes one byte, key1 plus 118, and stops before it reads encodedData.
         */
        private fun decodeBytes(offset: Int, key1: Short, key2: Byte, result: Array<Any?>) {
            val salt = 118

            val size = offset * 4
            val decoded = ByteArray(size + 1)

            // A key2 of 0 gives a starting index of 3.
            var index = 3 - key2 * 3
            var keyValue = key1.toInt() + salt

            val keyData = encodedData
            var i = 0

            // After initData has run the array is not null, so this adjustment is skipped.
            if (keyData == null) {
                keyValue += index
                index++
            }

            while (true) {
                // Narrowing to a byte keeps the low 8 bits of the running sum.
                decoded[i] = keyValue.toByte()
                val localIndex = i++

                if (localIndex == size) break

                // This line is reached only when offset is above 0; each later byte adds the next
                // encodedData value to the running sum.
                keyValue += keyData!![index++].toInt()
            }

            // Each byte becomes a char with a zero high byte.
            result[0] = String(CharArray(decoded.size) { (decoded[it].toInt() and 0xFF).toChar() })
        }

    }

}
