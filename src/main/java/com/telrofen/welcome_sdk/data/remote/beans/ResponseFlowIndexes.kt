/*
 * Parses a JSON array response body into a list of FlowIndexItem pairs and wraps that list in a
 * value class whose equality and hash follow the list. Each array element gives two string fields,
 * and the key names for those fields are produced at run time by decodeTableString. toString
 * builds its surrounding text with decodeString. Both decoders look up helper methods by
 * reflection through invokeCached, which stores each Method in the shared
 * ReflectionCache.methodCache under an integer key, so later calls skip the lookup. The
 * companion's mutable fields are shared state that every decode call reads.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CharDecoder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

import okhttp3.ResponseBody as I_2

import org.json.JSONArray

/**
 * Holds the parsed list, so two instances with equal item lists compare equal and hash alike.
 */
class ResponseFlowIndexes(private val flowIndexes: List<FlowIndexItem>) {

    fun getFlowIndexes(): List<FlowIndexItem> {
        return flowIndexes
    }

    /**
     * Identity returns true first; any other type is unequal; otherwise the lists are compared
     * element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseFlowIndexes) return false

        if (flowIndexes != other.flowIndexes) return false

        return true
    }

    /**
     * Hashes the same list that equals compares, which keeps the equals/hashCode contract.
     */
    override fun hashCode(): Int {
        return flowIndexes.hashCode()
    }

    /**
     * Places the list's own toString between two strings produced by decodeString; the initial
     * builder capacity only sizes the buffer and grows if it is exceeded.
     */
    override fun toString(): String {
        return StringBuilder(49)
            .append(decodeString("", -ExpandableListView.getPackedPositionChild(0L)).intern())
            .append(flowIndexes)
            .append(decodeString("", Color.argb(0, 0, 0, 0) + 1))
            .toString()
    }

    companion object {

        // Key mixed into every string decoded by decodeString
        private var decodeKey: Long = 1596568721659469679L
        /**
         * Supplies the successive differences that decodeMethodName subtracts to build each byte
         * of a method name.
         */
        private var methodNameBytes: ByteArray? = byteArrayOf()

        /**
         * decodeTableMethodName adds these bytes to build name bytes, and the array's size also
         * sets the arguments used to look up the table-mapping method.
         */
        private var tableNameBytes: ByteArray? = byteArrayOf()
        /**
         * Lowered by fixed amounts to form decodeTableMethodName arguments when the offset and
         * state-advance methods are resolved.
         */
        private var tableNameSeed = 5
        /**
         * Indexed by decodeTableString; when it is non-null, a mapped copy is built first, so the
         * field itself stays unchanged.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Passed through a reflected method, and the result is subtracted from every char that
         * decodeTableString produces.
         */
        private var charOffset = -1450187905
        private var useCharInput = true
        private var useByteInput = true

        /**
         * string() reads the whole body into memory, so the body cannot be read again; content
         * that is not a JSON array makes the JSONArray constructor throw JSONException.
         */
        @JvmStatic
        fun I_2.fromResponse(): ResponseFlowIndexes {
            val strings = string()
            val jsonArray = JSONArray(strings)

            val flowIndexes = mutableListOf<FlowIndexItem>()
            for (i in 0 until jsonArray.length()) {
                // optString returns an empty string for a missing key, so absent fields become
                // empty strings rather than errors.
                val jsonObject = jsonArray.optJSONObject(i)
                val threadTime = SystemClock.currentThreadTimeMillis()
                val moduleName = jsonObject.optString(
                    decodeTableString(null, "", null, threadTime.compareTo(-1L) + 126).intern()
                )
                val moduleType = jsonObject.optString(
                    decodeTableString(null, "", null, 126 - ExpandableListView.getPackedPositionChild(0L)).intern()
                )

                // Items are appended in array order and duplicates are kept, so the list mirrors
                // the JSON.
                flowIndexes.add(FlowIndexItem(moduleName, moduleType))
            }
            return ResponseFlowIndexes(flowIndexes)
        }

        // Resolves a method once, caches it under the key and calls it statically; failures surface as their cause
        private fun invokeCached(key: Int, resolve: () -> Method, vararg args: Any?): Any? {
            try {
                // Every caller shares this cache, so a key must always resolve to the same method;
                // the get-then-put is not atomic, so concurrent first calls may each resolve and
                // store.
                var method = ReflectionCache.methodCache[key]
                if (method == null) {
                    method = resolve()
                    ReflectionCache.methodCache[key] = method
                }
                // A null receiver works only when the resolved method is static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException, and
                // rethrowing the cause exposes the original; a failure without a cause, such as a
                // failed lookup, is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Decodes an encoded string; the first four chars of the decoded buffer serve as a rolling key
        private fun decodeString(encoded: String?, seed: Int): String {
            val input = encoded?.toCharArray()
            val state = CharDecoder()
            val chars = CharDecoder.decode(decodeKey xor 0xdaaf585690f7c644uL.toLong(), input, seed)
            // The loop skips the four key chars, and relativeIndex numbers the remaining chars
            // from zero.
            state.index = 4
            while (state.index < chars.size) {
                val index = state.index
                state.relativeIndex = index - 4
                // The key char cycles with index % 4, so for example index 6 is combined with char
                // 2 and index 8 with char 0.
                val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                // The reflected method takes the combined value, the zero-based position and
                // decodeKey as longs, and its result replaces the char in place.
                chars[index] = invokeCached(972293972, {
                    val owner = ReflectionCache.loadClass(
                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 47054).toChar(),
                        78 - ((Process.getThreadPriority(0) + 20) shr 6),
                        722 - MotionEvent.axisFromString("")
                    ) as Class<*>
                    owner.getMethod(decodeMethodName(1, 0, 0), Long::class.java, Long::class.java, Long::class.java)
                }, mixed, state.relativeIndex.toLong(), decodeKey) as Char
                // This call receives the state object twice, and nothing else in the loop changes
                // state.index, so the loop ends only if this call advances it.
                invokeCached(-452156091, {
                    val owner = ReflectionCache.loadClass(
                        (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 35,
                        2275 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    ) as Class<*>
                    owner.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                }, state, state)
            }
            // Returns everything after the four key chars; with fewer than four decoded chars the
            // count is negative and the String constructor throws.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Produces third*2+1 bytes decoded as ISO-8859-1: the first byte is 114 - first*2, and
         * each later byte subtracts the next source entry from the previous byte, starting at
         * position 4 - second*3; for example, with third = 1, start v and entries 3 then 5, the
         * bytes are v, v-3, v-8.
         */
        private fun decodeMethodName(first: Int, second: Int, third: Int): String {
            var value = 114 - first * 2
            val last = third * 2
            var position = 4 - second * 3
            val source = methodNameBytes
            val result = ByteArray(last + 1)
            var index = -1
            // With third = 0 the loop returns after the first byte, so the source array is never
            // read.
            if (source == null) {
                value = -value + position
                position++
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // The source must hold last entries from the start position, one per byte after
                // the first.
                value = -source!![position] + value
                position++
            }
        }

        // Decodes bytes, chars or codes read backwards through the runtime-mapped char table
        private fun decodeTableString(encodedChars: String?, encodedBytes: String?, encodedCodes: IntArray?, seed: Int): String {
            val bytes = encodedBytes?.toByteArray(charset(""))
            val chars = encodedChars?.toCharArray()
            val state = DecodeState()
            // Mapping writes into a fresh array, so charTable keeps its raw entries and is mapped
            // again on every call.
            var table = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    mapped[i] = invokeCached(-985690610, {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionCache.loadClass(
                            (42106 - zoomControlsTimeout.compareTo(0L)).toChar(),
                            52 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            View.resolveSizeAndState(0, 0, 0) + 2845
                        ) as Class<*>
                        // These arguments matter only the first time this cache key is resolved;
                        // later calls reuse the cached method even if tableNameBytes changes.
                        val first = tableNameBytes!!.size.toByte()
                        val second = (first - 4).toByte()
                        owner.getMethod(decodeTableMethodName(first.toInt(), second.toInt(), second.toInt()), Int::class.java)
                    }, table[i].code) as Char
                }
                table = mapped
            }
            // Resolved once per call and subtracted from every output char in all three paths.
            val offset = invokeCached(-353107609, {
                val owner = ReflectionCache.loadClass(
                    (Process.myTid() shr 22).toChar(),
                    SystemClock.elapsedRealtime().compareTo(0L) + 30,
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 2243
                ) as Class<*>
                val first = (tableNameSeed - 2).toByte()
                val second = (first - 3).toByte()
                owner.getMethod(decodeTableMethodName(first.toInt(), second.toInt(), second.toInt()), Int::class.java)
            }, charOffset) as Int
            // Only one input path runs: bytes if useByteInput, otherwise chars if useCharInput,
            // otherwise the int array; the chosen input must be non-null or the !! throws.
            if (useByteInput) {
                val decoded = CharArray(bytes!!.size)
                state.length = bytes.size
                state.index = 0
                while (state.index < state.length) {
                    val index = state.index
                    // Input is read from the end, so for length 3 output 0 takes input 2; the seed
                    // is added to the signed byte here but subtracted in the other two paths.
                    decoded[index] = (table!![bytes[state.length - 1 - index] + seed].code - offset).toChar()
                    // As in decodeString, only this reflected call moves state.index forward, so
                    // the loop's end depends on it.
                    invokeCached(1051675494, {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.loadClass(
                            (threadTime.compareTo(-1L) - 1).toChar(),
                            33 - TextUtils.indexOf("", '0', 0, 0),
                            1836 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>
                        val first = (tableNameSeed - 5).toByte()
                        owner.getMethod(decodeTableMethodName(first.toInt(), first.toInt(), first.toInt()), Any::class.java, Any::class.java)
                    }, state, state)
                }
                return String(decoded)
            }
            if (useCharInput) {
                val decoded = CharArray(chars!!.size)
                state.length = chars.size
                state.index = 0
                while (state.index < state.length) {
                    val index = state.index
                    decoded[index] = (table!![chars[state.length - 1 - index].code - seed].code - offset).toChar()
                    invokeCached(1051675494, {
                        val pressChar = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.loadClass(
                            pressChar,
                            threadTime.compareTo(-1L) + 33,
                            1835 - TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>
                        val first = (tableNameSeed - 5).toByte()
                        owner.getMethod(decodeTableMethodName(first.toInt(), first.toInt(), first.toInt()), Any::class.java, Any::class.java)
                    }, state, state)
                }
                return String(decoded)
            }
            // This path advances its own counter and copies it into state.index before each bound
            // check, so no reflected call is needed.
            val decoded = CharArray(encodedCodes!!.size)
            state.length = encodedCodes.size
            var index = 0
            while (true) {
                state.index = index
                if (index >= state.length) {
                    break
                }
                // Codes are reversed and shifted by -seed, as on the char path.
                decoded[index] = (table!![encodedCodes[state.length - 1 - index] - seed].code - offset).toChar()
                index++
            }
            return String(decoded)
        }

        /**
         * Produces 1 - second*3 bytes decoded as ISO-8859-1, so second must be zero or negative:
         * the first byte is 115 - first*2, and each later byte adds the next source entry, reading
         * from third*4 + 4; for example, second = -1 gives four bytes.
         */
        private fun decodeTableMethodName(first: Int, second: Int, third: Int): String {
            val span = second * 3
            val source = tableNameBytes
            var value = 115 - first * 2
            var position = third * 4 + 4
            val result = ByteArray(1 - span)
            val last = -span
            var index = 0
            // A null source only shifts the start value and position; with second = 0 one byte is
            // produced and the source is never read.
            if (source == null) {
                value += position
                position++
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source!![position]
                position++
                index++
            }
        }
    }
}
