/*
 * Adapts a camera preview stream to a BaseVideoCapturer. It picks a fixed capture size from the
 * preview dimensions and reports it through getCaptureSettings. It then forwards each preview byte
 * array of the expected NV21 length, rotated by the display and sensor angles. Synchronized start
 * and stop calls toggle the capture flags, and onPause/onResume remember whether to restart.
 * getCaptureSettings must run before frames can pass, because it sets the width, height and byte
 * count that onPreviewFrame checks. Log texts come from companion decoders that read static tables
 * and call static methods found by reflection through a shared method cache.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.graphics.ImageFormat
import android.hardware.Camera
import android.view.Display
import android.view.Surface
import util.IntMath
import com.telrofen.welcome_sdk.ByteCursor
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.MethodCache
import com.opentok.android.BaseVideoCapturer
import com.opentok.android.Publisher.CameraCaptureFrameRate
import com.opentok.android.Publisher.CameraCaptureResolution
import com.opentok.android.VideoUtils
import timber.log.Timber
import java.lang.reflect.Method
import java.nio.charset.Charset

/**
 * currentDisplay is read again for every frame's rotation. preferredResolution is only consulted
 * while actualResolution is null. cameraInfo may be null, which gives a sensor orientation of 0
 * and a camera that is not treated as front facing.
 */
class MirrorVideoCapturer(private val currentDisplay: Display,
                          private val preferredResolution: Camera.Size,
                          private val preferredFrameRate: CameraCaptureFrameRate,
                          private val cameraInfo: Camera.CameraInfo?) : BaseVideoCapturer() {
    // Actual capture resolution used
    private var captureWidth = 0
    private var captureHeight = 0
    // Resolution picked from the preview size on first use, or set through setActualResolution
    private var actualResolution: CameraCaptureResolution? = null
    /**
     * Expected byte length of one NV21 frame, set by getCaptureSettings; while it is still 0, only
     * an empty array would pass the size check in onPreviewFrame.
     */
    private var frameBytes = 0
    /**
     * Set by onPause only when capture was running, and cleared by onResume after it restarts
     * capture.
     */
    private var pendingStart = false
    /**
     * Guards startCapture against a second start; also the value isCaptureStarted reports.
     */
    private var capturing = false
    // Frames are only forwarded once capture has been started
    private var previewEnabled = false
    /**
     * Picks a capture resolution from the preview size when none has been set yet, logging a warning
     * when the preview size does not fall into one of the known ranges, and returns the capture
     * dimensions for that resolution.
     * @return The capture width and height
     *
     * @see .setActualResolution
     */
    private fun computeCaptureSize(): VideoUtils.Size {
        val ret = VideoUtils.Size()
        // Derivation happens once and the result is cached in actualResolution, so later calls
        // reuse it; calling setActualResolution(null) makes the next call derive it again.
        if (actualResolution == null) {
            var resolution = CameraCaptureResolution.LOW
            var actualWidth = preferredResolution.width
            var actualHeight = preferredResolution.height
            // A preview below 352x288 in either dimension skips every range and stays LOW, with a
            // warning logged.
            if (actualWidth >= 352 && actualHeight >= 288) {
                if (actualWidth < 497 && actualHeight < 385) {
                    resolution = CameraCaptureResolution.LOW
                } else if (actualWidth in 497 until 960 && actualHeight >= 385 && actualHeight < 600) {
                    resolution = CameraCaptureResolution.MEDIUM
                }
                // 960 to 1599 wide and 600 to 899 high
                else if (actualWidth >= 960
                        && actualWidth < 1600
                        && actualHeight >= 600
                        && actualHeight < 900) {
                    resolution = CameraCaptureResolution.HIGH
                } else if ((actualWidth >= 1600
                                && actualWidth < 1921
                                && actualHeight >= 900
                                && actualHeight < 1081)) {
                    resolution = CameraCaptureResolution.HIGH_1080P
                } else if (actualWidth > 1920
                        && actualHeight > 1080) {
                    // Larger than 1080p in both dimensions: capped at 1080p
                    val message = StringBuilder(192)
                        .append(decodeBytesWithKey("", null, null, 127).intern()).append(actualWidth)
                        .append(decodeBytesWithKey("", null, null, 127).intern()).append(actualHeight)
                    // The warning text is the decoded prefix pieces with the preview width and
                    // height appended after them.
                    Timber.Forest.w(IntMath.appendAndBuild(decodeBytesWithKey("", null, null, 127), message))
                    resolution = CameraCaptureResolution.HIGH_1080P
                } else {
                    // Any other size at or above the minimum falls back to HIGH
                    val message = StringBuilder(166)
                        .append(decodeBytesWithKey("", null, null, 127).intern()).append(actualWidth)
                        .append(decodeBytesWithKey("", null, null, 127).intern()).append(actualHeight)
                    Timber.Forest.w(IntMath.appendAndBuild(decodeCharsWithKey("", true, intArrayOf()), message))
                    resolution = CameraCaptureResolution.HIGH
                }
            } else {
                val message = StringBuilder(189)
                    .append(decodeBytesWithKey("", null, null, 127).intern()).append(actualWidth)
                    .append(decodeBytesWithKey("", null, null, 127).intern()).append(actualHeight)
                Timber.Forest.w(IntMath.appendAndBuild(decodeBytesWithKey("", null, null, 127), message))
            }
            actualResolution = resolution
        }
        // The capture size is a fixed size per resolution and need not equal the preview size, so
        // a 1920x1200 preview is captured as 1280x720.
        when (actualResolution) {
            CameraCaptureResolution.MEDIUM -> {
                ret.width = 640
                ret.height = 480
            }
            CameraCaptureResolution.LOW -> {
                ret.width = 352
                ret.height = 288
            }
            CameraCaptureResolution.HIGH_1080P -> {
                ret.width = 1920
                ret.height = 1080
            }
            else -> {
                // HIGH, or no resolution
                ret.width = 1280
                ret.height = 720
            }
        }
        return ret
    }

    /**
     * Gets the rotation that gets applied to the outgoing image, from the display rotation and the
     * camera sensor orientation; for the front camera the display angle is counted the other way
     * @param currentDisplayRotation Current display rotation, one of the Surface.ROTATION_ values
     * @return Video frame rotation in degrees
     */
    private fun computeRotation(currentDisplayRotation: Int): Int {
        // Display rotation is turned into an angle counted the other way from Surface's constants,
        // so ROTATION_90 becomes 270.
        val screenAngle = when (currentDisplayRotation) {
            Surface.ROTATION_90 -> 270
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 90
            else -> 0
        }
        val sensorAngle = sensorOrientation
        // Worked cases: a back camera with sensor 90 in ROTATION_0 gives 90, and in ROTATION_90
        // gives (90+270)%360 = 0. A front camera with sensor 270 in ROTATION_90 has its screen
        // angle flipped to 90, giving (90+270)%360 = 0.
        return if (isFrontFacing) {
            val verifyFlipped = (360 - screenAngle) % 360
            (verifyFlipped + sensorAngle) % 360
        } else {
            (sensorAngle + screenAngle) % 360
        }
    }

    /**
     * Orientation of the camera sensor in degrees
     * @return The sensor orientation, or 0 without camera info
     */
    private val sensorOrientation: Int
        get() = cameraInfo?.orientation ?: 0
    /**
     * False when cameraInfo is null; it is also passed as the last argument of
     * provideByteArrayFrame, so only front-camera frames carry that flag.
     */
    private val isFrontFacing: Boolean
        get() = cameraInfo?.facing == Camera.CameraInfo.CAMERA_FACING_FRONT

    /**
     * Gets the resolution used for the transmission
     * @return The resolution
     */
    fun getActualResolution(): CameraCaptureResolution? {
        return this.actualResolution
    }

    /**
     * Sets the resolution used for the transmission
     * @param actualResolution The resolution
     */
    fun setActualResolution(actualResolution: CameraCaptureResolution?) {
        // Setting a value before init or getCaptureSettings bypasses the preview-size ranges
        // entirely; the next computeCaptureSize maps it straight to dimensions.
        this.actualResolution = actualResolution
    }

    /**
     * Stores the capture width, height and frame byte count that onPreviewFrame later compares
     * incoming frames against.
     */
    override fun getCaptureSettings(): BaseVideoCapturer.CaptureSettings {
        val videoSize = computeCaptureSize()
        // Fails on a frame rate without a known fps value
        preferredFps
        val settings = BaseVideoCapturer.CaptureSettings()
        captureWidth = videoSize.width
        captureHeight = videoSize.height
        // NV21 uses 12 bits per pixel, so 640x480 gives 640*480*12/8 = 460800 bytes. Even
        // 1920x1080 multiplies out to 24883200 before the division, which stays within Int.
        frameBytes = captureWidth * captureHeight * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8
        settings.width = captureWidth
        settings.height = captureHeight
        return settings
    }

    /**
     * Only fills the actualResolution cache early; the returned size is discarded and the capture
     * fields stay unset until getCaptureSettings runs.
     */
    override fun init() {
        computeCaptureSize()
    }

    // Hands frames of the expected size to the base capturer, rotated for the current display
    fun onPreviewFrame(data: ByteArray?) {
        if (previewEnabled) {
            var rotationAngle = 0
            // A null array also fails this comparison, so it is logged rather than forwarded.
            if (data?.size == frameBytes) {
                rotationAngle = computeRotation(currentDisplay.rotation)
                provideByteArrayFrame(data, 1, captureWidth, captureHeight, rotationAngle, isFrontFacing)
            } else {
                // A frame of the wrong length is dropped. The info log lists the expected byte
                // count, the received size and the capture width and height.
                Timber.Forest.i(
                    StringBuilder(152)
                        .append(decodeCharsWithKey("", false, intArrayOf()).intern()).append(frameBytes)
                        .append(decodeBytesWithKey("", null, null, 127).intern()).append(data?.size)
                        .append(decodeBytesWithKey("", null, null, 127).intern()).append(captureWidth)
                        .append(decodeCharsWithKey(null, true, intArrayOf()).intern()).append(captureHeight)
                        .toString()
                )
            }
        }
    }

    /**
     * Returns 0 on a real start and -1 when capture is already running. It shares the instance
     * monitor with stopCapture and onPause.
     */
    @Synchronized
    override fun startCapture(): Int {
        var ret = -1
        if (!capturing) {
            previewEnabled = true
            capturing = true
            ret = 0
        }
        return ret
    }

    @Synchronized
    override fun stopCapture(): Int {
        // Always returns 0, even when capture was not running.
        previewEnabled = false
        capturing = false
        return 0
    }

    override fun destroy() {}
    fun getPreferredFrameRate(): CameraCaptureFrameRate {
        return preferredFrameRate
    }

    /**
     * Frames per second of the preferred frame rate
     * @return The actual fps integer value
     */
    private val preferredFps: Int
        get() = when (preferredFrameRate) {
            CameraCaptureFrameRate.FPS_30 -> 30
            CameraCaptureFrameRate.FPS_15 -> 15
            CameraCaptureFrameRate.FPS_7 -> 7
            CameraCaptureFrameRate.FPS_1 -> 1
        }

    @Synchronized
    override fun onPause() {
        // A pause while stopped leaves pendingStart as it was, so onResume restarts only capture
        // that this pause stopped. The nested stopCapture call re-enters the monitor this method
        // already holds.
        if (capturing) {
            pendingStart = true
            this.stopCapture()
        }
    }

    override fun onResume() {
        if (pendingStart) {
            // The startCapture result is ignored; pendingStart is cleared even if capture had
            // already been restarted and -1 came back.
            this.startCapture()
            pendingStart = false
        }
    }

    override fun isCaptureStarted(): Boolean {
        return capturing
    }

    companion object {
        // Encoded tables read by the string decoders below
        private var nameBytes: ByteArray? = byteArrayOf()
        private var charTable: CharArray? = charArrayOf()
        private var indexTable: CharArray? = charArrayOf()
        /**
         * tableKey is passed through a cached static method before being subtracted in
         * decodeBytesWithKey. useByteKey and useCharKey choose which input that method reads.
         */
        private var tableKey = -1450187904
        private var useCharKey = true
        private var useByteKey = true
        /**
         * Primitive int type, so reflective lookups match methods declared with int parameters
         * rather than Integer.
         */
        private val intClass: Class<*> = Int::class.javaPrimitiveType!!

        /**
         * Looks up a static method through the method cache, loading its class on first use, and invokes it;
         * the cause of a failed invocation is rethrown
         */
        private fun invokeCached(
            cacheKey: Int,
            classKey: Char,
            classOffset: Int,
            classLength: Int,
            methodName: () -> String,
            parameterTypes: Array<out Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                val methods = MethodCache.methods
                // The cache is keyed by the int cacheKey, so each key must always name the same
                // method; the methodName supplier is only evaluated on a cache miss.
                var method = methods[cacheKey]
                if (method == null) {
                    method = (MethodCache.loadClass(classKey, classOffset, classLength) as Class<*>)
                        .getMethod(methodName(), *parameterTypes)
                    methods[cacheKey] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown to
                // let callers see the original. Lookup failures that have no cause are rethrown
                // unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * key must hold at least four ints: offset and length into the mapped char table, then
         * shift and rotation. When text is given, its bytes pick one of two cached two-argument
         * methods per position, and each is fed the current char and the previously decoded one.
         */
        private fun decodeCharsWithKey(text: String?, reverse: Boolean, key: IntArray): String {
            val bytes = text?.toByteArray(Charset.forName(""))
            val state = DecodeState()
            val offset = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            var table = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    // Each table char is replaced by the result of a cached one-int static method
                    // before any slicing.
                    mapped[i] = invokeCached(551259601, Char(0), 72, 121, { "" },
                        arrayOf(intClass), table[i].code) as Char
                }
                table = mapped
            }
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                state.position = 0
                var previous = Char(0)
                while (state.position < length) {
                    val index = state.position
                    if (bytes[index] == 1.toByte()) {
                        decoded[index] = invokeCached(-630908367, Char(0), 75, 267, { "" },
                            arrayOf(intClass, intClass), chars[index].code, previous.code) as Char
                    } else {
                        decoded[index] = invokeCached(-1193249630, Char(0), 90, 1608, { decodeName(0, 0, 0) },
                            arrayOf(intClass, intClass), chars[index].code, previous.code) as Char
                    }
                    previous = decoded[state.position]
                    // Moves the state on to the next position
                    invokeCached(61910177, Char(7808), 84, 1086, { decodeName(0, 0, 1) },
                        arrayOf(Any::class.java, Any::class.java), state, state)
                }
                chars = decoded
            }
            // Rotates left by rotation. For length 5 and rotation 2, "abcde" becomes "cdeab", with
            // the first two chars moved to the end.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, length - rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.position = 0
                while (state.position < length) {
                    reversed[state.position] = chars[length - state.position - 1]
                    state.position++
                }
                chars = reversed
            }
            // Applied after rotating and reversing; a shift of 3 turns 'd' into 'a'.
            if (shift > 0) {
                state.position = 0
                while (state.position < length) {
                    chars[state.position] = chars[state.position] - shift
                    state.position++
                }
            }
            return String(chars)
        }

        /**
         * Three modes are available. When useByteKey is set, it reads text's bytes; otherwise it
         * reads keyText's chars when useCharKey is set, and codes when neither is. Each mode walks
         * its input from the end, so the last element yields the first char. That element indexes
         * the mapped table, and the result is that table char minus the transformed tableKey.
         */
        private fun decodeBytesWithKey(text: String?, codes: IntArray?, keyText: String?, offset: Int): String {
            val keyChars = keyText?.toCharArray()
            val bytes = text?.toByteArray(Charset.forName(""))
            val cursor = ByteCursor()
            var table = indexTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    mapped[i] = invokeCached(-985690610, Char(42105), 52, 2845, { decodeName(0, 0, 0x28) },
                        arrayOf(intClass), table[i].code) as Char
                }
                table = mapped
            }
            val key = invokeCached(-353107609, Char(0), 31, 2244, { decodeName(0, 0, 0x2a) },
                arrayOf(intClass), tableKey) as Int
            if (!useByteKey) {
                if (useCharKey) {
                    cursor.limit = keyChars!!.size
                    val decoded = CharArray(cursor.limit)
                    cursor.position = 0
                    while (cursor.position < cursor.limit) {
                        val index = cursor.position
                        // The table index is the key char's code minus offset.
                        decoded[index] = (table!![keyChars[cursor.limit - 1 - index].code - offset].code - key).toChar()
                        // Moves the cursor on to the next position
                        invokeCached(1051675494, Char(0), 34, 1836, { decodeName(0, 0, 0x30) },
                            arrayOf(Any::class.java, Any::class.java), cursor, cursor)
                    }
                    return String(decoded)
                }
                cursor.limit = codes!!.size
                val decoded = CharArray(cursor.limit)
                cursor.position = 0
                while (cursor.position < cursor.limit) {
                    val index = cursor.position
                    // Unlike the other two modes, this loop advances its cursor directly rather
                    // than through the cached method.
                    decoded[index] = (table!![codes[cursor.limit - 1 - index] - offset].code - key).toChar()
                    cursor.position = index + 1
                }
                return String(decoded)
            }
            cursor.limit = bytes!!.size
            val decoded = CharArray(cursor.limit)
            cursor.position = 0
            while (cursor.position < cursor.limit) {
                val index = cursor.position
                // Bytes are signed, so the index is the byte plus offset; with offset 127, a byte
                // of -127 selects entry 0.
                decoded[index] = (table!![bytes[cursor.limit - 1 - index] + offset].code - key).toChar()
                // Moves the cursor on to the next position
                invokeCached(1051675494, Char(0), 34, 1836, { decodeName(0, 0, 0x30) },
                    arrayOf(Any::class.java, Any::class.java), cursor, cursor)
            }
            return String(decoded)
        }

        /**
         * Output length is 1 - countKey*4, so countKey 0 gives one byte and -1 gives five. Reading
         * starts in nameBytes at start*4+4, and each later byte is the previous value minus the
         * next table entry, truncated to a byte.
         */
        private fun decodeName(start: Int, countKey: Int, seed: Int): String {
            var value = seed + 67
            val table = nameBytes
            val length = 1 - countKey * 4
            var position = start * 4 + 4
            val result = ByteArray(length)
            var written = 0
            run fill@{
                var step: Int
                // With no table, the first byte is not written up front; instead the value starts
                // at the position and each step subtracts the length.
                if (table == null) {
                    value = position
                    step = length
                } else {
                    result[written++] = value.toByte()
                    // With a one-byte result, this leaves the block before the loop, so the table
                    // is never read.
                    if (written == length) return@fill
                    step = table[position].toInt()
                }
                while (true) {
                    position++
                    value -= step
                    result[written++] = value.toByte()
                    if (written == length) break
                    step = table!![position].toInt()
                }
            }
            // One char per byte, with a high byte of 0
            return String(CharArray(length) { (result[it].toInt() and 0xFF).toChar() })
        }
    }
}
