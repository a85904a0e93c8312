/*
 * Holds a document with a flag for whether it is signed, and renders both as text built around
 * three labels produced at runtime. toString derives a char mask and an int shift for each label
 * from Android platform calls, passes them to decodeString, and appends each decoded label
 * followed by a field value to one builder. decodeString steps through its data characters with a
 * CipherState whose index and current character are driven by static methods found through
 * ReflectionCache and stored under fixed integer keys. decodeMethodName supplies the names used
 * for those lookups.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.remote.beans.Document
import java.lang.reflect.Method
import util.IntMath as StringBuilders

/**
 * Pairs a Document with its signed state; equals, hashCode and copy come from both properties,
 * while toString is replaced below.
 */
data class DocumentState(
    val document: Document,
    val signed: Boolean = false // if false, the doc is not signed
) {
    /**
     * Each of the three segments computes a mask and a shift, decodes a label into a one-element
     * array and reads it back as a String. The if-chains turn a value into -1, 0 or 1, so a
     * positive max volume gives a shift of 1 - 1588016262 = -1588016261.
     */
    override fun toString(): String {
        // The capacity of 54 only presizes the buffer; longer output still grows it.
        val builder = StringBuilder(54)
        val documentSeedMask = View.MeasureSpec.getSize(0).toChar()
        val maxVolume = AudioTrack.getMaxVolume()
        val documentKeyShift = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1588016262
        // decodeString hands back its result through this array, and the cast below throws
        // ClassCastException if element 0 is not a String.
        val documentLabel = arrayOfNulls<Any>(1)
        decodeString("", "", documentSeedMask, "\u0000\u0000\u0000\u0000", documentKeyShift, documentLabel)
        builder.append((documentLabel[0] as String).intern()).append(document)

        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // A zero timeout gives mask 1, a positive one gives 0 and a negative one gives 2.
        val signedSeedMask = (1 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)).toChar()
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        // A packed position of 0 gives a shift of -1364911195.
        val signedKeyShift = -1364911195 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val signedLabel = arrayOfNulls<Any>(1)
        decodeString("", "", signedSeedMask, "\u0000\u0000\u0000\u0000", signedKeyShift, signedLabel)
        builder.append((signedLabel[0] as String).intern()).append(signed)

        val closingTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val closingSeedMask = (5674 - (if (closingTimeout < 0L) -1 else if (closingTimeout == 0L) 0 else 1)).toChar()
        // Color.blue(0) takes the low byte of 0, so the shift here is 692203886.
        val closingKeyShift = 692203886 - Color.blue(0)
        val closing = arrayOfNulls<Any>(1)
        decodeString("", "", closingSeedMask, "\u0000\u0000\u0000\u0000", closingKeyShift, closing)
        // The closing label and the accumulated builder go to StringBuilders.appendAndBuild, and
        // its result is what toString returns.
        return StringBuilders.appendAndBuild(closing[0] as String, builder)
    }

    companion object {
        /**
         * decodeMethodName adds an entry from this table to its running value for each character
         * after the first.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * These three constants are XORed with one fixed 64-bit value inside the decoding loop and
         * folded into every output character.
         */
        private const val LONG_KEY = 4676060209648423530L
        private const val INT_KEY = 1617875562
        private const val CHAR_KEY = '\ud3ba'

        // Decodes an obfuscated string into out[0]; the mixing steps are looked up reflectively
        private fun decodeString(
            seed: String,
            data: String,
            seedMask: Char,
            key: String,
            keyShift: Int,
            out: Array<Any?>
        ) {
            val keyChars = key.toCharArray()
            val dataChars = data.toCharArray()
            val seedChars = seed.toCharArray()
            val state = CipherState()
            // The loop overwrites seed and key characters as it goes, so it works on these copies.
            val seedCopy = CharArray(seedChars.size)
            val keyCopy = CharArray(keyChars.size)
            System.arraycopy(seedChars, 0, seedCopy, 0, seedChars.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            // The first seed character is XORed with the mask, and the third key character is
            // shifted by keyShift. Char plus Int wraps within 16 bits, so the key must have at
            // least three characters and the seed at least one.
            seedCopy[0] = (seedCopy[0].code xor seedMask.code).toChar()
            keyCopy[2] = keyCopy[2] + keyShift
            val result = CharArray(dataChars.size)
            // state.index controls the loop and is also read by the reflective methods, which
            // receive the same state object.
            state.index = 0
            while (state.index < dataChars.size) {
                val cache = ReflectionCache.methodCache
                val firstIndex: Int
                val secondIndex: Int
                try {
                    // On a cache miss, the class is loaded through ReflectionCache.loadClass and
                    // the method is found by a name from decodeMethodName and stored, so later
                    // iterations skip the lookup.
                    var firstMethod = cache[-1061146696]
                    if (firstMethod == null) {
                        val trimmedLength = TextUtils.getTrimmedLength("").toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = ReflectionCache.loadClass(
                            trimmedLength,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 46,
                            Color.argb(0, 0, 0, 0) + 2072
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        firstMethod = type.getMethod(name[0] as String, Any::class.java)
                        cache[-1061146696] = firstMethod
                    }
                    // The method is invoked statically (null receiver) with the state, and its
                    // result is used as an index into keyCopy.
                    firstIndex = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = cache[-245091717]
                    if (secondMethod == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            39 - View.resolveSize(0, 0),
                            android.os.Process.getGidForName("") + 2534
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        secondMethod = type.getMethod(name[0] as String, Any::class.java)
                        cache[-245091717] = secondMethod
                    }
                    secondIndex = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // This unwraps the invocation wrapper so the underlying exception propagates;
                    // a throwable with no cause is rethrown as itself.
                    throw e.cause ?: e
                }
                // Because index % 4 is used, the seed must hold at least four characters.
                val product = seedCopy[state.index % 4].code * 32718
                val keyChar = keyCopy[firstIndex]
                try {
                    var method = cache[-1807552047]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (20213 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            74 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            193 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        // This method takes (Object, int, int) and returns nothing the caller
                        // reads; its effect is on the state it is passed.
                        method = type.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-1807552047] = method
                    }
                    (method as Method).invoke(null, state, product, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = seedCopy[secondIndex].code * 32718
                val secondKeyChar = keyCopy[firstIndex]
                val mixed: Char
                try {
                    var method = cache[1613469844]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (42105 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 52,
                            2845 - TextUtils.getTrimmedLength("")
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 2, name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[1613469844] = method
                    }
                    // The mixed character returned here replaces the key character at secondIndex,
                    // feeding later iterations.
                    mixed = (method as Method).invoke(null, secondProduct, secondKeyChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                keyCopy[secondIndex] = mixed
                // state.current is set by the earlier reflective calls and becomes both the new
                // seed character and the XOR source for this output character.
                val current = state.current
                seedCopy[secondIndex] = current
                val position = state.index
                // The output character is current XOR the data character XOR the folded constants,
                // truncated to 16 bits by toInt().toChar().
                result[position] = (
                    (current.code xor dataChars[position].code).toLong() xor
                        (LONG_KEY xor 0x40e4b3fc606ed26aL) xor
                        (INT_KEY.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong() xor
                        (CHAR_KEY.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                state.index = position + 1
            }
            out[0] = String(result)
        }

        // Builds the name of a reflectively called method into out[0]
        private fun decodeMethodName(shift: Int, offset: Short, base: Short, out: Array<Any?>) {
            // With offset 0 the table index starts at 3, and the starting value is base + 102, so
            // callers passing 0, 1 and 2 start from different values.
            var index = 3 - offset * 3
            var value = base + 102
            val bytes = methodNameBytes
            val doubledShift = shift * 2
            // With shift 0 the buffer holds one byte and last is 0.
            val decoded = ByteArray(1 - doubledShift)
            val last = 0 - doubledShift
            var position: Int
            // When the table is null, the starting index is added to the value instead.
            if (bytes == null) {
                value = index + value
                position = 0
            } else {
                position = 0
            }
            // The loop stores a byte and returns once position reaches last. For shift 0 and base
            // 1 it stores 103 and returns before the table is read.
            while (true) {
                decoded[position] = value.toByte()
                index++
                if (position == last) {
                    // This constructor makes each byte a character whose high byte is 0.
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                position++
                value += bytes!![index]
            }
        }
    }
}
