/*
 * Holds one workflow record parsed from a JSON response and renders it as text. parse and
 * parseWorkflows read the body, take one array and build a Workflow per element, reading each
 * field under a key produced at run time by decodeBlocks. toString likewise gets its labels from
 * decodeChars and decodeLongs. All three decoders call helper methods through invokeCached, which
 * finds them by reflection via DecoderRuntime and keeps them in its method cache. The decoder
 * loops never increment state.index in their own bodies; the only call that receives the state
 * after the index is read is the reflective one at the end of each pass.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.BlockDecoderState
import com.telrofen.welcome_sdk.CharDecoderState
import com.telrofen.welcome_sdk.DecoderRuntime
import com.telrofen.welcome_sdk.LongDecoderState
import java.lang.reflect.Method
import okhttp3.ResponseBody as I_2
import org.json.JSONArray
import org.json.JSONObject

@Keep
data class Workflow(
    val id: String,
    val createdAt: Int,
    val name: String,
    val numberOfSessions: Int,
    val rootNode: String,
    val active: Boolean
) {

    override fun toString(): String {
        // Alternates decoded labels with field values in declaration order and ends with a decoded
        // closing piece. 146 is only the builder's starting capacity, which grows if needed.
        // Interned labels let repeated calls share one String instance per label.
        val builder = StringBuilder(146)
        // View.MeasureSpec.getMode(0) is 0, so decodeChars receives variant 1.
        builder.append(decodeChars("", View.MeasureSpec.getMode(0) + 1).intern()).append(id)
        builder.append(
            decodeLongs(
                12 - (ViewConfiguration.getPressedStateDuration() shr 16),
                ViewConfiguration.getFadingEdgeLength() shr 16,
                (ViewConfiguration.getTouchSlop() shr 8).toChar()
            ).intern()
        ).append(createdAt)
        // View.getDefaultSize(0, 0) returns its size argument for a zero spec, so the variant here
        // is also 1.
        builder.append(decodeChars("", 1 - View.getDefaultSize(0, 0)).intern()).append(name)
        val length = PointF.length(0.0f, 0.0f)
        // PointF.length(0, 0) is 0, so the sign test gives 0 and count is 19.
        // Drawable.resolveOpacity(0, 0) returns its equal inputs, so start is 12. Color.alpha(0)
        // is 0, so the key char is 0.
        builder.append(
            decodeLongs(
                19 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                Drawable.resolveOpacity(0, 0) + 12,
                Color.alpha(0).toChar()
            ).intern()
        ).append(numberOfSessions)
        // The minimum volume goes through the same three-way sign test, so 1, 0 or -1 is
        // subtracted from the count of 11.
        val minVolume = AudioTrack.getMinVolume()
        builder.append(
            decodeLongs(
                11 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                31 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
            ).intern()
        ).append(rootNode)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        builder.append(
            decodeLongs(
                KeyEvent.normalizeMetaState(0) + 9,
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 42,
                (21255 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
            ).intern()
        ).append(active)
        // The closing piece follows the active value, and the built text is returned without
        // further changes.
        return builder.append(decodeChars("", 1 - (ViewConfiguration.getMaximumFlingVelocity() shr 16))).toString()
    }

    companion object {
        // Seeds and tables for the string decoders below
        private val nameBytes: ByteArray? = byteArrayOf()
        private val charSeed = -3635847656443741441L
        private val longSourceChars = charArrayOf()
        private val longSeed = -7033001053462450072L

        private val companionNameBytes: ByteArray? = byteArrayOf()
        private val blockKeys: IntArray? = intArrayOf()

        /**
         * Java callers reach this as a static method on Workflow. It only delegates to
         * parseWorkflows.
         */
        @JvmStatic
        fun parse(responseBody: I_2): List<Workflow> = parseWorkflows(responseBody)

        fun parseWorkflows(responseBody: I_2): List<Workflow> {
            // ResponseBody.string() reads the whole body into memory and consumes it, so the body
            // can't be read again. Malformed JSON makes the JSONObject constructor throw
            // JSONException.
            val jsonObject = JSONObject(responseBody.string())
            // getJSONArray throws if the top-level key is missing or isn't an array. The second
            // argument caps how many decoded chars form the key.
            val workflowsArray: JSONArray = jsonObject.getJSONArray(decodeBlocks(intArrayOf(), TextUtils.getTrimmedLength("") + 9).intern())
            val workflows = mutableListOf<Workflow>()
            val length = workflowsArray.length()
            // An empty array yields an empty list, and the list keeps the array's element order.
            for (index in 0 until length) {
                val json = workflowsArray.getJSONObject(index)
                // active uses getBoolean, so a missing or non-boolean value throws and aborts the
                // whole parse. The other fields use opt calls that fall back to an empty string or
                // 0.
                val active = json.getBoolean(decodeBlocks(intArrayOf(), TextUtils.getOffsetAfter("", 0) + 6).intern())
                val id = json.optString(decodeBlocks(intArrayOf(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2).intern(), "")
                val createdAt = json.optInt(decodeBlocks(intArrayOf(), 9 - (KeyEvent.getMaxKeyCode() shr 16)).intern())
                val name = json.optString(decodeBlocks(intArrayOf(), 3 - TextUtils.lastIndexOf("", '0')).intern(), "")
                val numberOfSessions = json.optInt(decodeBlocks(intArrayOf(), 16 - TextUtils.getTrimmedLength("")).intern())
                val rootNode = json.optString(decodeBlocks(intArrayOf(), 7 - TextUtils.indexOf("", '0', 0, 0)).intern(), "")
                // The read order differs from the constructor order. The named locals keep each
                // value in its declared slot.
                workflows.add(Workflow(id, createdAt, name, numberOfSessions, rootNode, active))
            }
            return workflows
        }

        // Resolves a decoder method once, caches it and invokes it statically, rethrowing the underlying failure
        private fun invokeCached(key: Int, vararg args: Any?, lookup: () -> Method): Any? {
            try {
                // The cache key is the integer passed in. Sites sharing a key (1597948195 and
                // -2048914987 each appear twice) reuse whichever Method was stored first, and
                // their own lookup lambdas then never run.
                var method = DecoderRuntime.methodCache[key]
                if (method == null) {
                    method = lookup()
                    DecoderRuntime.methodCache[key] = method
                }
                // A null receiver means the method must be static. The cast fails if the cache
                // holds something other than a Method under the key.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so its
                // cause is rethrown to surface the helper's own failure. Errors with no cause are
                // rethrown as they are.
                throw e.cause ?: e
            }
        }

        // Decodes an encoded string from a keyed char sequence
        private fun decodeChars(source: String?, variant: Int): String {
            val chars = source?.toCharArray()
            val state = CharDecoderState()
            // For every position from 4 on, position % 4 is 0 to 3. The first four prepared chars
            // therefore act as a repeating key: position 6, for example, is XORed with slot 2.
            val decoded = CharDecoderState.prepare(charSeed xor -0x2550A7A96F0839BCL, chars, variant)
            // Starting at 4 skips the key slots, and offset tracks the payload position, which is
            // position - 4.
            state.index = 4
            while (state.index < decoded.size) {
                val position = state.index
                state.offset = position - 4
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val step = (position - 4).toLong()
                // The XORed value, the payload position and the seed go to a reflected helper. Its
                // Char result overwrites the slot in place.
                decoded[position] = invokeCached(972293972, mixed, step, charSeed) {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    (DecoderRuntime.loadClass(
                        (47055 - timeout.compareTo(0L)).toChar(),
                        78 - View.MeasureSpec.getMode(0),
                        ExpandableListView.getPackedPositionChild(0L) + 724
                    ) as Class<*>).getMethod(methodName(0, 0, 2), Long::class.java, Long::class.java, Long::class.java)
                } as Char
                invokeCached(-452156091, state, state) {
                    (DecoderRuntime.loadClass(
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                        TextUtils.getTrimmedLength("") + 35,
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 2274
                    ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                }
            }
            // Drops the four key chars, so a prepared array of exactly four chars gives an empty
            // string.
            return String(decoded, 4, decoded.size - 4)
        }

        // Decodes an encoded string from a range of the long source table
        private fun decodeLongs(count: Int, start: Int, key: Char): String {
            // Two passes share one state. The first turns each source char into a long, and the
            // second narrows each long to a char.
            val state = LongDecoderState()
            val values = LongArray(count)
            state.index = 0
            while (state.index < count) {
                val position = state.index
                // Reads longSourceChars from start to start + count - 1, so that range must lie
                // inside the table or the read throws ArrayIndexOutOfBoundsException.
                val source = longSourceChars[start + position]
                val raw = invokeCached(1694590816, source.code) {
                    (DecoderRuntime.loadClass(
                        (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                        83 - (ViewConfiguration.getEdgeSlop() shr 16),
                        TextUtils.indexOf("", "", 0) + 3754
                    ) as Class<*>).getMethod("", Int::class.java)
                } as Long
                val index = state.index.toLong()
                // The second helper receives the raw long, its position, longSeed and the key
                // char's code, and its result fills the values slot.
                values[position] = invokeCached(1489347031, raw, index, longSeed, key.code) {
                    (DecoderRuntime.loadClass(
                        (-16724515 - Color.rgb(0, 0, 0)).toChar(),
                        83 - android.os.Process.getGidForName(""),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 1003
                    ) as Class<*>).getMethod(methodName(0, 0, 0xf), Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                } as Long
                invokeCached(1597948195, state, state) {
                    (DecoderRuntime.loadClass(
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                        46 - View.combineMeasuredStates(0, 0),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2072
                    ) as Class<*>).getMethod(methodName(0, 0, 0x11), Any::class.java, Any::class.java)
                }
            }
            val chars = CharArray(count)
            // The first pass left index at or past count, so it must be reset before the second
            // pass.
            state.index = 0
            while (state.index < count) {
                val position = state.index
                // toInt().toChar() keeps only the low 16 bits, so 0x10041 becomes 0x0041.
                chars[position] = values[position].toInt().toChar()
                invokeCached(1597948195, state, state) {
                    (DecoderRuntime.loadClass(
                        TextUtils.getTrimmedLength("").toChar(),
                        46 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        2073 - SystemClock.uptimeMillis().compareTo(0L)
                    ) as Class<*>).getMethod(methodName(0, 0, 0x11), Any::class.java, Any::class.java)
                }
            }
            return String(chars)
        }

        // Builds a reflective method name from the name byte table
        private fun methodName(first: Int, second: Int, offset: Int): String {
            // Every call here passes 0 for first and second, so index starts at 3, out holds one
            // byte and last is 0.
            var index = 3 - first * 4
            val source = nameBytes
            var value = 114 - offset
            val span = second * 4
            val out = ByteArray(1 - span)
            val last = 0 - span
            var position = -1
            // With no table, the starting value is lowered by index instead of later reading
            // entries from it.
            if (source == null) {
                position = -1
                value = -index + value
            }
            while (true) {
                position++
                index++
                out[position] = value.toByte()
                // On the first pass position is 0, which equals last when second is 0. The name is
                // then the single byte 114 - offset, and nameBytes is not read.
                if (position == last) {
                    // Each byte maps to the char with the same low eight bits
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each further byte subtracts nameBytes[index] from the running value, starting at
                // index 4.
                value = -source!![index] + value
            }
        }

        // Decodes an encoded string from 32-bit blocks with a 16-round cipher
        private fun decodeBlocks(blocks: IntArray, length: Int): String {
            val state = BlockDecoderState()
            val chunk = CharArray(4)
            // Each int holds two chars, so every pair of ints fills four output slots.
            val output = CharArray(blocks.size * 2)
            var keys = blockKeys
            // Each key passes through a reflected helper into a new array, so blockKeys itself is
            // never written.
            if (keys != null) {
                val keyCount = keys.size
                val transformed = IntArray(keyCount)
                for (i in 0 until keyCount) {
                    transformed[i] = invokeCached(-2048914987, keys[i]) {
                        (DecoderRuntime.loadClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            TextUtils.indexOf("", "") + 46,
                            2072 - TextUtils.getCapsMode("", 0, 0)
                        ) as Class<*>).getMethod(companionMethodName(0, 2, -1), Int::class.java)
                    } as Int
                }
                keys = transformed
            }
            // keys supplies only the size here; the schedule's values come from the second
            // transform below.
            val keyCount = keys!!.size
            // The rounds and final step read roundKeys[0] through [17], so at least 18 keys are
            // needed.
            val roundKeys = IntArray(keyCount)
            var sourceKeys = blockKeys
            if (sourceKeys != null) {
                val sourceCount = sourceKeys.size
                val transformed = IntArray(sourceCount)
                for (i in 0 until sourceCount) {
                    transformed[i] = invokeCached(-2048914987, sourceKeys[i]) {
                        (DecoderRuntime.loadClass(
                            (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                            46 - KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 2072
                        ) as Class<*>).getMethod(companionMethodName(0, 2, -1), Int::class.java)
                    } as Int
                }
                sourceKeys = transformed
            }
            // Copies the transformed keys into the schedule that mixKeys receives before and after
            // each block.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            state.index = 0
            while (state.index < blocks.size) {
                val position = state.index
                // Splitting each int into high and low 16-bit chars and rejoining them restores
                // the same bits. For example, 0x12345678 becomes 0x1234 and 0x5678, and left is
                // 0x12345678 again.
                val first = blocks[position]
                chunk[0] = (first shr 16).toChar()
                chunk[1] = first.toChar()
                // Reads blocks[position + 1], so blocks come in pairs. The index must move by two
                // per block for the four output slots to line up.
                chunk[2] = (blocks[position + 1] shr 16).toChar()
                chunk[3] = blocks[position + 1].toChar()
                state.left = (chunk[0].code shl 16) + chunk[1].code
                state.right = (chunk[2].code shl 16) + chunk[3].code
                BlockDecoderState.mixKeys(roundKeys)
                // A Feistel network. Each round XORs left with its round key and feeds roundValue
                // of it to a reflected round function. The halves then swap, and the result
                // becomes the new right.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockDecoderState.roundValue(state.left)
                    val next = invokeCached(-488173847, state, mixed, state, state) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        (DecoderRuntime.loadClass(
                            ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 60168).toChar(),
                            Color.argb(0, 0, 0, 0) + 51,
                            800 - android.os.Process.getGidForName("")
                        ) as Class<*>).getMethod(companionMethodName(0, 3, -1), Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                // Swaps the halves back after the last round, then XORs right with key 16 and left
                // with key 17.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = left xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // Splits each half back into high and low 16-bit chars, left first.
                chunk[0] = (state.left ushr 16).toChar()
                chunk[1] = state.left.toChar()
                chunk[2] = (state.right ushr 16).toChar()
                chunk[3] = state.right.toChar()
                BlockDecoderState.mixKeys(roundKeys)
                val outputIndex = state.index
                output[outputIndex * 2] = chunk[0]
                output[outputIndex * 2 + 1] = chunk[1]
                output[outputIndex * 2 + 2] = chunk[2]
                output[outputIndex * 2 + 3] = chunk[3]
                // This call runs after the block's four chars are stored and is the only one
                // receiving the state at that point.
                invokeCached(819596022, state, state) {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    (DecoderRuntime.loadClass(
                        ((KeyEvent.getMaxKeyCode() shr 16) + 31181).toChar(),
                        KeyEvent.getDeadChar(0, 0) + 44,
                        timeout.compareTo(0L) + 2117
                    ) as Class<*>).getMethod(companionMethodName(0, 0, -1), Any::class.java, Any::class.java)
                }
            }
            // Keeps only the first length chars, dropping any extra chars of the last block.
            // length must not exceed output.size.
            return String(output, 0, length)
        }

        // Builds a reflective method name from the companion name byte table
        private fun companionMethodName(first: Int, second: Int, offset: Int): String {
            val source = companionNameBytes
            // Calls here pass 0 for first, so out holds one byte and the loop returns on its first
            // pass with value second + 108. The shown sites pass 2, 3 or 0 as second.
            val span = first * 3
            var value = second + 108
            var index = offset + 4
            val out = ByteArray(1 - span)
            val last = 0 - span
            var position = 0
            // With no table, index (offset + 4) is folded into the starting value.
            if (source == null) {
                value += index
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // Each byte maps to the char with the same low eight bits
                    return String(out, Charsets.ISO_8859_1)
                }
                // Longer names add the next table byte to the running value for each further
                // position.
                index++
                position++
                value += source!![index]
            }
        }
    }
}
