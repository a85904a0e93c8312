/*
 * Wraps the DAO's insert call as a one-argument Kotlin function reference: invoke passes a
 * DelayedOnboardingEntity to DelayedOnboardingDao.insert on the bound receiver and returns its
 * Single<Long>. The reference's name and signature strings come from decryptInterned, which runs
 * decryptString over the companion's cipherText. decryptString resolves helper methods through
 * ReflectionCache once, caches them under fixed keys, and calls decodeString to build some of
 * their names from keyBytes. The companion's init must set keyBytes, the counters and cipherText
 * before the constructor's decryptInterned calls read them.
 */
package com.telrofen.welcome_sdk.data.local.repository

import io.reactivex.Single
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass gets arity 1, the dao as bound receiver, DelayedOnboardingDao as owner, and the
 * name (reverse = true) and signature (reverse = false) from decryptInterned. The receiver is cast
 * back to DelayedOnboardingDao on every call.
 */
internal class DelayedOnboardingInsertReference(dao: Any?) :
    FunctionReferenceImpl(1, dao, DelayedOnboardingDao::class.java, decryptInterned(true), decryptInterned(false), 0),
    Function1<DelayedOnboardingEntity, Any?> {

    companion object {
        /**
         * Key material read by decodeString, which indexes it from keyIndex upward; it is set only
         * by initKeys.
         */
        private var keyBytes: ByteArray? = null

        private var keyBase: Int = 0

        /**
         * tempStep, tempIndex, stateIndex and stateStep are counters. Every update takes a sum mod
         * 128, so they stay within 0..127; only their parity steers branches.
         */
        private var tempStep: Int = 0

        private var tempIndex: Int = 1

        private var stateIndex: Int = 0

        private var stateStep: Int = 1

        /**
         * Source characters for decryptString; when null, the per-character mapping pass is
         * skipped and the copy reads straight from null.
         */
        private var cipherText: CharArray? = null

        /**
         * initKeys runs first, so keyBytes exists before any decodeString call.
         */
        init {
            initKeys()
            tempStep = 0
            tempIndex = 1
            stateIndex = 0
            stateStep = 1
            cipherText = charArrayOf()
        }

        @JvmStatic
        fun initKeys() {
            keyBytes = byteArrayOf()
            keyBase = 120
        }

        /**
         * Collects decryptString's single output slot and interns it, so equal results share one
         * String instance.
         */
        private fun decryptInterned(reverse: Boolean): String {
            val out = arrayOfNulls<Any>(1)
            decryptString("", reverse, intArrayOf(), out)
            return (out[0] as String).intern()
        }

        /**
         * spec holds offset, length, shift and rotation in that order. The pipeline maps
         * cipherText through a cached one-argument method. It copies the window [offset, offset +
         * length), then, when str is non-null, remixes each char with the previous output char.
         * Last it rotates, optionally reverses, and subtracts shift.
         */
        private fun decryptString(
            str: String?,
            reverse: Boolean,
            spec: IntArray,
            out: Array<Any?>
        ) {
            // A null str yields null bytes and skips the mixing pass.
            val bytes = str?.toByteArray(charset(""))
            val holder = IndexHolder()
            val offset = spec[0]
            val length = spec[1]
            val shift = spec[2]
            val rotation = spec[3]
            var source = cipherText
            if (source != null) {
                // tempIndex stays 1 in this class, so step is 34, tempStep becomes 34, and the
                // even parity starts mapping at position 0.
                val step = tempIndex + 33
                tempStep = step % 128
                val sourceLength = source.size
                val decoded = CharArray(sourceLength)
                var position = if (step % 2 != 0) 1 else 0
                while (position < sourceLength) {
                    val current = source[position]
                    val mapped = try {
                        val cache = ReflectionCache.methodCache
                        // Looked up by a fixed key and resolved only on a miss, so later
                        // characters reuse the same Method.
                        var method = cache[551259601]
                        if (method == null) {
                            val elapsed = SystemClock.elapsedRealtime()
                            method = (ReflectionCache.resolveClass(
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 71,
                                121 - Color.red(0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[551259601] = method
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause of the reflective failure (for an
                        // InvocationTargetException, the target's own exception) instead of the
                        // wrapper.
                        throw e.cause ?: e
                    }
                    decoded[position] = mapped
                    position++
                }
                source = decoded
            }
            var result = CharArray(length)
            // Requires offset + length ≤ source.size, otherwise arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, offset, result, 0, length)
            if (bytes != null) {
                val mixed = CharArray(length)
                holder.index = 0
                // Starts as NUL; afterwards it holds the last mixed char, so each output char
                // depends on the one before it.
                var previous = '\u0000'
                while (true) {
                    val position = holder.index
                    if (position >= length) {
                        result = mixed
                        break
                    }
                    // A byte equal to 1 selects the first two-argument method; any other value
                    // selects the second. bytes must be at least length long.
                    if (bytes[position] == 1.toByte()) {
                        val current = result[position]
                        val mapped = try {
                            val cache = ReflectionCache.methodCache
                            var method = cache[-630908367]
                            if (method == null) {
                                val target = ReflectionCache.resolveClass(
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                    View.combineMeasuredStates(0, 0) + 75,
                                    267 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                ) as Class<*>
                                method = target.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[-630908367] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = mapped
                    } else {
                        val current = result[position]
                        val mapped = try {
                            val cache = ReflectionCache.methodCache
                            var method = cache[-1193249630]
                            if (method == null) {
                                val target = ReflectionCache.resolveClass(
                                    TextUtils.getOffsetAfter("", 0).toChar(),
                                    90 - View.MeasureSpec.getMode(0),
                                    View.combineMeasuredStates(0, 0) + 1608
                                ) as Class<*>
                                val first: Byte = 0
                                val second = (first + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                // With s = 0 the buffer in decodeString has length 1 and the loop
                                // returns on its first write, so keyBytes is never indexed here.
                                decodeString(first.toShort(), second.toShort(), (second - 1).toByte(), nameOut)
                                val methodName = nameOut[0] as String
                                method = target.getMethod(methodName, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[-1193249630] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = mapped
                        // tempIndex is 1, so tempStep is set to 126 after each non-1 byte.
                        tempStep = (tempIndex + 125) % 128
                    }
                    // Read before the reflective call moves holder.index, so previous is the char
                    // just written.
                    previous = mixed[holder.index]
                    // The reflective call advances holder.index
                    try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[61910177]
                        if (method == null) {
                            val target = ReflectionCache.resolveClass(
                                (7808 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 84,
                                TextUtils.getTrimmedLength("") + 1086
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val nameOut = arrayOfNulls<Any>(1)
                            // All-zero arguments again give a one-byte buffer, returned before
                            // keyBytes is read.
                            decodeString(first.toShort(), second.toShort(), second, nameOut)
                            method = target.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            cache[61910177] = method
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            var index: Int
            if (rotation > 0) {
                // With tempIndex 1, step is 98, which is even, so the else branch runs.
                val step = tempIndex + 97
                tempStep = step % 128
                if (step % 2 != 0) {
                    val copy = CharArray(length)
                    index = 0
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length / rotation, rotation)
                    System.arraycopy(copy, rotation, result, 1, length - rotation)
                } else {
                    index = 0
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    // Moves the first rotation chars to the end. For "abcde" with rotation 2,
                    // split is 3: "ab" goes to slots 3..4 and "cde" to 0..2, giving "cdeab".
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                }
            } else {
                index = 0
            }
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    // Each pass writes and rereads holder.index, so the loop still runs exactly
                    // length times.
                    holder.index = index
                    index = holder.index
                    if (index >= length) {
                        break
                    }
                    // Mirrors the array: slot i takes slot length − 1 − i, so "abc" becomes "cba".
                    reversed[index] = result[length - index - 1]
                    index++
                }
                result = reversed
            }
            if (shift > 0) {
                var position = 0
                while (true) {
                    holder.index = position
                    position = holder.index
                    if (position >= length) {
                        break
                    }
                    // Subtracts the shift from each char code; for example, 'e' with shift 4
                    // becomes 'a'.
                    result[position] = result[position] - spec[2]
                    position++
                }
            }
            out[0] = String(result)
        }

        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeString(s: Short, s1: Short, b: Byte, out: Array<Any?>) {
            val key = keyBytes
            var keyIndex = 4 - b * 4
            var value = 68 - s1
            val scaled = s * 4
            val buffer = ByteArray(1 - scaled)
            val last = 0 - scaled
            val position: Int
            if (key == null) {
                value += -keyIndex
                keyIndex++
                position = 0
            } else {
                position = 0
            }
            var current = position
            while (true) {
                buffer[current] = value.toByte()
                if (current == last) {
                    // This String(byte[], hibyte) constructor makes each char from one byte, with
                    // a zero high byte and no charset decoding.
                    out[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                current++
                value += -key!![keyIndex]
                keyIndex++
            }
        }
    }

    /**
     * Casts the bound receiver to DelayedOnboardingDao and returns its insert Single. On a first
     * call from invoke, stateStep is 1, so step is 64 (even). stateIndex becomes 64, and nextStep
     * is 155, so stateStep becomes 27 and insert is returned.
     */
    private fun insertEntity(
        delayedOnboardingEntity: DelayedOnboardingEntity
    ): Single<Long> {
        val step = stateStep + 63
        stateIndex = step % 128
        if (step % 2 != 0) {
            (receiver as DelayedOnboardingDao).insert(delayedOnboardingEntity)
            throw NullPointerException()
        }
        val insert = (receiver as DelayedOnboardingDao).insert(delayedOnboardingEntity)
        val nextStep = stateIndex + 91
        stateStep = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return insert
    }

    /**
     * The Function1 entry point. From the initial stateStep 1, stateIndex is first set to 76, then
     * insertEntity leaves it at 64. step is 153, so stateStep becomes 25 and the insert Single is
     * returned.
     */
    override fun invoke(p1: DelayedOnboardingEntity): Single<Long> {
        stateIndex = (stateStep + 75) % 128
        val insert = insertEntity(p1)
        val step = stateIndex + 89
        stateStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return insert
    }
}
