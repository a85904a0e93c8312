/*
 * Wraps a logger as a one-argument function that passes a Throwable to Timber.Tree.e, so it can
 * act as an Rx error consumer. The name and signature given to FunctionReferenceImpl come from
 * decode, which builds each output char in a loop. Each step of that loop calls a helper method
 * found by reflection through ReflectionCache and cached under a fixed integer key, and the helper
 * method names are built by decodeName from keyBytes. The companion init must set keyBytes and the
 * cipher fields before the constructor's super call evaluates referenceName and
 * referenceSignature. The invokeState and decodeState counters are static, so all instances share
 * them, and every update keeps them modulo 128.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber
import java.lang.reflect.Method

/** Bound reference to the logger's error method, used as an error callback. */
internal class LoggerErrorReference(logger: Any?) :
    FunctionReferenceImpl(1, logger, Timber.Tree::class.java, referenceName(), referenceSignature(), 0),
    Function1<Any?, Any?> {

    /**
     * Untyped entry used through Function1: casts the argument to Throwable, delegates to the
     * typed invoke and returns Unit. With the start values, invokeState becomes (1+93)%128 = 94,
     * the typed call leaves invokeStateMirror at 93, and 93+49 = 142 is even, so nothing is
     * thrown.
     */
    override fun invoke(o: Any?): Any? {
        invokeState = (invokeStateMirror + 93) % 128
        invoke(o as Throwable)
        val next = invokeStateMirror + 49
        invokeState = next % 128
        // Throws when the running sum is odd; since the counters are static, the outcome depends
        // on earlier calls on any instance.
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return Unit
    }

    /**
     * Logs the throwable at error level on the bound receiver, which must be a Timber.Tree or the
     * cast fails. Parity is taken before logging, so the log line is written even when the call
     * then throws.
     */
    fun invoke(throwable: Throwable) {
        val next = invokeStateMirror + 5
        invokeState = next % 128
        val parity = next % 2
        (receiver as Timber.Tree).e(throwable)
        if (parity != 0) {
            throw NullPointerException()
        }
        // Reached only when no exception was thrown, and sets the counter that the next call
        // starts from.
        invokeStateMirror = (invokeState + 87) % 128
    }

    companion object {

        /**
         * Read by decodeName, which indexes it upward from offset + 5, so its length limits how
         * long a built name can be.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        private var decodeState = 0
        private var decodeStateMirror = 0
        private var invokeState = 0
        private var invokeStateMirror = 0
        /**
         * cipherKey, cipherSeed and cipherChar are each XORed with the same 64-bit constant and
         * mixed into every output char of decode.
         */
        private var cipherKey = 0L
        private var cipherSeed = 0
        private var cipherChar = '\u0000'

        /**
         * Runs once, before the first constructor call evaluates referenceName and
         * referenceSignature. initKeys must run here because decodeName reads keyBytes.
         */
        init {
            keyOffset = 0
            initKeys()
            decodeState = 0
            decodeStateMirror = 1
            invokeState = 0
            invokeStateMirror = 1
            cipherKey = 4676060209648423530L
            cipherSeed = 1617875562
            cipherChar = '\u308f'
        }

        /**
         * keyOffset and 3 gives the start value for the second helper lookup in decode: 21 and 3 =
         * 1, which makes count 0 and offset -1 for decodeName.
         */
        fun initKeys() {
            keyBytes = byteArrayOf()
            keyOffset = 21
        }

        private fun referenceName(): String {
            // The key char is XORed into the first seed char by decode, and the low 16 bits of
            // shift are added to the third key char.
            val key = (40588 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
            val shift = TextUtils.indexOf("", '0') - 576761438
            val out = arrayOfNulls<Any>(1)
            decode("", "", key, "\u0000\u0000\u0000\u0000", shift, out)
            // The decoded string comes back through out[0] and is interned, so repeated
            // constructions share one instance.
            return (out[0] as String).intern()
        }

        private fun referenceSignature(): String {
            val key = TextUtils.indexOf("", "").toChar()
            val shift = View.MeasureSpec.makeMeasureSpec(0, 0) + 359403635
            val out = arrayOfNulls<Any>(1)
            decode("", "", key, "\u0000\u0000\u0000\u0000", shift, out)
            return (out[0] as String).intern()
        }

        /** Decodes an obfuscated string with reflective helpers and stores it in out[0]. */
        private fun decode(
            seedText: String?,
            dataText: String?,
            key: Char,
            keyText: String?,
            shift: Int,
            out: Array<Any?>,
        ) {
            // With decodeState 0 the sum is 81, which is odd, so the call continues. An even sum
            // throws before any input is read.
            val next = decodeState + 81
            var mirror = next % 128
            decodeStateMirror = mirror
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            var keyChars: CharArray? = null
            // After the first step, mirror is 81 + 81 = 162, which is even, so decodeState becomes
            // 34 and the char array is kept.
            if (keyText != null) {
                mirror += 81
                decodeState = mirror % 128
                if (mirror % 2 != 0) {
                    keyText.toCharArray()
                    throw NullPointerException()
                }
                keyChars = keyText.toCharArray()
            }
            var dataChars: CharArray? = null
            if (dataText != null) {
                dataChars = dataText.toCharArray()
                decodeState = (decodeStateMirror + 41) % 128
            }
            var seedChars: CharArray? = null
            if (seedText != null) {
                seedChars = seedText.toCharArray()
                decodeState = (decodeStateMirror + 39) % 128
            }
            val state = CipherState()
            // The !! assertions require seedText, keyText and dataText to be non-null. Seed and
            // key are copied, so perturbing seed[0] and keys[2] does not touch the callers'
            // strings.
            val seedLength = seedChars!!.size
            val seed = CharArray(seedLength)
            val keyLength = keyChars!!.size
            val keys = CharArray(keyLength)
            System.arraycopy(seedChars, 0, seed, 0, seedLength)
            System.arraycopy(keyChars, 0, keys, 0, keyLength)
            seed[0] = (seed[0].code xor key.code).toChar()
            keys[2] = (keys[2].code + shift.toChar().code).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            state.position = 0
            // Produces one output char per input char. state is passed to each reflected helper,
            // and state.current is read back once they have run.
            while (state.position < dataLength) {
                val cache = ReflectionCache.methods
                // Each helper Method is looked up by name on a class returned by
                // ReflectionCache.loadClass, then stored in ReflectionCache.methods. Later
                // iterations and later decode calls reuse it. The returned int indexes keys, so it
                // must be below keyLength.
                val firstIndex = unwrapReflective {
                    var method = cache[-1061146696]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            46 - KeyEvent.normalizeMetaState(0),
                            2072 - ExpandableListView.getPackedPositionGroup(0L),
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(2, 0, -1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        cache[-1061146696] = method
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // This index chooses which seed and keys slots are overwritten at the end of the
                // iteration.
                val secondIndex = unwrapReflective {
                    var method = cache[-245091717]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        // With a positive uptime, the sign is 1, so ownerKey is 1 - 1 = 0. With a
                        // positive CPU time, the third argument is 2534 - 1 = 2533.
                        val ownerKey = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
                        val ownerSize = 39 - Color.green(0)
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = ReflectionCache.loadClass(
                            ownerKey,
                            ownerSize,
                            2534 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                        ) as Class<*>
                        val start = (keyOffset and 3).toByte()
                        val count = (start - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(start.toInt(), count, (count - 1).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        cache[-245091717] = method
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // Cycles through the first four seed slots: position 5 reads seed[1], scaled by
                // 32718.
                val mixedSeed = seed[state.position % 4].code * 32718
                val keyChar = keys[firstIndex]
                // This helper is called only for its effect on state; its return value is
                // discarded.
                unwrapReflective {
                    var method = cache[-1807552047]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 20213).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 75,
                            192 - ExpandableListView.getPackedPositionChild(0L),
                        ) as Class<*>
                        method = owner.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[-1807552047] = method
                    }
                    (method as Method).invoke(null, state, mixedSeed, keyChar.code)
                }
                // The seed char at the second index is scaled and combined with a key char to give
                // the new value stored in keys.
                val mixedIndex = seed[secondIndex].code * 32718
                val indexChar = keys[firstIndex]
                val charValue = unwrapReflective {
                    var method = cache[1613469844]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (42105 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            52 - View.resolveSize(0, 0),
                            2845 - TextUtils.getCapsMode("", 0, 0),
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, -1, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[1613469844] = method
                    }
                    (method as Method).invoke(null, mixedIndex, indexChar.code) as Char
                }
                // Both tables are updated in place, so each output char depends on every earlier
                // iteration.
                keys[secondIndex] = charValue
                seed[secondIndex] = state.current
                val current = seed[secondIndex]
                val position = state.position
                // The output is the new seed char XOR the input char, further XORed with three
                // terms. The seed term is narrowed to Int, and the char term to Int and then 16
                // bits, before widening. The whole value is truncated to a char.
                result[position] = ((current.code xor dataChars[position].code).toLong()
                    xor (cipherKey xor 0x40e4b3fc606ed26aL)
                    xor (cipherSeed.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                    xor (cipherChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
                state.position = position + 1
            }
            out[0] = String(result)
        }

        /** Builds a method name from the key bytes and stores it in out[0]. */
        private fun decodeName(start: Int, count: Byte, offset: Short, out: Array<Any?>) {
            // Builds 1 - count*3 bytes, so count -1 gives four. The first byte is 104 - start, and
            // each later byte adds the next keyBytes entry to the previous value.
            val size = 1 - count * 3
            var index = offset + 4
            val table = keyBytes
            var value = 104 - start
            val bytes = ByteArray(size)
            var position = 0
            if (table == null) {
                value += index
            }
            while (true) {
                val nextPosition = position + 1
                bytes[position] = value.toByte()
                if (nextPosition == size) {
                    // Masking with 0xff maps each byte to a char from 0 to 255, the same as a
                    // Latin-1 decode.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                value = table!![index] + value
                position = nextPosition
            }
        }
    }
}

/** Runs a reflective call and rethrows the cause of any failure when there is one. */
private inline fun <T> unwrapReflective(block: () -> T): T =
    try {
        // Method.invoke wraps an exception from the called method in InvocationTargetException, so
        // rethrowing the cause surfaces the original. A failure with no cause, such as
        // NoSuchMethodException, is rethrown as is.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
