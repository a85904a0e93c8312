/*
 * Holds a template string and its id taken from a JSON response body, with equality and hashing
 * over both fields. fromResponse hands an okhttp3 ResponseBody to parse, which reads the body as
 * text, looks up two keys whose names come from decodeField, and builds the instance from those
 * two values. toString joins both fields with three segments rebuilt by decodeText. The
 * companion's init block fills the key bytes, seeds and flags that decodeText, decodeField and
 * their name helpers read. Helper methods are found by reflection once and kept in
 * ReflectionRegistry.methodCache under fixed integer ids, and the methods here step shared
 * modulo-128 counters.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView


import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionRegistry

import java.lang.reflect.Method

import okhttp3.ResponseBody as I_2

import org.json.JSONObject

/**
 * The constructor parameters are stored in private backing fields that the getters, equals,
 * hashCode and toString read; neither field is ever reassigned.
 */
class ResponseFaceTemplate(
    template: String,
    templateId: String
) {
    private val templateValue: String = template
    private val templateIdValue: String = templateId

    val template: String
        get() {
            // Reading the template also writes the shared callCheck counter, so even a plain
            // property read changes companion state.
            val i = callCounter
            val s = templateValue
            callCheck = (i + 85) % 128
            return s
        }

    val templateId: String
        get() {
            // Like template, this read writes the shared callCheck counter before returning the
            // stored id.
            val i = callCounter
            val s = templateIdValue
            val i1 = i + 25
            callCheck = i1 % 128
            if (i1 % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return s
        }

    /**
     * Equality short-circuits on identity, then needs the same class and an equal template before
     * the id is looked at, so instances with different templates are never equal whatever their
     * ids.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            callCheck = (callCounter + 69) % 128
            return true
        }
        if (other !is ResponseFaceTemplate) {
            return false
        }
        if (templateValue != other.templateValue) {
            return false
        }
        if (templateIdValue != other.templateIdValue) {
            val i = callCheck + 31
            callCounter = i % 128
            return i % 2 != 0
        }
        return true
    }

    /**
     * The result comes from computeHash, which combines both string fields, so instances with
     * equal fields hash alike.
     */
    override fun hashCode(): Int {
        return dispatchHashCode(arrayOf<Any?>(this), -1806427998, 1806427998, System.identityHashCode(this)) as Int
    }

    override fun toString(): String {
        val s = templateValue
        val s1 = templateIdValue
        // The output is, in order, a decoded segment, the template, a second decoded segment, the
        // id and a third decoded segment; 76 is only the starting capacity, and the builder grows
        // past it.
        val builder = StringBuilder(76)
        // Each decodeText call takes an offset, a length, a reverse flag and a rotation, here
        // derived from platform calls on fixed zero or empty inputs; the decoded text comes back
        // in the one-element array.
        val i = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 116
        val i1 = 30 - Color.green(0)
        val i2 = 26 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val first = arrayOfNulls<Any>(1)
        decodeText(i, "", i1, true, i2, first)
        // intern() returns the pooled instance of the decoded string, so repeated toString calls
        // share one String object for this segment.
        val builder1 = builder.append((first[0] as String).intern()).append(s)
        val i3 = 106 - Color.red(0)
        val i4 = 13 - Color.argb(0, 0, 0, 0)
        val i5 = 51 - AndroidCharacter.getMirror('0').code
        val second = arrayOfNulls<Any>(1)
        decodeText(i3, "", i4, false, i5, second)
        val builder2 = builder1.append((second[0] as String).intern()).append(s1)
        val i6 = 57 - Color.blue(0)
        val i7 = 1 - View.getDefaultSize(0, 0)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val i8 = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
        val third = arrayOfNulls<Any>(1)
        decodeText(i6, "", i7, true, i8, third)
        val s2 = builder2.append(third[0] as String).toString()
        val i9 = callCheck + 41
        callCounter = i9 % 128
        if (i9 % 2 != 0) {
            throw NullPointerException()
        }
        return s2
    }

    companion object {
        // Key material and state counters used by the text decoder of the outer class.
        private var textKeyBytes: ByteArray? = null
        private var textKeySeed = 0
        private var charKey = 0
        private var textCounter = 0
        private var textCheck = 0
        /**
         * callCounter and callCheck are shared by all instances; each update is taken modulo 128,
         * and since they start at 0 and 1 and only gain positive amounts they stay in 0..127.
         */
        private var callCounter = 0
        private var callCheck = 0

        // Key material and state counters used by the field name decoder.
        private var fieldKeyBytes: ByteArray? = null
        private var fieldKeySeed = 0
        private var fieldCounter = 0
        private var fieldCheck = 0
        private var parseCounter = 0
        private var parseCheck = 0
        /**
         * decodeField maps each char of this table through a reflected method and then indexes the
         * mapped copy with the shifted input values.
         */
        private var alphabet: CharArray? = null
        private var alphabetKey = 0
        /**
         * These two flags choose decodeField's input branch: the byte branch wins when both are
         * set, and the int-array branch runs only when both are false.
         */
        private var useCharInput = false
        private var useByteInput = false

        /**
         * initTextKeys and initCharKey must set textKeyBytes and charKey before decodeText runs,
         * and initFieldKeys must set fieldKeyBytes before decodeField; this block runs when the
         * companion is first touched, so later calls see them filled.
         */
        init {
            initTextKeys()
            textCounter = 0
            textCheck = 1
            callCounter = 0
            callCheck = 1
            initCharKey()
            // With callCheck just set to 1, this leaves callCounter at 4.
            callCounter = (callCheck + 3) % 128

            fieldKeySeed = 0
            initFieldKeys()
            fieldCounter = 0
            fieldCheck = 1
            parseCounter = 0
            parseCheck = 1
            alphabet = charArrayOf()
            // decodeField passes alphabetKey through a reflected int-to-int method and subtracts
            // that result from each looked-up table char.
            alphabetKey = -1450187907
            useCharInput = true
            useByteInput = true
        }

        @JvmStatic
        fun dispatchHashCode(args: Array<Any?>, selector: Int, check: Int, identity: Int): Any {
            return computeHash(args)
        }

        /**
         * Uses the 31-multiplier combination: a template hashing to 2 and an id hashing to 5 give
         * 2 * 31 + 5 = 67; Int overflow wraps silently.
         */
        private fun computeHash(args: Array<Any?>): Any {
            val template = args[0] as ResponseFaceTemplate
            callCheck = (callCounter + 37) % 128
            val i = template.templateValue.hashCode() * 31
            val i1 = template.templateIdValue.hashCode() + i
            val i2 = callCounter + 45
            callCheck = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
            return i1
        }

        @JvmStatic
        fun initCharKey() {
            charKey = -1981027734
        }

        @JvmStatic
        fun initTextKeys() {
            textKeyBytes = byteArrayOf()
            textKeySeed = 191
        }

        @JvmStatic
        fun initFieldKeys() {
            fieldKeyBytes = byteArrayOf()
            fieldKeySeed = 59
        }

        @JvmStatic
        fun fromResponse(body: I_2): ResponseFaceTemplate {
            val i = callCheck + 3
            callCounter = i % 128
            if (i % 2 != 0) {
                parse(body)
                throw NullPointerException()
            }
            return parse(body)
        }

        fun parse(body: I_2): ResponseFaceTemplate {
            // string() reads the whole body into memory and closes it, and can block on network
            // I/O.
            val s = body.string()
            // JSONObject throws JSONException when the text is not a JSON object, and that
            // propagates out of parse and fromResponse.
            val json = JSONObject(s)
            val i = TextUtils.lastIndexOf("", '0') + 128
            val first = arrayOfNulls<Any>(1)
            decodeField(null, "", null, i, first)
            // optString returns an empty string rather than null for a missing key, so a response
            // lacking either field still yields an instance.
            val template = json.optString((first[0] as String).intern())
            val complexToFloat = TypedValue.complexToFloat(0)
            val i1 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 127
            val second = arrayOfNulls<Any>(1)
            decodeField(null, "", null, i1, second)
            val templateId = json.optString((second[0] as String).intern())
            // The first decoded key feeds template and the second feeds templateId; swapping the
            // decodeField calls would swap the fields.
            val result = ResponseFaceTemplate(template, templateId)
            parseCheck = (parseCounter + 87) % 128
            return result
        }

        // Rebuilds a text from its encoded form: each char is shifted and passed through a
        // looked-up transform, then the result is optionally rotated and reversed.
        private fun decodeText(offset: Int, input: String?, length: Int, reverse: Boolean, rotation: Int, out: Array<Any?>) {
            val chars: CharArray?
            if (input != null) {
                val i2 = textCounter + 95
                textCheck = i2 % 128
                if (i2 % 2 == 0) {
                    input.toCharArray()
                    throw NullPointerException()
                }
                chars = input.toCharArray()
            } else {
                chars = null
            }
            val state = CharDecodeState()
            var result = CharArray(length)
            state.index = 0
            // Each step adds offset to the input char code, then replaces it with the result of a
            // reflected static method taking that code and charKey. The loop relies on the second
            // reflected call, made with state, to advance state.index, since nothing else here
            // changes it.
            while (state.index < length) {
                val index = state.index
                state.current = chars!![index]
                val c = (offset + state.current.code).toChar()
                result[index] = c
                val key = charKey
                val charValue = try {
                    val cache = ReflectionRegistry.methodCache
                    // The Method is resolved once per id and stored in the shared cache, so
                    // loadClass and the name decoding below run only on the first miss.
                    var method = cache[680585460]
                    if (method == null) {
                        val c1 = TextUtils.getOffsetBefore("", 0).toChar()
                        val i3 = TextUtils.getCapsMode("", 0, 0) + 81
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val type = ReflectionRegistry.loadClass(c1, i3,
                                2681 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)) as Class<*>
                        val b = textKeyBytes!![3]
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeTextName(b1, b1.toInt(), b.toShort(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[680585460] = method
                    }
                    (method as Method).invoke(null, c.code, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                    // surfaces the helper's own exception, and any other throwable is rethrown
                    // unchanged.
                    throw e.cause ?: e
                }
                result[index] = charValue
                try {
                    val cache = ReflectionRegistry.methodCache
                    var method = cache[836327731]
                    if (method == null) {
                        val c1 = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val type = ReflectionRegistry.loadClass(c1,
                                40 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                1988 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)) as Class<*>
                        val b = (textKeyBytes!![3] - 1).toByte()
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        decodeTextName(b, b1.toInt(), b1.toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[836327731] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotation moves the first rotation chars to the end: "abcde" with rotation 2 becomes
            // "cdeab". It must not exceed length, or the arraycopy calls throw
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                // The copy is needed because result is both source and target; moving in place
                // would overwrite chars before they are read.
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so "abcde" rotated by 2 and then reversed gives
            // "baedc".
            if (reverse) {
                textCheck = (textCounter + 5) % 128
                val i3 = textCheck
                val reversed = CharArray(length)
                state.index = 0
                textCounter = (i3 + 115) % 128
                while (state.index < length) {
                    val index = state.index
                    // Index 0 receives the last char of result; the same reflected state call
                    // advances the index here too.
                    reversed[index] = result[length - index - 1]
                    try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[836327731]
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ReflectionRegistry.loadClass(
                                    ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
                                    40 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                                    1987 - TextUtils.getTrimmedLength("")) as Class<*>
                            val b = (textKeyBytes!![3] - 1).toByte()
                            val b1 = b
                            val name = arrayOfNulls<Any>(1)
                            decodeTextName(b, b1.toInt(), b1.toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[836327731] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    textCounter = (textCheck + 71) % 128
                }
                result = reversed
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from the text key bytes.
        private fun decodeTextName(b: Byte, i: Int, s: Short, out: Array<Any?>) {
            // Output length is 1 - 2b, so b must be 0 or negative: b of 0 gives one byte, b of -1
            // gives three.
            val size = 1 - b * 2
            var pos = 3 - i * 4
            var value = 116 - s * 3
            val bytes = textKeyBytes
            val result = ByteArray(size)
            var index: Int
            // Without key bytes the start value becomes pos minus size, and the loop ends before
            // reading any key byte only when size is 1.
            if (bytes == null) {
                value = pos + -size
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                // pos is incremented before it is used, so the first key byte read sits at index 4
                // - 4i.
                pos++
                result[index] = value.toByte()
                if (next == size) {
                    // The String(byte[], hibyte) constructor gives each char a high byte of 0 and
                    // the stored byte as its low byte, so no charset is involved.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // Each following value is the previous one minus the next key byte, cut to 8 bits
                // when stored.
                value += -bytes!![pos]
                index = next
            }
        }

        // Decodes a field name by mapping the encoded input through the transformed alphabet,
        // read backwards from the end of the input.
        private fun decodeField(input: String?, encoded: String?, codes: IntArray?, offset: Int, out: Array<Any?>) {
            // The alphabet is first replaced by a copy mapped through a reflected int-to-char
            // method, then alphabetKey is turned by another reflected method into the amount
            // subtracted from every output char.
            fieldCounter = (fieldCheck + 111) % 128
            val bytes = encoded?.toByteArray(charset(""))
            val chars = input?.toCharArray()
            val cursor = DecodeCursor()
            var table = alphabet
            // A null alphabet skips the mapping and leaves table null.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (i1 in 0 until size) {
                    val c = table[i1]
                    val charValue = try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[-985690610]
                        if (method == null) {
                            val type = ReflectionRegistry.loadClass(
                                    (42105 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                    TextUtils.getOffsetAfter("", 0) + 52,
                                    2845 - (ViewConfiguration.getKeyRepeatDelay() shr 16)) as Class<*>
                            val b = fieldKeyBytes!!.size.toByte()
                            val b1 = (b - 4).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeFieldName(b.toShort(), b1, b1.toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-985690610] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i1] = charValue
                }
                table = mapped
            }
            val key = alphabetKey
            val intValue = try {
                val cache = ReflectionRegistry.methodCache
                var method = cache[-353107609]
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val type = ReflectionRegistry.loadClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            31 - KeyEvent.getDeadChar(0, 0),
                            TextUtils.indexOf("", '0', 0, 0) + 2245) as Class<*>
                    val b = (fieldKeySeed and 7).toByte()
                    val b1 = (b - 3).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldName(b.toShort(), b1, b1.toInt(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    cache[-353107609] = method
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The byte branch reads the input from its end: with length 3, output 0 takes
            // bytes[2]. Bytes are signed, so values above 127 count as negative before offset is
            // added to form the table index.
            if (useByteInput) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                fieldCheck = (fieldCounter + 5) % 128
                while (true) {
                    val i1 = cursor.index
                    var i2 = cursor.length
                    // The branch returns as soon as the cursor reaches length, so no later branch
                    // runs.
                    if (i1 >= i2) {
                        out[0] = String(decoded)
                        return
                    }
                    i2--
                    decoded[i1] = (table!![bytes[i2 - i1] + offset].code - intValue).toChar()
                    try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[1051675494]
                        if (method == null) {
                            val c = TextUtils.indexOf("", "", 0, 0).toChar()
                            val i3 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 34
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ReflectionRegistry.loadClass(c, i3,
                                    1836 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)) as Class<*>
                            val b = 0.toByte()
                            val b1 = b
                            val name = arrayOfNulls<Any>(1)
                            decodeFieldName(b.toShort(), b1, b1.toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1051675494] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The char branch subtracts offset from each char code instead of adding it, then
            // looks up and shifts as the byte branch does.
            if (useCharInput) {
                fieldCounter = (fieldCheck + 71) % 128
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val i1 = cursor.index
                    var i2 = cursor.length
                    if (i1 >= i2) {
                        out[0] = String(decoded)
                        return
                    }
                    fieldCounter = (fieldCheck + 71) % 128
                    i2--
                    decoded[i1] = (table!![chars[i2 - i1].code - offset].code - intValue).toChar()
                    try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[1051675494]
                        if (method == null) {
                            val c = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val type = ReflectionRegistry.loadClass(c,
                                    34 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    KeyEvent.getModifierMetaStateMask().toByte() + 1837) as Class<*>
                            val b = 0.toByte()
                            val b1 = b
                            val name = arrayOfNulls<Any>(1)
                            decodeFieldName(b.toShort(), b1, b1.toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1051675494] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The int-array branch steps its own index and needs no reflected call; like the char
            // branch it subtracts offset before the lookup.
            var i1 = 0
            cursor.length = codes!!.size
            val decoded = CharArray(cursor.length)
            while (true) {
                cursor.index = i1
                i1 = cursor.index
                var i2 = cursor.length
                if (i1 >= i2) {
                    break
                }
                i2--
                decoded[i1] = (table!![codes[i2 - i1] - offset].code - intValue).toChar()
                i1++
            }
            out[0] = String(decoded)
        }

        // Builds a reflective method name from the field key bytes.
        private fun decodeFieldName(s: Short, b: Byte, i: Int, out: Array<Any?>) {
            // Output length is 1 - 2i and the loop stops at index -2i, so i must be 0 or negative:
            // i of 0 writes one byte, i of -1 writes three.
            var pos = 3 - b * 3
            val i2 = i * 2
            var value = 115 - s * 2
            val bytes = fieldKeyBytes
            val result = ByteArray(1 - i2)
            val last = 0 - i2
            var index = -1
            // Without key bytes pos is folded into the start value, and only a one-byte result
            // finishes without reading a key byte.
            if (bytes == null) {
                value += pos
                index = -1
            }
            while (true) {
                index++
                pos++
                result[index] = value.toByte()
                if (index == last) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // Unlike decodeTextName, each next value adds the key byte, and the first byte
                // read sits at index 4 - 3b.
                value += bytes!![pos]
            }
        }
    }
}
