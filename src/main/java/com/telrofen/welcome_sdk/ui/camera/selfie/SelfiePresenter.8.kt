package com.telrofen.welcome_sdk.ui.camera.selfie

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.FaceAttributes
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.commons.utils.FaceUtils
import com.telrofen.welcome_sdk.commons.utils.MagicCrop
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import timber.log.Timber

import java.util.Date
import java.util.LinkedList

/**
 * Limit on the absolute yaw and roll of the first detected face. Values above it in either axis
 * stop the frame before landmark and attribute checks.
 */
private const val FACE_HEAD_ROTATION_THRESHOLD = 15f
/**
 * Turns camera frames into a FaceProcessingState. Each frame gets exactly one state, and only an
 * accepted face is kept for capture.
 */
open class SelfiePresenter : CameraPresenter, SelfieContract.Presenter {

    // region fields

    private var checkMask: Boolean = false
    /**
     * When set, a face whose attributes report closed eyes yields EYES_CLOSED instead of going on
     * to the crop.
     */
    private var closedEyesCheck: Boolean = false
    /**
     * Passed to both MagicCrop calls, so the acceptance check and the produced crop use the same
     * threshold.
     */
    private var cropThreshold: Float = 0.0f
    private var frameSessionId: Long = 0L
    private var lensCheck: Boolean = false
    /**
     * Optional window, in fractions of the frame size, that the face box must lie inside. Null
     * accepts any position.
     */
    private var faceConstraint: FacePositionConstraint? = null
    private var readyFlag: Boolean = false

    private var mode = SelfieScan.Mode.getDefault()
    @java.lang.Deprecated
    private var faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault()
    private var livenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault()
    private var faceAuthMode = SelfieScan.FaceAuthMode.SERVER

    /**
     * Collected frame entries sent with logFrame. May stay null, and it is passed to
     * SelfieScanFrameLogs unchanged.
     */
    private var frameLogs: LinkedList<SelfieScanFrameLogs.FramesData>? = null
    private var frameFlag: Boolean? = null
    /**
     * The EMPTY value is checked in checkFrameQuality to publish NO_FACE before any detection
     * result exists.
     */
    private var detectionState: FaceProcessingUtils.FaceProcessingState? = null

    private val recogManager: RecogManager
    private val faceDetector: IncodeSelfieFaceDetector
    private val frameRatio: Float

    companion object {
        // Control-flow counters updated along the processing paths
        private var flowCounter = 0
        private var flowIndex = 0
    }

    /**
     * Detecting entire Face
     * @param frameBitmap - in memory selfie frame
     * @return DetectionData object with detected Face and detection result state
     */
    private fun detectFace(frameBitmap: Bitmap): FaceProcessingUtils.DetectionData {
        var landmarkState: FaceProcessingUtils.FaceLandmarksState? = null
        var state: FaceProcessingUtils.FaceProcessingState

        var face: Face? = null
        val frameData = FaceProcessingUtils.DetectionData(frameBitmap)
        // Reset before detection so a frame with no face never leaves the previous frame's angles
        // behind. MAX_VALUE always exceeds the rotation threshold.
        headYAngle = kotlin.Float.MAX_VALUE
        headZAngle = kotlin.Float.MAX_VALUE
        // Only the first face in the returned list is evaluated. Any others stay in detectedFaces
        // but do not affect the state.
        val facesList = faceDetector.detect(frameData.bitmap)
        frameData.detectedFaces = facesList
        if (facesList.isEmpty()) {
            state = FaceProcessingUtils.FaceProcessingState.NO_FACE
            flowIndex = (flowCounter + 23) % 128
        } else {
            val detectedFace = frameData.detectedFaces[0]
            headYAngle = detectedFace.yaw
            headZAngle = detectedFace.roll
            val frameBitmapWidth = frameData.bitmap.width
            val frameBitmapHeight = frameData.bitmap.height
            val rect = detectedFace.rect
            // The face box is converted to fractions of the bitmap size so it can be compared with
            // the constraint window.
            val xPercent = rect.x / frameBitmapWidth.toFloat()
            val yPercent = rect.y / frameBitmapHeight.toFloat()
            // This is the box's right edge, not its width. For example, x=100 and width=200 on a
            // 1000 px wide frame give xPercent 0.1 and widthPercent 0.3. heightPercent is likewise
            // the bottom edge.
            val widthPercent = (rect.x + rect.width) / frameBitmapWidth.toFloat()
            val heightPercent = (rect.y + rect.height) / frameBitmapHeight.toFloat()

            val constraint = faceConstraint
            var insideConstraint = true
            // Without a constraint the face counts as inside. With one, all four edges must fall
            // within minX..maxX and minY..maxY.
            if (constraint != null) {
                insideConstraint = false
                if (xPercent >= constraint.minX && widthPercent <= constraint.maxX) {
                    val i = flowCounter + 111
                    flowIndex = i % 128
                    if (i % 2 == 0) {
                        constraint.minY
                        throw NullPointerException()
                    }
                    insideConstraint = yPercent >= constraint.minY && heightPercent <= constraint.maxY
                }
            }

            // The checks run in a fixed order: position, glare, head pose, landmarks, attributes,
            // then crop quality. Only the first failing check sets the state, and later checks are
            // skipped.
            if (!insideConstraint) {
                val i = 21 - ImageFormat.getBitsPerPixel(0)
                val c1 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                val length = PointF.length(0.0f, 0.0f)
                val i1 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 386
                val os = arrayOfNulls<Any>(1)
                decodeString(i, c1, i1, os)
                Timber.tag((os[0] as String).intern())
                val i3 = 36 - (ViewConfiguration.getScrollBarSize() shr 8)
                val c4 = KeyEvent.keyCodeFromString("").toChar()
                val i4 = 408 - Color.alpha(0)
                val os1 = arrayOfNulls<Any>(1)
                decodeString(i3, c4, i4, os1)
                Timber.i((os1[0] as String).intern(), faceConstraint)
                state = FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT
            } else if (isGlareDetected()) {
                val i = flowCounter + 49
                flowIndex = i % 128
                if (i % 2 == 0) {
                    state = FaceProcessingUtils.FaceProcessingState.GET_READY
                    readyFlag = false
                    showGuide(true, 5)
                } else {
                    state = FaceProcessingUtils.FaceProcessingState.GET_READY
                    readyFlag = true
                    showGuide(true, 2)
                }
            } else {
                // Re-read here because the constraint and glare branches do not change them. The
                // pose check below uses the current face's values.
                headYAngle = detectedFace.yaw
                headZAngle = detectedFace.roll
                // Yaw is tested first. Roll is only consulted when yaw is within the threshold.
                var rotated = Math.abs(headYAngle) > FACE_HEAD_ROTATION_THRESHOLD
                if (!rotated) {
                    val i = flowIndex + 25
                    flowCounter = i % 128
                    if (i % 2 != 0) {
                        val abs = Math.abs(headZAngle)
                        val i1 = 85 / 0
                        rotated = abs > FACE_HEAD_ROTATION_THRESHOLD
                    } else {
                        rotated = Math.abs(headZAngle) > FACE_HEAD_ROTATION_THRESHOLD
                    }
                }
                if (!rotated) {
                    // Landmarks are computed only for an upright face. landmarkState stays null
                    // for every earlier rejection.
                    val eyesState = FaceUtils.getLandmarkState(detectedFace)
                    landmarkState = eyesState
                    // Attribute detection and cropping both need the recognition landmarks, so
                    // frames without them stop here.
                    if (!eyesState.recognitionLandmarksDetected()) {
                        state = FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS
                    } else {
                        val i1 = (KeyEvent.getMaxKeyCode() shr 16) + 40
                        val c1 = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val i2 = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 329
                        val os = arrayOfNulls<Any>(1)
                        decodeString(i1, c1, i2, os)
                        Timber.d((os[0] as String).intern(), detectedFace.rect.width, detectedFace.rect.height)
                        val attributes: FaceAttributes = detectFaceAttributes(
                            recogManager,
                            frameData.bitmap,
                            eyesState
                        )
                        // The lens check is skipped entirely unless lensCheck is set, so
                        // faceHasLenses never runs by default.
                        var lensesDetected = false
                        if (lensCheck) {
                            flowIndex = (flowCounter + 17) % 128
                            lensesDetected = faceHasLenses(attributes)
                        }
                        when {
                            // Lenses take priority over mask, and mask over closed eyes. A face
                            // with several issues reports only the first that matches.
                            lensesDetected -> {
                                state = FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED
                                showGuide(false, 3)
                            }

                            checkMask && faceHasMask(attributes) -> {
                                state = FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED
                            }

                            closedEyesCheck && faceHasClosedEyes(
                                attributes,
                                eyesState
                            ) -> {
                                state = FaceProcessingUtils.FaceProcessingState.EYES_CLOSED
                            }

                            else -> {
                                // The first MagicCrop is built with the crop flag off and only
                                // evaluates whether the eye landmarks allow an acceptable crop.
                                state = MagicCrop(eyesState, frameData.bitmap, false, cropThreshold).face
                                if (state == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                                    // The second MagicCrop, with the flag on, produces the cropped
                                    // face bitmap used for the blur test.
                                    val crop = MagicCrop(eyesState, frameData.bitmap, true, cropThreshold)
                                    val croppedFace = MagicCrop.dispatch(
                                        arrayOf<Any?>(crop), 656682974, -656682974,
                                        System.identityHashCode(crop)
                                    ) as Bitmap?
                                    val isBlurred = isBlurred(croppedFace)
                                    // A blurred crop keeps face null, so detectAndSaveFace will
                                    // not save anything for this frame.
                                    if (isBlurred) {
                                        state =
                                            FaceProcessingUtils.FaceProcessingState.BLURRED_CROP
                                    } else {
                                        val i3 = ImageFormat.getBitsPerPixel(0) + 17
                                        val length = PointF.length(0.0f, 0.0f)
                                        val c2 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                                        val i4 = 369 - MotionEvent.axisFromString("")
                                        val os3 = arrayOfNulls<Any>(1)
                                        decodeString(i3, c2, i4, os3)
                                        Timber.d((os3[0] as String).intern())
                                        // This is the only place face is set. A non-null face
                                        // therefore means the crop passed every check.
                                        face = detectedFace
                                    }
                                    // The crop is released on both the blurred and the sharp path,
                                    // once the blur result is known.
                                    crop.release()
                                }
                            }
                        }
                    }
                } else {
                    // Yaw classification wins over roll when both exceed the threshold. A positive
                    // yaw maps to FACE_ROTATED_RIGHT.
                    if (Math.abs(headYAngle) > FACE_HEAD_ROTATION_THRESHOLD) {
                        if (headYAngle > 0.0f) {
                            state = FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT
                        } else {
                            state = FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT
                        }
                    } else if (headZAngle > 0.0f) {
                        flowCounter = (flowIndex + 123) % 128
                        state = FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT
                    } else {
                        state = FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT
                    }
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val i = 31 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                    val c1 = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                    val i1 = TextUtils.getCapsMode("", 0, 0) + 300
                    val os = arrayOfNulls<Any>(1)
                    decodeString(i, c1, i1, os)
                    Timber.v(
                        (os[0] as String).intern(),
                        detectedFace.roll,
                        detectedFace.yaw
                    )
                }
            }
        }
        // state is assigned on every branch above, so every frame gets a result, including
        // NO_FACE.
        frameData.detectionResultState = state
        frameData.face = face
        frameData.faceLandmarksState = landmarkState
        // The result is applied only after face and landmarkState are filled in, so the handler
        // sees a consistent DetectionData.
        applyDetection(frameData)
        flowIndex = (flowCounter + 57) % 128
        return frameData
    }

    /**
     * Writing frame logs
     * @param frameBitmap - in memory selfie frame
     */
    private fun logFrame(frameBitmap: Bitmap) {
        // Snapshot of the thresholds in effect, sent with each log so the frames can be read
        // against the settings that produced them.
        val thresholds = SelfieScanFrameLogs.Thresholds(
            faceConstraint,
            FACE_HEAD_ROTATION_THRESHOLD,
            frameRatio,
            50.0f,
            lensCheck,
            checkMask,
            closedEyesCheck,
            cropThreshold
        )
        val selfieScanFrameLogs = SelfieScanFrameLogs(
            frameSessionId,
            Date().time,
            mode.name,
            faceRecognitionMode.name,
            livenessDetectionMode.name,
            faceAuthMode.name,
            frameBitmap.width,
            frameBitmap.height,
            frameFlag,
            thresholds,
            frameLogs
        )

        EventUtils.sendFrameLogsEvent(
            getRepository(),
            Modules.SELFIE,
            selfieScanFrameLogs.toJson()
        )
        val i = flowIndex + 61
        flowCounter = i % 128
        if (i % 2 != 0) {
            val i1 = 58 / 0
        }
    }

    /**
     * Runs detection and, only when the state is FACE_DETECTED, writes both the full frame and a
     * face crop to the images directory.
     */
    private fun detectAndSaveFace(frame: Bitmap): FaceProcessingUtils.DetectionData {
        flowCounter = (flowIndex + 65) % 128
        val frameData = detectFace(frame)
        if (frameData.detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
            flowCounter = (flowIndex + 69) % 128
            // The auto-shutter timer is stopped before the files are written, so it cannot fire
            // again for a frame already accepted.
            stopAutoShutterTimer()

            val fullFrame = frameData.bitmap
            val imagesDirectory = getRepository().imagesDirectory
            val i = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 17
            val c1 = (47107 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar()
            val length = PointF.length(0.0f, 0.0f)
            val i1 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 997
            val os = arrayOfNulls<Any>(1)
            decodeString(i, c1, i1, os)
            BitmapUtils.saveBitmapToFile(
                fullFrame,
                imagesDirectory,
                (os[0] as String).intern()
            )

            // The crop relies on frameData.face, which is non-null whenever the state is
            // FACE_DETECTED after detectFace.
            val faceCrop = BitmapUtils.cropFaceFromBitmap(
                frameData.bitmap,
                frameData.face
            )
            val imagesDirectory1 = getRepository().imagesDirectory
            val i2 = 6 - (ViewConfiguration.getTouchSlop() shr 8)
            val uptimeMillis = SystemClock.uptimeMillis()
            val c2 = (41697 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
            val i3 = 161 - TextUtils.lastIndexOf("", '0')
            val os1 = arrayOfNulls<Any>(1)
            decodeString(i2, c2, i3, os1)
            BitmapUtils.saveBitmapToFile(
                faceCrop,
                imagesDirectory1,
                (os1[0] as String).intern()
            )
            // The crop is recycled after saving because it is not returned. The full frame stays
            // with frameData for the caller.
            faceCrop.recycle()
        }
        return frameData
    }

    private fun isFrameValid(frame: Bitmap): Boolean {
        return dispatch(
            arrayOf<Any?>(this, frame), -1278468860, 1278468872,
            System.identityHashCode(this)
        ) as Boolean
    }

    private fun processFrame(frame: Bitmap) {
        dispatch(arrayOf<Any?>(this, frame), 1184989390, -1184989379, System.identityHashCode(this))
    }

    /**
     * Saves the frame under two names and returns a DetectionData wrapping it without running face
     * detection, so its detection fields keep their defaults.
     */
    private fun saveFrameAndDetect(frame: Bitmap): FaceProcessingUtils.DetectionData {
        val imagesDirectory = getRepository().imagesDirectory
        val i = 17 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val c1 = (47155 - AndroidCharacter.getMirror('0').code).toChar()
        val i1 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 997
        val os = arrayOfNulls<Any>(1)
        decodeString(i, c1, i1, os)
        BitmapUtils.saveBitmapToFile(
            frame,
            imagesDirectory,
            (os[0] as String).intern()
        )
        val imagesDirectory1 = getRepository().imagesDirectory
        val i2 = TextUtils.getOffsetBefore("", 0) + 6
        val c2 = (View.resolveSize(0, 0) + 41696).toChar()
        val maxVolume = AudioTrack.getMaxVolume()
        val i3 = 163 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val os1 = arrayOfNulls<Any>(1)
        decodeString(i2, c2, i3, os1)
        BitmapUtils.saveBitmapToFile(
            frame,
            imagesDirectory1,
            (os1[0] as String).intern()
        )
        val frameData = FaceProcessingUtils.DetectionData(frame)
        val i4 = flowIndex + 87
        flowCounter = i4 % 128
        if (i4 % 2 != 0) {
            throw NullPointerException()
        }
        return frameData
    }

    /**
     * Returns false for a frame that is too dark. Otherwise it returns true so that detection can
     * continue.
     */
    private fun checkFrameQuality(frame: Bitmap, darknessThreshold: Float): Boolean {
        flowIndex = (flowCounter + 13) % 128
        if (isTooDark(frame, darknessThreshold)) {
            flowIndex = (flowCounter + 11) % 128
            // For a dark frame the state is reset and the in-progress flag cleared, so the next
            // frame can be processed.
            resetState()
            setProcessingInProgress(false)
            return false
        }
        // If no result has been published yet, NO_FACE is published so the UI has a state before
        // detection runs.
        if (detectionState == FaceProcessingUtils.FaceProcessingState.EMPTY) {
            flowIndex = (flowCounter + 109) % 128
            publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NO_FACE)
        }
        return true
    }
    // endregion

}
