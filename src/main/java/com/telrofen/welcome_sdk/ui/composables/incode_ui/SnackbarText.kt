/*
 * Renders a Material 3 Text with an underline from the color, size, weight and family given at
 * construction, and carries companion helpers that rebuild strings from shared state. decodeString
 * maps every character of decodeChars through a static method found by reflection, keeps a window,
 * optionally runs a second pass keyed on the source bytes and the previous output character, then
 * rotates, reverses and shifts the window before storing it. decodeChunk builds short strings from
 * decodeTable by running sums; decodeString uses it to get method names. Both helpers hand back
 * their string through a one-element array, and resolved methods are cached in
 * ReflectionCache.methodCache under fixed integer keys.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

/**
 * Holds the styling for one line of text; the values are fixed at construction and read again on
 * every call.
 */
private class SnackbarText(
    private val text: String,
    private val color: Color,
    private val fontSize: TextUnit,
    private val fontWeight: FontWeight?,
    private val fontFamily: FontFamily?
) {

    /**
     * As an operator, invoke lets an instance be called like a composable function, for example
     * snackbarText().
     */
    @Composable
    operator fun invoke() {
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            style = TextStyle(textDecoration = TextDecoration.Underline)
        )
    }

    companion object {
        /**
         * decodeChunk reads entries from this table, so it must be filled before any call that
         * consumes table bytes.
         */
        private var decodeTable: ByteArray = byteArrayOf()
        private var decodeOffset = 247
        /**
         * Source characters for decodeString; if this is empty, the window below works only when
         * offset and length are both zero.
         */
        private var decodeChars: CharArray = CharArray(0)

        // Decodes an encoded string through reflectively resolved character transforms.
        private fun decodeString(
            text: String?,
            reverseI: Boolean,
            params: IntArray,
            result: Array<Any?>
        ) {
            // When text is null the second pass is skipped; ISO-8859-1 gives one byte per
            // character below 256, so src[i] lines up with character i.
            val src = text?.toByteArray(Charsets.ISO_8859_1)
            // params holds, in order, the window start, the window length, a per-character
            // subtraction and a rotation count.
            val offset = params[0]
            val length = params[1]
            val step = params[2]
            val decodeOffsetI = params[3]
            val chars0 = decodeChars
            val methodCache = ReflectionCache.methodCache
            var alpha: CharArray
            try {
                alpha = CharArray(chars0.size) { i ->
                    val char = chars0[i]
                    // The method is resolved once and then reused from the shared cache for later
                    // characters and later calls.
                    var method = methodCache[551259601] as Method?
                    if (method == null) {
                        val clazz = ReflectionCache.resolveClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 72,
                            121 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        method = clazz.getMethod(
                            "",
                            Int::class.javaPrimitiveType
                        )
                        methodCache[551259601] = method!!
                    }
                    method.invoke(null, char.code) as Char
                }
                // Keeps length characters starting at offset, e.g. offset 2 and length 3 over 8
                // characters keeps indices 2 to 4; out-of-range values throw and are rethrown
                // below.
                alpha = alpha.copyOfRange(offset, length + offset)
                if (src != null) {
                    val beta = CharArray(length)
                    // The loop never increments counter itself, so progress depends on the
                    // reflective call at the end of each iteration advancing counter.index.
                    val counter = IndexHolder()
                    counter.index = 0
                    // Each output character depends on the one produced before it, and the first
                    // depends on the zero character.
                    var prevAlpha = '\u0000'
                    while (counter.index < length) {
                        val i = counter.index
                        // A source byte equal to 1 selects one two-argument transform and any
                        // other value selects the other; both receive the windowed character and
                        // the previous output.
                        val alphaN: Char = if (src[i].toInt() == 1) {
                            val char = alpha[i]
                            var method = methodCache[-630908367] as Method?
                            if (method == null) {
                                val clazz = ReflectionCache.resolveClass(
                                    View.MeasureSpec.getMode(0).toChar(),
                                    -16777141 - android.graphics.Color.rgb(0, 0, 0),
                                    (Process.getThreadPriority(0) + 20 shr 6) + 267
                                ) as Class<*>
                                method =
                                    clazz.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                methodCache[-630908367] = method!!
                            }
                            method.invoke(null, char.code, prevAlpha.code) as Char
                        } else {
                            val char = alpha[i]
                            var method = methodCache[-1193249630] as Method?
                            if (method == null) {
                                val clazz = ReflectionCache.resolveClass(
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                    KeyEvent.getDeadChar(0, 0) + 90,
                                    1608 - TextUtils.getTrimmedLength("")
                                ) as Class<*>
                                val o = run {
                                    val decodeLength = 0.toByte()
                                    val decodeUpdate = (decodeLength + 1).toByte()
                                    val obj = arrayOfNulls<Any>(1)
                                    // With decodeLength 0, decodeChunk stores only its starting
                                    // state and breaks before touching decodeTable, so the name is
                                    // a single character.
                                    decodeChunk(decodeLength, decodeUpdate.toShort(), (decodeUpdate - 1).toByte(), obj)
                                    obj[0] as String
                                }
                                method = clazz.getMethod(o, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                methodCache[-1193249630] = method!!
                            }
                            method.invoke(null, char.code, prevAlpha.code) as Char
                        }
                        prevAlpha = alphaN
                        beta[i] = alphaN
                        var method = methodCache[61910177] as Method?
                        if (method == null) {
                            val clazz = ReflectionCache.resolveClass(
                                (KeyEvent.normalizeMetaState(0) + 7808).toChar(),
                                84 - TextUtils.getCapsMode("", 0, 0),
                                1085 - ImageFormat.getBitsPerPixel(0)
                            ) as Class<*>
                            val o2 = run {
                                val decodeLength = 0.toByte()
                                val decodeUpdate = decodeLength.toByte()
                                val obj = arrayOfNulls<Any>(1)
                                decodeChunk(decodeLength, decodeLength.toShort(), decodeUpdate, obj)
                                obj[0] as String
                            }
                            method = clazz.getMethod(o2, Any::class.java, Any::class.java)
                            methodCache[61910177] = method
                        }
                        method.invoke(null, counter, counter)
                    }
                    // The second-pass output replaces the window, so rotation, reversal and
                    // shifting act on it.
                    alpha = beta
                }
            } catch (e: Throwable) {
                // Surface the underlying failure of a reflective call
                throw e.cause ?: e
            }
            // Rotates left by decodeOffsetI, which must not exceed length; with length 5 and a
            // rotation of 2, abcde becomes cdeab.
            if (decodeOffsetI > 0) {
                val sub = alpha.copyOf()
                val offsetI = length - decodeOffsetI
                System.arraycopy(sub, 0, alpha, offsetI, decodeOffsetI)
                System.arraycopy(sub, decodeOffsetI, alpha, 0, offsetI)
            }
            // With reverseI a new reversed array is built; otherwise alpha itself is changed in
            // place by the shift below.
            val beta2 = if (reverseI) {
                CharArray(length) { i ->
                    alpha[length - i - 1]
                }
            } else alpha
            var res = beta2
            // Lowers each character code by step, e.g. d with step 3 becomes a.
            if (step > 0) {
                for (i3 in 0 until length) {
                    res[i3] = (res[i3] - step)
                }
            }
            // The string goes back through result[0], so callers must pass an array of at least
            // one element.
            result[0] = String(res)
        }

        /**
         * Produces decodeLength*2+1 characters: the first comes from the state 68 minus
         * decodeOffset, and each later one adds the next decodeTable byte, read from index 4 plus
         * 3 times decodeUpdate, to the running state. With table bytes 3 and -1 the states run 68,
         * 71, 70.
         */
        private fun decodeChunk(decodeLength: Byte, decodeOffset: Short, decodeUpdate: Byte, result: Array<Any?>) {
            var decodeLengthI = decodeLength.toInt()
            val decodeOffsetI = decodeOffset.toInt()
            val decodeUpdateI = decodeUpdate.toInt()
            var decodeIndex = 4 + decodeUpdateI * 3
            var decodeOrigin = decodeLengthI * 2
            val decodeTable = decodeTable
            var decodeState = 68 - decodeOffsetI
            val buf = ByteArray(decodeOrigin + 1)
            var it = 0
            if (null == decodeTable) {
                it = 0
                decodeState += decodeOrigin
                decodeIndex++
            }
            while (true) {
                buf[it] = decodeState.toByte()
                // Breaking before the next read means exactly decodeOrigin table bytes are
                // consumed, and none are consumed when decodeLength is 0.
                if (it == decodeOrigin) break
                it++
                decodeLengthI = decodeTable!![decodeIndex].toInt()
                decodeState += decodeLengthI
                decodeIndex++
            }
            // Each state was truncated to a byte and is read back as 0 to 255, so the running sums
            // wrap modulo 256.
            result[0] = String(CharArray(buf.size) { i ->
                (buf[i].toInt() and 255).toChar()
            })
        }
    }
}
