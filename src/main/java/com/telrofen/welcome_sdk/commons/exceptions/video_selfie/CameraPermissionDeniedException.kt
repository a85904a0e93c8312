/*
 * Defines a kept exception for a denied camera permission whose message is built at construction
 * time by the companion's decryptString and interned. The companion's init fills a byte table, a
 * character table and two key values before decryptString can use them. decryptString first maps
 * the character table and the key character through a method found by reflection, then walks the
 * input two characters at a time, picking table cells from values held in a shared DecodeState,
 * and finally XORs every character with 0x359a. Each reflected method is found once through
 * ClassLookup.findClass with a name built by decodeByteString, then cached in
 * ClassLookup.methodCache under a fixed integer key.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.Keep

import util.IntMath

import com.telrofen.welcome_sdk.ClassLookup
import com.telrofen.welcome_sdk.DecodeState

import java.lang.reflect.Method

/**
 * Keep stops code shrinkers from removing or renaming the class, so it can still be found by name
 * at runtime.
 */
@Keep
class CameraPermissionDeniedException : PermissionsDeniedException(
    decryptString(
        (Process.myTid() shr 22) + 39,
        (TextUtils.indexOf("", "", 0, 0) + 41).toByte(),
        ""
    ).intern()
) {
    companion object {
        /**
         * Source bytes for decodeByteString; its size also sets the seed and offset used to name
         * the character-mapping method.
         */
        private var encodedBytes2: ByteArray? = null
        /**
         * Only its low four bits are used, as the seed for the name of the pair-lookup method.
         */
        private var keySeed = 0
        /**
         * Substitution table, read as rows of width charValue.code, so a cell index is row times
         * width plus column.
         */
        private var encodedChars: CharArray? = null
        /**
         * Mapped through the same reflected method as the table to give charValue, which is both
         * the row width and the modulus passed to IntMath.addModulo.
         */
        private var keyChar: Char = '\u0000'

        /**
         * scratchB is assigned only here, to 1, and every later counter update only writes
         * scratchA from it.
         */
        private var scratchA = 0
        private var scratchB = 0
        private var staticCounter = 0
        private var staticState = 0

        /**
         * The tables must be set before any decryptString call, so init fills them first.
         */
        init {
            keySeed = 0
            initEncodedBytes()
            scratchA = 0
            scratchB = 1
            staticCounter = 0
            staticState = 1
            initEncodedChars()
            // With staticCounter at 0, i is 119, which is odd, so the throw below is not reached.
            val i = staticCounter + 119
            staticState = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Runs a reflective call and rethrows the underlying cause of a failure, if any.
        private inline fun <T> invokeUnwrapped(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a method name from the encoded byte table.
        private fun decodeByteString(seed: Short, offset: Int, halfLength: Int): String {
            var index = offset + 4
            // The output is always odd in length, for example halfLength 2 gives 5 bytes.
            val length = halfLength * 2 + 1
            var value = seed + 117
            val bytes = encodedBytes2
            val outArray = ByteArray(length)
            if (bytes == null) {
                value = length + index
            }

            var ii = 0
            while (true) {
                val next = ii + 1
                outArray[ii] = value.toByte()
                if (next == length) {
                    // This String constructor takes each byte as the low eight bits of a
                    // character, with zero as the high byte.
                    return java.lang.String(outArray, 0).toString()
                }
                index++
                value += bytes!![index]
                ii = next
            }
        }

        // Decodes a string by pairwise substitution through the character table, then a XOR mask.
        private fun decryptString(length: Int, shift: Byte, encoded: String): String {
            val inputChars = encoded.toCharArray()
            val thresholdp = DecodeState()

            var table = encodedChars
            // The mapped copy goes only into the local table, so encodedChars itself is never
            // changed and every call maps it again.
            if (table != null) {
                val decoded = CharArray(table.size)
                for (ii in table.indices) {
                    val c = table[ii]
                    decoded[ii] = invokeUnwrapped {
                        val methodCache = ClassLookup.methodCache
                        // Key 1371610146 is shared with the key mapping below, so whichever lookup
                        // runs first stores the method the other reuses.
                        var method = methodCache.get(1371610146)
                        if (method == null) {
                            val c1 = (TextUtils.indexOf("", "") + 31181).toChar()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val lookupClass = ClassLookup.findClass(
                                c1,
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 43,
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 2118
                            ) as Class<*>
                            // The name length follows from the table size: b2 is size minus 5 and
                            // halfLength is b2 plus 1, so a 10-byte table gives offset 5,
                            // halfLength 6 and a 13-byte name.
                            val b1 = encodedBytes2!!.size.toByte()
                            val b2 = (b1 - 5).toByte()
                            method = lookupClass.getMethod(
                                decodeByteString(b1.toShort(), b2.toInt(), (b2 + 1).toByte().toInt()),
                                Int::class.java
                            )
                            methodCache.put(1371610146, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    }
                }
                table = decoded
            }

            val key = keyChar
            // charValue is the mapped key character; its code serves as the table's row width
            // throughout the pair loop.
            val charValue = invokeUnwrapped {
                val methodCache = ClassLookup.methodCache
                var method = methodCache.get(1371610146)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val lookupClass = ClassLookup.findClass(
                        (31181 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 44,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2118
                    ) as Class<*>
                    val b1 = encodedBytes2!!.size.toByte()
                    val b2 = (b1 - 5).toByte()
                    method = lookupClass.getMethod(
                        decodeByteString(b1.toShort(), b2.toInt(), (b2 + 1).toByte().toInt()),
                        Int::class.java
                    )
                    methodCache.put(1371610146, method)
                }
                (method as Method).invoke(null, key.code) as Char
            }

            val outChars = CharArray(length)
            val limit: Int
            // An odd length leaves one character without a partner, so it is handled here and the
            // pair loop stops before it.
            if (length % 2 != 0) {
                val i2 = scratchB + 81
                scratchA = i2 % 128
                // Since scratchB stays 1, i2 is 82, which is even, so this path shifts the last
                // character down and sets limit to length minus 1.
                if (i2 % 2 != 0) {
                    limit = length + 91
                    outChars[limit] = (inputChars[limit].code shl shift.toInt()).toChar()
                } else {
                    limit = length - 1
                    outChars[limit] = (inputChars[limit].code - shift).toChar()
                }
            } else {
                // An even length is processed entirely in pairs.
                limit = length
            }

            if (limit > 1) {
                thresholdp.index = 0
                while (true) {
                    var i2 = thresholdp.index
                    if (i2 >= limit) {
                        break
                    }
                    scratchA = (scratchB + 25) % 128
                    val c = inputChars[i2]
                    // The pair is written into the shared DecodeState so the reflected calls,
                    // which receive that same object, work on it.
                    thresholdp.currentChar = c
                    val c1 = inputChars[i2 + 1]
                    thresholdp.nextChar = c1

                    // Equal characters take no table lookup; each is only lowered by the shift.
                    if (c == c1) {
                        outChars[i2] = (c.code - shift).toChar()
                        i2++
                        outChars[i2] = (c1.code - shift).toChar()
                    } else {
                        val methodCache = ClassLookup.methodCache
                        val gamma = invokeUnwrapped {
                            // The reflected call takes thirteen arguments: the DecodeState in nine
                            // slots and charValue.code in slots 2, 5, 8 and 11, matching the
                            // parameter types below.
                            val paramArray = arrayOfNulls<Any>(13)
                            paramArray[12] = thresholdp
                            paramArray[11] = charValue.code
                            paramArray[10] = thresholdp
                            paramArray[9] = thresholdp
                            paramArray[8] = charValue.code
                            paramArray[7] = thresholdp
                            paramArray[6] = thresholdp
                            paramArray[5] = charValue.code
                            paramArray[4] = thresholdp
                            paramArray[3] = thresholdp
                            paramArray[2] = charValue.code
                            paramArray[1] = thresholdp
                            paramArray[0] = thresholdp
                            var method = methodCache.get(473933083)
                            if (method == null) {
                                val lookupClass = ClassLookup.findClass(
                                    (View.combineMeasuredStates(0, 0) + 42136).toChar(),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 33,
                                    1954 - ExpandableListView.getPackedPositionGroup(0L)
                                ) as Class<*>
                                // keySeed 179 has low four bits 3, so b1 is 3 and the name offset
                                // b2 is -1.
                                val b1 = (keySeed and 0xf).toByte()
                                val b2 = (b1 - 4).toByte()
                                val name = decodeByteString(b1.toShort(), b2.toInt(), (b2 + 1).toByte().toInt())
                                val types = arrayOfNulls<Class<*>>(13)
                                types[0] = Any::class.java
                                types[1] = Any::class.java
                                types[2] = Int::class.java
                                types[3] = Any::class.java
                                types[4] = Any::class.java
                                types[5] = Int::class.java
                                types[6] = Any::class.java
                                types[7] = Any::class.java
                                types[8] = Int::class.java
                                types[9] = Any::class.java
                                types[10] = Any::class.java
                                types[11] = Int::class.java
                                types[12] = Any::class.java
                                method = lookupClass.getMethod(name, *types)
                                methodCache.put(473933083, method)
                            }
                            (method as Method).invoke(null, *paramArray) as Int
                        }

                        // After the call, the code reads keyA, keyB, gamma and firstColumn from
                        // the DecodeState, so the branches below depend on what the call leaves
                        // there.
                        val keyA = thresholdp.keyA
                        // A returned value equal to keyA selects the branch whose first cell index
                        // comes from a second reflected call.
                        if (gamma == keyA) {
                            val firstIndex = invokeUnwrapped {
                                val paramArray = arrayOfNulls<Any>(11)
                                paramArray[10] = thresholdp
                                paramArray[9] = charValue.code
                                paramArray[8] = thresholdp
                                paramArray[7] = charValue.code
                                paramArray[6] = charValue.code
                                paramArray[5] = thresholdp
                                paramArray[4] = thresholdp
                                paramArray[3] = charValue.code
                                paramArray[2] = charValue.code
                                paramArray[1] = thresholdp
                                paramArray[0] = thresholdp
                                var method = methodCache.get(1379583643)
                                if (method == null) {
                                    val c2 = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                                    val minVolume = AudioTrack.getMinVolume()
                                    val lookupClass = ClassLookup.findClass(
                                        c2,
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 37,
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3422
                                    ) as Class<*>
                                    val b1 = 0.toByte()
                                    val b2 = (b1 - 1).toByte()
                                    val name = decodeByteString(b1.toShort(), b2.toInt(), (b2 + 1).toByte().toInt())
                                    val types = arrayOfNulls<Class<*>>(11)
                                    types[0] = Any::class.java
                                    types[1] = Any::class.java
                                    types[2] = Int::class.java
                                    types[3] = Int::class.java
                                    types[4] = Any::class.java
                                    types[5] = Any::class.java
                                    types[6] = Int::class.java
                                    types[7] = Int::class.java
                                    types[8] = Any::class.java
                                    types[9] = Int::class.java
                                    types[10] = Any::class.java
                                    method = lookupClass.getMethod(name, *types)
                                    methodCache.put(1379583643, method)
                                }
                                (method as Method).invoke(null, *paramArray) as Int
                            }
                            // With width 8, keyB 2 and keyA 3, the second cell is index 19.
                            val secondIndex = thresholdp.keyB * charValue.code + thresholdp.keyA
                            val index = thresholdp.index
                            outChars[index] = table!![firstIndex]
                            outChars[index + 1] = table[secondIndex]
                        } else {
                            val firstRow = thresholdp.gamma
                            val secondRow = thresholdp.keyB
                            // When both rows match, each column is first replaced by
                            // IntMath.addModulo of it with charValue.code, and the cells are then
                            // read from the same rows.
                            if (firstRow == secondRow) {
                                scratchA = (scratchB + 21) % 128
                                thresholdp.firstColumn = IntMath.addModulo(
                                    thresholdp.firstColumn, charValue.code, 1, charValue.code
                                )
                                val firstColumn = thresholdp.firstColumn
                                thresholdp.keyA = IntMath.addModulo(keyA, charValue.code, 1, charValue.code)
                                val secondColumn = thresholdp.keyA
                                val index = thresholdp.index
                                outChars[index] = table!![firstRow * charValue.code + firstColumn]
                                outChars[index + 1] = table[secondRow * charValue.code + secondColumn]
                            } else {
                                // When the rows differ, the columns are swapped: the first row is
                                // read at keyA and the second row at firstColumn.
                                val secondIndex = secondRow * charValue.code + thresholdp.firstColumn
                                val index = thresholdp.index
                                outChars[index] = table!![firstRow * charValue.code + keyA]
                                outChars[index + 1] = table[secondIndex]
                            }
                        }
                    }
                    // The index moves two characters at a time, which is why limit must be even
                    // before the loop starts.
                    thresholdp.index += 2
                }
            }

            // The mask runs over the whole length, including the odd last character handled before
            // the loop.
            for (i2 in 0 until length) {
                outChars[i2] = (outChars[i2].code xor 0x359a).toChar()
            }

            val outStr = String(outChars)
            scratchA = (scratchB + 111) % 128
            return outStr
        }

        @JvmStatic
        fun initEncodedBytes() {
            // Sets the byte table and the seed whose low bits name the pair-lookup method.
            encodedBytes2 = byteArrayOf()
            keySeed = 179
        }

        @JvmStatic
        fun initEncodedChars() {
            encodedChars = charArrayOf()
            // Sets the key character that is mapped into charValue.
            keyChar = '\uec63'
        }
    }
}
