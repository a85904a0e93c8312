/*
 * Error consumer that logs a throwable through Timber at error level, with a message text built by
 * decrypt. decrypt passes each input character through two static methods resolved by reflection,
 * one that yields a long and one that steps a shared DecryptState, then XORs the longs with
 * decryptKey and turns them back into characters. Both methods are looked up once and kept in
 * ReflectiveLoader.methodCache under fixed integer keys, and their names come from decodeName
 * reading encodedBytes. The init block must fill the table and the key before invoke is first
 * called, and all of this mutable state is shared without synchronization.
 */
package com.telrofen.welcome_sdk.ui.camera

import timber.log.Timber
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ReflectiveLoader
import java.lang.reflect.Method

internal object CameraSourceErrorHandler : (Throwable) -> Unit {
    /**
     * Byte table that decodeName reads when it needs more than one byte; initEncodedBytes sets it.
     */
    private var encodedBytes: ByteArray? = null
    private var byteSeed = 0
    /**
     * Mixed into every transformed character at the XOR step; resetDecryptKey sets it.
     */
    private var decryptKey = 0L
    private var decryptCounter = 0
    private var decryptStep = 1
    private var stateA = 0
    private var stateB = 1

    /**
     * Runs before first use, so decrypt and decodeName never see an unset key or table.
     */
    init {
        initEncodedBytes()
        resetDecryptKey()
        stateB = (stateA + 35) % 128
    }

    /**
     * The parity of stateA + 109 picks one of two keys; both branches decrypt and then log the
     * interned result together with the throwable.
     */
    override fun invoke(throwable: Throwable) {
        val step = stateA + 109
        stateB = step % 128
        if (step % 2 == 0) {
            val logger = Timber.Forest
            val key = TextUtils.indexOf("", 'H') * 10781
            val out = arrayOfNulls<Any>(1)
            decrypt("", key, out)
            // decrypt always fills out[0] when it returns normally, so this cast only fails if
            // decrypt throws.
            logger.e(throwable, (out[0] as String).intern())
        } else {
            val logger = Timber.Forest
            val key = 16102 - TextUtils.indexOf("", '0')
            val out = arrayOfNulls<Any>(1)
            decrypt("", key, out)
            logger.e(throwable, (out[0] as String).intern())
        }
    }

    // Decodes an encoded message; each character goes through reflectively loaded transforms.
    private fun decrypt(encoded: String?, key: Int, out: Array<Any?>) {
        val chars: CharArray?
        if (encoded != null) {
            val step = decryptStep + 53
            decryptCounter = step % 128
            if (step % 2 != 0) {
                encoded.toCharArray()
                throw NullPointerException()
            }
            chars = encoded.toCharArray()
        } else {
            chars = null
        }
        // A null message leaves chars null, so this assertion throws NullPointerException.
        val input = chars!!
        val state = DecryptState()
        state.key = key
        val length = input.size
        val transformed = LongArray(length)
        state.index = 0
        // Nothing in this loop increments state.index; the loop moves forward only through the
        // reflectively invoked advance method, which receives the state.
        while (state.index < input.size) {
            val index = state.index
            val current = input[index]
            val cache = ReflectiveLoader.methodCache
            val value = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = state
                args[1] = state
                args[0] = current.code
                // The first call resolves the method and stores it under this key; later calls
                // reuse the cached Method.
                var transform = cache[-1904888598]
                if (transform == null) {
                    val owner = ReflectiveLoader.loadClass(
                        (17617 - (Process.myTid() shr 22)).toChar(),
                        33 - View.getDefaultSize(0, 0),
                        3459 - (ViewConfiguration.getTouchSlop() shr 8)
                    ) as Class<*>
                    val zero: Byte = 0
                    val same: Byte = zero
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), same, same.toShort(), nameOut)
                    transform = owner.getMethod(
                        nameOut[0] as String,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    cache[-1904888598] = transform
                }
                (transform as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // the cause is rethrown to surface the original error.
                throw e.cause ?: e
            }
            // Each long is XORed with decryptKey combined with a fixed constant; the second pass
            // reads these values.
            transformed[index] = value xor (decryptKey xor 0x6ba7f17f6f12e72aL)
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = state
                args[0] = state
                // Same cache key as the advance lookup in the second loop, so whichever loop
                // resolves it first fills the cache for both.
                var advance = cache[-1274062438]
                if (advance == null) {
                    val first = (59077 - (Process.myPid() shr 22)).toChar()
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val owner = ReflectiveLoader.loadClass(
                        first,
                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 78,
                        1355 - MotionEvent.axisFromString("")
                    ) as Class<*>
                    val zero: Byte = 0
                    val one: Byte = (zero + 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), one, (one - 1).toShort(), nameOut)
                    advance = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    cache[-1274062438] = advance
                }
                (advance as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The second pass keeps only the low 16 bits of each long, since toInt().toChar()
        // truncates.
        val result = CharArray(length)
        // The index is reset, so the second pass walks the same positions, again stepped only by
        // the advance call.
        state.index = 0
        while (state.index < input.size) {
            val index = state.index
            decryptCounter = (decryptStep + 107) % 128
            result[index] = transformed[index].toInt().toChar()
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = state
                args[0] = state
                val cache = ReflectiveLoader.methodCache
                var advance = cache[-1274062438]
                if (advance == null) {
                    val owner = ReflectiveLoader.loadClass(
                        (59076 - Process.getGidForName("")).toChar(),
                        79 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        TextUtils.indexOf("", "", 0) + 1356
                    ) as Class<*>
                    val zero: Byte = 0
                    val one: Byte = (zero + 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), one, (one - 1).toShort(), nameOut)
                    advance = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    cache[-1274062438] = advance
                }
                (advance as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(result)
    }

    // Builds a reflective method name from the encoded byte table.
    private fun decodeName(offset: Short, base: Byte, count: Short, out: Array<Any?>) {
        // The output has 1 - 3*count bytes and the loop stops once index reaches -3*count; with
        // count 0 that is a single byte, written before the table is read at all.
        val source = encodedBytes
        val scaled = count * 3
        var value = base + 118
        var position = offset * 4 + 4
        val bytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        var index: Int
        // With no table, value is shifted by -position and position moves on by one; any request
        // for more than one byte would then reach the source!! read and throw.
        if (source == null) {
            var next = position
            next++
            index = 0
            value = -position + value
            position = next
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = value.toByte()
            val nextIndex = index + 1
            if (index == last) {
                // This deprecated constructor puts each byte in the low half of a char with a zero
                // high byte.
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            val delta = source!![position]
            position++
            index = nextIndex
            // Each following byte is the previous value minus the next table entry.
            value = -delta + value
        }
    }

    fun resetDecryptKey() {
        // The key is public to reset, and decrypt reads it at its XOR step.
        decryptKey = 4005937451480854300L
    }

    fun initEncodedBytes() {
        // An empty table is enough only for single-byte names, which never index into it.
        encodedBytes = byteArrayOf()
        byteSeed = 177
    }
}
