/*
 * Parses an HTTP response body into a list of result checks by reading it as JSON and mapping each
 * element of one array through EKYBResultCheck.fromJson. The array's key is built at runtime by
 * decodeString. decodeString walks the data one char at a time and calls four methods that it
 * finds by reflection on classes from ClassResolver, keeping them in ClassResolver.methodCache. A
 * CipherState object carries position and output between those calls and the loop. decodeName
 * builds the method names used for some of those lookups.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.commons.extensions.getJsonArray
import okhttp3.ResponseBody as I_2
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Response EKYB
 */
class ResponseEKYB(val resultsTests: List<EKYBResultCheck>) {

    companion object {

        private val nameTable: ByteArray = byteArrayOf()
        /**
         * These four constants appear only in decodeString, each XORed with KEY_MASK when an
         * output char is mixed.
         */
        private const val LONG_KEY = 4676060209648423530L
        private const val INT_KEY = 1617875562
        private const val CHAR_KEY = '\ud2b2'
        private const val KEY_MASK = 0x40e4b3fc606ed26aL

        /**
         * Returns [ResponseEKYB] from a response body
         * @param body response body whose JSON is parsed into [ResponseEKYB]
         * @return [ResponseEKYB]
         */
        @JvmStatic
        fun fromResponseBody(body: I_2): ResponseEKYB {
            // body.string() reads and closes the OkHttp body, so it can be consumed only once. The
            // array key comes from decodeString and is interned before lookup.
            val resultsJsonArray = JSONObject(body.string()).getJsonArray(
                decodeString(
                    "",
                    "",
                    ((-16725017 - Color.rgb(0, 0, 0)).toChar()),
                    "\u0000\u0000\u0000\u0000",
                    -1739570287 - Gravity.getAbsoluteGravity(0, 0)
                ).intern()
            )

            // Each index is read with getJSONObject, which throws JSONException if an element is
            // not an object.
            val resultsJsonObjects = (0 until resultsJsonArray.length()).map { resultsJsonArray.getJSONObject(it) }
            // Any exception from fromJson propagates, so no partial ResponseEKYB is returned.
            val results = resultsJsonObjects.map { EKYBResultCheck.fromJson(it) }

            return ResponseEKYB(results)
        }

        /**
         * Decodes an obfuscated string; the cipher steps are resolved reflectively at runtime.
         */
        private fun decodeString(key: String?, data: String?, keyMask: Char, secondKey: String?, secondKeyOffset: Int): String {
            // The !! calls throw NullPointerException on any null argument. The output has exactly
            // as many chars as data.
            val secondKeyChars: CharArray = secondKey!!.toCharArray()
            val dataChars: CharArray = data!!.toCharArray()
            val keyChars: CharArray = key!!.toCharArray()
            val state = CipherState()
            // Working copies of both keys are changed before and during the loop. keyState[0]
            // needs a key of at least one char, and secondKeyState[2] needs a second key of at
            // least three chars.
            val keyState = keyChars.copyOf(keyChars.size)
            val secondKeyState = secondKeyChars.copyOf(secondKeyChars.size)
            keyState[0] = (keyState[0].code xor keyMask.code).toChar()
            secondKeyState[2] = (secondKeyState[2].code + secondKeyOffset).toChar()
            val length = dataChars.size
            val output = CharArray(length)
            // state is handed to the reflective methods, and state.position is read again after
            // they run, so it is the loop counter they share.
            state.position = 0
            while (state.position < length) {
                // Each lookup below resolves its class and method once, stores it under a fixed
                // int key and reuses it on later chars and later calls.
                val cache = ClassResolver.methodCache
                // The int returned here indexes secondKeyState, so it must stay within that array.
                val keyIndex = try {
                    var method = cache[-1061146696]
                    if (method == null) {
                        val owner = ClassResolver.resolveClass(
                            TextUtils.indexOf("", "", 0).toChar(),
                            46 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            android.os.Process.getGidForName("") + 2073
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 2), Any::class.java)
                        cache[-1061146696] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException, so the cause is
                    // rethrown to surface the real error. A throwable with no cause is rethrown as
                    // is.
                    throw e.cause ?: e
                }
                // nextIndex picks the slot in both keyState and secondKeyState that this step
                // rewrites.
                val nextIndex = try {
                    var method = cache[-245091717]
                    if (method == null) {
                        val alphaChar = Color.alpha(0).toChar()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = ClassResolver.resolveClass(
                            alphaChar,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 38,
                            TextUtils.getOffsetAfter("", 0) + 2533
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 1), Any::class.java)
                        cache[-245091717] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position % 4 means keyState needs at least four chars once position reaches the
                // key length.
                val scrambledKey = keyState[state.position % 4].code * 32718
                val secondKeyChar = secondKeyState[keyIndex]
                // The result is ignored, so this call acts only through the state object it
                // receives.
                try {
                    var method = cache[-1807552047]
                    if (method == null) {
                        val owner = ClassResolver.resolveClass(
                            (20214 - java.lang.Long.signum(android.os.Process.getElapsedCpuTime())).toChar(),
                            TextUtils.indexOf("", "", 0) + 74,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 193
                        ) as Class<*>
                        method = owner.getMethod("", Any::class.java, Int::class.java, Int::class.java)
                        cache[-1807552047] = method
                    }
                    (method as Method).invoke(null, state, scrambledKey, secondKeyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scrambledNext = keyState[nextIndex].code * 32718
                val pairedChar = secondKeyState[keyIndex]
                // The method takes two ints and returns the Char that replaces
                // secondKeyState[nextIndex].
                val replacement = try {
                    var method = cache[1613469844]
                    if (method == null) {
                        val owner = ClassResolver.resolveClass(
                            (ExpandableListView.getPackedPositionType(0L) + 42105).toChar(),
                            TextUtils.indexOf("", '0', 0) + 53,
                            MotionEvent.axisFromString("") + 2846
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 0), Int::class.java, Int::class.java)
                        cache[1613469844] = method
                    }
                    (method as Method).invoke(null, scrambledNext, pairedChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                secondKeyState[nextIndex] = replacement
                // keyState is rewritten from state.output, so each later char is decoded with a
                // changed key.
                keyState[nextIndex] = state.output
                val current = keyState[nextIndex]
                val position = state.position
                // The output char is the updated key char XOR the data char XOR the folded
                // constants. toInt().toChar() keeps only the low 16 bits.
                val mixed = (current.code xor dataChars[position].code).toLong() xor
                        (LONG_KEY xor KEY_MASK) xor
                        (INT_KEY.toLong() xor KEY_MASK).toInt().toLong() xor
                        (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
                output[position] = mixed.toInt().toChar()
                state.position = position + 1
            }
            return String(output)
        }

        /**
         * Decodes a reflectively looked-up method name from [nameTable].
         */
        private fun decodeName(tableOffset: Byte, lengthFactor: Short, base: Int): String {
            // Each char comes from one byte. The first byte is 104 - base, and every later byte
            // adds the next table byte to the previous value.
            val table = nameTable
            val scaled = lengthFactor * 4
            // tableIndex is incremented before each read, so the first read is at 4 - 4 *
            // tableOffset.
            var tableIndex = 3 - tableOffset * 4
            var current = 104 - base
            // The size is 1 - 4 * lengthFactor. For example, lengthFactor 0 gives one byte and
            // returns 104 - base at once without reading the table. Any lengthFactor above 0 gives
            // a negative size, and the allocation throws.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            while (true) {
                bytes[index] = current.toByte()
                val next = index + 1
                if (index == last) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // This runs only while more bytes remain, because the loop returns once index
                // equals last.
                tableIndex++
                current += table[tableIndex]
                index = next
            }
        }

    }

}
