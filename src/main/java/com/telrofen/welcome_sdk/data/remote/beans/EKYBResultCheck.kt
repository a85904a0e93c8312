/*
 * Holds one check result (key, status, sub-label and message) read from a JSONObject, with
 * hand-written equality, hashing and text form. fromJson gets each JSON field name from decodeKey,
 * which shifts characters by an offset, maps each through a helper method found by reflection,
 * then rotates and may reverse them. toString gets each label from decodeString, which works out a
 * length and characters from encoded tables through further reflective helpers. Each helper is
 * found by loading a class through ReflectionCache and building its name with decodeMethodName or
 * decodeKeyName, then stored in ReflectionCache.methodCache under a fixed integer key so later
 * calls skip the lookup. The companion's counters are plain static fields that most methods update
 * as they run, shared by all instances and threads.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.StringDecodeState
import java.lang.reflect.Method
import org.json.JSONObject

/**
 * The four properties are private, so they are read only by the overridden equals, hashCode and
 * toString and set only through the constructor, which fromJson calls.
 */
data class EKYBResultCheck(
    private val key: String,
    private val status: String?,
    private val subLabel: String?,
    private val message: String?
) {

    companion object {
        /**
         * Mixed into table values by multiplication in one branch of decodeString; the product is
         * truncated to Int and then to Byte, so only its low bits reach the result.
         */
        private const val DECODE_FACTOR = -3584761251563502467L
        /**
         * Xored with table entries, keys and seeds throughout decodeString, always followed by
         * toInt() and usually toByte() or toShort(), so only the low 8 or 16 bits of the mask take
         * effect.
         */
        private const val DECODE_MASK = -0x31bfa15d8c06fb83L

        /**
         * Read by decodeMethodName to build helper names; it must be non-null before any
         * reflective lookup in decodeString, which dereferences it with !!.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        private var lengthKey = 0
        private var indexKey = 0
        private var firstCharKey = 0
        private var encodedBytes: ByteArray? = null
        private var encodedShorts: ShortArray? = null
        /**
         * decodeCounter and decodeStep are advanced modulo 128 inside decodeString, and the parity
         * of their sums picks which branch of the length and index arithmetic runs, so results can
         * depend on how many decodes ran before.
         */
        private var decodeCounter = 0
        private var decodeStep = 0
        /**
         * stateCounter and stateStep are updated in init, equals, hashCode and toString; neither
         * feeds any returned value of those methods.
         */
        private var stateCounter = 0
        private var stateStep = 0

        /**
         * Read by decodeKeyName; decodeKey's reflective lookups depend on it the same way
         * decodeString depends on nameTable.
         */
        private var keyNameTable: ByteArray? = null
        private var keyNameSeed = 0
        private var keyCounter = 0
        private var keyStep = 0
        private var factoryCounter = 0
        private var factoryStep = 0
        /**
         * Passed as the second argument to the per-character helper in decodeKey, alongside each
         * shifted character code.
         */
        private var keyMask = 0

        /**
         * The tables and keys are assigned before any decode runs, because the first toString or
         * fromJson call reads them through !! and the reflective helpers.
         */
        init {
            initNameTable()
            decodeCounter = 0
            decodeStep = 1
            stateCounter = 0
            stateStep = 1
            initDecoder()
            initKeyNameTable()
            keyCounter = 0
            keyStep = 1
            factoryCounter = 0
            factoryStep = 1
            keyMask = -1981027594
            // stateStep was just set to 1, so step is 56: stateCounter becomes 56 and, since 56 is
            // even, the division below is not reached.
            val step = stateStep + 55
            stateCounter = step % 128
            if (step % 2 != 0) {
                val trap = 68 / 0
            }
        }

        /**
         * Sets the keys decodeString passes to its helpers: lengthKey with the length seed,
         * indexKey with the index seed and in xor offsets, firstCharKey with the first-character
         * call; encodedBytes is replaced with a fresh array.
         */
        @JvmStatic
        fun initDecoder() {
            indexKey = -1911519270
            lengthKey = 1945699426
            firstCharKey = 1308012459
            encodedBytes = byteArrayOf()
        }

        @JvmStatic
        fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 220
        }

        /**
         * Same role as initNameTable, but for the table used when naming decodeKey's helpers.
         */
        fun initKeyNameTable() {
            keyNameTable = byteArrayOf()
            keyNameSeed = 223
        }

        /** Decodes an encoded label through helpers that are resolved and cached by reflection. */
        private fun decodeString(
            lengthSeed: Int,
            indexSeed: Int,
            shift: Short,
            firstCharSeed: Int,
            mask: Byte,
            out: Array<Any?>
        ) {
            // state carries the read index, the current and previous characters and the position
            // between the first-character helper and the loop that appends the rest.
            val state = StringDecodeState()
            val builder = StringBuilder()
            val key = lengthKey
            // The length comes from a two-int helper called with lengthSeed and lengthKey; a
            // result of -1 switches to recovering the length from encodedBytes below.
            var length = try {
                val args = arrayOf<Any?>(lengthSeed, key)
                val cache = ReflectionCache.methodCache
                // Key 518462785 is also used by both index lookups further down, so whichever path
                // resolves the method first fills the cache for the others, even though each path
                // computes its class arguments differently.
                var method = cache.get(518462785)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        (android.os.Process.myTid() shr 22).toChar(),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 45,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1870
                    ) as Class<*>
                    // The table size is cast to Byte, so sizes above 127 wrap negative before
                    // being passed on as b and as tableLength - 4.
                    val tableLength = nameTable!!.size.toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, tableLength, (tableLength - 4).toByte().toInt(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache.put(518462785, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps anything the helper throws in InvocationTargetException;
                // rethrowing the cause lets callers see the helper's own exception, and failures
                // from the lookup itself, which have no cause, pass through unchanged.
                throw e.cause ?: e
            }
            // useBytes also adds 1 to the starting index later, so the byte path starts one entry
            // further along than the short path.
            val useBytes = if (length == -1) 1 else 0
            if (useBytes != 0) {
                var table = encodedBytes
                if (table != null) {
                    // When decodeCounter + 101 is even the loop starts at 1, so decoded[0] keeps
                    // its default of 0; when odd every entry goes through the one-argument byte
                    // helper cached under -532552691.
                    val step = decodeCounter + 101
                    decodeStep = step % 128
                    val size = table.size
                    val decoded = ByteArray(size)
                    var index = if (step % 2 == 0) 1 else 0
                    while (index < size) {
                        val value = table[index]
                        val decodedValue = try {
                            val args = arrayOf<Any?>(value.toInt())
                            val cache = ReflectionCache.methodCache
                            var method = cache.get(-532552691)
                            if (method == null) {
                                val c = (Drawable.resolveOpacity(0, 0) + 6323).toChar()
                                val count = 77 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val type = ReflectionCache.loadClass(
                                    c,
                                    count,
                                    (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 1530
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 3, 0, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                cache.put(-532552691, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                        index++
                    }
                    table = decoded
                }
                // The parity of decodeCounter + 79 chooses how the length byte is recovered; both
                // branches read encodedBytes at an index returned by the same two-int helper,
                // called with indexSeed and indexKey.
                if (table != null) {
                    val step = decodeCounter + 79
                    decodeStep = step % 128
                    val value: Int
                    if (step % 2 == 0) {
                        val source = encodedBytes
                        val maskKey = indexKey
                        val index = try {
                            val args = arrayOf<Any?>(indexSeed, maskKey)
                            val cache = ReflectionCache.methodCache
                            var method = cache.get(518462785)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    ExpandableListView.getPackedPositionType(0L).toChar(),
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 45,
                                    TextUtils.lastIndexOf("", '0') + 1871
                                ) as Class<*>
                                val tableLength = nameTable!!.size.toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, tableLength, (tableLength - 4).toByte().toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(518462785, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Even branch: the table byte plus DECODE_FACTOR is truncated to a byte
                        // and multiplied by lengthKey times DECODE_FACTOR, also truncated to Int.
                        value = (source!![index] + DECODE_FACTOR).toInt().toByte() * (lengthKey * DECODE_FACTOR).toInt()
                    } else {
                        val source = encodedBytes
                        val maskKey = indexKey
                        val index = try {
                            val args = arrayOf<Any?>(indexSeed, maskKey)
                            val cache = ReflectionCache.methodCache
                            var method = cache.get(518462785)
                            if (method == null) {
                                val c = KeyEvent.keyCodeFromString("").toChar()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val type = ReflectionCache.loadClass(
                                    c,
                                    45 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    1870 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                ) as Class<*>
                                val tableLength = nameTable!!.size.toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, tableLength, (tableLength - 4).toByte().toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(518462785, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Odd branch: the table byte xor DECODE_MASK, as a byte, plus lengthKey
                        // xor DECODE_MASK; the sum is truncated again on the next line.
                        value = (source!![index].toLong() xor DECODE_MASK).toInt().toByte() +
                            (lengthKey.toLong() xor DECODE_MASK).toInt()
                    }
                    // Truncating to a byte keeps the recovered length in -128..127; anything not
                    // above zero leaves the builder empty and the method returns an empty string.
                    length = value.toByte().toInt()
                } else {
                    // The short-table path is taken when length was not -1, or when encodedBytes
                    // is null; it overwrites the helper's length with a value read from
                    // encodedShorts at indexSeed shifted by indexKey xor DECODE_MASK.
                    length = ((encodedShorts!![indexSeed + (indexKey.toLong() xor DECODE_MASK).toInt()].toLong() xor DECODE_MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor DECODE_MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                val step = decodeCounter + 87
                decodeStep = step % 128
                val base: Int
                val extra: Int
                // Even step: start index is indexSeed shifted right by length, then left by 2 and
                // by indexKey minus DECODE_FACTOR; odd step: indexSeed + length - 2 + (indexKey
                // xor DECODE_MASK). Either way extra adds 1 on the byte path.
                if (step % 2 == 0) {
                    base = ((indexSeed ushr length) shl 2) shl (indexKey - DECODE_FACTOR).toInt()
                    extra = if (useBytes == 0) 0 else 1
                } else {
                    base = indexSeed + length - 2 + (indexKey.toLong() xor DECODE_MASK).toInt()
                    extra = if (useBytes == 0) 0 else 1
                }
                state.index = base + extra
                val charKey = firstCharKey
                // The first character comes from a four-argument helper given state,
                // firstCharSeed, firstCharKey and builder; its return value is cast to
                // StringBuilder and state.current appended to it.
                val result = try {
                    val args = arrayOf<Any?>(state, firstCharSeed, charKey, builder)
                    val cache = ReflectionCache.methodCache
                    var method = cache.get(-566690819)
                    if (method == null) {
                        val realtime = SystemClock.elapsedRealtime()
                        val c = ((if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) + 44413).toChar()
                        val count = 46 - TextUtils.indexOf("", '0')
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val type = ReflectionCache.loadClass(
                            c,
                            count,
                            (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 1788
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache.put(-566690819, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                // A second pass xors each byte of encodedBytes with DECODE_MASK into a copy,
                // moving decodeCounter and decodeStep on once per entry, so longer tables shift
                // later parity choices.
                var table = encodedBytes
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        decodeStep = (decodeCounter + 75) % 128
                        val current = decodeStep
                        decoded[index] = (table[index].toLong() xor DECODE_MASK).toInt().toByte()
                        index++
                        decodeCounter = (current + 19) % 128
                    }
                    table = decoded
                }
                val fromBytes: Int
                // The parity of decodeStep + 37 decides whether the remaining characters come from
                // encodedBytes or encodedShorts; a null table always means shorts.
                if (table != null) {
                    val parity = decodeStep + 37
                    decodeCounter = parity % 128
                    fromBytes = if (parity % 2 == 0) 1 else 0
                } else {
                    fromBytes = 0
                }
                // Characters 1 to length - 1 are delta-coded: each table entry, read at
                // state.index and then decremented so the walk runs backward, is xored with
                // DECODE_MASK, plus shift, truncated, xored with mask, and added to the previous
                // character code. For example, previous 'A' (65) with an entry giving 2 and mask 0
                // yields 67, 'C'.
                state.position = 1
                decodeStep = (decodeCounter + 13) % 128
                while (state.position < length) {
                    if (fromBytes != 0) {
                        val value = (encodedBytes!![state.index--].toLong() xor DECODE_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor DECODE_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // The result goes back through the one-element out array instead of a return value;
            // callers read out[0] and cast it to String.
            out[0] = builder.toString()
        }

        /** Builds the name of a reflectively called helper from [nameTable]. */
        private fun decodeMethodName(s: Short, b: Byte, i: Int, out: Array<Any?>) {
            // index starts at 3 - 4s and the first byte at 106 - 2b; the output holds 1 - 2i
            // bytes. With i = 0 the position already equals last, so the result is the single byte
            // 106 - 2b and the table is never read.
            var index = 3 - s * 4
            var value = 106 - b * 2
            val doubled = i * 2
            val table = nameTable
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            // When the table is null the first byte is replaced by last - index; the loop then
            // reaches table!! only if more than one byte is wanted.
            if (table == null) {
                position = 0
                value = -index + last
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                // Each byte is written before the end test; every following byte is the previous
                // value minus the next table entry, with index incremented first, so the first
                // entry read is at 4 - 4s.
                if (position == last) {
                    // ISO-8859-1 maps each byte to one char, so a negative byte becomes a char
                    // from 128 to 255 and the name's length equals the byte count.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val next = table!![index]
                position++
                value = -next + value
            }
        }

        /** Decodes a JSON key, then optionally rotates and reverses its characters. */
        private fun decodeKey(
            offset: Int,
            encoded: String?,
            length: Int,
            reverse: Boolean,
            rotation: Int,
            out: Array<Any?>
        ) {
            val source: CharArray?
            if (encoded != null) {
                // keyStep is only ever set to 1, so step is 90: keyCounter becomes 90 and, since
                // 90 is even, the NullPointerException branch is skipped.
                val step = keyStep + 89
                keyCounter = step % 128
                if (step % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                source = encoded.toCharArray()
            } else {
                source = null
            }
            val state = CharDecodeState()
            // The output is sized by length, not by the source, so a length above the source's
            // size throws ArrayIndexOutOfBoundsException, and a null source throws
            // NullPointerException once length is above 0; length 0 returns an empty string.
            var chars = CharArray(length)
            state.position = 0
            keyCounter = (keyStep + 37) % 128
            while (true) {
                val position = state.position
                if (position >= length) {
                    break
                }
                state.current = source!![position]
                // The offset is added to the character code and truncated to 16 bits; for example
                // offset 249 with code 10 gives 259.
                chars[position] = (offset + state.current.code).toChar()
                val c = chars[position]
                val maskKey = keyMask
                // Each shifted character code is passed with keyMask to a two-int helper cached
                // under 680585460, and the char it returns replaces the shifted one.
                val decoded = try {
                    val args = arrayOf<Any?>(c.code, maskKey)
                    val cache = ReflectionCache.methodCache
                    var method = cache.get(680585460)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (-1 - TextUtils.indexOf("", '0')).toChar(),
                            TextUtils.indexOf("", '0') + 82,
                            Drawable.resolveOpacity(0, 0) + 2681
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache.put(680585460, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = decoded
                // The loop body never changes state.position itself, so moving to the next
                // character depends entirely on this helper, called with state as both arguments
                // and cached under 836327731.
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionCache.methodCache
                    var method = cache.get(836327731)
                    if (method == null) {
                        val c1 = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionCache.loadClass(
                            c1,
                            39 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1987
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyName(0, 1, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache.put(836327731, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: the first rotation characters move to the end. With length
            // 5, rotation 2 and "abcde", copy[0..2) lands at chars[3..5) and copy[2..5) at
            // chars[0..3), giving "cdeab". A rotation above length makes arraycopy throw; zero or
            // less skips this step.
            if (rotation > 0) {
                keyCounter = (keyStep + 85) % 128
                state.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val tailLength = state.offset
                System.arraycopy(copy, 0, chars, length - tailLength, tailLength)
                val headStart = state.offset
                System.arraycopy(copy, headStart, chars, 0, length - headStart)
            }
            // Reversal runs after rotation, so the two steps do not commute; as in the first loop,
            // the index only moves when the helper updates state.position.
            if (reverse) {
                val reversed = CharArray(length)
                state.position = 0
                keyCounter = (keyStep + 101) % 128
                while (true) {
                    val index = state.position
                    if (index >= length) {
                        break
                    }
                    reversed[index] = chars[length - index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionCache.methodCache
                        // Same cache key as the first loop, so once either loop has resolved the
                        // helper the class arguments computed here are never used.
                        var method = cache.get(836327731)
                        if (method == null) {
                            val c = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                            val realtime = SystemClock.elapsedRealtime()
                            val type = ReflectionCache.loadClass(
                                c,
                                41 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1),
                                (KeyEvent.getMaxKeyCode() shr 16) + 1987
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyName(0, 1, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache.put(836327731, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    keyCounter = (keyStep + 63) % 128
                }
                chars = reversed
            }
            // The finished characters are returned through out[0], matching decodeString's result
            // convention.
            out[0] = String(chars)
        }

        /** Builds the name of a reflectively called helper from [keyNameTable]. */
        private fun decodeKeyName(s: Short, s1: Short, i: Int, out: Array<Any?>) {
            // index starts at 3i + 4, the first byte at 3 * s1 + 113, and the name holds 1 - 4s
            // bytes; with s = 0 the result is the single byte 113 + 3 * s1 and the table is not
            // read.
            val table = keyNameTable
            var index = i * 3 + 4
            var value = s1 * 3 + 113
            val size = 1 - s * 4
            val bytes = ByteArray(size)
            var position: Int
            // A null table lowers the first byte by index and moves index on by one; the loop
            // still reaches table!! only if more than one byte is wanted.
            if (table == null) {
                var next = index
                next++
                value += -index
                index = next
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                // The position is advanced before the end test, so exactly size bytes are written;
                // each later byte is the previous one minus the next table entry.
                if (++position == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val current = table!![index]
                index++
                value += -current
            }
        }

        /** Reads a check from its JSON representation. */
        fun fromJson(json: JSONObject): EKYBResultCheck {
            // The four field names are not literals: each comes from decodeKey with an empty
            // source, an offset, a length and a rotation computed from platform calls; the key and
            // message names are reversed, the status and sub-label names are not.
            val keyOffset = 249 - (KeyEvent.getMaxKeyCode() shr 16)
            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val keyLength = 4 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val keyRotation = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1
            val keyName = arrayOfNulls<Any>(1)
            decodeKey(keyOffset, "", keyLength, true, keyRotation, keyName)
            // optString yields an empty string when the name is absent and turns non-string values
            // into text, so the nullable fields are never null when built here; intern() shares
            // the name string with other interned copies.
            val key = json.optString((keyName[0] as String).intern())
            val statusOffset = TextUtils.getTrimmedLength("") + 252
            val statusLength = 6 - (ViewConfiguration.getTapTimeout() shr 16)
            val statusRotation = TextUtils.getCapsMode("", 0, 0) + 1
            val statusName = arrayOfNulls<Any>(1)
            decodeKey(statusOffset, "", statusLength, false, statusRotation, statusName)
            val status = json.optString((statusName[0] as String).intern())
            val subLabelOffset = 244 - TextUtils.getCapsMode("", 0, 0)
            val subLabelLength = TextUtils.indexOf("", '0', 0, 0) + 10
            val subLabelRotation = View.resolveSize(0, 0) + 8
            val subLabelName = arrayOfNulls<Any>(1)
            decodeKey(subLabelOffset, "", subLabelLength, false, subLabelRotation, subLabelName)
            val subLabel = json.optString((subLabelName[0] as String).intern())
            val messageOffset = TextUtils.getOffsetAfter("", 0) + 245
            val messageLength = 6 - MotionEvent.axisFromString("")
            val messageRotation = 5 - KeyEvent.normalizeMetaState(0)
            val messageName = arrayOfNulls<Any>(1)
            decodeKey(messageOffset, "", messageLength, true, messageRotation, messageName)
            val message = json.optString((messageName[0] as String).intern())
            // factoryStep is only ever set to 1, so step is 42: factoryCounter becomes 42 and,
            // since 42 is even, the NullPointerException branch is skipped and the check is
            // returned.
            val check = EKYBResultCheck(key, status, subLabel, message)
            val step = factoryStep + 41
            factoryCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return check
        }
    }

    /**
     * Compares the four fields in declaration order with Kotlin ==, so two null values count as
     * equal; the counter updates are side effects and never change the outcome.
     */
    override fun equals(other: Any?): Boolean {
        var step = stateStep
        stateCounter = (step + 27) % 128
        if (this === other) {
            step += 109
            stateCounter = step % 128
            return true
        }
        if (other !is EKYBResultCheck) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (status != other.status) {
            stateCounter = (stateStep + 29) % 128
            return false
        }
        if (subLabel != other.subLabel) {
            return false
        }
        if (message != other.message) {
            return false
        }
        return true
    }

    /**
     * Uses the usual factor-31 polynomial, ((key * 31 + status) * 31 + subLabel) * 31 + message,
     * with a null field counting as 0, so it agrees with equals. Key hash 1 with the other fields
     * null gives 31, then 961, then 29791; overflow wraps silently in Int arithmetic.
     */
    override fun hashCode(): Int {
        val keyHash = key.hashCode() * 31
        var messageHash = 0
        val statusHash: Int
        if (status == null) {
            // hashCode writes stateStep here, so calls on objects with a null status change what
            // stateStep later adds to counters in equals and toString, without affecting any
            // returned value.
            stateStep = (stateCounter + 61) % 128
            statusHash = 0
        } else {
            statusHash = status.hashCode()
        }
        val withStatus = (keyHash + statusHash) * 31
        val subLabelHash: Int
        if (subLabel == null) {
            stateStep = (stateCounter + 15) % 128
            subLabelHash = 0
        } else {
            subLabelHash = subLabel.hashCode()
        }
        val withSubLabel = (withStatus + subLabelHash) * 31
        if (message == null) {
            stateCounter = (stateStep + 17) % 128
        } else {
            messageHash = message.hashCode()
        }
        return withSubLabel + messageHash
    }

    /**
     * Interleaves five decoded labels with the four field values; each label's seeds come from
     * platform calls, and a null field is appended as the text "null".
     */
    override fun toString(): String {
        // 115 is only the initial capacity; the builder grows if the labels and values are longer.
        val builder = StringBuilder(115)
        val keyLengthSeed = -12 - TextUtils.lastIndexOf("", '0', 0)
        val keyIndexSeed = 35028057 + (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val keyShift = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toShort()
        val keyCharSeed = View.MeasureSpec.getSize(0) - 1041214353
        val keyMaskValue = (ViewConfiguration.getFadingEdgeLength() shr 16).toByte()
        val keyLabel = arrayOfNulls<Any>(1)
        decodeString(keyLengthSeed, keyIndexSeed, keyShift, keyCharSeed, keyMaskValue, keyLabel)
        val withKey = builder.append((keyLabel[0] as String).intern()).append(key)
        val statusLengthSeed = -22 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val statusIndexSeed = 35028075 - TextUtils.lastIndexOf("", '0')
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val statusShift = ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 1).toShort()
        val statusCharSeed = android.os.Process.getGidForName("") - 1041214377
        val statusMask = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toByte()
        val statusLabel = arrayOfNulls<Any>(1)
        decodeString(statusLengthSeed, statusIndexSeed, statusShift, statusCharSeed, statusMask, statusLabel)
        val withStatus = withKey.append((statusLabel[0] as String).intern()).append(status)
        val subLabelLengthSeed = (ViewConfiguration.getLongPressTimeout() shr 16) - 20
        val maxVolume = AudioTrack.getMaxVolume()
        val subLabelIndexSeed = 35028085 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val cpuTime = android.os.Process.getElapsedCpuTime()
        val subLabelShift = (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toShort()
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val subLabelCharSeed = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) - 1041214378
        val subLabelMask = View.resolveSizeAndState(0, 0, 0).toByte()
        val subLabelPrefix = arrayOfNulls<Any>(1)
        decodeString(subLabelLengthSeed, subLabelIndexSeed, subLabelShift, subLabelCharSeed, subLabelMask, subLabelPrefix)
        val withSubLabel = withStatus.append((subLabelPrefix[0] as String).intern()).append(subLabel)
        val messageLengthSeed = -21 - ExpandableListView.getPackedPositionType(0L)
        val messageIndexSeed = View.resolveSizeAndState(0, 0, 0) + 35028094
        val messageFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val messageShift = (if (messageFraction > 0.0f) 1 else if (messageFraction == 0.0f) 0 else -1).toShort()
        val messageCharSeed = -1041214378 - (KeyEvent.getMaxKeyCode() shr 16)
        val messageMask = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toByte()
        val messageLabel = arrayOfNulls<Any>(1)
        decodeString(messageLengthSeed, messageIndexSeed, messageShift, messageCharSeed, messageMask, messageLabel)
        val withMessage = withSubLabel.append((messageLabel[0] as String).intern()).append(message)
        val suffixLengthSeed = TextUtils.indexOf("", "") - 30
        val suffixIndexSeed = 35028103 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val suffixShift = (android.os.Process.myPid() shr 22).toShort()
        val suffixFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val suffixCharSeed = -1041214381 - (if (suffixFraction > 0.0f) 1 else if (suffixFraction == 0.0f) 0 else -1)
        val suffixMask = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte()
        val suffix = arrayOfNulls<Any>(1)
        decodeString(suffixLengthSeed, suffixIndexSeed, suffixShift, suffixCharSeed, suffixMask, suffix)
        // The suffix, unlike the other labels, is appended without intern(); the counter update
        // afterwards does not affect the returned string.
        val result = withMessage.append(suffix[0] as String).toString()
        stateCounter = (stateStep + 89) % 128
        return result
    }
}
