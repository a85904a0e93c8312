/*
 * Logs a Throwable through Timber at error level, with a message produced by decodeString from the
 * encodedChars table. decodeString maps each selected char to a Long, combines it with its index,
 * encodedLong and a char argument, and truncates the results to chars. All three steps are static
 * methods found by reflection through RuntimeClassResolver and cached in its methodCache under
 * fixed IDs, and a shared LongDecodeState carries the loop index between this code and those
 * methods.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import timber.log.Timber

internal object FaceMatchErrorLogger : (Throwable) -> Unit {
    private var encodedBytes: ByteArray? = byteArrayOf()
    private var byteSeed: Int = 202

    // Flow counters; their parity checks never hold at runtime.
    private var decodeFlowState: Int = 0
    private var decodeFlowMirror: Int = 1
    private var invokeFlowMirror: Int = 1
    private var invokeFlowState: Int = (invokeFlowMirror + 61) % 128

    private var encodedChars: CharArray = charArrayOf()
    /**
     * Passed as the key argument to the combining method for every char.
     */
    private var encodedLong: Long = -7396234526463327611L

    /**
     * The char argument, count and start index come from View measurement helpers and the thread
     * id shifted right by 22.
     */
    override fun invoke(throwable: Throwable) {
        invokeFlowState = (invokeFlowMirror + 123) % 128
        invokeFlowState = (invokeFlowMirror + 53) % 128
        Timber.Forest.e(
            throwable,
            decodeString(
                View.getDefaultSize(0, 0).toChar(),
                View.MeasureSpec.getMode(0) + 52,
                Process.myTid() shr 22
            ).intern()
        )
        val logCounter = invokeFlowState + 1
        invokeFlowMirror = logCounter % 128
        if (logCounter % 2 == 0) {
            60 / 0
        }
        val endCounter = invokeFlowMirror + 89
        invokeFlowState = endCounter % 128
        if (endCounter % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Rethrows the cause of a failed reflective call when there is one.
    private inline fun <T> rethrowingCause(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

    // Decodes the log message from the encoded chars through runtime-resolved methods.
    private fun decodeString(n1: Char, n2: Int, n3: Int): String {
        // n3 is the start position in encodedChars and n2 the count, so encodedChars must hold at
        // least n3 + n2 entries.
        val state = LongDecodeState()
        val values = LongArray(n2)
        state.index = 0
        while (state.index < n2) {
            val i = state.index
            decodeFlowState = (decodeFlowMirror + 47) % 128
            val encoded = encodedChars[n3 + i]
            val cache = RuntimeClassResolver.methodCache
            val mapped = rethrowingCause {
                var method = cache.get(1694590816) as Method?
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val uptime = SystemClock.uptimeMillis()
                    method = (RuntimeClassResolver.resolveClass(
                        (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                        (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 82,
                        Color.rgb(0, 0, 0) + 16780970
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    cache.put(1694590816, method)
                }
                // Converts the char code to a Long through the first reflected method.
                method.invoke(null, encoded.code) as Long
            }
            val index = state.index.toLong()
            val key = encodedLong
            values[i] = rethrowingCause {
                var method = cache.get(1489347031) as Method?
                if (method == null) {
                    val first = (52701 - TextUtils.getTrimmedLength("")).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    val target = RuntimeClassResolver.resolveClass(
                        first,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 84,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1002
                    ) as Class<*>
                    val longType = Long::class.javaPrimitiveType
                    method = target.getMethod(
                        decodeName(0, 0, 0),
                        longType,
                        longType,
                        longType,
                        Int::class.javaPrimitiveType
                    )
                    cache.put(1489347031, method)
                }
                // Stores the combination of the mapped value, loop index, encodedLong and the code
                // of n1 for this position.
                method.invoke(null, mapped, index, key, n1.code) as Long
            }
            // The loop has no increment of its own; this call must advance state.index for the
            // loop to end.
            rethrowingCause {
                var method = cache.get(1597948195) as Method?
                if (method == null) {
                    val target = RuntimeClassResolver.resolveClass(
                        (MotionEvent.axisFromString("") + 1).toChar(),
                        45 - KeyEvent.getModifierMetaStateMask().toByte(),
                        ExpandableListView.getPackedPositionChild(0L) + 2073
                    ) as Class<*>
                    method = target.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                    cache.put(1597948195, method)
                }
                method.invoke(null, state, state)
            }
        }
        // toInt().toChar() keeps only the low 16 bits of each Long, so 0x10041 becomes char
        // 0x0041.
        val chars = CharArray(n2)
        state.index = 0
        while (state.index < n2) {
            chars[state.index] = values[state.index].toInt().toChar()
            rethrowingCause {
                // The first loop stores this ID whenever n2 is above zero, so this lookup normally
                // hits and the fallback coordinates below go unused.
                val cache = RuntimeClassResolver.methodCache
                var method = cache.get(1597948195) as Method?
                if (method == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val first = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                    val second = 46 - ((Process.getThreadPriority(0) + 20) shr 6)
                    val minVolume = AudioTrack.getMinVolume()
                    val target = RuntimeClassResolver.resolveClass(
                        first,
                        second,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2072
                    ) as Class<*>
                    method = target.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                    cache.put(1597948195, method)
                }
                method.invoke(null, state, state)
            }
        }
        // The decoded string holds exactly n2 chars, one per selected entry of encodedChars.
        val decoded = String(chars)
        decodeFlowMirror = (decodeFlowState + 9) % 128
        return decoded
    }

    // Builds a method name from the encoded bytes, one char per byte.
    private fun decodeName(n1: Byte, n2: Short, n3: Int): String {
        // With n1 and n2 zero, length is 1 and the loop returns on its first pass, so the name is
        // the single char with code 99 - n3 * 2 and encodedBytes is not read.
        var position = 3 - n2 * 3
        val length = 1 - n1 * 4
        val source = encodedBytes
        var value = 99 - n3 * 2
        val bytes = ByteArray(length)
        var i = 0
        // A null encodedBytes adds length to the starting value.
        if (source == null) {
            value = length + value
        }
        while (true) {
            position++
            val next = i + 1
            bytes[i] = value.toByte()
            if (next == length) {
                // Each byte is masked with 0xff so it is read as unsigned, giving codes 0 to 255.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            value += source!![position]
            i = next
        }
    }
}
