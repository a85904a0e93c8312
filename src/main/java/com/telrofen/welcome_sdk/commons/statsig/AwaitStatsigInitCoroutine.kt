/*
 * Records whether Statsig is initialized into a shared state holder and then awaits a child task
 * that receives the stored flow, as one resumable coroutine step. The `invoke` method hands off to
 * `start`, which calls `create` to make a fresh instance carrying the scope and then runs
 * `invokeSuspend` on it at once. `label` selects between the first run, the resumption after the
 * await, and an error path. The companion holds counters that every instance updates on each call,
 * plus a string decoder. The decoder runs 16 mixing rounds per character pair, using methods it
 * looks up by reflection and caches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package com.telrofen.welcome_sdk.commons.statsig

import common.Flow2
import Rd.z_2
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.a_2
import kotlinx.coroutines.flow.h_2
import mc.i_2
import sc.c_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import java.lang.reflect.Method
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

@c_2(c = "com.telrofen.welcome_sdk.commons.statsig.StatsigManager\$awaitStatsigInit\$1\$1", f = "StatsigManager.kt", l = [114], m = "invokeSuspend")
internal class AwaitStatsigInitCoroutine(
    private val flow: Flow2,
    continuation: Continuation<in AwaitStatsigInitCoroutine>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * State-machine position: 0 on a first run, 1 after resuming from the await; any other value
     * reaches the error branch.
     */
    private var label = 0
    /**
     * Holds the scope object given to `create`; `invokeSuspend` reads it back as `z_2`.
     */
    private var metadata: Any? = null

    /**
     * The returned value is either `COROUTINE_SUSPENDED` or `i_2.a`, whichever the new instance's
     * first step produces.
     */
    private fun start(coroutineScope: z_2?, continuation: Continuation<in i_2>): Any? {
        val step = branchSeed + 71
        branchState = step % 128
        val parity = step % 2
        val outcome = (create(coroutineScope, continuation) as AwaitStatsigInitCoroutine).invokeSuspend(Result.success(i_2.a))
        if (parity != 0) {
            63 / 0
        }
        return outcome
    }

    /**
     * Each call builds a separate instance, so `label` and `metadata` are never shared between
     * runs; only `flow` is carried over.
     */
    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<i_2> {
        val coroutineScope =
            AwaitStatsigInitCoroutine(flow, continuation as Continuation<in AwaitStatsigInitCoroutine>)
        coroutineScope.metadata = obj
        val step = branchSeed + 103
        branchState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return coroutineScope as Continuation<i_2>
    }

    /**
     * Both arguments are cast without checks, so callers must pass a `z_2` scope and a
     * continuation.
     */
    override fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
        branchState = (branchSeed + 61) % 128
        val outcome = start(coroutineScope as z_2?, continuation as Continuation<in i_2>)
        branchSeed = (branchState + 37) % 128
        return outcome
    }

    /**
     * Follows the usual suspend state-machine shape: return the suspended marker to pause, or
     * `i_2.a` on completion.
     */
    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val coroutine_suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        val step = branchState + 25
        branchSeed = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        when (label) {
            0 -> {
                obj.throwOnFailure()
                val Factory = metadata as z_2?
                val initialized = StatsigManager.`access$get_statsigInitialized$p`()
                branchState = (branchSeed + 105) % 128
                // Publish the current Statsig initialization state.
                var stateFlow: h_2<Any?>
                // The loop reads the current value and calls `h` with it and
                // `Statsig.isInitialized()`, repeating until `h` returns true, so a value read
                // just before another writer changed it is retried rather than applied.
                var current: Any?
                do {
                    stateFlow = initialized as h_2<Any?>
                    current = stateFlow.value
                } while (!stateFlow.h(current, Statsig.isInitialized()))
                // The scope taken from `metadata`, a new lambda built on `flow`, and the constant
                // 3 are passed to `a_2.a`; the object it returns is then awaited through `x`.
                val deferred = a_2.a(Factory, null, `StatsigManager$awaitStatsigInit$1$1$result$1`(flow, null), 3)
                // `label` must be set before `x` runs, so that a later resumption lands in branch
                // 1 instead of repeating the publish step.
                label = 1
                if (deferred.x(this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            // On resumption, a failure from the awaited work is rethrown here; otherwise control
            // falls through to return `i_2.a`.
            1 -> {
                obj.throwOnFailure()
            }
            else -> {
                // The exception message is produced by `decrypt` and interned before being thrown.
                val decoded = arrayOfNulls<Any>(1)
                decrypt("", 47 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), decoded)
                val illegalStateException = IllegalStateException(
                    (decoded[0] as String).intern()
                )
                throw illegalStateException
            }
        }
        return i_2.a
    }

    /**
     * All fields are static, so every instance and every call reads and writes the same counters.
     */
    companion object {
        private var decodeTable: ByteArray? = null
        private var tableSeed = 0
        private var cipherState = 0
        private var cipherSeed = 0
        private var branchState = 0
        private var branchSeed = 0
        private var secondRoundKey = '\u0000'
        private var secondRoundMix = '\u0000'
        private var firstRoundKey = '\u0000'
        private var firstRoundMix = '\u0000'

        /**
         * `initDecodeTable` runs first so `decodeTable` and `tableSeed` are set before any
         * decoding; the seeds and round constants follow.
         */
        init {
            initDecodeTable()
            cipherState = 0
            cipherSeed = 1
            branchState = 0
            branchSeed = 1
            secondRoundKey = '\ubecb'
            secondRoundMix = '\ua9a8'
            firstRoundKey = '\ua57e'
            firstRoundMix = '\u09ec'
        }

        @JvmStatic
        fun initDecodeTable() {
            decodeTable = byteArrayOf()
            tableSeed = 220
        }

        // Decodes an encoded string two characters at a time; the mixing steps and the
        // cursor advance are resolved reflectively and cached.
        private fun decrypt(input: String, length: Int, out: Array<Any?>) {
            cipherState = (cipherSeed + 15) % 128
            val source = input.toCharArray()
            val cursor = CipherCursor()
            val result = CharArray(source.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < source.size) {
                var index = cursor.position
                val step = cipherSeed + 99
                cipherState = step % 128
                // An odd step fills only `block[1]`, from `source[index % 1]`, which is always
                // `source[0]`; an even step loads a full pair from `index` and `index + 1`.
                if (step % 2 != 0) {
                    block[1] = source[index]
                    block[1] = source[index % 1]
                } else {
                    block[0] = source[index]
                    index++
                    block[1] = source[index]
                }
                // `sum` drops by 40503 after each of the 16 rounds, for example 58224 becoming
                // 17721 after round one and -589824 after round sixteen.
                var sum = 58224
                try {
                    for (round in 0 until 16) {
                        val right = block[1]
                        val left = block[0]
                        // The left half plus `sum` is XORed with the left half shifted left by 4,
                        // plus a key derived from `firstRoundKey`.
                        val firstMix = (left.code + sum) xor
                            ((left.code shl 4) + (firstRoundKey.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                        val firstShift = left.code ushr 5
                        // The method is resolved and stored under this key only on a cache miss;
                        // the second lookup in the round uses the same key, so once filled both
                        // calls reuse one `Method`.
                        var method = ReflectionCache.methodCache[1571858007]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                View.combineMeasuredStates(0, 0).toChar(),
                                TextUtils.getCapsMode("", 0, 0) + 37,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3422
                            ) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeName(1, 0, 0, methodName)
                            method = owner.getMethod(
                                methodName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache[1571858007] = method
                        }
                        // The cached method is called statically with four ints, and its `Char`
                        // result becomes the new right half.
                        val mixedRight = (method as Method).invoke(null, right.code, firstMix, firstShift, firstRoundMix.code) as Char
                        block[1] = mixedRight
                        val previousLeft = block[0]
                        val secondMix = (mixedRight.code + sum) xor
                            ((mixedRight.code shl 4) + (secondRoundKey.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                        val secondShift = mixedRight.code ushr 5
                        method = ReflectionCache.methodCache[1571858007]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = ReflectionCache.loadClass(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                36 - TextUtils.lastIndexOf("", '0', 0, 0),
                                TextUtils.indexOf("", '0') + 3423
                            ) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeName(1, 0, 0, methodName)
                            method = owner.getMethod(
                                methodName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache[1571858007] = method
                        }
                        // The second half-round mixes the left half using the right half just
                        // updated, so the two half-rounds must stay in this order.
                        block[0] = (method as Method).invoke(null, previousLeft.code, secondMix, secondShift, secondRoundMix.code) as Char
                        sum -= 40503
                    }
                    // Nothing else in the loop changes `cursor.position`, so the loop only moves
                    // forward through the reflective call made just below.
                    val position = cursor.position
                    result[position] = block[0]
                    result[position + 1] = block[1]
                    var advance = ReflectionCache.methodCache[-1973798904]
                    if (advance == null) {
                        val owner = ReflectionCache.loadClass(
                            (Process.myPid() shr 22).toChar(),
                            46 - (ViewConfiguration.getEdgeSlop() shr 16),
                            2072 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, methodName)
                        advance = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1973798904] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            out[0] = String(result, 0, length)
        }

        // Builds a method name from the decode table.
        private fun decodeName(lengthSeed: Int, offsetSeed: Int, countSeed: Short, out: Array<Any?>) {
            var tableIndex = 3 - offsetSeed * 4
            val table = decodeTable
            val count = countSeed * 3
            var value = 70 - lengthSeed * 4
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index: Int
            // With a null table, `last` is added to `value`; when `countSeed` is 0 this adds
            // nothing.
            if (table == null) {
                index = 0
                value = last + value
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                tableIndex++
                if (index == last) {
                    // The two-argument `java.lang.String(byte[], int)` constructor uses 0 as the
                    // high byte, so each character takes its byte's low eight bits.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                index++
                value += table!![tableIndex]
            }
        }
    }
}
