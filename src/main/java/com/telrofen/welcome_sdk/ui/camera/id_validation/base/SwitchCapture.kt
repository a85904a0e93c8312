/*
 * Keeps the value of an Event together with an ID category and optional ID type, and turns
 * category and type into a HashMap whose keys are built at runtime by decodeString instead of
 * appearing as literals. decodeString maps characters through a table and a key that come from
 * helper methods loaded by reflection, looked up once and then kept in ReflectionCache.methodCache
 * under fixed integer ids. decodeLiteral builds those helper method names from keyBytes. The
 * companion's counters are shared by every instance and updated on each call, and its init block
 * runs initKeys before any decoding.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import numeric.IntMath
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.Event
import java.lang.reflect.Method
import kotlin.Pair

class SwitchCapture(event: Event, idCategory: String, idType: String?) {

    /**
     * Set from event.value once in init; later changes to the Event's value do not reach this
     * field.
     */
    private val value: String?
    private val idCategory: String
    private val idType: String?

    init {
        value = event.value
        this.idCategory = idCategory
        this.idType = idType
    }

    fun getEventValue(): String? {
        // With callBase at its starting 0 the sum is 85, which is odd, so the value is returned;
        // callStep is rewritten here, but toMap overwrites it before reading it.
        val step = callBase + 85
        callStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Returns one entry for the category and a second entry only when idType is non-null, so the
     * map holds one or two entries.
     */
    fun toMap(): HashMap<String, Any> {
        callStep = (callBase + 35) % 128
        // Length and shift for the category key come from platform calls; decodeString allocates
        // its result with exactly this length, so the decoded key has categoryLength characters.
        val categoryLength = 10 - (ViewConfiguration.getEdgeSlop() shr 16)
        val categoryShift = (15 - TextUtils.lastIndexOf("", '0', 0)).toByte()
        val categoryOut = arrayOfNulls<Any>(1)
        // decodeString returns its result through the one-slot array rather than a return value,
        // so the slot is read and cast right after the call.
        decodeString(categoryLength, categoryShift, "", categoryOut)
        // The decoded key is interned, so equal keys from repeated calls share one String
        // instance.
        val categoryObj = (categoryOut[0] as String).intern()

        val pair = Pair(categoryObj, idCategory)
        // The Pair is kotlin.Pair, imported explicitly, which is the type hashMapOf accepts as an
        // entry.
        val map = hashMapOf<String, Any>(pair)

        if (idType != null) {
            val step = callStep + 27
            callBase = step % 128
            val typeObj: Any?
            if (step % 2 != 0) {
                // Both branches compute a type-key length and shift from platform calls and decode
                // in the same way; they differ only in the numbers used.
                val typeLength = 27 shl Process.getGidForName("")
                val scale = TypedValue.complexToFloat(0)
                val typeShift = ((if (scale > 1.0f) 1 else if (scale == 1.0f) 0 else -1) + 84).toByte()
                val typeOut = arrayOfNulls<Any>(1)
                decodeString(typeLength, typeShift, "", typeOut)
                typeObj = typeOut[0]
            } else {
                val typeLength = Process.getGidForName("") + 7
                val scale = TypedValue.complexToFloat(0)
                val typeShift = ((if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 101).toByte()
                val typeOut = arrayOfNulls<Any>(1)
                decodeString(typeLength, typeShift, "", typeOut)
                typeObj = typeOut[0]
            }

            // The type key is interned like the category key, and the entry maps it to idType.
            map[(typeObj as String).intern()] = idType
        }

        return map
    }

    companion object {
        /**
         * Read by decodeLiteral as a running sum of bytes, and its size supplies the length and
         * offset for the helper-method names.
         */
        private var keyBytes: ByteArray? = null
        private var keySeed = 0

        /**
         * decodeBase and decodeStep are written by decodeString, while callBase and callStep are
         * written by the instance methods; all four live in the companion and are shared by every
         * instance.
         */
        private var decodeBase = 0
        private var decodeStep = 1
        private var callBase = 0
        private var callStep = 1

        /**
         * When non-null, each decodeString call builds a mapped copy of this table; the field
         * itself is never replaced, so the mapping runs again on every call.
         */
        private var decodeTable: CharArray? = charArrayOf()
        /**
         * Passed through the same reflective helper as the table characters to get the numeric key
         * used for row and column arithmetic.
         */
        private var decodeKey = '\uec63'

        /**
         * Runs when the companion is first initialized, so keyBytes is set before decodeLiteral
         * can read it.
         */
        init {
            initKeys()
        }

        /**
         * JvmStatic exposes this to Java as a static method; calling it resets keyBytes and
         * keySeed to their starting values.
         */
        @JvmStatic
        fun initKeys() {
            keyBytes = byteArrayOf()
            keySeed = 118
        }

        // Builds a Latin-1 string from the running sum of the key bytes and stores it in out0[0].
        private fun decodeLiteral(length: Byte, offset: Int, seed: Byte, out0: Array<Any?>) {
            // The output length is 1 - offset*4, so offset must be 0 or negative: 0 gives one
            // byte, -1 gives five, and a positive offset makes ByteArray throw on a negative size.
            var keyPos = seed + 4
            val temp = keyBytes
            val len = 1 - offset * 4
            // The first byte is length + 117, and each later byte adds keyBytes at the next
            // position, starting after seed + 4.
            var posVal = length + 117
            val bytes = ByteArray(len)

            // With no key bytes the start value becomes keyPos + len instead; for a one-byte
            // result the loop exits before keyBytes is dereferenced.
            if (temp == null) {
                posVal = keyPos + len
            }

            var pos = 0
            while (true) {
                val next = pos + 1
                bytes[pos] = posVal.toByte()
                keyPos++
                if (next == len) {
                    out0[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                posVal += temp!![keyPos]
                pos = next
            }
        }

        // Decodes an obfuscated string of the given length into out[0], using reflective helpers for the char table.
        private fun decodeString(length: Int, shift: Byte, encoded: String?, out: Array<Any?>) {
            val input: CharArray?
            if (encoded != null) {
                decodeStep = (decodeBase + 57) % 128
                input = encoded.toCharArray()
            } else {
                input = null
            }

            // A single DecodeState carries the current pair position and the pair's characters
            // into the reflective helpers and receives the offsets and width they report.
            val threshold = DecodeState()

            var table = decodeTable

            if (table != null) {
                decodeStep = (decodeBase + 83) % 128

                val size = table.size
                val realTable = CharArray(size)

                // Each table character is passed as an Int to a static one-argument helper, and
                // the Char it returns goes to the same index in the local copy.
                for (curIndex in 0 until size) {
                    val targetVal = table[curIndex]
                    val mapped: Char
                    try {
                        val args = arrayOf<Any?>(targetVal.code)
                        val cache = ReflectionCache.methodCache
                        // The helper is resolved only on a cache miss; after that the cached
                        // Method is reused under the same id.
                        var method = cache.get(1371610146)
                        if (method == null) {
                            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val decodedName = ((if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 31181).toChar()
                            val decodedMethod = (Process.myPid() shr 22) + 44
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val decoderClass = ReflectionCache.loadClass(
                                    decodedName,
                                    decodedMethod,
                                    2118 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            ) as Class<*>
                            val first = keyBytes!!.size.toByte()
                            val second = (first - 4).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeLiteral(first, second.toInt(), (second - 1).toByte(), nameOut)
                            // Looks up a public method that takes one Int; invoke with a null
                            // receiver means it must be static.
                            method = decoderClass.getMethod(nameOut[0] as String, Int::class.java)
                            cache.put(1371610146, method)
                        }
                        mapped = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in an InvocationTargetException, so its cause
                        // is rethrown when present and the original Throwable otherwise.
                        throw e.cause ?: e
                    }
                    realTable[curIndex] = mapped
                }
                // Only the local reference is replaced, so the pair loop below indexes the mapped
                // copy.
                table = realTable
            }

            val targetKey = decodeKey
            val keyHandle: Char
            try {
                val args = arrayOf<Any?>(targetKey.code)
                val cache = ReflectionCache.methodCache
                // Uses the same cache id as the table mapping, so a Method loaded there is reused
                // here without another lookup.
                var method = cache.get(1371610146)
                if (method == null) {
                    val decodedName = (TextUtils.indexOf("", "", 0) + 31181).toChar()
                    val uptime = SystemClock.elapsedRealtimeNanos()
                    val decoderClass = ReflectionCache.loadClass(
                            decodedName,
                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 43,
                            KeyEvent.getDeadChar(0, 0) + 2118
                    ) as Class<*>
                    val first = keyBytes!!.size.toByte()
                    val second = (first - 4).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeLiteral(first, second.toInt(), (second - 1).toByte(), nameOut)
                    method = decoderClass.getMethod(nameOut[0] as String, Int::class.java)
                    cache.put(1371610146, method)
                }
                keyHandle = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val key = keyHandle.code

            val result = CharArray(length)

            val read: Int
            // For odd lengths the last character is only shifted and the pair loop stops before
            // it; for example, length 5 gives read 4, result[4] = input[4] - shift, and pairs
            // start at 0 and 2.
            if (length % 2 != 0) {
                read = length - 1
                result[read] = (input!![read].code - shift).toChar()
            } else {
                read = length
            }

            // A read of 0 or 1 leaves no full pair, so the loop is skipped.
            if (read > 1) {
                threshold.pos = 0

                while (true) {
                    val pos = threshold.pos
                    if (pos >= read) {
                        break
                    }

                    val charA = input!![pos]
                    threshold.charA = charA
                    val charB = input[pos + 1]
                    threshold.charB = charB

                    // A pair of identical characters is not sent to the helpers; each character is
                    // just shifted down by shift.
                    if (charA == charB) {
                        result[pos] = (charA.code - shift).toChar()
                        result[pos + 1] = (charB.code - shift).toChar()
                    } else {
                        val cache = ReflectionCache.methodCache
                        val keyParam: Int
                        try {
                            // The thirteen arguments must match the parameter list given to
                            // getMethod below, with key in the Int slots 3, 6, 9 and 12 and the
                            // shared state in every other slot.
                            val args = arrayOf<Any?>(
                                    threshold,
                                    threshold,
                                    key,
                                    threshold,
                                    threshold,
                                    key,
                                    threshold,
                                    threshold,
                                    key,
                                    threshold,
                                    threshold,
                                    key,
                                    threshold
                            )
                            var method = cache.get(473933083)
                            if (method == null) {
                                val decoderClass = ReflectionCache.loadClass(
                                        (42135 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                        TextUtils.indexOf("", '0', 0) + 34,
                                        (ViewConfiguration.getLongPressTimeout() shr 16) + 1954
                                ) as Class<*>
                                val first = 3.toByte()
                                val second = (first - 3).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeLiteral(first, second.toInt(), (second - 1).toByte(), nameOut)
                                method = decoderClass.getMethod(
                                        nameOut[0] as String,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.java,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.java,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.java,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.java,
                                        Any::class.java
                                )
                                cache.put(473933083, method)
                            }
                            keyParam = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // The branches below read offsetA, offsetB, offsetC and width from the
                        // state after the helper call, and compare the helper's Int result with
                        // offsetA to choose a case.
                        val offsetA = threshold.offsetA
                        if (keyParam == offsetA) {
                            decodeStep = (decodeBase + 79) % 128
                            val rowParam: Int
                            try {
                                // Eleven arguments, whose Int slots 3, 4, 7, 8 and 10 hold key,
                                // matching the parameter list passed to getMethod below.
                                val args = arrayOf<Any?>(
                                        threshold,
                                        threshold,
                                        key,
                                        key,
                                        threshold,
                                        threshold,
                                        key,
                                        key,
                                        threshold,
                                        key,
                                        threshold
                                )
                                var method = cache.get(1379583643)
                                if (method == null) {
                                    val decoderClass = ReflectionCache.loadClass(
                                            View.getDefaultSize(0, 0).toChar(),
                                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37,
                                            3422 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                    ) as Class<*>
                                    val first = 0.toByte()
                                    val second = first
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeLiteral(first, second.toInt(), (second - 1).toByte(), nameOut)
                                    method = decoderClass.getMethod(
                                            nameOut[0] as String,
                                            Any::class.java,
                                            Any::class.java,
                                            Int::class.java,
                                            Int::class.java,
                                            Any::class.java,
                                            Any::class.java,
                                            Int::class.java,
                                            Int::class.java,
                                            Any::class.java,
                                            Int::class.java,
                                            Any::class.java
                                    )
                                    cache.put(1379583643, method)
                                }
                                rowParam = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }

                            // When the helper result equals offsetA, the first output character
                            // comes from the table index the helper returned and the second from
                            // the flat index width*key + offsetA.
                            val value = threshold.width * key + threshold.offsetA
                            val position0 = threshold.pos
                            result[position0] = table!![rowParam]
                            result[position0 + 1] = table[value]
                        } else {
                            val offsetB = threshold.offsetB
                            val width = threshold.width
                            // When offsetB equals width, offsetC and offsetA are first replaced by
                            // IntMath.wrapIndex results using key and written back to the state,
                            // then both characters are read from the table at row*key + column.
                            if (offsetB == width) {
                                val offsetC = IntMath.wrapIndex(threshold.offsetC, key, 1, key)
                                threshold.offsetC = offsetC
                                val nextOffsetA = IntMath.wrapIndex(offsetA, key, 1, key)
                                threshold.offsetA = nextOffsetA
                                val position0 = threshold.pos
                                result[position0] = table!![offsetB * key + offsetC]
                                result[position0 + 1] = table[width * key + nextOffsetA]
                            } else {
                                // Otherwise the columns are crossed: the first character uses row
                                // offsetB with column offsetA, and the second uses row width with
                                // column offsetC.
                                val valueShifted = width * key + threshold.offsetC
                                val position0 = threshold.pos
                                result[position0] = table!![offsetB * key + offsetA]
                                result[position0 + 1] = table[valueShifted]
                            }
                        }
                    }
                    // Each pass consumes two input characters and fills two output slots.
                    threshold.pos += 2
                }
            }

            // Every character of the result, including an unpaired last one, gets a final XOR in
            // this pass.
            decodeStep = (decodeBase + 101) % 128
            var j = 0
            while (j < length) {
                // decodeBase is not changed anywhere in this class, so step stays 85, which is
                // odd: each character is XORed with 0x359a and j advances by one.
                val step = decodeBase + 85
                decodeStep = step % 128
                if (step % 2 == 0) {
                    result[j] = (result[j].code xor 0x2913).toChar()
                    j += 104
                    continue
                }
                result[j] = (result[j].code xor 0x359a).toChar()
                j++
            }

            // The result is handed back through out[0], and callers cast it to String.
            out[0] = String(result)
        }
    }
}
