/*
 * Requests a document upload URL from the network service and hands the outcome to a flow
 * collector as a NetworkCallState. invoke passes uploadParam to generateDocumentUploadUrl, maps
 * the response body through the injected ResponseMapper, and logs the mapped value with a message
 * built by decryptString. It then emits Success, or Error when an Exception is caught.
 * decryptString builds text from a character table and a key, both turned into chars by static
 * methods that are found by reflection and cached in Reflector.methodCache; decodeName supplies
 * those method names from keyBytes. All counters, tables and keys live in the companion as shared
 * static state, and initKeys runs from the companion init before any of it is read.
 */
package com.telrofen.welcome_sdk.data.remote

import android.os.Process
import okhttp3.ResponseBody
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import numeric.IntMath
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.Reflector
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Holds the mapper and the parameter for one kind of upload request; every invoke call makes a new
 * request with them.
 */
class UploadUrlFlow(
    private val mapper: ResponseMapper<ResponseBody, Any?>,
    private val uploadParam: String
) {
    /**
     * Does the request, mapping and logging inside one try block, then emits a single state for
     * the call.
     */
    suspend operator fun invoke(collector: FlowCollector<NetworkCallState<Any?>>) {
        // Both callState counters are reduced modulo 128, so they stay in 0..127. From the initial
        // values (low 0, high 1), high becomes 43, entryCounter 112 with parity 0, and
        // createCounter 88, which is even.
        callStateHigh = (callStateLow + 43) % 128
        val entryCounter = callStateHigh + 69
        callStateLow = entryCounter % 128
        val entryParity = entryCounter % 2
        val createCounter = callStateHigh + 45
        callStateLow = createCounter % 128
        if (createCounter % 2 != 0) {
            throw NullPointerException()
        }
        callStateLow = (callStateHigh + 41) % 128
        var state: NetworkCallState<Any?>
        try {
            // A null service makes the !! throw a NullPointerException, which the catch below
            // turns into an Error state.
            val networkService = CoroutinesRemoteDataSource.getNetworkService()!!
            val response = networkService.generateDocumentUploadUrl(uploadParam)
            val result = mapper.map(response)
            val message = arrayOfNulls<Any>(1)
            // The decoded text is written into message[0], because decryptString returns its
            // result through the out array.
            decryptString(
                19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                (124 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(),
                "",
                message
            )
            // The decoded string is the format and result is its argument, so the log line depends
            // on decryptString succeeding inside the try.
            Timber.d((message[0] as String).intern(), result)
            state = NetworkCallState.Success(result)
        } catch (exception: Exception) {
            // Any Exception from the lookup, request, mapping or decoding is logged and kept, not
            // rethrown.
            Timber.e(exception)
            state = NetworkCallState.Error(exception)
        }
        // Emission happens after the try/catch, so the collector gets Success or Error from the
        // same call.
        collector.emit(state)
        if (entryParity != 0) {
            throw NullPointerException()
        }
        callStateHigh = (callStateLow + 19) % 128
    }

    companion object {

        /**
         * Source bytes that decodeName steps through; initKeys sets this to an empty array.
         */
        private var keyBytes: ByteArray? = null

        private var keyOffset: Int = 0

        /**
         * Counter pair updated modulo 128 during decryptString, separate from the pair used by
         * invoke.
         */
        private var stateLow: Int = 0

        @JvmStatic
        private var stateHigh: Int = 1

        /**
         * Counter pair updated modulo 128 by invoke.
         */
        private var callStateLow: Int = 0

        @JvmStatic
        private var callStateHigh: Int = 1

        /**
         * Character table; each entry is passed through a reflective method before being used as
         * the grid in decryptString.
         */
        @JvmStatic
        private var cipherChars: CharArray? = CharArray(0)

        /**
         * Turned into the grid width by the same reflective method used for the table entries.
         */
        @JvmStatic
        private var cipherKey: Char = 0xec62.toChar()

        /**
         * Runs once when the companion loads, so keyBytes is set before decryptString or
         * decodeName read it.
         */
        init {
            initKeys()
        }

        /**
         * Builds a string of length chars from input and writes it to out[0]. The table is first
         * converted entry by entry, pairs of input chars are then substituted through that grid,
         * and every char is finally XORed with a constant.
         */
        @JvmStatic
        private fun decryptString(length: Int, key: Byte, input: String?, out: Array<Any?>) {
            val encoded: CharArray?
            if (input != null) {
                val next = stateLow + 79
                stateHigh = next % 128
                if (next % 2 == 0) {
                    input.toCharArray()
                    throw NullPointerException()
                }
                encoded = input.toCharArray()
            } else {
                encoded = null
            }
            // One DecodeState carries the current pair, its index and its row and column fields
            // across the reflective calls and the branches below.
            val state = DecodeState()
            // With an empty cipherChars the loop does nothing, but table is still replaced with a
            // new empty array.
            var table: CharArray? = cipherChars
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (i in 0 until size) {
                    val tableChar = table[i]
                    val decodedChar = try {
                        val args = arrayOf<Any?>(tableChar.code)
                        val methodCache = Reflector.methodCache
                        // The method is looked up once and stored under this key; every later
                        // call, including the width lookup below, reuses the cached Method.
                        var method = methodCache[1371610146]
                        if (method == null) {
                            val owner = Reflector.lookupClass(
                                (31181 - View.MeasureSpec.getMode(0)).toChar(),
                                43 - TextUtils.indexOf("", '0'),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2118
                            ) as Class<*>
                            val nameBase: Byte = 0
                            val nameCount = nameBase
                            val name = arrayOfNulls<Any>(1)
                            // Because count is 0, decodeName produces a one-char name without
                            // reading keyBytes.
                            decodeName(nameBase.toInt(), nameCount.toInt(), nameCount.toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.java)
                            methodCache[1371610146] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target, so the cause is
                        // rethrown to surface the original exception.
                        throw e.cause ?: e
                    }
                    decodedTable[i] = decodedChar
                }
                stateHigh = (stateLow + 73) % 128
                table = decodedTable
            }

            // The grid width comes from cipherKey. A table index is row * width + column, so with
            // width 5, row 2 and column 3 the index is 13.
            val width = try {
                val args = arrayOf<Any?>(cipherKey.code)
                val methodCache = Reflector.methodCache
                var method = methodCache[1371610146]
                if (method == null) {
                    val owner = Reflector.lookupClass(
                        (31180 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        44 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        2117 - ExpandableListView.getPackedPositionChild(0L)
                    ) as Class<*>
                    val nameBase: Byte = 0
                    val nameCount = nameBase
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameBase.toInt(), nameCount.toInt(), nameCount.toShort(), name)
                    method = owner.getMethod(name[0] as String, Int::class.java)
                    methodCache[1371610146] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // For an odd length the last char is handled alone by subtracting key. For example,
            // length 7 gives pairEnd 6, so index 6 is done here and indices 0..5 go through the
            // pair loop.
            val result = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (encoded!![pairEnd].code - key).toChar()
            } else {
                pairEnd = length
            }

            // Substitute character pairs using the decoded table
            if (pairEnd > 1) {
                // The pair index lives in state, so the reflective methods that receive state can
                // see it.
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= pairEnd) {
                        break
                    }
                    var counter = (stateHigh + 19) % 128
                    stateLow = counter
                    val first = encoded!![index]
                    state.firstChar = first
                    val second = encoded[index + 1]
                    state.secondChar = second
                    // A pair of identical chars skips the grid, and each char is simply reduced by
                    // key.
                    if (first == second) {
                        counter += 25
                        stateHigh = counter % 128
                        result[index] = (first.code - key).toChar()
                        result[index + 1] = (second.code - key).toChar()
                    } else {
                        val methodCache = Reflector.methodCache
                        // The same state object fills every object slot, and width fills every int
                        // slot, in the fixed order that parameterTypes declares.
                        val columnMatch = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method = methodCache[473933083]
                            if (method == null) {
                                val owner = Reflector.lookupClass(
                                    (TextUtils.getCapsMode("", 0, 0) + 42136).toChar(),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 33,
                                    1954 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                ) as Class<*>
                                val nameBase: Byte = 1
                                val nameCount = (nameBase - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameBase.toInt(), nameCount.toInt(), nameCount.toShort(), name)
                                val intType = Int::class.java
                                val parameterTypes = arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, intType, Any::class.java,
                                    Any::class.java, intType, Any::class.java, Any::class.java,
                                    intType, Any::class.java, Any::class.java, intType, Any::class.java
                                )
                                method = owner.getMethod(name[0] as String, *parameterTypes)
                                methodCache[473933083] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // When the returned value equals the second char's column, both output
                        // chars come from the grid: the first at mappedIndex and the second at
                        // secondRow * width + secondColumn.
                        if (columnMatch == secondColumn) {
                            val mappedIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = methodCache[1379583643]
                                if (method == null) {
                                    val elapsedCpuTime = Process.getElapsedCpuTime()
                                    val owner = Reflector.lookupClass(
                                        (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                        MotionEvent.axisFromString("") + 38,
                                        TextUtils.getCapsMode("", 0, 0) + 3422
                                    ) as Class<*>
                                    val nameBase = keyBytes!!.size.toByte()
                                    val nameCount = (nameBase - 4).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(nameBase.toInt(), nameCount.toInt(), nameCount.toShort(), name)
                                    val intType = Int::class.java
                                    val parameterTypes = arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    method = owner.getMethod(name[0] as String, *parameterTypes)
                                    methodCache[1379583643] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // For example, with width 5, secondRow 3 and secondColumn 1, the
                            // second char is read from table index 16.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            val position = state.index
                            result[position] = table!![mappedIndex]
                            result[position + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // When both chars share a row, both columns are recomputed by
                            // IntMath.wrapIndex, stored back into state, and looked up in that
                            // same row.
                            if (firstRow == secondRow) {
                                val firstColumn = IntMath.wrapIndex(state.firstColumn, width.code, 1, width.code)
                                state.firstColumn = firstColumn
                                val nextSecondColumn = IntMath.wrapIndex(secondColumn, width.code, 1, width.code)
                                state.secondColumn = nextSecondColumn
                                val position = state.index
                                result[position] = table!![firstRow * width.code + firstColumn]
                                result[position + 1] = table[secondRow * width.code + nextSecondColumn]
                                stateLow = (stateHigh + 7) % 128
                            } else {
                                // Otherwise the columns are swapped between the rows. With width
                                // 5, a first char at (1,0) and a second at (3,4) give output from
                                // table[9] and table[15].
                                val secondIndex = secondRow * width.code + state.firstColumn
                                val position = state.index
                                result[position] = table!![firstRow * width.code + secondColumn]
                                result[position + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Moves on to the next pair; the loop stops once index reaches pairEnd.
                    state.index += 2
                }
            }

            // XOR transformations
            var pos = 0
            // The XOR covers every position, including the odd trailing char.
            while (pos < length) {
                result[pos] = (result[pos].code xor 0x359a).toChar()
                pos++
            }

            out[0] = String(result)
        }

        /**
         * Writes to out[0] a string whose chars are bytes, starting at 121 - base and then lowered
         * by successive keyBytes entries read from index offset * 4 + 4.
         */
        @JvmStatic
        private fun decodeName(base: Int, count: Int, offset: Short, out: Array<Any?>) {
            var current = 121 - base
            var position = offset * 4 + 4
            val scaled = count * 4
            val bytes = keyBytes
            // decoded holds 1 - 4 * count bytes, and the loop stops at index -4 * count, so a
            // count of 0 yields exactly one byte and never reads keyBytes.
            val decoded = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            // When keyBytes is null, the start position moves up by one and the starting value is
            // negated and shifted by last.
            if (bytes == null) {
                position++
                current = -current + last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                decoded[index] = current.toByte()
                // Checking after the store means the final slot is always filled before the string
                // is built.
                if (index == last) {
                    // Each byte becomes one char with a zero high byte
                    out[0] = String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                val step = bytes!![position]
                // Each step subtracts the next key byte from the running value, and only the low 8
                // bits are kept when it is stored.
                position++
                current = -step + current
            }
        }

        /**
         * Resets keyBytes to an empty array and keyOffset to 40; the companion init calls this
         * before any decoding.
         */
        @JvmStatic
        fun initKeys() {
            keyBytes = ByteArray(0)
            keyOffset = 40
        }
    }
}
