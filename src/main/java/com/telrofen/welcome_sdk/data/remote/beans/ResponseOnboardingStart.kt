/*
 * Holds the values returned when onboarding starts and builds them from an OkHttp ResponseBody
 * through org.json. The companion object is the ResponseMapper: map delegates to parse, and parse
 * reads the body as text. It then looks up every JSON key from a string produced at runtime by
 * decodeMixed or decodeFromTable. toString builds its field labels the same way with decodeShifted
 * and decodeWithLongKey. Every decoder resolves its helper methods by reflection once through
 * MethodRegistry.loadClass and getMethod, keeps them in MethodRegistry.methodCache under fixed int
 * keys, and passes a per-call state object whose index and current char those helpers read and
 * change.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.KeyedDecodeState
import com.telrofen.welcome_sdk.MethodRegistry
import com.telrofen.welcome_sdk.MixDecodeState
import com.telrofen.welcome_sdk.ShiftDecodeState
import com.telrofen.welcome_sdk.TableDecodeState
import com.telrofen.welcome_sdk.data.FlowType

import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * The primary constructor takes all eleven values in this order, and the data class derives
 * equals, hashCode, copy and componentN from it. The nullable fields are the ones the secondary
 * constructor leaves unset, and toString is overridden below, so the generated toString is not
 * used.
 */
data class ResponseOnboardingStart(
    val token: String?,
    val interviewId: String?,
    val interviewCode: String?,
    val idCaptureTimeout: Int,
    val selfieCaptureTimeout: Int,
    val idCaptureRetries: Int,
    val selfieCaptureRetries: Int,
    val isExistingSession: Boolean,
    val flowType: FlowType?,
    val optinEnabled: Boolean,
    val optinCompanyName: String?
) {

    /**
     * Fills token, interviewId, interviewCode and flowType with null and isExistingSession with
     * false, and keeps the caller's timeouts, retry counts and opt-in values. The parameters are
     * spelled optIn…, but they land in the properties optinEnabled and optinCompanyName.
     */
    constructor(
        idCaptureTimeout: Int,
        selfieCaptureTimeout: Int,
        idCaptureRetries: Int,
        selfieCaptureRetries: Int,
        optInEnabled: Boolean,
        optInCompanyName: String?
    ) : this(
        null, null, null, idCaptureTimeout, selfieCaptureTimeout, idCaptureRetries, selfieCaptureRetries, false,
        null, optInEnabled, optInCompanyName
    )

    /**
     * Alternates a decoded label with each property value in declaration order and ends with one
     * more decoded piece after optinCompanyName. The capacity of 344 only sizes the builder at the
     * start, and it grows if the text is longer. Most labels are interned, so repeated calls hand
     * back the same String instances for them.
     */
    override fun toString(): String {
        val builder = StringBuilder(344)
        // Every argument here comes from a framework call on fixed inputs, and the results reach
        // decodeShifted as its shift, length, reverse flag and rotation.
        builder.append(
            decodeShifted(
                118 - TextUtils.indexOf("", ""), "", (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 30,
                true, TextUtils.indexOf("", "", 0) + 2
            ).intern()
        )
        builder.append(token)
        // The packed position is reduced to its sign (-1, 0 or 1) and then raised by one, so the
        // seed passed on always lies in 0..2.
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        builder.append(
            decodeWithLongKey(
                "",
                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1
            ).intern()
        )
        builder.append(interviewId)
        builder.append(
            decodeShifted(
                111 - KeyEvent.getDeadChar(0, 0), "", 16 - View.MeasureSpec.makeMeasureSpec(0, 0),
                true, 10 - KeyEvent.keyCodeFromString("")
            ).intern()
        )
        builder.append(interviewCode)
        // The vector length is folded to -1, 0 or 1, with NaN giving -1 because both comparisons
        // fail, and subtracted from 112 to form the shift.
        val pointLength = PointF.length(0.0f, 0.0f)
        builder.append(
            decodeShifted(
                112 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1), "",
                Drawable.resolveOpacity(0, 0) + 19, false,
                19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            ).intern()
        )
        builder.append(idCaptureTimeout)
        val longPressBase = (ViewConfiguration.getLongPressTimeout() shr 16) + 114
        // Only the sign of the process CPU time is used, so the length argument is 21, 22 or 23
        // depending on that reading.
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        builder.append(
            decodeShifted(
                longPressBase, "",
                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 22, false,
                TextUtils.getCapsMode("", 0, 0) + 17
            ).intern()
        )
        builder.append(selfieCaptureTimeout)
        // The thread id shifted right by 22 becomes the seed, so only its high bits affect the
        // decoded label.
        builder.append(decodeWithLongKey("", android.os.Process.myTid() shr 22).intern())
        builder.append(idCaptureRetries)
        // As with the CPU time above, only the sign of the elapsed nanoseconds feeds the shift,
        // which moves by at most one.
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        builder.append(
            decodeShifted(
                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 112, "",
                23 - KeyEvent.getDeadChar(0, 0), false, TextUtils.indexOf("", "", 0) + 7
            ).intern()
        )
        builder.append(selfieCaptureRetries)
        builder.append(decodeWithLongKey("", Color.green(0)).intern())
        builder.append(isExistingSession)
        val packedChildBase = ExpandableListView.getPackedPositionChild(0L) + 108
        val pressedLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 11
        // The thread time is compared with -1 rather than 0, so the rotation passed below is 3
        // minus -1, 0 or 1, which is a value from 2 to 4.
        val threadTime = SystemClock.currentThreadTimeMillis()
        builder.append(
            decodeShifted(
                packedChildBase, "", pressedLength, true,
                3 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
            ).intern()
        )
        // The enum is appended through its own toString, and a null flowType prints as "null".
        builder.append(flowType)
        builder.append(decodeWithLongKey("", View.resolveSize(0, 0)))
        builder.append(optinEnabled)
        // The label and optinCompanyName are appended in one chain, and a null company name also
        // prints as "null".
        builder.append(decodeWithLongKey("", TextUtils.getCapsMode("", 0, 0)).intern()).append(optinCompanyName)
        // The CPU time is read a second time, and its sign minus one gives a seed of -1, 0 or 0
        // again for a positive reading. So the trailing piece depends only on whether the reading
        // is positive.
        val elapsedCpuTimeAgain = android.os.Process.getElapsedCpuTime()
        builder.append(
            decodeWithLongKey(
                "",
                (if (elapsedCpuTimeAgain < 0L) -1 else if (elapsedCpuTimeAgain == 0L) 0 else 1) - 1
            )
        )
        return builder.toString()
    }

    /**
     * Because the companion object itself implements ResponseMapper<ResponseBody,
     * ResponseOnboardingStart>, the class name can be handed wherever such a mapper is expected.
     */
    companion object : ResponseMapper<ResponseBody, ResponseOnboardingStart> {
        /**
         * methodName walks these bytes, and decodeShifted also uses their count to derive the base
         * and offset for one of its helper names.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Used only through nameSeed - 5 and nameSeed - 4 to form the base bytes handed to
         * methodName.
         */
        private val nameSeed = 6
        /**
         * Passed as the second int to the per-character helper in decodeShifted.
         */
        private val shiftKey = -1981027733
        /**
         * XORed with a fixed constant before it goes to KeyedDecodeState.expand, and passed
         * unchanged as the third long to the per-character helper.
         */
        private val longKey = -4541922305001547086L

        /**
         * The byte source that tableMethodName walks, the same way methodName walks nameBytes.
         */
        private val tableNameBytes: ByteArray? = byteArrayOf()
        /**
         * Each of these three keys is XORed with the same 64-bit constant inside decodeMixed
         * before it is mixed into every output char.
         */
        private val mixLongKey = 4676060209648423530L
        private val mixIntKey = -1564220780
        private val mixCharKey = '\ud26a'
        /**
         * The source text that decodeFromTable maps char by char and then slices by start and
         * length.
         */
        private val tableChars: CharArray? = charArrayOf()

        /**
         * token is read with getString, so a missing or null token makes JSONObject throw
         * JSONException, and invalid JSON already throws when the JSONObject is built. Every other
         * key uses an opt accessor with a fallback: 25 for both timeouts, 3 for both retry counts,
         * false for the booleans, and the library's empty-string default for the strings. flowType
         * uses a decoded fallback name instead.
         */
        @JvmStatic
        fun parse(body: ResponseBody): ResponseOnboardingStart {
            // ResponseBody.string() reads the whole body into memory and closes it, so the body
            // cannot be read again after parse.
            val content = body.string()
            val jsonObject = JSONObject(content)
            return ResponseOnboardingStart(
                token = jsonObject.getString(
                    decodeMixed(
                        "", "", (36137 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(), "",
                        646635939 - TextUtils.indexOf("", "")
                    ).intern()
                ),
                interviewId = jsonObject.optString(
                    decodeMixed(
                        "", "", (-16777216 - Color.rgb(0, 0, 0)).toChar(), "",
                        Gravity.getAbsoluteGravity(0, 0) - 3683957
                    ).intern()
                ),
                interviewCode = jsonObject.optString(
                    decodeFromTable(false, intArrayOf(), "").intern()
                ),
                idCaptureTimeout = jsonObject.optInt(
                    decodeMixed(
                        "", "", (39792 - AndroidCharacter.getMirror('0').code).toChar(), "",
                        (android.os.Process.getThreadPriority(0) + 20) shr 6
                    ).intern(),
                    25
                ),
                selfieCaptureTimeout = jsonObject.optInt(
                    decodeFromTable(false, intArrayOf(), "").intern(),
                    25
                ),
                idCaptureRetries = jsonObject.optInt(
                    decodeFromTable(true, intArrayOf(), null).intern(),
                    3
                ),
                selfieCaptureRetries = jsonObject.optInt(
                    decodeMixed(
                        "", "", (-1 - TextUtils.indexOf("", '0', 0)).toChar(), "",
                        ExpandableListView.getPackedPositionForGroup(0).let {
                            // Folds the packed group position to its sign, and the resulting -1, 0
                            // or 1 becomes the shift argument of decodeMixed.
                            if (it < 0L) -1 else if (it == 0L) 0 else 1
                        }
                    ).intern(),
                    3
                ),
                isExistingSession = jsonObject.optBoolean(
                    decodeFromTable(true, intArrayOf(), null).intern(),
                    false
                ),
                flowType = FlowType.fromName(jsonObject.optString(
                    decodeFromTable(false, intArrayOf(), "").intern(),
                    decodeMixed(
                        "", "", (7376 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), "",
                        MotionEvent.axisFromString("") + 1
                    ).intern()
                )),
                optinEnabled = jsonObject.optBoolean(
                    decodeFromTable(false, intArrayOf(), "").intern()
                ),
                optinCompanyName = jsonObject.optString(
                    decodeMixed(
                        "", "", (android.os.Process.getGidForName("") + 57481).toChar(), "",
                        TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
                    ).intern()
                )
            )
        }

        /**
         * Delegates to parse, so both entry points share one set of rules and the same exceptions.
         */
        override fun map(body: ResponseBody): ResponseOnboardingStart = parse(body)

        // Shared entry for the field reads; selector + adjust picks the field, the last argument cancels out.
        @JvmStatic
        fun invoke(args: Array<Any?>, selector: Int, adjust: Int, noise: Int): Any? {
            // args must hold a ResponseOnboardingStart at index 0, or the cast throws
            // ClassCastException. For example, selector 2 with adjust -2 sums to 0 and returns
            // interviewId, and any other sum returns interviewCode.
            val start = args[0] as ResponseOnboardingStart
            return when (selector + adjust) {
                0 -> start.interviewId
                else -> start.interviewCode
            }
        }

        // Decodes an obfuscated string: shifts each char, runs it through a reflectively resolved helper,
        // then optionally rotates and reverses the result.
        private fun decodeShifted(shift: Int, encoded: String?, length: Int, reverse: Boolean, rotation: Int): String {
            val source = encoded?.toCharArray()
            val state = ShiftDecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                // state.current is set before either helper runs, so the state-taking helper can
                // see the char being processed.
                state.current = source!![position]
                // The addition wraps within 16 bits. For example, a shift of 3 on 'a' (97) gives
                // 100, which is 'd'.
                val shifted = (shift + state.current.code).toChar()
                result[position] = shifted
                val decoded = try {
                    val cache = MethodRegistry.methodCache
                    // The first call resolves the class and method and stores them under this key,
                    // and later calls skip loadClass and getMethod.
                    var method = cache[680585460]
                    if (method == null) {
                        val cls = MethodRegistry.loadClass(
                            Gravity.getAbsoluteGravity(0, 0).toChar(), Color.rgb(0, 0, 0) + 16777297,
                            Color.argb(0, 0, 0, 0) + 2681
                        ) as Class<*>
                        // The base and offset come from nameSeed, and offset is also passed as
                        // methodName's count, which sets how many chars the name has.
                        val base = (nameSeed - 5).toByte()
                        val offset = (base - 1).toByte()
                        method = cls.getMethod(
                            methodName(base, offset, offset), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        cache[680585460] = method
                    }
                    (method as Method).invoke(null, shifted.code, shiftKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the helper's own exception in InvocationTargetException, so
                    // the cause is rethrown to the caller. If there is no cause, the original
                    // throwable is rethrown instead.
                    throw e.cause ?: e
                }
                // Replaces the provisional shifted char written a few lines above with the
                // helper's result.
                result[position] = decoded
                try {
                    val cache = MethodRegistry.methodCache
                    var method = cache[836327731]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val cls = MethodRegistry.loadClass(
                            View.resolveSize(0, 0).toChar(),
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 39,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1987
                        ) as Class<*>
                        // This base comes from the size of nameBytes rather than from nameSeed,
                        // and offset is base - 4.
                        val base = nameBytes!!.size.toByte()
                        val offset = (base - 4).toByte()
                        method = cls.getMethod(methodName(base, offset, offset), Any::class.java, Any::class.java)
                        cache[836327731] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This is a left rotation: the chars from index rotation onward move to the front, and
            // the first rotation chars move to the end. For example, "abcde" with rotation 2
            // becomes "cdeab". rotation must not exceed length, or arraycopy throws
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // The reversal loop also depends on the state helper to advance state.index. It shares
            // cache key 836327731 with the first loop, so whichever loop resolves the method first
            // serves both.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val cache = MethodRegistry.methodCache
                        var method = cache[836327731]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val cls = MethodRegistry.loadClass(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                41 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1987
                            ) as Class<*>
                            val base = nameBytes!!.size.toByte()
                            val offset = (base - 4).toByte()
                            method = cls.getMethod(methodName(base, offset, offset), Any::class.java, Any::class.java)
                            cache[836327731] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Decodes an obfuscated string with a long key; the first four chars of the expanded array are a header.
        private fun decodeWithLongKey(encoded: String?, seed: Int): String {
            val source = encoded?.toCharArray()
            val state = KeyedDecodeState()
            val chars = KeyedDecodeState.expand(longKey xor 0xdaaf585690f7c644uL.toLong(), source, seed)
            state.index = 4
            while (state.index < chars.size) {
                val position = state.index
                // state.offset is set to the position past the header before the helpers run, so
                // they can read it.
                state.offset = position - 4
                // For example, position 6 is XORed with chars[2] and reaches the helper with
                // offset 2.
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                val decoded = try {
                    val cache = MethodRegistry.methodCache
                    var method = cache[972293972]
                    if (method == null) {
                        val cls = MethodRegistry.loadClass(
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 47054).toChar(),
                            78 - ExpandableListView.getPackedPositionGroup(0L),
                            723 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>
                        method = cls.getMethod(
                            methodName(0, 0, 0), Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        cache[972293972] = method
                    }
                    (method as Method).invoke(null, mixed, (position - 4).toLong(), longKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Results are written back in place. Positions 0..3 are never overwritten, so
                // every position XORs against the original header.
                chars[position] = decoded
                try {
                    val cache = MethodRegistry.methodCache
                    var method = cache[-452156091]
                    if (method == null) {
                        val cls = MethodRegistry.loadClass(
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), TextUtils.indexOf("", '0') + 36,
                            2274 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        // Here the base is nameSeed - 4, and the offset and count are base - 2.
                        val base = (nameSeed - 4).toByte()
                        val offset = (base - 2).toByte()
                        method = cls.getMethod(methodName(base, offset, offset), Any::class.java, Any::class.java)
                        cache[-452156091] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four header chars and returns only the decoded tail.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a reflective method name from nameBytes; each byte becomes one char.
        private fun methodName(base: Byte, offset: Byte, count: Byte): String {
            val scaled = count * 4
            val bytes = nameBytes
            var value = base + 112
            var position = 4 - offset * 2
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            // When nameBytes is null, the running value is raised by -last and the start position
            // moves one step ahead.
            if (bytes == null) {
                value += -last
                position++
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += -bytes!![position]
                position++
            }
        }

        // Decodes an obfuscated string by mixing seed and key chars through reflectively resolved helpers.
        private fun decodeMixed(seed: String?, encoded: String?, mask: Char, keys: String?, shift: Int): String {
            val keyChars = keys?.toCharArray()
            val data = encoded?.toCharArray()
            val seedChars = seed?.toCharArray()
            val state = MixDecodeState()
            val seedLength = seedChars!!.size
            val mixedSeed = CharArray(seedLength)
            val keyLength = keyChars!!.size
            val mixedKeys = CharArray(keyLength)
            System.arraycopy(seedChars, 0, mixedSeed, 0, seedLength)
            System.arraycopy(keyChars, 0, mixedKeys, 0, keyLength)
            mixedSeed[0] = (mixedSeed[0].code xor mask.code).toChar()
            mixedKeys[2] = (mixedKeys[2].code + shift).toChar()
            val dataLength = data!!.size
            val result = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                val first = try {
                    val cache = MethodRegistry.methodCache
                    var method = cache[-1061146696]
                    if (method == null) {
                        val cls = MethodRegistry.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), Color.green(0) + 46,
                            2071 - TextUtils.indexOf("", '0', 0)
                        ) as Class<*>
                        // The helper names in this function come from tableMethodName with start 0
                        // and count 0, so each name depends only on the seed argument.
                        method = cls.getMethod(tableMethodName(0, 0, 0x23), Any::class.java)
                        cache[-1061146696] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    val cache = MethodRegistry.methodCache
                    var method = cache[-245091717]
                    if (method == null) {
                        val cls = MethodRegistry.loadClass(
                            Color.green(0).toChar(), 39 - View.resolveSize(0, 0), 2533 - View.MeasureSpec.getMode(0)
                        ) as Class<*>
                        method = cls.getMethod(tableMethodName(0, 0, 0x24), Any::class.java)
                        cache[-245091717] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The seed char is taken at the running index mod 4 and multiplied by 32718 before
                // it reaches the helper.
                val scaledSeed = mixedSeed[state.index % 4].code * 32718
                val firstKey = mixedKeys[first]
                try {
                    val cache = MethodRegistry.methodCache
                    var method = cache[-1807552047]
                    if (method == null) {
                        val cls = MethodRegistry.loadClass(
                            (20213 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            74 - View.getDefaultSize(0, 0), 193 - Color.red(0)
                        ) as Class<*>
                        method = cls.getMethod(
                            "", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        cache[-1807552047] = method
                    }
                    (method as Method).invoke(null, state, scaledSeed, firstKey.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scaledSecond = mixedSeed[second].code * 32718
                val secondKey = mixedKeys[first]
                val replaced = try {
                    val cache = MethodRegistry.methodCache
                    var method = cache[1613469844]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cls = MethodRegistry.loadClass(
                            (42105 - View.resolveSizeAndState(0, 0, 0)).toChar(), 52 - KeyEvent.getDeadChar(0, 0),
                            2846 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                        ) as Class<*>
                        method = cls.getMethod(
                            tableMethodName(0, 0, 0x25), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        cache[1613469844] = method
                    }
                    (method as Method).invoke(null, scaledSecond, secondKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both tables are updated at index second, the key table with the helper's char
                // and the seed table with state.current. Later iterations therefore see the
                // changed values.
                mixedKeys[second] = replaced
                val current = state.current
                mixedSeed[second] = current
                val position = state.index
                // The int and char keys are cut to 32 and 16 bits by their toInt and toChar steps
                // before the XOR. The final toInt().toChar() keeps only the low 16 bits of the
                // whole expression.
                result[position] = ((current.code xor data[position].code).toLong() xor
                    (mixLongKey xor 0x40e4b3fc606ed26aL) xor
                    (mixIntKey.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong() xor
                    (mixCharKey.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
                // Unlike decodeShifted, this loop advances the index itself.
                state.index = position + 1
            }
            return String(result)
        }

        // Decodes an obfuscated string cut out of tableChars; layout holds start, length, subtrahend and rotation.
        private fun decodeFromTable(reverse: Boolean, layout: IntArray, encoded: String?): String {
            // The bytes come from encoding encoded in the charset named by the literal, and there
            // must be at least length of them.
            val flags = encoded?.toByteArray(charset(""))
            val state = TableDecodeState()
            val start = layout[0]
            val length = layout[1]
            val subtract = layout[2]
            val rotation = layout[3]
            var table = tableChars
            if (table != null) {
                val translated = CharArray(table.size)
                for (index in table.indices) {
                    val current = table[index]
                    translated[index] = try {
                        val cache = MethodRegistry.methodCache
                        var method = cache[551259601]
                        if (method == null) {
                            method = (MethodRegistry.loadClass(
                                View.getDefaultSize(0, 0).toChar(), TextUtils.lastIndexOf("", '0', 0) + 73,
                                Color.rgb(0, 0, 0) + 16777337
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[551259601] = method
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = translated
            }
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val position = state.index
                    val current = chars[position]
                    // A flag byte of exactly 1 picks the first helper, and any other value picks
                    // the second. Both helpers get the current char and the previously decoded
                    // char.
                    if (flags[position] == 1.toByte()) {
                        decoded[position] = try {
                            val cache = MethodRegistry.methodCache
                            var method = cache[-630908367]
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val cls = MethodRegistry.loadClass(
                                    TextUtils.indexOf("", "", 0).toChar(), Color.red(0) + 75,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 267
                                ) as Class<*>
                                method = cls.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[-630908367] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            val cache = MethodRegistry.methodCache
                            var method = cache[-1193249630]
                            if (method == null) {
                                val cls = MethodRegistry.loadClass(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                    90 - KeyEvent.getDeadChar(0, 0), 1608 - TextUtils.getTrimmedLength("")
                                ) as Class<*>
                                method = cls.getMethod(
                                    tableMethodName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                                cache[-1193249630] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = decoded[state.index]
                    // The loop itself never increments state.index here, so this reflected helper
                    // has to advance it.
                    try {
                        val cache = MethodRegistry.methodCache
                        var method = cache[61910177]
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val cls = MethodRegistry.loadClass(
                                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 7807).toChar(),
                                (ViewConfiguration.getTouchSlop() shr 8) + 84, KeyEvent.normalizeMetaState(0) + 1086
                            ) as Class<*>
                            method = cls.getMethod(tableMethodName(0, 0, 1), Any::class.java, Any::class.java)
                            cache[61910177] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // The same left rotation as in decodeShifted. For example, "abcd" with rotation 1
            // becomes "bcda".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversing runs after rotation. For example, "bcda" becomes "adcb".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    // This loop advances the index itself, unlike the reversal in decodeShifted.
                    state.index++
                }
                chars = reversed
            }
            // Runs last, when layout[2] is positive. For example, subtracting 1 from "adcb" lowers
            // each code by one and gives "`cba".
            if (subtract > 0) {
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = (chars[state.index].code - layout[2]).toChar()
                    state.index++
                }
            }
            return String(chars)
        }

        // Builds a reflective method name from tableNameBytes; each byte becomes one char.
        private fun tableMethodName(start: Int, count: Short, seed: Short): String {
            val bytes = tableNameBytes
            val last = count * 3
            var position = 3 - start * 3
            var value = seed + 67
            val result = ByteArray(last + 1)
            var index = -1
            if (bytes == null) {
                // When tableNameBytes is null, the running value becomes the start position minus
                // the seed-derived value, and the index is reset to -1 so the first write still
                // lands at 0.
                value = position + -value
                index = -1
            }
            while (true) {
                index++
                result[index] = value.toByte()
                // The loop stops after writing index 3 * count, which fills the array exactly.
                // ISO-8859-1 then turns each byte into one char.
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += -bytes!![position]
            }
        }
    }
}
