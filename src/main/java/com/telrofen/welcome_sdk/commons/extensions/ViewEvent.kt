/*
 * ClickEvent holds a view and an event time, compares and hashes by both, and builds its toString
 * text from string pieces produced by a private decrypt routine. The companion's init block fills
 * a byte array, a seed and four key chars, which decrypt and decodeName read, so that state exists
 * before toString first calls decrypt. decrypt processes its input two chars at a time through
 * sixteen rounds, and each round calls a static method found by reflection through
 * ReflectionHelper. Each Method is stored in a shared cache under a fixed int key, so the lookup
 * is skipped once cached. decodeName produces the method names passed to getMethod.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionHelper
import java.lang.reflect.Method

interface ViewEvent {
    class ClickEvent {

        private var view: View? = null
        private var eventTime: Long = 0L
        companion object {
            private var encodedBytes: ByteArray? = null
            private var seed: Int = 0
            private var keyA: Char = '\u0000'
            private var keyB: Char = '\u0000'
            private var keyC: Char = '\u0000'
            private var keyD: Char = '\u0000'

            /**
             * This runs once, when the companion is first used.
             */
            init {
                initBytes()
                initChars()
            }

            /**
             * The decoded pair is written back at the same positions it was read from, and the
             * first len chars are stored in out[0]; the input needs an even length because each
             * step also reads the char after the cursor.
             */
            @JvmStatic private fun decrypt(seed: String, len: Int, out: Array<Any?>) {
                val chars = seed.toCharArray()
                val cursor = DecodeCursor()
                val decoded = CharArray(chars.size)
                cursor.position = 0
                val buffer = CharArray(2)
                // The loop body never changes cursor.position directly; only the reflective call
                // at the end moves it, so that call must stay last.
                while (cursor.position < chars.size) {
                    buffer[0] = chars[cursor.position]
                    buffer[1] = chars[cursor.position + 1]
                    var delta = 58224
                    var round = 0
                    // Each round first replaces buffer[1] using buffer[0], then replaces buffer[0]
                    // using the new buffer[1], and delta changes between rounds; swapping the
                    // halves would give a different result.
                    while (round < 16) {
                        val high = buffer[1]
                        val low = buffer[0]
                        val sum1 = low.code + delta
                        val shiftedLeft1 = low.code shl 4
                        // Converting to Int and then to Char keeps only the low 16 bits of the XOR
                        // result.
                        val key1 = (keyA.code.toLong() xor 0x2C3D7AE1AD7749DL)
                            .toInt().toChar().code
                        val mask1 = key1 + shiftedLeft1
                        val mixed1 = sum1 xor mask1
                        val shiftedRight1 = low.code ushr 5
                        // Round functions are resolved reflectively and cached by key
                        buffer[1] = try {
                            val methodCache = ReflectionHelper.methodCache
                            // On a cache miss the class and name are resolved and the Method is
                            // stored, so later rounds and later calls reuse it.
                            var method = methodCache[1571858007]
                            if (method == null) {
                                val targetClass = ReflectionHelper.resolveClass(
                                    (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                                    TextUtils.getTrimmedLength("") + 37,
                                    View.MeasureSpec.getMode(0) + 3422
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                val intType = Int::class.javaPrimitiveType
                                // The target must be a public static method with four int
                                // parameters, since invoke is given null as the receiver.
                                method = targetClass.getMethod(name[0] as String, intType, intType, intType, intType)
                                methodCache[1571858007] = method
                            }
                            (method as Method).invoke(null, high.code, mixed1, shiftedRight1, keyD.code) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps exceptions from the target in
                            // InvocationTargetException; rethrowing the cause passes on the
                            // original exception.
                            throw e.cause ?: e
                        }
                        val other = buffer[0]
                        val updated = buffer[1]
                        val sum2 = updated.code + delta
                        val shiftedLeft2 = updated.code shl 4
                        val key2 = (keyB.code.toLong() xor 0x2C3D7AE1AD7749DL)
                            .toInt().toChar().code
                        val mask2 = key2 + shiftedLeft2
                        val mixed2 = sum2 xor mask2
                        val shiftedRight2 = updated.code ushr 5
                        buffer[0] = try {
                            val methodCache = ReflectionHelper.methodCache
                            // This uses the same cache key as the first half, so both halves call
                            // the same method once it is cached.
                            var method = methodCache[1571858007]
                            if (method == null) {
                                val targetClass = ReflectionHelper.resolveClass(
                                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                    TextUtils.indexOf("", '0', 0) + 38,
                                    3422 - (ViewConfiguration.getTouchSlop() shr 8)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                val intType = Int::class.javaPrimitiveType
                                method = targetClass.getMethod(name[0] as String, intType, intType, intType, intType)
                                methodCache[1571858007] = method
                            }
                            (method as Method).invoke(null, other.code, mixed2, shiftedRight2, keyC.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        delta -= 40503
                        round++
                    }
                    val position = cursor.position
                    decoded[position] = buffer[0]
                    decoded[position + 1] = buffer[1]
                    // Advances the cursor to the next pair
                    try {
                        val methodCache = ReflectionHelper.methodCache
                        // A separate key caches a two-argument method that receives the cursor
                        // twice; the outer loop ends only if this call raises cursor.position.
                        var method = methodCache[-1973798904]
                        if (method == null) {
                            val targetClass = ReflectionHelper.resolveClass(
                                KeyEvent.keyCodeFromString("").toChar(),
                                ExpandableListView.getPackedPositionType(0L) + 46,
                                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 2071
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, name)
                            method = targetClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            methodCache[-1973798904] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Chars beyond len are dropped.
                out[0] = String(decoded, 0, len)
            }

            /**
             * Each byte after the first is the previous value minus the next byte of encodedBytes,
             * and the loop stops when dstIdx reaches endIdx; with take 0 it writes one byte
             * derived from offset and returns without reading encodedBytes.
             */
            @JvmStatic private fun decodeName(skip: Byte, offset: Short, take: Short, out: Array<Any?>) {
                val bytes = encodedBytes
                var src = 3 - skip * 4
                val count = take * 4
                var value = offset * 4 + 66
                // The size is 1 - take * 4, so take must be zero or negative; for example, take -1
                // gives count -4, a 5-byte array and an endIdx of 4.
                val decoded = ByteArray(1 - count)
                val endIdx = 0 - count
                var dstIdx: Int
                if (bytes == null) {
                    // Only a null array changes the starting value to src minus value.
                    value = src + -value
                    dstIdx = 0
                } else {
                    dstIdx = 0
                }
                while (true) {
                    decoded[dstIdx] = value.toByte()
                    if (dstIdx == endIdx) {
                        // Each byte becomes the char with the same low eight bits
                        out[0] = String(CharArray(decoded.size) { (decoded[it].toInt() and 0xFF).toChar() })
                        return
                    }
                    src++
                    val b = bytes!![src]
                    dstIdx++
                    value += -b
                }
            }

            /**
             * Sets the byte array and seed that decodeName and decrypt read; the companion's init
             * block calls it before initChars.
             */
            @JvmStatic fun initBytes() {
                encodedBytes = ByteArray(0)
                seed = 243
            }

            /**
             * Sets the four key chars that the round calls in decrypt use.
             */
            @JvmStatic fun initChars() {
                keyB = '\u8dd8'
                keyC = '\u98ee'
                keyA = '\u2ed4'
                keyD = '\u9cbc'
            }
        }

        /**
         * The view is compared with its equals method and eventTime by value, so two instances
         * with the same view and time are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClickEvent) return false

            if (view != other.view) return false
            if (eventTime != other.eventTime) return false

            return true
        }

        override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver gives 0 for null, so a missing view does not
        // throw here.
        var result = view.hashCode()
        result = 31 * result + eventTime.hashCode()
        return result
    }

        /**
         * The text is three decrypted segments interleaved with view and eventTime; each segment
         * length comes from a platform call combined with a constant, and 65 is only the builder's
         * starting capacity.
         */
        override fun toString(): String {
            val builder = StringBuilder(65)
            val first = arrayOfNulls<Any>(1)
            decrypt("", 16 - KeyEvent.normalizeMetaState(0), first)
            // intern returns the pooled instance of the string, so repeated toString calls share
            // the same segment objects.
            builder.append((first[0] as String).intern()).append(view)
            val second = arrayOfNulls<Any>(1)
            decrypt("", (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 12, second)
            builder.append((second[0] as String).intern()).append(eventTime)
            val third = arrayOfNulls<Any>(1)
            decrypt("", (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1, third)
            builder.append(third[0] as String)
            return builder.toString()
        }
    }

}
