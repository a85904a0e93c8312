/*
 * Chooses a codec name for the recorder by matching decoded text against the device's codec list.
 * decodeString passes each character through a reflectively loaded transform, cached in
 * StringDecoder.methodCache, then advances a shared StringDecodeState through a second reflected
 * step; that state carries the key and the index between them.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.media.MediaCodecList

import com.hbisoft.hbrecorder.HBRecorder
import com.telrofen.welcome_sdk.StringDecodeState
import com.telrofen.welcome_sdk.StringDecoder

import java.lang.reflect.Method

private const val DECODE_MASK = -4270263016876096310L

// Byte table from which the reflective decoder method names are built
private val methodNameTable: ByteArray? = byteArrayOf()

/**
 * Returns the first decoded name when any installed codec matches case-insensitively, otherwise
 * the second; the codec list is rebuilt on each call.
 */
fun HBRecorder.getSupportedCodecName(): String =
    if (MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.any {
            it.name.equals(decodeString("", 29921).intern(), ignoreCase = true)
        }) {
        decodeString("", 23081).intern()
    } else {
        decodeString("", 45389).intern()
    }

// Decodes an encoded string literal through the reflectively loaded decoder class
private fun decodeString(encoded: String, key: Int): String {
    val chars = encoded.toCharArray()
    val state = StringDecodeState()
    state.key = key
    val length = chars.size
    val mixed = LongArray(length)
    state.index = 0
    try {
        // Both loops end only if the reflected step advances state.index.
        while (state.index < chars.size) {
            val index = state.index
            // Reflection runs only while the cache lacks this entry; later characters and calls
            // reuse the stored Method.
            var method = StringDecoder.methodCache[-1904888598]
            if (method == null) {
                val decoderClass = StringDecoder.loadClass(17617.toChar(), 33, 3459) as Class<*>
                method = decoderClass.getMethod(
                    decodeMethodName(0, 0, 1),
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                    Any::class.java
                )
                StringDecoder.methodCache[-1904888598] = method
            }
            // Invoked statically with the character code and the state as both object arguments;
            // the result must be a Long.
            val value = (method as Method).invoke(null, chars[index].code, state, state) as Long
            // Both constants fold into one mask XORed into every value, so changing either alters
            // every decoded character.
            mixed[index] = value xor (DECODE_MASK xor 0x6ba7f17f6f12e72aL)
            advanceDecodeState(state)
        }
        val decoded = CharArray(length)
        // The first pass left the index at the end, so it is reset before narrowing each Long to a
        // char.
        state.index = 0
        while (state.index < chars.size) {
            decoded[state.index] = mixed[state.index].toInt().toChar()
            advanceDecodeState(state)
        }
        return String(decoded)
    } catch (e: Throwable) {
        // Method.invoke wraps failures, so the underlying cause is rethrown when present.
        throw e.cause ?: e
    }
}

// Moves the decode state on to the next character
private fun advanceDecodeState(state: StringDecodeState) {
    var method = StringDecoder.methodCache[-1274062438]
    if (method == null) {
        val decoderClass = StringDecoder.loadClass(59077.toChar(), 79, 1356) as Class<*>
        method = decoderClass.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
        StringDecoder.methodCache[-1274062438] = method
    }
    (method as Method).invoke(null, state, state)
}

/**
 * Builds a Latin-1 string of 1 - 3*first bytes; the first byte comes from third alone, and the
 * table is read only for the later bytes, with one entry subtracted per step.
 */
private fun decodeMethodName(first: Short, second: Int, third: Short): String {
    val table = methodNameTable
    val offset = first * 3
    var tableIndex = 4 - second * 3
    var value = 119 - third
    val result = ByteArray(1 - offset)
    val lastIndex = 0 - offset
    var position = 0
    if (table == null) {
        value += -lastIndex
        tableIndex++
    }
    while (true) {
        result[position] = value.toByte()
        if (position == lastIndex) {
            return String(result, Charsets.ISO_8859_1)
        }
        position++
        value += -table!![tableIndex]
        tableIndex++
    }
}
