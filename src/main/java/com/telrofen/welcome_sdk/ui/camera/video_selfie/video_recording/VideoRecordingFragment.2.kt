package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.FragmentManager
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.data.local.VideoSelfieLocalQuestion
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialog
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialogListener
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentFaceRecognitionState
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import compat.ColorCompat
import logging.Logger2
import logging.LoggerHolder
import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.StringResources
import java.io.Serializable
import java.util.ArrayList

class VideoRecordingFragment : CameraFragment(), VideoRecordingContract.View, PermissionsMandatoryContract.View,
    VoiceConsentDialogListener {

    companion object {
        // Counters whose parity selects between equivalent code paths
        private var branchCounter = 0
        private var branchShadow = 0

        @JvmStatic
        private fun invokeCallback(args: Array<Any?>): Any? {
            @Suppress("UNCHECKED_CAST")
            val function = args[0] as Function1<Any?, Any?>
            val value = args[1]
            val counter = branchShadow + 115
            branchCounter = counter % 128
            function.invoke(value)
            if (counter % 2 != 0) {
                val unused = 9 / 0
            }
            return null
        }

        @JvmStatic
        private fun showUiStateText(args: Array<Any?>): Any? {
            val fragment = args[0] as VideoRecordingFragment
            val state = args[1] as UiState?
            val textRes = (args[2] as Number).toInt()
            val counter = branchShadow + 91
            branchCounter = counter % 128
            val binding = dispatch(
                arrayOf<Any?>(fragment), -1834708392,
                1834708397, System.identityHashCode(fragment)
            ) as OnboardSdkFragmentVideoRecordingBinding
            if (counter % 2 != 0) {
                val unused = 87 / 0
            }
            val mapped: Int
            if (state != null) {
                // WhenMappings.uiStateMapping is indexed by ordinal, so it must have an entry for
                // every UiState constant or this throws ArrayIndexOutOfBoundsException.
                mapped = WhenMappings.uiStateMapping[state.ordinal]
                branchShadow = (branchCounter + 71) % 128
            } else {
                mapped = -1
            }
            // Only the mapping value 6 sets the state text; every other state, including null, is
            // logged instead and the label is left unchanged.
            if (mapped == 6) {
                branchShadow = (branchCounter + 95) % 128
                binding.stateText.setText(textRes)
                return null
            }
            val logger: Logger2 = LoggerHolder.logger
            val builder = StringBuilder(40)
            val messageKey = arrayOfNulls<Any>(1)
            // The log prefix is produced at runtime into messageKey[0] and then joined with the
            // state, so the message is built only on this path.
            decodeString(
                24 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                (5183 - (Process.myTid() shr 22)).toChar(),
                583 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                messageKey
            )
            logger.d(builder.append((messageKey[0] as String).intern()).append(state).toString())
            return null
        }

        @JvmStatic
        private fun onTapToSpeak(fragment: VideoRecordingFragment, view: View) {
            branchCounter = (branchShadow + 3) % 128
            // Spoof state is cleared and the speak button is reset to its secondary tap-to-speak
            // look before the presenter retries, so the UI is back in its idle form when a new
            // attempt starts.
            fragment.setSpoofState(false)
            fragment.updateSpeakButton(
                StringResources.onboard_sdk_video_selfie_tap_to_speak,
                DrawableIds.onboard_sdk_btn_secondary,
                ColorRes.onboard_sdk_text_colors_button_secondary,
                DrawableIds.onboard_sdk_ic_tap_to_speak
            )
            fragment.presenter.onSpeechToTextTryAgainClicked()
            branchShadow = (branchCounter + 81) % 128
        }

        @JvmStatic
        private fun dispatchButtonClick(fragment: VideoRecordingFragment, view: View) {
            val counter = branchShadow + 75
            branchCounter = counter % 128
            // All button clicks go through onButtonClicked with the clicked view, so that method
            // tells the buttons apart.
            fragment.onButtonClicked(view)
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        private fun showVoiceConsent(fragment: VideoRecordingFragment) {
            val counter = branchShadow + 45
            branchCounter = counter % 128
            // The face recognition state is moved to CONFIRM before any dialog exists, so it
            // changes even when the speechPrompt check below throws.
            fragment.presenter.setVoiceConsentFaceRecognitionState(VoiceConsentFaceRecognitionState.CONFIRM)
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            // speechPrompt is lateinit; opening the consent dialog before it is assigned throws
            // here rather than passing an unset value to newInstance.
            if (!fragment::speechPrompt.isInitialized) {
                branchShadow = (branchCounter + 43) % 128
                throw UninitializedPropertyAccessException("lateinit property speechPrompt has not been initialized")
            }
            val consentDialog = VoiceConsentDialog.newInstance(fragment.speechPrompt)
            consentDialog.setVoiceConsentDialogListener(fragment)
            // consentDialog.dialog may still be null right after newInstance, in which case no
            // dismiss listener is attached here.
            val dismissDialog: Dialog? = consentDialog.dialog
            dismissDialog?.setOnDismissListener { dialogInterface -> onVoiceConsentDismissed(fragment, dialogInterface) }
            // The reference is kept so the fragment can reach the dialog after show; it is
            // assigned before show is called.
            fragment.voiceConsentDialog = consentDialog
            val childFragmentManager: FragmentManager = fragment.childFragmentManager
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val tagKey = arrayOfNulls<Any>(1)
            decodeString(
                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 17,
                Color.green(0).toChar(),
                Color.rgb(0, 0, 0) + 16777823,
                tagKey
            )
            // The dialog is shown on the child fragment manager, so its lifetime is tied to this
            // fragment rather than to the host activity.
            consentDialog.show(childFragmentManager, (tagKey[0] as String).intern())
        }
    }

    lateinit var videoPresenter: VideoRecordingPresenter

    private var binding: OnboardSdkFragmentVideoRecordingBinding? = null

    private var voiceConsentDialog: VoiceConsentDialog? = null

    private var selfieMode: VideoSelfie.SelfieMode = VideoSelfie.SelfieMode.SELFIE_MATCH

    private var introText: String? = ""
    private var questions: ArrayList<VideoSelfieLocalQuestion> = ArrayList()

    private var showCloseButton = false
    private var showExitConfirmation = false
    private var localizationFlag = false
    private var valueFlag = false
    private var consentEnabled = true
    private var tapToSpeakEnabled = true
    private var recognitionFlag = false
    private var blurFlag = false
    private var idGlareFlag = false
    private var spoofFlag = false
    private var confCallReady = false
    private var glareThreshold = 3
    private var recognitionThreshold = 300
    private var idBlurThreshold = 0
    private var spoofEnabled = true
    private var commonConfigEnabled = true

    private var progressListener: VideoSelfieProgressListener? = null
    private lateinit var speechPrompt: String
    private var exitConfirmationTask: Runnable? = null

    // Extra keys are kept encoded and decoded at runtime
    private fun readIntentExtras() {
        // With no host activity or no intent, every field below keeps its declared default.
        val hostActivity: Activity? = activity
        if (hostActivity != null) {
            branchShadow = (branchCounter + 43) % 128
            val intent: Intent? = hostActivity.intent
            if (intent != null) {
                val consentKey = arrayOfNulls<Any>(1)
                decodeString(
                    27 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 17077).toChar(),
                    80 - (ViewConfiguration.getTouchSlop() shr 8),
                    consentKey
                )
                // Each boolean or int extra falls back to the field's current value, so a missing
                // key leaves the default in place.
                consentEnabled = intent.getBooleanExtra((consentKey[0] as String).intern(), consentEnabled)

                val tapToSpeakKey = arrayOfNulls<Any>(1)
                decodeString(
                    21 - KeyEvent.getModifierMetaStateMask().toByte(),
                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 54543).toChar(),
                    106 - MotionEvent.axisFromString(""),
                    tapToSpeakKey
                )
                tapToSpeakEnabled = intent.getBooleanExtra((tapToSpeakKey[0] as String).intern(), tapToSpeakEnabled)

                val selfieModeKey = arrayOfNulls<Any>(1)
                decodeString(
                    (KeyEvent.getMaxKeyCode() shr 16) + 20,
                    (12959 - Drawable.resolveOpacity(0, 0)).toChar(),
                    129 - Color.argb(0, 0, 0, 0),
                    selfieModeKey
                )
                // The cast to SelfieMode is not a safe cast: if the extra is missing the null
                // cannot be cast and this throws, and a value of another type throws
                // ClassCastException.
                val serializableExtra: Serializable? = intent.getSerializableExtra((selfieModeKey[0] as String).intern())
                selfieMode = serializableExtra as VideoSelfie.SelfieMode

                val scrollFriction = ViewConfiguration.getScrollFriction()
                val recognitionKey = arrayOfNulls<Any>(1)
                decodeString(
                    21 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    (Process.myPid() shr 22).toChar(),
                    (Process.myTid() shr 22) + 149,
                    recognitionKey
                )
                recognitionFlag = intent.getBooleanExtra((recognitionKey[0] as String).intern(), recognitionFlag)

                val elapsedRealtime = SystemClock.elapsedRealtime()
                val spoofKey = arrayOfNulls<Any>(1)
                decodeString(
                    TextUtils.indexOf("", "", 0, 0) + 27,
                    (Process.myTid() shr 22).toChar(),
                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 168,
                    spoofKey
                )
                spoofEnabled = intent.getBooleanExtra((spoofKey[0] as String).intern(), spoofEnabled)

                val commonConfigKey = arrayOfNulls<Any>(1)
                decodeString(
                    23 - View.MeasureSpec.getSize(0),
                    View.resolveSizeAndState(0, 0, 0).toChar(),
                    195 - TextUtils.lastIndexOf("", '0', 0, 0),
                    commonConfigKey
                )
                commonConfigEnabled = intent.getBooleanExtra((commonConfigKey[0] as String).intern(), commonConfigEnabled)

                val maxVolume = AudioTrack.getMaxVolume()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val valueKey = arrayOfNulls<Any>(1)
                decodeString(
                    20 - TextUtils.indexOf("", '0', 0, 0),
                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 62330).toChar(),
                    220 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                    valueKey
                )
                valueFlag = intent.getBooleanExtra((valueKey[0] as String).intern(), valueFlag)

                val closeButtonKey = arrayOfNulls<Any>(1)
                decodeString(
                    ExpandableListView.getPackedPositionGroup(0L) + 18,
                    View.MeasureSpec.getSize(0).toChar(),
                    (KeyEvent.getMaxKeyCode() shr 16) + 240,
                    closeButtonKey
                )
                showCloseButton = intent.getBooleanExtra((closeButtonKey[0] as String).intern(), showCloseButton)

                val localizationKey = arrayOfNulls<Any>(1)
                decodeString(
                    31 - ImageFormat.getBitsPerPixel(0),
                    (Color.blue(0) + 43157).toChar(),
                    258 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    localizationKey
                )
                localizationFlag = intent.getBooleanExtra((localizationKey[0] as String).intern(), localizationFlag)

                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val exitConfirmationKey = arrayOfNulls<Any>(1)
                decodeString(
                    31 - TextUtils.indexOf("", '0'),
                    (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 289,
                    exitConfirmationKey
                )
                showExitConfirmation = intent.getBooleanExtra((exitConfirmationKey[0] as String).intern(), showExitConfirmation)

                val blurKey = arrayOfNulls<Any>(1)
                decodeString(
                    KeyEvent.getDeadChar(0, 0) + 27,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                    322 - Color.alpha(0),
                    blurKey
                )
                blurFlag = intent.getBooleanExtra((blurKey[0] as String).intern(), blurFlag)

                val uptimeMillis = SystemClock.uptimeMillis()
                val glareThresholdKey = arrayOfNulls<Any>(1)
                decodeString(
                    25 - View.getDefaultSize(0, 0),
                    ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 37994).toChar(),
                    Process.getGidForName("") + 350,
                    glareThresholdKey
                )
                glareThreshold = intent.getIntExtra((glareThresholdKey[0] as String).intern(), glareThreshold)

                // The class loader must be set before the parcelable list is read, or unparcelling
                // VideoSelfieLocalQuestion can fail with a ClassNotFoundException.
                intent.setExtrasClassLoader(VideoSelfieLocalQuestion::class.java.classLoader)
                val questionsKey = arrayOfNulls<Any>(1)
                decodeString(
                    Color.blue(0) + 25,
                    (23134 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 374,
                    questionsKey
                )
                // A missing question list is turned into an empty list so questions is never null.
                questions = intent.getParcelableArrayListExtra<VideoSelfieLocalQuestion>((questionsKey[0] as String).intern())
                    ?: ArrayList()
                // In capture-only mode an empty list is filled from loadQuestions; outside that
                // mode an empty list stays empty.
                if (IncodeWelcome.getInstance().isCaptureOnlyMode && questions.size == 0) {
                    val counter = branchCounter + 25
                    branchShadow = counter % 128
                    questions = loadQuestions()
                    if (counter % 2 == 0) {
                        val unused = 80 / 0
                    }
                }

                val idGlareKey = arrayOfNulls<Any>(1)
                decodeString(
                    23 - ExpandableListView.getPackedPositionChild(0L),
                    (View.MeasureSpec.makeMeasureSpec(0, 0) + 64867).toChar(),
                    398 - Process.getGidForName(""),
                    idGlareKey
                )
                idGlareFlag = intent.getBooleanExtra((idGlareKey[0] as String).intern(), idGlareFlag)

                val maxVolumeForSpoof = AudioTrack.getMaxVolume()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val spoofDetectionKey = arrayOfNulls<Any>(1)
                decodeString(
                    40 - (if (maxVolumeForSpoof > 0.0f) 1 else if (maxVolumeForSpoof == 0.0f) 0 else -1),
                    (KeyEvent.getDeadChar(0, 0) + 9156).toChar(),
                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 422,
                    spoofDetectionKey
                )
                spoofFlag = intent.getBooleanExtra((spoofDetectionKey[0] as String).intern(), spoofFlag)

                val introKey = arrayOfNulls<Any>(1)
                decodeString(
                    21 - KeyEvent.normalizeMetaState(0),
                    (2435 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                    TextUtils.indexOf("", '0') + 463,
                    introKey
                )
                // introText may come back null here; only capture-only mode swaps a null or empty
                // value for the default consent text.
                introText = intent.getStringExtra((introKey[0] as String).intern())
                // Outside capture-only mode a missing intro text stays null or empty.
                if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
                    branchShadow = (branchCounter + 109) % 128
                    if (StringUtils.isEmpty(introText)) {
                        val counter = branchShadow + 109
                        branchCounter = counter % 128
                        introText = getString(StringResources.onboard_sdk_video_selfie_default_consent)
                        if (counter % 2 != 0) {
                            throw NullPointerException()
                        }
                    }
                }

                val confCallKey = arrayOfNulls<Any>(1)
                decodeString(
                    MotionEvent.axisFromString("") + 21,
                    (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                    TextUtils.indexOf("", '0', 0, 0) + 484,
                    confCallKey
                )
                confCallReady = intent.getBooleanExtra((confCallKey[0] as String).intern(), confCallReady)

                val recognitionThresholdKey = arrayOfNulls<Any>(1)
                decodeString(
                    19 - Color.red(0),
                    (51341 - Process.getGidForName("")).toChar(),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 503,
                    recognitionThresholdKey
                )
                // recognitionThreshold defaults to 300 and glareThreshold to 3 when their extras
                // are absent; idBlurThreshold defaults to 0.
                recognitionThreshold = intent.getIntExtra((recognitionThresholdKey[0] as String).intern(), recognitionThreshold)

                val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
                val idBlurKey = arrayOfNulls<Any>(1)
                val packedGroup = ExpandableListView.getPackedPositionGroup(0L)
                val elapsedCpuTimeForBlur = Process.getElapsedCpuTime()
                decodeString(
                    (scrollBarFadeDuration shr 16) + 14,
                    packedGroup.toChar(),
                    (if (elapsedCpuTimeForBlur < 0L) -1 else if (elapsedCpuTimeForBlur == 0L) 0 else 1) + 521,
                    idBlurKey
                )
                idBlurThreshold = intent.getIntExtra((idBlurKey[0] as String).intern(), idBlurThreshold)
                // Returning here means the counter update at the end runs only when the activity
                // or its intent is null.
                return
            }
        }
        branchCounter = (branchShadow + 13) % 128
    }

    private fun updateButtonColor() {
        val counter = branchCounter + 39
        branchShadow = counter % 128
        val color: Int
        val index: Int
        // Both branches pick the same white color and differ only in the button index, so which
        // button gets recolored depends on the counter's parity.
        if (counter % 2 == 0) {
            color = ColorCompat.getColor(context, ColorRes.onboard_sdk_white)
            index = 1
        } else {
            color = ColorCompat.getColor(context, ColorRes.onboard_sdk_white)
            index = 0
        }
        setButtonColor(index, color)
    }

    override fun showFeedbackCenter(feedbackString: String) {
        branchCounter = (branchShadow + 37) % 128
        // The single-argument form always uses the default text color; callers who need another
        // color use the two-argument overload.
        showFeedbackCenter(feedbackString, ColorRes.onboard_sdk_TextColorDefault)
        branchCounter = (branchShadow + 123) % 128
    }
}
