package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import textutil.StringBuilders
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

/**
 * Holds one workflow module's settings as plain values. Nullable fields may be absent, and the
 * write routine prints them as "null" rather than failing.
 */
class WorkflowModuleConfiguration(
    private val flagValues: Boolean,
    private val cameraFacing: String?,
    private val apiManager: String?,
    private val consentType: MachineLearningConsent.ConsentType?,
    private val commonConfig: Boolean,
    private val recognitionThreshold: Boolean,
    private val spoofThreshold: Boolean,
    private val flagValueOf: Boolean,
    private val maskThreshold: Boolean,
    private val showExitConfirmationCode: Int,
    private val showCloseButtonCode: Int,
    private val idBlurRank: IdRank?,
    private val localizationLanguage: Boolean,
    private val idGlareThreshold: Boolean,
    private val spoofThresholdFlag: Boolean,
    private val showDelayedOnboardingIntroScreen: Boolean,
    private val recognitionThresholdFlag: Boolean,
    private val themeConfigurationCode: Int,
    private val idGlareCode: Int,
    private val idBlurFlag: Boolean,
    private val showCloseButtonFlag: Boolean,
    private val localizationLanguageFlag: Boolean,
    private val showExitConfirmationFlag: Boolean,
    private val themeConfigurationMatch: FaceMatch.MatchType?,
    private val setRecognitionThresholdFlag: Boolean,
    private val getRecognitionThresholdFlag: Boolean,
    private val showDelayedIntroFlag: Boolean,
    private val commonConfigBuilder: Boolean,
    private val getSpoofThresholdFlag: Boolean,
    private val setSpoofThresholdFlag: Boolean,
    private val getIdGlareThresholdFlag: Boolean,
    private val setIdBlurThresholdCode: Int,
    private val setIdGlareThresholdFlag: Boolean,
    private val getIdBlurThresholdFlag: Boolean,
    private val setShowExitConfirmationFlag: Boolean,
    private val getLocalizationLanguageFlag: Boolean,
    private val getShowExitConfirmationSource: EKYC.DataInputSource?,
    private val getShowCloseButtonFlag: Boolean,
    private val setShowCloseButtonSource: EKYC.DataInputSource?,
    private val setShowDelayedIntroFlag: Boolean,
    private val getShowDelayedIntroSource: EKYC.DataInputSource?,
    private val setThemeConfigurationFlag: Boolean,
    private val setLocalizationLanguageSource: EKYC.DataInputSource?,
    private val getThemeConfigurationFlag: Boolean,
    private val setRecognitionThresholdSource: EKYC.DataInputSource?,
    private val setMaskThreshold: Boolean,
    private val setIdBlurThresholdSource: EKYC.DataInputSource?,
    private val setSpoofThreshold: Boolean,
    private val setIdGlareThresholdSource: EKYC.DataInputSource?,
    private val setThemeConfiguration: Boolean,
    private val setLocalizationLanguage: Boolean,
    private val setShowDelayedOnboardingIntroScreen: Boolean,
    private val setShowCloseButton: Boolean,
    private val setShowExitConfirmation: Boolean,
    private val build: Boolean,
    private val screens: List<DynamicForms.Screen>?
) {

    // Shared by every instance and not synchronized. Calls to write from several threads share the
    // two counters below.
    companion object {
        /**
         * Only ever assigned, never read, in the code here.
         */
        private var commonConfigBuilderIndex : Int = 0
        /**
         * Never assigned here, so each write adds 103 to its initial value of 0.
         */
        private var delayedOnboardingIndex : Int = 0

        // Builds the text form of the configuration passed in dynamicFields[0].
        @JvmStatic
        private fun write(dynamicFields: Array<Any?>): Any {
            // Precondition: slot 0 must hold a WorkflowModuleConfiguration. Anything else,
            // including null, fails this cast with an exception before any text is built.
            val configuration = dynamicFields[0] as WorkflowModuleConfiguration
            // Pre-sizing to 1725 chars lets the builder take most of the labels and values without
            // regrowing. A longer screens list or long strings just make it grow.
            val builder = StringBuilder(1725)

            // Each label gets a fresh one-slot array that decode fills. Reusing one array would
            // only be safe if decode always overwrote slot 0.
            var out = arrayOfNulls<Any>(1)
            // The three numeric arguments select which label decode writes into out[0]. Each is a
            // base number offset by a platform call on fixed inputs, so changing either part
            // changes the label.
            decode(
                (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                44 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                View.MeasureSpec.makeMeasureSpec(0, 0),
                out
            )
            // The cast assumes decode always leaves a String in slot 0. A null there makes this
            // cast throw.
            builder.append((out[0] as String).intern())
            // StringBuilder.append(Boolean) writes "true" or "false".
            builder.append(configuration.flagValues)

            out = arrayOfNulls(1)
            decode(
                (36828 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                15 - TextUtils.getTrimmedLength(""),
                (android.os.Process.myTid() shr 22) + 44,
                out
            )
            builder.append((out[0] as String).intern())
            // A null String is appended as the four characters "null", so absent values still show
            // in the text.
            builder.append(configuration.cameraFacing)

            out = arrayOfNulls(1)
            decode(
                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }.toChar(),
                14 - KeyEvent.keyCodeFromString(""),
                59 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.apiManager)

            out = arrayOfNulls(1)
            decode(
                Gravity.getAbsoluteGravity(0, 0).toChar(),
                SystemClock.uptimeMillis().compareTo(0L) + 15,
                TextUtils.lastIndexOf("", '0', 0, 0) + 74,
                out
            )
            builder.append((out[0] as String).intern())
            // A nullable enum is appended through its toString, which is its constant name unless
            // overridden, or "null" when absent.
            builder.append(configuration.consentType)

            out = arrayOfNulls(1)
            decode(
                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                17 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                88 - TextUtils.lastIndexOf("", '0'),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.commonConfig)

            out = arrayOfNulls(1)
            decode(
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                12 - Color.green(0),
                106 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.recognitionThreshold)

            out = arrayOfNulls(1)
            decode(
                (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 17,
                TextUtils.indexOf("", "") + 118,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.spoofThreshold)

            out = arrayOfNulls(1)
            decode(
                ExpandableListView.getPackedPositionType(0L).toChar(),
                TextUtils.getOffsetAfter("", 0) + 11,
                android.os.Process.getGidForName("") + 136,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.flagValueOf)

            out = arrayOfNulls(1)
            decode(
                View.getDefaultSize(0, 0).toChar(),
                10 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                146 - TextUtils.indexOf("", "", 0, 0),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.maskThreshold)

            out = arrayOfNulls(1)
            decode(
                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                TextUtils.indexOf("", '0') + 24,
                156 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                out
            )
            builder.append((out[0] as String).intern())
            // Int codes are appended in decimal, with a leading '-' for negatives.
            builder.append(configuration.showExitConfirmationCode)

            out = arrayOfNulls(1)
            decode(
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 21,
                View.MeasureSpec.getSize(0) + 179,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.showCloseButtonCode)

            out = arrayOfNulls(1)
            decode(
                (36352 - View.getDefaultSize(0, 0)).toChar(),
                AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 9,
                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } + 199,
                out
            )
            builder.append((out[0] as String).intern())
            // idBlurRank appears through its own toString, or "null" when absent.
            builder.append(configuration.idBlurRank)

            out = arrayOfNulls(1)
            decode(
                View.combineMeasuredStates(0, 0).toChar(),
                Drawable.resolveOpacity(0, 0) + 24,
                208 - TextUtils.getOffsetAfter("", 0),
                out
            )
            // This step hands the label and the flag to StringBuilders.appendBoolean instead of
            // appending both directly. Keep its argument order: label, then builder, then value.
            StringBuilders.appendBoolean(out[0] as String, builder, configuration.localizationLanguage)

            out = arrayOfNulls(1)
            decode(
                (49566 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 15,
                Drawable.resolveOpacity(0, 0) + 232,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.idGlareThreshold)

            out = arrayOfNulls(1)
            decode(
                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                21 - (ViewConfiguration.getTapTimeout() shr 16),
                246 - (KeyEvent.getMaxKeyCode() shr 16),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.spoofThresholdFlag)

            out = arrayOfNulls(1)
            decode(
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                27 - Color.red(0),
                267 - TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.showDelayedOnboardingIntroScreen)

            out = arrayOfNulls(1)
            decode(
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 28,
                294 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.recognitionThresholdFlag)

            out = arrayOfNulls(1)
            decode(
                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }.toChar(),
                27 - View.MeasureSpec.getSize(0),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 322,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.themeConfigurationCode)

            out = arrayOfNulls(1)
            decode(
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                28 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                349 - (ViewConfiguration.getEdgeSlop() shr 16),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.idGlareCode)

            out = arrayOfNulls(1)
            decode(
                (Gravity.getAbsoluteGravity(0, 0) + 43163).toChar(),
                29 - SystemClock.elapsedRealtime().compareTo(0L),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 377,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.idBlurFlag)

            out = arrayOfNulls(1)
            decode(
                TextUtils.indexOf("", "").toChar(),
                Gravity.getAbsoluteGravity(0, 0) + 24,
                KeyEvent.getModifierMetaStateMask().toByte() + 406,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.showCloseButtonFlag)

            out = arrayOfNulls(1)
            decode(
                (64122 - Color.green(0)).toChar(),
                23 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                Color.green(0) + 429,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.localizationLanguageFlag)

            out = arrayOfNulls(1)
            decode(
                (32382 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                24 - TextUtils.indexOf("", '0', 0, 0),
                Color.alpha(0) + 452,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.showExitConfirmationFlag)

            out = arrayOfNulls(1)
            decode(
                (1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                23 - TextUtils.lastIndexOf("", '0', 0, 0),
                TextUtils.lastIndexOf("", '0', 0) + 478,
                out
            )
            builder.append((out[0] as String).intern())
            // themeConfigurationMatch is printed the same way as consentType, by name or "null".
            builder.append(configuration.themeConfigurationMatch)

            out = arrayOfNulls(1)
            decode(
                (56588 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                Color.rgb(0, 0, 0) + 16777243,
                TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 501,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.setRecognitionThresholdFlag)

            out = arrayOfNulls(1)
            decode(
                Color.alpha(0).toChar(),
                ExpandableListView.getPackedPositionChild(0L) + 26,
                529 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.getRecognitionThresholdFlag)

            out = arrayOfNulls(1)
            decode(
                (42026 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                75 - AndroidCharacter.getMirror('0').code,
                553 - View.resolveSize(0, 0),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.showDelayedIntroFlag)

            out = arrayOfNulls(1)
            decode(
                ExpandableListView.getPackedPositionType(0L).toChar(),
                30 - SystemClock.elapsedRealtime().compareTo(0L),
                Color.blue(0) + 580,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.commonConfigBuilder)

            out = arrayOfNulls(1)
            decode(
                (10301 - AndroidCharacter.getMirror('0').code).toChar(),
                27 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                ExpandableListView.getPackedPositionChild(0L) + 610,
                out
            )
            // Same helper as for localizationLanguage, so this pair is written by StringBuilders
            // rather than inline.
            StringBuilders.appendBoolean(out[0] as String, builder, configuration.getSpoofThresholdFlag)

            out = arrayOfNulls(1)
            decode(
                (37293 - TextUtils.indexOf("", '0', 0)).toChar(),
                32 - TextUtils.indexOf("", '0', 0),
                684 - AndroidCharacter.getMirror('0').code,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.setSpoofThresholdFlag)

            out = arrayOfNulls(1)
            decode(
                (40817 - AndroidCharacter.getMirror('0').code).toChar(),
                MotionEvent.axisFromString("") + 34,
                MotionEvent.axisFromString("") + 670,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.getIdGlareThresholdFlag)

            out = arrayOfNulls(1)
            decode(
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                28 - View.resolveSizeAndState(0, 0, 0),
                702 - KeyEvent.normalizeMetaState(0),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.setIdBlurThresholdCode)

            out = arrayOfNulls(1)
            decode(
                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                ExpandableListView.getPackedPositionGroup(0L) + 24,
                730 - View.resolveSize(0, 0),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.setIdGlareThresholdFlag)

            out = arrayOfNulls(1)
            decode(
                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                19 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                View.getDefaultSize(0, 0) + 754,
                out
            )
            StringBuilders.appendBoolean(out[0] as String, builder, configuration.getIdBlurThresholdFlag)

            out = arrayOfNulls(1)
            decode(
                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                TextUtils.lastIndexOf("", '0', 0) + 18,
                Drawable.resolveOpacity(0, 0) + 773,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.setShowExitConfirmationFlag)

            out = arrayOfNulls(1)
            decode(
                Gravity.getAbsoluteGravity(0, 0).toChar(),
                17 - ExpandableListView.getPackedPositionGroup(0L),
                Color.rgb(0, 0, 0) + 16778006,
                out
            )
            StringBuilders.appendBoolean(out[0] as String, builder, configuration.getLocalizationLanguageFlag)

            out = arrayOfNulls(1)
            decode(
                TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 16,
                (KeyEvent.getMaxKeyCode() shr 16) + 807,
                out
            )
            builder.append((out[0] as String).intern())
            // EKYC.DataInputSource values are printed through toString, or "null" when the source
            // is absent.
            builder.append(configuration.getShowExitConfirmationSource)

            out = arrayOfNulls(1)
            decode(
                (9059 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                18 - ExpandableListView.getPackedPositionType(0L),
                824 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.getShowCloseButtonFlag)

            out = arrayOfNulls(1)
            decode(
                (AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 29023).toChar(),
                18 - Color.green(0),
                -16776374 - Color.rgb(0, 0, 0),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.setShowCloseButtonSource)

            out = arrayOfNulls(1)
            decode(
                Drawable.resolveOpacity(0, 0).toChar(),
                ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 19,
                View.MeasureSpec.makeMeasureSpec(0, 0) + 860,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.setShowDelayedIntroFlag)

            out = arrayOfNulls(1)
            decode(
                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                20 - Drawable.resolveOpacity(0, 0),
                Gravity.getAbsoluteGravity(0, 0) + 880,
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.getShowDelayedIntroSource)

            out = arrayOfNulls(1)
            decode(
                View.resolveSize(0, 0).toChar(),
                19 - SystemClock.elapsedRealtime().compareTo(0L),
                -16776316 - Color.rgb(0, 0, 0),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.setThemeConfigurationFlag)

            out = arrayOfNulls(1)
            decode(
                (33635 - TextUtils.getTrimmedLength("")).toChar(),
                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } + 18,
                -16776298 - Color.rgb(0, 0, 0),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.setLocalizationLanguageSource)

            out = arrayOfNulls(1)
            decode(
                TextUtils.getOffsetBefore("", 0).toChar(),
                18 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                937 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.getThemeConfigurationFlag)

            out = arrayOfNulls(1)
            decode(
                (3517 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).toChar(),
                17 - KeyEvent.getModifierMetaStateMask().toByte(),
                954 - TextUtils.getOffsetBefore("", 0),
                out
            )
            builder.append((out[0] as String).intern())
            builder.append(configuration.setRecognitionThresholdSource)

            out = arrayOfNulls(1)
            decode(
                (-1 - android.os.Process.getGidForName("")).toChar(),
                24 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                972 - Drawable.resolveOpacity(0, 0),
                out
            )
            StringBuilders.appendBoolean(out[0] as String, builder, configuration.setMaskThreshold)

            out = arrayOfNulls(1)
            decode(
                (18009 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                24 - View.resolveSize(0, 0),
                TextUtils.indexOf("", '0', 0, 0) + 997,
                out
            )
            // From here on, label and value are chained on one builder call. The output is the
            // same as with two separate appends.
            builder.append((out[0] as String).intern()).append(configuration.setIdBlurThresholdSource)

            out = arrayOfNulls(1)
            decode(
                (14280 - TextUtils.indexOf("", '0', 0)).toChar(),
                24 - TextUtils.indexOf("", "", 0, 0),
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1019,
                out
            )
            builder.append((out[0] as String).intern()).append(configuration.setSpoofThreshold)

            out = arrayOfNulls(1)
            decode(
                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                24 - View.MeasureSpec.getSize(0),
                1044 - Gravity.getAbsoluteGravity(0, 0),
                out
            )
            builder.append((out[0] as String).intern()).append(configuration.setIdGlareThresholdSource)

            out = arrayOfNulls(1)
            decode(
                Color.green(0).toChar(),
                35 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1068,
                out
            )
            builder.append((out[0] as String).intern()).append(configuration.setThemeConfiguration)

            out = arrayOfNulls(1)
            decode(
                (34842 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                15 - TextUtils.lastIndexOf("", '0'),
                1104 - SystemClock.elapsedRealtime().compareTo(0L),
                out
            )
            builder.append((out[0] as String).intern()).append(configuration.setLocalizationLanguage)

            out = arrayOfNulls(1)
            decode(
                (MotionEvent.axisFromString("") + 1).toChar(),
                36 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 1119,
                out
            )
            // The value wraps to the next line but is still part of this chained append.
            builder.append((out[0] as String).intern())
                .append(configuration.setShowDelayedOnboardingIntroScreen)

            out = arrayOfNulls(1)
            decode(
                (26885 - TextUtils.getOffsetAfter("", 0)).toChar(),
                (KeyEvent.getMaxKeyCode() shr 16) + 31,
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 1155,
                out
            )
            builder.append((out[0] as String).intern()).append(configuration.setShowCloseButton)

            out = arrayOfNulls(1)
            decode(
                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                33 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                1186 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                out
            )
            builder.append((out[0] as String).intern()).append(configuration.setShowExitConfirmation)

            out = arrayOfNulls(1)
            decode(
                (Color.blue(0) + 28119).toChar(),
                ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 29,
                View.getDefaultSize(0, 0) + 1219,
                out
            )
            builder.append((out[0] as String).intern()).append(configuration.build)

            out = arrayOfNulls(1)
            decode(
                (61003 - MotionEvent.axisFromString("")).toChar(),
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 21,
                1249 - View.MeasureSpec.makeMeasureSpec(0, 0),
                out
            )
            // The screens list is printed through List.toString, which gives "[a, b]" built from
            // each Screen's toString, "[]" when empty, or "null" when absent. Long lists make this
            // the biggest part of the result.
            builder.append((out[0] as String).intern()).append(configuration.screens)

            out = arrayOfNulls(1)
            // The last label closes the text, and no field value follows it.
            decode(
                (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                1 - View.MeasureSpec.getSize(0),
                1271 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                out
            )
            // The builder is used only for this one result, and this call turns the final label
            // plus everything appended so far into the returned value.
            val result = StringBuilders.appendAndBuild(out[0] as String, builder)

            // Step the shared counter; an odd step ends in a NullPointerException.
            val next = delayedOnboardingIndex + 103
            commonConfigBuilderIndex = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            // Reached only when next is even, with the whole configuration already laid out in
            // declaration order, each value after its label.
            return result
        }
    }
}
