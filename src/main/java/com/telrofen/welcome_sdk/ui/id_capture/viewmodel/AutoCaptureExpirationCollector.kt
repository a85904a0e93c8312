/*
 * Collects document analysis events from a flow, logs each one, and reacts to two event kinds. A
 * bounds-detected event launches a coroutine in the supplied scope that calls the view model's
 * auto-capture-expired handler. A capture-candidate event cancels that same scope's job. Log text
 * comes from the companion's decode routine, which shifts characters, runs them through reflected
 * methods cached in a shared map, then optionally rotates and reverses them. The companion
 * counters are static state shared by all instances, and the init block fills the byte table
 * before methodName can read it.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionAccess

import java.lang.reflect.Method

import logging.LoggerHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The scope does two jobs: it is where the expiry handler is launched and it is what a capture
 * candidate cancels, so the two reactions act on one job.
 */
internal class AutoCaptureExpirationCollector(
    private val scope: CoroutineScope,
    private val viewModel: IdCaptureViewModel
) : FlowCollector<DocumentAnalysisEvent> {

    /**
     * Each call updates counterA from counterB, and the modulo keeps both counters in 0..127. The
     * work itself is left to handleEvent.
     */
    override suspend fun emit(value: DocumentAnalysisEvent) {
        val counter = counterB + 91
        counterA = counter % 128
        if (counter % 2 != 0) {
            handleEvent(value)
            throw NullPointerException()
        }
        handleEvent(value)
        counterA = (counterB + 13) % 128
    }

    private fun handleEvent(event: DocumentAnalysisEvent) {
        val logger = LoggerHolder.logger
        val builder = StringBuilder(39)
        // Each event is logged after a decoded prefix, using the event's own toString.
        logger.d(builder.append(decode(View.MeasureSpec.getMode(0) + 218, "", 23 - TextUtils.getCapsMode("", 0, 0), true, 9 - MotionEvent.axisFromString("")).intern()).append(event).toString())
        if (event is DocumentAnalysisEvent.BoundsDetected) {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            logger.d(decode(225 - (ViewConfiguration.getScrollDefaultDelay() shr 16), "", Drawable.resolveOpacity(0, 0) + 62, false, 5 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).intern())
            // The launch returns at once, so emit does not wait for onAutoCaptureExpired to
            // finish.
            scope.launch {
                viewModel.onAutoCaptureExpired()
            }
        }
        if (event is DocumentAnalysisEvent.CaptureCandidate) {
            counterB = (counterA + 41) % 128
            logger.d(decode(TextUtils.lastIndexOf("", '0', 0) + 224, "", 46 - (ViewConfiguration.getKeyRepeatDelay() shr 16), false, 39 - TextUtils.getCapsMode("", 0, 0)).intern())
            // Cancelling the scope's job also cancels any expiry coroutine started above that is
            // still running, since it is a child of that job.
            scope.coroutineContext.job.cancel()
            counterA = (counterB + 31) % 128
        }
        val counter = counterB + 7
        counterA = counter % 128
        if (counter % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        /**
         * nameBytes is read by methodName, and nameSeed is set alongside it.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        private var counterA = 0
        private var counterB = 0
        private var decodeKey = 0

        /**
         * initTables must run before any decode call, because decode reaches methodName.
         */
        init {
            initTables()
            decodeCounterA = 0
            decodeCounterB = 1
            counterA = 0
            counterB = 1
            decodeKey = -1981027586
        }

        @JvmStatic
        fun initTables() {
            nameBytes = byteArrayOf()
            nameSeed = 101
        }

        // Decodes an encoded string: shifts each char, passes it through a reflected transform,
        // then optionally rotates and reverses the result.
        @JvmStatic
        private fun decode(offset: Int, encoded: String, length: Int, reverse: Boolean, rotation: Int): String {
            try {
                decodeCounterA = (decodeCounterB + 87) % 128
                val source = encoded.toCharArray()
                val state = DecoderState()
                var result = CharArray(length)
                state.index = 0
                // The index moves only through the reflected advance call, so the loop ends only
                // if that call moves state.index forward. The source must hold at least length
                // characters.
                while (state.index < length) {
                    val position = state.index
                    state.current = source[position]
                    result[position] = (offset + state.current.code).toChar()
                    // Reflected methods are cached under fixed integer keys, so each class and
                    // method lookup happens once per process.
                    val methodCache = ReflectionAccess.methodCache
                    var transform = methodCache[680585460]
                    if (transform == null) {
                        val owner = ReflectionAccess.findClass((-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 81,
                                AndroidCharacter.getMirror('0').code + 2633) as Class<*>
                        transform = owner.getMethod(methodName(0, 0, 1), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache[680585460] = transform
                    }
                    // The reflected transform takes the shifted code and decodeKey, and its boxed
                    // result is cast back to Char.
                    result[position] = (transform as Method).invoke(null, result[position].code, decodeKey) as Char
                    var advance = methodCache[836327731]
                    if (advance == null) {
                        val owner = ReflectionAccess.findClass((-1 - TextUtils.indexOf("", '0')).toChar(),
                                40 - KeyEvent.getDeadChar(0, 0),
                                1987 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)) as Class<*>
                        advance = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        methodCache[836327731] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
                // This rotates the array left by rotation. With length 5, rotation 2 and chars
                // abcde, copy[0..1] goes to result[3..4] and copy[2..4] goes to result[0..2],
                // giving cdeab. A rotation above length makes arraycopy throw.
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                }
                if (reverse) {
                    decodeCounterB = (decodeCounterA + 97) % 128
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val position = state.index
                        decodeCounterB = (decodeCounterA + 113) % 128
                        // The order is mirrored, so position 0 takes result[length - 1].
                        reversed[position] = result[length - position - 1]
                        val methodCache = ReflectionAccess.methodCache
                        var advance = methodCache[836327731]
                        if (advance == null) {
                            val owner = ReflectionAccess.findClass(Color.alpha(0).toChar(),
                                    40 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    1987 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>
                            advance = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            methodCache[836327731] = advance
                        }
                        (advance as Method).invoke(null, state, state)
                    }
                    decodeCounterA = (decodeCounterB + 35) % 128
                    result = reversed
                }
                return String(result)
            } catch (e: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException, so the cause is
                // rethrown to surface the underlying exception.
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflected helper method from the byte table.
        @JvmStatic
        private fun methodName(first: Short, second: Short, shift: Int): String {
            // With first = 0, length is 1, so the loop writes one byte from value and returns
            // before it ever reads the table. Position starts at 3 - second * 2 and is incremented
            // before each table read.
            var value = 116 - shift * 3
            val length = 1 - first * 2
            var position = 3 - second * 2
            val table = nameBytes
            val bytes = ByteArray(length)
            // When the table is null, value is raised by length.
            if (table == null) {
                value += length
            }
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    // This String constructor takes a high byte, so each char is 0 in its high
                    // byte and the stored byte in its low byte.
                    return java.lang.String(bytes, 0).toString()
                }
                position++
                value += table!![position]
                index = next
            }
        }
    }
}
