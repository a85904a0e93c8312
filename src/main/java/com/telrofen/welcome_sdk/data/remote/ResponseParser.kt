/*
 * Turns OkHttp response bodies into a string map or into ResponseFaceLogin and
 * ResponseInitFaceAuth beans by parsing the body as a JSONObject and reading fields whose key
 * names are built at runtime by decodeString or decodeChars. Both decoders transform characters
 * through static methods loaded by CipherMethods.loadClass and cached in CipherMethods.methodCache
 * under fixed integer keys, and decodeName builds the names used for those getMethod lookups. The
 * init block calls initEncodedData and then initFields, which set every parameter the decoders
 * read. The counter fields are shared by all parse and decode calls and are kept below 128 by
 * taking each update modulo 128.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView


import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.CipherMethods
import com.telrofen.welcome_sdk.StringCipher
import com.telrofen.welcome_sdk.data.TemplateModel
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth

import okhttp3.ResponseBody

import org.json.JSONObject

import java.lang.reflect.Method
import java.nio.charset.Charset

object ResponseParser {

    /**
     * Byte table read by decodeName as a first value followed by deltas; assigned in
     * initEncodedData.
     */
    private var encodedData: ByteArray? = null
    /**
     * Masked with 0x1e in decodeChars to form the base passed to decodeName.
     */
    private var dataKey: Int = 0
    /**
     * XORed with a constant before StringCipher.prepare, and passed unchanged as the third
     * argument of each per-character step in decodeString.
     */
    private var seedValue: Long = 0L
    /**
     * Passed through a reflectively loaded method in decodeChars; the result is the delta
     * subtracted from, or shifted out of, each looked-up table character.
     */
    private var keyValue: Int = 0
    /**
     * Source table for decodeChars; each entry is remapped into a local copy, so this array itself
     * is never replaced by decoding.
     */
    private var charTable: CharArray? = null
    /**
     * Chooses between the char-input and int-code branches of decodeChars, and is consulted only
     * when useByteInput is false.
     */
    private var useCharTable: Boolean = false
    /**
     * Checked first in decodeChars; with the value initFields sets, the byte-input branch runs and
     * returns before either other branch.
     */
    private var useByteInput: Boolean = false
    /**
     * The decode and parse counters are stepped by fixed amounts modulo 128, and some parity
     * checks on them choose a branch.
     */
    private var decodeCounter: Int = 0
    private var decodeCounterNext: Int = 0
    private var parseCounter: Int = 0
    private var parseCounterNext: Int = 0

    /**
     * initEncodedData must run before decodeName can read encodedData, and initFields supplies the
     * seed, key, table and mode flags for both decoders.
     */
    init {
        dataKey = 0
        initEncodedData()
        decodeCounter = 0
        decodeCounterNext = 1
        parseCounter = 0
        parseCounterNext = 1
        initFields()
        // With parseCounterNext just set to 1, parseCounter becomes (1 + 123) % 128 = 124.
        parseCounter = (parseCounterNext + 123) % 128
    }

    @JvmStatic
    fun parseConfig(body: ResponseBody): Map<String, Any> {
        // ResponseBody.string() reads the whole body and closes it, so the body cannot be read
        // again after this call.
        val json = JSONObject(body.string())
        val length = PointF.length(0.0f, 0.0f)
        // PointF.length(0, 0) is the square root of zero, so the sign test gives offset 0.
        val offset = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
        val keyOut = arrayOfNulls<Any>(1)
        decodeString("", offset, keyOut)
        // getJSONObject throws JSONException when the decoded key is missing or its value is not
        // an object.
        val jsonObject = json.getJSONObject((keyOut[0] as String).intern())

        val map: MutableMap<String, Any> = HashMap()

        // Each value is read with getString, so every entry in the returned map is a String
        // although the map is typed Map<String, Any>; later duplicate keys cannot occur because
        // JSONObject keys are unique.
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            parseCounterNext = (parseCounter + 79) % 128
            val key = keys.next()
            val value = jsonObject.getString(key)
            map[key] = value
        }

        val step = parseCounterNext + 15
        parseCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return map
    }

    @JvmStatic
    fun initFields() {
        seedValue = 2520358562549824378L
        charTable = charArrayOf()
        keyValue = -1450187941
        useCharTable = true
        useByteInput = true
    }

    /**
     * Builds a ResponseFaceLogin; most fields fall back to defaults when absent, but the override
     * field is nullable and is read strictly.
     */
    @JvmStatic
    fun parseFaceLogin(body: ResponseBody): ResponseFaceLogin {
        val json = JSONObject(body.string())

        val hasKeyOut = arrayOfNulls<Any>(1)
        decodeString("", ViewConfiguration.getMinimumFlingVelocity() shr 16, hasKeyOut)
        // Stays null when its key is absent, so callers can tell a missing flag from an explicit
        // false.
        val override: Boolean?
        if (!json.has((hasKeyOut[0] as String).intern())) {
            override = null
        } else {
            val step = parseCounter + 59
            parseCounterNext = step % 128
            if (step % 2 == 0) {
                val offset = TextUtils.indexOf("", "")
                val keyOut = arrayOfNulls<Any>(1)
                decodeString("", offset, keyOut)
                json.getBoolean((keyOut[0] as String).intern())
                throw NullPointerException()
            }
            val offset = TextUtils.indexOf("", "")
            val keyOut = arrayOfNulls<Any>(1)
            decodeString("", offset, keyOut)
            // getBoolean throws JSONException if the value is present but cannot be read as a
            // boolean.
            override = json.getBoolean((keyOut[0] as String).intern())
            parseCounter = (parseCounterNext + 111) % 128
        }

        val scoreTypeKey = arrayOfNulls<Any>(1)
        decodeChars("", null, null, 127 - TextUtils.indexOf("", "", 0, 0), scoreTypeKey)
        // optString without a fallback returns an empty string when the key is missing.
        val scoreType = json.optString((scoreTypeKey[0] as String).intern())

        val operationIdKey = arrayOfNulls<Any>(1)
        decodeString("", ViewConfiguration.getEdgeSlop() shr 16, operationIdKey)
        val operationId = json.optString(operationIdKey[0] as String, "")

        val faceIdKey = arrayOfNulls<Any>(1)
        decodeString("", -1 - TextUtils.lastIndexOf("", '0'), faceIdKey)
        val faceId = json.optString(faceIdKey[0] as String, "")

        val scoreKey = arrayOfNulls<Any>(1)
        decodeChars("", null, null, 126 - KeyEvent.getModifierMetaStateMask().toByte(), scoreKey)
        val score = json.optString(scoreKey[0] as String, "")

        val availableKey = arrayOfNulls<Any>(1)
        decodeString("", Color.red(0), availableKey)
        val available = json.optString(availableKey[0] as String, "")

        val enrolledKey = arrayOfNulls<Any>(1)
        decodeChars("", null, null, 127 - Color.blue(0), enrolledKey)
        // optBoolean yields false when the key is absent, so enrolled, match and onboarding cannot
        // tell absent from false.
        val enrolled = json.optBoolean((enrolledKey[0] as String).intern())

        val scrollFriction = ViewConfiguration.getScrollFriction()
        val matchKey = arrayOfNulls<Any>(1)
        decodeChars(
            "", null, null,
            128 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
            matchKey
        )
        val match = json.optBoolean((matchKey[0] as String).intern())

        val onboardingKey = arrayOfNulls<Any>(1)
        decodeString("", ViewConfiguration.getMaximumFlingVelocity() shr 16, onboardingKey)
        val onboarding = json.optBoolean((onboardingKey[0] as String).intern())

        // Arguments are passed by position and must follow the ResponseFaceLogin constructor
        // order, with the nullable override last.
        return ResponseFaceLogin(
            scoreType,
            operationId,
            faceId,
            score,
            available,
            enrolled,
            match,
            onboarding,
            override
        )
    }

    // Decodes an obfuscated key; each character step runs through reflectively loaded cipher methods.
    private fun decodeString(input: String?, offset: Int, out: Array<Any?>) {
        // Counter updates here are shared with the parse methods and do not affect the decoded
        // result.
        decodeCounter = (decodeCounterNext + 59) % 128
        val chars: CharArray?
        if (input != null) {
            chars = input.toCharArray()
            decodeCounter = (decodeCounterNext + 97) % 128
        } else {
            chars = null
        }
        val state = StringCipher()
        // prepare returns an array whose first four characters serve as a mixing key; decoded
        // characters occupy index 4 onward, which is why the loop starts at 4 and the final string
        // skips four characters.
        val result = StringCipher.prepare(seedValue xor 0xdaaf585690f7c644uL.toLong(), chars, offset)
        state.position = 4
        while (true) {
            val position = state.position
            if (position >= result.size) {
                break
            }
            val outputPosition = position - 4
            state.outputPosition = outputPosition
            // Each character is XORed with one of the four key characters chosen by position
            // modulo 4; for example position 6 mixes with result[2].
            val mixed = (result[position].code xor result[position % 4].code).toLong()
            val outputIndex = outputPosition.toLong()
            val seed = seedValue
            @Suppress("UNCHECKED_CAST")
            val cache = CipherMethods.methodCache as MutableMap<Any?, Any?>
            val value: Char
            try {
                val args = arrayOf<Any?>(mixed, outputIndex, seed)
                // The Method is resolved once, stored under its integer key, and reused by later
                // calls and by other decode passes that share the cache.
                var method = cache[972293972]
                if (method == null) {
                    val loaded = CipherMethods.loadClass(
                        (AndroidCharacter.getMirror('0').code + 47006).toChar(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 78,
                        723 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(3, 0, 0, nameOut)
                    val longType = Long::class.javaPrimitiveType
                    method = loaded.getMethod(nameOut[0] as String, longType, longType, longType)
                    cache[972293972] = method
                }
                // The static method takes the mixed value, the output index and seedValue as three
                // longs and returns the decoded character.
                value = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflective invocation wraps failures in InvocationTargetException; rethrowing
                // the cause surfaces the original exception to callers.
                throw e.cause ?: e
            }
            result[position] = value
            try {
                // state.position is changed only by this reflective call, so the loop ends only
                // because this call advances it.
                val args = arrayOf<Any?>(state, state)
                var method = cache[-452156091]
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val loaded = CipherMethods.loadClass(
                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                        35 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2275
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(1, 0, 0, nameOut)
                    method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    cache[-452156091] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only characters after the four-character key are returned.
        out[0] = String(result, 4, result.size - 4)
    }

    // Decodes an obfuscated key by looking up its characters in the shifted character table.
    private fun decodeChars(input: String?, codes: IntArray?, chars: String?, offset: Int, out: Array<Any?>) {
        // Runs three phases: remaps the table, derives keyDelta from keyValue, then decodes in the
        // branch selected by useByteInput and useCharTable.
        decodeCounter = (decodeCounterNext + 9) % 128
        val charInput = chars?.toCharArray()
        val byteInput = input?.toByteArray(Charset.forName(""))
        val cursor = CipherCursor()
        var table = charTable
        @Suppress("UNCHECKED_CAST")
        val cache = CipherMethods.methodCache as MutableMap<Any?, Any?>
        // The remapped copy goes into the local table variable, leaving charTable untouched so
        // each call starts from the same source table.
        if (table != null) {
            val length = table.size
            val mapped = CharArray(length)
            for (index in 0 until length) {
                val c = table[index]
                val value: Char
                try {
                    val args = arrayOf<Any?>(c.code)
                    var method = cache[-985690610]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val loaded = CipherMethods.loadClass(
                            (android.os.Process.getGidForName("") + 42106).toChar(),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 53,
                            2845 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        // With dataKey set to 232 by initEncodedData, 232 and 0x1e is 8, so the
                        // base passed here is 8.
                        decodeName((dataKey and 0x1e).toByte(), 0, 0, nameOut)
                        method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        cache[-985690610] = method
                    }
                    value = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[index] = value
            }
            table = mapped
        }

        val key = keyValue
        val keyDelta: Int
        try {
            val args = arrayOf<Any?>(key)
            var method = cache[-353107609]
            if (method == null) {
                val loaded = CipherMethods.loadClass(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                    TextUtils.indexOf("", '0', 0, 0) + 32,
                    View.MeasureSpec.getSize(0) + 2244
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeName(6, 0, 0, nameOut)
                method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                cache[-353107609] = method
            }
            // keyDelta is computed once per call and applied to every output character.
            keyDelta = (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        if (useByteInput) {
            // The input is read in reverse: with length 3, position 0 reads byteInput[2], position
            // 1 reads byteInput[1], and so on.
            cursor.length = byteInput!!.size
            val decoded = CharArray(cursor.length)
            cursor.position = 0
            while (true) {
                val position = cursor.position
                var length = cursor.length
                if (position >= length) {
                    out[0] = String(decoded)
                    return
                }
                length--
                decoded[position] = (table!![byteInput[length - position] + offset].code - keyDelta).toChar()
                try {
                    // The cursor is advanced only by this reflective call, which the loop relies
                    // on to reach cursor.length.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = cache[1051675494]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val loaded = CipherMethods.loadClass(
                            Color.alpha(0).toChar(),
                            33 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            Gravity.getAbsoluteGravity(0, 0) + 1836
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, nameOut)
                        method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        cache[1051675494] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Reached only when useByteInput is false; here the parity of decodeCounter plus 59
        // chooses between an unsigned shift and a subtraction by keyDelta.
        if (!useCharTable) {
            cursor.length = codes!!.size
            val decoded = CharArray(cursor.length)
            cursor.position = 0
            while (true) {
                var position = cursor.position
                var length = cursor.length
                if (position >= length) {
                    break
                }
                val step = decodeCounter + 59
                decodeCounterNext = step % 128
                if (step % 2 == 0) {
                    decoded[position] = (table!![codes[length - position] - offset].code ushr keyDelta).toChar()
                } else {
                    length--
                    decoded[position] = (table!![codes[length - position] - offset].code - keyDelta).toChar()
                    position++
                }
                cursor.position = position
            }
            out[0] = String(decoded)
            return
        }

        // Reached when useByteInput is false and useCharTable is true; characters are read in
        // reverse and their codes minus offset index the table.
        cursor.length = charInput!!.size
        val decoded = CharArray(cursor.length)
        cursor.position = 0
        while (true) {
            val position = cursor.position
            var length = cursor.length
            if (position >= length) {
                out[0] = String(decoded)
                return
            }
            decodeCounterNext = (decodeCounter + 37) % 128
            length--
            decoded[position] = (table!![charInput[length - position].code - offset].code - keyDelta).toChar()
            try {
                // As in the byte branch, cursor.position moves only through this call.
                val args = arrayOf<Any?>(cursor, cursor)
                var method = cache[1051675494]
                if (method == null) {
                    val loaded = CipherMethods.loadClass(
                        View.MeasureSpec.getSize(0).toChar(),
                        34 - TextUtils.getTrimmedLength(""),
                        TextUtils.indexOf("", '0') + 1837
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, nameOut)
                    method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    cache[1051675494] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    // Builds a reflective method name from the encoded byte table.
    private fun decodeName(base: Byte, start: Int, sizeSeed: Int, out: Array<Any?>) {
        // The first output byte is 115 minus base, and each following byte adds the next delta
        // from encodedData starting at index 2 * start + 4.
        var value = 115 - base
        // Every call in this object passes sizeSeed 0, so size is 1 and the loop returns after
        // storing one byte without reading encodedData.
        val size = 1 - sizeSeed * 2
        val bytes = encodedData
        var index = start * 2 + 4
        val result = ByteArray(size)
        var count: Int
        if (bytes == null) {
            val first = index
            count = 0
            index++
            value = first + size
        } else {
            count = 0
        }
        while (true) {
            result[count] = value.toByte()
            if (++count == size) {
                // ISO-8859-1 maps each byte to exactly one character, so the name has size
                // characters.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            // The !! throws NullPointerException when more than one byte is requested but
            // encodedData is null.
            val next = bytes!![index]
            index++
            value += next
        }
    }

    @JvmStatic
    fun parseFaceAuth(body: ResponseBody): ResponseInitFaceAuth {
        val json = JSONObject(body.string())

        val exitedKey = arrayOfNulls<Any>(1)
        decodeString("", ViewConfiguration.getPressedStateDuration() shr 16, exitedKey)
        val exited = json.optString(exitedKey[0] as String, "")

        val onboardingKey = arrayOfNulls<Any>(1)
        decodeChars("", null, null, 127 - View.MeasureSpec.getSize(0), onboardingKey)
        val onboarding = json.optBoolean((onboardingKey[0] as String).intern(), false)

        val faceIdKey = arrayOfNulls<Any>(1)
        decodeChars("", null, null, 127 - Color.red(0), faceIdKey)
        val faceId = json.optString(faceIdKey[0] as String, "")

        val typeOut = arrayOfNulls<Any>(1)
        decodeString("", 48 - AndroidCharacter.getMirror('0').code, typeOut)
        // This decoded string is used directly as the TemplateModel type rather than as a JSON
        // key.
        val type = (typeOut[0] as String).intern()

        val stepKey = arrayOfNulls<Any>(1)
        decodeChars("", null, null, Color.red(0) + 127, stepKey)
        val step = json.optString((stepKey[0] as String).intern())

        // The template pairs that decoded type with the value read from the body.
        val authModel = TemplateModel(type, step)

        val length = PointF.length(0.0f, 0.0f)
        val creativeBurstKey = arrayOfNulls<Any>(1)
        decodeChars(
            "", null, null,
            127 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
            creativeBurstKey
        )
        val creativeBurst = json.optString(creativeBurstKey[0] as String, "")

        // Arguments follow the ResponseInitFaceAuth constructor order, with the template fourth.
        val auth = ResponseInitFaceAuth(exited, onboarding, faceId, authModel, creativeBurst)
        val counterStep = parseCounterNext + 25
        parseCounter = counterStep % 128
        if (counterStep % 2 != 0) {
            throw NullPointerException()
        }
        return auth
    }

    @JvmStatic
    fun initEncodedData() {
        encodedData = byteArrayOf()
        dataKey = 232
    }
}
