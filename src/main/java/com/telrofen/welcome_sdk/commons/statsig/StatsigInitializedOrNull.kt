/*
 * Defines a suspend lambda that waits until StatsigManager.statsigInitialized holds true. invoke
 * builds a fresh instance through create and runs its invokeSuspend. The state machine in
 * invokeSuspend keeps its resume point in label. On the first run it filters the flow to true
 * values and hands the result to d_2.h with itself as continuation. It then either returns the
 * suspension marker or the value obtained. The companion object holds a string decoder that builds
 * the message for an invalid label, with reflective helpers it caches in ReflectionCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.commons.statsig

import coroutine.CoroutineScope
import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.DecodeState
import debug.DebugMetadata
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.filter

@DebugMetadata(c = "", f = "StatsigManager.kt", l = [107], m = "invokeSuspend")
internal class StatsigInitializedOrNull(
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope?, Continuation<Boolean>, Any?> {
    /**
     * Resume point of the state machine: 0 before the first run, 1 after the filtered flow has
     * been handed to d_2.h. Any other value makes invokeSuspend throw.
     */
    private var label: Int = 0

    /**
     * Each call runs a newly created instance whose label starts at 0, so this instance's own
     * label is never touched. Returns whatever that instance's invokeSuspend returns, which may be
     * COROUTINE_SUSPENDED.
     */
    private fun createAndInvoke(scope: CoroutineScope?, completion: Continuation<Boolean>): Any? {
        slotCursor = (slotIndex + 21) % 128
        val outcome = (create(scope, completion) as StatsigInitializedOrNull).invokeSuspend(Result.success(Unit))
        val next = slotIndex + 55
        slotCursor = next % 128
        if (next % 2 == 0) {
            val trap = 33 / 0
        }
        return outcome
    }

    /**
     * The value argument is ignored because the lambda captures nothing. Only the completion is
     * carried into the new instance.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val created = StatsigInitializedOrNull(completion as Continuation<Any?>)
        slotCursor = (slotIndex + 111) % 128
        return created
    }

    /**
     * Entry point used when the lambda is called as a Function2. The work is delegated to
     * createAndInvoke, and its outcome is passed back to the caller.
     */
    override fun invoke(scope: CoroutineScope?, completion: Continuation<Boolean>): Any? {
        val next = slotIndex + 9
        slotCursor = next % 128
        val parity = next % 2
        if (parity == 0) {
            createAndInvoke(scope, completion)
            throw NullPointerException()
        }
        val outcome = createAndInvoke(scope, completion)
        slotCursor = (slotIndex + 25) % 128
        return outcome
    }

    /**
     * Example: on the first call label is 0, so the flow is filtered and passed on. If that
     * suspends, the marker goes back to the caller. A later resume arrives with label 1 and simply
     * unwraps the delivered result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        slotCursor = (slotIndex + 7) % 128
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val outcome: Any?
        val state = label
        if (state != 0) {
            if (state != 1) {
                // The three decoder parameters come from platform calls made with constant
                // arguments. The message text is produced only when it is needed.
                val offset = 123 - TextUtils.getOffsetBefore("", 0)
                val length = 47 - ExpandableListView.getPackedPositionGroup(0L)
                val shift = 9 - View.resolveSizeAndState(0, 0, 0)
                val out = arrayOfNulls<Any>(1)
                decodeString(offset, "", length, true, shift, out)
                // intern returns the canonical String instance for the decoded message before it
                // is thrown.
                throw IllegalStateException((out[0] as String).intern())
            }
            // Resumed after suspension. A failed result is rethrown here; otherwise its value
            // becomes the lambda's result.
            result.throwOnFailure()
            outcome = result.getOrNull()
        } else {
            result.throwOnFailure()
            val flow: StateFlow<Boolean> = StatsigManager.statsigInitialized
            // Only emissions equal to true pass the filter, so false values of the StateFlow never
            // reach d_2.h.
            val filtered = flow.filter { it }
            // label must be set before the call. A resume could occur before the call returns, and
            // it has to land in the label-1 branch rather than subscribe again.
            label = 1
            outcome = d_2.h(filtered, this)
            if (outcome === suspended) {
                var cursor = slotCursor
                val next = cursor + 11
                slotIndex = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                cursor += 33
                slotIndex = cursor % 128
                if (cursor % 2 != 0) {
                    val trap = 95 / 0
                }
                return suspended
            }
        }
        return outcome
    }

    // Companion object — hosts the string decoder
    companion object {
        /**
         * Byte source read by decodeBytes. When it is null, decodeBytes takes a different starting
         * position.
         */
        private var encodedBytes: ByteArray? = null
        private var seed: Int = 0

        private var nextIndexA: Int = 0
        private var nextIndexB: Int = 1

        // Counters that only steer the arithmetic traps in the members above
        private var slotIndex: Int = 0
        private var slotCursor: Int = 1

        /**
         * Passed as the second argument of the per-character reflective call in decodeString.
         */
        private var keyValue: Int = -1981027739

        /**
         * Calls initEncoding first, then restores every counter and the key to its declared
         * starting value.
         */
        init {
            initEncoding()
            nextIndexA = 0
            nextIndexB = 1
            slotIndex = 0
            slotCursor = 1
            keyValue = -1981027739
        }

        /**
         * Declared as returning Nothing, so each catch block that calls it ends the method from
         * the compiler's view.
         */
        private fun rethrow(e: Throwable): Nothing {
            throw e
        }

        /**
         * Shifts each char of str by charOffset and transforms it reflectively. It then rotates
         * the result left by shift and optionally reverses it before writing the String into
         * out[0]. str must be non-null and at least length chars long.
         */
        private fun decodeString(charOffset: Int, str: String?, length: Int, reverse: Boolean, shift: Int, out: Array<Any?>) {
            try {
                nextIndexB = (nextIndexA + 37) % 128

                val src = str?.toCharArray()
                val state = DecodeState()
                var dst = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    state.current = src!![state.index]
                    dst[state.index] = (charOffset + state.current.code).toChar()
                    val key = keyValue

                    // The method cached under 680585460 takes the shifted char code and keyValue
                    // and returns the replacement char.
                    try {
                        // Reflective lookups are cached under fixed numeric keys
                        val cache = ReflectionCache.cache
                        val m = (cache[680585460] ?: run {
                            val owner = ReflectionCache.resolveClass(
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                80 - TextUtils.lastIndexOf("", '0', 0),
                                2681 - View.MeasureSpec.getSize(0),
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 1, name)
                            val cl = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )

                            cache.put(680585460, cl)
                            cl
                        }) as Method

                        val args = arrayOfNulls<Any>(2)
                        args[1] = key
                        args[0] = dst[state.index].code
                        val p1 = m.invoke(null, *args) as Char

                        dst[state.index] = p1
                    } catch (th: Throwable) {
                        // Exceptions thrown inside a reflected method arrive wrapped in
                        // InvocationTargetException. The cause is rethrown so callers see the real
                        // exception.
                        rethrow(th.cause ?: th)
                    }
                    // The loop body never increments state.index itself. The method cached under
                    // 836327731, called with the state as both arguments, is relied on to advance
                    // it, or the loop would not end.
                    try {
                        val cache = ReflectionCache.cache
                        val m = (cache[836327731] ?: run {
                            val owner = ReflectionCache.resolveClass(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                40 - TextUtils.indexOf("", "", 0, 0),
                                AndroidCharacter.getMirror('0').code + 1939,
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 0, name)
                            val cl = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Any::class.java,
                            )

                            cache.put(836327731, cl)
                            cl
                        }) as Method

                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state

                        m.invoke(null, *args)
                    } catch (th: Throwable) {
                        rethrow(th.cause ?: th)
                    }
                }
                // Left rotation by shift. For example, length 5, shift 2 and "abcde": "ab" is
                // copied to positions 3..4 and "cde" to 0..2, giving "cdeab". shift must not
                // exceed length.
                if (shift > 0) {
                    state.shift = shift
                    val temp = CharArray(length)
                    System.arraycopy(dst, 0, temp, 0, length)
                    System.arraycopy(temp, 0, dst, length - state.shift, state.shift)
                    System.arraycopy(
                        temp,
                        state.shift,
                        dst,
                        0,
                        length - state.shift,
                    )
                }
                // Builds the reverse with final[i] = dst[length - 1 - i]. The index again advances
                // only through the same cached reflective method.
                if (reverse) {
                    val final = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        nextIndexA = (nextIndexB + 3) % 128
                        final[state.index] = dst[length - state.index - 1]
                        try {
                            val cache = ReflectionCache.cache
                            val m = (cache[836327731] ?: run {
                                val owner = ReflectionCache.resolveClass(
                                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                    40 - Drawable.resolveOpacity(0, 0),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1987,
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(0, 0, 0, name)
                                val cl = owner.getMethod(
                                    name[0] as String,
                                    Any::class.java,
                                    Any::class.java,
                                )

                                cache.put(836327731, cl)
                                cl
                            }) as Method

                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state

                            m.invoke(null, *args)
                        } catch (th2: Throwable) {
                            rethrow(th2.cause ?: th2)
                        }
                    }
                    dst = final
                }

                out[0] = String(dst)
            } catch (th3: Throwable) {
                rethrow(th3)
            }
        }

        /**
         * With length 0 the output array holds one byte, computed from base. It is written before
         * the exit check, so the byte source is never read in that case.
         */
        private fun decodeBytes(length: Int, offset: Byte, base: Byte, out: Array<Any?>) {
            var src = offset * 2 + 4
            val bytes = encodedBytes
            val scaled = length * 4
            var value = 116 - base * 3
            val dst = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1

            // A null source moves the starting value by last and skips one source position. With
            // length 0, last is 0, so only src changes.
            if (bytes == null) {
                value += last
                src += 1
            }
            while (true) {
                index++
                dst[index] = value.toByte()
                if (index == last) {
                    // The String constructor that takes a byte array and a high byte sets each
                    // char's high byte to 0 here, so each byte maps directly to one char.
                    out[0] = java.lang.String(dst, 0).toString()
                    return
                }
                value += bytes!![src]
                src += 1
            }
        }

        /**
         * Exposed as a static method on the JVM. It resets the byte source and seed, and it runs
         * from the companion's init block before any decoding.
         */
        @JvmStatic
        fun initEncoding() {
            encodedBytes = byteArrayOf()
            seed = 146
        }
    }
}
