/*
 * Extends Timber's debug tree to cut very long messages down before logging and to build tags from
 * a prefix plus the default class-based tag. The prefix, suffix and fallback strings come from
 * decodeString, which turns an integer seed into a string by calling helper methods found through
 * reflection and cached in ReflectionCache. decodeLiteral builds the names of those helper methods
 * from the byte table that initDecodeTables sets up. The companion counters are plain shared
 * statics, changed on every call without any locking, and they select which code path runs.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import strings.StringBuilderHelper
import strings.TextConcat
import timber.log.Timber

/**
 * Both overrides still call through to DebugTree, so the output itself comes from the base class.
 * Only the tag text and the message length change.
 */
class IncodeDebugTree : Timber.DebugTree() {

    companion object {
        /**
         * This is the table that decodeLiteral reads. It is declared before the init block, so the
         * value that initDecodeTables assigns is not replaced by this default afterwards.
         */
        private var literalTable: ByteArray? = null

        private var literalOffset = 0

        /**
         * This runs on the first access to the companion, so the table is set before any decode
         * call can read it.
         */
        init {
            initDecodeTables()
        }

        // Counters that drive the opaque branches of the string decoder.
        private var decodeCounter = 0

        /**
         * Every update takes the value modulo 128, so decodeSeed and decodeCounter always stay in
         * the range 0..127.
         */
        private var decodeSeed = 1

        // Counters that drive the opaque branches of the tree methods.
        private var branchCounter = 0

        private var branchSeed = 1

        /**
         * In the first decode pass, this key is combined with a constant and XORed into every
         * transformed value.
         */
        private var decodeKey: Long = -4879967282042071671L

        /**
         * Messages of up to 3000 characters are returned unchanged. For longer ones, only the
         * first 1000 characters are kept, placed between a decoded prefix and a decoded suffix.
         * For example, a 5000-character message becomes the prefix, then characters 0 to 999, then
         * the suffix.
         */
        private fun shortenMessage(message: String): String {
            branchSeed = (branchCounter + 41) % 128

            if (message.length > 3000) {
                val head = message.substring(0, 1000)
                val builder = StringBuilder(38)
                // The seed is 53717 minus the window touch slop shifted right by 8. Any slop below
                // 256 therefore leaves the seed at exactly 53717.
                val prefixSeed = 53717 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val prefixHolder = arrayOfNulls<Any>(1)
                decodeString("", prefixSeed, prefixHolder)
                val withHead = builder.append((prefixHolder[0] as String).intern()).append(head)
                val suffixSeed = 40639 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val suffixHolder = arrayOfNulls<Any>(1)
                decodeString("", suffixSeed, suffixHolder)
                // The decoded suffix and the builder that already holds the prefix and head go to
                // the helper. The string it returns is what gets logged.
                val shortened = StringBuilderHelper.appendAndBuild(suffixHolder[0] as String, withHead)
                val step = branchSeed + 75
                branchCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return shortened
            }
            return message
        }

        /**
         * Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0].
         */
        private fun decodeString(encoded: String?, seed: Int, result: Array<Any?>) {
            // If encoded is null, chars stays null and the !! on the length read below throws a
            // NullPointerException.
            val chars: CharArray?
            if (encoded != null) {
                decodeCounter = (decodeSeed + 53) % 128
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            // DecodeState carries the seed and the current position. The loops below never
            // increment position themselves; they depend on the reflected advance method, which
            // receives the state, to move it forward.
            val state = DecodeState()
            state.seed = seed
            val length = chars!!.size
            // Decoding runs in two passes. The first fills this array with transformed long
            // values, one per input character. The second truncates each value to a char to form
            // the output.
            val decoded = LongArray(length)
            state.position = 0
            var failure: Throwable? = null
            decode@ while (true) {
                val index = state.position
                if (index >= chars.size) {
                    val output = CharArray(length)
                    state.position = 0
                    while (true) {
                        val outputIndex = state.position
                        if (outputIndex >= chars.size) {
                            result[0] = String(output)
                            return
                        }
                        val step = decodeSeed + 39
                        decodeCounter = step % 128
                        if (step % 2 != 0) {
                            output[outputIndex] = decoded[outputIndex].toInt().toChar()
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = state
                                args[0] = state
                                // Resolved methods are cached here by integer id. Each one is
                                // looked up by reflection only the first time and reused after
                                // that.
                                val methods = ReflectionCache.methods
                                var advance = methods[-1274062438]
                                if (advance == null) {
                                    val marker = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 59077).toChar()
                                    val classIndex = Color.argb(0, 0, 0, 0) + 79
                                    val minVolume = AudioTrack.getMinVolume()
                                    val target = ReflectionCache.resolveClass(
                                        marker,
                                        classIndex,
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1356
                                    ) as Class<*>
                                    val first: Byte = 0
                                    val second: Byte = first
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    decodeLiteral(first.toInt(), second.toShort(), second.toInt(), nameHolder)
                                    // The method name comes from decodeLiteral. The lookup asks
                                    // for a public method that takes two Object parameters,
                                    // matching the two state arguments passed to invoke.
                                    advance = target.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                                    methods.put(-1274062438, advance)
                                }
                                (advance as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                failure = e
                                break@decode
                            }
                            // Always throws ArithmeticException on this branch.
                            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                            val quotient = 48 / 0
                            continue
                        }
                        output[outputIndex] = decoded[outputIndex].toInt().toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            val methods = ReflectionCache.methods
                            var advance = methods[-1274062438]
                            if (advance == null) {
                                val target = ReflectionCache.resolveClass(
                                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 59077).toChar(),
                                    79 - Drawable.resolveOpacity(0, 0),
                                    1356 - ExpandableListView.getPackedPositionGroup(0L)
                                ) as Class<*>
                                val first: Byte = 0
                                val second: Byte = first
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeLiteral(first.toInt(), second.toShort(), second.toInt(), nameHolder)
                                advance = target.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                                methods.put(-1274062438, advance)
                            }
                            (advance as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            failure = e
                            break@decode
                        }
                    }
                }
                // This is a first-pass step: the character code and the state go to the transform
                // method, and its Long result becomes the raw decoded value for this index.
                val current = chars[index]
                val encodedValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = current.code
                    val methods = ReflectionCache.methods
                    var transform = methods[-1904888598]
                    if (transform == null) {
                        val target = ReflectionCache.resolveClass(
                            (TextUtils.lastIndexOf("", '0') + 17618).toChar(),
                            MotionEvent.axisFromString("") + 34,
                            (ViewConfiguration.getTouchSlop() shr 8) + 3459
                        ) as Class<*>
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeLiteral(first.toInt(), second.toShort(), second.toInt(), nameHolder)
                        // The transform signature is a primitive int followed by two Objects. It
                        // has to match the argument array built above, or getMethod fails and the
                        // loop exits with that failure.
                        transform = target.getMethod(
                            nameHolder[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        methods.put(-1904888598, transform)
                    }
                    (transform as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    failure = e
                    break
                }
                // The transform result is XORed with decodeKey, which has itself been XORed with a
                // fixed constant.
                decoded[index] = encodedValue xor (decodeKey xor 0x6ba7f17f6f12e72aL)
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val methods = ReflectionCache.methods
                    var advance = methods[-1274062438]
                    if (advance == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val target = ReflectionCache.resolveClass(
                            (59077 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 79,
                            1356 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeLiteral(first.toInt(), second.toShort(), second.toInt(), nameHolder)
                        advance = target.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        methods.put(-1274062438, advance)
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    failure = e
                    break
                }
            }
            // The decode loop can only be left by a break that sets failure, so reaching this
            // point always means rethrowing. The cause is thrown first, so an exception wrapped by
            // Method.invoke reaches the caller as the underlying exception.
            val cause = failure!!.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        /**
         * Builds a short name from the literal table and stores it in result[0].
         */
        private fun decodeLiteral(offset: Int, shift: Short, count: Int, result: Array<Any?>) {
            // The first byte is 119 minus offset, and each later byte adds the next entry of the
            // table. The buffer size is 1 minus twice count. With count 0 this gives a one-byte
            // buffer, and the loop returns at position 0 before reading the table.
            var tableIndex = 4 - shift * 2
            var value = 119 - offset
            val table = literalTable
            val doubled = count * 2
            val buffer = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            if (table == null) {
                value += tableIndex
                tableIndex++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                buffer[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one character with a zero high byte.
                    result[0] = String(CharArray(buffer.size) { (buffer[it].toInt() and 0xFF).toChar() })
                    return
                }
                position++
                value += table!![tableIndex]
                tableIndex++
            }
        }

        @JvmStatic
        fun initDecodeTables() {
            // A later call resets the table and offset again, and the next decodeLiteral call uses
            // the new values.
            literalTable = byteArrayOf()
            literalOffset = 34
        }
    }

    /**
     * The tag from super is combined with a decoded prefix through TextConcat. If the result is
     * null, a separately decoded fallback string is interned and used instead.
     */
    public override fun createStackElementTag(element: StackTraceElement): String? {
        branchCounter = (branchSeed + 81) % 128
        val tag = super.createStackElementTag(element)
        val builder = StringBuilder(19)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The seed is 35311 plus the sign of the fraction, which means 35311 when the fraction is
        // zero.
        val prefixSeed = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 35311
        val prefixHolder = arrayOfNulls<Any>(1)
        decodeString("", prefixSeed, prefixHolder)
        var result = TextConcat.concat(prefixHolder[0] as String, tag, builder)
        if (result == null) {
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The fallback seed is 35312 minus the sign of the timeout, so it is 35311 for a
            // positive timeout and 35312 for zero.
            val fallbackSeed = 35312 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
            val fallbackHolder = arrayOfNulls<Any>(1)
            decodeString("", fallbackSeed, fallbackHolder)
            result = (fallbackHolder[0] as String).intern()
            branchSeed = (branchCounter + 123) % 128
        }
        return result
    }

    /**
     * The priority, tag and throwable pass to the base class unchanged. Only the message goes
     * through shortenMessage, and the branch counters are updated before and after the call.
     */
    public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val step = branchSeed + 91
        branchCounter = step % 128
        if (step % 2 != 0) {
            super.log(priority, tag, shortenMessage(message), t)
            throw NullPointerException()
        }
        super.log(priority, tag, shortenMessage(message), t)
        branchCounter = (branchSeed + 47) % 128
    }
}
