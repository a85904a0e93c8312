/*
 * Logs a debug message when a ResponseSuccess arrives, and builds the message text at call time.
 * invoke derives five arguments from platform calls. decode combines them with the object's
 * encoded tables into a string. It looks up helper methods by reflection, gets their names from
 * decodeMethodName and caches them in ReflectionCache.methods under integer keys. init fills the
 * tables and keys through initNameTable and initKeys, which must happen before any decode. The
 * modulo-128 counters feed parity checks and one position adjustment.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess

import java.lang.reflect.Method

import logging.LoggerHolder

internal object SendOtpAction : (ResponseSuccess) -> Unit {
    // 0xce405ea273f9047d as a signed long
    private const val XOR_KEY = -0x31bfa15d8c06fb83L

    private var nameTable: ByteArray? = null
    private var nameSeed = 0
    private var keyOffset = 0
    /**
     * decode reads the message entries from this array downward from state.position; encodedShorts
     * is read instead only when it is null.
     */
    private var encodedBytes: ByteArray? = null
    private var keyTail = 0
    private var encodedShorts: ShortArray? = null
    private var keyBase = 0
    private var counterA = 0
    private var counterB = 0
    private var stateA = 0
    private var stateB = 0

    /**
     * initNameTable and initKeys must both run before the first decode. With stateB set to 1, step
     * is 84, which is even, so the throw is skipped.
     */
    init {
        initNameTable()
        counterA = 0
        counterB = 1
        stateA = 0
        stateB = 1
        initKeys()
        val step = stateB + 83
        stateA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(success: ResponseSuccess) {
        // stateB is odd after init and after every invoke, because it is always set to an even
        // stateA plus an odd constant modulo 128. So step is even here and the throw below is not
        // reached; the first call gives 1 + 33 = 34.
        val step = stateB + 33
        stateA = step % 128
        val parity = step % 2
        stateB = (stateA + 25) % 128
        val logger = LoggerHolder.logger
        val minVolume = AudioTrack.getMinVolume()
        // AudioTrack.getMinVolume() is 0.0, so the sign term is 0 and seed is -73.
        val seed = -73 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        // MeasureSpec.getSize(0) and getMode(0) are both 0, so offset is 922922059 and keyIndex is
        // -1014585260.
        val offset = View.MeasureSpec.getSize(0) + 922922059
        val shift = (-1 - MotionEvent.axisFromString("")).toShort()
        val keyIndex = -1014585260 - View.MeasureSpec.getMode(0)
        val mask = (Process.getGidForName("") + 1).toByte()
        val out = arrayOfNulls<Any>(1)
        decode(seed, offset, shift, keyIndex, mask, out)
        logger.d((out[0] as String).intern())
        stateB = (stateA + 39) % 128
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    // Rebuilds the log message from the encoded tables; failures of the reflective calls are rethrown unwrapped.
    private fun decode(seed: Int, offset: Int, shift: Short, keyIndex: Int, mask: Byte, out: Array<Any?>) {
        val state = DecoderState()
        val builder = StringBuilder()
        val base = keyBase
        // count is how many characters to produce; a helper result of -1 makes decode read the
        // count from the encoded tables instead.
        var count = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = base
            args[0] = seed
            val methods = ReflectionCache.methods
            // Each cache key is resolved once and reused on later calls. Key 518462785 is also
            // used by the index lookup below, so both sites share one Method.
            var method = methods[518462785]
            if (method == null) {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val cls = ReflectionCache.loadClass(
                    (java.lang.Long.signum(packedPosition) + 1).toChar(),
                    44 - TextUtils.indexOf("", '0'),
                    1870 - View.MeasureSpec.getMode(0)
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(0, 0, nameTable!!.size.toByte().toInt(), name)
                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                methods[518462785] = method
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions from the target in InvocationTargetException;
            // rethrowing the cause surfaces the helper's own exception, or the exception itself
            // when there is no cause.
            throw e.cause ?: e
        }
        val fromBytes: Boolean
        if (count == -1) {
            counterB = (counterA + 35) % 128
            fromBytes = true
        } else {
            counterB = (counterA + 17) % 128
            fromBytes = false
        }
        if (fromBytes) {
            var bytes = encodedBytes
            if (bytes != null) {
                val length = bytes.size
                val decoded = ByteArray(length)
                // Each byte goes through a one-int reflective helper into a fresh array, so
                // encodedBytes itself is left unchanged.
                for (i in 0 until length) {
                    val value = bytes[i]
                    decoded[i] = try {
                        val args = arrayOf<Any?>(value.toInt())
                        val methods = ReflectionCache.methods
                        var method = methods[-532552691]
                        if (method == null) {
                            val first = (6322 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                            val elapsed = SystemClock.elapsedRealtimeNanos()
                            val cls = ReflectionCache.loadClass(
                                first,
                                78 - java.lang.Long.signum(elapsed),
                                ExpandableListView.getPackedPositionType(0L) + 1531
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 3, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            methods[-532552691] = method
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                bytes = decoded
            }
            if (bytes != null) {
                val table = encodedBytes
                val tail = keyOffset
                val index = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = tail
                    args[0] = offset
                    val methods = ReflectionCache.methods
                    var method = methods[518462785]
                    if (method == null) {
                        val first = TextUtils.indexOf("", "").toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val minVolume = AudioTrack.getMinVolume()
                        val cls = ReflectionCache.loadClass(
                            first,
                            java.lang.Long.signum(zoomControlsTimeout) + 44,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1870
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, nameTable!!.size.toByte().toInt(), name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methods[518462785] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key-unmasked entry at index plus the unmasked keyBase is narrowed to a byte,
                // so count falls in -128..127 and only a positive value yields output.
                count = ((table!![index].toLong() xor XOR_KEY).toInt().toByte()
                        + (keyBase.toLong() xor XOR_KEY).toInt()).toByte().toInt()
            } else {
                // Without byte data, the count comes from encodedShorts at offset plus the
                // unmasked keyOffset and is narrowed to a short instead.
                count = ((encodedShorts!![offset + (keyOffset.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort()
                        + (keyBase.toLong() xor XOR_KEY).toInt()).toShort().toInt()
            }
        }
        // A count of zero or less skips decoding, and out[0] becomes an empty string.
        if (count > 0) {
            val start = offset + count - 2 + (keyOffset.toLong() xor XOR_KEY).toInt()
            val adjust: Int
            if (fromBytes) {
                val step = counterB + 11
                counterA = step % 128
                // When fromBytes is set, an even counterB + 11 moves the start up by one; the
                // short-table path never adjusts it.
                adjust = if (step % 2 == 0) 1 else 0
            } else {
                adjust = 0
            }
            state.position = start + adjust
            val tail = keyTail
            val result = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = builder
                args[2] = tail
                args[1] = keyIndex
                args[0] = state
                val methods = ReflectionCache.methods
                var method = methods[-566690819]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 44414).toChar(),
                        46 - Process.getGidForName(""),
                        ExpandableListView.getPackedPositionGroup(0L) + 1789
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 0, name)
                    method = cls.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    methods[-566690819] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (result as StringBuilder).append(state.current)
            state.previous = state.current
            // This pass only decides whether byte data exists; the loop below reads encodedBytes
            // directly and unmasks each entry again.
            var bytes = encodedBytes
            if (bytes != null) {
                val length = bytes.size
                val decoded = ByteArray(length)
                for (i in 0 until length) {
                    counterB = (counterA + 27) % 128
                    decoded[i] = (bytes[i].toLong() xor XOR_KEY).toInt().toByte()
                }
                bytes = decoded
            }
            val fromEncodedBytes = bytes != null
            state.index = 1
            // Characters 1 to count - 1 are running sums: each is the previous character plus the
            // unmasked entry shifted by shift and XORed with mask. For example, previous 97, entry
            // 5, shift 0 and mask 0 give 102.
            while (state.index < count) {
                if (fromEncodedBytes) {
                    val value = (encodedBytes!![state.position--].toLong() xor XOR_KEY).toInt().toByte()
                    state.current = (state.previous + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (encodedShorts!![state.position--].toLong() xor XOR_KEY).toInt().toShort()
                    state.current = (state.previous + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.index++
            }
        }
        out[0] = builder.toString()
    }

    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private fun decodeMethodName(tableOffset: Short, length: Int, start: Int, out: Array<Any?>) {
        // The running character value starts at 106 - 2 * start. Each later value subtracts the
        // next nameTable byte, beginning at index tableOffset * 2 + 4.
        var value = 106 - start * 2
        var position = tableOffset * 2 + 4
        val table = nameTable
        // The output has length * 2 + 1 bytes. Every call in decode passes length 0, so the loop
        // stores one value and returns before nameTable is read.
        val last = length * 2
        val chars = ByteArray(last + 1)
        var index = 0
        if (table == null) {
            var next = position
            next++
            value = position + -value
            position = next
        }
        while (true) {
            // toByte keeps only the low 8 bits, so the running value wraps modulo 256.
            chars[index] = value.toByte()
            if (index == last) {
                // high byte 0: every byte becomes one char
                out[0] = java.lang.String(chars, 0).toString()
                return
            }
            index++
            val b = table!![position]
            position++
            value += -b
        }
    }

    fun initNameTable() {
        nameTable = byteArrayOf()
        nameSeed = 235
    }

    /**
     * Sets the key values decode uses, some passed raw to helpers and some unmasked with XOR_KEY.
     * It also sets encodedBytes to a non-null array, so decode takes the byte path rather than
     * encodedShorts.
     */
    fun initKeys() {
        keyOffset = -1157343288
        keyBase = 1945699353
        keyTail = 1333810054
        encodedBytes = byteArrayOf()
    }
}
