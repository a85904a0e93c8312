/*
 * Sends a batch of interview events through the repository and logs each response.
 * EventSendFunction is itself a function from an event list to an observable: invoke hands the
 * list to sendAndLog, which calls repository.sendEvents with the repository's token and attaches a
 * callback that logs the list together with the response's success flag. The text around those
 * values comes from EventLogDecoder.decodeString, which transforms characters one at a time
 * through methods looked up by reflection and cached in ReflectionCache.methodCache. The companion
 * object holds counters, kept modulo 128, that calls update and that all instances share.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import io.reactivex.ObservableSource
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Implements the Kotlin function type (List<InterviewEvent>) -> ObservableSource<ResponseSuccess>,
 * so an instance can be called directly or passed wherever that function type is accepted.
 */
internal class EventSendFunction(
    private val repository: IncodeWelcomeRepository
) : (List<InterviewEvent>) -> ObservableSource<ResponseSuccess> {
    /**
     * Returns the repository's observable with a doOnNext callback attached, so the logging runs
     * once for each ResponseSuccess the observable emits.
     */
    private fun sendAndLog(list: List<InterviewEvent>): ObservableSource<ResponseSuccess> {
        val observable = repository.sendEvents(repository.token, list).doOnNext(ConsumerDispatcher({ response: ResponseSuccess ->
            val step = logOffset + 29
            // The modulo keeps logStep between 0 and 127. For example, with logOffset 1 the step
            // is 30, logStep becomes 30 and parity is 0.
            logStep = step % 128
            val parity = step % 2
            val logger = Timber.Forest
            val success = response.isSuccess()
            val builder = StringBuilder(44)
            // The key is computed at runtime, and the shift discards the low 16 bits of the edge
            // slop. Any slop below 65536 therefore gives a key of 8353.
            val prefixKey = (ViewConfiguration.getEdgeSlop() shr 16) + 8353
            val prefixOut = arrayOfNulls<Any?>(1)
            EventLogDecoder.decodeString("", prefixKey, prefixOut)
            // The decoded prefix is interned, and the list's own toString output follows it.
            val message = builder.append((prefixOut[0] as String).intern()).append(list)
            // The trimmed length of an empty string is 0, so the key is 54767.
            val suffixKey = 54767 - TextUtils.getTrimmedLength("")
            val suffixOut = arrayOfNulls<Any?>(1)
            EventLogDecoder.decodeString("", suffixKey, suffixOut)
            // Logs at debug level through Timber. The message is the prefix, then the list, then
            // the suffix, then the success flag.
            logger.d(message.append((suffixOut[0] as String).intern()).append(success).toString())
            logStep = (logOffset + 47) % 128
            if (parity != 0) throw NullPointerException()
            logOffset = (logStep + 59) % 128
        }, 0))
        // This counter update runs when the observable is built, not when responses arrive.
        sendStep = (sendOffset + 63) % 128
        return observable
    }

    /**
     * Singleton decoder, so its counters and table are shared by every caller.
     */
    private object EventLogDecoder {
        /**
         * decoding strings for log
         */
        lateinit var decodeTable: ByteArray
        private var stringKey = 150
        var decodeStep: Int = 0
        var decodeOffset: Int = 1
        private var decodeKey: Long = 5192852861773616818L


        /**
         * Builds bytes from a running sum: the first byte is start + 118, and each later byte adds
         * the next table entry. The output holds 1 - 4 * count bytes. Both call sites pass count
         * 0, so the loop writes a single byte, stops at once and never reads the table.
         */
        private fun decodeBytes(start: Short, offset: Byte, count: Short, out: Array<in Any>) {
            var position = offset + 4
            val table: ByteArray = EventLogDecoder.decodeTable
            var current = start + 118
            val scaled = count * 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written: Int
            if (table == null) {
                written = 0
                current = position + last
            } else {
                written = 0
            }
            while (true) {
                result[written] = current.toByte()
                if (written == last) break
                position++
                val next = table[position]
                written++
                current += next
            }
            // ISO-8859-1 maps each byte to exactly one char, so the string length equals the byte
            // count.
            out[0] = String(result, Charsets.ISO_8859_1)
        }

        /**
         * Decodes [s] with [key] through reflectively resolved helpers and stores the text in [out].
         */
        fun decodeString(s: String?, key: Int, out: Array<in Any?>) {
            val cache = ReflectionCache.methodCache
            decodeOffset = (decodeStep + 121) % 128
            // The input must not be null. A null input throws before any decoding starts.
            val chars = s!!.toCharArray()
            val state = DecodeState()
            state.key = key
            // Holds one long per input character. The second pass turns these longs back into
            // chars.
            val decoded = LongArray(chars.size)
            state.index = 0
            decodeOffset = (decodeStep + 125) % 128
            var error: Throwable? = null
            // First pass. This loop re-reads state.index each time and never increments it itself,
            // so it only moves forward when the second reflected method updates the shared state.
            loop@ while (true) {
                val index = state.index
                if (index >= chars.size) break
                decodeStep = (decodeOffset + 3) % 128
                val ch = chars[index]
                val longValue: Long
                try {
                    val args = arrayOfNulls<Any?>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = ch.code
                    // The method is looked up once and stored under a fixed key. Later calls,
                    // including later decodeString calls, reuse it.
                    var method = cache[-1904888598]
                    if (method == null) {
                        val cls = ReflectionCache.findClass(
                            (17617 - Color.red(0)).toChar(),
                            -16777183 - Color.rgb(0, 0, 0),
                            3458 - ExpandableListView.getPackedPositionChild(0L)
                        ) as Class<*>
                        val base = 0.toByte()
                        val shift = (base - 1).toByte()
                        val nameOut = arrayOfNulls<Any?>(1)
                        decodeBytes(base.toShort(), shift, (shift + 1).toShort(), nameOut)
                        method = cls.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-1904888598] = method
                    }
                    // The receiver is null, so the resolved method must be static. It must return
                    // a Long, or the cast fails and the error path is taken.
                    longValue = ((method as Method).invoke(null, *args) as Long)
                } catch (th: Throwable) {
                    // The first failure ends the pass. It is rethrown below, and out is left
                    // unset.
                    error = th
                    break@loop
                }
                // Both masks are constants, so every long is combined with the same value.
                decoded[index] = longValue xor (decodeKey xor 0x6ba7f17f6f12e72aL)
                try {
                    val args = arrayOfNulls<Any?>(2)
                    args[1] = state
                    args[0] = state
                    // This cache slot is shared with the second pass, so whichever pass resolves
                    // it first fills it for the other.
                    var method = cache[-1274062438]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // elapsedRealtime is positive on a running device, so compareTo yields 1
                        // and the char is computed from 59077.
                        val classChar = (59078 - elapsedRealtime.compareTo(0L)).toChar()
                        val classIndex = Color.red(0) + 79
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val cls = ReflectionCache.findClass(
                            classChar,
                            classIndex,
                            complexToFraction.compareTo(0.0f) + 1356
                        ) as Class<*>
                        val base = 1.toByte()
                        val shift = (-base).toByte()
                        val nameOut = arrayOfNulls<Any?>(1)
                        decodeBytes(base.toShort(), shift, (shift + 1).toShort(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        cache[-1274062438] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (th2: Throwable) {
                    error = th2
                    break@loop
                }
            }
            // Second pass, which runs only if the first pass had no error. It resets the shared
            // index and narrows each long to a char through toInt().toChar(), keeping the low 16
            // bits.
            if (error == null) {
                val result = CharArray(chars.size)
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index < chars.size) {
                        result[index] = decoded[index].toInt().toChar()
                        try {
                            val args = arrayOfNulls<Any?>(2)
                            args[1] = state
                            args[0] = state
                            var method = cache[-1274062438]
                            if (method == null) {
                                val cls = ReflectionCache.findClass(
                                    (KeyEvent.getModifierMetaStateMask()
                                        .toByte() + 59078).toChar(),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 80,
                                    TextUtils.indexOf("", "", 0) + 1356
                                ) as Class<*>
                                val base = 1.toByte()
                                val shift = (-base).toByte()
                                val nameOut = arrayOfNulls<Any?>(1)
                                decodeBytes(base.toShort(), shift, (shift + 1).toShort(), nameOut)
                                method = cls.getMethod(
                                    nameOut[0] as String,
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-1274062438] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (th3: Throwable) {
                            error = th3
                            break
                        }
                    } else {
                        // The result is written only after every character has been converted.
                        out[0] = String(result)
                        return
                    }
                }
            }
            // Reflection wraps a failure of the invoked method in an InvocationTargetException.
            // Rethrowing the cause when one exists lets callers see the helper's own exception.
            val cause = error!!.cause
            if (cause != null) {
                throw cause
            }
            throw error!!
        }

        /**
         * The table starts empty. That works here because the count used by both decodeBytes calls
         * keeps the table from being read.
         */
        init {
            decodeTable = byteArrayOf()
            stringKey = 150
        }
    }

    /**
     * Updates the shared counters on each side of the send, then returns the observable unchanged.
     */
    override fun invoke(p: List<InterviewEvent>): ObservableSource<ResponseSuccess> {
        sendOffset = (sendStep + 77) % 128
        val result = sendAndLog(p)
        sendStep = (sendOffset + 25) % 128
        return result
    }

    /**
     * Counters shared by every instance. Each update keeps its value in the range 0 to 127.
     */
    companion object {
        private var sendStep: Int = 0
        private var sendOffset: Int = 1
        private var logStep: Int = 0
        private var logOffset = 1

        @JvmStatic
        fun invokeFunction(function: (Any?) -> Any?, value: Any?) {
            sendStep = (sendOffset + 93) % 128
            function(value)
            val next = sendStep + 121
            sendOffset = next % 128
            if (next % 2 == 0) {
                val trap = 92 / 0
            }
        }
    }


}
