/*
 * Serves as the success callback for the OCR upload started in IdInfoPresenter. The untyped invoke
 * casts its argument to ResponseSuccess and passes it to the typed overload, which builds a
 * message with decode and writes it at debug level through Timber. decode reads the key, byte
 * table and seed set in the init block, so that state has to be in place before any call; as an
 * object, it is set once on first access. decodeName produces the member names that decode
 * resolves by reflection, and the call counters are stepped on each pass.
 */
package com.telrofen.welcome_sdk.ui.id_info

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ThresholdCache
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Implements Function1 so ActionConsumer can wrap it; the untyped invoke returns Unit.
 */
internal object AddOcrData2 : (Any?) -> Any? {
    /**
     * Byte table read by decodeName, filled in by initDecodeTable during init.
     */
    private var decodeTable: ByteArray? = null
    private var decodeSeed: Int = 0
    /**
     * Key passed to every per-character helper call, and mixed with a constant before unpacking.
     */
    private var decodeKey: Long = 0L
    private var decodeCounter: Int = 0
    private var decodeParity: Int = 0
    private var callCounter: Int = 0
    private var callParity: Int = 0

    /**
     * Sets the table, seed and key that decode reads; as an object initializer this runs once,
     * before the first invoke.
     */
    init {
        decodeSeed = 0
        initDecodeTable()
        decodeCounter = 0
        decodeParity = 1
        callCounter = 0
        callParity = 1
        initDecodeKey()
        callParity = (callCounter + 63) % 128
    }

    /**
     * Receives the emitted value; it must be a ResponseSuccess or null, otherwise the cast throws
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        val result = Unit
        val next = callParity + 9
        callCounter = next % 128
        val odd = next % 2
        invoke(o as ResponseSuccess?)
        if (odd != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Decodes the log text into a one-slot array and logs the interned string at debug level; the
     * response argument isn't read.
     */
    fun invoke(success: ResponseSuccess?) {
        callParity = (callCounter + 55) % 128
        val logger = Timber.Forest
        val offset = -TextUtils.indexOf("", '0')
        val out = arrayOfNulls<Any>(1)
        decode("", offset, out)
        logger.d((out[0] as String).intern())
        val next = callCounter + 41
        callParity = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Rebuilds an encoded string, resolving its helper methods by reflection.
    private fun decode(encoded: String?, offset: Int, out: Array<Any?>) {
        val source: CharArray?
        if (encoded != null) {
            val next = decodeCounter + 111
            decodeParity = next % 128
            if (next % 2 == 0) {
                encoded.toCharArray()
                throw NullPointerException()
            }
            source = encoded.toCharArray()
        } else {
            source = null
        }
        // ThresholdCache carries the loop cursor and key index shared with the reflected step
        // helper; unpack turns the source into the working char array using the key xored with a
        // constant.
        val state = ThresholdCache()
        val chars = ThresholdCache.unpack(decodeKey xor -0x2550A7A96F0839BCL, source, offset)
        // The first four chars act as a header: decoding starts after them, and each body char is
        // xored with header char cursor % 4, so cursor 6 mixes chars[6] with chars[2].
        state.cursor = 4
        // Nothing in this loop advances state.cursor itself; the loop ends only because the second
        // reflected call, which receives the state, changes it.
        while (true) {
            val cursor = state.cursor
            if (cursor >= chars.size) {
                break
            }
            val keyIndex = cursor - 4
            state.keyIndex = keyIndex
            val mixed = (chars[cursor].code xor chars[cursor % 4].code).toLong()
            val position = keyIndex.toLong()
            val key = decodeKey
            val decoded = try {
                val args = arrayOf<Any?>(mixed, position, key)
                val methodCache = ReflectionCache.methodCache
                // Methods are cached in ReflectionCache.methodCache under a fixed key, so the
                // class load and getMethod run only the first time.
                var method = methodCache[972293972]
                if (method == null) {
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val zoomTimeoutAgain = ViewConfiguration.getZoomControlsTimeout()
                    val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val owner = ReflectionCache.loadClass(
                        (47055 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar(),
                        (if (zoomTimeoutAgain < 0L) -1 else if (zoomTimeoutAgain == 0L) 0 else 1) + 77,
                        723 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1)
                    ) as Class<*>
                    val seed = (decodeSeed - 3).toByte()
                    val seedCopy = seed
                    val names = arrayOfNulls<Any>(1)
                    decodeName(seed.toShort(), seedCopy, seedCopy.toInt(), names)
                    val name = names[0] as String
                    val longType = Long::class.javaPrimitiveType
                    // The helper takes three primitive longs (the mixed char, its position within
                    // the body and the key) and returns the decoded Char.
                    method = owner.getMethod(name, longType, longType, longType)
                    methodCache[972293972] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException; rethrowing the cause
                // surfaces the helper's own exception.
                throw e.cause ?: e
            }
            chars[cursor] = decoded
            try {
                val args = arrayOf<Any?>(state, state)
                val methodCache = ReflectionCache.methodCache
                var method = methodCache[-452156091]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 36,
                        2275 - KeyEvent.normalizeMetaState(0)
                    ) as Class<*>
                    val seed = (decodeSeed - 3).toByte()
                    val seedNext = (seed + 1).toByte()
                    val names = arrayOfNulls<Any>(1)
                    decodeName(seed.toShort(), seedNext, (seedNext - 1).toByte().toInt(), names)
                    method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                    methodCache[-452156091] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four header chars, so a 10-char unpacked array yields a 6-char string.
        val result = String(chars, 4, chars.size - 4)
        val next = decodeCounter + 83
        decodeParity = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        out[0] = result
    }

    // Builds a member name from the byte table.
    private fun decodeName(start: Short, valueSeed: Byte, lengthSeed: Int, out: Array<Any?>) {
        // Produces lengthSeed*2+1 bytes. The first is valueSeed*2+112, and each following byte
        // adds the next table byte, starting at index start*3+4. For example, lengthSeed 2 with
        // start 0 gives five bytes and reads table indices 4 to 7.
        var index = start * 3 + 4
        var value = valueSeed * 2 + 112
        val length = lengthSeed * 2 + 1
        val table = decodeTable
        val bytes = ByteArray(length)
        var position: Int
        // Without a table, the start value becomes index+length and the index moves on by one.
        if (table == null) {
            position = 0
            value = index + length
            index++
        } else {
            position = 0
        }
        while (true) {
            bytes[position] = value.toByte()
            if (++position == length) {
                // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to one char
                // in the 0–255 range.
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            value += table!![index]
            index++
        }
    }

    @JvmStatic
    fun initDecodeKey() {
        // Sets the key used by unpack (after the xor) and by each per-character helper call.
        decodeKey = -2490091424959686255L
    }

    @JvmStatic
    fun initDecodeTable() {
        // decode subtracts 3 from this seed to form the name seeds, which gives 0 with the value
        // set here.
        decodeTable = byteArrayOf()
        decodeSeed = 3
    }
}
