/*
 * Turns a JSON response body into a value holding a success flag and a BiometricConsentInfo, with
 * value equality, hashing and a text form. The JSON keys and the toString labels are not literals:
 * decodePairs produces the keys and decodeText produces the labels, and both fetch helper methods
 * through ReflectionLoader and keep them in ReflectionLoader.methodCache under fixed int keys. The
 * companion init fills the name tables, alphabet and round keys that these decoders read, and it
 * runs on first use of the companion, before any parse. Many methods also step the shared counters
 * flowState, flowStep, decodeState, decodeStep, pairDecodeState, pairDecodeStep, parseState and
 * parseStep modulo 128; these are companion fields shared by all instances and nothing
 * synchronizes them.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.PairCursor
import com.telrofen.welcome_sdk.ReflectionLoader
import java.lang.reflect.Method
import okhttp3.ResponseBody as I_2
import org.json.JSONObject

/**
 * Both fields are private and set once in the constructor; only the consent info has a getter, so
 * callers reach success only through equals, hashCode and toString.
 */
class ResponseDeviceFingerprint(
    private val success: Boolean,
    private val biometricConsentInfo: BiometricConsentInfo
) {
    /**
     * Returns the stored info and also moves flowStep to (flowState + 115) % 128; for example,
     * with flowState at 0, i is 115 and flowStep becomes 115.
     */
    fun getBiometricConsentInfo(): BiometricConsentInfo {
        val i = flowState + 115
        flowStep = i % 128
        val parity = i % 2
        val info = biometricConsentInfo
        if (parity == 0) {
            val trap = 87 / 0
        }
        return info
    }

    /**
     * Packs this and other into an array and passes it to dispatch; dispatch ignores the two int
     * keys and the identity hash, so the result comes from equalsImpl and is cast back to Boolean.
     */
    override fun equals(other: Any?): Boolean {
        return dispatch(arrayOf<Any?>(this, other), 1080649057, -1080649057, System.identityHashCode(this)) as Boolean
    }

    /**
     * Combines the same two fields that equalsImpl compares, as 31 * (success ? 1 : 0) + info
     * hash; for example, success true and an info hash of 10 give 41.
     */
    override fun hashCode(): Int {
        var result = if (this.success) 1 else 0
        if (result != 0) {
            // This counter step happens only when success is true, so it does not affect the hash
            // value.
            flowState = (flowStep + 71) % 128
            result = 1
        }
        val i = result * 31
        val i1 = biometricConsentInfo.hashCode() + i
        flowStep = (flowState + 19) % 128
        return i1
    }

    /**
     * Builds the text as label, success, label, info, label, where the three labels come from
     * decodeText instead of string literals.
     */
    override fun toString(): String {
        val success = this.success
        val info = biometricConsentInfo
        // 79 is only the starting capacity; StringBuilder grows if the labels and values are
        // longer.
        val builder = StringBuilder(79)
        // getOffsetBefore("", 0) is 0, so the offset is 127; the next two offsets use
        // Color.alpha(0) and the scroll delay shifted right by 16, and both also come out to 127.
        val i = 127 - TextUtils.getOffsetBefore("", 0)
        val first = arrayOfNulls<Any>(1)
        decodeText(null, "", null, i, first)
        // The first two labels are interned; the third is appended without interning.
        val builder1 = builder.append((first[0] as String).intern()).append(success)
        val i1 = 127 - Color.alpha(0)
        val second = arrayOfNulls<Any>(1)
        decodeText(null, "", null, i1, second)
        val builder2 = builder1.append((second[0] as String).intern()).append(info)
        val i2 = 127 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val third = arrayOfNulls<Any>(1)
        decodeText(null, "", null, i2, third)
        val s = builder2.append(third[0] as String).toString()
        val i3 = flowStep + 107
        flowState = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return s
    }

    companion object {
        /**
         * nameTable and nameSeed feed decodeMemberName; alphabet, alphabetShift and the two input
         * flags decide how decodeText maps its input.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        private var alphabet: CharArray? = null
        private var alphabetShift = 0
        private var useByteInput = false
        private var useCharInput = false
        private var decodeState = 0
        private var decodeStep = 0
        /**
         * flowState and flowStep are stepped by the instance methods and by fromResponseBody, so
         * calls on any instance change the values seen by every other instance.
         */
        private var flowState = 0
        private var flowStep = 0

        /**
         * These fields serve decodePairs and decodePairMemberName, kept apart from the decodeText
         * state above.
         */
        private var pairNameTable: ByteArray? = null
        private var pairNameSeed = 0
        private var pairDecodeState = 0
        private var pairDecodeStep = 0
        private var parseState = 0
        private var parseStep = 0
        /**
         * The four round keys are read in each of decodePairs' sixteen rounds; they hold the null
         * char until init assigns them.
         */
        private var roundKey0 = '\u0000'
        private var roundKey1 = '\u0000'
        private var roundKey2 = '\u0000'
        private var roundKey3 = '\u0000'

        /**
         * Order matters: the tables, alphabet and round keys must be in place before
         * fromResponseBody or toString call the decoders. Running in the companion init makes sure
         * that happens first.
         */
        init {
            // initNameTable then sets nameSeed to 133, which is the value decodeText reads later.
            nameSeed = 0
            initNameTable()
            decodeState = 0
            decodeStep = 1
            flowState = 0
            flowStep = 1
            initAlphabet()
            val i = flowStep + 57
            flowState = i % 128
            if (i % 2 != 0) {
                val trap = 63 / 0
            }

            initPairNameTable()
            pairDecodeState = 0
            pairDecodeStep = 1
            parseState = 0
            parseStep = 1
            roundKey2 = '\u2179'
            roundKey3 = '\u08b4'
            roundKey0 = '\u888e'
            roundKey1 = '\ue130'
        }

        /**
         * Public entry point for a raw OkHttp body. OkHttp lets a body's content be read only
         * once, so call this at most once per body.
         */
        @JvmStatic
        fun fromResponseBody(body: I_2): ResponseDeviceFingerprint {
            val i = flowState + 61
            flowStep = i % 128
            if (i % 2 == 0) {
                parseResponseBody(body)
                throw NullPointerException()
            }
            val fingerprint = parseResponseBody(body)
            val i1 = flowStep + 37
            flowState = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            return fingerprint
        }

        /**
         * Reads the whole body as a string and parses it with JSONObject, which throws
         * JSONException when the text is not a JSON object.
         */
        fun parseResponseBody(body: I_2): ResponseDeviceFingerprint {
            val s = body.string()
            val jsonObject = JSONObject(s)
            val threadTime = SystemClock.currentThreadTimeMillis()
            // The nested if turns the thread time into its sign, -1, 0 or 1, so the key length is
            // 7 for any positive time and 6 if it reads exactly 0.
            val i = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 6
            val firstKey = arrayOfNulls<Any>(1)
            decodePairs("", i, firstKey)
            // optBoolean gives false when the key is missing or its value is not a boolean, so a
            // missing flag reads as no success.
            val optBoolean = jsonObject.optBoolean((firstKey[0] as String).intern())
            val elapsed = SystemClock.elapsedRealtimeNanos()
            // elapsedRealtimeNanos is positive on a running device, which makes this length 14.
            val i1 = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 13
            val secondKey = arrayOfNulls<Any>(1)
            decodePairs("", i1, secondKey)
            // optString falls back to the empty string when the key is absent.
            val text = jsonObject.optString(secondKey[0] as String, "")
            // makeMeasureSpec(0, 0) is 0, so the third key is decoded with length 20.
            val i2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 20
            val thirdKey = arrayOfNulls<Any>(1)
            decodePairs("", i2, thirdKey)
            val optBoolean1 = jsonObject.optBoolean((thirdKey[0] as String).intern())
            // The text and the third flag form the consent info; the first flag becomes the outer
            // success value.
            val info = BiometricConsentInfo(text, optBoolean1)
            val fingerprint = ResponseDeviceFingerprint(optBoolean, info)
            val i3 = parseStep + 15
            parseState = i3 % 128
            if (i3 % 2 != 0) {
                throw NullPointerException()
            }
            return fingerprint
        }

        /**
         * Only args is read. key, check and identity are accepted but have no effect on the
         * result.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, identity: Int): Any {
            return equalsImpl(args)
        }

        /**
         * args[0] is the receiver and args[1] the other object, in the order equals packs them.
         */
        private fun equalsImpl(args: Array<Any?>): Any {
            val fingerprint = args[0] as ResponseDeviceFingerprint
            val other = args[1]
            val i = flowState + 25
            flowStep = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            // A reference match answers true at once without comparing any fields.
            if (fingerprint === other) {
                return true
            }
            // Any other type, and null, is unequal.
            if (other !is ResponseDeviceFingerprint) {
                return false
            }
            if (fingerprint.success != other.success) {
                return false
            }
            // The consent infos are compared with their own equals, so what counts as a match
            // depends on BiometricConsentInfo.
            if (fingerprint.biometricConsentInfo != other.biometricConsentInfo) {
                val i1 = flowStep + 25
                flowState = i1 % 128
                if (i1 % 2 != 0) {
                    return true
                }
                return false
            }
            return true
        }

        // Decodes text through the shared alphabet; the cursor is advanced by a reflectively loaded method.
        private fun decodeText(chars: String?, bytes: String?, codes: IntArray?, offset: Int, out: Array<Any?>) {
            // Exactly one of the three inputs is decoded: bytes when useByteInput is set,
            // otherwise chars when useCharInput is set, otherwise codes. With the flags that
            // initAlphabet sets, the byte path is the one taken.
            val byteInput = bytes?.toByteArray(charset(""))
            val charInput = chars?.toCharArray()
            val cursor = DecodeCursor()
            // When an alphabet is present, each of its chars goes through a reflectively loaded
            // int-to-char helper into a new local array; the shared alphabet field itself is left
            // unchanged.
            var table = alphabet
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    decodeStep = (decodeState + 89) % 128
                    val c = table[index]
                    val value = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionLoader.methodCache
                        // The Method is looked up once and stored under this key, so later calls
                        // skip the class load and getMethod.
                        var method = cache[-985690610]
                        if (method == null) {
                            val c1 = (Color.alpha(0) + 42105).toChar()
                            val i2 = (ViewConfiguration.getLongPressTimeout() shr 16) + 52
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = ReflectionLoader.loadClass(
                                c1,
                                i2,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2844
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val name = arrayOfNulls<Any>(1)
                            decodeMemberName(b.toInt(), b1.toShort(), b1, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-985690610] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's exception in InvocationTargetException;
                        // throwing the cause lets callers see the helper's own exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                table = mapped
            }
            val shiftSource = alphabetShift
            // The shift subtracted from each output char comes from alphabetShift through another
            // cached helper.
            val shift = try {
                val args = arrayOf<Any?>(shiftSource)
                val cache = ReflectionLoader.methodCache
                var method = cache[-353107609]
                if (method == null) {
                    val c = TextUtils.getOffsetAfter("", 0).toChar()
                    val i2 = TextUtils.getOffsetAfter("", 0) + 31
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val owner = ReflectionLoader.loadClass(
                        c,
                        i2,
                        2244 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                    ) as Class<*>
                    // After init nameSeed is 133, so b is 1 and b1 is 0.
                    val b = (nameSeed and 3).toByte()
                    val b1 = (b - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMemberName(b.toInt(), b1.toShort(), b1, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    cache[-353107609] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Walks cursor.index upward while reading input from the far end, so the output is
            // reversed: with three bytes, index 0 reads input[2] and index 2 reads input[0]. Each
            // byte plus offset selects a table char, and the shift is subtracted from it.
            if (useByteInput) {
                val input = byteInput!!
                cursor.length = input.size
                val result = CharArray(input.size)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var last = cursor.length
                    if (index >= last) {
                        out[0] = String(result)
                        return
                    }
                    last--
                    result[index] = (table!![input[last - index] + offset].code - shift).toChar()
                    // Nothing in the loop body increments cursor.index; the loop ends only because
                    // this helper moves the cursor forward.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionLoader.methodCache
                        var method = cache[1051675494]
                        if (method == null) {
                            val c = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val owner = ReflectionLoader.loadClass(
                                c,
                                35 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                (ViewConfiguration.getTapTimeout() shr 16) + 1836
                            ) as Class<*>
                            // The helper's name arguments come from the size of nameTable.
                            val b = nameTable!!.size.toByte()
                            val b1 = (b - 4).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMemberName(b.toInt(), b1.toShort(), b1, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1051675494] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Same reversed walk as the byte path, except the offset is subtracted from each char
            // code instead of added.
            if (useCharInput) {
                val input = charInput!!
                cursor.length = input.size
                val result = CharArray(input.size)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var last = cursor.length
                    if (index >= last) {
                        val text = String(result)
                        // decodeState is stepped only after the whole char input has been mapped.
                        val i4 = decodeStep + 87
                        decodeState = i4 % 128
                        if (i4 % 2 != 0) {
                            throw NullPointerException()
                        }
                        out[0] = text
                        return
                    }
                    last--
                    result[index] = (table!![input[last - index].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionLoader.methodCache
                        var method = cache[1051675494]
                        if (method == null) {
                            val owner = ReflectionLoader.loadClass(
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                TextUtils.indexOf("", '0', 0) + 35,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1836
                            ) as Class<*>
                            val b = nameTable!!.size.toByte()
                            val b1 = (b - 4).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMemberName(b.toInt(), b1.toShort(), b1, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1051675494] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The codes path advances its own local index and copies it into cursor.index each
            // pass, so no helper call is needed to end the loop.
            var index = 0
            val input = codes!!
            cursor.length = input.size
            val result = CharArray(input.size)
            while (true) {
                cursor.index = index
                index = cursor.index
                var last = cursor.length
                if (index >= last) {
                    break
                }
                last--
                result[index] = (table!![input[last - index] - offset].code - shift).toChar()
                index++
            }
            out[0] = String(result)
        }

        /**
         * Builds count * 4 + 1 bytes. The first byte is seed * 2 + 107, and each later byte adds
         * the next nameTable entry to the running value, reading from index start * 2 + 4 onward.
         * With count 1, for example, it makes five bytes from four table entries.
         */
        private fun decodeMemberName(seed: Int, start: Short, count: Byte, out: Array<Any?>) {
            val table = nameTable
            var value = seed * 2 + 107
            var position = start * 2 + 4
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var index = -1
            if (table == null) {
                var next = position
                next++
                value = position + last
                position = next
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                // When the last index is filled the string is returned, so for count 0 the table
                // is never read.
                if (index == last) {
                    // Each byte becomes the char with the same low eight bits.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![position]
                position++
                value += delta
            }
        }

        /**
         * Sets up decodeText. Because both flags are true, the byte branch is checked first and
         * wins.
         */
        @JvmStatic
        fun initAlphabet() {
            alphabet = charArrayOf()
            alphabetShift = -1450187983
            useCharInput = true
            useByteInput = true
        }

        /**
         * Installs the table and the seed that decodeText's name arguments are built from.
         */
        @JvmStatic
        fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 133
        }

        // Decodes two chars at a time over sixteen rounds; each half-round is a reflectively loaded method.
        private fun decodePairs(text: String?, length: Int, out: Array<Any?>) {
            // The pair counters are stepped before any decoding happens.
            pairDecodeState = (pairDecodeStep + 29) % 128
            val chars: CharArray?
            if (text != null) {
                chars = text.toCharArray()
                pairDecodeStep = (pairDecodeState + 57) % 128
            } else {
                chars = null
            }
            val input = chars
            val cursor = PairCursor()
            // The input is read in two-char blocks, and each decoded block is written back to the
            // same two positions in result.
            val result = CharArray(input!!.size)
            cursor.position = 0
            val pair = CharArray(2)
            while (true) {
                val position = cursor.position
                if (position >= input.size) {
                    break
                }
                pair[0] = input[position]
                pair[1] = input[position + 1]
                // sum starts at 58224 and drops by 40503 after each of the sixteen rounds. It is a
                // plain Int with no masking, ending at 58224 - 16 * 40503 = -589824.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val c = pair[1]
                    val c1 = pair[0]
                    // The roundKey0 char is XORed with a long constant and cut to Int and then to
                    // Char, which keeps its low 16 bits; that value is added to pair[0] shifted
                    // left by 4.
                    val i4 = (c1.code + sum) xor
                        ((c1.code shl 4) + (roundKey0.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val i5 = c1.code ushr 5
                    val key1 = roundKey1
                    val charValue = try {
                        // The helper takes the old pair[1] and three mixing terms and returns the
                        // new pair[1].
                        val args = arrayOf<Any?>(c.code, i4, i5, key1.code)
                        val cache = ReflectionLoader.methodCache
                        var method = cache[1571858007]
                        if (method == null) {
                            val owner = ReflectionLoader.loadClass(
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                37 - Color.alpha(0),
                                3421 - TextUtils.indexOf("", '0')
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val name = arrayOfNulls<Any>(1)
                            decodePairMemberName(b.toInt(), b1.toShort(), b1.toShort(), name)
                            val intType = Int::class.javaPrimitiveType
                            val types = arrayOf<Class<*>?>(intType, intType, intType, intType)
                            method = owner.getMethod(name[0] as String, *types)
                            cache[1571858007] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = charValue
                    val c2 = pair[0]
                    // The second half-round mirrors the first: it uses the new pair[1] with
                    // roundKey2 and roundKey3 to replace pair[0].
                    val i6 = (charValue.code + sum) xor
                        ((charValue.code shl 4) + (roundKey2.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val i7 = charValue.code ushr 5
                    val key3 = roundKey3
                    val charValue1 = try {
                        val args = arrayOf<Any?>(c2.code, i6, i7, key3.code)
                        val cache = ReflectionLoader.methodCache
                        var method = cache[1571858007]
                        if (method == null) {
                            val owner = ReflectionLoader.loadClass(
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 38,
                                3422 - (ViewConfiguration.getTouchSlop() shr 8)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val name = arrayOfNulls<Any>(1)
                            decodePairMemberName(b.toInt(), b1.toShort(), b1.toShort(), name)
                            val intType = Int::class.javaPrimitiveType
                            val types = arrayOf<Class<*>?>(intType, intType, intType, intType)
                            method = owner.getMethod(name[0] as String, *types)
                            cache[1571858007] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = charValue1
                    sum -= 40503
                    round++
                }
                val at = cursor.position
                result[at] = pair[0]
                result[at + 1] = pair[1]
                // The loop ends only because this helper moves cursor.position forward past the
                // block just written.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cache = ReflectionLoader.methodCache
                    var method = cache[-1973798904]
                    if (method == null) {
                        val owner = ReflectionLoader.loadClass(
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 46,
                            Color.rgb(0, 0, 0) + 16779288
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodePairMemberName(b.toInt(), b1.toShort(), (b1 - 1).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1973798904] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pairDecodeStep = (pairDecodeState + 71) % 128
            }
            // Only the first length chars become the key, so length must not exceed the input size
            // or String throws StringIndexOutOfBoundsException.
            out[0] = String(result, 0, length)
        }

        /**
         * Works like decodeMemberName, with different constants. It produces count * 4 + 1 bytes
         * starting from start * 4 + 66, and adds pairNameTable entries read from index 4 - seed *
         * 2, because position is incremented before each read.
         */
        private fun decodePairMemberName(seed: Int, start: Short, count: Short, out: Array<Any?>) {
            val size = count * 4 + 1
            var value = start * 4 + 66
            val table = pairNameTable
            var position = 3 - seed * 2
            val bytes = ByteArray(size)
            var index: Int
            if (table == null) {
                index = 0
                value = position + value
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                position++
                bytes[index] = value.toByte()
                // With count 0 a single byte is written and returned without reading the table.
                if (next == size) {
                    // Each byte becomes the char with the same low eight bits.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![position]
                index = next
                value = delta + value
            }
        }

        /**
         * Installs the table that decodePairMemberName reads; init runs it before the round keys
         * are set.
         */
        fun initPairNameTable() {
            pairNameTable = byteArrayOf()
            pairNameSeed = 224
        }
    }
}
