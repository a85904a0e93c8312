/*
 * Runs a network call as the body of a flow and emits its outcome to the flow's collector.
 * NetworkCallFlow is a two-argument SuspendLambda state machine: invoke casts its arguments,
 * collectInternal builds a fresh instance through create and starts it, and invokeSuspend walks
 * the label states. In those states it calls the block, passes the okhttp ResponseBody through the
 * ResponseMapper, logs the mapped value with Timber, and emits NetworkCallState.Success or
 * NetworkCallState.Error. The companion holds shared counters and a string decoder for the log tag
 * and error message. That decoder runs packed int blocks through a 16-round block routine whose
 * helper methods are looked up by reflection and cached in ReflectionCache.methodCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.telrofen.welcome_sdk.data.remote

import kotlinx.coroutines.flow.FlowCollector as c_2
import timber.log.Timber
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import okhttp3.ResponseBody as I_2

/**
 * This metadata is read by coroutine debug tooling and stack-trace recovery; its two line entries
 * pair with the two suspension points in invokeSuspend, the block call and the emit.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
    c = "com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource\$networkCallFlow\$1",
    f = "CoroutinesRemoteDataSource.kt",
    l = [35, 43],
    m = "invokeSuspend"
)
/**
 * Arity 2 in the SuspendLambda constructor matches the Function2 shape (collector, continuation);
 * the constructor is private, so instances come only from create.
 */
internal class NetworkCallFlow<T, S> private constructor(
    private val block: Function1<Continuation<T>, Any?>,
    private val mapper: ResponseMapper<T, S>,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 before the block runs, 1 while the block is suspended,
     * 2 once emit has been started.
     */
    private var label: Int = 0

    /**
     * Holds the FlowCollector across the block's suspension so the label 1 branch can read it
     * again; it is nulled before emit.
     */
    private var collector: Any? = null

    /**
     * Each call starts a new instance with Result.success(Unit), so execution always enters
     * invokeSuspend at label 0 and returns either a final value or COROUTINE_SUSPENDED.
     */
    private fun collectInternal(
        flowCollector: c_2<Any?>,
        continuation: Continuation<*>,
    ): Any? {
        // Both counters are kept in the range 0..127 by the modulo 128.
        spoofThreshold = (recognitionThreshold + 89) % 128
        val result = (create(flowCollector, continuation) as NetworkCallFlow<*, *>)
            .invokeSuspend(Result.success(Unit))
        val next = recognitionThreshold + 7
        spoofThreshold = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Copies block and mapper into a new instance and attaches the collector, so each collection
     * gets its own label and collector state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = NetworkCallFlow(block, mapper, completion)
        lambda.collector = value
        val next = spoofThreshold + 95
        recognitionThreshold = next % 128
        if (next % 2 == 0) {
            // Deliberately throws ArithmeticException
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val crash = 84 / 0
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Called through the Function2 interface with the collector first and the continuation second;
     * both are cast unchecked, so wrong argument types fail with ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val next = recognitionThreshold + 91
        spoofThreshold = next % 128
        val parity = next % 2
        val flowCollector = p1 as c_2<Any?>
        val continuation = p2 as Continuation<*>
        if (parity != 0) {
            collectInternal(flowCollector, continuation)
            throw NullPointerException()
        }
        return collectInternal(flowCollector, continuation)
    }

    /**
     * Any exception from the block or the mapper is caught and turned into an Error state instead
     * of escaping; a Throwable that is not an Exception still propagates.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        spoofThreshold = (recognitionThreshold + 21) % 128
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val currentLabel = label
        val flowCollector: c_2<Any?>
        var response: Any? = null
        var error: Exception? = null
        // Label 0 is the first entry, label 1 a resumption after the block suspended, and label 2
        // a resumption after emit suspended.
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                if (currentLabel == 2) {
                    result.throwOnFailure()
                    return Unit
                }
                // Any other label is impossible in a correct resumption sequence, so it ends in an
                // IllegalStateException whose text is produced by decodeString.
                val messageData = intArrayOf()
                val messageLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 47
                val message = arrayOfNulls<Any>(1)
                decodeString(messageData, messageLength, message)
                throw IllegalStateException((message[0] as String).intern())
            }
            // On resumption the block's outcome arrives in result; throwOnFailure rethrows a
            // failed call so the catch below records it as the error.
            flowCollector = collector as c_2<Any?>
            try {
                result.throwOnFailure()
                response = result.getOrNull()
            } catch (e: Exception) {
                error = e
            }
        } else {
            result.throwOnFailure()
            flowCollector = collector as c_2<Any?>
            try {
                val block = this.block
                // The collector and label 1 must be stored before the block is invoked, because
                // the block may suspend and later resume this same instance.
                collector = flowCollector
                label = 1
                response = block.invoke(this as Continuation<T>)
                // Returning the suspended marker hands control back to the caller; the block's
                // result comes back later through invokeSuspend at label 1.
                if (response === suspended) {
                    return suspended
                }
            } catch (e: Exception) {
                error = e
            }
        }
        var state: Any? = null
        // Mapping runs only when the call succeeded; a failed cast to ResponseBody or a mapper
        // exception is also recorded as the error.
        if (error == null) {
            try {
                val logArgs = arrayOfNulls<Any>(1)
                val body = response as I_2?
                val mapped = mapper.map(body as T)
                logArgs[0] = mapped
                val logger = Timber
                val tagData = intArrayOf()
                // Color.red(0) is 0, so the decoded tag is 19 characters long.
                val tagLength = 19 - Color.red(0)
                val tag = arrayOfNulls<Any>(1)
                decodeString(tagData, tagLength, tag)
                // The mapped value goes in as the single format argument after the decoded tag
                // string.
                logger.d((tag[0] as String).intern(), *logArgs)
                state = NetworkCallState.Success(mapped)
            } catch (e: Exception) {
                error = e
            }
        }
        if (error == null) {
            spoofThreshold = (recognitionThreshold + 15) % 128
        } else {
            // Failures are logged with their stack trace and wrapped so the collector receives a
            // value instead of an exception.
            Timber.e(error)
            state = NetworkCallState.Error(error)
        }
        // The collector is cleared and label 2 set before emitting, so if emit suspends, the
        // resumption takes the label 2 path and just finishes with Unit.
        collector = null
        label = 2
        // The emit reference is cast to Function2 so it can be called with this instance as the
        // explicit continuation, letting its suspension be detected by comparing with the
        // suspended marker.
        val emit: suspend (Any?) -> Unit = flowCollector::emit
        if ((emit as Function2<Any?, Continuation<Unit>, Any?>).invoke(state, this as Continuation<Unit>) === suspended) {
            return suspended
        }
        return Unit
    }

    companion object {
        private var encodedBytes: ByteArray? = null

        private var decodeOffset: Int = 0

        private var stateC: Int = 0

        private var stateD: Int = 0

        /**
         * This counter and the next are shared by every instance through the companion and are
         * rewritten on most calls.
         */
        private var spoofThreshold: Int = 0

        private var recognitionThreshold: Int = 0

        private var decryptKey: IntArray? = null

        /**
         * initDecode runs after the first assignment, so decodeOffset ends as 141; with it,
         * decodeOffset and 3 gives 1 in decodeString, hence seed 1 and start -1.
         */
        init {
            decodeOffset = 0
            initDecode()
            stateC = 0
            stateD = 1
            spoofThreshold = 0
            recognitionThreshold = 1
            decryptKey = intArrayOf()
        }

        @JvmStatic
        fun initDecode() {
            encodedBytes = byteArrayOf()
            decodeOffset = 141
        }

        // Decodes packed int blocks into a string through reflectively looked-up cipher routines.
        private fun decodeString(data: IntArray, length: Int, result: Array<Any?>) {
            // The state carries the two 32-bit halves of the current block and the index of the
            // next int pair in data.
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each int of data carries two UTF-16 chars, so the output holds twice as many chars
            // as there are ints.
            val output = CharArray(data.size * 2)
            var key = decryptKey
            // When a key is present, each entry is passed through a reflectively found static
            // int-to-int method before use.
            if (key != null) {
                val size = key.size
                val transformed = IntArray(size)
                for (i in 0 until size) {
                    val entry = key[i]
                    val value = try {
                        val args = arrayOf<Any?>(entry)
                        val cache = ReflectionCache.methodCache
                        var method = cache.get(-2048914987)
                        if (method == null) {
                            // The class is resolved through ReflectionCache.loadClass, and the
                            // Method is cached under a fixed id so the lookup happens only once
                            // per process.
                            val cipherClass = ReflectionCache.loadClass(
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                46 - Color.alpha(0),
                                TextUtils.indexOf("", "", 0) + 2072
                            ) as Class<*>
                            val seed = (decodeOffset and 3).toByte()
                            val start = (-seed).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeHelper(seed.toShort(), start.toShort(), (start + 1).toByte().toInt(), name)
                            method = cipherClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the real exception to the caller.
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                key = transformed
            }
            val keyLength = key!!.size
            val roundKey = IntArray(keyLength)
            var source = decryptKey
            if (source != null) {
                val step = stateD + 53
                stateC = step % 128
                val size: Int
                val copy: IntArray
                var i: Int
                if (step % 2 != 0) {
                    size = source.size
                    copy = IntArray(size)
                    i = 1
                } else {
                    size = source.size
                    copy = IntArray(size)
                    i = 0
                }
                while (i < size) {
                    val entry = source[i]
                    val value = try {
                        val args = arrayOf<Any?>(entry)
                        val cache = ReflectionCache.methodCache
                        var method = cache.get(-2048914987)
                        if (method == null) {
                            val classChar = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val fractionSign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
                            val cipherClass = ReflectionCache.loadClass(
                                classChar,
                                fractionSign + 46,
                                Gravity.getAbsoluteGravity(0, 0) + 2072
                            ) as Class<*>
                            val seed = (decodeOffset and 3).toByte()
                            val start = (-seed).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeHelper(seed.toShort(), start.toShort(), (start + 1).toByte().toInt(), name)
                            method = cipherClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    copy[i] = value
                    i++
                }
                source = copy
            }
            // Only keyLength entries are copied, so roundKey has the same size as the transformed
            // key.
            System.arraycopy(source!!, 0, roundKey, 0, keyLength)
            state.index = 0
            // Each pass consumes two ints, giving four chars and one 64-bit block; the reflective
            // call at the end of the pass moves state.index forward.
            while (state.index < data.size) {
                stateC = (stateD + 91) % 128
                var position = state.index
                val first = data[position]
                val c1 = (first shr 16).toChar()
                block[0] = c1
                val c2 = first.toChar()
                block[1] = c2
                val c3 = (data[position + 1] shr 16).toChar()
                block[2] = c3
                position++
                val c4 = data[position].toChar()
                block[3] = c4
                // Two chars are packed into one 32-bit half; for example, c1 = 0x0001 and c2 =
                // 0x0002 give left = 0x00010002.
                state.left = (c1.code shl 16) + c2.code
                state.right = (c3.code shl 16) + c4.code
                // swapKeyOrder is called once before and once after each block's rounds,
                // bracketing its use of roundKey.
                BlockCipherState.swapKeyOrder(roundKey)
                // Each of the 16 rounds XORs the left half with a round key, feeds the round
                // function's output and the state to a reflective helper, then moves the old right
                // half to the left and the helper's result to the right.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKey[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        val cache = ReflectionCache.methodCache
                        var method = cache.get(-488173847)
                        if (method == null) {
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val zoomSign = if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1
                            val cipherClass = ReflectionCache.loadClass(
                                (60169 - zoomSign).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 51,
                                800 - TextUtils.indexOf("", '0', 0, 0)
                            ) as Class<*>
                            val seed: Byte = 0
                            val start = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeHelper(seed.toShort(), start.toShort(), (start + 1).toByte().toInt(), name)
                            method = cipherClass.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-488173847, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // The last round's swap is undone, then the halves are XORed with roundKey[16] and
                // roundKey[17].
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val newRight = left xor roundKey[16]
                state.right = newRight
                val newLeft = right xor roundKey[17]
                state.left = newLeft
                // ushr splits each 32-bit half back into a high char and a low char.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockCipherState.swapKeyOrder(roundKey)
                // state.index counts ints, and every int yields two chars; for example, index 2
                // writes output[4] through output[7].
                val offset = state.index * 2
                output[offset] = block[0]
                output[offset + 1] = block[1]
                output[offset + 2] = block[2]
                output[offset + 3] = block[3]
                // Advances the block index
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val cache = ReflectionCache.methodCache
                    var method = cache.get(819596022)
                    if (method == null) {
                        val cipherClass = ReflectionCache.loadClass(
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 31181).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 45,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 2118
                        ) as Class<*>
                        val seed: Byte = 3
                        val start = (seed - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeHelper(seed.toShort(), start.toShort(), (start + 1).toByte().toInt(), name)
                        method = cipherClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache.put(819596022, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so any trailing chars from the last block are
            // dropped; the string is returned through result[0].
            result[0] = String(output, 0, length)
        }

        // Builds a method name from the encoded byte table.
        private fun decodeHelper(valueSeed: Short, indexSeed: Short, halfLength: Int, result: Array<Any?>) {
            // The output holds 1 - 2 * halfLength bytes; for example, halfLength -2 gives five
            // bytes, with last = 4 as the final position.
            var index = indexSeed + 4
            val bytes = encodedBytes
            var value = 111 - valueSeed
            val doubled = halfLength * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            if (bytes == null) {
                value = -value + index
            }
            // Each following byte comes from the previous value minus the next table byte at a
            // position that advances one step per byte.
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // This String constructor treats each byte as the low half of a char with a
                    // zero high byte, so every byte maps to a char from 0 to 255.
                    result[0] = java.lang.String(out, 0).toString()
                    return
                }
                position++
                index++
                value = -bytes!![index] + value
            }
        }
    }
}
