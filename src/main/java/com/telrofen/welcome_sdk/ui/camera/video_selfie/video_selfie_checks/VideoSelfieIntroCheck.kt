/*
 * Holds one intro check as a drawable resource id (icon) and a string resource id (text), which
 * the checks adapter reads. Its toString joins a prefix, the icon, a separator, the text and a
 * suffix, and builds each text piece with decodeString from keys and lengths derived from platform
 * calls. decodeString shifts each character and passes it through static helper methods. These are
 * looked up by reflection and cached in ReflectionHelper.methodCache, and the array may then be
 * rotated and reversed. decodeBytes supplies the helper method names from the companion's byte
 * table, which the companion init fills before any call.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionHelper
import java.lang.reflect.Method

data class VideoSelfieIntroCheck(val icon: Int, val text: Int) {
    companion object {
        /**
         * Byte table read by decodeBytes; assigned during companion init by initEncodedData.
         */
        private var encodedData: ByteArray? = null
        private var encodedOffset: Int = 0
        /**
         * Passed as the second argument to the per-character helper in decodeString; fixed once at
         * companion init.
         */
        private val sessionKey: Int

        init {
            initEncodedData()
            sessionKey = -1981027763
        }

        private fun initEncodedData() {
            encodedData = byteArrayOf()
            encodedOffset = 58
        }

        // Decodes an obfuscated string; each character passes through reflectively resolved helper methods.
        private fun decodeString(key: Int, data: String, length: Int, keyByte: Boolean, offset: Int, result: Array<Any?>) {
            val dataChar = data.toCharArray()
            val decodeState = DecodeState()
            var resultArray = CharArray(length)

            decodeState.index = 0

            // The loop never increments decodeState.index itself, so it ends only if the helper
            // invoked after each character advances it.
            while (decodeState.index < length) {
                val index = decodeState.index
                decodeState.value = dataChar[index]
                // Shifts the character code by key before the first helper maps it again.
                resultArray[index] = (key + decodeState.value.code).toChar()
                val encodeKey = sessionKey
                val decodedChar = try {
                    val methodCache = ReflectionHelper.methodCache
                    // The helper is resolved once by name and (Int, Int) signature, then reused
                    // from the shared cache under this key.
                    var method = methodCache[680585460]
                    if (method == null) {
                        val helperClass = ReflectionHelper.resolveClass((ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 81,
                                2681 - KeyEvent.keyCodeFromString("")) as Class<*>
                        val methodName = arrayOfNulls<Any?>(1)
                        decodeBytes(0, 0, 1, methodName)
                        method = helperClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache[680585460] = method
                    }
                    (method as Method).invoke(null, resultArray[index].code, encodeKey) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflective invocation wrapper so the caller sees the helper's
                    // own exception rather than the wrapper.
                    throw e.cause ?: e
                }
                resultArray[index] = decodedChar

                try {
                    val methodCache = ReflectionHelper.methodCache
                    var method = methodCache[836327731]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val helperClass = ReflectionHelper.resolveClass(
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 40,
                                1987 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)) as Class<*>
                        val methodName = arrayOfNulls<Any?>(1)
                        decodeBytes(0, 0, 0, methodName)
                        method = helperClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        methodCache[836327731] = method
                    }
                    (method as Method).invoke(null, decodeState, decodeState)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Rotates left by offset, which must not exceed length or arraycopy throws. Example:
            // length 5 and offset 2 turn abcde into cdeab.
            if (offset > 0) {
                decodeState.rotation = offset
                val rotated = CharArray(length)
                System.arraycopy(resultArray, 0, rotated, 0, length)
                System.arraycopy(rotated, 0, resultArray, length - decodeState.rotation, decodeState.rotation)
                System.arraycopy(rotated, decodeState.rotation, resultArray, 0, length - decodeState.rotation)
            }

            if (keyByte) {
                val reversed = CharArray(length)
                decodeState.index = 0
                while (decodeState.index < length) {
                    // Mirrors the array: with length 5, index 0 takes the last character, so cdeab
                    // becomes baedc.
                    reversed[decodeState.index] = resultArray[length - decodeState.index - 1]
                    try {
                        val methodCache = ReflectionHelper.methodCache
                        var method = methodCache[836327731]
                        if (method == null) {
                            val helperClass = ReflectionHelper.resolveClass(KeyEvent.getDeadChar(0, 0).toChar(),
                                    View.getDefaultSize(0, 0) + 40,
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1987) as Class<*>
                            val methodName = arrayOfNulls<Any?>(1)
                            decodeBytes(0, 0, 0, methodName)
                            method = helperClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            methodCache[836327731] = method
                        }
                        (method as Method).invoke(null, decodeState, decodeState)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                resultArray = reversed
            }

            // Handed back through the one-slot array, as the function returns nothing.
            result[0] = String(resultArray)
        }

        // Builds a helper method name from the encoded byte table.
        private fun decodeBytes(b: Byte, n: Int, m: Short, result: Array<Any?>) {
            val buf = encodedData
            // Each output byte is the current running value, and the next table byte at inOffset
            // is added to it after each write.
            var current = 116 - m * 3
            var inOffset = n * 4 + 4
            // Output length. A b of 0, which every shown call passes, gives one byte, written and
            // returned before the table is ever read.
            val size = 1 - b * 2
            val outBuf = ByteArray(size)
            var count = 0

            if (buf == null) {
                current = inOffset + size
                inOffset++
            }

            while (true) {
                val next = count + 1
                outBuf[count] = current.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char with the same code.
                    result[0] = String(outBuf, Charsets.ISO_8859_1)
                    return
                }
                current += buf!![inOffset]
                inOffset++
                count = next
            }
        }
    }

    override fun toString(): String {
        // Sets only the initial capacity; the builder grows if the pieces run longer.
        val builder = StringBuilder(57)
        val prefix = arrayOfNulls<Any?>(1)
        val firstTime = SystemClock.currentThreadTimeMillis()
        decodeString(ExpandableListView.getPackedPositionChild(0L) + 153, "",
                28 - (if (firstTime < -1L) -1 else if (firstTime == -1L) 0 else 1), true, 20 - Color.green(0), prefix)
        // Interned prefix, followed by the raw icon resource id as a number.
        builder.append((prefix[0] as String).intern()).append(icon)

        val separator = arrayOfNulls<Any?>(1)
        decodeString(139 - View.MeasureSpec.getMode(0), "", ExpandableListView.getPackedPositionType(0L) + 7, true,
                3 - (KeyEvent.getMaxKeyCode() shr 16), separator)
        // Interned separator, followed by the raw text resource id, not the resolved string.
        builder.append((separator[0] as String).intern()).append(text)

        val secondTime = SystemClock.currentThreadTimeMillis()
        val suffix = arrayOfNulls<Any?>(1)
        decodeString(97 - (if (secondTime < -1L) -1 else if (secondTime == -1L) 0 else 1), "",
                -16777215 - Color.rgb(0, 0, 0), false, 1 - TextUtils.getTrimmedLength(""), suffix)
        // Unlike the first two pieces, the suffix is appended without interning.
        return builder.append(suffix[0] as String).toString()
    }

}
