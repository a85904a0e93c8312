/*
 * Holds one feature flag, pairing a feature name with an enabled switch, and builds a list of them
 * from an HTTP response body holding JSON. parseConfigs reads the body text, finds the features
 * array and each entry's fields using key strings that decodeName rebuilds at run time from
 * encodedTable, and returns an empty list when the array is absent. toString goes through
 * toStringOf and describe, which join labels produced by decodeString with the two values. Each
 * per-character decoding step calls a static method found by reflection and stored in
 * ReflectionCache.methodCache under a fixed integer key, so only the first call of each step pays
 * for the lookup. decodeKey is companion state that decodeString hands to mixChar, and the
 * companion init sets it before any decoding.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import numeric.IntMath
import com.telrofen.welcome_sdk.DecodeIndex
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import okhttp3.ResponseBody
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Equality comes from the generated data class equals over both properties, while hashCode and
 * toString are overridden below.
 */
data class ResponseFeatureConfig(
    val enabled: Boolean,
    val feature: String
) {

    /**
     * Adds 31 to the feature's hash when enabled and nothing otherwise, so a feature whose hash is
     * 100 gives 131 enabled and 100 disabled; Int addition wraps on overflow, and equal objects
     * always hash equally.
     */
    override fun hashCode(): Int = feature.hashCode() + (if (enabled) 1 else 0) * 31

    /**
     * Wraps this object in a one-element array; toStringOf ignores the token, mask and identity
     * hash and passes only the array on to describe.
     */
    override fun toString(): String =
        toStringOf(arrayOf(this), -1132038520, 1132038520, System.identityHashCode(this)) as String

    companion object {
        // Source bytes for the names of the reflectively resolved decoder methods
        private val methodNameBytes = byteArrayOf()
        /**
         * Increments read by decodeTableMethodName, each added to a running value to form the next
         * name byte.
         */
        private val tableMethodNameBytes = byteArrayOf()

        // Encoded character table that decodeName slices its result from
        private val encodedTable = charArrayOf()

        /**
         * Key mixed into every character by decodeString; it is mutable shared state, written only
         * by resetDecodeKey.
         */
        private var decodeKey = 0

        init {
            // Runs on first use of the companion, so decodeKey holds its starting value before
            // toString decodes anything.
            resetDecodeKey()
        }

        @JvmStatic
        fun resetDecodeKey() {
            // Always writes the same constant, so calling this more than once has the same effect
            // as calling it once.
            decodeKey = -1981027803
        }

        /**
         * Static entry point for Java callers that simply delegates, so both names behave
         * identically.
         */
        @JvmStatic
        fun fromResponse(body: ResponseBody): List<ResponseFeatureConfig> =
            parseConfigs(body)

        fun parseConfigs(body: ResponseBody): List<ResponseFeatureConfig> {
            // OkHttp's string() reads the whole body and closes it, so a body can be parsed only
            // once; malformed JSON makes the JSONObject constructor throw JSONException.
            val jsonObject = JSONObject(body.string())
            val arrayKey = arrayOfNulls<Any>(1)
            // decodeName writes the top-level array key into arrayKey[0], and the key is interned
            // before the lookup.
            decodeName("", true, intArrayOf(), arrayKey)
            // optJSONArray gives null when the key is missing or not an array, and the elvis turns
            // that into an empty list instead of an exception.
            val features = jsonObject.optJSONArray((arrayKey[0] as String).intern()) ?: return emptyList()
            val featureConfigs = mutableListOf<ResponseFeatureConfig>()
            for (i: Int in 0 until features.length()) {
                // getJSONObject throws JSONException when an element is not an object, which
                // aborts the whole parse rather than skipping the entry.
                val feature = features.getJSONObject(i)
                val enabledKey = arrayOfNulls<Any>(1)
                decodeName(null, true, intArrayOf(), enabledKey)
                // optBoolean yields false when the key is absent or not convertible, so an entry
                // without a flag counts as disabled.
                val enabled: Boolean = feature.optBoolean((enabledKey[0] as String).intern())
                val nameKey = arrayOfNulls<Any>(1)
                decodeName("", false, intArrayOf(), nameKey)
                // A missing name defaults to the empty string, so entries are never dropped, and
                // duplicate names are kept in array order.
                val featureName: String = feature.optString(nameKey[0] as String, "")
                featureConfigs.add(ResponseFeatureConfig(enabled, featureName))
            }
            return featureConfigs
        }

        /**
         * The result is typed Any and toString casts it back to String.
         */
        @JvmStatic
        fun toStringOf(args: Array<Any?>, token: Int, tokenMask: Int, identityHash: Int): Any = describe(args)

        private fun describe(args: Array<Any?>): Any {
            // Throws ClassCastException if the first element is not a ResponseFeatureConfig.
            val config = args[0] as ResponseFeatureConfig
            val enabled = config.enabled
            val feature = config.feature
            // The capacity of 62 is only a starting size; the builder grows if the labels and
            // values need more.
            val builder = StringBuilder(62)
            val enabledLabel = arrayOfNulls<Any>(1)
            // Each numeric argument is a constant plus the result of a framework call, so the
            // offset, length and rotation actually used are whatever those calls return at run
            // time.
            decodeString(
                TextUtils.getOffsetAfter("", 0) + 194, "",
                ExpandableListView.getPackedPositionType(0L) + 30, false,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 5, enabledLabel
            )
            // Appends the first label, then the Boolean as true or false.
            builder.append(enabledLabel[0] as String).append(enabled)
            val featureOffset = 183 - TextUtils.indexOf("", "", 0, 0)
            // floatSign reduces the friction to -1, 0 or 1, so the label length below is 12, 11 or
            // 10 depending on its sign.
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val featureLabel = arrayOfNulls<Any>(1)
            decodeString(
                featureOffset, "",
                11 - floatSign(scrollFriction), false,
                ExpandableListView.getPackedPositionType(0L) + 4, featureLabel
            )
            // append returns the same builder, so withFeature and builder are one object.
            val withFeature = builder.append((featureLabel[0] as String).intern()).append(feature)
            val suffix = arrayOfNulls<Any>(1)
            decodeString(
                (Process.myTid() shr 22) + 136, "",
                1 - (ViewConfiguration.getKeyRepeatDelay() shr 16), false,
                1 - (Process.myTid() shr 22), suffix
            )
            return withFeature.append(suffix[0] as String).toString()
        }

        // Shifts each char by the offset, mixes it with the key, then optionally rotates and reverses the result
        private fun decodeString(offset: Int, encoded: String?, length: Int, reverse: Boolean, rotation: Int, out: Array<Any?>) {
            // With a null encoded the !! below throws as soon as length is positive; with zero
            // length the loop is skipped and the result is empty.
            val source = encoded?.toCharArray()
            val state = DecodeState()
            // source must hold at least length characters or indexing throws.
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                state.current = source!![position]
                val shifted = (offset + state.current.code).toChar()
                result[position] = shifted
                // The shifted character is stored and then overwritten by mixChar's output, so
                // only the mixed value survives.
                result[position] = mixChar(shifted, decodeKey)
                // The loop counter moves only through this reflective call, which receives the
                // same state object for both arguments.
                advanceState(state)
            }
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab,
                // since the first two chars go to positions 3 and 4 and the remaining three to the
                // front; rotation must not exceed length.
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    // Position 0 takes the last character, position 1 the one before it, and so
                    // on.
                    reversed[position] = result[length - position - 1]
                    advanceState(state)
                }
                result = reversed
            }
            out[0] = String(result)
        }

        private fun mixChar(value: Char, key: Int): Char {
            try {
                // On a cache miss the class comes from ReflectionCache.loadClass with three
                // computed arguments and the method name from decodeMethodName.
                var method = ReflectionCache.methodCache[680585460]
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val decoderClass = ReflectionCache.loadClass(
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        signum(globalActionKeyTimeout) + 80,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2681
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, -1, 1, name)
                    method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[680585460] = method
                }
                // The null receiver means a static call; it gets the char code and the key, and
                // its result is cast to Char.
                return (method as Method).invoke(null, value.code, key) as Char
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target, so the cause is rethrown to
                // surface the decoder's own exception, with the caught one used when there is no
                // cause.
                throw e.cause ?: e
            }
        }

        private fun advanceState(state: DecodeState) {
            try {
                // Same caching pattern under its own key; this method takes two Object parameters.
                var method = ReflectionCache.methodCache[836327731]
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val decoderClass = ReflectionCache.loadClass(
                        View.resolveSize(0, 0).toChar(),
                        39 - TextUtils.lastIndexOf("", '0', 0),
                        1988 - signum(uptimeMillis)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, -1, 0, name)
                    method = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache[836327731] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun decodeMethodName(count: Byte, start: Int, seed: Int, out: Array<Any?>) {
            // The first byte is 116 minus three times seed, so seed 1 gives 113 and seed 0 gives
            // 116.
            var value = 116 - seed * 3
            // The output holds count times two plus one bytes; with count 0, as both callers pass,
            // a single byte is produced and the table is never read.
            val last = count * 2
            val bytes = methodNameBytes
            // position is incremented before each read, so with start -1 the first read would be
            // at index 4.
            var position = start + 4
            val decoded = ByteArray(last + 1)
            var i = -1
            while (true) {
                i++
                decoded[i] = value.toByte()
                position++
                if (i == last) {
                    // Each byte becomes one char with the same unsigned value.
                    out[0] = latin1String(decoded)
                    return
                }
                // Each later byte is the running sum of increments, cut to 8 bits when stored.
                value += bytes[position]
            }
        }

        // params holds start, length, subtracted amount and rotation within the decoded table
        private fun decodeName(encoded: String?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // A null encoded skips the per-character pass; otherwise each byte of its encoding
            // chooses the step for that position.
            val bytes = encoded?.toByteArray(charset(""))
            val index = DecodeIndex()
            // params must hold at least four entries or this throws.
            val start = params[0]
            val length = params[1]
            val subtract = params[2]
            val rotation = params[3]
            val table = encodedTable
            val mapped = CharArray(table.size)
            // The whole table is mapped on every call, though only length chars from start are
            // kept.
            for (i in table.indices) {
                mapped[i] = mapTableChar(table[i])
            }
            var chars = CharArray(length)
            // start plus length must lie within the table or arraycopy throws.
            System.arraycopy(mapped, start, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                index.index = 0
                // Each decoded character depends on the previous decoded one, starting from code
                // 0, so positions must be processed in order.
                var previous = '\u0000'
                while (index.index < length) {
                    val position = index.index
                    // A byte equal to 1 selects decodeMarkedChar; every other value selects
                    // decodePlainChar.
                    if (bytes[position].toInt() == 1) {
                        decoded[position] = decodeMarkedChar(chars[position], previous)
                    } else {
                        decoded[position] = decodePlainChar(chars[position], previous)
                    }
                    previous = decoded[index.index]
                    advanceIndex(index)
                }
                chars = decoded
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Same left rotation as decodeString: with length 4 and rotation 1, abcd becomes
                // bcda.
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                index.index = 0
                while (index.index < length) {
                    val position = index.index
                    reversed[position] = chars[length - position - 1]
                    index.index = position + 1
                }
                chars = reversed
            }
            // Subtraction runs last, after rotation and reversal, so a subtract of 3 turns a char
            // of code 100 into code 97.
            if (subtract > 0) {
                index.index = 0
                while (index.index < length) {
                    val position = index.index
                    // Reads params[2] directly, the same value as subtract.
                    chars[position] = chars[position] - params[2]
                    index.index = position + 1
                }
            }
            out[0] = String(chars)
        }

        private fun mapTableChar(value: Char): Char {
            try {
                var method = ReflectionCache.methodCache[551259601]
                if (method == null) {
                    // Unlike the other steps, the method name is passed directly rather than
                    // decoded.
                    method = (ReflectionCache.loadClass(
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                        TextUtils.indexOf("", '0', 0, 0) + 73,
                        TextUtils.lastIndexOf("", '0') + 122
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[551259601] = method
                }
                // The looked-up method takes one int, the table character's code.
                return (method as Method).invoke(null, value.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun decodeMarkedChar(value: Char, previous: Char): Char {
            try {
                var method = ReflectionCache.methodCache[-630908367]
                if (method == null) {
                    // These framework values feed the three loadClass arguments, so the class
                    // loaded depends on what they return at run time.
                    val groupChar = ExpandableListView.getPackedPositionGroup(0L).toChar()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val length = PointF.length(0.0f, 0.0f)
                    val decoderClass = ReflectionCache.loadClass(
                        groupChar,
                        76 - signum(zoomControlsTimeout),
                        267 - floatSign(length)
                    ) as Class<*>
                    method = decoderClass.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-630908367] = method
                }
                // Passes both the current character and the previously decoded one.
                return (method as Method).invoke(null, value.code, previous.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun decodePlainChar(value: Char, previous: Char): Char {
            try {
                var method = ReflectionCache.methodCache[-1193249630]
                if (method == null) {
                    val decoderClass = ReflectionCache.loadClass(
                        View.resolveSize(0, 0).toChar(),
                        90 - TextUtils.indexOf("", "", 0, 0),
                        KeyEvent.getModifierMetaStateMask().toByte() + 1609
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    // base 0 here and base 1 in advanceIndex make the first name byte 67 and 68
                    // respectively.
                    decodeTableMethodName(0, 0, 0, name)
                    method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-1193249630] = method
                }
                return (method as Method).invoke(null, value.code, previous.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun advanceIndex(index: DecodeIndex) {
            try {
                var method = ReflectionCache.methodCache[61910177]
                if (method == null) {
                    val decoderClass = ReflectionCache.loadClass(
                        (7808 - TextUtils.getOffsetAfter("", 0)).toChar(),
                        84 - View.resolveSize(0, 0),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1086
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeTableMethodName(0, 1, 0, name)
                    // Like advanceState, the target takes two Object parameters and gets the same
                    // index object for both.
                    method = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache[61910177] = method
                }
                (method as Method).invoke(null, index, index)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun decodeTableMethodName(shift: Byte, base: Short, count: Short, out: Array<Any?>) {
            // base shifts the first byte, which is base plus 67.
            var value = base + 67
            val doubled = count * 2
            val bytes = tableMethodNameBytes
            // With shift 0 position starts at 3 and is incremented before any read.
            var position = 3 - shift * 4
            // With count 0, as both callers pass, the array holds one byte and the loop returns on
            // its first pass.
            val decoded = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i = 0
            while (true) {
                decoded[i] = value.toByte()
                position++
                val next = i + 1
                if (i == last) {
                    out[0] = latin1String(decoded)
                    return
                }
                value += bytes[position]
                i = next
            }
        }

        // Same result as the String(byte[], int) constructor with a high byte of 0
        private fun latin1String(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * Returns -1, 0 or 1 by the sign of the Long.
         */
        private fun signum(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * NaN fails both comparisons and so yields -1.
         */
        private fun floatSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1
    }
}
