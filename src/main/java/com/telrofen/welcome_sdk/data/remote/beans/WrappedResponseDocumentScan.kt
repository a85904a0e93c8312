/*
 * Wraps the outcome of a document scan request, which is a pair of a success marker and an
 * optional scan payload, a throwable, or neither. The property getters return the stored values
 * and advance counters kept in the companion object, which all instances share. equals and
 * hashCode compare and combine both fields, and toString builds its text by appending both fields
 * between strings produced by the companion's decode routine. decode fills its output one char per
 * position, calling helper methods that it loads by reflection and caches in
 * ReflectionCache.methodCache, and it hands back its string through a one-element out array. The
 * companion's init block fills the byte table and the keys before any of this can run.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import numeric.IntMath

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

/**
 * Both constructor parameters default to null, so an instance can carry a result, an error, both
 * or neither, and no check ties them together.
 */
class WrappedResponseDocumentScan(
    private val result: Pair<ResponseSuccess, IResponseDocumentScan?>? = null,
    private val en: Throwable? = null
) {
    companion object {
        /**
         * Byte table read by decodeName and filled by initBytes during companion initialisation.
         */
        private var nameBytes: ByteArray? = null
        private var nameBase = 0
        /**
         * longKey, intKey and charKey are mixed into every output char of decode, so initKeys must
         * run before any decode call.
         */
        private var longKey = 0L
        private var charKey = '\u0000'
        private var intKey = 0
        /**
         * The four counters are shared by every instance, and each update reduces them modulo 128,
         * which keeps them in 0..127.
         */
        private var counter = 0
        private var counter2 = 0
        private var counter3 = 0
        private var counter4 = 0

        /**
         * initBytes runs before the counters are seeded with 0, 1, 0, 1 and initKeys runs after
         * them, so counter4 ends at (0 + 47) % 128 = 47 once the companion is ready.
         */
        init {
            initBytes()
            counter = 0
            counter2 = 1
            counter3 = 0
            counter4 = 1
            initKeys()
            counter4 = (counter3 + 47) % 128
        }

        /**
         * args[0] must be a WrappedResponseDocumentScan or the cast throws ClassCastException. The
         * text is three decoded strings with the pair and the error placed between them in that
         * order.
         */
        fun describe(args: Array<Any?>, first: Int, second: Int, identityHash: Int): Any {
            val scan = args[0] as WrappedResponseDocumentScan
            val pair = scan.result
            val error = scan.en
            val builder = StringBuilder(86)
            val seed = (View.getDefaultSize(0, 0) + 53789).toChar()
            val offset = TextUtils.lastIndexOf("", '0', 0) - 495964008
            val out = arrayOfNulls<Any>(1)
            decode("", "", seed, "\u0000\u0000\u0000\u0000", offset, out)
            // StringBuilder.append(Any?) writes the pair's toString, or "null" when no result is
            // held, and the first decoded string is interned before it is appended.
            val builder1 = builder.append((out[0] as String).intern()).append(pair)
            val seed2 = KeyEvent.keyCodeFromString("").toChar()
            val offset2 = ExpandableListView.getPackedPositionType(0L)
            val out2 = arrayOfNulls<Any>(1)
            decode("", "", seed2, "\u0000\u0000\u0000\u0000", offset2, out2)
            val builder2 = builder1.append((out2[0] as String).intern()).append(error)
            val complexToFloat = TypedValue.complexToFloat(0)
            // The sign of complexToFloat(0) is reduced to -1, 0 or 1 before it shifts the seed for
            // the third decode.
            val seed3 = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 31977).toChar()
            val offset3 = -1917107275 - View.combineMeasuredStates(0, 0)
            val out3 = arrayOfNulls<Any>(1)
            decode("", "", seed3, "\u0000\u0000\u0000\u0000", offset3, out3)
            // Unlike the first two decoded strings, the closing one is appended without being
            // interned.
            val text = builder2.append(out3[0] as String).toString()
            counter4 = (counter3 + 67) % 128
            return text
        }

        /**
         * Sets the three keys that decode combines into each output char.
         */
        fun initKeys() {
            longKey = 4676060209648423530L
            intKey = -1824588785
            charKey = '\ud26a'
        }

        // Builds a method name from the byte table, one byte per step
        private fun decodeName(start: Short, base: Byte, length: Byte, out: Array<Any?>) {
            // Each output byte takes four table steps, so the read index starts at start * 4 + 4
            // and the output array holds length * 4 + 1 bytes.
            var index = start * 4 + 4
            var value = 104 - base
            val last = length * 4
            val source = nameBytes
            val result = ByteArray(last + 1)
            var position: Int
            // With no table, the starting value is reflected around last and the read index is
            // advanced by one.
            if (source == null) {
                value = -value + last
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                // The exit test runs after each byte is stored, so when length is 0 the loop
                // writes one byte and returns without reading the table.
                if (position == last) {
                    // Each byte becomes the char with the same low eight bits
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the running value minus the next table entry, so every byte
                // depends on all earlier ones.
                value = -source!![index] + value
                index++
                position = next
            }
        }

        // Decodes a string from its key, data and lookup table through reflectively loaded helpers
        private fun decode(key: String?, data: String?, seed: Char, table: String?, offset: Int, out: Array<Any?>) {
            val tableChars = table?.toCharArray()
            val dataChars: CharArray?
            if (data != null) {
                counter2 = (counter + 85) % 128
                dataChars = data.toCharArray()
            } else {
                dataChars = null
            }
            val keyChars = key?.toCharArray()
            val state = DecodeState()
            // The !! operators throw NullPointerException when key, table or data is null.
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // The seed changes only the first key char and the offset changes only the third table
            // char, so one key and table pair can produce different outputs.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            state.index = 0
            counter = (counter2 + 23) % 128
            // state.index is both the loop cursor and an input to the reflective helpers, which
            // compute their indices from the shared DecodeState.
            while (state.index < dataLength) {
                counter = (counter2 + 21) % 128
                val methods = ReflectionCache.methodCache
                var tableIndex = 0
                var keyIndex = 0
                try {
                    // Each helper is resolved only once. Its class comes from
                    // ReflectionCache.loadClass, its name from decodeName, and the Method is
                    // stored under a fixed cache key for later calls.
                    var method = methods[-1061146696]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            TextUtils.indexOf("", '0') + 47,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2072
                        ) as Class<*>
                        val zero: Byte = 0
                        val two = (zero + 2).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), two, (two - 2).toByte(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java)
                        methods[-1061146696] = method
                    }
                    // The first helper's return value selects the table char that is read at this
                    // step.
                    tableIndex = (method as Method).invoke(null, state) as Int
                    var method2 = methods[-245091717]
                    if (method2 == null) {
                        val cls = ReflectionCache.loadClass(
                            TextUtils.getTrimmedLength("").toChar(),
                            39 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            2533 - KeyEvent.normalizeMetaState(0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), one, (one - 1).toByte(), nameOut)
                        method2 = cls.getMethod(nameOut[0] as String, Any::class.java)
                        methods[-245091717] = method2
                    }
                    keyIndex = (method2 as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException, and
                    // rethrowing its cause lets callers see the helper's own exception.
                    throw e.cause ?: e
                }
                // The key char is picked cyclically by index % 4 and scaled before the helper
                // combines it with the selected table char.
                val mixed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    var method = methods[-1807552047]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (TextUtils.lastIndexOf("", '0') + 20214).toChar(),
                            74 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 194
                        ) as Class<*>
                        method = cls.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methods[-1807552047] = method
                    }
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed2 = keyCopy[keyIndex].code * 32718
                val tableChar2 = tableCopy[tableIndex]
                val nextChar = try {
                    var method = methods[1613469844]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (42105 - Color.alpha(0)).toChar(),
                            51 - ImageFormat.getBitsPerPixel(0),
                            2845 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        val zero: Byte = 0
                        val same = zero
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), same, same, nameOut)
                        val name = nameOut[0] as String
                        method = cls.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methods[1613469844] = method
                    }
                    (method as Method).invoke(null, mixed2, tableChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing the helper results back into the table and key copies makes each
                // position depend on all earlier positions, so the positions must be processed in
                // order.
                tableCopy[keyIndex] = nextChar
                // state.current holds the key char that the DecodeState-based helpers leave after
                // this step.
                keyCopy[keyIndex] = state.current
                val current = keyCopy[keyIndex]
                val position = state.index
                // The output char is the current key char XOR the data char XOR each stored key,
                // where every key is first XORed with the same mask and the int and char keys are
                // cut to their own widths before mixing. The final toInt().toChar() keeps only the
                // low 16 bits.
                result[position] = ((current.code xor dataChars[position].code).toLong()
                        xor (longKey xor 0x40e4b3fc606ed26aL)
                        xor (intKey.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
                // The cursor moves forward only after the char at the current position is written.
                state.index = position + 1
            }
            // The output has one char per data char.
            out[0] = String(result)
        }

        /**
         * Runs first in the companion's init block, so the table is set before decodeName can read
         * it.
         */
        fun initBytes() {
            nameBytes = byteArrayOf()
            nameBase = 113
        }
    }

    /**
     * Returns the stored pair, advancing counter4 and then counter3 along the way.
     */
    val documentScan: Pair<ResponseSuccess, IResponseDocumentScan?>?
        get() {
            counter4 = (counter3 + 85) % 128
            val step = counter4
            val pair = result
            counter3 = (step + 43) % 128
            return pair
        }

    val error: Throwable?
        get() {
            // counter4 becomes (counter3 + 3) % 128 before en is returned.
            val step = counter3 + 3
            counter4 = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return en
        }

    override fun equals(other: Any?): Boolean {
        val start = counter4
        val step = start + 65
        val next = step % 128
        counter3 = next
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        // A reference check returns true before any field comparison is made.
        if (this === other) {
            counter3 = (start + 89) % 128
            return true
        }
        if (other !is WrappedResponseDocumentScan) {
            counter4 = (next + 109) % 128
            return false
        }
        // Pair equality compares both components with equals, so two wrappers with null results
        // count as equal here.
        if (result != other.result) {
            counter3 = (counter4 + 85) % 128
            return false
        }
        // The throwables are compared with equals, which for most exception types means identity.
        if (en != other.en) {
            return false
        }
        counter3 = (counter4 + 69) % 128
        return true
    }

    /**
     * Combines both fields as 31 * pairHash + errorHash. For example, a pair hash of 2 and an
     * error hash of 5 give 62 + 5 = 67, and a null error adds 0.
     */
    override fun hashCode(): Int {
        val pair = result
        var errorHash = 0
        val pairHash: Int
        if (pair == null) {
            val step = counter3 + 93
            counter4 = step % 128
            pairHash = if (step % 2 == 0) 1 else 0
        } else {
            pairHash = pair.hashCode()
        }
        val result = pairHash * 31
        val error = en
        if (error == null) {
            counter4 = (counter3 + 105) % 128
        } else {
            errorHash = error.hashCode()
        }
        return result + errorHash
    }

    override fun toString(): String {
        // Passes this as args[0] together with its identity hash code, and the value describe
        // returns is cast back to String.
        return describe(arrayOf<Any?>(this), 570546222, -570546222, System.identityHashCode(this)) as String
    }
}
