/*
 * Logs the outcome of a response as one Timber debug line: a decoded prefix followed by the
 * result's isSuccess value, or "null" when no result is given. The prefix comes from decode, which
 * copies a key array and a table array and perturbs one char in each. For every output position,
 * decode then gets two indices from reflective step methods over a shared DecodeBuffer, mixes and
 * swaps table and key chars, and xors the buffer's current char with the encoded char and three
 * key fields. The reflective methods are cached in ReflectionCache.methodCache, and their names
 * come from methodName. As a singleton object, it shares its counters across all invocations.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeBuffer
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import timber.log.Timber

/**
 * A singleton callback, so counters and cached keys persist across every invocation in the
 * process.
 */
object StreamStartResultLogger : (ResponseSuccess?) -> Unit {
    private var keyBytes: ByteArray? = byteArrayOf()

    private var seed: Int = 87

    private var keyLong: Long = 4676060209648423530

    private var keyInt: Int = 1617875562

    private var keyChar: Char = '\uc985'

    // Parity counters that steer the branches below
    private var lastState: Int = 0

    private var nextState: Int = 1

    private var counterA: Int = 0

    private var counterB: Int = 1

    /**
     * Runs once when the object is first accessed and moves counterB from its initial value before
     * any call.
     */
    init {
        val next = counterA + 35
        counterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(result: ResponseSuccess?) {
        val outer = counterB + 67
        counterA = outer % 128
        val outerParity = outer % 2

        val next = counterB + 71
        counterA = next % 128
        val logger = Timber.Forest
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        // Stays null for a null result; StringBuilder.append with a null Boolean writes "null", so
        // the log line still appears.
        val isSuccess: Boolean?
        if (result == null) {
            counterB = (counterA + 31) % 128
            isSuccess = null
        } else {
            isSuccess = result.isSuccess()
        }
        val builder = StringBuilder(35)
        // The mask and the offset are computed through platform calls and passed to decode, which
        // applies them to the first key char and the third table char.
        val keyMask = (28179 - Color.argb(0, 0, 0, 0)).toChar()
        val tableOffset = KeyEvent.normalizeMetaState(0) + 476302287
        val array = arrayOfNulls<Any>(1)
        decode(
                "",
                "",
                keyMask,
                "\u0000\u0000\u0000\u0000",
                tableOffset,
                array
        )
        // The decoded prefix is interned before being appended, then followed directly by the
        // success flag, with no separator added here.
        logger.d(builder.append((array[0] as String).intern()).append(isSuccess).toString())

        if (outerParity != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    // Decodes an obfuscated string; the index steps and the character mixing
    // are resolved reflectively and cached by key.
    private fun decode(key: String?, encoded: String?, keyMask: Char, table: String?, tableOffset: Int, out: Array<Any?>) {
        val parity = nextState + 119
        lastState = parity % 128
        if (parity % 2 != 0) {
            throw NullPointerException()
        }
        // A null table or key is not rejected here, but the !! operators below throw
        // NullPointerException for either.
        val tableChars = table?.toCharArray()
        val encodedChars: CharArray?
        if (encoded != null) {
            encodedChars = encoded.toCharArray()
            lastState = (nextState + 101) % 128
        } else {
            encodedChars = null
        }
        val keyChars: CharArray?
        if (key != null) {
            val keyParity = lastState + 9
            nextState = keyParity % 128
            if (keyParity % 2 == 0) {
                key.toCharArray()
                throw NullPointerException()
            }
            keyChars = key.toCharArray()
        } else {
            keyChars = null
        }
        // Holds the running index and the current char; the loop sets the index itself and reads
        // current after the swap.
        val decodeBuffer = DecodeBuffer()
        val keyLength = keyChars!!.size
        val cs = CharArray(keyLength)
        val tableLength = tableChars!!.size
        val cs1 = CharArray(tableLength)
        // Both arrays are copied first, so the perturbations below never change the caller's
        // strings.
        System.arraycopy(keyChars, 0, cs, 0, keyLength)
        System.arraycopy(tableChars, 0, cs1, 0, tableLength)
        // The key needs at least one char and the table at least three, or these writes throw
        // ArrayIndexOutOfBoundsException.
        cs[0] = (cs[0].code xor keyMask.code).toChar()
        cs1[2] = (cs1[2].code + tableOffset.toChar().code).toChar()
        val outputLength = encodedChars!!.size
        val cs2 = CharArray(outputLength)
        decodeBuffer.index = 0
        lastState = (nextState + 113) % 128
        while (decodeBuffer.index < outputLength) {
            // The first step method returns the table index used for both the mix and the swap
            // inputs.
            val first = try {
                var step = ReflectionCache.methodCache[-1061146696]
                if (step == null) {
                    val owner = ReflectionCache.resolveClass(
                            Color.green(0).toChar(),
                            Color.green(0) + 46,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 2072
                    ) as Class<*>
                    // seed 87 and 0xa gives 2 and other becomes 0, so methodName writes the
                    // one-byte value 104 - 2 = 102.
                    val flag = (seed and 0xa).toByte()
                    val other = (flag - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    methodName(flag.toShort(), other, other, name)
                    step = owner.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.methodCache[-1061146696] = step
                }
                (step as Method).invoke(null, decodeBuffer) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val second = try {
                var step = ReflectionCache.methodCache[-245091717]
                if (step == null) {
                    val owner = ReflectionCache.resolveClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 39,
                            2581 - AndroidCharacter.getMirror('0').code
                    ) as Class<*>
                    // seed 87 and 1 gives 1 with other 0, so the name is the single byte 103.
                    val flag = (seed and 1).toByte()
                    val other = (flag - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    methodName(flag.toShort(), other, other, name)
                    step = owner.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.methodCache[-245091717] = step
                }
                (step as Method).invoke(null, decodeBuffer) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The key is read at index % 4, so outputs longer than the key need a key of at least
            // four chars.
            val keyProduct = cs[decodeBuffer.index % 4].code * 32718
            val tableChar = cs1[first]
            try {
                var mix = ReflectionCache.methodCache[-1807552047]
                if (mix == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val classKey = (20214 - java.lang.Long.signum(elapsedCpuTime)).toChar()
                    val classIndex = Drawable.resolveOpacity(0, 0) + 74
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val owner = ReflectionCache.resolveClass(
                            classKey,
                            classIndex,
                            194 - java.lang.Long.signum(elapsedRealtimeNanos)
                    ) as Class<*>
                    mix = owner.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-1807552047] = mix
                }
                (mix as Method).invoke(null, decodeBuffer, keyProduct, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val swapProduct = cs[second].code * 32718
            val swapChar = cs1[first]
            val swapped = try {
                var swap = ReflectionCache.methodCache[1613469844]
                if (swap == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val owner = ReflectionCache.resolveClass(
                            ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 42105).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 52,
                            ExpandableListView.getPackedPositionType(0L) + 2845
                    ) as Class<*>
                    // A flag of 0 gives the single-byte value 104.
                    val flag: Byte = 0
                    val other = flag
                    val name = arrayOfNulls<Any>(1)
                    methodName(flag.toShort(), other, other, name)
                    swap = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[1613469844] = swap
                }
                (swap as Method).invoke(null, swapProduct, swapChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Writes go to position second in both arrays, so later iterations read the updated
            // chars through first and second.
            cs1[second] = swapped
            cs[second] = decodeBuffer.current
            val current = cs[second]
            val position = decodeBuffer.index
            // Each factor is xored in turn, and the final toInt then toChar keeps only the low 16
            // bits as the output char.
            cs2[position] = (current.code xor encodedChars[position].code).toLong()
                    .xor(keyLong xor 0x40e4b3fc606ed26aL)
                    .xor((keyInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong())
                    .xor((keyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong())
                    .toInt().toChar()
            // The loop advances the index itself, so the output is filled in order from 0 to
            // outputLength - 1.
            decodeBuffer.index = position + 1
        }
        out[0] = String(cs2)
    }

    // Builds a reflective method name from the key bytes
    private fun methodName(start: Short, countFlag: Byte, offsetFlag: Byte, out: Array<Any?>) {
        // For every call here, countFlag is 0, so size is 1 and offsetFlag 0 makes position 4; one
        // byte, 104 - start, is written before the table could be read.
        var value = 104 - start
        var position = 4 - offsetFlag * 3
        val size = 1 - countFlag * 4
        val table = keyBytes
        val bytes = ByteArray(size)
        var written: Int
        if (table == null) {
            // When the table is null, the start value is negated and offset by position instead.
            value = -value + position
            position++
            written = 0
        } else {
            written = 0
        }
        while (true) {
            val next = written + 1
            bytes[written] = value.toByte()
            if (next == size) {
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            // Later bytes subtract each table entry from the running value, unlike the other
            // methodName, which adds them.
            val delta = table!![position]
            position++
            value = -delta + value
            written = next
        }
    }
}
