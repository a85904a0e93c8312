/*
 * Builds the message of an Exception subclass at construction time by deciphering a char sequence
 * with four char keys and methods found through reflection. The companion's init sets the payload
 * and the keys before the constructor calls decodeMessage. decodeChars takes chars two at a time
 * through sixteen rounds, with each round calling cipherMethod twice, and then calls advanceMethod
 * to move on. Both getters build their method names with decodeIndexed and store the Method in
 * MethodCache.map under a fixed key.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CharState
import com.telrofen.welcome_sdk.MethodCache
import java.lang.reflect.Method

@Keep
class ApprovalForbiddenException : Exception(decodeMessage()) {
    companion object {
        private var payloadBytes: ByteArray? = null
        private var payloadOffset = 0
        private var keyOne = '\u0000'
        private var keyTwo = '\u0000'
        private var keyThree = '\u0000'
        private var keyFour = '\u0000'
        private var cursorA = 0
        private var cursorB = 1
        private var slotIndex = 0
        private var slotStep = 1

        init {
            initPayload()
            cursorA = 0
            cursorB = 1
            slotIndex = 0
            slotStep = 1
            initKeys()
            // step is 1+3 = 4, so slotIndex is 4, and because 4 is even the division is skipped.
            val step = slotStep + 3
            slotIndex = step % 128
            if (step % 2 != 0) {
                45 / 0
            }
        }

        @JvmStatic
        private fun decodeMessage(): String {
            val length = PointF.length(0.0f, 0.0f)
            // The length of the zero vector is 0, so its sign adds nothing and count is 116. That
            // limits how many chars form the message.
            val count = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 116
            val raw = arrayOfNulls<Any>(1)
            decodeChars("", count, raw)
            return (raw[0] as String).intern()
        }

        // Deciphers char pairs in 16 rounds; reflective failures are rethrown unwrapped.
        @JvmStatic
        private fun decodeChars(text: String, count: Int, dest: Array<Any?>) {
            cursorB = (cursorA + 23) % 128
            val chars = text.toCharArray()
            val state = CharState()
            // out has the same size as the input and each pass writes two chars, so text must have
            // an even length.
            val out = CharArray(chars.size)
            state.index = 0
            val carry = CharArray(2)
            val thrown: Throwable = run decode@{
                while (state.index < chars.size) {
                    var position = state.index
                    carry[0] = chars[position]
                    position++
                    carry[1] = chars[position]
                    // salt starts at 58224 and drops by 0x9e37 (40503) each round, so round two
                    // uses 17721 and round three uses -22782.
                    var salt = 58224
                    for (round in 0 until 16) {
                        cursorB = (cursorA + 77) % 128
                        val right = carry[1]
                        val left = carry[0]
                        // Each key is xored with a fixed 64-bit constant and then narrowed to Int
                        // and to Char, so only the low 16 bits are added to left shifted by four.
                        val mixedLeft = (left.code + salt) xor
                            ((left.code shl 4) + (keyOne.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                        val shiftedLeft = left.code ushr 5
                        // The right half is updated from the left half and keyFour, then the left
                        // half is updated from the new right half and keyTwo. keyOne and keyThree
                        // feed the mixing terms.
                        val newRight = try {
                            cipherMethod().invoke(null, right.code, mixedLeft, shiftedLeft, keyFour.code) as Char
                        } catch (t: Throwable) {
                            return@decode t
                        }
                        carry[1] = newRight
                        val currentLeft = carry[0]
                        val mixedRight = (newRight.code + salt) xor
                            ((newRight.code shl 4) + (keyThree.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        val newLeft = try {
                            cipherMethod().invoke(null, currentLeft.code, mixedRight, shiftedRight, keyTwo.code) as Char
                        } catch (t: Throwable) {
                            return@decode t
                        }
                        carry[0] = newLeft
                        salt -= 0x9e37
                    }
                    // The two deciphered chars are stored back at the same positions they were
                    // read from.
                    val base = state.index
                    out[base] = carry[0]
                    out[base + 1] = carry[1]
                    try {
                        advanceMethod().invoke(null, state, state)
                    } catch (t: Throwable) {
                        return@decode t
                    }
                }
                dest[0] = String(out, 0, count)
                return
            }
            // Failures inside invoke arrive wrapped, so the cause is rethrown to hand callers the
            // original exception.
            val cause = thrown.cause
            if (cause != null) {
                throw cause
            }
            throw thrown
        }

        @JvmStatic
        private fun decodeIndexed(shift: Short, tag: Int, count: Int, dest: Array<Any?>) {
            val scaled = shift * 4
            var skip = 4 - count * 4
            var acc = 70 - tag * 4
            val source = payloadBytes
            val bytes = ByteArray(1 - scaled)
            val cursor = 0 - scaled
            // With no payload, the start value gains skip and the read index moves one place on.
            if (source == null) {
                acc += skip++
            }
            var idx = 0
            while (true) {
                bytes[idx] = acc.toByte()
                if (idx == cursor) {
                    // Each byte becomes one char with a zero high byte
                    dest[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                idx++
                val value = source!![skip]
                skip++
                acc = value + acc
            }
        }

        @JvmStatic
        private fun cipherMethod(): Method {
            val cache = MethodCache.map
            var method = cache[1571858007]
            if (method == null) {
                // On the first call the class is resolved through MethodCache.lookupClass, and the
                // Method is cached so later calls skip reflection.
                val cls = MethodCache.lookupClass(
                    TextUtils.indexOf("", "").toChar(),
                    37 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    3422 - KeyEvent.getDeadChar(0, 0)
                ) as Class<*>
                val first = 0.toByte()
                val second = (first + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeIndexed(first.toShort(), second.toInt(), (second - 1).toByte().toInt(), name)
                val intType = Int::class.javaPrimitiveType
                // The target must be public and static with four int parameters, and decodeChars
                // casts its result to Char.
                method = cls.getMethod(name[0] as String, intType, intType, intType, intType)
                cache[1571858007] = method
            }
            return method as Method
        }

        @JvmStatic
        private fun advanceMethod(): Method {
            val cache = MethodCache.map
            var method = cache[-1973798904]
            if (method == null) {
                val cls = MethodCache.lookupClass(
                    TextUtils.indexOf("", "", 0, 0).toChar(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 46,
                    (ViewConfiguration.getTouchSlop() shr 8) + 2072
                ) as Class<*>
                val first = 0.toByte()
                val second = first
                val name = arrayOfNulls<Any>(1)
                decodeIndexed(first.toShort(), second.toInt(), second.toInt(), name)
                // There are two Object parameters, and decodeChars passes the state object for
                // both.
                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                cache[-1973798904] = method
            }
            return method as Method
        }

        @JvmStatic
        fun initPayload() {
            payloadBytes = byteArrayOf()
            payloadOffset = 227
        }

        @JvmStatic
        fun initKeys() {
            // This runs from init after initPayload, so all four keys are set before the
            // constructor's decodeMessage reads them.
            keyThree = '\u60ed'
            keyTwo = '\u6af9'
            keyFour = '\u4332'
            keyOne = '\u9dc9'
        }
    }
}
