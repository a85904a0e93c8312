package com.telrofen.welcome_sdk

import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import numeric.IntMath
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber.Tree as Logger
import kotlin.Unit as Completed

/**
 * Adapts the error-logging method of a Timber tree into a one-argument function: invoke takes a
 * Throwable, logs it through the bound receiver and returns Unit. The superclass receives the
 * arity 1, the bound receiver, the Tree class, and a name and a signature string. firstName and
 * secondName build those two strings by calling decodeString while the constructor runs. The
 * companion's init block runs when the companion is first touched, so it has already set the byte
 * table, character table and key that decodeString and decodeBytes read. Every method advances the
 * shared counters modulo 128, which keeps them within 0..127.
 */
internal class DelayedOnboardingCreateEntry(boundReceiver: Any?) :
    FunctionReferenceImpl(1, boundReceiver, Logger::class.java, firstName(), secondName(), 0),
    Function1<Throwable, Any?> {

    /**
     * Advances lastState before logging and nextState after it. For example, with nextState 1
     * after init, lastState becomes (1 + 79) % 128 = 80.
     */
    override fun invoke(p1: Throwable): Completed {
        lastState = (nextState + 79) % 128
        handleError(p1)
        val done = Completed
        nextState = (lastState + 105) % 128
        return done
    }

    /**
     * Casts the bound receiver to a Timber tree and logs the throwable at error level; it first
     * moves lastState on from nextState.
     */
    private fun handleError(e: Throwable) {
        val i1 = nextState + 7
        lastState = i1 % 128
        val i2 = i1 % 2
        (receiver as Logger).e(e)
        if (i2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        /**
         * Byte table that decodeBytes walks when it builds helper method names; initEncoding sets
         * it.
         */
        private var encodedBytes: ByteArray? = null
        private var seed = 0
        private var phaseA = 0
        private var phaseB = 0
        private var lastState = 0
        private var nextState = 0
        /**
         * Character lookup table. decodeString maps each entry through a reflectively resolved
         * helper into a local copy and indexes that copy by row * s + column.
         */
        private var charTable: CharArray? = null
        /**
         * Passed through the same helper to get s, the grid width used in every row * s + column
         * index.
         */
        private var charKey = '\u0000'

        /**
         * Runs once when the companion loads, before the constructor calls firstName and
         * secondName, so the tables exist before any decode.
         */
        init {
            initEncoding()
            phaseA = 0
            phaseB = 1
            lastState = 0
            nextState = 1
            charTable = CharArray(0)
            charKey = '\uec62'
        }

        /**
         * Installs the byte table and the seed; init calls it first, before any decodeBytes call
         * can read encodedBytes.
         */
        @JvmStatic
        fun initEncoding() {
            encodedBytes = ByteArray(0)
            seed = 138
        }

        // Name of the referenced function.
        private fun firstName(): String {
            // For any touch slop below 256 the shift yields 0, so length is 1.
            val length = 1 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            // Offset that decodeString subtracts from characters it copies without table lookup.
            val thirdName = (116 - ExpandableListView.getPackedPositionChild(0L)).toByte()
            val parts = arrayOfNulls<Any>(1)
            decodeString(length, thirdName, "", parts)
            val built = (parts[0] as String).intern()
            return built
        }

        // JVM signature of the referenced function.
        private fun secondName(): String {
            // '0' has no mirror image, so getMirror returns it unchanged and the length is 48 − 23
            // = 25 characters.
            val fourthName = AndroidCharacter.getMirror('0').code - 23
            val fifthName = ((ViewConfiguration.getTapTimeout() shr 16) + 68).toByte()
            val parts = arrayOfNulls<Any>(1)
            decodeString(fourthName, fifthName, "", parts)
            return (parts[0] as String).intern()
        }

        /**
         * Decodes an obfuscated string of [key] characters into output[0],
         * resolving the helper methods reflectively and caching them.
         */
        @Throws(Throwable::class)
        private fun decodeString(
            key: Int,
            threshold: Byte,
            payload: String,
            output: Array<Any?>
        ) {
            // Length of the output. The payload must hold at least this many characters, because
            // digits is indexed up to total − 1.
            val total = key
            phaseB = (phaseA + 51) % 128
            val digits = payload.toCharArray()
            // Mutable state shared with the reflective helpers: they receive it as an argument and
            // fill rowA, rowB, colA and colB, which the branches below read.
            val state = PairDecodeState()
            var err: Throwable? = null
            // Any failure inside this block stores the throwable and leaves the block early; the
            // code after the block rethrows it, so output[0] is written only on full success.
            run {
                var lut = charTable
                // When a table is present, every entry is mapped through the helper into a new
                // array of the same length. The mapped copy replaces lut for this call only, and
                // charTable itself is left as it is.
                if (lut != null) {
                    phaseA = (phaseB + 37) % 128
                    val n = lut.size
                    val inverse = CharArray(n)
                    for (idx in 0 until n) {
                        phaseA = (phaseB + 45) % 128
                        val original = lut[idx]
                        val inverted = try {
                            val args = arrayOf<Any?>(original.code)
                            val cache = MethodCache.cache
                            // The resolved Method is cached under a fixed key. Reflection lookup
                            // happens only on the first miss, and this loop and the scale step
                            // below share the same key and method.
                            var method = cache[1371610146]
                            if (method == null) {
                                val callerClass = MethodCache.lookupClass(
                                    (View.MeasureSpec.getSize(0) + 31181).toChar(),
                                    44 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    TextUtils.indexOf("", "", 0, 0) + 2118
                                ) as Class<*>
                                val m = (encodedBytes!![3] - 1).toByte()
                                val tmp = arrayOfNulls<Any>(1)
                                decodeBytes(m.toInt(), m, m.toInt(), tmp)
                                method = callerClass.getMethod(tmp[0] as String, Int::class.javaPrimitiveType)
                                cache[1371610146] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (ignored: Throwable) {
                            err = ignored
                            return@run
                        }
                        inverse[idx] = inverted
                    }
                    lut = inverse
                }
                // Converts charKey through the same cached helper into the grid width s.
                val rawScale = charKey
                val scale = try {
                    val args = arrayOf<Any?>(rawScale.code)
                    val cache = MethodCache.cache
                    var method = cache[1371610146]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val callerClass = MethodCache.lookupClass(
                            (31182 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            View.resolveSize(0, 0) + 44,
                            KeyEvent.getDeadChar(0, 0) + 2118
                        ) as Class<*>
                        val m = (encodedBytes!![3] - 1).toByte()
                        val tmp = arrayOfNulls<Any>(1)
                        decodeBytes(m.toInt(), m, m.toInt(), tmp)
                        method = callerClass.getMethod(tmp[0] as String, Int::class.javaPrimitiveType)
                        cache[1371610146] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (ignored: Throwable) {
                    err = ignored
                    return@run
                }
                // When total is odd, the last character has no partner, so only threshold is
                // subtracted from it and the pair loop stops before it. For example, with total
                // 25, result[24] is set here and even becomes 24.
                val result = CharArray(total)
                val even = if (total % 2 == 0) total else {
                    val idx = total - 1
                    result[idx] = (digits[idx].code - threshold).toChar()
                    idx
                }
                // Runs only when at least one full pair exists; a total of 0 or 1 skips straight
                // to the final mask pass.
                if (even > 1) {
                    phaseB = (phaseA + 37) % 128
                    state.index = 0
                    while (true) {
                        val i = state.index
                        if (i >= even) break
                        val a = digits[i]
                        state.first = a
                        val b = digits[i + 1]
                        state.second = b
                        val s = scale.code
                        // Two identical characters skip table lookup; each one just has threshold
                        // subtracted.
                        if (a == b) {
                            phaseA = (phaseB + 33) % 128
                            result[i] = (a.code - threshold).toChar()
                            val next = i + 1
                            result[next] = (b.code - threshold).toChar()
                        } else {
                            // The helper receives the state and s interleaved across 13 arguments.
                            // Its Int result is compared with state.rowA to choose between the two
                            // lookup cases below.
                            val cache = MethodCache.cache
                            val ra = try {
                                val args = arrayOfNulls<Any>(13)
                                args[12] = state
                                args[11] = s
                                args[10] = state
                                args[9] = state
                                args[8] = s
                                args[7] = state
                                args[6] = state
                                args[5] = s
                                args[4] = state
                                args[3] = state
                                args[2] = s
                                args[1] = state
                                args[0] = state
                                var method = cache[473933083]
                                if (method == null) {
                                    val callerClass = MethodCache.lookupClass(
                                        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 42136).toChar(),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 33,
                                        1955 - SystemClock.elapsedRealtime().compareTo(0L)
                                    ) as Class<*>
                                    val b1 = encodedBytes!![3]
                                    val b2 = (b1 - 1).toByte()
                                    val tmp = arrayOfNulls<Any>(1)
                                    decodeBytes(b2.toInt(), b2, b1.toInt(), tmp)
                                    val entry = tmp[0] as String
                                    method = callerClass.getMethod(entry, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                    cache[473933083] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (ignored: Throwable) {
                                err = ignored
                                return@run
                            }
                            val sr = state.rowA
                            // On a match, a second helper returns the table index for the first
                            // character, and the second character uses colB * s + rowA. For
                            // example, with s 5, colB 2 and rowA 1, it reads index 11.
                            if (ra == sr) {
                                val rb = try {
                                    val args = arrayOfNulls<Any>(11)
                                    args[10] = state
                                    args[9] = s
                                    args[8] = state
                                    args[7] = s
                                    args[6] = s
                                    args[5] = state
                                    args[4] = state
                                    args[3] = s
                                    args[2] = s
                                    args[1] = state
                                    args[0] = state
                                    var method = cache[1379583643]
                                    if (method == null) {
                                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                        val callerClass = MethodCache.lookupClass(
                                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                            38 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3422
                                        ) as Class<*>
                                        val bytes = encodedBytes!!
                                        val m = (bytes[3] - 1).toByte()
                                        val size = bytes.size.toByte()
                                        val tmp = arrayOfNulls<Any>(1)
                                        decodeBytes(m.toInt(), m, size.toInt(), tmp)
                                        val entry = tmp[0] as String
                                        method = callerClass.getMethod(entry, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                        cache[1379583643] = method
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (ignored: Throwable) {
                                    err = ignored
                                    return@run
                                }
                                val partnerRow = state.colB * s + state.rowA
                                val at = state.index
                                result[at] = lut!![rb]
                                result[at + 1] = lut!![partnerRow]
                            } else {
                                val rowB = state.rowB
                                val colB = state.colB
                                // When rowB equals colB, colA and rowA are replaced by
                                // IntMath.wrapIndex results and written back to state before both
                                // lookups.
                                if (rowB == colB) {
                                    val colA = IntMath.wrapIndex(state.colA, s, 1, s)
                                    state.colA = colA
                                    val rowA = IntMath.wrapIndex(sr, s, 1, s)
                                    state.rowA = rowA
                                    val at = state.index
                                    result[at] = lut!![rowB * s + colA]
                                    result[at + 1] = lut!![colB * s + rowA]
                                    phaseB = (phaseA + 35) % 128
                                } else {
                                    // Otherwise the two characters take cells rowB * s + rowA and
                                    // colB * s + colA. For example, with s 5, rowB 1, rowA 3, colB
                                    // 2 and colA 0, they take cells 8 and 10.
                                    val partner = colB * s + state.colA
                                    val at = state.index
                                    result[at] = lut!![rowB * s + sr]
                                    result[at + 1] = lut!![partner]
                                    phaseB = (phaseA + 3) % 128
                                }
                            }
                        }
                        // Moves to the next pair; the loop ends once index reaches even.
                        state.index = 2 + state.index
                    }
                }
                // The parity of phaseA + 101 picks the XOR mask. phaseA does not change inside
                // this loop, so every step takes the same branch: the even branch masks every
                // 108th character, and the odd branch masks each character in turn.
                var idx = 0
                while (idx < total) {
                    val a = phaseA + 101
                    phaseB = a % 128
                    if (a % 2 == 0) {
                        result[idx] = (result[idx].code xor 0x7232).toChar()
                        idx += 108
                        continue
                    }
                    result[idx] = (result[idx].code xor 0x359a).toChar()
                    idx++
                }
                // Callers read the decoded string from slot 0 and intern it.
                output[0] = String(result)
                return
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the
            // underlying cause is thrown when there is one.
            val cause = err!!.cause
            if (cause != null) throw cause
            throw err!!
        }

        // Builds a method name from the encoded byte table into dest[0].
        private fun decodeBytes(start: Int, mode: Byte, limit: Int, dest: Array<Any?>) {
            // Local start offset into the table; it hides the companion field of the same name.
            val seed = 4 + mode * 2
            var cursor = 121 - limit
            val table = encodedBytes
            // Output holds 1 − 2 * start bytes; cnt is the last index, so start 0 yields exactly
            // one byte.
            val out = ByteArray(1 - start * 2)
            val cnt = 0 - start * 2
            var i = 0
            var j = seed
            // Without a table, the cursor and start offset are moved before the loop.
            if (table == null) {
                val op1 = j.inc()
                val op2 = -cursor
                cursor = cnt + op2
                j = op1
            }
            // Writes the cursor, stops after index cnt, and otherwise subtracts the next table
            // byte from the cursor.
            while (true) {
                out[i] = cursor.toByte()
                if (i == cnt) break
                i++
                val byteVal = table!![j].toInt()
                j++
                cursor = -byteVal + cursor
            }
            // Masks each byte with 0xFF, so every character falls in 0..255.
            val result = String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
            dest[0] = result
        }
    }
}
