/*
 * Turns a JSON flow-configuration response into an immutable ResponseFlowConfiguration holding
 * boolean and string settings plus a list of modules. parse reads the body, looks up each field
 * with a key string that one of the two private decoders builds at runtime, and collects modules
 * through Module.fromJson. decodeStringA and decodeStringB rebuild key text character by
 * character, calling helper methods that ClassResolver finds by reflection. decodeBytes builds
 * those helper method names from encodedBytes. Every reflected Method is stored in the shared
 * ClassResolver.methodCache under a fixed int id, so later calls skip the lookup.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.commons.extensions.getJsonArray
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Every property has a default, so a configuration built with no arguments has all flags false,
 * all strings empty and no modules.
 */
data class ResponseFlowConfiguration (

    val addContinueToDesktop: Boolean = false,
    val autoApproveEnabled: Boolean = false,
    val autoApproveLevel: String = "",
    val checkAuthorization: Boolean = false,
    val checkTutorials: Boolean = false,
    val disableLaunchScreen: Boolean = false,
    val disableMandatoryConsentCheck: Boolean = false,
    val displayOnboardingResultOnDesktop: Boolean = false,
    val enableMultipleOnboardings: Boolean = false,
    val name: String = "",
    val redirectDesktopToMobile: Boolean = false,
    val redirectOriginOnly: Boolean = false,
    val idRank: String = "",

    val flowModules: List<Module> = emptyList(),

) {
    /**
     * The constants below feed only the two string decoders; parse is the only entry point callers
     * use.
     */
    companion object {
        /**
         * decodeBytes reads deltas from this array, and decodeStringB uses its size to choose the
         * name and index it passes to decodeBytes.
         */
        private val encodedBytes = byteArrayOf()
        /**
         * LONG_MASK, INT_MASK and CHAR_MASK are each XORed with the same 64-bit constant and
         * combined into one fixed mask that decodeStringA applies to every output character.
         */
        private const val LONG_MASK = 1429588144029247577L
        private const val INT_MASK = 1617875562
        private const val CHAR_MASK = '\ud26a'
        /**
         * The two MIX keys enter the per-round mix values in decodeStringB, and the two ROUND keys
         * go straight to the reflected round method, one per half-round.
         */
        private const val SECOND_MIX_KEY = '\u0305'
        private const val SECOND_ROUND_KEY = '\u4cd0'
        private const val FIRST_MIX_KEY = '\u3bae'
        private const val FIRST_ROUND_KEY = '\u2284'

        /**
         * Parses the whole body and throws JSONException if it is not a JSON object; callers must
         * handle that and any exception the reflected decoder helpers throw.
         */
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseFlowConfiguration {
            // OkHttp's ResponseBody.string() reads the body to the end and closes it, so the body
            // cannot be read a second time.
            val json = JSONObject(responseBody.string())
            // The key is decoded at runtime and interned; the array lookup itself is done by the
            // getJsonArray extension.
            val modulesArray: JSONArray = json.getJsonArray(decodeStringA("", "", View.resolveSizeAndState(0, 0, 0).toChar(), "", 705781499 - TextUtils.lastIndexOf("", '0', 0)).intern())
            val modules: ArrayList<Module> = ArrayList()
            // The modules keep the array's order, and an element that is not a JSONObject is
            // skipped instead of failing the parse.
            for (index in 0 until modulesArray.length()) {
                val moduleJson = modulesArray.get(index) as? JSONObject


                // If Module.fromJson returns null the module is dropped silently, so the list can
                // be shorter than the array.
                val module = moduleJson?.let { Module.fromJson(it) }
                if (module != null) modules.add(module)
            }
            // The arguments are positional and must follow the constructor order; because most are
            // Booleans, a misplaced argument still compiles and silently sets the wrong flag.
            // optBoolean gives false and optString gives "" for a missing key, which matches the
            // defaults.
            return ResponseFlowConfiguration(
                json.optBoolean(decodeStringB("", (ViewConfiguration.getJumpTapTimeout() shr 16) + 20).intern()),
                json.optBoolean(decodeStringA("", "", (62389 - TextUtils.indexOf("", '0', 0)).toChar(), "", ViewConfiguration.getScrollBarFadeDuration() shr 16).intern()),
                json.optString(decodeStringA("", "", (41068 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), "", Color.argb(0, 0, 0, 0)).intern(), ""),
                json.optBoolean(decodeStringB("", 18 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).intern()),
                json.optBoolean(decodeStringB("", TextUtils.getTrimmedLength("") + 14).intern()),
                json.optBoolean(decodeStringB("", View.resolveSize(0, 0) + 19).intern()),
                json.optBoolean(decodeStringB("", 28 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).intern()),
                json.optBoolean(decodeStringA("", "", (60843 - Color.blue(0)).toChar(), "", -1 - ExpandableListView.getPackedPositionForChild(0, 0).sign).intern()),
                json.optBoolean(decodeStringB("", (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 25).intern()),
                json.optString(decodeStringA("", "", (34119 - View.getDefaultSize(0, 0)).toChar(), "", ExpandableListView.getPackedPositionGroup(0L)).intern(), ""),
                json.optBoolean(decodeStringB("", View.MeasureSpec.makeMeasureSpec(0, 0) + 23).intern()),
                json.optBoolean(decodeStringA("", "", (TextUtils.indexOf("", '0', 0) + 62556).toChar(), "", -1 - ImageFormat.getBitsPerPixel(0)).intern()),
                json.optString(decodeStringA("", "", (9534 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(), "", Process.myPid() shr 22).intern(), ""),
                modules
            )
        }

        // Restores an encrypted key string with a keyed substitution table; the table steps are resolved via reflection.
        private fun decodeStringA(keyText: String, data: String, seed: Char, tableText: String, shift: Int): String {
            // The key and table arrays are working copies that the loop overwrites at each step.
            val tableChars = tableText.toCharArray()
            val dataChars = data.toCharArray()
            val keyChars = keyText.toCharArray()
            val state = CharCipherState()
            val key = CharArray(keyChars.size)
            val table = CharArray(tableChars.size)
            System.arraycopy(keyChars, 0, key, 0, keyChars.size)
            System.arraycopy(tableChars, 0, table, 0, tableChars.size)
            // Only the first key character is mixed with seed and only table[2] is offset by
            // shift, so each call site changes the output through these two arguments.
            key[0] = (key[0].code xor seed.code).toChar()
            table[2] = (table[2].code + shift.toChar().code).toChar()
            val result = CharArray(dataChars.size)
            // Each pass of the loop writes one output character at state.index and then moves the
            // index on by one.
            state.index = 0
            while (state.index < dataChars.size) {
                // Each reflected Method is resolved once per cache id and then reused on every
                // later pass and call.
                val methodCache = ClassResolver.methodCache
                val tableIndex: Int
                val swapIndex: Int
                try {
                    var indexMethod = methodCache.get(-1061146696)
                    if (indexMethod == null) {
                        val resolved = ClassResolver.resolve(View.MeasureSpec.getSize(0).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 46,
                            2072 - (ViewConfiguration.getScrollDefaultDelay() shr 16)) as Class<*>
                        indexMethod = resolved.getMethod(decodeBytes(0, 0x24, 0), Any::class.java)
                        methodCache.put(-1061146696, indexMethod)
                    }
                    // The table index and the swap index both come from the reflected helpers that
                    // read the shared state, not from the loop counter.
                    tableIndex = (indexMethod as Method).invoke(null, state) as Int
                    var swapMethod = methodCache.get(-245091717)
                    if (swapMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val resolved = ClassResolver.resolve((ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            39 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            2533 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1)) as Class<*>
                        swapMethod = resolved.getMethod(decodeBytes(0, 0x25, 0), Any::class.java)
                        methodCache.put(-245091717, swapMethod)
                    }
                    swapIndex = (swapMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown by the invoked method in
                    // InvocationTargetException; rethrowing its cause lets callers see the
                    // original exception.
                    throw e.cause ?: e
                }
                // Only key positions 0 to 3 feed this value, so the key needs at least four
                // characters; for example, index 5 reads key[1].
                val mixed = key[state.index % 4].code * 32718
                val tableChar = table[tableIndex]
                try {
                    var mixMethod = methodCache.get(-1807552047)
                    if (mixMethod == null) {
                        val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val resolved = ClassResolver.resolve(((if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1) + 20213).toChar(),
                            packedGroup.sign + 74,
                            193 - (ViewConfiguration.getTapTimeout() shr 16)) as Class<*>
                        mixMethod = resolved.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache.put(-1807552047, mixMethod)
                    }
                    (mixMethod as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val swapMixed = key[swapIndex].code * 32718
                val swapTableChar = table[tableIndex]
                val swapped: Char
                try {
                    var charMethod = methodCache.get(1613469844)
                    if (charMethod == null) {
                        val resolved = ClassResolver.resolve((View.MeasureSpec.getMode(0) + 42105).toChar(),
                            52 - View.getDefaultSize(0, 0),
                            (ViewConfiguration.getTouchSlop() shr 8) + 2845) as Class<*>
                        charMethod = resolved.getMethod(decodeBytes(0, 0x26, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache.put(1613469844, charMethod)
                    }
                    swapped = (charMethod as Method).invoke(null, swapMixed, swapTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table and the key are both changed in place at swapIndex, so every later
                // character depends on all the earlier steps.
                table[swapIndex] = swapped
                // The key takes whatever state.current holds after the reflected calls above, and
                // that value becomes the XOR key for this position.
                key[swapIndex] = state.current
                val current = key[swapIndex]
                val position = state.index
                // The output is the key character XOR the data character XOR a mask that is the
                // same at every position, truncated to 16 bits by toInt().toChar().
                result[position] = ((current.code xor dataChars[position].code).toLong() xor
                        (LONG_MASK xor 0x40e4b3fc606ed26aL) xor
                        (INT_MASK.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong() xor
                        (CHAR_MASK.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = position + 1
            }
            return String(result)
        }

        // Restores an encrypted key string from two-character blocks run through 16 reflected rounds.
        private fun decodeStringB(data: String, length: Int): String {
            // Data is read in two-character blocks, so an odd length would read past the end at
            // position + 1.
            val chars = data.toCharArray()
            val state = BlockCipherState()
            val result = CharArray(chars.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < chars.size) {
                val position = state.index
                block[0] = chars[position]
                block[1] = chars[position + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, ending at
                // 58224 - 16 * 40503 = -589824.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The first half-round mixes the left character's value, sum and a left shift
                    // by 4, and the reflected method combines them with the right character.
                    val leftMix = (left.code + sum) xor ((left.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val methodCache = ClassResolver.methodCache
                    val newRight: Char
                    try {
                        var roundMethod = methodCache.get(1571858007)
                        if (roundMethod == null) {
                            val resolved = ClassResolver.resolve(TextUtils.indexOf("", "", 0, 0).toChar(),
                                TextUtils.getTrimmedLength("") + 37,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 3422) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            roundMethod = resolved.getMethod(decodeBytes(0, 0, 0), intType, intType, intType, intType)
                            methodCache.put(1571858007, roundMethod)
                        }
                        // The right half is replaced first, and the second half-round reads this
                        // new value, so swapping the two halves would change every block.
                        newRight = (roundMethod as Method).invoke(null, right.code, leftMix, leftShift, FIRST_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val newLeftSource = block[0]
                    val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft: Char
                    try {
                        // The first half-round already stored the method under the same id
                        // 1571858007, so this lookup finds it in the cache.
                        var roundMethod = methodCache.get(1571858007)
                        if (roundMethod == null) {
                            val resolved = ClassResolver.resolve((KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                37 - ((Process.getThreadPriority(0) + 20) shr 6),
                                3422 - TextUtils.indexOf("", "", 0, 0)) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            roundMethod = resolved.getMethod(decodeBytes(0, 0, 0), intType, intType, intType, intType)
                            methodCache.put(1571858007, roundMethod)
                        }
                        newLeft = (roundMethod as Method).invoke(null, newLeftSource.code, rightMix, rightShift, SECOND_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // After both halves the block holds the new left and right characters for the
                    // next round.
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The finished block goes back to the same two positions it was read from.
                val blockStart = state.index
                result[blockStart] = block[0]
                result[blockStart + 1] = block[1]
                val methodCache = ClassResolver.methodCache
                try {
                    var advanceMethod = methodCache.get(-1973798904)
                    if (advanceMethod == null) {
                        val resolved = ClassResolver.resolve(View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            46 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            View.resolveSizeAndState(0, 0, 0) + 2072) as Class<*>
                        val size = encodedBytes.size.toByte()
                        advanceMethod = resolved.getMethod(decodeBytes(0, size, (size - 4).toByte()), Any::class.java, Any::class.java)
                        methodCache.put(-1973798904, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length cuts the padded result down to the real text and must not be greater than the
            // data length, or String throws IndexOutOfBoundsException.
            return String(result, 0, length)
        }

        // Builds a method name from the embedded byte deltas.
        private fun decodeBytes(length: Short, seed: Byte, index: Byte): String {
            // The method writes count + 1 bytes; with length 0 it writes one byte and stops before
            // reading any delta.
            val count = length * 2
            val source = encodedBytes
            // Deltas are read starting 4 bytes in, two bytes for each step of index.
            var position = index * 2 + 4
            // Each next byte is the previous one minus the next delta; for example, seed 10 gives
            // 76 first, and a delta of 3 then gives 73.
            var value = seed + 66
            val bytes = ByteArray(count + 1)
            var written = 0
            while (true) {
                bytes[written] = value.toByte()
                if (written == count) {
                    break
                }
                val delta = source[position]
                written++
                value += -delta
                position++
            }
            // ISO-8859-1 turns each byte into exactly one character, so any byte value converts
            // without a decoding error.
            return String(bytes, Charsets.ISO_8859_1)
        }
    }

    /**
     * The value is read from flowModules on each access, so it has no separate backing field and
     * stays equal to flowModules.
     */
    val modules get() = flowModules
}
