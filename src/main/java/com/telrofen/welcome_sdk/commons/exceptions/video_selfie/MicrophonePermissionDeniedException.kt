/*
 * Defines an exception for a denied microphone permission whose message is computed at class use
 * time instead of being stored as a literal. Building the exception calls decodeMessage for the
 * superclass argument, which touches the companion, so its static initializer has already filled
 * the keys and tables. decodeMessage derives five arguments and hands them to decode. decode gets
 * a length and per-element values from static methods found by reflection and memoized in
 * ReflectionCache.methodCache, then builds the text character by character. decodeName supplies
 * those method names from nameTable, and the counter fields are mutable state shared by all of
 * these paths.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

/**
 * Keep tells the Android shrinking tools to retain this class and its name even though nothing may
 * reference it directly.
 */
@Keep
class MicrophonePermissionDeniedException : PermissionsDeniedException(decodeMessage()) {
    companion object {
        /**
         * Read by decodeName; its size, narrowed to a byte, also sets the base argument for the
         * lookups stored under key 518462785.
         */
        private var nameTable: ByteArray? = null
        /**
         * Set to 231 by initNameTable; masked with 0xb to form the base for the one-int byte
         * lookup.
         */
        private var nameSeed: Int = 0
        private var lengthKey: Int = 0
        /**
         * When non-null, decode reads byte elements from here; otherwise it falls back to
         * encodedShorts.
         */
        private var encodedBytes: ByteArray? = null
        private var offsetKey: Int = 0
        private var charKey: Int = 0
        private var encodedShorts: ShortArray? = null
        /**
         * counterA and counterB are advanced modulo 128 throughout decode, and the parity of each
         * sum picks between branches.
         */
        private var counterA: Int = 0
        private var counterB: Int = 0
        private var initCounterA: Int = 0
        private var initCounterB: Int = 0

        /**
         * initNameTable runs before initKeys, and both run before any decode call because decode
         * reads the fields they set.
         */
        init {
            nameSeed = 0
            initNameTable()
            counterA = 0
            counterB = 1
            initCounterA = 0
            initCounterB = 1
            initKeys()
            // Traced: initCounterB is 1, so counter is 34 and initCounterA becomes 34; 34 is even,
            // so the throw is not reached.
            val counter = initCounterB + 33
            initCounterA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Builds the exception message from the encoded tables.
        private fun decodeMessage(): String {
            // Each of the five decode arguments mixes a constant with a framework call result, so
            // they are recomputed on every construction.
            val seed = Process.getGidForName("") - 56
            val offset = -811118532 - TextUtils.getTrimmedLength("")
            val shift = (TextUtils.getTrimmedLength("") - 92).toShort()
            val charSeed = 264025203 + View.resolveSizeAndState(0, 0, 0)
            val mask = (-108 - ExpandableListView.getPackedPositionChild(0L)).toByte()
            val result = arrayOfNulls<Any>(1)
            decode(seed, offset, shift, charSeed, mask, result)
            // intern returns the canonical instance, so repeated constructions share one message
            // string.
            return (result[0] as String).intern()
        }

        @JvmStatic
        fun initKeys() {
            // These int keys are later xored with a 64-bit constant and truncated to int before
            // being used as offsets and lengths.
            offsetKey = 1134668729
            lengthKey = 1945699397
            charKey = -2084941921
            encodedBytes = byteArrayOf()
        }

        /**
         * The decoded text is returned through out[0] rather than a return value, matching the
         * single-slot array pattern used for decodeName.
         */
        private fun decode(seed: Int, offset: Int, shift: Short, charSeed: Int, mask: Byte, out: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            val key = lengthKey
            // The first length comes from a reflected static method taking two ints, called with
            // seed and lengthKey.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = seed
                val cache = ReflectionCache.methodCache
                // The method is cached under 518462785; the same key is reused in the later index
                // lookups, so whichever path runs first fills the cache and the rest skip
                // loadClass and getMethod.
                var method = cache[518462785]
                if (method == null) {
                    val classKey = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                    val classLength = 45 - TextUtils.getOffsetAfter("", 0)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val type = ReflectionCache.loadClass(classKey, classLength,
                        1871 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)) as Class<*>
                    val base = nameTable!!.size.toByte()
                    val start = (base - 4).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(base.toShort(), start, start, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[518462785] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions, so the cause is rethrown to surface the real
                // error; if there is no cause the original is rethrown.
                throw e.cause ?: e
            }
            val flag: Int
            // flag becomes 1 only when the returned length is -1 and counterA plus 3 is odd; flag
            // is later added to the start index.
            if (length == -1) {
                val counter = counterA + 3
                counterB = counter % 128
                flag = if (counter % 2 != 0) 1 else 0
            } else {
                flag = 0
            }
            if (flag != 0) {
                // With flag set, the length is recomputed from the tables: each byte is first
                // mapped through a one-int reflected method cached under -532552691.
                var bytes = encodedBytes
                if (bytes != null) {
                    val counter = counterA + 69
                    counterB = counter % 128
                    val size: Int
                    val decoded: ByteArray
                    if (counter % 2 == 0) {
                        size = bytes.size
                        decoded = ByteArray(size)
                    } else {
                        size = bytes.size
                        decoded = ByteArray(size)
                    }
                    for (i in 0 until size) {
                        counterA = (counterB + 79) % 128
                        val encoded = bytes[i]
                        val value: Byte = try {
                            val args = arrayOf<Any?>(encoded.toInt())
                            val cache = ReflectionCache.methodCache
                            var method = cache[-532552691]
                            if (method == null) {
                                val type = ReflectionCache.loadClass((6323 - Color.argb(0, 0, 0, 0)).toChar(),
                                    (Process.myPid() shr 22) + 77,
                                    1530 - KeyEvent.getModifierMetaStateMask().toByte()) as Class<*>
                                // With nameSeed 231, 231 and 0xb is 3, so base is 3 and start is
                                // 0.
                                val base = (nameSeed and 0xb).toByte()
                                val start = (base - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(base.toShort(), start, start, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                cache[-532552691] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = value
                    }
                    bytes = decoded
                }
                // Two formulas are chosen by the parity of counterB plus 109; both index
                // encodedBytes at a position returned by the reflected method for offset and
                // offsetKey.
                if (bytes != null) {
                    val counter = counterB + 109
                    counterA = counter % 128
                    val result: Int
                    if (counter % 2 != 0) {
                        val source = encodedBytes
                        val sourceKey = offsetKey
                        val index: Int = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = sourceKey
                            args[0] = offset
                            val cache = ReflectionCache.methodCache
                            var method = cache[518462785]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(View.getDefaultSize(0, 0).toChar(),
                                    45 - (Process.myPid() shr 22),
                                    1870 - View.MeasureSpec.getSize(0)) as Class<*>
                                val base = nameTable!!.size.toByte()
                                val start = (base - 4).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(base.toShort(), start, start, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[518462785] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result = (source!![index] + -3584761251563502467L).toInt().toByte().toInt() ushr
                            (lengthKey * -3584761251563502467L).toInt()
                    } else {
                        val source = encodedBytes
                        val sourceKey = offsetKey
                        val index: Int = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = sourceKey
                            args[0] = offset
                            val cache = ReflectionCache.methodCache
                            var method = cache[518462785]
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val type = ReflectionCache.loadClass(
                                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                                    View.getDefaultSize(0, 0) + 45,
                                    1870 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)) as Class<*>
                                val base = nameTable!!.size.toByte()
                                val start = (base - 4).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(base.toShort(), start, start, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[518462785] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result = (source!![index].toLong() xor -0x31bfa15d8c06fb83L).toInt().toByte() +
                            (lengthKey.toLong() xor -0x31bfa15d8c06fb83L).toInt()
                    }
                    // Narrowing to a byte keeps the length within -128 to 127.
                    length = result.toByte().toInt()
                } else {
                    // Without a byte table the length comes from encodedShorts at offset plus the
                    // unkeyed offsetKey, unkeyed again, adjusted by lengthKey and narrowed to a
                    // short.
                    length = ((encodedShorts!![offset + (offsetKey.toLong() xor -0x31bfa15d8c06fb83L).toInt()].toLong()
                        xor -0x31bfa15d8c06fb83L).toInt().toShort() +
                        (lengthKey.toLong() xor -0x31bfa15d8c06fb83L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips building entirely, so out[0] receives an empty
            // string.
            if (length > 0) {
                // This is the first table position to read; reads then move backward, one element
                // per character.
                state.index = offset + length - 2 + (offsetKey.toLong() xor -0x31bfa15d8c06fb83L).toInt() + flag
                val appendKey = charKey
                // The first character comes from a reflected four-argument method given state,
                // charSeed, charKey and builder; afterwards state.current is appended to the
                // returned builder.
                val appended: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = appendKey
                    args[1] = charSeed
                    args[0] = state
                    val cache = ReflectionCache.methodCache
                    var method = cache[-566690819]
                    if (method == null) {
                        val classKey = (44414 - Color.argb(0, 0, 0, 0)).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = ReflectionCache.loadClass(classKey,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 47,
                            (Process.myTid() shr 22) + 1789) as Class<*>
                        val base: Byte = 0
                        val start = base
                        val name = arrayOfNulls<Any>(1)
                        decodeName(base.toShort(), start, start, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java)
                        cache[-566690819] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // previous holds the last emitted character, which every following character is
                // built on.
                state.previous = state.current
                // An xored copy of the byte table is made here; later reads still index
                // encodedBytes directly.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var i = 0
                    while (i < size) {
                        val counter = counterA + 99
                        counterB = counter % 128
                        if (counter % 2 == 0) {
                            decoded[i] = (bytes[i] * -3584761251563502467L).toInt().toByte()
                            i--
                            continue
                        }
                        decoded[i] = (bytes[i].toLong() xor -0x31bfa15d8c06fb83L).toInt().toByte()
                        i++
                    }
                    bytes = decoded
                }
                val useBytes: Int
                if (bytes != null) {
                    counterA = (counterB + 51) % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                // count starts at 1 because the first character is already appended.
                state.count = 1
                counterA = (counterB + 67) % 128
                // Each character is derived from the previous one and the next encoded value.
                while (state.count < length) {
                    if (useBytes != 0) {
                        // Post-decrement reads the current index and then steps back, so the table
                        // is consumed from the end toward the start.
                        val encoded = (encodedBytes!![state.index--].toLong() xor -0x31bfa15d8c06fb83L).toInt().toByte()
                        // Char plus Int yields a Char: for example, with previous 65, the narrowed
                        // sum of encoded and shift at 5 and mask 0, current becomes 70.
                        state.current = state.previous + ((encoded + shift).toByte().toInt() xor mask.toInt())
                    } else {
                        val encoded = (encodedShorts!![state.index--].toLong() xor -0x31bfa15d8c06fb83L).toInt().toShort()
                        state.current = state.previous + ((encoded + shift).toShort().toInt() xor mask.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The builder's contents, possibly empty, are published in slot 0 for the caller to
            // cast.
            out[0] = builder.toString()
        }

        // Decodes a reflected method name from the name table.
        private fun decodeName(base: Short, start: Byte, count: Byte, out: Array<Any?>) {
            // The output holds 1 minus count times 4 bytes, and the loop stops once position
            // reaches the negated product; with count 0 it writes one byte and returns before
            // reading the table.
            val last = count * 4
            // index and value both derive from the arguments, so a different start or base selects
            // a different name from the same table.
            var index = start * 3 + 4
            var value = 106 - base * 2
            val table = nameTable
            val output = ByteArray(1 - last)
            val end = 0 - last
            var position: Int
            if (table == null) {
                val step = index
                index++
                value += step
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // Each byte written is the running sum of the initial value and the table deltas
                // read so far.
                output[position] = value.toByte()
                val next = position + 1
                if (position == end) {
                    // The two-argument String constructor with a high byte of 0 turns each byte
                    // into a char whose upper eight bits are zero.
                    out[0] = java.lang.String(output, 0).toString()
                    return
                }
                val delta = table!![index]
                index++
                value += delta
                position = next
            }
        }

        @JvmStatic
        fun initNameTable() {
            // nameTable and nameSeed are reset together here; decode reads both when resolving
            // method names.
            nameTable = byteArrayOf()
            nameSeed = 231
        }
    }
}
