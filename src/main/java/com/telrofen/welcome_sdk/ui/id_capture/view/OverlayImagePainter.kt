/*
 * Draws a base image and then an overlay image into the same destination, each stretched to the
 * current draw size, and reports the validated source size as the painter's intrinsic size. The
 * source rectangle is checked once, while intrinsicSizeValue is initialised during construction,
 * so bad offsets or sizes fail before any drawing. All methods update the companion counters,
 * which every instance shares. The failure path builds its exception message with decodeString,
 * which looks up helper methods through ReflectionLoader and keeps them in its methodCache.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionLoader

import java.lang.reflect.Method
import kotlin.math.roundToInt

// Painter that draws an image and an overlay image on top of it, both stretched to the drawing area.
class OverlayImagePainter(
        private val image: ImageBitmap,
        private val imageOverlay: ImageBitmap,
        private val srcOffset: IntOffset = IntOffset.Zero,
        private val srcSize: IntSize = IntSize(
            image.width,
            image.height
        ),
        private val overlaySize: IntSize = IntSize(
            imageOverlay.width,
            imageOverlay.height
        )
) : Painter() {
    /**
     * Shared by all painters. stateA starts even and stateB odd, and each update in this class
     * sets one counter to the other plus an odd constant, modulo 128, which keeps stateA even and
     * stateB odd. counterA and counterB keep the same parities inside decodeString. As a result
     * every parity check in this class takes its non-throwing branch.
     */
    companion object {
        private var stateA: Int = 0
        private var stateB: Int = 0
        private var counterA: Int = 0
        private var counterB: Int = 0
        private var byteTable: ByteArray? = null
        private var tableOffset: Int = 0
        private var keyInt: Int = 0
        private var keyChar: Char = '\u0000'
        private var keyLong: Long = 0L

        /**
         * The tables and keys are set before any instance exists, because companion initialisation
         * runs before the first constructor. After this block stateA is 0 and stateB is 7.
         */
        init {
            initTables()
            counterA = 0
            counterB = 1

            stateA = 0
            stateB = 1
            initKeys()

            stateB = (stateA + 7) % 128
        }

        @JvmStatic
        fun initTables() {
            byteTable = byteArrayOf()
            tableOffset = 52
        }

        @JvmStatic
        fun initKeys() {
            keyLong = 2922618575087862884L
            keyInt = 1617875562
            keyChar = '\ud26a'
        }

        // Builds a string from the byte table into result[0].
        private fun unpackBytes(
                idxLow: Byte,
                startVal: Short,
                endIdx: Byte,
                result: Array<Any?>
        ) {
            // Every call in this file passes idxLow 0, which makes arrayLength 1. The loop
            // therefore stores tmpVal as the only byte and returns at the first length check,
            // before byteTable is ever indexed.
            val arrayLength = 1 - idxLow * 3
            var tmpVal = 104 - endIdx
            var startIdx = startVal + 4
            val localByteTable = byteTable
            val array = ByteArray(arrayLength)
            var i = 0

            if (localByteTable == null) {
                tmpVal = startIdx + -arrayLength
            }

            while (true) {
                startIdx++
                array[i] = tmpVal.toByte()
                if (++i == arrayLength) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has arrayLength
                    // characters.
                    result[0] = String(array, Charsets.ISO_8859_1)
                    return
                }

                tmpVal += -localByteTable!![startIdx]
            }
        }

        // Decodes an obfuscated string into result[0].
        private fun decodeString(
                digest: String?,
                encoded: String?,
                shift: Char,
                src: String?,
                xor: Int,
                result: Array<Any?>
        ) {
            val srcChars: CharArray?
            if (src != null) {
                val next = counterB + 57
                counterA = next % 128
                if (next % 2 != 0) {
                    src.toCharArray()
                    throw NullPointerException()
                }
                srcChars = src.toCharArray()
            } else {
                srcChars = null
            }
            val encodedChars: CharArray?
            if (encoded != null) {
                val next = counterA + 103
                counterB = next % 128
                if (next % 2 == 0) {
                    encoded.toCharArray()
                    throw ArithmeticException("/ by zero")
                }
                encodedChars = encoded.toCharArray()
            } else {
                encodedChars = null
            }
            val digestChars = digest?.toCharArray()
            val state = CipherState()

            // digest, src and encoded must be non-null, because the `!!` casts throw
            // NullPointerException otherwise. keyChars and distChars are working copies that the
            // loop rewrites on every pass.
            val keyLength = digestChars!!.size
            val keyChars = CharArray(keyLength)
            val keystreamLength = srcChars!!.size
            val distChars = CharArray(keystreamLength)
            System.arraycopy(digestChars, 0, keyChars, 0, keyLength)
            System.arraycopy(srcChars, 0, distChars, 0, keystreamLength)
            // The caller's shift and xor values are folded into the key and source copies before
            // the loop, so both arguments affect what every later pass reads.
            keyChars[0] = (keyChars[0].code xor shift.code).toChar()
            distChars[2] = (distChars[2].code + xor).toChar()
            val messLength = encodedChars!!.size
            val messChars = CharArray(messLength)
            // state carries the output index and the current char between the reflected helper
            // calls. Each pass writes exactly one char of messChars, at state.index.
            state.index = 0
            while (state.index < messLength) {
                counterB = (counterA + 67) % 128
                try {
                    // Each helper Method is resolved at most once per cache key. The code checks
                    // the cache by a fixed int key. Only on a miss does it load the owner class
                    // through ReflectionLoader.loadClass (with arguments built from Android
                    // framework calls), build the method name with unpackBytes, and store the
                    // Method back under the same key.
                    val cache = ReflectionLoader.methodCache
                    var indexMethod = cache[-1061146696]
                    if (indexMethod == null) {
                        val ownerChar = KeyEvent.getDeadChar(0, 0).toChar()
                        val ownerSize = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 46
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val owner = ReflectionLoader.loadClass(
                                ownerChar,
                                ownerSize,
                                2073 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        unpackBytes(zero, minusOne.toShort(), (minusOne + 3).toByte(), name)
                        indexMethod = owner.getMethod(name[0] as String, Any::class.java)
                        cache.put(-1061146696, indexMethod)
                    }
                    // keyIndex selects the source char that both mix steps below read. nextIndex
                    // selects the slot in distChars and keyChars that this pass overwrites.
                    val keyIndex = (indexMethod as Method).invoke(null, state) as Int

                    var nextMethod = cache[-245091717]
                    if (nextMethod == null) {
                        val owner = ReflectionLoader.loadClass(
                                Color.green(0).toChar(),
                                TextUtils.getCapsMode("", 0, 0) + 39,
                                2532 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        unpackBytes(zero, minusOne.toShort(), (-minusOne).toByte(), name)
                        nextMethod = owner.getMethod(name[0] as String, Any::class.java)
                        cache.put(-245091717, nextMethod)
                    }
                    val nextIndex = (nextMethod as Method).invoke(null, state) as Int

                    // Because the index is taken modulo 4, only the first four key chars feed this
                    // step. Its product with 32718 is passed together with the source char to the
                    // mix helper, and the helper's return value is ignored.
                    val k1 = keyChars[state.index % 4].code * 32718
                    val d1 = distChars[keyIndex]
                    var mixMethod = cache[-1807552047]
                    if (mixMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionLoader.loadClass(
                                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 20212).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 74,
                                193 - ((Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>
                        mixMethod = owner.getMethod(
                                "",
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                        )
                        cache.put(-1807552047, mixMethod)
                    }
                    (mixMethod as Method).invoke(null, state, k1, d1.code)

                    val k2 = keyChars[nextIndex].code * 32718
                    val d2 = distChars[keyIndex]
                    var charMethod = cache[1613469844]
                    if (charMethod == null) {
                        val owner = ReflectionLoader.loadClass(
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 42105).toChar(),
                                TextUtils.lastIndexOf("", '0') + 53,
                                2845 - TextUtils.getOffsetAfter("", 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        unpackBytes(zero, minusOne.toShort(), (minusOne + 1).toByte(), name)
                        charMethod = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                        )
                        cache.put(1613469844, charMethod)
                    }
                    // The returned char replaces distChars[nextIndex], and state.current replaces
                    // keyChars[nextIndex], so later passes read the updated arrays.
                    val mixed = (charMethod as Method).invoke(null, k2, d2.code) as Char

                    distChars[nextIndex] = mixed
                    val current = state.current
                    keyChars[nextIndex] = current
                    val index = state.index
                    // The output char is state.current XOR the encoded char at the same index XOR
                    // the three companion key fields. Each key field is first XORed with one
                    // shared 64-bit constant; keyInt's and keyChar's results are then narrowed
                    // before the final narrowing to Char.
                    messChars[index] = (current.code.toLong() xor encodedChars[index].code.toLong()
                            xor (keyLong xor 0x40e4b3fc606ed26aL)
                            xor (keyInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                            xor (keyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong())
                            .toInt()
                            .toChar()
                    state.index = index + 1
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the called helper in
                    // InvocationTargetException. Rethrowing the cause lets the helper's own
                    // exception reach the caller, and any other throwable is rethrown unchanged.
                    throw e.cause ?: e
                }
            }
            // The result always has the same length as encoded.
            result[0] = String(messChars)
        }
    }

    /**
     * Evaluated during construction, after the constructor properties, so an invalid srcOffset or
     * srcSize throws IllegalArgumentException when the painter is created. With the defaults (zero
     * offset and the full image size), the check passes.
     */
    private val intrinsicSizeValue =
            validateSize(
                    srcOffset,
                    srcSize
            )

    /**
     * The base image is drawn first so that the overlay paints over it. Both images share
     * srcOffset, and both destination sizes are rounded from the float draw size; for example,
     * 200.4 × 99.6 becomes 200 × 100.
     */
    override fun DrawScope.onDraw() {
        stateB = (stateA + 63) % 128
        drawImage(
                image,
                srcOffset,
                srcSize,
                dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt())
        )
        drawImage(
                imageOverlay,
                srcOffset,
                overlaySize,
                dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt())
        )
        val next = stateB + 97
        stateA = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override val intrinsicSize: Size
        get() {
            // The stored IntSize is converted on every read; for example, a 640 × 480 source
            // yields Size(640f, 480f).
            stateA = (stateB + 57) % 128
            val value = intrinsicSizeValue.toSize()
            stateB = (stateA + 59) % 128
            return value
        }

    // Checks that the source rectangle lies within the image and returns its size.
    private fun validateSize(offset: IntOffset, size: IntSize): IntSize {
        // A size is accepted only if offset.x and offset.y are at least 0, the width and height
        // are at least 0, and the width and height do not exceed the image's own width and height.
        // For example, with a 100 × 80 image, 100 × 80 is returned, while 101 × 80 or an offset of
        // (-1, 0) throws.
        val entry = stateB + 33
        stateA = entry % 128
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        if (offset.x >= 0 && offset.y >= 0) {
            var counter = stateB
            val next = counter + 53
            stateA = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            if (size.width >= 0) {
                val height = size.height
                if (height >= 0) {
                    counter += 77
                    stateA = counter % 128
                    if (counter % 2 != 0) {
                        image.width
                        throw ArithmeticException("/ by zero")
                    }
                    if (size.width <= image.width && height <= image.height) {
                        stateB = (stateA + 65) % 128
                        val exit = stateB + 93
                        stateA = exit % 128
                        if (exit % 2 != 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        return size
                    }
                }
            }
        }
        // Every failed condition falls through to here. The message comes from decodeString, with
        // shift and delta computed from framework calls, and is interned and then thrown as
        // IllegalArgumentException.
        val shift = (ExpandableListView.getPackedPositionChild(0L) + 36724).toChar()
        val delta = -151237651 - (ViewConfiguration.getTouchSlop() shr 8)
        val result = arrayOfNulls<Any>(1)
        decodeString(
                "",
                "",
                shift, "", delta, result)
        val message = (result[0] as String).intern()
        throw IllegalArgumentException(message)
    }
}
