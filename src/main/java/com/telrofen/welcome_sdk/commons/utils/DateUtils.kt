/*
 * Formats epoch-millisecond times and calendar dates as text with SimpleDateFormat in Locale.US,
 * building each pattern (and, for formatDate, a time-zone ID) at runtime instead of holding it as
 * a literal. Each public format method runs decryptString to get its pattern, passes it to
 * createFormatter in a one-element array, then formats a Date. The two string builders reach
 * worker methods by reflection through MethodCache, name them with decodeKeyString, and store each
 * Method in MethodCache.methods under a fixed integer key so it is looked up once. The init block
 * must fill the key table and seeds first, and every caller shares the counter fields.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.MethodCache
import com.telrofen.welcome_sdk.ShiftState

import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    /**
     * Byte table that decodeKeyString subtracts, one entry per output byte after the first, to
     * build reflected method names.
     */
    private var keyBytes: ByteArray? = null
    private var keyOffset = 0
    /**
     * The three seeds below are each XORed with one constant and folded into every char that
     * decryptString produces.
     */
    private var charSeed = '\u0000'
    private var intSeed = 0
    private var longSeed = 0L
    /**
     * Integer salt. It is truncated to 32 bits after the XOR in decryptString, so only its low
     * word matters there.
     */
    private var intSalt = 0
    /**
     * Step counters. Every update takes them modulo 128, so after the first update they stay in
     * 0..127, and their parity picks a branch.
     */
    private var stepLimit = 0
    private var stepCounter = 0
    private var formatCounter = 0
    private var formatStep = 0

    /**
     * The key table is set before the seeds, and both must exist before any decodeKeyString or
     * decryptString call reads them.
     */
    init {
        initKeyTable()
        stepLimit = 0
        stepCounter = 1
        formatCounter = 0
        formatStep = 1
        initValues()
        // With formatStep just set to 1, formatCounter starts at (1 + 49) % 128 = 50.
        formatCounter = (formatStep + 49) % 128
    }

    /**
     * Restores the four seeds that decryptString mixes into its output and that scrambleString
     * passes to its char worker. Calling it again resets them to these exact values.
     */
    @JvmStatic
    fun initValues() {
        longSeed = 4676060209648423530L
        intSalt = 1617875562
        charSeed = '\uaa5c'
        intSeed = -1981027816
    }

    /**
     * With an empty table, decodeKeyString can still produce one-byte results, because a length-1
     * result returns before any table entry is read.
     */
    @JvmStatic
    fun initKeyTable() {
        keyBytes = byteArrayOf()
        keyOffset = 70
    }

    /**
     * Runs a keyed feedback loop that writes one output char per data char into out[0]. For each
     * position it asks two reflected workers for indices from state, lets a third update state,
     * asks a fourth for a new mask char, and writes that char and state.value back into the
     * working copies at secondIndex. Every later position therefore depends on every earlier one.
     * The output char is state.value XOR the data char XOR three seed terms.
     */
    private fun decryptString(key: String?, data: String?, seed: Char, mask: String?, offset: Int, out: Array<Any?>) {
        val step = stepCounter + 37
        stepLimit = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        // The !! reads below require key, mask and data to be non-null, or a NullPointerException
        // is raised before any work.
        val maskChars = mask?.toCharArray()
        val dataChars = data?.toCharArray()
        val keyChars = key?.toCharArray()
        val state = CipherState()
        val keyLength = keyChars!!.size
        val keyCopy = CharArray(keyLength)
        val maskLength = maskChars!!.size
        val maskCopy = CharArray(maskLength)
        System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
        System.arraycopy(maskChars, 0, maskCopy, 0, maskLength)
        // Only the first key char takes the seed, so the seed reaches later positions only through
        // the feedback below.
        keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
        // The mask needs at least three chars. The sum is cut to 16 bits, so an offset of 70000 on
        // a zero char gives 70000 - 65536 = 4464.
        maskCopy[2] = (maskCopy[2].code + offset).toChar()
        val dataLength = dataChars!!.size
        val decoded = CharArray(dataLength)
        // state is the one object handed to the index and update workers, so they read the current
        // position through state.index.
        state.index = 0
        while (state.index < dataLength) {
            stepLimit = (stepCounter + 1) % 128
            // First worker: a static method taking one Object returns the mask index for this
            // step. It is cached under its key after the first lookup.
            val firstIndex = try {
                val cache = MethodCache.methods
                var method = cache[-1061146696]
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val owner = MethodCache.loadClass(
                        (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                        46 - TextUtils.getOffsetBefore("", 0),
                        2071 - ExpandableListView.getPackedPositionChild(0L)
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    // minusOne and 0xe is 14, so the name is a single char whose code is 116 - 14.
                    decodeKeyString(zero.toShort(), minusOne, (minusOne.toInt() and 0xe).toByte().toInt(), nameOut)
                    method = owner.getMethod(nameOut[0] as String, Any::class.java)
                    cache[-1061146696] = method
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Reflection wraps a worker's own exception, so the cause is rethrown when present
                // and the wrapper otherwise. Each later call site does the same.
                throw e.cause ?: e
            }
            // Second worker, named with base 13. Its result indexes both keyCopy and maskCopy, so
            // it must be below the shorter of the two lengths.
            val secondIndex = try {
                val cache = MethodCache.methods
                var method = cache[-245091717]
                if (method == null) {
                    val owner = MethodCache.loadClass(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        TextUtils.getCapsMode("", 0, 0) + 39,
                        Color.rgb(0, 0, 0) + 16779749
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeKeyString(zero.toShort(), minusOne, (minusOne.toInt() and 0xd).toByte().toInt(), nameOut)
                    method = owner.getMethod(nameOut[0] as String, Any::class.java)
                    cache[-245091717] = method
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // index % 4 ranges over 0..3, so the key needs at least four chars once the data has
            // four or more.
            val mixed = keyCopy[state.index % 4].code * 32718
            val maskChar = maskCopy[firstIndex]
            // Third worker takes state and two ints. Its return value is ignored, so anything it
            // does can only show through state.
            try {
                val cache = MethodCache.methods
                var method = cache[-1807552047]
                if (method == null) {
                    val owner = MethodCache.loadClass(
                        (20212 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        73 - TextUtils.lastIndexOf("", '0', 0, 0),
                        193 - KeyEvent.normalizeMetaState(0)
                    ) as Class<*>
                    method = owner.getMethod(
                        "",
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[-1807552047] = method
                }
                (method as Method).invoke(null, state, mixed, maskChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val mixedSecond = keyCopy[secondIndex].code * 32718
            val maskCharSecond = maskCopy[firstIndex]
            // Fourth worker, named with base 12, maps two ints to the next mask char.
            val nextChar = try {
                val cache = MethodCache.methods
                var method = cache[1613469844]
                if (method == null) {
                    val owner = MethodCache.loadClass(
                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 42105).toChar(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 52,
                        (ViewConfiguration.getTouchSlop() shr 8) + 2845
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeKeyString(zero.toShort(), minusOne, (minusOne.toInt() and 0xc).toByte().toInt(), nameOut)
                    val methodName = nameOut[0] as String
                    method = owner.getMethod(methodName, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[1613469844] = method
                }
                (method as Method).invoke(null, mixedSecond, maskCharSecond.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Writing back into the copies at secondIndex gives each later position a mask and key
            // changed by earlier positions.
            maskCopy[secondIndex] = nextChar
            val current = state.value
            keyCopy[secondIndex] = current
            val index = state.index
            // The int and char seed terms are narrowed to 32 and 16 bits before being widened
            // again. The final toInt().toChar() keeps only the low 16 bits of the XOR.
            decoded[index] = (current.code.toLong()
                    xor dataChars[index].code.toLong()
                    xor (longSeed xor 0x40e4b3fc606ed26aL)
                    xor (intSalt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                    xor (charSeed.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
            // Advancing the index here is what ends the loop, and the workers see the new position
            // on the next pass.
            state.index = index + 1
        }
        out[0] = String(decoded)
    }

    /**
     * Builds length chars. Each one is the source char plus base, passed with intSeed through a
     * reflected (int, int) -> Char worker. The whole array is then rotated left by shift and
     * optionally reversed, and the result goes to out[0].
     */
    private fun scrambleString(s: String?, shift: Int, length: Int, base: Int, reverse: Boolean, out: Array<Any?>) {
        val source: CharArray?
        if (s != null) {
            val step = stepCounter + 31
            stepLimit = step % 128
            if (step % 2 != 0) {
                s.toCharArray()
                throw NullPointerException()
            }
            source = s.toCharArray()
        } else {
            // A null source is kept as null, so the source!! read below throws as soon as length
            // is above zero.
            source = null
        }
        val threshold = ShiftState()
        var chars = CharArray(length)
        threshold.index = 0
        // Nothing in this loop body advances threshold.index, so progress depends on the reflected
        // two-argument worker called at the end of each pass.
        while (true) {
            val position = threshold.index
            if (position >= length) {
                // Left rotation by shift: for "abc" with shift 2, copy[0..1] lands at the end and
                // copy[2] at the front, giving "cab". A shift above length makes arraycopy throw.
                if (shift > 0) {
                    threshold.shift = shift
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val firstShift = threshold.shift
                    System.arraycopy(copy, 0, chars, length - firstShift, firstShift)
                    val secondShift = threshold.shift
                    System.arraycopy(copy, secondShift, chars, 0, length - secondShift)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    threshold.index = 0
                    while (true) {
                        val reversePosition = threshold.index
                        if (reversePosition >= length) {
                            chars = reversed
                            break
                        }
                        // The step's parity picks the branch. Both branches rely on the reflected
                        // worker to advance threshold.index.
                        val step = stepLimit + 105
                        stepCounter = step % 128
                        if (step % 2 == 0) {
                            reversed[reversePosition] = chars[length ushr reversePosition]
                            try {
                                val cache = MethodCache.methods
                                var method = cache[836327731]
                                if (method == null) {
                                    val owner = MethodCache.loadClass(
                                        (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                        ImageFormat.getBitsPerPixel(0) + 41,
                                        1987 - TextUtils.indexOf("", "", 0)
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val minusOne = (zero - 1).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeKeyString(zero.toShort(), minusOne, (minusOne + 1).toByte().toInt(), nameOut)
                                    method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    cache[836327731] = method
                                }
                                (method as Method).invoke(null, threshold, threshold)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            // Mirrors the array, so "cab" becomes "bac".
                            reversed[reversePosition] = chars[length - reversePosition - 1]
                            try {
                                val cache = MethodCache.methods
                                var method = cache[836327731]
                                if (method == null) {
                                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                    val owner = MethodCache.loadClass(
                                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 40,
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1987
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val minusOne = (zero - 1).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeKeyString(zero.toShort(), minusOne, (minusOne + 1).toByte().toInt(), nameOut)
                                    method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    cache[836327731] = method
                                }
                                (method as Method).invoke(null, threshold, threshold)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                }
                out[0] = String(chars)
                return
            }
            // The source must hold at least length chars, or this read goes out of bounds.
            threshold.current = source!![position]
            // Adding base cuts to 16 bits, for example 65535 + 2 wraps to 1.
            val c = (base + threshold.current.code).toChar()
            chars[position] = c
            val seed = intSeed
            // Char worker named with base 3, that is minusOne + 4. It gets the shifted char code
            // and intSeed.
            val charValue = try {
                val cache = MethodCache.methods
                var method = cache[680585460]
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val owner = MethodCache.loadClass(
                        ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                        81 - KeyEvent.normalizeMetaState(0),
                        AndroidCharacter.getMirror('0').code + 2633
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeKeyString(zero.toShort(), minusOne, (minusOne + 4).toByte().toInt(), nameOut)
                    val methodName = nameOut[0] as String
                    method = owner.getMethod(methodName, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[680585460] = method
                }
                (method as Method).invoke(null, c.code, seed) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            chars[position] = charValue
            // Same cached worker as in the reverse loop (key 836327731), named with base 0. It
            // gets threshold as both arguments.
            try {
                val cache = MethodCache.methods
                var method = cache[836327731]
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val owner = MethodCache.loadClass(
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                        40 - KeyEvent.keyCodeFromString(""),
                        (KeyEvent.getMaxKeyCode() shr 16) + 1987
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeKeyString(zero.toShort(), minusOne, (minusOne + 1).toByte().toInt(), nameOut)
                    method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    cache[836327731] = method
                }
                (method as Method).invoke(null, threshold, threshold)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    /**
     * Produces 1 - 3 * count bytes, so count 0 gives one byte and any positive count gives a
     * negative size that cannot be allocated. The first byte is 116 - base, and each later byte is
     * the previous value minus table[start + 5 + i]. Only the low 8 bits of each value are kept.
     */
    private fun decodeKeyString(count: Short, start: Byte, base: Int, out: Array<Any?>) {
        val length = 1 - count * 3
        val table = keyBytes
        var index = start + 4
        var value = 116 - base
        val bytes = ByteArray(length)
        var position: Int
        if (table == null) {
            value += -length
            position = 0
        } else {
            position = 0
        }
        while (true) {
            val next = position + 1
            bytes[position] = value.toByte()
            index++
            if (next == length) {
                // each byte becomes one char with a zero high byte
                out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            value += -table!![index]
            position = next
        }
    }

    /**
     * Formats time with the generated pattern in the generated time zone. scrambleString builds a
     * three-char zone ID, since Color.alpha(0) is 0, and that needs the computed shift to stay at
     * most 3.
     */
    @JvmStatic
    fun formatDate(time: Long): String {
        val seed = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
        val deadChar = KeyEvent.getDeadChar(0, 0)
        val patternOut = arrayOfNulls<Any>(1)
        decryptString("", "", seed, "\u0000\u0000\u0000\u0000", deadChar, patternOut)
        // Interning makes equal generated strings share one instance.
        val pattern = (patternOut[0] as String).intern()
        val shift = (ViewConfiguration.getEdgeSlop() shr 16) + 2
        val length = Color.alpha(0) + 3
        val base = (ViewConfiguration.getEdgeSlop() shr 16) + 176
        val timeZoneOut = arrayOfNulls<Any>(1)
        scrambleString("", shift, length, base, true, timeZoneOut)
        // createFormat attaches the time zone, so unlike the other formatters this result does not
        // use the default zone.
        val dateFormat = createFormat(pattern, (timeZoneOut[0] as String).intern())
        val date = Date(time)
        val result = dateFormat.format(date)
        val step = formatStep + 25
        formatCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    @JvmStatic
    fun formatDateTime(time: Long): String {
        // Same pattern-then-format path as formatDate, but without setting a zone, so
        // SimpleDateFormat uses the default time zone.
        val seed = (60205 - Drawable.resolveOpacity(0, 0)).toChar()
        val threadTime = SystemClock.currentThreadTimeMillis()
        // A thread time of 0 or more gives offset 0, exactly -1 gives 1, and below -1 gives 2.
        val offset = 1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
        val args = arrayOfNulls<Any>(1)
        val patternOut = arrayOfNulls<Any>(1)
        decryptString("", "", seed, "\u0000\u0000\u0000\u0000", offset, patternOut)
        args[0] = (patternOut[0] as String).intern()
        val dateFormat = createFormatter(args, -813755450, 813755450, System.currentTimeMillis().toInt()) as SimpleDateFormat
        val date = Date(time)
        val result = dateFormat.format(date)
        formatStep = (formatCounter + 67) % 128
        return result
    }

    /**
     * Only args[0] is read. salt, saltComplement and timestamp do not affect the result. Each call
     * returns a new SimpleDateFormat that the caller owns alone, and Locale.US keeps month and day
     * names the same on every device.
     */
    @JvmStatic
    fun createFormatter(args: Array<Any?>, salt: Int, saltComplement: Int, timestamp: Int): Any {
        val pattern = args[0] as String
        val dateFormat = SimpleDateFormat(pattern, Locale.US)
        formatStep = (formatCounter + 119) % 128
        return dateFormat
    }

    /**
     * Wraps createFormatter and sets the zone. TimeZone.getTimeZone falls back to GMT for an
     * unknown ID instead of failing.
     */
    private fun createFormat(pattern: String, timeZone: String): SimpleDateFormat {
        // formatCounter + 27 both moves formatStep and, through its parity, picks which path below
        // runs.
        val step = formatCounter + 27
        formatStep = step % 128
        val parity = step % 2
        val args = arrayOf<Any?>(pattern)
        val now = System.currentTimeMillis()
        val dateFormat: SimpleDateFormat
        if (parity == 0) {
            dateFormat = createFormatter(args, -813755450, 813755450, now.toInt()) as SimpleDateFormat
            dateFormat.timeZone = TimeZone.getTimeZone(timeZone)
            val unused = 88 / 0
        } else {
            dateFormat = createFormatter(args, -813755450, 813755450, now.toInt()) as SimpleDateFormat
            dateFormat.timeZone = TimeZone.getTimeZone(timeZone)
        }
        return dateFormat
    }

    private fun newFormatter(pattern: String): SimpleDateFormat {
        return createFormatter(arrayOf<Any?>(pattern), -813755450, 813755450, System.currentTimeMillis().toInt()) as SimpleDateFormat
    }

    /**
     * Formats with its own generated pattern, then lowercases. Locale.ROOT keeps the lowercasing
     * free of device-locale rules such as dotted and dotless i.
     */
    @JvmStatic
    fun formatDateLowerCase(time: Long): String {
        val seed = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
        // decryptString cuts this offset to 16 bits when adding it to the mask. With a zero
        // edge-slop term that leaves 186740214 - 2849 * 65536 = 28150.
        val offset = 186740214 - (ViewConfiguration.getEdgeSlop() shr 16)
        val args = arrayOfNulls<Any>(1)
        val patternOut = arrayOfNulls<Any>(1)
        decryptString("", "", seed, "\u0000\u0000\u0000\u0000", offset, patternOut)
        args[0] = (patternOut[0] as String).intern()
        val dateFormat = createFormatter(args, -813755450, 813755450, System.currentTimeMillis().toInt()) as SimpleDateFormat
        val date = Date(time)
        val result = dateFormat.format(date)
        val lowerCase = result.lowercase(Locale.ROOT)
        val step = formatStep + 95
        formatCounter = step % 128
        if (step % 2 != 0) {
            val unused = 31 / 0
        }
        return lowerCase
    }

    /**
     * GregorianCalendar months are zero-based and the date is midnight in the default zone. The
     * calendar is lenient, so day 30 of month 1 rolls into month 2 instead of failing.
     */
    @JvmStatic
    fun formatCalendarDate(year: Int, month: Int, day: Int): String {
        val seed = ExpandableListView.getPackedPositionGroup(0L).toChar()
        val offset = -1 - ExpandableListView.getPackedPositionChild(0L)
        val args = arrayOfNulls<Any>(1)
        val patternOut = arrayOfNulls<Any>(1)
        decryptString("", "", seed, "\u0000\u0000\u0000\u0000", offset, patternOut)
        args[0] = (patternOut[0] as String).intern()
        val dateFormat = createFormatter(args, -813755450, 813755450, System.currentTimeMillis().toInt()) as SimpleDateFormat
        val calendar = GregorianCalendar(year, month, day)
        val date = calendar.time
        val result = dateFormat.format(date)
        formatCounter = (formatStep + 15) % 128
        return result
    }

    /**
     * Formats time and parses the text as a decimal Int, so "0512" becomes 512. Any non-digit
     * character, or a value outside the Int range, raises NumberFormatException.
     */
    @JvmStatic
    fun formatAsInt(time: Long): Int {
        val seed = (TextUtils.indexOf("", '0', 0) + 572).toChar()
        val mode = View.MeasureSpec.getMode(0)
        val args = arrayOfNulls<Any>(1)
        val patternOut = arrayOfNulls<Any>(1)
        decryptString("", "", seed, "\u0000\u0000\u0000\u0000", mode, patternOut)
        args[0] = (patternOut[0] as String).intern()
        val dateFormat = createFormatter(args, -813755450, 813755450, System.currentTimeMillis().toInt()) as SimpleDateFormat
        val date = Date(time)
        val result = dateFormat.format(date)
        val parsed = Integer.parseInt(result)
        val step = formatStep + 99
        formatCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return parsed
    }
}
