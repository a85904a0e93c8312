/*
 * Holds the nine business details of an EKYB form as immutable strings and gives data-class style
 * access to them through getters, destructuring components, copy, equals, hashCode and toString.
 * Every accessor also moves two shared counters, accessTick and accessTock, which stay in 0..127
 * and live in the companion object; several members branch on the parity of the new counter value.
 * toString pairs each field with a label that decodeWithKey or decodeWithTable produces at call
 * time. Those decoders reach helper methods by reflection through ReflectionLookup, build the
 * helper names with decodeMethodName and cache them in ReflectionLookup.methodCache. They read
 * keys and tables that the companion init must set up first.
 */
package com.telrofen.welcome_sdk.ui.ekyb

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.Keep

import util.IntMath

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionLookup

import java.lang.reflect.Method

@Keep
class EKYBForm(
    private val businessName: String,
    private val houseNumber: String,
    private val street: String,
    private val addressLine2: String,
    private val country: String,
    private val city: String,
    private val state: String,
    private val zipCode: String,
    private val taxId: String
) {

    /**
     * All state in here is shared by every instance and by every thread. The counters are plain
     * vars with no locking or volatile, so concurrent accessor calls can interleave their
     * read-add-store steps.
     */
    companion object {

        // 0xce405ea273f9047d as a signed long
        private const val MIX_MASK: Long = -0x31bfa15d8c06fb83L

        /**
         * decodeMethodName reads this table. When it is null, that method takes a different
         * starting value, computed from its index and length. initDecodeTable sets it to an empty
         * array.
         */
        private var decodeTable: ByteArray? = null

        private var decodeTableSeed: Int = 0

        /**
         * decodeWithKey reads this only on the paths where byteTable is null, in both the count
         * fallback and the character loop.
         */
        private var shortTable: ShortArray? = null

        /**
         * decodeWithKey passes this to the count helper together with the seed, and also folds it
         * into the count derived from the tables.
         */
        private var byteKey: Int = 0

        /**
         * Passed to the helper that places the first character of a decodeWithKey label.
         */
        private var appendKey: Int = 0

        /**
         * When non-null, this makes decodeWithKey take its byte branches. Each entry is read
         * through MIX_MASK at positions given by helpers or by state.index, so those positions
         * must fall inside the array's size.
         */
        private var byteTable: ByteArray? = null

        /**
         * The byte path in decodeWithTable is tried first and returns from the method. Because of
         * that, the char path runs only when this flag is false, and the codes path only when both
         * flags are false.
         */
        private var useByteInput: Boolean = false

        private var useCharInput: Boolean = false

        /**
         * decodeWithTable indexes this table with input values. Before that, it replaces its local
         * view with a copy that has passed through a reflective helper entry by entry.
         */
        private var charTable: CharArray? = null

        /**
         * decodeWithTable turns this into a shift through a helper. The shift is then subtracted
         * from every looked-up char (added in one branch of the codes path).
         */
        private var charKey: Int = 0

        /**
         * This is XORed with MIX_MASK and added to offsets into byteTable and shortTable, and also
         * passed to the position helper.
         */
        private var indexKey: Int = 0

        /**
         * decodeTick and decodeTock are the decoders' counters, kept in 0..127. Each step adds a
         * fixed constant to one and stores the result modulo 128 in the other, and the parity of
         * the sum picks between branches.
         */
        private var decodeTick: Int = 0

        private var decodeTock: Int = 0

        /**
         * Every accessor below advances accessTick and accessTock by its own constant modulo 128,
         * storing into the other counter. For example, getCity with accessTock 1 stores (1 + 99) %
         * 128 = 100 into accessTick.
         */
        private var accessTick: Int = 0

        private var accessTock: Int = 0

        /**
         * Runs once when the class loads, before any instance exists, so toString can rely on the
         * table and keys being set. The last line recomputes accessTock from accessTick, which is
         * 0 at that point, so accessTock becomes 1.
         */
        init {
            initDecodeTable()
            decodeTick = 0
            decodeTock = 1
            accessTick = 0
            accessTock = 1
            initDecodeKeys()
            accessTock = (accessTick + 1) % 128
        }

        /**
         * This is public and static, so calling it again restores the fixed keys and replaces
         * byteTable and charTable with fresh empty arrays. Both input flags are set to true, which
         * sends decodeWithTable down its byte path.
         */
        @JvmStatic
        fun initDecodeKeys() {
            indexKey = 702761029
            byteKey = 1945699398
            appendKey = -204724339
            byteTable = ByteArray(0)
            charTable = CharArray(0)
            charKey = -1450187940
            useCharInput = true
            useByteInput = true
        }

        /**
         * Sets the table read by decodeMethodName together with its seed value. init calls this
         * before initDecodeKeys.
         */
        @JvmStatic
        fun initDecodeTable() {
            decodeTable = ByteArray(0)
            decodeTableSeed = 237
        }

        // Decodes a label through the reflective helpers; the result is stored in out[0].
        private fun decodeWithKey(seed: Int, offset: Int, delta: Short, appendArg: Int, mask: Byte, out: Array<Any?>) {
            // The helpers receive state as Any and use it to carry the running index, the char
            // count, and the previous and current characters between this method and themselves.
            val state = DecodeState()
            val builder = StringBuilder()
            val key = byteKey
            // The number of characters to emit comes from a two-int helper given the seed and
            // byteKey. A result of -1 means the count must instead be derived from byteTable or
            // shortTable below.
            var count: Int = try {
                val args = arrayOf<Any?>(seed, key)
                // Helpers are cached in ReflectionLookup.methodCache under fixed integer keys, so
                // class loading and name building happen only on the first miss. Key 518462785 is
                // shared by all three two-int lookups in this method, so whichever runs first
                // fills it for the others.
                val cache = ReflectionLookup.methodCache
                var method = cache[518462785]
                if (method == null) {
                    val owner = ReflectionLookup.loadClass(
                        View.getDefaultSize(0, 0).toChar(),
                        45 - Color.argb(0, 0, 0, 0),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1870
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 0, name)
                    method = owner.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                    cache[518462785] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps anything the helper throws in InvocationTargetException.
                // Rethrowing the cause lets callers see the helper's own exception.
                throw e.cause ?: e
            }
            // flag is 1 only when the count came back as -1. It is later added into the start
            // index, so that case begins one position further along.
            val flag = if (count == -1) 1 else 0
            if (flag != 0) {
                // Each byteTable entry passes through a one-int helper into a new array. That copy
                // only feeds the null check below; the count is then read from byteTable itself.
                var bytes = byteTable
                if (bytes != null) {
                    val length = bytes.size
                    val decoded = ByteArray(length)
                    for (index in 0 until length) {
                        val current = bytes[index]
                        val value = try {
                            val args = arrayOf<Any?>(current.toInt())
                            val cache = ReflectionLookup.methodCache
                            var method = cache[-532552691]
                            if (method == null) {
                                val owner = ReflectionLookup.loadClass(
                                    (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 6323).toChar(),
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 77,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1531
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 2, name)
                                method = owner.getMethod(name[0] as String, Integer.TYPE)
                                cache[-532552691] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    // The parity of decodeTock + 97 chooses between a multiplying mix and an XOR
                    // mix of the byte found at the helper-given position. Both results are
                    // narrowed to a byte, so a count derived this way lies in -128..127.
                    val tick = decodeTock + 97
                    decodeTick = tick % 128
                    val mixed: Int
                    if (tick % 2 != 0) {
                        val table = byteTable
                        val indexKeyValue = indexKey
                        val position = try {
                            val args = arrayOf<Any?>(offset, indexKeyValue)
                            val cache = ReflectionLookup.methodCache
                            var method = cache[518462785]
                            if (method == null) {
                                val owner = ReflectionLookup.loadClass(
                                    View.getDefaultSize(0, 0).toChar(),
                                    44 - Process.getGidForName(""),
                                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1871
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 0, name)
                                method = owner.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                                cache[518462785] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (table!![position] * -3584761251563502467L).toInt().toByte() *
                            (byteKey.toLong() or MIX_MASK).toInt()
                    } else {
                        val table = byteTable
                        val indexKeyValue = indexKey
                        val position = try {
                            val args = arrayOf<Any?>(offset, indexKeyValue)
                            val cache = ReflectionLookup.methodCache
                            var method = cache[518462785]
                            if (method == null) {
                                val owner = ReflectionLookup.loadClass(
                                    (TextUtils.indexOf("", '0') + 1).toChar(),
                                    45 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    TextUtils.indexOf("", '0') + 1871
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 0, name)
                                method = owner.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                                cache[518462785] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (table!![position].toLong() xor MIX_MASK).toInt().toByte() +
                            (byteKey.toLong() xor MIX_MASK).toInt()
                    }
                    count = mixed.toByte().toInt()
                } else {
                    // Used when byteTable is null. It reads shortTable at offset plus the masked
                    // indexKey, unmasks the value, adds the masked byteKey and narrows the sum to
                    // a short.
                    count = ((shortTable!![offset + (indexKey.toLong() xor MIX_MASK).toInt()].toLong() xor MIX_MASK)
                        .toInt().toShort() + (byteKey.toLong() xor MIX_MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips all appending, so out[0] then receives whatever the
            // builder holds, which is nothing.
            if (count > 0) {
                decodeTock = (decodeTick + 73) % 128
                // Worked example: offset 10, count 5 and flag 0 give a start of 10 + 5 - 2 = 13
                // plus the masked indexKey. With flag 1 the start is one higher.
                state.index = offset + count - 2 + (indexKey.toLong() xor MIX_MASK).toInt() + flag
                val appendKeyValue = appendKey
                // This helper receives the state, appendArg, appendKey and the builder, and
                // returns an object that is cast back to StringBuilder. The code then appends
                // state.current to it as the label's first character.
                val target = try {
                    val args = arrayOf<Any?>(state, appendArg, appendKeyValue, builder)
                    val cache = ReflectionLookup.methodCache
                    var method = cache[-566690819]
                    if (method == null) {
                        val owner = ReflectionLookup.loadClass(
                            (TextUtils.indexOf("", '0') + 44415).toChar(),
                            47 - View.resolveSize(0, 0),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1789
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 8, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Integer.TYPE,
                            Integer.TYPE,
                            Any::class.java
                        )
                        cache[-566690819] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                // As in the count fallback, the masked copy only decides useBytes; the character
                // loop below reads byteTable directly.
                var bytes = byteTable
                if (bytes != null) {
                    val tick = decodeTick + 13
                    decodeTock = tick % 128
                    val length = bytes.size
                    val decoded = ByteArray(length)
                    var index = if (tick % 2 == 0) 1 else 0
                    while (index < length) {
                        decoded[index] = (bytes[index].toLong() xor MIX_MASK).toInt().toByte()
                        index++
                    }
                    decodeTick = (decodeTock + 73) % 128
                    bytes = decoded
                }
                val useBytes = if (bytes != null) 1 else 0
                // The count starts at 1 because the first character is already appended, so the
                // loop adds count - 1 more; for a count of 5 that means four more passes.
                state.count = 1
                while (state.count < count) {
                    if (useBytes != 0) {
                        val tick = decodeTick + 27
                        decodeTock = tick % 128
                        val next: Char
                        // Each new char is computed from the previous one, so a single wrong table
                        // value shifts every char after it. The odd-tick branch steps state.index
                        // down by one per char and walks the table backwards; the even-tick branch
                        // reads the same position again.
                        if (tick % 2 == 0) {
                            val value = (byteTable!![state.index].toLong() xor MIX_MASK).toInt().toByte()
                            next = (state.previous.code ushr ((value / delta).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (byteTable!![state.index--].toLong() xor MIX_MASK).toInt().toByte()
                            next = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        state.current = next
                    } else {
                        // The shortTable path mirrors the odd byte branch: previous char plus the
                        // unmasked short plus delta, XORed with mask, with the index stepping down
                        // each time.
                        val value = (shortTable!![state.index--].toLong() xor MIX_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                        decodeTock = (decodeTick + 31) % 128
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // out is a one-slot array used as an output parameter, and callers cast out[0] to
            // String.
            out[0] = builder.toString()
        }

        // Decodes a label by looking its characters up in the char table; the result is stored in out[0].
        private fun decodeWithTable(text: String?, codes: IntArray?, chars: String?, offset: Int, out: Array<Any?>) {
            val charInput: CharArray?
            if (chars != null) {
                val tick = decodeTock + 93
                decodeTick = tick % 128
                if (tick % 2 != 0) {
                    chars.toCharArray()
                    throw NullPointerException()
                }
                charInput = chars.toCharArray()
            } else {
                charInput = null
            }
            val byteInput: ByteArray? = if (text != null) {
                decodeTick = (decodeTock + 5) % 128
                text.toByteArray(charset(""))
            } else {
                null
            }
            // The loops below hold their index and length in cursor. A reflective helper called
            // with the cursor twice moves it between characters, and the byte and char loops stop
            // only once cursor.index reaches cursor.length.
            val cursor = DecodeCursor()
            var table = charTable
            // The table copy starts at index 1 when decodeTock + 93 is odd, which leaves entry 0
            // of the copy at its default zero char. All later lookups use this local copy and
            // never write back to charTable.
            if (table != null) {
                val tick = decodeTock + 93
                decodeTick = tick % 128
                val length = table.size
                val decoded = CharArray(length)
                var index = if (tick % 2 != 0) 1 else 0
                while (index < length) {
                    val current = table[index]
                    val value = try {
                        val args = arrayOf<Any?>(current.code)
                        val cache = ReflectionLookup.methodCache
                        var method = cache[-985690610]
                        if (method == null) {
                            val owner = ReflectionLookup.loadClass(
                                (42105 - View.MeasureSpec.getMode(0)).toChar(),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 52,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2845
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 9, name)
                            method = owner.getMethod(name[0] as String, Integer.TYPE)
                            cache[-985690610] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    index++
                }
                table = decoded
            }
            val key = charKey
            // The shift is computed once per call from charKey and applied to every output char.
            val shift = try {
                val args = arrayOf<Any?>(key)
                val cache = ReflectionLookup.methodCache
                var method = cache[-353107609]
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val owner = ReflectionLookup.loadClass(
                        ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 31,
                        2244 - ((Process.getThreadPriority(0) + 20) shr 6)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 11, name)
                    method = owner.getMethod(name[0] as String, Integer.TYPE)
                    cache[-353107609] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Output is filled from the input read backwards. With three bytes, result[0] uses
            // byteInput[2], result[1] uses byteInput[1] and result[2] uses byteInput[0]. Each
            // signed byte plus offset indexes the table, so a byte of 5 with offset 127 reads
            // table[132].
            if (useByteInput) {
                cursor.length = byteInput!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var length = cursor.length
                    if (index >= length) {
                        out[0] = String(result)
                        return
                    }
                    decodeTock = (decodeTick + 89) % 128
                    length--
                    result[index] = (table!![byteInput[length - index] + offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionLookup.methodCache
                        var method = cache[1051675494]
                        if (method == null) {
                            val owner = ReflectionLookup.loadClass(
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                34 - KeyEvent.normalizeMetaState(0),
                                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1835
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 17, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1051675494] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Same reversed walk over chars, except that offset is subtracted from each code
            // before indexing. With offset 127, a char of code 130 reads table[3].
            if (useCharInput) {
                cursor.length = charInput!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                decodeTock = (decodeTick + 39) % 128
                while (true) {
                    val index = cursor.index
                    var length = cursor.length
                    if (index >= length) {
                        val decoded = String(result)
                        val tick = decodeTick + 125
                        decodeTock = tick % 128
                        if (tick % 2 == 0) {
                            throw NullPointerException()
                        }
                        out[0] = decoded
                        return
                    }
                    length--
                    result[index] = (table!![charInput[length - index].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionLookup.methodCache
                        var method = cache[1051675494]
                        if (method == null) {
                            val owner = ReflectionLookup.loadClass(
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                34 - View.resolveSize(0, 0),
                                1836 - View.resolveSize(0, 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 17, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1051675494] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Reached only when both flags are false. On even ticks it reads codes backwards minus
            // offset like the char path, and it advances its own local index instead of relying on
            // the helper.
            var index = 0
            cursor.length = codes!!.size
            val result = CharArray(cursor.length)
            while (true) {
                cursor.index = index
                index = cursor.index
                var length = cursor.length
                if (index >= length) {
                    break
                }
                val tick = decodeTock + 117
                decodeTick = tick % 128
                if (tick % 2 != 0) {
                    result[index] = (table!![codes[length shl index] ushr offset].code + shift).toChar()
                    continue
                }
                length--
                result[index] = (table!![codes[length - index] - offset].code - shift).toChar()
                index++
            }
            out[0] = String(result)
        }

        // Builds the name of a reflectively called helper method; the result is stored in out[0].
        private fun decodeMethodName(seed: Int, size: Int, shift: Byte, out: Array<Any?>) {
            // length is size * 4 + 1, so size 0 yields a one-byte name. The first byte is shift +
            // 98 and each later byte subtracts the next decodeTable entry. The first entry read is
            // at 4 - seed * 2, because index is incremented before use.
            val length = size * 4 + 1
            var value = shift + 98
            val table = decodeTable
            var index = 3 - seed * 2
            val bytes = ByteArray(length)
            val position0 = 0
            var position = position0
            // With no table, the starting value becomes index - length, and each subsequent step
            // then reads table!!.
            if (table == null) {
                value = index + -length
            }
            // Worked example: seed 0, size 0 and shift 2 give length 1. The loop stores the single
            // value 100 and returns on its first pass, before decodeTable is read.
            while (true) {
                val next = position + 1
                index++
                bytes[position] = value.toByte()
                if (next == length) {
                    // each byte becomes the char with the same unsigned value
                    out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val step = table!![index]
                position = next
                value += -step
            }
        }
    }

    /**
     * component1 to component9 follow constructor order, so a destructuring declaration such as
     * val (name, house, street) = form calls the first three in turn. Each one also moves the
     * shared counters.
     */
    operator fun component1(): String {
        val tick = accessTick
        val value = this.businessName
        accessTock = (tick + 11) % 128
        return value
    }

    /**
     * Reads accessTock and writes accessTick, the opposite direction from component1.
     */
    operator fun component2(): String {
        val tick = accessTock + 121
        accessTick = tick % 128
        if (tick % 2 != 0) {
            throw NullPointerException()
        }
        return houseNumber
    }

    operator fun component3(): String {
        var counter = accessTock
        val tick = counter + 87
        accessTick = tick % 128
        if (tick % 2 != 0) {
            throw NullPointerException()
        }
        val value = this.street
        counter += 107
        accessTick = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    operator fun component4(): String {
        val tick = accessTock + 21
        var counter = tick % 128
        accessTick = counter
        if (tick % 2 != 0) {
            throw NullPointerException()
        }
        val value = this.addressLine2
        counter++
        accessTock = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * country is read into value before the parity check. A non-throwing call later stores
     * accessTock + 95 modulo 128 into accessTick.
     */
    operator fun component5(): String {
        var counter = accessTock
        val tick = counter + 77
        accessTick = tick % 128
        val parity = tick % 2
        val value = this.country
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
        counter += 95
        accessTick = counter % 128
        return value
    }

    operator fun component6(): String {
        val counter = accessTick
        val value = this.city
        val tick = counter + 119
        accessTock = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * This only moves the counters in one direction. For example, accessTick 120 sets accessTock
     * to (120 + 19) % 128 = 11.
     */
    operator fun component7(): String {
        val counter = accessTick
        val value = this.state
        accessTock = (counter + 19) % 128
        return value
    }

    operator fun component8(): String {
        val tick = accessTick + 101
        accessTock = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
        return zipCode
    }

    /**
     * For example, accessTick 110 sets accessTock to (110 + 25) % 128 = 7.
     */
    operator fun component9(): String {
        val counter = accessTick
        val value = this.taxId
        accessTock = (counter + 25) % 128
        return value
    }

    /**
     * The default arguments are the current values, so form.copy(city = "X") changes only city.
     * The new form is built before the counter update, and this instance is never modified.
     */
    fun copy(
        businessName: String = this.businessName,
        houseNumber: String = this.houseNumber,
        street: String = this.street,
        addressLine2: String = this.addressLine2,
        country: String = this.country,
        city: String = this.city,
        state: String = this.state,
        zipCode: String = this.zipCode,
        taxId: String = this.taxId
    ): EKYBForm {
        val form = EKYBForm(businessName, houseNumber, street, addressLine2, country, city, state, zipCode, taxId)
        val tick = accessTick + 5
        accessTock = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
        return form
    }

    /**
     * Compares all nine fields with String equality in constructor order and returns false at the
     * first mismatch. hashCode reads the same nine fields.
     */
    override fun equals(other: Any?): Boolean {
        // Identity short-cut: a form is equal to itself without any field comparison.
        if (this === other) {
            return true
        }
        if (other !is EKYBForm) {
            val tick = accessTock + 3
            accessTick = tick % 128
            return tick % 2 != 0
        }
        if (businessName != other.businessName) {
            return false
        }
        if (houseNumber != other.houseNumber) {
            return false
        }
        if (street != other.street) {
            accessTick = (accessTock + 113) % 128
            return false
        }
        if (addressLine2 != other.addressLine2) {
            return false
        }
        if (country != other.country) {
            return false
        }
        if (city != other.city) {
            return false
        }
        if (state != other.state) {
            return false
        }
        if (zipCode != other.zipCode) {
            accessTick = (accessTock + 31) % 128
            return false
        }
        if (taxId != other.taxId) {
            return false
        }
        return true
    }

    fun getAddressLine2(): String {
        val tick = accessTick + 13
        accessTock = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
        return addressLine2
    }

    /**
     * value is read before the parity check. A non-throwing call stores accessTick + 35 modulo 128
     * into accessTock, and that result plus one, modulo 128, into accessTick.
     */
    fun getBusinessName(): String {
        val tick = accessTick + 35
        var counter = tick % 128
        accessTock = counter
        val parity = tick % 2
        val value = this.businessName
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        counter++
        accessTick = counter % 128
        return value
    }

    /**
     * For example, accessTock 1 sets accessTick to (1 + 99) % 128 = 100.
     */
    fun getCity(): String {
        val counter = accessTock
        val value = this.city
        accessTick = (counter + 99) % 128
        return value
    }

    /**
     * For example, accessTick 70 sets accessTock to (70 + 65) % 128 = 7.
     */
    fun getCountry(): String {
        val counter = accessTick
        val value = this.country
        accessTock = (counter + 65) % 128
        return value
    }

    /**
     * For example, accessTock 71 sets accessTick to (71 + 57) % 128 = 0.
     */
    fun getHouseNumber(): String {
        val counter = accessTock
        val value = this.houseNumber
        accessTick = (counter + 57) % 128
        return value
    }

    /**
     * This updates both counters in sequence: accessTick becomes (accessTock + 3) % 128, and
     * accessTock becomes that value plus 23. Starting from accessTock 125 they become 0 and 23.
     */
    fun getState(): String {
        val counter = (accessTock + 3) % 128
        accessTick = counter
        val value = this.state
        accessTock = (counter + 23) % 128
        return value
    }

    fun getStreet(): String {
        var counter = accessTock
        val tick = counter + 27
        accessTick = tick % 128
        if (tick % 2 != 0) {
            throw NullPointerException()
        }
        val value = this.street
        counter += 97
        accessTick = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * accessTock receives (accessTick + 13) % 128, and accessTick then receives that plus 21
     * modulo 128. For example, accessTick 0 gives 13 and then 34.
     */
    fun getTaxId(): String {
        val counter = (accessTick + 13) % 128
        accessTock = counter
        val value = this.taxId
        val tick = counter + 21
        accessTick = tick % 128
        if (tick % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    fun getZipCode(): String {
        val tick = accessTick + 29
        accessTock = tick % 128
        val parity = tick % 2
        val value = this.zipCode
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * The counters are updated before and after the hash is computed, but the hash value itself
     * reads only the nine fields.
     */
    override fun hashCode(): Int {
        accessTick = (accessTock + 51) % 128
        // The seed is businessName.hashCode() * 31. Each hashStep call receives the running value,
        // the multiplier 31 and the next field, nesting outward from houseNumber to zipCode in
        // constructor order.
        val combined = IntMath.hashStep(
            IntMath.hashStep(
                IntMath.hashStep(
                    IntMath.hashStep(
                        IntMath.hashStep(
                            IntMath.hashStep(
                                IntMath.hashStep(businessName.hashCode() * 31, 31, houseNumber),
                                31, street
                            ),
                            31, addressLine2
                        ),
                        31, country
                    ),
                    31, city
                ),
                31, state
            ),
            31, zipCode
        )
        // taxId's hash is added last with no further multiplication.
        val result = taxId.hashCode() + combined
        accessTick = (accessTock + 91) % 128
        return result
    }

    /**
     * Produces a label followed by a value for all nine fields in constructor order, then a
     * closing piece. The labels are decoded on every call rather than stored, so each toString
     * call runs the decoders, and the first call also fills the reflective method cache.
     */
    override fun toString(): String {
        val businessName = this.businessName
        val houseNumber = this.houseNumber
        val street = this.street
        val addressLine2 = this.addressLine2
        val country = this.country
        val city = this.city
        val state = this.state
        val zipCode = this.zipCode
        val taxId = this.taxId
        // 248 is only the starting capacity, and the builder grows past it if the labels and
        // values need more room.
        val builder = StringBuilder(248)

        val businessNameLabel = arrayOfNulls<Any>(1)
        // Each argument pairs a platform call on empty or zero input with a constant, forming the
        // seed, offset, delta, appendArg and mask that decodeWithKey expects. Changing any of them
        // changes the decoded label.
        decodeWithKey(
            -38 - Process.getGidForName(""),
            -1511672889 - KeyEvent.getModifierMetaStateMask().toByte(),
            (TextUtils.indexOf("", '0', 0, 0) + 111).toShort(),
            View.MeasureSpec.getMode(0) + 2144001109,
            TextUtils.getOffsetBefore("", 0).toByte(),
            businessNameLabel
        )
        // intern() returns the pooled instance of an equal string, so the appended text is the
        // same as the decoded label.
        builder.append((businessNameLabel[0] as String).intern())
        builder.append(businessName)

        val houseNumberLabel = arrayOfNulls<Any>(1)
        decodeWithKey(
            -46 - MotionEvent.axisFromString(""),
            TextUtils.lastIndexOf("", '0') - 1511672866,
            (TextUtils.indexOf("", '0', 0, 0) + 40).toShort(),
            KeyEvent.keyCodeFromString("") + 2144001084,
            (ViewConfiguration.getPressedStateDuration() shr 16).toByte(),
            houseNumberLabel
        )
        builder.append((houseNumberLabel[0] as String).intern())
        builder.append(houseNumber)

        val streetLabel = arrayOfNulls<Any>(1)
        // Only the text argument is non-null here, so the label can come only from
        // decodeWithTable's byte path, which reads that text.
        decodeWithTable("", null, null, Color.alpha(0) + 127, streetLabel)
        builder.append((streetLabel[0] as String).intern())
        builder.append(street)

        val addressLine2Label = arrayOfNulls<Any>(1)
        decodeWithKey(
            -44 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            KeyEvent.normalizeMetaState(0) - 1511672854,
            (-69 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toShort(),
            2144001084 - TextUtils.getOffsetBefore("", 0),
            Color.blue(0).toByte(),
            addressLine2Label
        )
        builder.append((addressLine2Label[0] as String).intern())
        builder.append(addressLine2)

        val countryLabel = arrayOfNulls<Any>(1)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        decodeWithKey(
            -49 - View.combineMeasuredStates(0, 0),
            ((Process.getThreadPriority(0) + 20) shr 6) - 1511672840,
            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 121).toShort(),
            2144001084 - View.resolveSizeAndState(0, 0, 0),
            (Process.getElapsedCpuTime().compareTo(0L) - 1).toByte(),
            countryLabel
        )
        builder.append((countryLabel[0] as String).intern())
        builder.append(country)

        val cityLabel = arrayOfNulls<Any>(1)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        decodeWithKey(
            -52 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            -1511672831 - TextUtils.getCapsMode("", 0, 0),
            (ExpandableListView.getPackedPositionGroup(0L) + 27).toShort(),
            2144001084 - TextUtils.getCapsMode("", 0, 0),
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toByte(),
            cityLabel
        )
        // The city label, the city value and builder go to IntMath.appendField, so whatever it
        // adds lands between addressLine2's pieces and the state label.
        IntMath.appendField(cityLabel[0] as String, city, builder)

        val stateLabel = arrayOfNulls<Any>(1)
        decodeWithTable("", null, null, 127 - Color.argb(0, 0, 0, 0), stateLabel)
        // StringBuilder.append returns the same builder, so withState, withZipCode and withTaxId
        // all refer to builder and keep appending to it in order.
        val withState = builder.append((stateLabel[0] as String).intern()).append(state)

        val zipCodeLabel = arrayOfNulls<Any>(1)
        decodeWithTable("", null, null, 127 - (Process.myPid() shr 22), zipCodeLabel)
        val withZipCode = withState.append((zipCodeLabel[0] as String).intern()).append(zipCode)

        val taxIdLabel = arrayOfNulls<Any>(1)
        decodeWithKey(
            -51 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            -1511672825 - View.MeasureSpec.makeMeasureSpec(0, 0),
            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 103).toShort(),
            2144001084 - View.MeasureSpec.makeMeasureSpec(0, 0),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte(),
            taxIdLabel
        )
        val withTaxId = withZipCode.append((taxIdLabel[0] as String).intern()).append(taxId)

        val closing = arrayOfNulls<Any>(1)
        decodeWithTable("", null, null, 127 - (ViewConfiguration.getTapTimeout() shr 16), closing)
        // IntMath.appendAndBuild receives the closing piece and the builder, and its return value
        // becomes the result.
        val result = IntMath.appendAndBuild(closing[0] as String, withTaxId)

        // The counter update happens after the string is complete, so it does not affect the text.
        val tick = accessTock + 115
        accessTick = tick % 128
        if (tick % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }
}
