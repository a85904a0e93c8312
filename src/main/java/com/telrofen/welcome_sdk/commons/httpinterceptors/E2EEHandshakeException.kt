/*
 * Each exception's message is built once per construction by buildMessage, which derives a length
 * and a shift from platform calls and hands them to decode. decode maps charTable and keyChar
 * through a method found by reflection and cached in RuntimeClassResolver.methodCache. It then
 * walks the source two chars at a time, keeping position, chars, rows and columns in one
 * CipherState. It picks output chars from the mapped table by comparing rows and columns, and
 * finally XORs every char. buildName supplies the reflected method names from byteTable, which the
 * companion's init block fills through initByteTable before decode can run.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import util.IntMath

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.RuntimeClassResolver

import java.lang.reflect.Method

/**
 * The message argument is evaluated before Exception's constructor runs; reaching the companion
 * first runs its initializers, so byteTable and byteOffset are set before buildMessage is called.
 */
class E2EEHandshakeException : Exception(buildMessage()) {
    companion object {
        /**
         * The table and offset are declared before the init block so that initByteTable's
         * assignments are not overwritten by these default initializers, which run in textual
         * order.
         */
        private var byteTable: ByteArray? = null
        private var byteOffset: Int = 0

        init {
            initByteTable()
        }

        /**
         * Both counters are shared by every decode call and are kept in 0..127 by the % 128
         * updates; their parity chooses between branches.
         */
        private var branchCounter: Int = 0
        private var branchToggle: Int = 1
        /**
         * Starts empty, so the mapping loop in decode yields an empty table unless this array is
         * replaced.
         */
        private var charTable: CharArray? = charArrayOf()
        private var keyChar: Char = '\uec62'

        private fun buildMessage(): String {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // The sign of the clock plus 37 gives the length; the clock counts nanoseconds since
            // boot, so it is normally positive and the length is 38.
            val length = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 37
            val pointLength = PointF.length(0.0f, 0.0f)
            // A zero-length vector gives sign 0, so the shift is 7.
            val shift = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 7).toByte()
            val result = arrayOfNulls<Any>(1)
            decode(length, shift, "", result)
            // intern returns the pooled instance, so equal messages share one String object.
            return (result[0] as String).intern()
        }

        // Decodes the text pairwise against the key table; the table chars and the
        // table width are first mapped through a reflectively resolved method.
        private fun decode(length: Int, shift: Byte, text: String?, result: Array<Any?>) {
            val source: CharArray?
            if (text != null) {
                branchToggle = (branchCounter + 115) % 128
                source = text.toCharArray()
            } else {
                source = null
            }
            val state = CipherState()
            // The mapped copy replaces only the local reference; charTable itself keeps its
            // original chars.
            var table = charTable
            if (table != null) {
                val tableLength = table.size
                val mapped = CharArray(tableLength)
                for (index in 0 until tableLength) {
                    val tableChar = table[index]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(tableChar.code)
                        val methodCache = RuntimeClassResolver.methodCache
                        // The method is resolved once and stored under an int key; later calls,
                        // including the keyChar lookup below, reuse the cached Method.
                        var method = methodCache.get(1371610146)
                        if (method == null) {
                            // Key repeat timeouts below 65536 ms shift to 0, so the class key is
                            // 31181.
                            val classKey = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 31181).toChar()
                            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the
                            // offset is 44.
                            val classOffset = -16777172 - Color.rgb(0, 0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val resolvedClass = RuntimeClassResolver.resolveClass(classKey, classOffset,
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2117) as Class<*>
                            val nameStart = (byteOffset - 5).toByte()
                            val nameCount = (nameStart - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildName(nameStart.toShort(), nameCount.toShort(), (nameCount + 1).toByte(), name)
                            method = resolvedClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            methodCache.put(1371610146, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps thrown exceptions, so the cause is rethrown to surface
                        // the original error.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                table = mapped
            }
            val key = keyChar
            val keyValue = try {
                val args = arrayOf<Any?>(key.code)
                val methodCache = RuntimeClassResolver.methodCache
                var method = methodCache.get(1371610146)
                if (method == null) {
                    // Thread priorities lie in -20..19, so priority + 20 is below 64 and shifts to
                    // 0; together with 44 and 2118 below, this path passes the same class
                    // arguments as the table path, consistent with sharing cache key 1371610146.
                    val classKey = (31181 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                    val classOffset = Color.argb(0, 0, 0, 0) + 44
                    // The packed position of group 0 is 0, giving 2118, the same value a positive
                    // scroll friction gives above.
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val resolvedClass = RuntimeClassResolver.resolveClass(classKey, classOffset,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 2118) as Class<*>
                    // With byteOffset 5, start is 0 and count is -1, so buildName makes a one-char
                    // name from 121 minus the offset alone, without reading byteTable.
                    val nameStart = (byteOffset - 5).toByte()
                    val nameCount = (nameStart - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    buildName(nameStart.toShort(), nameCount.toShort(), (nameCount + 1).toByte(), name)
                    method = resolvedClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    methodCache.put(1371610146, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The mapped key char's code serves as the table's row width; cells are addressed as
            // row * width + column.
            val width = keyValue.code
            val output = CharArray(length)
            val limit: Int
            if (length % 2 != 0) {
                val toggle = branchCounter + 87
                branchToggle = toggle % 128
                if (toggle % 2 == 0) {
                    limit = length + 38
                    output[limit] = (source!![limit].code ushr shift.toInt()).toChar()
                } else {
                    // An odd length handles its last char alone, lowering it by the shift, and
                    // leaves only the even-length prefix for the pair loop.
                    limit = length - 1
                    output[limit] = (source!![limit].code - shift).toChar()
                }
            } else {
                limit = length
            }
            if (limit > 1) {
                // Position lives in the shared CipherState because the reflected methods receive
                // the state and read it.
                state.position = 0
                while (true) {
                    var position = state.position
                    if (position >= limit) {
                        break
                    }
                    val first = source!![position]
                    state.firstChar = first
                    val second = source[position + 1]
                    state.secondChar = second
                    if (first == second) {
                        val toggle = branchToggle + 7
                        branchCounter = toggle % 128
                        if (toggle % 2 != 0) {
                            output[position] = (first.code + shift).toChar()
                            output[position / 0] = (second.code % shift).toChar()
                        } else {
                            // Equal chars are each lowered by the shift; with shift 7, a pair of
                            // code 122 becomes two chars of code 115.
                            output[position] = (first.code - shift).toChar()
                            position++
                            output[position] = (second.code - shift).toChar()
                        }
                    } else {
                        val methodCache = RuntimeClassResolver.methodCache
                        val firstMatch = try {
                            // The same state object and width are passed repeatedly to fit the
                            // 13-parameter signature looked up below.
                            val args = arrayOf<Any?>(state, state, width, state, state, width, state, state, width,
                                    state, state, width, state)
                            var method = methodCache.get(473933083)
                            if (method == null) {
                                val resolvedClass = RuntimeClassResolver.resolveClass(
                                        (42135 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                        33 - (ViewConfiguration.getTouchSlop() shr 8), Color.rgb(0, 0, 0) + 16779170) as Class<*>
                                val nameStart = (byteOffset - 5).toByte()
                                val nameCount = (nameStart - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildName(nameStart.toShort(), nameCount.toShort(), (-nameCount).toByte(), name)
                                val intClass = Int::class.javaPrimitiveType
                                method = resolvedClass.getMethod(name[0] as String, Any::class.java, Any::class.java, intClass,
                                        Any::class.java, Any::class.java, intClass, Any::class.java, Any::class.java, intClass,
                                        Any::class.java, Any::class.java, intClass, Any::class.java)
                                methodCache.put(473933083, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // secondColumn is read after the reflected call, so it reflects whatever
                        // that call left in state.
                        val secondColumn = state.secondColumn
                        // A result equal to the second column selects the branch that takes the
                        // first index from a second reflected method.
                        if (firstMatch == secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(state, state, width, width, state, state, width, width, state,
                                        width, state)
                                var method = methodCache.get(1379583643)
                                if (method == null) {
                                    val resolvedClass = RuntimeClassResolver.resolveClass(
                                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                            Gravity.getAbsoluteGravity(0, 0) + 37,
                                            ImageFormat.getBitsPerPixel(0) + 3423) as Class<*>
                                    val nameStart = (byteOffset - 5).toByte()
                                    val nameOffset = byteTable!!.size.toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    buildName(nameStart.toShort(), (nameStart - 1).toByte().toShort(), nameOffset, name)
                                    val intClass = Int::class.javaPrimitiveType
                                    method = resolvedClass.getMethod(name[0] as String, Any::class.java, Any::class.java,
                                            intClass, intClass, Any::class.java, Any::class.java, intClass, intClass,
                                            Any::class.java, intClass, Any::class.java)
                                    methodCache.put(1379583643, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // With width 5, row 2 and column 3 give index 13.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            val pairPosition = state.position
                            output[pairPosition] = table!![firstIndex]
                            output[pairPosition + 1] = table[secondIndex]
                            branchToggle = (branchCounter + 81) % 128
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                // Both columns are replaced by IntMath.addModulo results with
                                // width as the bound, and they are written back into state before
                                // indexing.
                                val firstColumn = IntMath.addModulo(state.firstColumn, width, 1, width)
                                state.firstColumn = firstColumn
                                val nextSecondColumn = IntMath.addModulo(secondColumn, width, 1, width)
                                state.secondColumn = nextSecondColumn
                                val pairPosition = state.position
                                output[pairPosition] = table!![firstRow * width + firstColumn]
                                output[pairPosition + 1] = table[secondRow * width + nextSecondColumn]
                            } else {
                                // Different rows and columns swap columns; with width 5, first
                                // (1,0) and second (3,4) read indices 9 and 15.
                                val secondIndex = secondRow * width + state.firstColumn
                                val pairPosition = state.position
                                output[pairPosition] = table!![firstRow * width + secondColumn]
                                output[pairPosition + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Every branch advances by a full pair, so position stays even and the loop
                    // stops once it reaches limit.
                    state.position += 2
                }
            }
            // Every char is XORed, including cells the pair loop never wrote.
            for (index in 0 until length) {
                output[index] = (output[index].code xor 0x359a).toChar()
            }
            val decoded = String(output)
            val toggle = branchToggle + 99
            branchCounter = toggle % 128
            if (toggle % 2 != 0) {
                val trap = 70 / 0
                result[0] = decoded
                return
            }
            result[0] = decoded
        }

        // Builds a reflected method name from the byte table; each byte becomes a Latin-1 char.
        private fun buildName(start: Short, count: Short, offset: Byte, result: Array<Any?>) {
            var value = 121 - offset
            val doubled = start * 2
            var index = count + 4
            val bytes = byteTable
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            if (bytes == null) {
                position = 0
                value = index + value
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                index++
                if (position == last) {
                    // Masking with 0xff maps negative bytes to 128..255 instead of negative codes.
                    result[0] = String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                    return
                }
                position++
                value += bytes!![index]
            }
        }

        @JvmStatic
        fun initByteTable() {
            // Public and static, so calling it again simply restores the same empty table and
            // offset 5.
            byteTable = byteArrayOf()
            byteOffset = 5
        }
    }
}
