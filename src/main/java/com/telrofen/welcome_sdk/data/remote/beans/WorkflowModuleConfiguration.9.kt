package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import org.json.JSONObject

class WorkflowModuleConfiguration(
    val showRetryButton: Boolean,
    val ocrModuleOcrRegex: String,
    val ocrModuleMrtdMrzRegex: String,
    val consentType: MachineLearningConsent.ConsentType?,
    val showOcrReviewPage: Boolean,
    val snapFrontIdOcrAutomatically: Boolean,
    val showFrontIdConfirmation: Boolean,
    val showBackIdConfirmation: Boolean,
    val showBackIdSelection: Boolean,
    val frontIdScanTimeoutInSeconds: Int,
    val backIdScanTimeoutInSeconds: Int,
    val idRank: IdRank?,
    val screenCaptureEnabled: Boolean,
    val showCameraGuide: Boolean,
    val showFpIntroScreen: Boolean,
    val showOvalFrontIdAlignment: Boolean,
    val showOvalBackIdAlignment: Boolean,
    val ocrIdDetectionTimeoutInSeconds: Int,
    private val frontIdTextRecognitionEndpointMinConfidencePercentage: Int,
    val showFpTemplateQualityDebugging: Boolean,
    val showCapturesOnReviewScreen: Boolean,
    val showMainScreenZoomButton: Boolean,
    val showHereCaptureFigure: Boolean,
    val faceMatchType: FaceMatch.MatchType?,
    val showStepHeadersOnHereScreen: Boolean,
    val showActionButtonsOnMainHereScreen: Boolean,
    val showConfirmationScreenHeaderInsets: Boolean,
    val showAudioCanOnlyBeUploadedIfCorrectNumberOfSignsWereSpoken: Boolean,
    val autoContinueAfterEveryHereStep: Boolean,
    val startFrontidScan: Boolean,
    val hereTutorialEnabled: Boolean,
    val numericOption: Int,
    val secondaryActionButtonEnabled: Boolean,
    val showSignPicture: Boolean,
    val showGuidesForHereCapture: Boolean,
    val showMatchAndFaceMatchComparisonOnCard: Boolean,
    val dataInputSource1: EKYC.DataInputSource?,
    val showMatchAndFaceMatchComparisonOnName: Boolean,
    val dataInputSource2: EKYC.DataInputSource?,
    val showMatchAndFaceMatchComparisonOnIssuedDate: Boolean,
    val dataInputSource3: EKYC.DataInputSource?,
    val showMatchAndFaceMatchComparisonOnExpirationDate: Boolean,
    val dataInputSource4: EKYC.DataInputSource?,
    val showMatchAndFaceMatchComparisonOnDob: Boolean,
    val dataInputSource5: EKYC.DataInputSource?,
    val showMatchAndFaceMatchComparisonOnSecondLastName: Boolean,
    val dataInputSource6: EKYC.DataInputSource?,
    val showMatchAndFaceMatchComparisonOnFirstMiddleNames: Boolean,
    val dataInputSource7: EKYC.DataInputSource?,
    private val showMatchAndFaceMatchComparisonOnAddressCard: Boolean,
    private val showRetryErrorPages: Boolean,
    val alwaysEnableHereManualRetry: Boolean,
    val primaryActionButtonEnabled: Boolean,
    val showAuthorizationRequestSummaryScreen: Boolean,
    val qrAsBestEnabled: Boolean,
    val hereTextProcessingFeatures: List<*>
) {

    companion object {

        private var decodeKey: Char = '\u0000'
        private var pathCounter: Int = 0
        private var pathCounterSeed: Int = 0
        private var decodeOffset: Int = 0
        private lateinit var decodeTable: CharArray

        @Suppress("DEPRECATION")
        fun fromJson(json: JSONObject): WorkflowModuleConfiguration {
            // Every JSON key is stored encoded; it is decoded into a one-element buffer right before the lookup.
            val showRetryButtonKey = arrayOfNulls<Any>(1)
            decryptString(288 - TextUtils.indexOf("", '0', 0), "", ImageFormat.getBitsPerPixel(0) + 16, true, ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 11, showRetryButtonKey)
            val showRetryButton = json.optBoolean((showRetryButtonKey[0] as String).intern())
            val ocrModuleOcrRegexKey = arrayOfNulls<Any>(1)
            decryptKeyed(((ViewConfiguration.getKeyRepeatDelay() shr 16) + 107).toByte(), "", TextUtils.indexOf("", "", 0, 0) + 5, ocrModuleOcrRegexKey)
            val ocrModuleOcrRegex = json.optString((ocrModuleOcrRegexKey[0] as String).intern())
            val ocrModuleMrtdMrzRegexKey = arrayOfNulls<Any>(1)
            decryptString(296 - (ViewConfiguration.getDoubleTapTimeout() shr 16), "", 4 - KeyEvent.getDeadChar(0, 0), true, 2 - ExpandableListView.getPackedPositionChild(0L), ocrModuleMrtdMrzRegexKey)
            val ocrModuleMrtdMrzRegex = json.optString((ocrModuleMrtdMrzRegexKey[0] as String).intern())
            val consentTypeKey = arrayOfNulls<Any>(1)
            decryptString(KeyEvent.getDeadChar(0, 0) + 290, "", 11 - (ViewConfiguration.getDoubleTapTimeout() shr 16), false, -16777212 - Color.rgb(0, 0, 0), consentTypeKey)
            val consentType = MachineLearningConsent.ConsentType.fromString(json.optString((consentTypeKey[0] as String).intern()))
            val showOcrReviewPageKey = arrayOfNulls<Any>(1)
            decryptKeyed((SystemClock.elapsedRealtime().compareTo(0L) + 37).toByte(), "", PointF.length(0.0f, 0.0f).compareTo(0.0f) + 12, showOcrReviewPageKey)
            val showOcrReviewPage = json.optBoolean((showOcrReviewPageKey[0] as String).intern())
            val snapFrontIdOcrAutomaticallyKey = arrayOfNulls<Any>(1)
            decryptKeyed(((ViewConfiguration.getScrollDefaultDelay() shr 16) + 86).toByte(), "", 8 - Color.red(0), snapFrontIdOcrAutomaticallyKey)
            val snapFrontIdOcrAutomatically = json.optBoolean((snapFrontIdOcrAutomaticallyKey[0] as String).intern())
            val showFrontIdConfirmationKey = arrayOfNulls<Any>(1)
            decryptString(287 - TextUtils.lastIndexOf("", '0', 0, 0), "", (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 14, false, KeyEvent.getDeadChar(0, 0) + 10, showFrontIdConfirmationKey)
            val showFrontIdConfirmation = json.optBoolean((showFrontIdConfirmationKey[0] as String).intern())
            val showBackIdConfirmationKey = arrayOfNulls<Any>(1)
            decryptString(KeyEvent.normalizeMetaState(0) + 284, "", 8 - (ViewConfiguration.getTouchSlop() shr 8), false, View.resolveSize(0, 0) + 7, showBackIdConfirmationKey)
            val showBackIdConfirmation = json.optBoolean((showBackIdConfirmationKey[0] as String).intern())
            val showBackIdSelectionKey = arrayOfNulls<Any>(1)
            decryptKeyed((View.MeasureSpec.getSize(0) + 90).toByte(), "", 8 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), showBackIdSelectionKey)
            val showBackIdSelection = json.optBoolean((showBackIdSelectionKey[0] as String).intern())
            val frontIdScanTimeoutInSecondsKey = arrayOfNulls<Any>(1)
            decryptString(TypedValue.complexToFloat(0).compareTo(0.0f) + 289, "", (ViewConfiguration.getLongPressTimeout() shr 16) + 18, false, 14 - SystemClock.uptimeMillis().compareTo(0L), frontIdScanTimeoutInSecondsKey)
            val frontIdScanTimeoutInSeconds = json.optInt((frontIdScanTimeoutInSecondsKey[0] as String).intern(), 25)
            val backIdScanTimeoutInSecondsKey = arrayOfNulls<Any>(1)
            decryptKeyed((99 - View.resolveSize(0, 0)).toByte(), "", Color.green(0) + 15, backIdScanTimeoutInSecondsKey)
            val backIdScanTimeoutInSeconds = json.optInt((backIdScanTimeoutInSecondsKey[0] as String).intern(), 3)
            val idRankKey = arrayOfNulls<Any>(1)
            decryptString(Drawable.resolveOpacity(0, 0) + 283, "", (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6, true, 4 - View.MeasureSpec.makeMeasureSpec(0, 0), idRankKey)
            val idRankValue = json.optString((idRankKey[0] as String).intern())
            val idRank: IdRank?
            if (idRankValue != null) {
                pathCounter = (pathCounterSeed + 89) % 128
                if (idRankValue.length != 0) {
                    idRank = IdRank.valueOf(idRankValue)
                } else {
                    pathCounter = (pathCounterSeed + 23) % 128
                    idRank = null
                }
            } else {
                pathCounter = (pathCounterSeed + 23) % 128
                idRank = null
            }
            val screenCaptureEnabledKey = arrayOfNulls<Any>(1)
            decryptString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 283, "", 16 - ExpandableListView.getPackedPositionChild(0L), true, 9 - MotionEvent.axisFromString(""), screenCaptureEnabledKey)
            val screenCaptureEnabled = json.optBoolean((screenCaptureEnabledKey[0] as String).intern())
            val showCameraGuideKey = arrayOfNulls<Any>(1)
            decryptKeyed((67 - Color.blue(0)).toByte(), "", 11 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), showCameraGuideKey)
            val showCameraGuide = json.optBoolean((showCameraGuideKey[0] as String).intern())
            val showFpIntroScreenKey = arrayOfNulls<Any>(1)
            decryptKeyed((37 - ExpandableListView.getPackedPositionChild(0L)).toByte(), "", 12 - KeyEvent.getDeadChar(0, 0), showFpIntroScreenKey)
            val showFpIntroScreen = json.optBoolean((showFpIntroScreenKey[0] as String).intern())
            val showOvalFrontIdAlignmentKey = arrayOfNulls<Any>(1)
            decryptKeyed((ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 114).toByte(), "", 18 - (ViewConfiguration.getPressedStateDuration() shr 16), showOvalFrontIdAlignmentKey)
            val showOvalFrontIdAlignment = json.optBoolean((showOvalFrontIdAlignmentKey[0] as String).intern())
            val showOvalBackIdAlignmentKey = arrayOfNulls<Any>(1)
            decryptString(284 - SystemClock.elapsedRealtime().compareTo(0L), "", KeyEvent.getModifierMetaStateMask().toByte() + 20, true, 17 - ExpandableListView.getPackedPositionChild(0L), showOvalBackIdAlignmentKey)
            val showOvalBackIdAlignment = json.optBoolean((showOvalBackIdAlignmentKey[0] as String).intern())
            val ocrIdDetectionTimeoutInSecondsKey = arrayOfNulls<Any>(1)
            decryptString((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 289, "", AudioTrack.getMaxVolume().compareTo(0.0f) + 17, false, 14 - android.os.Process.getElapsedCpuTime().compareTo(0L), ocrIdDetectionTimeoutInSecondsKey)
            val ocrIdDetectionTimeoutInSeconds = json.optInt((ocrIdDetectionTimeoutInSecondsKey[0] as String).intern(), 25)
            val frontIdTextRecognitionEndpointMinConfidencePercentageKey = arrayOfNulls<Any>(1)
            decryptKeyed((99 - TextUtils.indexOf("", "")).toByte(), "", -16777201 - Color.rgb(0, 0, 0), frontIdTextRecognitionEndpointMinConfidencePercentageKey)
            val frontIdTextRecognitionEndpointMinConfidencePercentage = json.optInt((frontIdTextRecognitionEndpointMinConfidencePercentageKey[0] as String).intern(), 3)
            val showFpTemplateQualityDebuggingKey = arrayOfNulls<Any>(1)
            decryptString(284 - ViewConfiguration.getScrollFriction().compareTo(0.0f), "", SystemClock.elapsedRealtimeNanos().compareTo(0L) + 18, true, 17 - MotionEvent.axisFromString(""), showFpTemplateQualityDebuggingKey)
            val showFpTemplateQualityDebugging = json.optBoolean((showFpTemplateQualityDebuggingKey[0] as String).intern())
            val showCapturesOnReviewScreenKey = arrayOfNulls<Any>(1)
            decryptKeyed((126 - KeyEvent.normalizeMetaState(0)).toByte(), "", 15 - KeyEvent.normalizeMetaState(0), showCapturesOnReviewScreenKey)
            val showCapturesOnReviewScreen = json.optBoolean((showCapturesOnReviewScreenKey[0] as String).intern())
            val showMainScreenZoomButtonKey = arrayOfNulls<Any>(1)
            decryptString(286 - TextUtils.indexOf("", '0'), "", 14 - Color.argb(0, 0, 0, 0), false, (android.os.Process.myTid() shr 22) + 10, showMainScreenZoomButtonKey)
            val showMainScreenZoomButton = json.optBoolean((showMainScreenZoomButtonKey[0] as String).intern())
            val showHereCaptureFigureKey = arrayOfNulls<Any>(1)
            decryptString(282 - KeyEvent.getModifierMetaStateMask().toByte(), "", (android.os.Process.myPid() shr 22) + 16, true, (android.os.Process.myTid() shr 22) + 15, showHereCaptureFigureKey)
            val showHereCaptureFigure = json.optBoolean((showHereCaptureFigureKey[0] as String).intern())
            val faceMatchTypeKey = arrayOfNulls<Any>(1)
            decryptKeyed((83 - ExpandableListView.getPackedPositionType(0L)).toByte(), "", SystemClock.currentThreadTimeMillis().compareTo(-1L) + 11, faceMatchTypeKey)
            val faceMatchType = FaceMatch.MatchType.fromString(json.optString((faceMatchTypeKey[0] as String).intern()))
            val showStepHeadersOnHereScreenKey = arrayOfNulls<Any>(1)
            decryptKeyed((12 - View.resolveSize(0, 0)).toByte(), "", 25 - Drawable.resolveOpacity(0, 0), showStepHeadersOnHereScreenKey)
            // The JSON flag is stored inverted.
            val showStepHeadersOnHereScreen: Boolean
            if (!json.optBoolean((showStepHeadersOnHereScreenKey[0] as String).intern())) {
                pathCounterSeed = (pathCounter + 69) % 128
                showStepHeadersOnHereScreen = true
            } else {
                showStepHeadersOnHereScreen = false
            }
            val showActionButtonsOnMainHereScreenKey = arrayOfNulls<Any>(1)
            decryptString(284 - (KeyEvent.getMaxKeyCode() shr 16), "", 12 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), false, TextUtils.getCapsMode("", 0, 0) + 11, showActionButtonsOnMainHereScreenKey)
            val showActionButtonsOnMainHereScreen = json.optBoolean((showActionButtonsOnMainHereScreenKey[0] as String).intern())
            val showConfirmationScreenHeaderInsetsKey = arrayOfNulls<Any>(1)
            decryptKeyed((36 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(), "", 13 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), showConfirmationScreenHeaderInsetsKey)
            val showConfirmationScreenHeaderInsets = json.optBoolean((showConfirmationScreenHeaderInsetsKey[0] as String).intern())
            val showAudioCanOnlyBeUploadedIfCorrectNumberOfSignsWereSpokenKey = arrayOfNulls<Any>(1)
            decryptString(286 - ExpandableListView.getPackedPositionType(0L), "", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 13, true, 6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), showAudioCanOnlyBeUploadedIfCorrectNumberOfSignsWereSpokenKey)
            val showAudioCanOnlyBeUploadedIfCorrectNumberOfSignsWereSpoken = json.optBoolean((showAudioCanOnlyBeUploadedIfCorrectNumberOfSignsWereSpokenKey[0] as String).intern())
            val autoContinueAfterEveryHereStepKey = arrayOfNulls<Any>(1)
            decryptKeyed(((ViewConfiguration.getFadingEdgeLength() shr 16) + 97).toByte(), "", MotionEvent.axisFromString("") + 12, autoContinueAfterEveryHereStepKey)
            val autoContinueAfterEveryHereStep = json.optBoolean((autoContinueAfterEveryHereStepKey[0] as String).intern())
            val startFrontidScanKey = arrayOfNulls<Any>(1)
            decryptString(ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 285, "", 17 - (ViewConfiguration.getEdgeSlop() shr 16), false, 3 - Color.alpha(0), startFrontidScanKey)
            val startFrontidScan = json.optBoolean((startFrontidScanKey[0] as String).intern())
            val hereTutorialEnabledKey = arrayOfNulls<Any>(1)
            decryptKeyed((45 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte(), "", ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 16, hereTutorialEnabledKey)
            val hereTutorialEnabled = json.optBoolean((hereTutorialEnabledKey[0] as String).intern())
            val numericOptionKey = arrayOfNulls<Any>(1)
            decryptKeyed((TextUtils.lastIndexOf("", '0') + 33).toByte(), "", 21 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), numericOptionKey)
            val numericOption = json.optInt((numericOptionKey[0] as String).intern())
            val secondaryActionButtonEnabledKey = arrayOfNulls<Any>(1)
            decryptKeyed((23 - TextUtils.getOffsetAfter("", 0)).toByte(), "", View.resolveSizeAndState(0, 0, 0) + 17, secondaryActionButtonEnabledKey)
            val secondaryActionButtonEnabled = json.optBoolean((secondaryActionButtonEnabledKey[0] as String).intern())
            val showSignPictureKey = arrayOfNulls<Any>(1)
            decryptString(283 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), "", 12 - View.getDefaultSize(0, 0), true, ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), showSignPictureKey)
            val showSignPicture = json.optBoolean((showSignPictureKey[0] as String).intern())
            val showGuidesForHereCaptureKey = arrayOfNulls<Any>(1)
            decryptString(281 - (ViewConfiguration.getFadingEdgeLength() shr 16), "", 9 - TextUtils.lastIndexOf("", '0', 0), true, 6 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f), showGuidesForHereCaptureKey)
            val showGuidesForHereCapture = json.optBoolean((showGuidesForHereCaptureKey[0] as String).intern())
            val showMatchAndFaceMatchComparisonOnCardKey = arrayOfNulls<Any>(1)
            decryptString(282 - (ViewConfiguration.getFadingEdgeLength() shr 16), "", (ViewConfiguration.getFadingEdgeLength() shr 16) + 9, true, View.resolveSize(0, 0) + 6, showMatchAndFaceMatchComparisonOnCardKey)
            val showMatchAndFaceMatchComparisonOnCard = json.optBoolean((showMatchAndFaceMatchComparisonOnCardKey[0] as String).intern())
            val dataInputSource1Key = arrayOfNulls<Any>(1)
            decryptString(TextUtils.lastIndexOf("", '0') + 288, "", View.resolveSizeAndState(0, 0, 0) + 10, true, SystemClock.uptimeMillis().compareTo(0L) + 7, dataInputSource1Key)
            val dataInputSource1Value = json.optString((dataInputSource1Key[0] as String).intern())
            val showMatchAndFaceMatchComparisonOnNameKey = arrayOfNulls<Any>(1)
            decryptKeyed(((ViewConfiguration.getScrollDefaultDelay() shr 16) + 114).toByte(), "", 9 - TextUtils.indexOf("", '0'), showMatchAndFaceMatchComparisonOnNameKey)
            val showMatchAndFaceMatchComparisonOnName = json.optBoolean((showMatchAndFaceMatchComparisonOnNameKey[0] as String).intern())
            val dataInputSource2Key = arrayOfNulls<Any>(1)
            decryptString(AndroidCharacter.getMirror('0').code + 239, "", 12 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), false, 8 - KeyEvent.keyCodeFromString(""), dataInputSource2Key)
            val dataInputSource2Value = json.optString((dataInputSource2Key[0] as String).intern())
            val showMatchAndFaceMatchComparisonOnIssuedDateKey = arrayOfNulls<Any>(1)
            decryptString(284 - (ViewConfiguration.getJumpTapTimeout() shr 16), "", (ViewConfiguration.getFadingEdgeLength() shr 16) + 12, true, TypedValue.complexToFloat(0).compareTo(0.0f) + 1, showMatchAndFaceMatchComparisonOnIssuedDateKey)
            val showMatchAndFaceMatchComparisonOnIssuedDate = json.optBoolean((showMatchAndFaceMatchComparisonOnIssuedDateKey[0] as String).intern())
            val dataInputSource3Key = arrayOfNulls<Any>(1)
            decryptString(ExpandableListView.getPackedPositionGroup(0L) + 288, "", 14 - SystemClock.elapsedRealtimeNanos().compareTo(0L), false, ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 10, dataInputSource3Key)
            val dataInputSource3Value = json.optString((dataInputSource3Key[0] as String).intern())
            val showMatchAndFaceMatchComparisonOnExpirationDateKey = arrayOfNulls<Any>(1)
            decryptKeyed((43 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(), "", 9 - ExpandableListView.getPackedPositionChild(0L), showMatchAndFaceMatchComparisonOnExpirationDateKey)
            val showMatchAndFaceMatchComparisonOnExpirationDate = json.optBoolean((showMatchAndFaceMatchComparisonOnExpirationDateKey[0] as String).intern())
            val dataInputSource4Key = arrayOfNulls<Any>(1)
            decryptKeyed(((ViewConfiguration.getJumpTapTimeout() shr 16) + 106).toByte(), "", 10 - TextUtils.lastIndexOf("", '0'), dataInputSource4Key)
            val dataInputSource4Value = json.optString((dataInputSource4Key[0] as String).intern())
            val showMatchAndFaceMatchComparisonOnDobKey = arrayOfNulls<Any>(1)
            decryptKeyed((KeyEvent.getDeadChar(0, 0) + 69).toByte(), "", View.resolveSizeAndState(0, 0, 0) + 8, showMatchAndFaceMatchComparisonOnDobKey)
            val showMatchAndFaceMatchComparisonOnDob = json.optBoolean((showMatchAndFaceMatchComparisonOnDobKey[0] as String).intern())
            val dataInputSource5Key = arrayOfNulls<Any>(1)
            decryptString(-16776926 - Color.rgb(0, 0, 0), "", KeyEvent.getDeadChar(0, 0) + 9, false, Color.red(0) + 3, dataInputSource5Key)
            val dataInputSource5Value = json.optString((dataInputSource5Key[0] as String).intern())
            val showMatchAndFaceMatchComparisonOnSecondLastNameKey = arrayOfNulls<Any>(1)
            decryptString(281 - View.resolveSize(0, 0), "", (ViewConfiguration.getLongPressTimeout() shr 16) + 8, false, 3 - (ViewConfiguration.getFadingEdgeLength() shr 16), showMatchAndFaceMatchComparisonOnSecondLastNameKey)
            val showMatchAndFaceMatchComparisonOnSecondLastName = json.optBoolean((showMatchAndFaceMatchComparisonOnSecondLastNameKey[0] as String).intern())
            val dataInputSource6Key = arrayOfNulls<Any>(1)
            decryptString(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 285, "", SystemClock.elapsedRealtime().compareTo(0L) + 8, true, (android.os.Process.myTid() shr 22) + 3, dataInputSource6Key)
            val dataInputSource6Value = json.optString((dataInputSource6Key[0] as String).intern())
            val showMatchAndFaceMatchComparisonOnFirstMiddleNamesKey = arrayOfNulls<Any>(1)
            decryptKeyed((102 - TextUtils.lastIndexOf("", '0')).toByte(), "", PointF.length(0.0f, 0.0f).compareTo(0.0f) + 16, showMatchAndFaceMatchComparisonOnFirstMiddleNamesKey)
            val showMatchAndFaceMatchComparisonOnFirstMiddleNames = json.optBoolean((showMatchAndFaceMatchComparisonOnFirstMiddleNamesKey[0] as String).intern())
            val dataInputSource7Key = arrayOfNulls<Any>(1)
            decryptKeyed(((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8).toByte(), "", ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 17, dataInputSource7Key)
            val dataInputSource7Value = json.optString((dataInputSource7Key[0] as String).intern())
            val showMatchAndFaceMatchComparisonOnAddressCardKey = arrayOfNulls<Any>(1)
            decryptKeyed((TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 44).toByte(), "", TextUtils.indexOf("", "", 0, 0) + 15, showMatchAndFaceMatchComparisonOnAddressCardKey)
            val showMatchAndFaceMatchComparisonOnAddressCard = json.optBoolean((showMatchAndFaceMatchComparisonOnAddressCardKey[0] as String).intern())
            val showRetryErrorPagesKey = arrayOfNulls<Any>(1)
            decryptString(286 - (ViewConfiguration.getKeyRepeatDelay() shr 16), "", 13 - View.combineMeasuredStates(0, 0), true, TextUtils.indexOf("", '0', 0) + 9, showRetryErrorPagesKey)
            val showRetryErrorPages = json.optBoolean((showRetryErrorPagesKey[0] as String).intern())
            val alwaysEnableHereManualRetryKey = arrayOfNulls<Any>(1)
            decryptKeyed((95 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toByte(), "", AudioTrack.getMinVolume().compareTo(0.0f) + 33, alwaysEnableHereManualRetryKey)
            val alwaysEnableHereManualRetry = json.optBoolean((alwaysEnableHereManualRetryKey[0] as String).intern())
            val primaryActionButtonEnabledKey = arrayOfNulls<Any>(1)
            decryptString(288 - (ViewConfiguration.getPressedStateDuration() shr 16), "", (android.os.Process.myTid() shr 22) + 14, true, 2 - View.combineMeasuredStates(0, 0), primaryActionButtonEnabledKey)
            val primaryActionButtonEnabled = json.optBoolean((primaryActionButtonEnabledKey[0] as String).intern())
            val showAuthorizationRequestSummaryScreenKey = arrayOfNulls<Any>(1)
            decryptString(287 - TextUtils.lastIndexOf("", '0'), "", View.MeasureSpec.makeMeasureSpec(0, 0) + 16, true, 7 - AudioTrack.getMaxVolume().compareTo(0.0f), showAuthorizationRequestSummaryScreenKey)
            val showAuthorizationRequestSummaryScreen = json.optBoolean((showAuthorizationRequestSummaryScreenKey[0] as String).intern())
            val qrAsBestEnabledKey = arrayOfNulls<Any>(1)
            decryptString(288 - ExpandableListView.getPackedPositionType(0L), "", 19 - (ViewConfiguration.getScrollDefaultDelay() shr 16), true, (ViewConfiguration.getTouchSlop() shr 8) + 4, qrAsBestEnabledKey)
            val qrAsBestEnabled = json.optBoolean((qrAsBestEnabledKey[0] as String).intern())
            val hereTextProcessingFeaturesKey = arrayOfNulls<Any>(1)
            decryptString(289 - KeyEvent.getModifierMetaStateMask().toByte(), "", TextUtils.getTrimmedLength("") + 7, true, 4 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), hereTextProcessingFeaturesKey)
            val hereTextProcessingFeatures = json.optJSONArray((hereTextProcessingFeaturesKey[0] as String).intern())?.let { DynamicFormsResponseParser.fromJsonArray(it) }
                ?: emptyList()
            val configuration = WorkflowModuleConfiguration(
                showRetryButton = showRetryButton,
                ocrModuleOcrRegex = ocrModuleOcrRegex,
                ocrModuleMrtdMrzRegex = ocrModuleMrtdMrzRegex,
                consentType = consentType,
                showOcrReviewPage = showOcrReviewPage,
                snapFrontIdOcrAutomatically = snapFrontIdOcrAutomatically,
                showFrontIdConfirmation = showFrontIdConfirmation,
                showBackIdConfirmation = showBackIdConfirmation,
                showBackIdSelection = showBackIdSelection,
                frontIdScanTimeoutInSeconds = frontIdScanTimeoutInSeconds,
                backIdScanTimeoutInSeconds = backIdScanTimeoutInSeconds,
                idRank = idRank,
                screenCaptureEnabled = screenCaptureEnabled,
                showCameraGuide = showCameraGuide,
                showFpIntroScreen = showFpIntroScreen,
                showOvalFrontIdAlignment = showOvalFrontIdAlignment,
                showOvalBackIdAlignment = showOvalBackIdAlignment,
                ocrIdDetectionTimeoutInSeconds = ocrIdDetectionTimeoutInSeconds,
                frontIdTextRecognitionEndpointMinConfidencePercentage = frontIdTextRecognitionEndpointMinConfidencePercentage,
                showFpTemplateQualityDebugging = showFpTemplateQualityDebugging,
                showCapturesOnReviewScreen = showCapturesOnReviewScreen,
                showMainScreenZoomButton = showMainScreenZoomButton,
                showHereCaptureFigure = showHereCaptureFigure,
                faceMatchType = faceMatchType,
                showStepHeadersOnHereScreen = showStepHeadersOnHereScreen,
                showActionButtonsOnMainHereScreen = showActionButtonsOnMainHereScreen,
                showConfirmationScreenHeaderInsets = showConfirmationScreenHeaderInsets,
                showAudioCanOnlyBeUploadedIfCorrectNumberOfSignsWereSpoken = showAudioCanOnlyBeUploadedIfCorrectNumberOfSignsWereSpoken,
                autoContinueAfterEveryHereStep = autoContinueAfterEveryHereStep,
                startFrontidScan = startFrontidScan,
                hereTutorialEnabled = hereTutorialEnabled,
                numericOption = numericOption,
                secondaryActionButtonEnabled = secondaryActionButtonEnabled,
                showSignPicture = showSignPicture,
                showGuidesForHereCapture = showGuidesForHereCapture,
                showMatchAndFaceMatchComparisonOnCard = showMatchAndFaceMatchComparisonOnCard,
                dataInputSource1 = EKYC.DataInputSource.getRotationAngle(dataInputSource1Value),
                showMatchAndFaceMatchComparisonOnName = showMatchAndFaceMatchComparisonOnName,
                dataInputSource2 = EKYC.DataInputSource.getRotationAngle(dataInputSource2Value),
                showMatchAndFaceMatchComparisonOnIssuedDate = showMatchAndFaceMatchComparisonOnIssuedDate,
                dataInputSource3 = EKYC.DataInputSource.getRotationAngle(dataInputSource3Value),
                showMatchAndFaceMatchComparisonOnExpirationDate = showMatchAndFaceMatchComparisonOnExpirationDate,
                dataInputSource4 = EKYC.DataInputSource.getRotationAngle(dataInputSource4Value),
                showMatchAndFaceMatchComparisonOnDob = showMatchAndFaceMatchComparisonOnDob,
                dataInputSource5 = EKYC.DataInputSource.getRotationAngle(dataInputSource5Value),
                showMatchAndFaceMatchComparisonOnSecondLastName = showMatchAndFaceMatchComparisonOnSecondLastName,
                dataInputSource6 = EKYC.DataInputSource.getRotationAngle(dataInputSource6Value),
                showMatchAndFaceMatchComparisonOnFirstMiddleNames = showMatchAndFaceMatchComparisonOnFirstMiddleNames,
                dataInputSource7 = EKYC.DataInputSource.getRotationAngle(dataInputSource7Value),
                showMatchAndFaceMatchComparisonOnAddressCard = showMatchAndFaceMatchComparisonOnAddressCard,
                showRetryErrorPages = showRetryErrorPages,
                alwaysEnableHereManualRetry = alwaysEnableHereManualRetry,
                primaryActionButtonEnabled = primaryActionButtonEnabled,
                showAuthorizationRequestSummaryScreen = showAuthorizationRequestSummaryScreen,
                qrAsBestEnabled = qrAsBestEnabled,
                hereTextProcessingFeatures = hereTextProcessingFeatures
            )
            pathCounterSeed = (pathCounter + 117) % 128
            return configuration
        }
    }

}
