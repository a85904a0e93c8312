/*
 * Converts a ThemeConfiguration to and from a JSON object whose values are its integer style
 * fields and whose key names are built at run time by two decoders instead of being written as
 * literals. decryptChars unmasks a char array by XOR against a four-char header and a reflectively
 * resolved per-char method, while decryptBlocks runs pairs of 32-bit words through a 16-round
 * Feistel network keyed by blockKeys. Both decoders find their helper methods in
 * ReflectionCache.methods under fixed integer ids, resolving them through
 * ReflectionCache.resolveClass and buildMethodName only when the cache has no entry. The top-level
 * vars are shared state with no locking: the decoders read xorKey, blockKeys and methodNameBytes,
 * and the decoders and both conversions step the tick counters.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import timber.log.Timber

import org.json.JSONException
import org.json.JSONObject

// Byte table from which buildMethodName derives reflective method names.
private var methodNameBytes: ByteArray? = byteArrayOf()
private var methodNameSeed = 248

// Counters stepped on every decode and on every call of toJson / fromJson.
private var decodeTickA = 0
private var decodeTickB = 1
private var callTickA = 0
private var callTickB = 1

// Key material for the encoded key names.
private var xorKey = -6819707564988107926L
/**
 * blockKeys supplies the Feistel round keys: decryptBlocks passes each entry through a reflective
 * Int-to-Int method and then reads indexes 0 through 17 of the result, so it must be non-null and
 * hold at least 18 entries when decryptBlocks runs.
 */
private var blockKeys: IntArray? = intArrayOf()

/**
 * Writes every style field of the receiver under its decoded key name and returns the JSON text.
 * Keys are interned, so each name decoded more than once resolves to one shared String instance;
 * for decryptBlocks keys the second argument is how many decoded chars are kept as the name.
 */
fun ThemeConfiguration.toJson(): String? {
    val json = try {
        JSONObject().apply {
            put(decryptChars("", KeyEvent.getModifierMetaStateMask().toByte() + 1).intern(), customTheme)
            put(decryptChars("", ViewConfiguration.getScrollBarFadeDuration() shr 16).intern(), headline1Style)
            put(decryptChars("", Process.myTid() shr 22).intern(), headline2Style)
            put(decryptChars("", ViewConfiguration.getTouchSlop() shr 8).intern(), headline3Style)
            put(decryptBlocks(intArrayOf(), View.resolveSizeAndState(0, 0, 0) + 14).intern(), headline4Style)
            put(decryptBlocks(intArrayOf(), 12 - TextUtils.indexOf("", "", 0)).intern(), bodyBigStyle)
            put(
                decryptBlocks(intArrayOf(), ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 12).intern(),
                bodyLeadStyle
            )
            put(
                decryptBlocks(
                    intArrayOf(),
                    AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 13
                ).intern(),
                bodyQuoteStyle
            )
            put(decryptChars("", 1 - SystemClock.uptimeMillis().compareTo(0L)).intern(), bodyLongTextStyle)
            put(decryptChars("", MotionEvent.axisFromString("") + 1).intern(), labelBigStyle)
            put(decryptChars("", 1 - SystemClock.elapsedRealtime().compareTo(0L)).intern(), labelSmallStyle)
            put(decryptBlocks(intArrayOf(), KeyEvent.keyCodeFromString("") + 20).intern(), bottomSheetItemStyle)
            put(
                decryptChars(
                    "",
                    1 - ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
                ).intern(),
                scanFeedbackTextBigStyle
            )
            put(decryptChars("", ViewConfiguration.getTouchSlop() shr 8).intern(), scanFeedbackTextSmallStyle)
            put(decryptChars("", -1 - MotionEvent.axisFromString("")).intern(), manualCaptureInstructionsTextStyle)
            put(decryptChars("", Color.argb(0, 0, 0, 0)).intern(), inputSpecialStyle)
            put(decryptChars("", View.MeasureSpec.getMode(0)).intern(), inputBigStyle)
            put(decryptChars("", AndroidCharacter.getMirror('0').code - 48).intern(), inputSmallStyle)
            put(
                decryptBlocks(intArrayOf(), 19 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).intern(),
                inputEditTextStyle
            )
            put(
                decryptBlocks(
                    intArrayOf(),
                    22 - CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }
                ).intern(),
                inputEditTextErrorStyle
            )
            put(
                decryptBlocks(intArrayOf(), 18 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).intern(),
                inputSpinnerStyle
            )
            put(decryptBlocks(intArrayOf(), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 12).intern(), spinnerStyle)
            put(decryptBlocks(intArrayOf(), 20 - TextUtils.indexOf("", '0')).intern(), buttonPrimaryBigStyle)
            put(
                decryptChars(
                    "",
                    PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
                ).intern(),
                buttonPrimaryBigAltStyle
            )
            put(
                decryptBlocks(intArrayOf(), 24 - (ViewConfiguration.getPressedStateDuration() shr 16)).intern(),
                buttonPrimaryMediumStyle
            )
            put(decryptBlocks(intArrayOf(), TextUtils.getOffsetAfter("", 0) + 23).intern(), buttonPrimarySmallStyle)
            put(decryptChars("", Color.alpha(0)).intern(), buttonSecondaryBigStyle)
            put(decryptChars("", View.resolveSize(0, 0)).intern(), buttonSecondaryMediumStyle)
            put(decryptBlocks(intArrayOf(), 25 - Drawable.resolveOpacity(0, 0)).intern(), buttonSecondarySmallStyle)
            put(
                decryptBlocks(intArrayOf(), (ViewConfiguration.getPressedStateDuration() shr 16) + 18).intern(),
                buttonTextBigStyle
            )
            put(decryptChars("", -1 - TextUtils.indexOf("", '0')).intern(), buttonTextMediumStyle)
            put(
                decryptChars("", -1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).intern(),
                buttonTextSmallStyle
            )
            put(decryptChars("", -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), buttonNeedHelpStyle)
            put(
                decryptBlocks(intArrayOf(), 31 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
                buttonNeedHelpManualCaptureStyle
            )
            put(decryptChars("", TextUtils.getTrimmedLength("")).intern(), dividerStyle)
            put(
                decryptBlocks(intArrayOf(), (ViewConfiguration.getScrollBarSize() shr 8) + 33).intern(),
                countdownAnimationBackgroundStyle
            )
            put(
                decryptBlocks(intArrayOf(), (ViewConfiguration.getTouchSlop() shr 8) + 27).intern(),
                countdownAnimationTextStyle
            )
            put(decryptChars("", Color.argb(0, 0, 0, 0)).intern(), logo)
        }.toString()
    } catch (e: JSONException) {
        // A JSONException from any put aborts the whole object: it is logged through Timber and
        // null is returned, so callers must read null as failure and not as an empty theme.
        Timber.e(e)
        return null
    }
    // Reached only when every put succeeded; the failure path returns before this counter moves.
    callTickB = (callTickA + 51) % 128
    return json
}

// Decodes an XOR-masked key name; each char is unmasked through a reflectively resolved method.
private fun decryptChars(encoded: String?, seed: Int): String {
    // A null input is not rejected here; a null array is handed on to CharCipher.expand.
    val source: CharArray?
    if (encoded != null) {
        decodeTickA = (decodeTickB + 113) % 128
        source = encoded.toCharArray()
    } else {
        source = null
    }
    // CharCipher carries the loop cursor (position) and the output index between this loop and the
    // reflective step method, which receives the same object.
    val state = CharCipher()
    // expand combines the key (xorKey XORed with a fixed mask), the source chars and the seed into
    // the working array; its first four chars act as the mask header and the chars after them
    // become the decoded name.
    val chars = CharCipher.expand(xorKey xor -0x2550a7a96f0839bcL, source, seed)
    // Decoding starts after the four-char header, which is only read as the mask and never
    // overwritten.
    state.position = 4
    decodeTickA = (decodeTickB + 73) % 128
    // The loop body never increments position itself; it ends only because the step method invoked
    // with state after each char moves state.position forward.
    while (true) {
        val position = state.position
        if (position >= chars.size) {
            break
        }
        // index is the char's place in the returned name, so position 4 is output char 0.
        val index = position - 4
        state.index = index
        // The mask cycles through the header with period four: position 5 XORs with chars[1],
        // position 6 with chars[2], position 8 with chars[0] again. Because writes only touch
        // positions from 4 upward, overwriting chars in place never changes the mask for later
        // chars.
        val masked = (chars[position].code xor chars[position % 4].code).toLong()
        val methods = ReflectionCache.methods
        val unmasked = try {
            // The Method is cached under a fixed id, so the class lookup and name building below
            // run only on the first call that finds no entry.
            var method = methods.get(972293972)
            if (method == null) {
                // The holder class is resolved from a char and two ints computed from platform
                // calls, then cast to Class so its methods can be looked up.
                val holder = ReflectionCache.resolveClass(
                    (Process.getGidForName("") + 47055).toChar(),
                    77 - Process.getGidForName(""),
                    TextUtils.indexOf("", '0', 0) + 724
                ) as Class<*>
                // The helper's name is derived from the current size of methodNameBytes, so that
                // table must be set before the first lookup that finds no cached entry.
                val nameSeed = methodNameBytes!!.size.toByte()
                val nameOffset = (nameSeed - 4).toByte()
                // The resolved method takes three longs and its result is cast to Char: it is
                // called with the masked value, the output index and xorKey.
                method = holder.getMethod(
                    buildMethodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toInt()),
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType
                )
                // Storing the method here lets every later char, and every later call of
                // decryptChars, skip reflection lookup.
                methods.put(972293972, method)
            }
            (method as Method).invoke(null, masked, index.toLong(), xorKey) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps errors thrown by the target in InvocationTargetException;
            // rethrowing the cause surfaces the real error, and any throwable without a cause,
            // such as a failed lookup, is rethrown unchanged.
            throw e.cause ?: e
        }
        // The decoded char replaces its masked form in place, so the same array becomes the
        // result.
        chars[position] = unmasked
        try {
            // A second cached method, taking two Object arguments, is invoked with state for both
            // after each char; it is the step that advances the cursor.
            var method = methods.get(-452156091)
            if (method == null) {
                val code = KeyEvent.keyCodeFromString("").toChar()
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val holder = ReflectionCache.resolveClass(
                    code,
                    elapsedCpuTime.compareTo(0L) + 34,
                    globalActionKeyTimeout.compareTo(0L) + 2274
                ) as Class<*>
                val zero: Byte = 0
                method = holder.getMethod(
                    buildMethodName(6, zero.toShort(), zero.toInt()),
                    Any::class.java,
                    Any::class.java
                )
                methods.put(-452156091, method)
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The name is everything after the header: a working array of 12 chars yields an 8-char
    // string.
    return String(chars, 4, chars.size - 4)
}

// Decodes a key name stored as 32-bit blocks through a 16-round Feistel network.
private fun decryptBlocks(encoded: IntArray, length: Int): String {
    // BlockCipher holds the two 32-bit halves and the cursor into encoded, shared with the
    // reflective round and step methods.
    val state = BlockCipher()
    val block = CharArray(4)
    // Two output chars are produced per input int, so an input of 8 ints gives room for 16 chars.
    val output = CharArray(encoded.size * 2)
    // Each entry of blockKeys is passed through the same cached Int-to-Int method; this mapped
    // copy sets keyCount below.
    var keys = blockKeys
    if (keys != null) {
        val size = keys.size
        val mapped = IntArray(size)
        for (i in 0 until size) {
            val key = keys[i]
            mapped[i] = try {
                val methods = ReflectionCache.methods
                var method = methods.get(-2048914987)
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val holder = ReflectionCache.resolveClass(
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                        45 - TextUtils.lastIndexOf("", '0'),
                        2073 - SystemClock.elapsedRealtime().compareTo(0L)
                    ) as Class<*>
                    val nameSeed: Byte = 2
                    val nameOffset = (nameSeed - 2).toByte()
                    method = holder.getMethod(
                        buildMethodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toInt()),
                        Int::class.javaPrimitiveType
                    )
                    methods.put(-2048914987, method)
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        keys = mapped
    }
    // keys is null only when blockKeys is null, so blockKeys must be set before this runs.
    val keyCount = keys!!.size
    // roundKeys is a separate array sized to the key count, so the in-place reordering by swapKeys
    // never touches blockKeys.
    val roundKeys = IntArray(keyCount)
    // The round keys themselves come from a second pass of blockKeys through the same cached
    // method under the same id.
    var source = blockKeys
    if (source != null) {
        decodeTickB = (decodeTickA + 81) % 128
        val size = source.size
        val mapped = IntArray(size)
        decodeTickA = (decodeTickB + 121) % 128
        for (i in 0 until size) {
            val key = source[i]
            mapped[i] = try {
                val methods = ReflectionCache.methods
                var method = methods.get(-2048914987)
                if (method == null) {
                    val holder = ReflectionCache.resolveClass(
                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                        46 - TextUtils.getOffsetBefore("", 0),
                        2072 - (ViewConfiguration.getTouchSlop() shr 8)
                    ) as Class<*>
                    val nameSeed: Byte = 2
                    val nameOffset = (nameSeed - 2).toByte()
                    method = holder.getMethod(
                        buildMethodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toInt()),
                        Int::class.javaPrimitiveType
                    )
                    methods.put(-2048914987, method)
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        source = mapped
    }
    // Copies keyCount mapped keys; the rounds below read indexes 0 to 17, which sets the minimum
    // size.
    System.arraycopy(source, 0, roundKeys, 0, keyCount)
    state.position = 0
    while (true) {
        val position = state.position
        // Each pass reads encoded[position] and encoded[position + 1], so the input is consumed as
        // pairs of ints and its length must be even.
        if (position >= encoded.size) {
            break
        }
        decodeTickB = (decodeTickA + 53) % 128
        // Each int is split into two 16-bit chars and the pairs are joined back into the two
        // 32-bit halves; for example, first = 0x00410042 gives c1 = 0x41, c2 = 0x42 and left =
        // 0x00410042.
        val first = encoded[position]
        val c1 = (first shr 16).toChar()
        block[0] = c1
        val c2 = first.toChar()
        block[1] = c2
        val c3 = (encoded[position + 1] shr 16).toChar()
        block[2] = c3
        val c4 = encoded[position + 1].toChar()
        block[3] = c4
        state.left = (c1.code shl 16) + c2.code
        state.right = (c3.code shl 16) + c4.code
        // swapKeys reorders roundKeys in place; it runs once before the rounds and again after the
        // block is written, so every block starts from the order the previous block left behind.
        BlockCipher.swapKeys(roundKeys)
        // Each of the 16 rounds XORs the left half with that round's key, mixes it through
        // BlockCipher.round, combines the result with the halves in the reflective method, then
        // shifts right into left and puts the new value on the right.
        for (step in 0 until 16) {
            state.left = state.left xor roundKeys[step]
            val mixed = BlockCipher.round(state.left)
            val result = try {
                val methods = ReflectionCache.methods
                var method = methods.get(-488173847)
                if (method == null) {
                    val holder = ReflectionCache.resolveClass(
                        (((Process.getThreadPriority(0) + 20) shr 6) + 60168).toChar(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 51,
                        Drawable.resolveOpacity(0, 0) + 801
                    ) as Class<*>
                    val nameSeed: Byte = 3
                    val nameOffset = (nameSeed - 3).toByte()
                    method = holder.getMethod(
                        buildMethodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toInt()),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    methods.put(-488173847, method)
                }
                (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state.left = state.right
            state.right = result
        }
        // After the last round the halves are swapped back, then the final two keys are applied:
        // index 16 to the new right and index 17 to the new left.
        val left = state.left
        val swapped = state.right
        state.left = swapped
        state.right = left
        val right = left xor roundKeys[16]
        state.right = right
        val newLeft = swapped xor roundKeys[17]
        state.left = newLeft
        // ushr fills the top with zeros and toChar keeps only the low 16 bits, so each half yields
        // exactly two chars: 0x00410042 gives 0x41 then 0x42.
        block[0] = (newLeft ushr 16).toChar()
        block[1] = newLeft.toChar()
        block[2] = (right ushr 16).toChar()
        block[3] = right.toChar()
        BlockCipher.swapKeys(roundKeys)
        // Ints at position and position + 1 map to chars 2*position through 2*position + 3, so the
        // pair at position 2 fills output chars 4 to 7.
        val outPosition = state.position
        output[outPosition * 2] = block[0]
        output[outPosition * 2 + 1] = block[1]
        output[outPosition * 2 + 2] = block[2]
        output[outPosition * 2 + 3] = block[3]
        // The cached step method, given state twice, moves the cursor; without it the block loop
        // would not end.
        try {
            val methods = ReflectionCache.methods
            var method = methods.get(819596022)
            if (method == null) {
                val code = (31181 - Color.alpha(0)).toChar()
                val pointLength = PointF.length(0.0f, 0.0f)
                val holder = ReflectionCache.resolveClass(
                    code,
                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 44,
                    Drawable.resolveOpacity(0, 0) + 2118
                ) as Class<*>
                val nameSeed: Byte = 0
                val nameOffset = nameSeed
                method = holder.getMethod(
                    buildMethodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toInt()),
                    Any::class.java,
                    Any::class.java
                )
                methods.put(819596022, method)
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars are kept, so length must not exceed twice the input size or the
    // String constructor throws.
    return String(output, 0, length)
}

// Builds a method name from the byte table, one byte per char.
private fun buildMethodName(seed: Int, lengthSeed: Short, offset: Int): String {
    // index points into methodNameBytes; each unit of offset skips four bytes past a starting
    // offset of four.
    var index = offset * 4 + 4
    // The name length is 1 - 2 * lengthSeed; callers passing zero get a one-char name, for which
    // the loop returns after its first write and never reads the table.
    val length = 1 - lengthSeed * 2
    val table = methodNameBytes
    var value = seed + 108
    val result = ByteArray(length)
    var position = 0
    // With no table the first value is negated and shifted by the length, and the read index moves
    // on by one.
    if (table == null) {
        value = -value + length
        index++
    }
    while (true) {
        result[position] = value.toByte()
        if (++position == length) {
            // The String(bytes, hibyte) constructor with hibyte 0 maps each byte to the char of
            // its unsigned value, so byte -1 becomes char 255.
            return java.lang.String(result, 0).toString()
        }
        // Each later byte is the previous value minus the next table entry, so the table stores
        // running differences: start 110 and entries 3 and -2 give 110, 107, 109.
        value = -table!![index] + value
        index++
    }
}

/**
 * Puts methodNameBytes and methodNameSeed back to their starting values, the same ones the
 * top-level declarations give.
 */
fun initMethodNameTable() {
    methodNameBytes = byteArrayOf()
    methodNameSeed = 248
}

/**
 * Rebuilds a ThemeConfiguration from JSON text by reading each style field under its decoded key
 * name. A null input or text that JSONObject cannot parse yields a configuration from a fresh
 * Builder with nothing set, rather than an exception.
 */
fun fromJson(json: String?): ThemeConfiguration {
    callTickA = (callTickB + 85) % 128
    if (json == null) {
        return ThemeConfiguration.Builder().build()
    }
    val configuration = try {
        // optInt returns -1 when a key is absent or its value cannot be read as a number, so each
        // missing field reaches its setter as -1 instead of failing the parse.
        JSONObject(json).run {
            ThemeConfiguration.Builder()
                .setCustomTheme(optInt(decryptChars("", ViewConfiguration.getEdgeSlop() shr 16).intern(), -1))
                .setHeadline1Style(optInt(decryptChars("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), -1))
                .setHeadline2Style(optInt(decryptChars("", ViewConfiguration.getEdgeSlop() shr 16).intern(), -1))
                .setHeadline3Style(
                    optInt(
                        decryptChars("", 1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).intern(),
                        -1
                    )
                )
                .setHeadline4Style(
                    optInt(
                        decryptBlocks(intArrayOf(), 13 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
                        -1
                    )
                )
                .setBodyBigStyle(optInt(decryptBlocks(intArrayOf(), 11 - MotionEvent.axisFromString("")).intern(), -1))
                .setBodyLeadStyle(
                    optInt(
                        decryptBlocks(intArrayOf(), 12 - TextUtils.lastIndexOf("", '0', 0)).intern(),
                        -1
                    )
                )
                .setBodyQuoteStyle(
                    optInt(
                        decryptBlocks(
                            intArrayOf(),
                            TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 14
                        ).intern(),
                        -1
                    )
                )
                .setBodyLongTextStyle(optInt(decryptChars("", View.resolveSize(0, 0)).intern(), -1))
                .setLabelBigStyle(optInt(decryptChars("", ViewConfiguration.getEdgeSlop() shr 16).intern(), -1))
                .setLabelSmallStyle(
                    optInt(
                        decryptChars("", TextUtils.lastIndexOf("", '0', 0, 0) + 1).intern(),
                        -1
                    )
                )
                .setBottomSheetItemStyle(
                    optInt(
                        decryptBlocks(intArrayOf(), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 20).intern(),
                        -1
                    )
                )
                .setScanFeedbackTextBigStyle(
                    optInt(
                        decryptChars("", TextUtils.indexOf("", '0', 0) + 1).intern(),
                        -1
                    )
                )
                .setScanFeedbackTextSmallStyle(
                    optInt(
                        decryptChars("", TextUtils.lastIndexOf("", '0', 0, 0) + 1).intern(),
                        -1
                    )
                )
                .setManualCaptureInstructionsTextStyle(
                    optInt(
                        decryptChars("", KeyEvent.getModifierMetaStateMask().toByte() + 1).intern(),
                        -1
                    )
                )
                .setInputSpecialStyle(
                    optInt(
                        decryptChars(
                            "",
                            -1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                        ).intern(),
                        -1
                    )
                )
                .setInputBigStyle(
                    optInt(
                        decryptChars("", SystemClock.uptimeMillis().compareTo(0L) - 1).intern(),
                        -1
                    )
                )
                .setInputSmallStyle(optInt(decryptChars("", View.resolveSize(0, 0)).intern(), -1))
                .setInputEditTextStyle(
                    optInt(
                        decryptBlocks(intArrayOf(), 18 - Drawable.resolveOpacity(0, 0)).intern(),
                        -1
                    )
                )
                .setInputEditTextErrorStyle(
                    optInt(
                        decryptChars("", TextUtils.lastIndexOf("", '0', 0, 0) + 1).intern(),
                        -1
                    )
                )
                .setInputSpinnerStyle(
                    optInt(
                        decryptBlocks(intArrayOf(), 17 - TextUtils.getTrimmedLength("")).intern(),
                        -1
                    )
                )
                .setSpinnerStyle(
                    optInt(
                        decryptBlocks(intArrayOf(), 13 - SystemClock.uptimeMillis().compareTo(0L)).intern(),
                        -1
                    )
                )
                .setButtonPrimaryBigStyle(
                    optInt(
                        decryptBlocks(
                            intArrayOf(),
                            21 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
                        ).intern(),
                        -1
                    )
                )
                .setButtonPrimaryBigAltStyle(
                    optInt(
                        decryptChars("", 1 - SystemClock.elapsedRealtime().compareTo(0L)).intern(),
                        -1
                    )
                )
                .setButtonPrimaryMediumStyle(
                    optInt(
                        decryptBlocks(intArrayOf(), 24 - TextUtils.getTrimmedLength("")).intern(),
                        -1
                    )
                )
                .setButtonPrimarySmallStyle(
                    optInt(
                        decryptBlocks(intArrayOf(), SystemClock.currentThreadTimeMillis().compareTo(-1L) + 22).intern(),
                        -1
                    )
                )
                .setButtonSecondaryBigStyle(
                    optInt(
                        decryptChars(
                            "",
                            AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
                        ).intern(),
                        -1
                    )
                )
                .setButtonSecondaryMediumStyle(
                    optInt(
                        decryptChars("", MotionEvent.axisFromString("") + 1).intern(),
                        -1
                    )
                )
                .setButtonSecondarySmallStyle(
                    optInt(
                        decryptBlocks(intArrayOf(), ImageFormat.getBitsPerPixel(0) + 26).intern(),
                        -1
                    )
                )
                .setButtonTextBigStyle(
                    optInt(
                        decryptBlocks(
                            intArrayOf(),
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 17
                        ).intern(),
                        -1
                    )
                )
                .setButtonTextMediumStyle(
                    optInt(
                        decryptChars("", ViewConfiguration.getDoubleTapTimeout() shr 16).intern(),
                        -1
                    )
                )
                .setButtonTextSmallStyle(optInt(decryptChars("", Process.myPid() shr 22).intern(), -1))
                .setButtonNeedHelpStyle(
                    optInt(
                        decryptChars(
                            "",
                            ViewConfiguration.getScrollFriction()
                                .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 1
                        ).intern(),
                        -1
                    )
                )
                .setButtonNeedHelpManualCaptureStyle(
                    optInt(
                        decryptBlocks(
                            intArrayOf(),
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 31
                        ).intern(),
                        -1
                    )
                )
                .setDividerStyle(optInt(decryptChars("", Process.myTid() shr 22).intern(), -1))
                .setCountdownAnimationBackgroundStyle(
                    optInt(
                        decryptBlocks(
                            intArrayOf(),
                            33 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ).intern(),
                        -1
                    )
                )
                .setCountdownAnimationTextStyle(
                    optInt(
                        decryptBlocks(intArrayOf(), 27 - View.MeasureSpec.getMode(0)).intern(),
                        -1
                    )
                )
                .setLogo(optInt(decryptChars("", MotionEvent.axisFromString("") + 1).intern(), -1))
                .build()
        }
    } catch (e: JSONException) {
        // Parse failures are logged through Timber and replaced by the default built
        // configuration, so callers cannot tell malformed input from an empty theme.
        Timber.e(e)
        return ThemeConfiguration.Builder().build()
    }
    val tick = callTickA + 27
    callTickB = tick % 128
    if (tick % 2 == 0) {
        throw NullPointerException()
    }
    return configuration
}
