/*
 * Records per-frame ID-capture analysis results in a size-capped buffer and sends the whole buffer
 * as one event whenever the analyzer reports a capture candidate. Each call to
 * addFrameLogAndSendConditionally turns a CaptureInfo into a FramesData entry and appends it
 * through addFrameLog, which drops the oldest entry once the estimated buffer size reaches the
 * byte limit. A change of document type clears the buffer and restarts the timing window, so every
 * sent batch covers a single type. Log labels and the event name are built at run time by
 * companion helpers that call cached reflected methods on classes loaded through ReflectionHelper.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.ReflectionHelper
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IdScanFrameLogs
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ShiftState
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

import java.lang.reflect.Method
import java.util.Date

import logging.LoggerHolder

/**
 * Keeps mutable, unsynchronized state, so every call on one instance is expected from the same
 * thread.
 */
class IdCaptureFrameLogger(
    private val repository: IncodeWelcomeRepository,
    private val idScan: IdScan,
    private val analyzerConfig: DocumentAnalyzer.Config
) {
    /**
     * Wall-clock start of the current window; reset sets it, and the first call always triggers
     * reset because currentType starts as null.
     */
    private var startTime: Long = 0L
    /**
     * Oldest entries sit at index 0 and new ones are appended, so the list stays in arrival order.
     */
    private val frames: ArrayList<IdScanFrameLogs.FramesData> = arrayListOf()
    /**
     * Becomes true the first time a frame is evicted and stays true until reset, so a sent batch
     * shows whether earlier frames were lost.
     */
    private var isBufferFull = false
    /**
     * Null until the first frame, which makes the first call always count as a type change.
     */
    private var currentType: DocumentType? = null
    /**
     * Largest serialized frame seen so far; reset does not clear it, so it only grows over the
     * life of the instance.
     */
    private var maxFrameBytes: Int = 0

    /**
     * Records one analyzed frame and, if that frame is a capture candidate, sends everything
     * buffered so far without clearing the buffer afterwards.
     */
    fun addFrameLogAndSendConditionally(
        documentType: DocumentType,
        captureInfo: CaptureInfo,
        analysisEvent: DocumentAnalysisEvent
    ) {
        // Switching between document types discards frames of the previous type, so a later send
        // never mixes types.
        if (documentType != currentType) {
            currentType = documentType
            reset()
        }
        // The timestamp comes from now(), not from the camera, so frame times are wall-clock
        // milliseconds comparable with startTime.
        val framesData = IdScanFrameLogs.FramesData(
            timeOfFrame = now(),
            frameType = documentType.name,
            brightnessValue = captureInfo.brightness,
            classificationValue = captureInfo.cls,
            quadValue = captureInfo.quad,
            blurValue = captureInfo.blur,
            glareValue = captureInfo.glare,
            cameraDocumentSide = captureInfo.side?.name,
            border_blurValue = captureInfo.score,
            detectionWidth = captureInfo.detectionWidth,
            minDetectionWidth = captureInfo.minDetectionWidth,
            maxDetectionWidth = captureInfo.maxDetectionWidth,
            analysisEvent = describeEvent(analysisEvent)

        )

        // Added before the send check so the candidate frame itself is part of the batch being
        // sent.
        addFrameLog(framesData)

        // Only capture candidates trigger a send; the score must be non-null here, or the
        // assertion throws a NullPointerException.
        if (analysisEvent is DocumentAnalysisEvent.CaptureCandidate) {
            sendLogs(analysisEvent.captureInfo.score!!.toFloat(), documentType)
        }
    }

    /**
     * Appends one frame, first evicting the oldest when the size estimate reaches MAX_LOGS_BYTES,
     * and writes a debug line with the buffer state.
     */
    private fun addFrameLog(framesData: IdScanFrameLogs.FramesData) {
        // Size is estimated from the toString form in UTF-8, not from the JSON that sendLogs later
        // produces.
        val currentFrameBytes = framesData.toString().toByteArray(Charsets.UTF_8).size
        if (maxFrameBytes < currentFrameBytes) {
            maxFrameBytes = currentFrameBytes
        }
        // Estimate is count times the largest frame seen; with a 512-byte maximum, 100 frames give
        // 51200, which reaches the 51200 limit, so one frame is dropped before the new one is
        // added. Only one frame is removed per call, so after maxFrameBytes grows the estimate can
        // stay above the limit for several calls.
        if (frames.size * maxFrameBytes >= MAX_LOGS_BYTES) {
            frames.removeAt(0)
            isBufferFull = true
        }
        // Count and byte values are read after any eviction but before the new frame is appended,
        // so the logged figures exclude the current frame.
        val log = LoggerHolder.logger
        val framesCount = frames.size
        val bufferBytes = frames.size * maxFrameBytes
        val bufferFull = isBufferFull
        val message = StringBuilder(166)

        val sizeLabel = arrayOfNulls<Any>(1)
        // Produces the first label of the debug line into sizeLabel[0]; every label helper returns
        // its text through a one-element array.
        decodeMixed(
            "",
            Drawable.resolveOpacity(0, 0),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
            "",
            "",
            sizeLabel
        )
        // Interning the decoded label lets repeated calls share one String instance.
        message.append((sizeLabel[0] as String).intern()).append(framesCount)

        val bytesLabel = arrayOfNulls<Any>(1)
        // Each label is followed directly by its value, so the debug line reads label, count,
        // label, bytes, label, flag, suffix.
        decodeShifted(
            TextUtils.getOffsetBefore("", 0) + 212,
            "",
            ((Process.getThreadPriority(0) + 20) shr 6) + 29,
            true,
            25 - TextUtils.getTrimmedLength(""),
            bytesLabel
        )
        message.append((bytesLabel[0] as String).intern()).append(bufferBytes)

        val bufferFullLabel = arrayOfNulls<Any>(1)
        decodeShifted(
            Color.alpha(0) + 226,
            "",
            -16777172 - Color.rgb(0, 0, 0),
            false,
            -MotionEvent.axisFromString(""),
            bufferFullLabel
        )
        message.append((bufferFullLabel[0] as String).intern()).append(bufferFull)

        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val suffix = arrayOfNulls<Any>(1)
        decodeShifted(
            (ViewConfiguration.getTouchSlop() shr 8) + 186,
            "",
            30 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            false,
            packedPosition.compareTo(0L) + 7,
            suffix
        )
        // Written at debug level through the shared LoggerHolder logger; the frame is added only
        // after logging.
        log.d(message.append((suffix[0] as String).intern()).toString())
        // Appending last keeps the eviction check based on the size before this frame.
        frames.add(framesData)
    }

    /**
     * Serializes the current window to JSON and sends it as one event; frames stay buffered, so a
     * later candidate of the same type resends them plus any new ones.
     */
    private fun sendLogs(score: Float, type: DocumentType) {
        // The window runs from startTime to now(); glare skipping is computed per type, and
        // thresholds are copied from the analyzer config so each batch carries the settings in
        // force.
        val logs = IdScanFrameLogs(
            startTime,
            now(),
            idScan.isEnabledBackShownAsFrontCheck,
            idScan.isEnabledBackShownAsFrontCheck,
            score,
            isBufferFull,
            isGlareSkipped(type),
            IdScanFrameLogs.Thresholds(
                lightMinThreshold = analyzerConfig.lightMinThreshold,
                blurThreshold = analyzerConfig.blurThreshold,
                classificationThreshold = analyzerConfig.classificationThreshold,
                glareThreshold = analyzerConfig.glareThreshold,
            ),
            frames
        ).toJson()
        // The event name is decoded at run time into eventName[0], the same way as the log labels.
        val eventName = arrayOfNulls<Any>(1)
        decodeShifted(
            227 - TextUtils.getOffsetAfter("", 0),
            "",
            24 - (KeyEvent.getMaxKeyCode() shr 16),
            true,
            18 - (ViewConfiguration.getTouchSlop() shr 8),
            eventName
        )
        // The JSON is sent under the EventValues.LOGS key, tagged with the ID module.
        EventUtils.supportSendEvent(
            repository,
            (eventName[0] as String).intern(),
            Modules.ID,
            mapOf(EventValues.LOGS.value to logs)
        )
    }

    /**
     * Starts a new window; currentType and maxFrameBytes are left as they are, so a caller-driven
     * reset keeps the type and the size estimate.
     */
    fun reset() {
        startTime = now()
        isBufferFull = false
        frames.clear()
    }

    /**
     * True only for back-of-ID frames when the repository enables skipping glare for them; every
     * other type reports false.
     */
    private fun isGlareSkipped(type: DocumentType): Boolean =
        type == DocumentType.BACK_ID && repository.isSkipGlareBackId

    /**
     * Maps an analysis event to the string stored on a frame: a fixed decoded label for
     * candidates, the event's own description for aborts, and null for any other event.
     */
    private fun describeEvent(event: DocumentAnalysisEvent): String? = when (event) {
        is DocumentAnalysisEvent.CaptureCandidate -> {
            // These platform values feed only the arguments of the decode call below.
            val cpuTime = Process.getElapsedCpuTime()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val name = arrayOfNulls<Any>(1)
            decodeShifted(
                256 - View.MeasureSpec.makeMeasureSpec(0, 0),
                "",
                10 - cpuTime.compareTo(0L),
                true,
                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4,
                name
            )
            (name[0] as String).intern()
        }
        is DocumentAnalysisEvent.AnalysisAbortEvent -> event.description
        else -> null
    }

    /**
     * Holds the byte limit, the key material used by the decode helpers, and the helpers
     * themselves.
     */
    companion object {
        /**
         * 50 KiB, that is 51200 bytes, compared against the count-times-maximum estimate in
         * addFrameLog.
         */
        private const val MAX_LOGS_BYTES = 50 * 1024

        /**
         * Shared across all instances; decodeName reads from this table and decodeShifted and
         * decodeMixed read the keys below.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        private var charKey = 0
        private var maskKey = 0L
        private var intKey = 0
        private var charMask = '\u0000'

        /**
         * Runs once when the class is loaded, so the tables and keys are set before any decode
         * helper runs.
         */
        init {
            initTables()
            initKeys()
        }

        /**
         * Public and static, so calling it again resets the keys to the same constants.
         */
        @JvmStatic
        fun initKeys() {
            charKey = -1981027604
            maskKey = 4676060209648423530L
            intKey = -1367793992
            charMask = '\ud26a'
        }

        /**
         * Sets the name table and seed read by decodeName; like initKeys it can be called again.
         */
        @JvmStatic
        fun initTables() {
            nameTable = byteArrayOf()
            nameSeed = 151
        }

        /**
         * Wall-clock milliseconds, so timings can jump if the device clock changes during capture.
         */
        private fun now(): Long = Date().time

        // Decodes a string by offsetting and mapping each char, then optionally rotating and reversing the result.
        private fun decodeShifted(
            offset: Int,
            encoded: String?,
            length: Int,
            reverse: Boolean,
            rotation: Int,
            out: Array<Any?>
        ) {
            // Reads encoded with a non-null assertion on each pass, so a null source fails as soon
            // as length is above zero.
            val source = encoded?.toCharArray()
            val state = ShiftState()
            var chars = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself; it moves forward only through the
            // reflected call that receives state.
            while (state.index < length) {
                val i = state.index
                state.current = source!![i]
                val shifted = (offset + state.current.code).toChar()
                chars[i] = shifted
                val mapped: Char
                try {
                    // Reflected methods are looked up once and stored in
                    // ReflectionHelper.methodCache under a fixed int key, so later calls skip the
                    // class loading and name decoding.
                    val cache = ReflectionHelper.methodCache
                    var method = cache[680585460]
                    if (method == null) {
                        // The owner class is loaded by ReflectionHelper from three
                        // runtime-computed arguments, and the method name comes from decodeName.
                        val owner = ReflectionHelper.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 81,
                            2681 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), minusOne.toShort(), minusOne.toInt() and 0xb, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[680585460] = method
                    }
                    // Each shifted char goes through the reflected method together with charKey,
                    // and the returned Char replaces it.
                    mapped = (method as Method).invoke(null, shifted.code, charKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps errors in InvocationTargetException; rethrowing the cause
                    // surfaces the original exception to the caller.
                    throw e.cause ?: e
                }
                // The mapped char overwrites the shifted one, so only mapped values reach the
                // rotation and reversal steps.
                chars[i] = mapped
                // Same cache key and lookup as in the reversal loop below, so whichever runs first
                // fills the entry for both.
                try {
                    val cache = ReflectionHelper.methodCache
                    var method = cache[836327731]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val elapsedRealtimeAgain = SystemClock.elapsedRealtime()
                        val owner = ReflectionHelper.loadClass(
                            (1 - elapsedRealtime.compareTo(0L)).toChar(),
                            zoomControlsTimeout.compareTo(0L) + 39,
                            1988 - elapsedRealtimeAgain.compareTo(0L)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), minusOne.toShort(), minusOne.toInt() and 0xe, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[836327731] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab". A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reverses after rotating, and again relies on the reflected call to advance
            // state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val cache = ReflectionHelper.methodCache
                        var method = cache[836327731]
                        if (method == null) {
                            val owner = ReflectionHelper.loadClass(
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 40,
                                (Process.myTid() shr 22) + 1987
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), minusOne.toShort(), minusOne.toInt() and 0xe, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[836327731] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The result is returned through out[0] rather than as a return value.
            out[0] = String(chars)
        }

        // Builds a method name from the name table, starting at the given seed.
        private fun decodeName(start: Short, index: Short, seed: Int, out: Array<Any?>) {
            // Produces start times 3 plus 1 bytes, each the running sum of the starting value and
            // the table bytes read after index plus 4.
            var position = index + 4
            var value = seed + 102
            // Every caller here passes start 0, which makes last 0, so the loop writes one byte
            // and returns before reading the table.
            val last = start * 3
            val table = nameTable
            val bytes = ByteArray(last + 1)
            var count: Int
            // With a null table the starting value also includes the position, but both branches
            // begin counting at zero.
            if (table == null) {
                count = 0
                value = position + value
            } else {
                count = 0
            }
            // The loop stops only when count equals last, so a last beyond the table length makes
            // the table read fail first.
            while (true) {
                bytes[count] = value.toByte()
                if (count == last) {
                    // The deprecated String(byte[], int) constructor uses 0 as the high byte, so
                    // each char equals its byte read as unsigned.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                position++
                val next = table!![position]
                count++
                value = next + value
            }
        }

        // Decodes a string by combining two keyed char tables with the encoded chars.
        private fun decodeMixed(
            encoded: String?,
            keyOffset: Int,
            keyMask: Char,
            firstKey: String?,
            secondKey: String?,
            out: Array<Any?>
        ) {
            // Mixes copies of two key strings with each char of encoded, and the keys evolve as
            // the loop runs.
            val secondChars = secondKey?.toCharArray()
            val firstChars = firstKey?.toCharArray()
            val source = encoded?.toCharArray()
            val state = DecryptState()
            // Both keys are asserted non-null; firstKey needs at least four chars for the index
            // modulo 4 below, and secondKey at least three for the edit at index 2.
            val firstLength = firstChars!!.size
            val firstCopy = CharArray(firstLength)
            val secondLength = secondChars!!.size
            val secondCopy = CharArray(secondLength)
            System.arraycopy(firstChars, 0, firstCopy, 0, firstLength)
            System.arraycopy(secondChars, 0, secondCopy, 0, secondLength)
            // The caller's arrays are never modified: only the copies get the keyMask XOR and the
            // keyOffset addition.
            firstCopy[0] = (firstCopy[0].code xor keyMask.code).toChar()
            secondCopy[2] = (secondCopy[2].code + keyOffset.toChar().code).toChar()
            val resultLength = source!!.size
            val result = CharArray(resultLength)
            // Unlike decodeShifted, this loop advances state.index itself at the end of each pass.
            state.index = 0
            while (state.index < resultLength) {
                val cache = ReflectionHelper.methodCache
                val firstIndex: Int
                val secondIndex: Int
                // Two reflected calls derive two key indices from state, and both must be inside
                // the copied arrays.
                try {
                    var method = cache[-1061146696]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionHelper.loadClass(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 46,
                            ImageFormat.getBitsPerPixel(0) + 2073
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        cache[-1061146696] = method
                    }
                    // The returned Int is used to index both secondCopy and firstCopy below.
                    firstIndex = (method as Method).invoke(null, state) as Int
                    var otherMethod = cache[-245091717]
                    if (otherMethod == null) {
                        val owner = ReflectionHelper.loadClass(
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            MotionEvent.axisFromString("") + 40,
                            2532 - ImageFormat.getBitsPerPixel(0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), minusOne.toShort(), (-minusOne).toByte().toInt(), name)
                        otherMethod = owner.getMethod(name[0] as String, Any::class.java)
                        cache[-245091717] = otherMethod
                    }
                    secondIndex = (otherMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The first key char is chosen by position modulo 4 and multiplied by the fixed
                // factor before being passed on with the selected secondCopy char.
                val firstProduct = firstCopy[state.index % 4].code * 32718
                val firstChar = secondCopy[firstIndex]
                try {
                    var method = cache[-1807552047]
                    if (method == null) {
                        val owner = ReflectionHelper.loadClass(
                            (20212 - Process.getGidForName("")).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 74,
                            TextUtils.getCapsMode("", 0, 0) + 193
                        ) as Class<*>
                        method = owner.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-1807552047] = method
                    }
                    (method as Method).invoke(null, state, firstProduct, firstChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = firstCopy[secondIndex].code * 32718
                val secondChar = secondCopy[firstIndex]
                val mixed: Char
                try {
                    var method = cache[1613469844]
                    if (method == null) {
                        val owner = ReflectionHelper.loadClass(
                            (View.resolveSize(0, 0) + 42105).toChar(),
                            MotionEvent.axisFromString("") + 53,
                            2845 - View.MeasureSpec.getMode(0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), minusOne.toShort(), (minusOne + 3).toByte().toInt(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[1613469844] = method
                    }
                    mixed = (method as Method).invoke(null, secondProduct, secondChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back the mixed char and state.result makes later positions depend on
                // earlier ones, so the chars must be processed in order.
                secondCopy[secondIndex] = mixed
                firstCopy[secondIndex] = state.result
                val keyChar = firstCopy[secondIndex]
                val current = state.index
                // The output char is the current key char XORed with the source char and three
                // key-derived terms; the Long result is cut to Int and then to Char, keeping the
                // low 16 bits.
                result[current] = ((keyChar.code xor source[current].code).toLong()
                        xor (maskKey xor 0x40e4b3fc606ed26aL)
                        xor (intKey.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                        xor (charMask.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Uses the index saved before the reflected calls, so changes they make to
                // state.index have no effect on how far the loop advances.
                state.index = current + 1
            }
            // Like the other helpers, it returns the text through out[0].
            out[0] = String(result)
        }
    }
}
