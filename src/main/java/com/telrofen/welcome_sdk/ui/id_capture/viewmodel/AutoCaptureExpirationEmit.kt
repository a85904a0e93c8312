/*
 * Runs a coroutine that waits for the auto-capture timeout and then switches the id capture view
 * model to manual capture. The untyped invoke casts its arguments and calls the typed invoke,
 * which builds a fresh instance through create and starts invokeSuspend with Result.success(Unit).
 * invokeSuspend is a two-label state machine: label 0 reads the timeout, logs, stores the model
 * and calls delay; label 1 resumes after the delay, then the model is switched and a second
 * message is logged. The log and error texts come from decodeString, which builds characters from
 * shared static tables and from helper methods it resolves once and keeps in
 * ReflectionCache.methodCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber

// Coroutine body that waits for the auto-capture timeout and then switches the id capture to manual mode.
@DebugMetadata(c = "", f = "IdCaptureViewModel.kt", l = [257], m = "invokeSuspend")
internal class AutoCaptureExpirationEmit(
    private var viewModel: IdCaptureViewModel?,
    continuation: Continuation<in AutoCaptureExpirationEmit>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Holds the view model across the suspension point: it is written in label 0 just before delay
     * and read back in label 1.
     */
    private var tempValue: Any? = null
    /**
     * Resumption label: 0 on first entry and 1 after delay; any other value makes invokeSuspend
     * throw IllegalStateException.
     */
    private var savedState: Int = 0

    /**
     * Static state shared by every instance and every call of decodeString and decodeChunk; the
     * counters here are plain static vars that each call rewrites.
     */
    companion object {
        @JvmStatic
        private var encodedKeyBytes: ByteArray? = null
        @JvmStatic
        private var keyOffset: Int = 0
        @JvmStatic
        private var keyShorts: ShortArray? = null
        @JvmStatic
        private var tempIndexA: Int = 0
        @JvmStatic
        private var tempIndexB: Int = 0
        @JvmStatic
        private var stateA: Int = 0
        @JvmStatic
        private var stateB: Int = 0
        @JvmStatic
        private var keyMulA: Int = 0
        @JvmStatic
        private var keyMulB: Int = 0
        @JvmStatic
        private var keyMulC: Int = 0
        @JvmStatic
        private var keyBytes: ByteArray? = null
        /**
         * Every key multiplier and table entry is combined with this constant through xor before
         * it is used.
         */
        @JvmStatic
        private val XOR_KEY: Long = -0x31bfa15d8c06fb83L

        /**
         * Runs once when the class is first used; it sets the tables to empty arrays through init0
         * and fixes the counters and multipliers.
         */
        init {
            keyOffset = 0
            init0()
            tempIndexA = 0
            tempIndexB = 1
            stateA = 0
            stateB = 1
            keyMulA = 1891140384
            keyMulB = 1945699428
            keyMulC = 1975459803
            keyBytes = byteArrayOf()
        }

        /**
         * Resets encodedKeyBytes and keyOffset; init calls it before setting the other fields.
         */
        @JvmStatic
        fun init0() {
            encodedKeyBytes = byteArrayOf()
            keyOffset = 0
        }
    }

    /**
     * Generic two-argument entry used by the coroutine machinery: it casts the untyped arguments
     * to CoroutineScope and Continuation and hands them to the typed invoke, updating the stateA
     * and stateB counters modulo 128 along the way.
     */
    override fun invoke(scopeArg: Any?, continuationArg: Any?): Any? {
        val counter = stateA + 1
        stateB = counter % 128
        val parity = counter % 2
        val scope = scopeArg as CoroutineScope
        val continuation = continuationArg as Continuation<in Unit>
        if (parity == 0) {
            invoke(scope, continuation)
            throw NullPointerException()
        }
        val result = invoke(scope, continuation)
        val next = stateA + 91
        stateB = next % 128
        if (next % 2 == 0) {
            1 / 0
        }
        return result
    }

    /**
     * Each start gets its own instance from create, so savedState and tempValue are never shared
     * between runs; the result is Unit or COROUTINE_SUSPENDED.
     */
    fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val counter = stateB + 101
        stateA = counter % 128
        val parity = counter % 2
        val unit = Unit
        val emit = create(scope, continuation) as AutoCaptureExpirationEmit
        if (parity != 0) {
            emit.invokeSuspend(Result.success(unit))
            throw NullPointerException()
        }
        val result = emit.invokeSuspend(Result.success(unit))
        stateA = (stateB + 15) % 128
        return result
    }

    /**
     * The new instance keeps the same viewModel reference and is chained to completion, the
     * continuation that receives the final result.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val autoCaptureExpirationEmit = AutoCaptureExpirationEmit(viewModel, completion as Continuation<in AutoCaptureExpirationEmit>)
        val counter = stateB + 15
        stateA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return autoCaptureExpirationEmit as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val model: IdCaptureViewModel?
        val suspended: CoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        // Dispatches on the label so a resumed call continues where the previous one suspended.
        when (this.savedState) {
            0 -> {
                // Rethrows if the coroutine was started with a failed result, before any work is
                // done.
                ResultKt.throwOnFailure(result)
                val autoCaptureTimeoutSinceFirstClassificationInMs: Long =
                    viewModel!!.idCaptureRepository.autoCaptureTimeoutSinceFirstClassificationInMs
                model = viewModel
                // A timeout of zero or less, for example 0 ms, returns Unit at once, so
                // switchToManualCapture is not called on this path.
                if (autoCaptureTimeoutSinceFirstClassificationInMs <= 0L) {
                    val unit = Unit
                    stateA = (stateB + 9) % 128
                    return unit
                }
                stateA = (stateB + 73) % 128
                val logger = Timber.Forest
                // Each argument for decodeString is a fixed constant offset by a platform call
                // made on empty or zero input; the values are passed to decodeString unchanged.
                val currentThreadTimeMillis: Long = SystemClock.currentThreadTimeMillis()
                val lengthSeed = 10 - currentThreadTimeMillis.compareTo(-1L)
                val indexSeed = -54626141 - TextUtils.getOffsetBefore("", 0)
                val delta = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toShort()
                val extraSeed = -105257829 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val uptimeMillis: Long = SystemClock.uptimeMillis()
                val xorMask = (uptimeMillis.compareTo(0L) - 1).toByte()
                logger.d(this.decodeString(lengthSeed, indexSeed, delta, extraSeed, xorMask).intern())
                // The model and the label must both be stored before delay is called, because
                // delay may resume this same continuation, which then re-enters invokeSuspend at
                // label 1.
                this.tempValue = model
                this.savedState = 1
                // delayFunction is cast to its underlying (Long, Continuation) form so it can be
                // called with this instance as the continuation; COROUTINE_SUSPENDED is passed up
                // unchanged, and any other return falls through to the switch below.
                if ((delayFunction as (Long, Continuation<Unit>) -> Any?)(autoCaptureTimeoutSinceFirstClassificationInMs, this) === suspended) {
                    stateB = (stateA + 17) % 128
                    return suspended
                }
            }
            1 -> {
                // A cancelled delay resumes with a failure, so throwOnFailure rethrows here and
                // switchToManualCapture is skipped.
                model = this.tempValue as IdCaptureViewModel?
                ResultKt.throwOnFailure(result)
            }
            else -> {
                // Reached only when savedState holds neither 0 nor 1; the exception message also
                // comes from decodeString.
                val lengthSeed = 22 - TextUtils.getOffsetAfter("", 0)
                val indexSeed = Color.green(0) - 54626069
                val delta = (-1 - MotionEvent.axisFromString("")).toShort()
                val extraSeed = -105257795 - KeyEvent.keyCodeFromString("")
                val xorMask = TextUtils.getCapsMode("", 0, 0).toByte()
                val decodedString: String = this.decodeString(lengthSeed, indexSeed, delta, extraSeed, xorMask)
                throw IllegalStateException(decodedString.intern())
            }
        }
        // Reached either from label 0 when delay returned without suspending or from label 1 after
        // resumption; the view model is switched before the second log line is written.
        model!!.switchToManualCapture()
        val logger = Timber.Forest
        val lengthSeed = 15 - (ViewConfiguration.getScrollBarSize() shr 8)
        val indexSeed = -54626109 - TextUtils.indexOf("", '0', 0)
        val delta = TextUtils.indexOf("", "").toShort()
        val extraSeed = (ViewConfiguration.getFadingEdgeLength() shr 16) - 105257829
        val xorMask = (ViewConfiguration.getScrollBarSize() shr 8).toByte()
        logger.d(this.decodeString(lengthSeed, indexSeed, delta, extraSeed, xorMask).intern())
        stateA = (stateB + 73) % 128
        val unit = Unit
        stateA = (stateB + 9) % 128
        return unit
    }

    // Rebuilds an obfuscated string from the key tables; helper methods are resolved reflectively and cached.
    private fun decodeString(lengthSeed: Int, indexSeed: Int, delta: Short, extraSeed: Int, xorMask: Byte): String {
        // DecoderState carries index, current, previous and position, and is also passed to a
        // reflectively resolved helper below.
        val state = DecoderState()
        val builder = StringBuilder()
        val seed = keyMulB
        // The first helper takes two ints and returns the character count; it is looked up on a
        // loaded class by a name from decodeChunk and cached under key 518462785, so later calls
        // reuse the stored Method.
        var bytesCount: Int = try {
            var toCompute = ReflectionCache.methodCache[518462785]
            if (toCompute == null) {
                val classChar = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                val classLength = 45 - TextUtils.indexOf("", "")
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val cls = ReflectionCache.loadClass(classChar, classLength, packedPositionForGroup.compareTo(0L) + 1870) as Class<*>
                val offset = keyOffset
                val name = decodeChunk(offset.toByte().toShort(), encodedKeyBytes!!.size.toByte().toShort(), offset.toByte())
                toCompute = cls.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache[518462785] = toCompute
            }
            (toCompute as Method).invoke(null, lengthSeed, seed) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps whatever the helper throws, so the cause is rethrown to surface
            // the helper's own exception.
            throw e.cause ?: e
        }

        // adjust is 1 only when the helper returns -1; in that case the count is recomputed from
        // the tables below and adjust also shifts the starting index by one.
        val adjust: Int
        if (bytesCount == -1) {
            adjust = 1
        } else {
            tempIndexA = (tempIndexB + 71) % 128
            adjust = 0
        }

        if (adjust != 0) {
            // Builds a new byte array from keyBytes, passing entries through a single-int helper
            // that is resolved and cached under key -532552691 the same way as the first.
            var decoded = keyBytes
            if (decoded != null) {
                val length = decoded.size
                val bytes = ByteArray(length)
                var index = 0
                while (index < length) {
                    val counter = tempIndexA + 49
                    tempIndexB = counter % 128
                    if (counter % 2 == 0) {
                        val value = decoded[index]
                        val byteValue = try {
                            var method = ReflectionCache.methodCache[-532552691]
                            if (method == null) {
                                val classChar = (6323 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val cls = ReflectionCache.loadClass(
                                    classChar,
                                    packedPositionForGroup.compareTo(0L) + 77,
                                    1531 - TextUtils.indexOf("", "")
                                ) as Class<*>
                                val offset = keyOffset
                                val offsetByte = offset.toByte()
                                val name = decodeChunk(offsetByte.toShort(), (offsetByte + 3).toByte().toShort(), offset.toByte())
                                method = cls.getMethod(name, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[-532552691] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        bytes[index] = byteValue
                    } else {
                        val value = decoded[index]
                        val byteValue = try {
                            var method = ReflectionCache.methodCache[-532552691]
                            if (method == null) {
                                val classChar = (6323 - Color.green(0)).toChar()
                                val classLength = 77 - TextUtils.getTrimmedLength("")
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val cls = ReflectionCache.loadClass(
                                    classChar,
                                    classLength,
                                    1531 - pointLength.compareTo(0.0f)
                                ) as Class<*>
                                val offset = keyOffset
                                val offsetByte = offset.toByte()
                                val name = decodeChunk(offsetByte.toShort(), (offsetByte + 3).toByte().toShort(), offset.toByte())
                                method = cls.getMethod(name, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[-532552691] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        bytes[index] = byteValue
                        index++
                    }
                }
                decoded = bytes
            }
            // A null keyBytes makes the count come from keyShorts instead of the byte table.
            if (decoded != null) {
                val table = keyBytes
                val mulA = keyMulA
                // The table position comes from the cached two-int helper, this time called with
                // indexSeed and keyMulA.
                val position = try {
                    var method = ReflectionCache.methodCache[518462785]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            View.MeasureSpec.getMode(0).toChar(),
                            45 - Color.red(0),
                            android.os.Process.getGidForName("") + 1871
                        ) as Class<*>
                        val offset = keyOffset
                        val name = decodeChunk(offset.toByte().toShort(), encodedKeyBytes!!.size.toByte().toShort(), offset.toByte())
                        method = cls.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[518462785] = method
                    }
                    (method as Method).invoke(null, indexSeed, mulA) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The entry is truncated to a byte before keyMulB is added, and the sum is
                // truncated again, so the count lies in -128..127.
                bytesCount = ((table!![position].toLong() xor XOR_KEY).toInt().toByte()
                        + (keyMulB.toLong() xor XOR_KEY).toInt()).toByte().toInt()
            } else {
                // The short table gives a count in -32768..32767; its index is indexSeed plus
                // keyMulA after the xor.
                bytesCount = ((keyShorts!![indexSeed + (keyMulA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort()
                        + (keyMulB.toLong() xor XOR_KEY).toInt()).toShort().toInt()
            }
        }

        // A count of zero or less skips all character building and returns an empty string.
        if (bytesCount > 0) {
            // Starting read position; the loop below reads the tables downward through
            // state.index--.
            state.index = indexSeed + bytesCount - 2 + (keyMulA.toLong() xor XOR_KEY).toInt() + adjust
            val getMaskThresholdKey: Int = keyMulC
            // A third helper, resolved and cached under key -566690819, receives the state,
            // extraSeed, keyMulC and the builder; its return value is used as the builder that
            // takes the first character.
            val appended = try {
                var computeKey = ReflectionCache.methodCache[-566690819]
                if (computeKey == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val classChar = (minVolume.compareTo(0.0f) + 44414).toChar()
                    val classLength = View.MeasureSpec.getSize(0) + 47
                    val maxVolume = AudioTrack.getMaxVolume()
                    val cls = ReflectionCache.loadClass(classChar, classLength, 1790 - maxVolume.compareTo(0.0f)) as Class<*>
                    val offsetByte = keyOffset.toByte()
                    val name = decodeChunk(offsetByte.toShort(), offsetByte.toShort(), offsetByte)
                    computeKey = cls.getMethod(
                        name,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    ReflectionCache.methodCache[-566690819] = computeKey
                }
                (computeKey as Method).invoke(null, state, extraSeed, getMaskThresholdKey, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (appended as StringBuilder).append(state.current)
            state.previous = state.current
            // This xored copy is checked only for null; the loop below reads keyBytes or keyShorts
            // directly.
            var decoded = keyBytes
            if (decoded != null) {
                val length = decoded.size
                val bytes = ByteArray(length)
                for (index in 0 until length) {
                    bytes[index] = (decoded[index].toLong() xor XOR_KEY).toInt().toByte()
                }
                decoded = bytes
            }
            val hasBytes = if (decoded != null) 1 else 0
            state.position = 1
            tempIndexA = (tempIndexB + 13) % 128
            // Appends bytesCount - 1 more characters, each the previous one plus the table term
            // after delta is added and xorMask applied; for example, a previous value of 97 and a
            // term of 1 give 98.
            while (state.position < bytesCount) {
                if (hasBytes != 0) {
                    val decodeChunkInt = (keyBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                    state.current = state.previous + ((decodeChunkInt + delta).toByte().toInt() xor xorMask.toInt())
                } else {
                    val decodedShort = (keyShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                    state.current = state.previous + ((decodedShort + delta).toShort().toInt() xor xorMask.toInt())
                }
                builder.append(state.current)
                state.previous = state.current
                state.position++
            }
        }
        val decodedString = builder.toString()
        tempIndexB = (tempIndexA + 125) % 128
        return decodedString
    }

    // Builds a short name from the encoded byte table, used for the reflective method lookups.
    private fun decodeChunk(offset: Short, base: Short, lengthFactor: Byte): String {
        // The output has 1 - 2 * lengthFactor bytes: lengthFactor 0 gives one byte, -1 gives
        // three, and 1 or more gives a negative size, which throws NegativeArraySizeException.
        val table = encodedKeyBytes
        val doubled = lengthFactor * 2
        // Reading starts at offset * 3 + 4; the first byte is 106 - 2 * base, and each later byte
        // adds the next table entry to the running value.
        var readIndex = offset * 3 + 4
        var current = 106 - base * 2
        val out = ByteArray(1 - doubled)
        val lastIndex = 0 - doubled
        var writeIndex: Int
        if (table == null) {
            // Without a table, readIndex is folded into the first byte and then advanced.
            current = readIndex++ + current
            writeIndex = 0
        } else {
            writeIndex = 0
        }
        while (true) {
            out[writeIndex] = current.toByte()
            val next = writeIndex + 1
            // The array is filled through index lastIndex inclusive, which is its last slot, so
            // every slot is written before returning.
            if (writeIndex == lastIndex) {
                // This String constructor takes a high byte of 0, so each stored byte becomes a
                // character in 0..255.
                return java.lang.String(out, 0).toString()
            }
            val step = table!![readIndex]
            readIndex++
            current += step
            writeIndex = next
        }
    }
}

/**
 * Top-level reference to kotlinx delay, cast in invokeSuspend so it can be called directly with an
 * explicit continuation.
 */
private val delayFunction: suspend (Long) -> Unit = ::delay
