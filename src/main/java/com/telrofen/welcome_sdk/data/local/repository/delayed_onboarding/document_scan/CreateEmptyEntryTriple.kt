/*
 * Builds Kotlin Triple values from three nullable inputs through a function-reference object whose
 * name and signature strings are produced at class load by a character-pair decoder. The
 * companion's init block fills the byte and char tables first and only then creates the shared
 * instance, because the constructor arguments call decode, which reads those tables. decode
 * reverses pair substitutions over a grid built from the char table, using helper methods loaded
 * by reflection and cached in ReflectionCache, and ends with an XOR pass. decodeMember supplies
 * the method names for those lookups, and the phase counters are mutable state shared by every
 * call.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.SpoofThresholdState
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import java.lang.reflect.Method
import kotlin.Triple
import numeric.IntMath

/**
 * Arity 3 with Triple as owner makes this object a three-argument reference into Triple. The name
 * and signature are computed while the superclass is built, so the companion tables must already
 * be set.
 */
internal class CreateEmptyEntryTriple : FunctionReferenceImpl(
    3,
    Triple::class.java,
    referenceName(),
    referenceSignature(),
    0
),
    Function3<Long?, String?, Long?, Any?> {

    /**
     * Returns the three values unchanged and in order as a Triple, nulls included; createTriple
     * does the packing.
     */
    override fun invoke(
        t1: Long?,
        t2: String?,
        t3: Long?
    ): Triple<Long?, String?, Long?> {
        val i = phaseA + 33
        phaseB = i % 128
        if (i % 2 == 0) {
            createTriple(t1, t2, t3)
            throw NullPointerException()
        }
        val triple = createTriple(t1, t2, t3)
        phaseB = (phaseA + 29) % 128
        return triple
    }

    companion object {
        private var charTable: CharArray? = null
        private var encodedBytes: ByteArray? = null
        private var lastChar: Char = '\u0000'
        private var seed: Int = 0

        private var phaseIndex: Int = 0
        private var phaseStep: Int = 0
        private var phaseA: Int = 0
        private var phaseB: Int = 0
        /**
         * The single shared instance, assigned in init only after the tables it depends on are
         * ready.
         */
        val instance: CreateEmptyEntryTriple

        /**
         * Order matters here. init0 sets encodedBytes, which decodeMember dereferences, and
         * initCharTable sets charTable and lastChar, which decode reads; constructing instance
         * before them would run decode against unset tables.
         */
        init {
            init0()
            phaseIndex = 0
            phaseStep = 1
            phaseA = 0
            phaseB = 1
            initCharTable()
            instance = CreateEmptyEntryTriple()
            val i = phaseB + 85
            phaseA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Packs the arguments into a new Triple in the given order and advances phaseA from
         * phaseB.
         */
        private fun createTriple(first: Long?, second: String?, third: Long?): Triple<Long?, String?, Long?> {
            val triple = Triple(first, second, third)
            phaseA = (phaseB + 79) % 128
            return triple
        }

        /**
         * Sets charTable to an empty array and fixes lastChar, the character that decode converts
         * into the grid width.
         */
        fun initCharTable() {
            charTable = CharArray(0)
            lastChar = '\uec62'
        }

        /**
         * The length is 5 plus the sign of SystemClock.elapsedRealtime, so it is 6 whenever the
         * clock reads positive. The decoded result is interned.
         */
        private fun referenceName(): String {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val length = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 5
            val key = (107 - TextUtils.getTrimmedLength("")).toByte()
            val out = arrayOfNulls<Any>(1)
            decode(length, key, "", out)
            return (out[0] as String).intern()
        }

        /**
         * Uses the same scheme as referenceName. complexToFraction(0, 0, 0) yields 0, so the
         * length is 63, and resolveSizeAndState(0, 0, 0) yields 0, so the key is 42.
         */
        private fun referenceSignature(): String {
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val length = 63 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val key = (View.resolveSizeAndState(0, 0, 0) + 42).toByte()
            val out = arrayOfNulls<Any>(1)
            decode(length, key, "", out)
            return (out[0] as String).intern()
        }

        // Restores an encoded string through the shared char table and writes it to out[0].
        private fun decode(length: Int, key: Byte, s: String?, out: Array<Any?>) {
            // chars is later dereferenced with !!, so a null s only gets through when length is 0,
            // because then neither the odd-tail step nor the pair loop runs.
            val chars = s?.toCharArray()
            val state = SpoofThresholdState()
            var table = charTable
            // When a char table exists, each entry passes through a reflective static method that
            // takes an int and returns a char, and the results fill a fresh table. The stored
            // charTable is left unchanged.
            if (table != null) {
                val counter = phaseStep + 23
                phaseIndex = counter % 128
                val size: Int
                val decodedTable: CharArray
                if (counter % 2 != 0) {
                    size = table.size
                    decodedTable = CharArray(size)
                } else {
                    size = table.size
                    decodedTable = CharArray(size)
                }
                for (position in 0 until size) {
                    val c = table[position]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionCache.methodCache
                        // The Method is resolved once and cached under a fixed key, then reused
                        // for later characters and later decode calls. Both lookup sites use the
                        // same key, so whichever runs first fills it.
                        var method = cache[1371610146]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (31181 - View.MeasureSpec.getSize(0)).toChar(),
                                MotionEvent.axisFromString("") + 45,
                                2118 - Gravity.getAbsoluteGravity(0, 0)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMember(0, 0, 0, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            cache[1371610146] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflective wrapper so that the callee's own exception
                        // reaches the caller instead of InvocationTargetException.
                        throw e.cause ?: e
                    }
                    decodedTable[position] = charValue
                }
                table = decodedTable
            }
            // lastChar goes through the same converter. Its code becomes the grid width, which
            // turns a row and column into a table index as row * width + column.
            val c = lastChar
            val gridWidth = try {
                val args = arrayOf<Any?>(c.code)
                val cache = ReflectionCache.methodCache
                var method = cache[1371610146]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        (KeyEvent.getDeadChar(0, 0) + 31181).toChar(),
                        View.getDefaultSize(0, 0) + 44,
                        2118 - Color.red(0)
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeMember(0, 0, 0, nameOut)
                    method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    cache[1371610146] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val width = gridWidth.code
            val result = CharArray(length)
            val end: Int
            // With an odd length the last char has no partner, so it is decoded alone by
            // subtracting key and the pair loop stops before it. For length 7, end is 6 and
            // result[6] is set here.
            if (length % 2 != 0) {
                end = length - 1
                result[end] = (chars!![end].code - key).toChar()
                phaseIndex = (phaseStep + 71) % 128
            } else {
                end = length
            }
            if (end > 1) {
                val step = phaseStep
                state.index = 0
                phaseIndex = (step + 17) % 128
                // Walks the input two chars at a time. state.index is the cursor, and state
                // carries both chars plus their rows and columns between the reflective helpers.
                while (true) {
                    var current = state.index
                    if (current >= end) {
                        break
                    }
                    val c1 = chars!![current]
                    state.firstChar = c1
                    val c2 = chars[current + 1]
                    state.secondChar = c2
                    // A pair of identical chars skips the grid entirely, and each char is shifted
                    // down by key directly.
                    if (c1 == c2) {
                        result[current] = (c1.code - key).toChar()
                        current++
                        result[current] = (c2.code - key).toChar()
                    } else {
                        val cache = ReflectionCache.methodCache
                        // The helper receives state and width and returns a value that is compared
                        // with state.secondColumn. The branches below read the row and column
                        // fields held in state after this call.
                        val firstColumnValue = try {
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width,
                                state, state, width, state, state, width, state
                            )
                            var method = cache[473933083]
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    (42136 - TextUtils.indexOf("", "", 0)).toChar(),
                                    KeyEvent.keyCodeFromString("") + 33,
                                    AndroidCharacter.getMirror('0').code + 1906
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMember(0, 1, 0, nameOut)
                                val intType = Int::class.javaPrimitiveType
                                val objectType = Any::class.java
                                method = cls.getMethod(
                                    nameOut[0] as String,
                                    objectType, objectType, intType, objectType, objectType, intType,
                                    objectType, objectType, intType, objectType, objectType, intType, objectType
                                )
                                cache[473933083] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // On a match, a second helper supplies the first char's table index, while
                        // the second index is computed here from secondRow and secondColumn.
                        if (firstColumnValue == secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                                var method = cache[1379583643]
                                if (method == null) {
                                    val cls = ReflectionCache.loadClass(
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                        View.resolveSizeAndState(0, 0, 0) + 37,
                                        (KeyEvent.getMaxKeyCode() shr 16) + 3422
                                    ) as Class<*>
                                    // The size of encodedBytes is passed to decodeMember as the
                                    // offset, and that size minus 4 as the shift. With the
                                    // zero-length array set by init0, these are 0 and -4.
                                    val size = encodedBytes!!.size.toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeMember(0, size.toInt(), (size - 4).toByte(), nameOut)
                                    val intType = Int::class.javaPrimitiveType
                                    val objectType = Any::class.java
                                    method = cls.getMethod(
                                        nameOut[0] as String,
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    cache[1379583643] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            val position = state.index
                            result[position] = table!![firstIndex]
                            result[position + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // When both chars are in the same row, each column is moved by
                            // IntMath.wrapIndex with step 1 and bound width. Both chars are then
                            // read from their own rows at the new columns.
                            if (firstRow == secondRow) {
                                phaseStep = (phaseIndex + 19) % 128
                                state.firstColumn = IntMath.wrapIndex(state.firstColumn, width, 1, width)
                                val firstColumn = state.firstColumn
                                state.secondColumn = IntMath.wrapIndex(secondColumn, width, 1, width)
                                val newSecondColumn = state.secondColumn
                                val position = state.index
                                result[position] = table!![firstRow * width + firstColumn]
                                result[position + 1] = table[secondRow * width + newSecondColumn]
                            } else {
                                // When rows and columns both differ, the chars swap columns: the
                                // first takes secondColumn in firstRow, and the second takes
                                // firstColumn in secondRow. With width 5, rows 0 and 2 and columns
                                // 1 and 3, the indices are 3 and 11.
                                val secondIndex = secondRow * width + state.firstColumn
                                val position = state.index
                                result[position] = table!![firstRow * width + secondColumn]
                                result[position + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Advances by one pair. In the equal-char branch only the local current was
                    // bumped, not state.index, so this single step still moves past both chars.
                    state.index += 2
                }
            }
            // phaseIndex does not change inside this loop, so the counter's parity is the same on
            // every step. An odd counter XORs every character with one constant, and an even
            // counter XORs every third character with the other. For example, phaseIndex 0 gives
            // 109, which is odd, so every character is XORed.
            var position = 0
            while (position < length) {
                val counter = phaseIndex + 109
                phaseStep = counter % 128
                if (counter % 2 == 0) {
                    result[position] = (result[position].code xor 0x36d9).toChar()
                    position += 3
                    continue
                }
                result[position] = (result[position].code xor 0x359a).toChar()
                position++
            }
            // Stores the decoded text as a new String in out[0], where callers cast it.
            out[0] = String(result)
        }

        // Builds a reflective member name from the encoded byte table and writes it to out[0].
        private fun decodeMember(start: Int, offset: Int, shift: Byte, out: Array<Any?>) {
            // value starts at 121 minus offset, and index starts at 4 minus four times shift. When
            // encodedBytes is null, index is added to value once and then incremented.
            var value = 121 - offset
            var index = 4 - shift * 4
            val doubled = start * 2
            val bytes = encodedBytes
            // The output holds 1 - 2*start bytes, and the loop ends after writing position
            // -2*start. Every call in this file passes start 0, so one byte is written and the
            // method returns before reading encodedBytes.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            if (bytes == null) {
                value += index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // ISO-8859-1 maps bytes to chars one-to-one, so each output byte becomes
                    // exactly one character.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // For longer outputs each byte is a running sum: the next output byte adds the
                // next table byte to the previous value.
                val current = bytes!![index]
                index++
                value = current + value
                position = next
            }
        }

        /**
         * Sets encodedBytes to a zero-length array and sets seed. It must run before decodeMember
         * reads encodedBytes, which is why init calls it first.
         */
        fun init0() {
            encodedBytes = ByteArray(0)
            seed = 112
        }
    }
}
