/*
 * Holds one eKYC result check (a key, a status and a list of reason codes), built from a
 * JSONObject by fromJson and rendered by toString. fromJson rebuilds each JSON field name with
 * decodeKey from keyChars and keySeed, and toString rebuilds its labels with decodeInts, a
 * 16-round block routine keyed from intTable. Both decoders reach helper methods through
 * ReflectionCache.methodCache, resolving each one once under a fixed int id and naming it with
 * readString or readCompanionString. The companion init must fill every table and counter first,
 * and the counters it seeds are shared by all instances and read by equals, hashCode and toString.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.extensions.onValue
import com.telrofen.welcome_sdk.commons.extensions.optArray

import java.lang.reflect.Method

import kotlin.math.sign

import org.json.JSONObject

/**
 * Immutable value holder whose three private fields are compared by equals, hashed by hashCode and
 * shown only through toString.
 */
class EKYCResultCheck(
    private val key: String,
    private val status: String,
    private val reasonCodes: List<String>
) {
    /**
     * Companion state is static, so the tables and counters below are shared by every
     * EKYCResultCheck and by every call of the decoders.
     */
    companion object {

        // Tables and counters used by the string decoders of the outer class
        private var stringTable: ByteArray? = null
        private var stringOffset: Int = 0

        /**
         * After init only decodeInts updates stateAlpha and stateBeta, and every update is a sum
         * taken modulo 128, so both stay in 0..127.
         */
        private var stateAlpha = 0
        private var stateBeta = 0
        /**
         * init leaves stateGamma at 94 and stateDelta at 1, and every later write to one is the
         * other plus an odd constant modulo 128, so stateGamma stays even and stateDelta odd;
         * equals, hashCode and toString rely on this when they test whether such a sum is even.
         */
        private var stateGamma = 0
        private var stateDelta = 0

        /**
         * decodeInts takes its round keys from this table and reads keys[0] through keys[17], so
         * the table must hold at least 18 entries by the time toString runs.
         */
        private var intTable: IntArray? = null

        // Tables and counters used by the JSON key decoder
        private var keyTable: ByteArray? = null
        /**
         * decodeKey uses only the low bit of keyOffset; init assigns 0 and then initKeyTable
         * assigns 247, so that bit ends up as 1.
         */
        private var keyOffset = 0
        private var keyStateAlpha = 0
        private var keyStateBeta = 0
        private var keyStateGamma = 0
        private var keyStateDelta = 0
        /**
         * decodeKey reads keyChars[offset + i] for each of its length positions, so the array must
         * cover the highest offset plus length that fromJson passes.
         */
        private var keyChars: CharArray? = null
        /**
         * Passed unchanged to the per-char combining helper as its third argument, for every
         * position of every key.
         */
        private var keySeed = 0L

        // Decodes a method name from the byte table of the outer class.
        private fun readString(count: Short, offset: Short, seed: Byte, out: Array<Any?>) {
            // Every call in this class passes count 0, so size is 1 and the loop stores the
            // starting value and returns before it reads the table; a larger count would read
            // count*3 table bytes from offset*2+4 onward.
            val size = count * 3 + 1
            val table = stringTable
            var position = offset * 2 + 4
            var value = seed + 108
            val bytes = ByteArray(size)
            // A null table is only usable with size 1, because the loop dereferences the table for
            // every byte after the first.
            if (table == null) {
                position++
                value = -value + size
            }
            var index = 0
            while (true) {
                val next = index + 1
                // toByte keeps the low 8 bits and ISO_8859_1 maps each byte to exactly one char,
                // so the result has size chars.
                bytes[index] = value.toByte()
                if (next == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each following value is the previous one minus the next table byte, so one table
                // byte is consumed per output char after the first.
                val step = table!![position]
                position++
                value = -step + value
                index = next
            }
        }

        // Decodes a string stored as pairs of ints, keeping the first `length` chars.
        private fun decodeInts(encoded: IntArray, length: Int, out: Array<Any?>) {
            // block holds the current pair of ints split into four 16-bit chars, and chars
            // receives two output chars per encoded int before being cut to length.
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(encoded.size * 2)
            var table = intTable
            if (table != null) {
                val count = table.size
                val converted = IntArray(count)
                // Each table entry goes through a one-int reflective helper, resolved once and
                // stored under id -2048914987, so later entries and later calls reuse the cached
                // Method.
                for (i in 0 until count) {
                    val entry = table[i]
                    val value = try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[-2048914987]
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val owner = ReflectionCache.loadClass(
                                (timeout.sign - 1).toChar(),
                                46 - View.resolveSize(0, 0),
                                2072 - TextUtils.getTrimmedLength("")
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            readString(0, 0, 2, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-2048914987] = method
                        }
                        (method as Method).invoke(null, entry) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the helper throws in
                        // InvocationTargetException; rethrowing the cause surfaces the helper's
                        // own exception, and the caught exception itself is rethrown when it has
                        // no cause.
                        throw e.cause ?: e
                    }
                    converted[i] = value
                }
                table = converted
            }
            // Only the length of this converted copy is used; the key values come from the second
            // conversion of intTable below, which goes through the same cached helper.
            val size = table!!.size
            val keys = IntArray(size)
            var source = intTable
            if (source != null) {
                val count = source.size
                val converted = IntArray(count)
                var i = 0
                while (i < count) {
                    stateAlpha = (stateBeta + 71) % 128
                    val entry = source[i]
                    val value = try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[-2048914987]
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            // MeasureSpec.getSize(0) is 0, giving 46; a thread priority lies in
                            // -20..19, so adding 20 gives 0..39 and shifting right by 6 leaves 0,
                            // giving 2072.
                            val owner = ReflectionCache.loadClass(
                                (timeout.sign - 1).toChar(),
                                46 - View.MeasureSpec.getSize(0),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 2072
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            readString(0, 0, 2, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-2048914987] = method
                        }
                        (method as Method).invoke(null, entry) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[i] = value
                    i++
                    stateAlpha = (stateBeta + 21) % 128
                }
                source = converted
            }
            // Both conversions start from the same intTable, so source has exactly size entries
            // and the copy fills keys completely.
            System.arraycopy(source, 0, keys, 0, size)
            state.index = 0
            // Blocks are two ints wide, and the four output chars of a block go to chars[index*2]
            // through chars[index*2+3].
            while (state.index < encoded.size) {
                val position = state.index
                val first = encoded[position]
                // Splitting each int into high and low 16 bits and shifting them back together
                // rebuilds the same 32-bit value, so left is encoded[index] and right
                // encoded[index+1]; for example 0x12345678 becomes chars 0x1234 and 0x5678, and
                // 0x1234 shl 16 plus 0x5678 gives 0x12345678 again.
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (encoded[position + 1] shr 16).toChar()
                block[3] = encoded[position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // swapKeys runs on the shared keys array at the start and again at the end of
                // every block.
                BlockCipherState.swapKeys(keys)
                // Sixteen Feistel-style rounds: left is combined with that round's key, passed
                // with the state through the four-argument helper, and the halves rotate so the
                // helper result becomes the new right.
                for (round in 0 until 16) {
                    stateAlpha = (stateBeta + 97) % 128
                    state.left = state.left xor keys[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val result = try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[-488173847]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = ReflectionCache.loadClass(
                                (packedPosition.sign + 60169).toChar(),
                                52 - zoomTimeout.sign,
                                801 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            readString(0, 0, 3, name)
                            method = owner.getMethod(
                                name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            cache[-488173847] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // The last round's rotation is undone by swapping the halves back, then keys[16]
                // is applied to the new right and keys[17] to the new left, which is why the key
                // table needs 18 entries.
                val previousLeft = state.left
                val previousRight = state.right
                state.left = previousRight
                state.right = previousLeft
                val newRight = previousLeft xor keys[16]
                state.right = newRight
                val newLeft = previousRight xor keys[17]
                state.left = newLeft
                // ushr shifts zeros into the top and toChar keeps only the low 16 bits, so each
                // half becomes exactly two chars, high half first.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockCipherState.swapKeys(keys)
                val offset = state.index
                chars[offset * 2] = block[0]
                chars[offset * 2 + 1] = block[1]
                chars[offset * 2 + 2] = block[2]
                chars[offset * 2 + 3] = block[3]
                // Advances the state to the next block
                try {
                    // The loop has no other step that changes state.index, so this helper must
                    // move it forward; without it the same block would repeat forever.
                    val cache = ReflectionCache.methodCache
                    var method = cache[819596022]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (Process.getGidForName("") + 31182).toChar(),
                            44 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            2118 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        readString(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[819596022] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must lie between 0 and twice
            // encoded.size.
            out[0] = String(chars, 0, length)
            stateBeta = (stateAlpha + 85) % 128
        }

        /**
         * Resets the method-name table read by readString; the companion init calls it before any
         * decoder can run.
         */
        @JvmStatic
        fun initStringTable() {
            stringTable = byteArrayOf()
            stringOffset = 232
        }

        /**
         * Resets the round-key table read by decodeInts.
         */
        @JvmStatic
        fun initIntTable() {
            intTable = intArrayOf()
        }

        /**
         * Overrides the 0 that init assigns to keyOffset just before this call, so keyOffset ends
         * at 247.
         */
        fun initKeyTable() {
            keyTable = byteArrayOf()
            keyOffset = 247
        }

        /**
         * Reads the three fields under names decoded from keyChars; optString returns an empty
         * string for a missing key rather than throwing, and the reason codes keep their array
         * order.
         */
        fun fromJson(json: JSONObject): EKYCResultCheck {
            val keySeedChar = (TextUtils.indexOf("", '0') + 15007).toChar()
            val maxVolume = AudioTrack.getMaxVolume()
            // AudioTrack.getMaxVolume() returns 1.0, so the sign term is 1 and keyLength is 3;
            // View.combineMeasuredStates(0, 0) is 0, so the key name starts at keyChars[0].
            val keyLength = (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 2
            var index = 0
            val keyStart = View.combineMeasuredStates(0, 0)
            val keyName = arrayOfNulls<Any>(1)
            decodeKey(keySeedChar, keyLength, keyStart, keyName)
            val key = json.optString((keyName[0] as String).intern())
            val statusSeed = (KeyEvent.getModifierMetaStateMask().toByte() + 13178).toChar()
            // With a touch slop below 256 the shift gives 0 and statusLength is 6;
            // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format, so the status name
            // starts at keyChars[3], right after the key name.
            val statusLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 6
            val statusStart = ImageFormat.getBitsPerPixel(0) + 4
            val statusName = arrayOfNulls<Any>(1)
            decodeKey(statusSeed, statusLength, statusStart, statusName)
            val status = json.optString((statusName[0] as String).intern())
            val reasonsSeed = (15372 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            // getPackedPositionForGroup(0) is 0, so reasonsLength is 11, and a positive zoom
            // timeout makes reasonsStart 9, so the three names take the consecutive slices 0..2,
            // 3..8 and 9..19 of keyChars.
            val reasonsLength = 11 - packedPosition.sign
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val reasonsStart = zoomTimeout.sign + 8
            val reasonsName = arrayOfNulls<Any>(1)
            decodeKey(reasonsSeed, reasonsLength, reasonsStart, reasonsName)
            val array = json.optArray((reasonsName[0] as String).intern())
            val list = ArrayList<String>()
            val length = array.length()
            // keyStateGamma and keyStateDelta are written only here and in init, so they do not
            // affect the parsed result.
            keyStateGamma = (keyStateDelta + 43) % 128
            while (index < length) {
                // Each element is read by position with optString and handed to onValue with a
                // lambda that appends it to list.
                array.optString(index).onValue { list.add(it) }
                index++
                keyStateDelta = (keyStateGamma + 115) % 128
            }
            return EKYCResultCheck(key, status, list)
        }

        // Decodes `length` chars of the key table starting at `offset`.
        private fun decodeKey(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            // Works in two passes: the first turns each source char into a long through two
            // reflective helpers, and the second narrows those longs to chars; the advancing
            // helper moves state.index in both.
            val state = CharCipherState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                // Requires keyChars to be set and to hold at least offset + length entries.
                val code = keyChars!![offset + position]
                val mapped = try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[1694590816]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            Color.blue(0).toChar(),
                            82 - ExpandableListView.getPackedPositionChild(0L),
                            3753 - TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        cache[1694590816] = method
                    }
                    (method as Method).invoke(null, code.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The combining helper is looked up with three long parameters and one int,
                // matching the mapped value, the position, keySeed and the seed char code passed
                // to it.
                val currentIndex = state.index.toLong()
                val seedValue = keySeed
                val decoded = try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[1489347031]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (KeyEvent.keyCodeFromString("") + 52701).toChar(),
                            84 - Color.alpha(0),
                            1002 - ExpandableListView.getPackedPositionType(0L)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        readCompanionString(0, 0, 0, name)
                        val longType = Long::class.javaPrimitiveType
                        method = owner.getMethod(
                            name[0] as String, longType, longType, longType, Int::class.javaPrimitiveType
                        )
                        cache[1489347031] = method
                    }
                    (method as Method).invoke(null, mapped, currentIndex, seedValue, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = decoded
                // Advances the state to the next char
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[1597948195]
                    if (method == null) {
                        val deadChar = KeyEvent.getDeadChar(0, 0).toChar()
                        val size = (KeyEvent.getMaxKeyCode() shr 16) + 46
                        val distance = PointF.length(0f, 0f)
                        val owner = ReflectionCache.loadClass(
                            deadChar,
                            size,
                            2072 - (if (distance > 0f) 1 else if (distance == 0f) 0 else -1)
                        ) as Class<*>
                        // The low bit of keyOffset (1 after init) becomes base, and one less (0)
                        // becomes both offset and size, so readCompanionString is called with 1, 0
                        // and 0.
                        val low = (keyOffset and 1).toByte()
                        val previous = (low - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        readCompanionString(low.toInt(), previous.toInt(), previous, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[1597948195] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // keyStateAlpha is overwritten at the start of the second pass, so this update
                // does not reach the branch below.
                keyStateAlpha = (keyStateBeta + 79) % 128
            }
            val chars = CharArray(length)
            state.index = 0
            // keyStateAlpha stays fixed for the whole second pass, and keyStateBeta starts at 1
            // and moves by 34 modulo 128 per call, so it stays odd; keyStateAlpha is then even and
            // next is odd.
            keyStateAlpha = (keyStateBeta + 59) % 128
            while (true) {
                val position = state.index
                if (position >= length) {
                    out[0] = String(chars)
                    return
                }
                val next = keyStateAlpha + 103
                keyStateBeta = next % 128
                // An even sum takes this branch, which stores the char and advances the state,
                // then throws NullPointerException instead of continuing.
                if (next % 2 == 0) {
                    chars[position] = values[position].toInt().toChar()
                    try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[1597948195]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                View.getDefaultSize(0, 0).toChar(),
                                46 - Gravity.getAbsoluteGravity(0, 0),
                                TextUtils.indexOf("", '0') + 2073
                            ) as Class<*>
                            val low = (keyOffset and 1).toByte()
                            val previous = (low - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            readCompanionString(low.toInt(), previous.toInt(), previous, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1597948195] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // Keeps the low 16 bits of each decoded long as the char; the string is returned
                // once state.index reaches length.
                chars[position] = values[position].toInt().toChar()
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[1597948195]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                        val owner = ReflectionCache.loadClass(
                            (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1).toChar(),
                            46 - TextUtils.getOffsetAfter("", 0),
                            2072 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>
                        val low = (keyOffset and 1).toByte()
                        val previous = (low - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        readCompanionString(low.toInt(), previous.toInt(), previous, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[1597948195] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Decodes a method name from the key byte table.
        private fun readCompanionString(base: Int, offset: Int, size: Byte, out: Array<Any?>) {
            // Builds size*2 + 1 bytes: the first is 99 - base*2, and each later byte subtracts a
            // table byte read from position 4 - offset*4 onward.
            val start = 99 - base * 2
            var value = 4 - offset * 4
            val table = keyTable
            val last = size * 2
            val bytes = ByteArray(last + 1)
            run decode@{
                var index: Int
                var step: Int
                var next: Int
                // Without a table the only byte is 4 - offset*4 minus size*2, and any further byte
                // would read the table, so size must be 0 in that case.
                if (table == null) {
                    index = value
                    step = last
                    next = 0
                } else {
                    bytes[0] = start.toByte()
                    next = 1
                    if (last == 0) {
                        // The labeled return leaves only the run block, so out[0] is still
                        // assigned below; with size 0, as in every call from decodeKey, the name
                        // is the single start byte.
                        return@decode
                    }
                    step = table[value].toInt()
                    index = value
                    value = start
                }
                while (true) {
                    // index is bumped before each table read, so the bytes consumed are
                    // table[value], table[value+1] and so on, one per output byte after the first.
                    index++
                    val current = next
                    value -= step
                    bytes[current] = value.toByte()
                    next = current + 1
                    if (current == last) {
                        break
                    }
                    step = table!![index].toInt()
                }
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }

        /**
         * Runs once when the companion is first used, so the tables and counters are ready before
         * fromJson, toString or any decoder touches them; initKeyTable runs after keyOffset = 0
         * and sets its final value.
         */
        init {
            initStringTable()
            stateAlpha = 0
            stateBeta = 1
            stateGamma = 0
            stateDelta = 1
            initIntTable()
            keyOffset = 0
            initKeyTable()
            keyStateAlpha = 0
            keyStateBeta = 1
            keyStateGamma = 0
            keyStateDelta = 1
            keyChars = charArrayOf()
            keySeed = 5329298908451436112L
            stateGamma = (stateDelta + 93) % 128
        }
    }


    /**
     * Compares the three fields by value; reasonCodes uses List equality, so element order and
     * duplicates matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is EKYCResultCheck) {
            val next = stateGamma + 125
            stateDelta = next % 128
            // stateGamma is always even here, so next is odd and an object of another type returns
            // false.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }

        if (key != other.key) {
            stateDelta = (stateGamma + 109) % 128
            return false
        }
        if (status != other.status) {
            return false
        }

        if (reasonCodes != other.reasonCodes) {
            stateGamma = (stateDelta + 65) % 128
            return false
        }
        return true
    }

    /**
     * Combines the three field hashes with multiplier 31 over the same fields equals compares, so
     * equal objects give equal hashes.
     */
    override fun hashCode(): Int {
        stateGamma = (stateDelta + 65) % 128
        var result = key.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + reasonCodes.hashCode()
        val next = stateGamma + 55
        stateDelta = next % 128
        // stateGamma was just set to stateDelta + 65, which is even because stateDelta is odd, so
        // next is odd and the hash is returned.
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun toString(): String {
        // 92 is only the starting capacity; the builder grows if the fields are longer.
        val builder = StringBuilder(92)
        val fraction = TypedValue.complexToFloat(0)
        val keyLabel = arrayOfNulls<Any>(1)
        decodeInts(intArrayOf(), 20 - (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1), keyLabel)
        builder.append(keyLabel[0] as String).append(key)
        val statusLabel = arrayOfNulls<Any>(1)
        decodeInts(intArrayOf(), 9 - View.combineMeasuredStates(0, 0), statusLabel)
        builder.append(statusLabel[0] as String).append(status)
        val maxVolume = AudioTrack.getMaxVolume()
        val reasonsLabel = arrayOfNulls<Any>(1)
        decodeInts(intArrayOf(), 15 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1), reasonsLabel)
        val reasonsBuilder = builder.append((reasonsLabel[0] as String).intern()).append(reasonCodes)
        val suffix = arrayOfNulls<Any>(1)
        // Two ints decode into four chars, and Color.argb(0, 0, 0, 0) is 0, so the length 1 keeps
        // only the first of them.
        decodeInts(intArrayOf(-676076456, 208489257), Color.argb(0, 0, 0, 0) + 1, suffix)
        val result = reasonsBuilder.append(suffix[0] as String).toString()
        val next = stateGamma + 93
        stateDelta = next % 128
        // stateGamma is even, so next is odd and the built string is returned.
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }
}
