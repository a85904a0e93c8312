/*
 * Holds a flow id, an interview id and a module as three strings and builds equality, hashing and
 * a text form from them. Equality is delegated to the companion's equalsImpl, which compares the
 * three stored strings in that order. toString places the stored strings between four literal
 * pieces, each produced by decode. decode resolves helper methods reflectively through
 * ReflectionCache, keyed by integer ids, and reads from byteTable or shortTable. The getters,
 * hashCode, toString and equalsImpl also update the companion counters evenCounter and oddCounter,
 * which every assignment keeps modulo 128, so all instances share that state.
 */
package com.telrofen.welcome_sdk.data

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

/**
 * Each constructor argument is copied into a private backing field, and the public properties of
 * the same names read those fields through getters that update the shared counters.
 */
class DeepLinkData(
    flowId: String,
    interviewId: String,
    module: String
) {

    /**
     * equalsImpl, hashCode and toString read these backing fields directly, so they skip the
     * counter updates the public getters perform.
     */
    private val flowIdValue: String = flowId
    private val interviewIdValue: String = interviewId
    private val moduleValue: String = module

    val flowId: String
        get() {
            // The stored value is returned unchanged; the only side effect is evenCounter =
            // (oddCounter + 49) % 128, so with oddCounter at its initial 1 evenCounter becomes 50.
            val counter = oddCounter
            val result = flowIdValue
            evenCounter = (counter + 49) % 128
            return result
        }

    val interviewId: String
        get() {
            // The parity of oddCounter + 113 picks the branch, and evenCounter keeps that sum
            // modulo 128; with oddCounter 1 the sum is 114, which is even, so the stored interview
            // id is returned.
            val check = oddCounter + 113
            evenCounter = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            return interviewIdValue
        }

    val module: String
        get() {
            // oddCounter is written twice: first from evenCounter + 59, which must be odd to
            // continue, then from the original evenCounter + 99; with evenCounter 0 it becomes 59
            // and then 99.
            var counter = evenCounter
            val check = counter + 59
            oddCounter = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            val result = moduleValue
            counter += 99
            oddCounter = counter % 128
            return result
        }

    override fun equals(other: Any?): Boolean {
        // this and other are packed into an array for equalsImpl, which reads only the array, so
        // the two salts and the identity hash have no effect on the result.
        return equalsImpl(arrayOf(this, other), 757535407, -757535407, System.identityHashCode(this)) as Boolean
    }

    override fun hashCode(): Int {
        // The parity of oddCounter + 103 chooses how the three string hashes are combined, and
        // evenCounter keeps that sum modulo 128; with oddCounter 1 the sum is 104, so the else
        // branch runs.
        val check = oddCounter + 103
        evenCounter = check % 128
        val result: Int
        if (check % 2 != 0) {
            val high = flowIdValue.hashCode() shr 68
            result = interviewIdValue.hashCode() * high shr 50 shl moduleValue.hashCode()
        } else {
            // This branch is the usual 31-multiplier fold; string hashes 1, 2 and 3 give (1 * 31 +
            // 2) * 31 + 3 = 1026.
            val partial = (flowIdValue.hashCode() * 31 + interviewIdValue.hashCode()) * 31
            result = moduleValue.hashCode() + partial
        }
        return result
    }

    override fun toString(): String {
        val flowIdText = flowIdValue
        val interviewIdText = interviewIdValue
        val moduleText = moduleValue
        // The result is literal piece, flow id, piece, interview id, piece, module, piece, all
        // appended to this one builder.
        val builder = StringBuilder(92)

        // Each decode argument is a literal adjusted by a platform call's result, either shifted
        // right by 16 or 8 or reduced to its sign (-1, 0 or 1), so decode receives the literal
        // plus or minus that term.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val firstSeed = -79 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
        val firstOffset = -886893138 + (ViewConfiguration.getLongPressTimeout() shr 16)
        val firstShift = (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort()
        val firstKey = -78295762 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val fraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val firstMask = (-80 - (if (fraction1 > 0.0f) 1 else if (fraction1 == 0.0f) 0 else -1)).toByte()
        val first = arrayOfNulls<Any>(1)
        // decode returns through the one-element array: it writes its string into first[0], which
        // is then cast back to String.
        decode(firstSeed, firstOffset, firstShift, firstKey, firstMask, first)
        builder.append(first[0] as String).append(flowIdText)

        val secondSeed = TextUtils.lastIndexOf("", '0', 0) - 78
        val secondOffset = -886893118 - ExpandableListView.getPackedPositionGroup(0L)
        val secondShift = KeyEvent.normalizeMetaState(0).toShort()
        val secondKey = -78295786 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val secondMask = (102 - (ViewConfiguration.getTapTimeout() shr 16)).toByte()
        val second = arrayOfNulls<Any>(1)
        decode(secondSeed, secondOffset, secondShift, secondKey, secondMask, second)
        // Only the second and third pieces are interned before appending; the first and fourth are
        // appended as decode produced them.
        val builder1 = builder.append((second[0] as String).intern()).append(interviewIdText)

        val thirdSeed = (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 79
        val thirdOffset = -886893104 + (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val thirdShift = (ViewConfiguration.getPressedStateDuration() shr 16).toShort()
        val thirdKey = TextUtils.lastIndexOf("", '0', 0) - 78295785
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val thirdMask = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 10).toByte()
        val third = arrayOfNulls<Any>(1)
        decode(thirdSeed, thirdOffset, thirdShift, thirdKey, thirdMask, third)
        val builder2 = builder1.append((third[0] as String).intern()).append(moduleText)

        val fourthSeed = View.MeasureSpec.makeMeasureSpec(0, 0) - 79
        val fourthOffset = -886893095 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val fourthShift = KeyEvent.normalizeMetaState(0).toShort()
        val fourthKey = -78295789 - (ViewConfiguration.getTouchSlop() shr 8)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val fourthMask = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 97).toByte()
        val fourth = arrayOfNulls<Any>(1)
        decode(fourthSeed, fourthOffset, fourthShift, fourthKey, fourthMask, fourth)
        val text = builder2.append(fourth[0] as String).toString()

        // Before the text is returned, oddCounter is set from evenCounter + 67 modulo 128.
        val check = evenCounter + 67
        oddCounter = check % 128
        if (check % 2 == 0) {
            val unused = 12 / 0
        }
        return text
    }

    companion object {
        // Sign-extended 64-bit mask used by the string decoder
        private const val XOR_KEY = -0x31bfa15d8c06fb83L

        /**
         * Bytes that decodeName subtracts one by one to build reflective method names; initTables
         * assigns it.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0

        /**
         * Kotlin runs companion initializers in textual order, so this block runs before the
         * properties declared below get their values; initTables may therefore only set nameTable
         * and nameSeed, because a write to a later property would be overwritten by that
         * property's initializer.
         */
        init {
            initTables()
        }

        /**
         * Read by decode only when the byte table is null, both to compute the fallback length and
         * to supply character data.
         */
        private var shortTable: ShortArray? = null
        private var decodeEvenCounter = 0
        private var decodeOddCounter = 1
        private var evenCounter = 0
        private var oddCounter = 1
        /**
         * Before these keys are used as index shifts, they are XORed with XOR_KEY and truncated to
         * Int; valueKey also goes raw to the length helper and stepKey raw to the first-character
         * helper.
         */
        private var indexKey = 1193668143
        private var valueKey = 1945699379
        private var stepKey = 2001975147
        private var byteTable: ByteArray? = byteArrayOf()

        @JvmStatic
        fun initTables() {
            nameTable = byteArrayOf()
            nameSeed = 133
        }

        @JvmStatic
        fun equalsImpl(args: Array<Any?>, salt: Int, saltNegated: Int, identity: Int): Any {
            val data = args[0] as DeepLinkData
            val other = args[1]
            // Identical references return true at once; otherwise the strings are compared in
            // order flow id, interview id, module, and the first unequal pair returns false.
            if (data !== other) {
                if (other !is DeepLinkData) {
                    val check = oddCounter + 59
                    evenCounter = check % 128
                    return check % 2 != 0
                }
                if (data.flowIdValue != other.flowIdValue) {
                    evenCounter = (oddCounter + 53) % 128
                    return false
                }
                if (data.interviewIdValue != other.interviewIdValue) {
                    return false
                }
                if (data.moduleValue != other.moduleValue) {
                    val check = oddCounter + 27
                    evenCounter = check % 128
                    if (check % 2 == 0) {
                        return false
                    }
                }
            }
            return true
        }

        private fun decode(seed: Int, offset: Int, shift: Short, key: Int, mask: Byte, out: Array<Any?>) {
            // state carries index, position, current and previous between the helper call and the
            // loop below.
            val state = DecodeState()
            val builder = StringBuilder()
            val salt = valueKey
            var length: Int
            // The decoded length comes from a reflective helper cached by id
            try {
                val args = arrayOf<Any?>(seed, salt)
                val cache = ReflectionCache.methods
                // Methods are cached under integer ids; on a miss the class comes from
                // ReflectionCache.loadClass, its method name from decodeName, and the result is
                // stored. The id 518462785 is also used later with the same (int, int) signature,
                // so both lookups share whichever Method is cached first.
                var method = cache.get(518462785)
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        45 - (ViewConfiguration.getScrollBarSize() shr 8),
                        1870 - KeyEvent.getDeadChar(0, 0)
                    ) as Class<*>
                    val start: Byte = 0
                    val count: Byte = start
                    val name = arrayOfNulls<Any>(1)
                    decodeName(start, count.toShort(), count, name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache.put(518462785, method)
                }
                length = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflective invocation wraps the helper's exceptions, so the cause is rethrown
                // when there is one and callers see the helper's own exception.
                throw e.cause ?: e
            }

            // fallback is 1 only when the helper returns -1; then 1 xor 1 = 0, which is not 1, so
            // the length is recomputed from the tables.
            val fallback = if (length == -1) 1 else 0
            if ((fallback xor 1) != 1) {
                // Each byte is passed through a one-argument reflective helper into a fresh array;
                // byteTable itself stays unchanged, and the copy only decides which branch
                // computes the length.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val raw = table[index]
                        val value: Byte
                        try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val cache = ReflectionCache.methods
                            var method = cache.get(-532552691)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    ((KeyEvent.getMaxKeyCode() shr 16) + 6323).toChar(),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 77,
                                    (KeyEvent.getMaxKeyCode() shr 16) + 1531
                                ) as Class<*>
                                val start: Byte = 0
                                val count = (start + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(start, count.toShort(), (count - 1).toByte(), name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                cache.put(-532552691, method)
                            }
                            value = (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    table = decoded
                }
                if (table != null) {
                    // position indexes the untransformed byteTable, not the copy built above.
                    val source = byteTable
                    val indexSalt = indexKey
                    val position: Int
                    try {
                        val args = arrayOf<Any?>(offset, indexSalt)
                        val cache = ReflectionCache.methods
                        var method = cache.get(518462785)
                        if (method == null) {
                            val marker = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                            val size = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 45
                            val maxVolume = AudioTrack.getMaxVolume()
                            val cls = ReflectionCache.loadClass(
                                marker,
                                size,
                                1871 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            ) as Class<*>
                            val start: Byte = 0
                            val count: Byte = start
                            val name = arrayOfNulls<Any>(1)
                            decodeName(start, count.toShort(), count, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache.put(518462785, method)
                        }
                        position = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte XOR XOR_KEY is truncated to a byte, the shifted valueKey is
                    // added, and the sum is truncated to a byte again, so the length falls in
                    // -128..127.
                    length = ((source!![position].toLong() xor XOR_KEY).toInt().toByte()
                            + (valueKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // When no byte table exists, the length comes from shortTable at offset plus
                    // the shifted indexKey and is truncated to a short.
                    length = ((shortTable!![offset + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort()
                            + (valueKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less skips all decoding, and the output is an empty string.
            if (length > 0) {
                // Reading starts at offset + length - 2 plus the shifted indexKey, and the
                // fallback path adds one; for example offset 10, length 5 and a zero shift give
                // index 13, or 14 on the fallback path.
                val start = offset + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt()
                val extra: Int
                if (fallback != 0) {
                    decodeEvenCounter = (decodeOddCounter + 65) % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.index = start + extra
                val step = stepKey
                val target: Any?
                try {
                    // The helper receives the state, key, stepKey and the builder and returns the
                    // builder; it sets state.current, which becomes the first character and the
                    // base for the next one.
                    val args = arrayOf<Any?>(state, key, step, builder)
                    val cache = ReflectionCache.methods
                    var method = cache.get(-566690819)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (ExpandableListView.getPackedPositionType(0L) + 44414).toChar(),
                            47 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            1788 - MotionEvent.axisFromString("")
                        ) as Class<*>
                        val count = nameTable!!.size.toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, count.toShort(), (count - 4).toByte(), name)
                        method = cls.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache.put(-566690819, method)
                    }
                    target = (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current

                // This second decoded copy matters only through whether it is null, which sets
                // useBytes; the loop below reads byteTable and shortTable directly.
                var table = byteTable
                if (table != null) {
                    val counter = decodeEvenCounter + 39
                    decodeOddCounter = counter % 128
                    val size = table.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val check = decodeOddCounter + 61
                        decodeEvenCounter = check % 128
                        if (check % 2 != 0) {
                            decoded[index] = (table[index] / -3584761251563502467L).toInt().toByte()
                            index = index ushr 1
                            continue
                        }
                        decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                        index++
                    }
                    table = decoded
                }
                val useBytes = if (table != null) 1 else 0

                // Position starts at 1 because the first character is already appended, so the
                // loop adds length - 1 more while state.index walks downward.
                state.position = 1
                while (state.position < length) {
                    val check = decodeOddCounter + 53
                    var next = check % 128
                    decodeEvenCounter = next
                    val useShorts: Boolean
                    if (check % 2 != 0) {
                        val unused = 49 / 0
                        useShorts = useBytes == 0
                    } else {
                        useShorts = useBytes == 0
                    }
                    if (useShorts) {
                        // Each character is the previous code plus ((entry + shift) truncated, XOR
                        // mask); previous 'A' (65), entry 3, shift 0 and mask 0 give 68, 'D'.
                        val value = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        // In the byte branch the sum is truncated to a signed byte before the XOR,
                        // so an entry plus shift of 200 becomes -56, whereas the short branch
                        // keeps 16 bits.
                        val value = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        next += 69
                        decodeOddCounter = next % 128
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // The builder holds the first character and the looped ones, or nothing when the
            // length was not positive.
            out[0] = builder.toString()
        }

        private fun decodeName(start: Byte, seed: Short, count: Byte, out: Array<Any?>) {
            val table = nameTable
            val last = count * 3
            // The first output byte is seed * 2 + 98, and each later byte subtracts the next
            // nameTable entry from the running value.
            var value = seed * 2 + 98
            var index = 3 - start * 3
            // count * 3 + 1 bytes are produced; with count 0 the loop stores one byte and returns
            // before reading nameTable.
            val result = ByteArray(last + 1)
            var position = 0
            if (table == null) {
                value = index + -value
            }
            while (true) {
                index++
                result[position] = value.toByte()
                if (position == last) {
                    // This String(bytes, hibyte) constructor makes each char from one byte with a
                    // zero high byte, so every output char lies in 0..255.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                position++
                value += -table!![index]
            }
        }
    }
}
