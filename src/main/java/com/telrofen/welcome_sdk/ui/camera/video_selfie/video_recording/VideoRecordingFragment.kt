/*
 * Runs the video selfie recording screen: it reads launch options from the host activity's intent,
 * hands them to an injected presenter in onViewCreated, and then acts as that presenter's view,
 * switching frames, overlays, feedback texts, permission prompts and the tap-to-answer and done
 * controls. The lifecycle order matters: safeOnCreate injects, onCreateView inflates the binding,
 * onViewCreated reads the extras and calls presenter.onCreate, and onStart begins the permission
 * checks. Many view lookups and helpers go through the companion's dispatch, which picks a case
 * from the sum of its first two int arguments. Results leave through finishWithResult to the
 * activity's Listener.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.os.Vibrator
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.Manifest
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import callbacks.FloatCallback
import com.telrofen.welcome_sdk.commons.utils.CameraPreviewUtils
import com.telrofen.welcome_sdk.data.local.VideoSelfieLocalQuestion
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.CameraPreview
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialog
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialogListener
import com.telrofen.welcome_sdk.ui.permissions.AudioPermissionMandatoryDialog
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import state.IntHolder
import java.util.ArrayList
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.view.MotionEvent
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentFaceRecognitionState
import androidx.core.content.ContextCompat as ColorCompat
import timber.log.Timber
import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.StringResources
import java.io.Serializable
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition
import android.text.method.ScrollingMovementMethod
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import com.telrofen.welcome_sdk.commons.extensions.isOverlapping
import com.telrofen.welcome_sdk.commons.extensions.setLeadingIcon
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityVideoSelfieBinding
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity
import com.telrofen.welcome_sdk.views.IncodeTextView
import androidx.core.content.ContextCompat
import android.graphics.Rect
import androidx.core.view.doOnNextLayout
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.HapticFeedbackUtils
import com.telrofen.welcome_sdk.modules.IdScan
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.math.min
import android.animation.AnimatorSet
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import app.resources.DrawableIds as Drawables
import android.graphics.drawable.GradientDrawable
import com.telrofen.welcome_sdk.data.UiActionRunnable
import com.telrofen.welcome_sdk.views.IncodeButton
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import app.resources.DimenIds
import android.content.DialogInterface
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.ScreenRecordingPermissionDeniedException
import com.telrofen.welcome_sdk.results.ResultCode
import kotlin.math.sign
import android.content.pm.PackageManager
import android.view.animation.AccelerateDecelerateInterpolator
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.CameraPermissionDeniedException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.PermissionsDeniedException
import java.lang.reflect.Method
import android.graphics.Paint
import android.graphics.PointF
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType
import kotlin.NotImplementedError
import util.StringConcat
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.commons.utils.ScreenRecordingUtils
import io.reactivex.disposables.CompositeDisposable as a_2
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils
import androidx.core.content.res.ResourcesCompat
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Questions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.disposables.CompositeDisposable as DisposableGroup
import io.reactivex.Single as SingleValue
import io.reactivex.schedulers.Schedulers as SchedulerPool
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers


/**
 * Fragment that records the video selfie. It shows or hides the selfie and ID frames, feedback
 * texts and tap-to-answer controls at the presenter's request.
 */
class VideoRecordingFragment : CameraFragment(), VoiceConsentDialogListener, VideoRecordingContract.View,
    PermissionsMandatoryContract.View {

    /**
     * Almost every handler reads this, and super.safeOnCreate receives it, so the injection in
     * safeOnCreate must assign it before anything else touches it. A read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: VideoRecordingPresenter
    /**
     * Backing field for binding. onCreateView sets it and onDestroyView clears it first, so it is
     * non-null only while the fragment's view exists.
     */
    private var _binding: OnboardSdkFragmentVideoRecordingBinding? = null
    /**
     * Throws NullPointerException outside the view's lifetime. This applies to posted runnables
     * and delayed callbacks too. The Rx timers that touch views are kept in subscriptions, which
     * onDestroyView disposes.
     */
    private val binding: OnboardSdkFragmentVideoRecordingBinding
        get() = _binding!!

    /**
     * Set in onAttach only when the host context implements VideoSelfieProgressListener. While it
     * stays null, startVideoSelfieProgressStep and finishVideoSelfieProgressStep report nothing.
     */
    private var progressListener: VideoSelfieProgressListener? = null
    private var isRecording: Boolean = false
    private var currentStep: Int = 0
    private var isPaused: Boolean = false
    internal var localizationFacePositionTracked: FacePositionConstraint? = null
    private var fragmentContext: Context? = null
    private var showExitConfirmationAction: Runnable? = null
    private var isProcessing: Boolean = false
    private var themeVibrator: Vibrator? = null
    private var isFaceDetected: Boolean = false
    private var isIdScanActive: Boolean = false
    private var idGlareThresholdDialog: VoiceConsentDialog? = null
    private var localizationLanguageFlag: Boolean = false
    private var isQuestionShown: Boolean = false
    private var showCloseButtonFlag: Boolean = false
    private var isExitDialogShown: Boolean = false
    private var hintCallbacksPending: Boolean = false
    private var localizationLanguageText: String? = null
    private var valueFlag: Boolean = false
    private var valuesFlag: Boolean = true
    private var isFirstStep: Boolean = true
    /**
     * Replaced in readIntentExtras. That read has no fallback, so the launching intent must carry
     * a SelfieMode.
     */
    private var selfieMode: VideoSelfie.SelfieMode = VideoSelfie.SelfieMode.SELFIE_MATCH
    private var isAudioEnabled: Boolean = true
    private var isFaceCheckEnabled: Boolean = true
    private var maxAttempts: Int = 3
    /**
     * Holds the question list from the intent, or the three defaults in capture-only mode. A copy
     * of it goes to presenter.onCreate, and buildQuestionResults copies it into error results.
     */
    private var questions: ArrayList<VideoSelfieLocalQuestion> = ArrayList()
    private var consentText: String = ""
    private var animationDelayMs: Int = 300
    internal var scaleFactor: Float = 1.0f
    private val firstCounter = IntHolder(0)
    private val secondCounter = IntHolder(0)
    private val logTag: String
    private val primaryHintRunnable: Runnable
    private val secondaryHintRunnable: Runnable

    /**
     * Step reporting for the host. startVideoSelfieProgressStep and finishVideoSelfieProgressStep
     * forward the presenter's scan states here: one call when a step begins and one when it ends.
     */
    interface VideoSelfieProgressListener {
        fun onStartVsProgressStep(scanState: VideoSelfieScanState)

        fun onFinishVsProgressStep(scanState: VideoSelfieScanState)
    }

    /** The screen hosting the recording: told when the camera work ends and when audio and video are joined. */
    interface Listener {
        /**
         * Called from finishWithResult right after presenter.onDestroy, with the result the
         * session ended on.
         */
        fun onFinishUsingCamera(result: VideoSelfieResult)

        /**
         * Called from onCompletedConcatAudioVideo, which comes after presenter.concatAudioVideo in
         * capture-only mode.
         */
        fun onFinishConcatAudioVideo(result: VideoSelfieResult)
    }

    /**
     * The cast of requireActivity() throws IllegalStateException when the fragment is detached and
     * ClassCastException when the host does not implement Listener. Every result path therefore
     * needs an attached activity that implements it.
     */
    private val listener: Listener
        get() = requireActivity() as Listener

    /**
     * Returns the screen to its idle look. Pending hint hides are cancelled, the feedback badge is
     * hidden, and the speech-to-text instructions go invisible, which through updateControls also
     * makes the tap-to-answer content GONE.
     */
    private fun resetRecordingUi() {
        // Companion.showCloseButton is qualified because the instance Boolean showCloseButton
        // shadows the companion's Int counter of the same name inside the class body.
        showDelayedOnboardingIntroScreen = (Companion.showCloseButton + 19) % 128
        removePendingCallbacks()
        // dispatch's selector reduces to the sum of its first two arguments. Here -988190388 +
        // 988190389 = 1, the case that sets the feedback badge visible or invisible from the
        // Boolean, so false hides it.
        dispatch(arrayOf<Any?>(this, false), -988190388, 988190389, System.identityHashCode(this))
        setIncludedLayoutVisible(false)
        Companion.showCloseButton = (showDelayedOnboardingIntroScreen + 39) % 128
    }

    // Cancels the delayed work posted on both hint views.
    private fun removePendingCallbacks() {
        // The dispatch calls below use keys that sum to -1834708392 + 1834708397 = 5. That case
        // returns this fragment's binding, so like binding itself it throws once the view is
        // destroyed.
        val i1 = Companion.showCloseButton + 37
        showDelayedOnboardingIntroScreen = i1 % 128
        val z: Boolean
        // Both branches cancel the same two posted hides: primaryHintRunnable on the front-camera
        // hint and secondaryHintRunnable on the back-camera hint. They differ only in the value
        // stored into hintCallbacksPending.
        if (i1 % 2 == 0) {
            (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).tvFeedbackIdFrontCamera
                .removeCallbacks(primaryHintRunnable)
            (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).tvFeedbackIdBackCamera
                .removeCallbacks(secondaryHintRunnable)
            z = true
        } else {
            (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).tvFeedbackIdFrontCamera
                .removeCallbacks(primaryHintRunnable)
            (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).tvFeedbackIdBackCamera
                .removeCallbacks(secondaryHintRunnable)
            z = false
        }
        hintCallbacksPending = z
        Companion.showCloseButton = (showDelayedOnboardingIntroScreen + 41) % 128
    }



    /**
     * Assigned only by setPresenter, which Java callers see as attachVideoPresenter. The handlers
     * in this class read presenter, not this field.
     */
    lateinit var videoPresenter: VideoRecordingPresenter


    /**
     * showVoiceConsent sets this when it builds the consent dialog, and
     * onVoiceConsentDialogDismissed clears it. dismissVoiceConsentDialog reads it to decide
     * whether there is anything to dismiss.
     */
    private var voiceConsentDialog: VoiceConsentDialog? = null


    /**
     * Filled from the intent in readIntentExtras. In capture-only mode an empty value becomes the
     * default consent string before it reaches presenter.onCreate.
     */
    private var introText: String? = ""

    /**
     * Defaults for the launch options. readIntentExtras overwrites each one only when the intent
     * carries its extra. onViewCreated then passes them to presenter.onCreate in a fixed argument
     * order, so a new option needs both places changed.
     */
    private var showCloseButton = false
    private var showExitConfirmation = false
    private var localizationFlag = false
    private var consentEnabled = true
    private var tapToSpeakEnabled = true
    private var recognitionFlag = false
    private var blurFlag = false
    private var idGlareFlag = false
    private var spoofFlag = false
    private var confCallReady = false
    /**
     * Read with getIntExtra, so a missing extra keeps 3. recognitionThreshold below follows the
     * same rule with 300, and idBlurThreshold with 0.
     */
    private var glareThreshold = 3
    private var recognitionThreshold = 300
    private var idBlurThreshold = 0
    private var spoofEnabled = true
    private var commonConfigEnabled = true

    /**
     * Set by setVoiceConsentText. showVoiceConsent checks isInitialized and throws if the
     * presenter has not supplied the consent text before the dialog opens.
     */
    private lateinit var speechPrompt: String
    private var exitConfirmationTask: Runnable? = null

    // Extra keys are kept encoded and decoded at runtime
    private fun readIntentExtras() {
        // With no host activity, or an intent of null, nothing is read and every option keeps its
        // default.
        val hostActivity: Activity? = activity
        if (hostActivity != null) {
            branchShadow = (branchCounter + 43) % 128
            val intent: Intent? = hostActivity.intent
            if (intent != null) {
                val consentKey = arrayOfNulls<Any>(1)
                // decodeString rebuilds each extra key into a one-slot array from a length, a key
                // character and a table offset, all computed by platform calls. The resulting
                // string is interned and used as the extra's name.
                decodeString(
                    27 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 17077).toChar(),
                    80 - (ViewConfiguration.getTouchSlop() shr 8),
                    consentKey
                )
                // getBooleanExtra falls back to the field's current value, so a missing extra
                // leaves the default in place. The same holds for every boolean read below.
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
                // This extra has no fallback. The non-null cast on the next line throws when the
                // intent lacks it or holds null.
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

                // The question list holds Parcelable VideoSelfieLocalQuestion objects, so the
                // extras need this class's loader before getParcelableArrayListExtra can unparcel
                // them.
                intent.setExtrasClassLoader(VideoSelfieLocalQuestion::class.java.classLoader)
                val questionsKey = arrayOfNulls<Any>(1)
                decodeString(
                    Color.blue(0) + 25,
                    (23134 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 374,
                    questionsKey
                )
                // A missing list becomes an empty one, so the size check below and the copy passed
                // to presenter.onCreate never see null.
                questions = intent.getParcelableArrayListExtra<VideoSelfieLocalQuestion>((questionsKey[0] as String).intern())
                    ?: ArrayList()
                // Capture-only mode with no questions falls back to the three defaults from
                // defaultQuestions(). Outside that mode an empty list is passed on as it is.
                if (IncodeWelcome.getInstance().isCaptureOnlyMode && questions.size == 0) {
                    val counter = branchCounter + 25
                    branchShadow = counter % 128
                    questions = defaultQuestions()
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
                // getStringExtra gives null when the extra is absent. Only capture-only mode swaps
                // an empty text for the default consent string.
                introText = intent.getStringExtra((introKey[0] as String).intern())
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
                // Returning here skips the counter update below, so that update runs only when
                // there was no activity or intent.
                return
            }
        }
        branchCounter = (branchShadow + 13) % 128
    }

    /**
     * Both branches pick white. The counter's parity only decides which continue button receives
     * it: index 1 for the secondary button, 0 for the primary one.
     */
    private fun updateButtonColor() {
        val counter = branchCounter + 39
        branchShadow = counter % 128
        val color: Int
        val index: Int
        if (counter % 2 == 0) {
            color = ColorCompat.getColor(requireContext(), ColorRes.onboard_sdk_white)
            index = 1
        } else {
            color = ColorCompat.getColor(requireContext(), ColorRes.onboard_sdk_white)
            index = 0
        }
        setButtonColor(index, color)
    }

    /**
     * Contract entry for a centre message. It forwards to the two-argument overload with the
     * default text colour.
     */
    override fun showFeedbackCenter(feedbackString: String) {
        branchCounter = (branchShadow + 37) % 128
        showFeedbackCenter(feedbackString, ColorRes.onboard_sdk_TextColorDefault)
        branchCounter = (branchShadow + 123) % 128
    }

    /**
     * Recording progress listener.
     */

    /**
     * The injected presenter.
     */

    private var flagAccess = false

    /**
     * The binding.
     */



    private var flagExit = false


    private var flagValues = true

    private var flagApi = true

    /**
     * The selfie mode.
     */

    private var flagSpoof = true

    private var flagCommon = true

    private var themeQuestions = ArrayList<VideoSelfieLocalQuestion>()

    /**
     * Removed from the feedback badge before a new feedback is shown.
     */
    private val feedbackHideRunnable: Runnable

    private var pendingRunnable: Runnable? = null

    /**
     * Shows or hides the speech-to-text instructions, and the tap-to-answer content follows.
     * Hiding the instructions makes that content GONE; showing them makes it VISIBLE.
     */
    private fun setIncludedLayoutVisible(visible: Boolean) {
        val viewBinding = dispatch(
            arrayOf<Any?>(this),
            -1834708392, 1834708397, System.identityHashCode(this),
        ) as OnboardSdkFragmentVideoRecordingBinding
        // Root view of the included speech-to-text instructions layout.
        val includedRoot: View = viewBinding.speechToTextInstructions.root
        var hideControls = false
        val visibility: Int
        if (visible) {
            stepMirror = (stepCounter + 125) % 128
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden instructions keep their space
            // in the layout.
            visibility = 0
        } else {
            visibility = 4
        }
        includedRoot.visibility = visibility
        if (!visible) {
            stepMirror = (stepCounter + 45) % 128
            hideControls = true
        } else {
            stepCounter = (stepMirror + 67) % 128
        }
        // hideControls is true exactly when visible is false.
        updateControls(viewBinding, hideControls)
    }

    /**
     * Shows a centre message in the given colour resource. The text is capped at three lines and
     * scrolls past that, and the view is made VISIBLE even if it was hidden.
     */
    fun showFeedbackCenter(feedbackString: String?, feedbackColorRes: Int) {
        val feedbackCenter: IncodeTextView = (
            dispatch(
                arrayOf<Any?>(this),
                -1834708392, 1834708397, System.identityHashCode(this),
            ) as OnboardSdkFragmentVideoRecordingBinding
            ).feedbackCenter
        feedbackCenter.maxLines = 3
        feedbackCenter.movementMethod = ScrollingMovementMethod()
        TextViewCompat.setTextAppearance(feedbackCenter, 0)
        feedbackCenter.text = feedbackString
        // The colour resource is resolved against the view's own context, so it follows that
        // view's theme.
        feedbackCenter.setTextColor(ContextCompat.getColor(feedbackCenter.context, feedbackColorRes))
        feedbackCenter.visibility = 0
        stepMirror = (stepCounter + 13) % 128
    }

    /**
     * Keeps the bottom margin in line with the height of the activity's bottom view once it is laid out.
     */
    private fun observeBottomBarHeight() {
        stepCounter = (stepMirror + 11) % 128
        val hostActivity: FragmentActivity? = this.activity
        val videoSelfieActivity: VideoSelfieActivity?
        if (hostActivity is VideoSelfieActivity) {
            stepMirror = (stepCounter + 89) % 128
            videoSelfieActivity = hostActivity
        } else {
            videoSelfieActivity = null
        }
        // A listener is added only for a VideoSelfieActivity that has an inflated binding and a
        // bottom bar. Any other host leaves the margin untouched.
        if (videoSelfieActivity != null) {
            stepCounter = (stepMirror + 27) % 128
            val activityBinding: OnboardSdkActivityVideoSelfieBinding? = videoSelfieActivity.binding
            if (activityBinding != null) {
                val bottomBar: View? = activityBinding.bottomBar
                if (bottomBar != null) {
                    val next = stepMirror + 107
                    stepCounter = next % 128
                    val viewTreeObserver: ViewTreeObserver?
                    if (next % 2 != 0) {
                        viewTreeObserver = bottomBar.viewTreeObserver
                        val unused = 11 / 0
                        if (viewTreeObserver == null) {
                            return
                        }
                    } else {
                        viewTreeObserver = bottomBar.viewTreeObserver
                        if (viewTreeObserver == null) {
                            return
                        }
                    }
                    // A global layout listener waits until the bottom bar has a measured height.
                    // It removes itself from the bar's observer, so the margin is set once per
                    // registration.
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            layoutCounter = (layoutMirror + 47) % 128
                            // The activity is looked up again at layout time. If it is no longer a
                            // VideoSelfieActivity or its binding is gone, height stays 0, the
                            // margin becomes 0, and the listener is not removed, so it fires again
                            // on later layouts.
                            val currentActivity: FragmentActivity? = this@VideoRecordingFragment.activity
                            val isVideoSelfieActivity = currentActivity is VideoSelfieActivity
                            var layoutBottomBar: View? = null
                            val selfieActivity: VideoSelfieActivity?
                            if (isVideoSelfieActivity) {
                                layoutMirror = (layoutCounter + 35) % 128
                                selfieActivity = currentActivity as VideoSelfieActivity
                            } else {
                                selfieActivity = null
                            }
                            if (selfieActivity != null) {
                                val step = layoutMirror + 13
                                layoutCounter = step % 128
                                if (step % 2 != 0) {
                                    selfieActivity.binding
                                    throw NullPointerException()
                                }
                                val selfieBinding: OnboardSdkActivityVideoSelfieBinding? = selfieActivity.binding
                                if (selfieBinding != null) {
                                    layoutMirror = (layoutCounter + 15) % 128
                                    val mirror = layoutMirror
                                    layoutBottomBar = selfieBinding.bottomBar
                                    layoutCounter = (mirror + 69) % 128
                                }
                            }
                            var height = 0
                            if (layoutBottomBar != null) {
                                val observer: ViewTreeObserver? = layoutBottomBar.viewTreeObserver
                                if (observer != null) {
                                    val step = layoutCounter + 19
                                    layoutMirror = step % 128
                                    if (step % 2 == 0) {
                                        observer.removeOnGlobalLayoutListener(this)
                                        val unused = 43 / 0
                                    } else {
                                        observer.removeOnGlobalLayoutListener(this)
                                    }
                                }
                            }
                            if (layoutBottomBar != null) {
                                height = layoutBottomBar.height
                            } else {
                                layoutMirror = (layoutCounter + 11) % 128
                            }
                            // Example: a 168 px bottom bar gives marginContainer a bottom margin
                            // of 168 px. setMarginBottom truncates the float back to an Int.
                            val marginBottom = height.toFloat()
                            // binding throws if the fragment's view was destroyed before this
                            // layout pass.
                            binding.marginContainer.setMarginBottom(marginBottom)
                        }
                    })
                    val after = stepMirror + 27
                    stepCounter = after % 128
                    if (after % 2 != 0) {
                        val unused = 20 / 0
                    }
                }
            }
        }
    }

    /**
     * Dismisses the consent dialog only when it exists, is not being removed, has a Dialog, and
     * that Dialog is showing. In every other case nothing happens. The field is cleared by the
     * dismiss listener, not here.
     */
    private fun dismissVoiceConsentDialog() {
        val consentDialog = this.voiceConsentDialog
        if (consentDialog != null) {
            stepCounter = (stepMirror + 89) % 128
            if (consentDialog.dialog != null && !consentDialog.isRemoving) {
                val dialog: Dialog? = consentDialog.dialog
                val showing: Boolean
                if (dialog != null) {
                    stepCounter = (stepMirror + 11) % 128
                    showing = dialog.isShowing
                } else {
                    showing = false
                }
                if (showing) {
                    val currentDialog: DialogFragment? = this.voiceConsentDialog
                    if (currentDialog != null) {
                        currentDialog.dismiss()
                        val next = stepMirror + 23
                        stepCounter = next % 128
                        if (next % 2 != 0) {
                            throw NullPointerException()
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * Replaces the feedback badge content with an animated change. Any pending hide is cancelled
     * and running container transitions are ended, so the new one starts from settled bounds. The
     * changes come after beginDelayedTransition so that AutoTransition animates them.
     */
    private fun showFeedbackBadge(feedback: ValidationFeedback) {
        (
            dispatch(
                arrayOf<Any?>(this),
                -1834708392, 1834708397, System.identityHashCode(this),
            ) as OnboardSdkFragmentVideoRecordingBinding
            ).feedbackBadge
            .removeCallbacks(feedbackHideRunnable)
        TransitionManager.endTransitions(
            (
                dispatch(
                    arrayOf<Any?>(this),
                    -1834708392, 1834708397, System.identityHashCode(this),
                ) as OnboardSdkFragmentVideoRecordingBinding
                ).feedbackContainer,
        )
        // The badge text is autosized before the new text and icon are set.
        TextViewUtils.autoSizeText(
            (
                dispatch(
                    arrayOf<Any?>(this),
                    -1834708392, 1834708397, System.identityHashCode(this),
                ) as OnboardSdkFragmentVideoRecordingBinding
                ).feedbackBadge,
        )
        val feedbackContainer: ConstraintLayout = (
            dispatch(
                arrayOf<Any?>(this),
                -1834708392, 1834708397, System.identityHashCode(this),
            ) as OnboardSdkFragmentVideoRecordingBinding
            ).feedbackContainer
        val transition: Transition = AutoTransition()
        val feedbackBadge: IncodeTextView = (
            dispatch(
                arrayOf<Any?>(this),
                -1834708392, 1834708397, System.identityHashCode(this),
            ) as OnboardSdkFragmentVideoRecordingBinding
            ).feedbackBadge
        transition.addTarget(feedbackBadge)
        // Every change made to feedbackBadge between this call and the next frame is animated.
        TransitionManager.beginDelayedTransition(feedbackContainer, transition)
        (
            dispatch(
                arrayOf<Any?>(this),
                -1834708392, 1834708397, System.identityHashCode(this),
            ) as OnboardSdkFragmentVideoRecordingBinding
            ).feedbackBadge.setText(feedback.messageResId)
        val styledBadge: IncodeTextView = (
            dispatch(
                arrayOf<Any?>(this),
                -1834708392, 1834708397, System.identityHashCode(this),
            ) as OnboardSdkFragmentVideoRecordingBinding
            ).feedbackBadge
        styledBadge.setLeadingIcon(feedback.drawableResId)
        // Only FEEDBACK_WITH_HINT shows the extra hint line. Every other feedback sets it to
        // INVISIBLE, which keeps its space.
        if (feedback == ValidationFeedback.FEEDBACK_WITH_HINT) {
            stepMirror = (stepCounter + 67) % 128
            (
                dispatch(
                    arrayOf<Any?>(this),
                    -1834708392, 1834708397, System.identityHashCode(this),
                ) as OnboardSdkFragmentVideoRecordingBinding
                ).feedbackHint.visibility = 0
        } else {
            (
                dispatch(
                    arrayOf<Any?>(this),
                    -1834708392, 1834708397, System.identityHashCode(this),
                ) as OnboardSdkFragmentVideoRecordingBinding
                ).feedbackHint.visibility = 4
            stepMirror = (stepCounter + 55) % 128
        }
        // Keys sum to 1, with true: the badge becomes visible last, after its text, icon and hint
        // are in place.
        dispatch(arrayOf<Any?>(this, true), -988190388, 988190389, System.identityHashCode(this))
    }

    /**
     * Keys that sum to 0 match no case, so dispatch runs its default branch. That branch runs case
     * 3 with false, hides the voice consent UI, shows processing and calls
     * presenter.onVoiceConsentContinueClicked.
     */
    private fun triggerPendingAction() {
        dispatch(arrayOf<Any?>(this), 1370618474, -1370618474, System.identityHashCode(this))
    }


    private var isRecognizing = false
    /**
     * Divides MIN_ID_WIDTH_IN_PIXELS and the preview width in getIdFrameRect. It starts at 1.
     */
    private var scale = 1f
    /**
     * Set by setVoiceConsentCameraOverlay from the face frame and cleared by the instance
     * hideOverlay.
     */
    private var facePositionConstraint: FacePositionConstraint? = null
    /**
     * Holds the 10 s timer from scheduleTimeout. A finished answer clears it in
     * startOrStopRecording, and safeOnDestroy disposes it for good.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * The action a capture tap runs. setupViews points it at startOrStopRecording, and
     * showQuestion replaces it with onQuestionCaptured.
     */
    private var pendingAction: Runnable? = null

    private var isExitConfirmationShown = false
    private var isFeedbackExpanded = false
    private var isVoiceConsentShown = false
    private var isFirstLayout = true
    private var isOverlayVisible = true
    private lateinit var pendingMessage: String

    /**
     * Set in onViewCreated from a system service. The PROCESSING and error states vibrate through
     * it.
     */
    private lateinit var vibrator: Vibrator

    /**
     * True while an answer is being recorded and the done button ends it. Every
     * startOrStopRecording call flips it.
     */
    private var isDoneEnabled = false

    /**
     * Maps a UiState to the status views. SUCCESS shows the success view and icon. PROCESSING
     * shows the processing view with a positive haptic. The error states show their view with a
     * negative haptic. Anything else, including null, returns to the idle layout. The bottom
     * feedback text is set in every case.
     */
    private fun showUiState(state: UiState?, feedbackText: Int) {
        when (state) {
            UiState.SUCCESS -> {
                binding.processingView.visibility = View.INVISIBLE
                binding.loadingView.visibility = View.INVISIBLE
                binding.successView.visibility = View.VISIBLE
                binding.statusIcon.setImageResource(R.drawable.onboard_sdk_ic_capture_success)
                binding.statusIcon.visibility = View.VISIBLE
            }

            UiState.PROCESSING -> {
                binding.processingView.visibility = View.VISIBLE
                binding.statusIcon.visibility = View.INVISIBLE
                // vibrator is lateinit and set in onViewCreated, so this state must not arrive
                // before the view is created.
                HapticFeedbackUtils.executeHapticFeedback(vibrator, true)
            }

            // ERROR and ERROR_FACE_MISSING share one look. ERROR_GLARE below differs: it shows the
            // glare view and leaves the status icon as it was.
            UiState.ERROR, UiState.ERROR_FACE_MISSING -> {
                binding.processingView.visibility = View.INVISIBLE
                binding.statusIcon.setImageResource(R.drawable.onboard_sdk_ic_capture_error)
                binding.statusIcon.visibility = View.VISIBLE
                HapticFeedbackUtils.executeHapticFeedback(vibrator, false)
                binding.errorView.visibility = View.VISIBLE
                binding.instructionsView.visibility = View.INVISIBLE
            }

            UiState.ERROR_GLARE -> {
                binding.processingView.visibility = View.INVISIBLE
                HapticFeedbackUtils.executeHapticFeedback(vibrator, false)
                binding.glareView.visibility = View.VISIBLE
                binding.instructionsView.visibility = View.INVISIBLE
            }

            else -> {
                binding.processingView.visibility = View.INVISIBLE
                binding.idleView.visibility = View.VISIBLE
                binding.instructionsView.visibility = View.INVISIBLE
                binding.successView.visibility = View.INVISIBLE
                binding.errorView.visibility = View.INVISIBLE
                binding.glareView.visibility = View.INVISIBLE
                binding.feedbackTitle.visibility = View.GONE
                binding.feedbackSubtitle.visibility = View.GONE
                binding.statusIcon.setImageResource(R.drawable.onboard_sdk_ic_face_capture)
                binding.statusIcon.visibility = View.VISIBLE
            }
        }

        showFeedbackBottom(feedbackText)
    }

    /**
     * Hidden means GONE rather than INVISIBLE, so the layout closes the gap.
     */
    private fun showReadyToDoneButton(visible: Boolean) {
        binding.doneButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Clears pendingResult.
     */
    private fun clearResult() {
        setResult(null)
    }

    /**
     * Measures the ID frame on screen and passes its rect to action. A frame narrower than
     * MIN_ID_WIDTH_IN_PIXELS / scale is widened first, and action then runs only after the next
     * layout, with the re-measured rect.
     */
    private fun getIdFrameRect(idType: IdScan.IdType, action: (Rect) -> Unit) {
        val idFrameRect = Rect()

        val originalOverlayView = getIdView(idType)

        originalOverlayView.getGlobalVisibleRect(idFrameRect)

        // Widen the ID frame when it is too narrow and measure it again after the next layout
        if (idFrameRect.width() < MIN_ID_WIDTH_IN_PIXELS / scale) {
            val layoutParams = originalOverlayView.layoutParams as ConstraintLayout.LayoutParams
            val relativeWidth = min(
                MIN_ID_WIDTH_IN_PIXELS / scale + ID_CONTAINER_MIN_MARGIN,
                getNormalizedPreviewWidth() / scale + ID_CONTAINER_MAX_MARGIN
            ) / getScreenWidth()
            // Capped at 1.0 so the percent width never exceeds the constraint width.
            layoutParams.matchConstraintPercentWidth = min(relativeWidth, 1.0f)
            originalOverlayView.layoutParams = layoutParams

            // The old rect is stale until layout runs again, so the callback re-reads it before
            // calling action.
            originalOverlayView.doOnNextLayout {
                originalOverlayView.getGlobalVisibleRect(idFrameRect)
                action(idFrameRect)
            }
        } else {
            action(idFrameRect)
        }
    }

    /**
     * Every ID type (front, back or any other) maps to the same placeholderId view.
     */
    private fun getIdView(type: IdScan.IdType): View = when (type) {
        IdScan.IdType.FRONT -> binding.placeholderId
        IdScan.IdType.BACK -> binding.placeholderId
        else -> binding.placeholderId
    }

    /**
     * The action run is whatever pendingAction holds: startOrStopRecording from setupViews, or
     * onQuestionCaptured after showQuestion. A null pendingAction does nothing.
     */
    private fun onCaptureClick(v: View) {
        v.preventDoubleClick(1600L)
        pendingAction?.run() ?: Unit
    }

    /**
     * Toggles between answering and done. With done enabled, a tap clears disposables, which drops
     * timers such as scheduleTimeout's 10 s wait, and tells the presenter. Otherwise it sets face
     * recognition IN_PROGRESS, restarts audio, calls tagRecordingSegmentROIStart and restyles the
     * screen for answering.
     */
    private fun startOrStopRecording() {
        if (isDoneEnabled) {
            disposables.clear()
            presenter.onTapWhenDoneButtonClicked()
        } else {
            presenter.setVoiceConsentFaceRecognitionState(VoiceConsentFaceRecognitionState.IN_PROGRESS)
            presenter.restartAudioRecording()
            presenter.tagRecordingSegmentROIStart()

            setOverlayColor(R.color.onboard_sdk_colorPrimary)

            showReadyToDoneButton(true)
            setFeedbackBottomVisible(false)

            setDoneButton(
                R.string.onboard_sdk_video_selfie_tap_when_done,
                R.drawable.onboard_sdk_ButtonPrimary_Background,
                R.color.onboard_sdk_white, 0
            )
        }

        // Flipped after either branch, so the next tap takes the other branch.
        isDoneEnabled = !isDoneEnabled
    }

    /**
     * Hides and resets the overlay, runs action if there is one, then drops
     * facePositionConstraint. The companion's hideOverlay does the same but clears
     * positionConstraint instead.
     */
    private fun hideOverlay(overlay: OverlayWithHoleImageView, action: Runnable?) {
        overlay.visibility = View.INVISIBLE
        overlay.reset()
        action?.run()

        facePositionConstraint = null
    }

    /**
     * Writes the placeholder drawable for the state into idPlaceholder, so the caller can read the
     * choice back. A state that matches no case leaves the IntRef's earlier value, which is then
     * applied as it is.
     */
    private fun setIdPlaceholder(
        state: UiState, idPlaceholder: Ref.IntRef, type: IdScan.IdType
    ) {
        when (state) {
            UiState.SUCCESS -> idPlaceholder.element =
                R.drawable.onboard_sdk_video_selfie_id_placeholder_success

            UiState.IDLE -> idPlaceholder.element =
                R.drawable.onboard_sdk_video_selfie_id_placeholder
            UiState.PROCESSING -> idPlaceholder.element =
                R.drawable.onboard_sdk_video_selfie_id_placeholder_processing_dashed_line

            UiState.ERROR, UiState.ERROR_FACE_MISSING, UiState.ERROR_GLARE ->
                idPlaceholder.element =
                    R.drawable.onboard_sdk_video_selfie_id_placeholder_error
            else -> {}
        }

        // The background goes on getIdView's placeholder whatever the type.
        getIdView(type).setBackgroundResource(idPlaceholder.element)
    }

    /**
     * Animates the bottom container while the feedback text drops back to three lines.
     */
    private fun collapseFeedback() {
        val root = binding.root
        val transition: Transition = AutoTransition()
        transition.addTarget(binding.bottomContainer)
        TransitionManager.beginDelayedTransition(root, transition)
        setFeedbackExpanded(false)
        isFeedbackExpanded = false
    }







    private var recognitionPending = false
    private var feedbackBlocking = false  // true while a non-cancelable feedback is shown

    private var shouldShowTapToAnswer = true
    private var isFaceRecognitionUiVisible = true



    @JvmField
    var layoutAlpha: Float = 1f

    private val tag: String

    /**
     * onReadyToCreateCamera starts the presenter unless this equals FINISHED. Null counts as not
     * finished.
     */
    private var scanState: VideoSelfieScanState? = null

    // Hides the alert feedback after its delay
    private val exitConfirmationRunnable = Runnable {
        // Keys sum to 5 and return the binding. The transition targets the alert text so that its
        // change animates.
        val rootLayout = (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).root
        val transition: Transition = AutoTransition()
        transition.addTarget((dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).alertFeedbackText)
        TransitionManager.beginDelayedTransition(rootLayout, transition)
        // Keys sum to 1, with false: the feedback badge is set invisible.
        dispatch(arrayOf<Any?>(this, false), -988190388, 988190389, System.identityHashCode(this))
        // Clearing the block lets cancelable feedback through again in applyFeedback.
        feedbackBlocking = false
    }

    // Hides the validation feedback after its delay
    private val closeButtonRunnable = Runnable {
        // applyFeedback posts this for non-persistent feedback of any type other than 1. It hides
        // the feedback layout and lifts the block.
        setFeedbackVisible(false)
        feedbackBlocking = false
    }

    /**
     * Picks the inverted close icon while tap-to-answer is shown, and the regular icon otherwise.
     */
    private fun setCloseButtonImage(shouldShowTapToAnswer: Boolean) {
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).btnClose.setImageResource(
            if (shouldShowTapToAnswer) {
                Drawables.onboard_sdk_close_button_inverted
            } else {
                Drawables.onboard_sdk_close_button
            }
        )
    }

    /**
     * Shows validation feedback. A hide scheduled for an earlier message is cancelled first, so it
     * cannot hide this one. Transitions on the root are ended, then the text, top drawable and
     * indicator icon are set inside a new delayed transition on feedbackLayout.
     */
    private fun showValidationFeedback(feedback: ValidationFeedback) {
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).feedbackLayout
            .removeCallbacks(closeButtonRunnable)

        TransitionManager.endTransitions((dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).root)
        TextViewUtils.autoSizeText((dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).feedbackText)
        val rootLayout = (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).root
        val constraintSet: Transition = AutoTransition()
        constraintSet.addTarget((dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).feedbackLayout)
        TransitionManager.beginDelayedTransition(rootLayout, constraintSet)
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).feedbackText.text =
            getString(feedback.messageResId)

        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).feedbackText
            .setCompoundDrawablesWithIntrinsicBounds(
                0,
                feedback.drawableResId,
                0,
                0
            )

        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).ivFeedbackIcon.visibility =
            if (feedback == ValidationFeedback.SHOW_INDICATOR)
                // The indicator icon shows only for SHOW_INDICATOR. Its drawableResId is 0, so no
                // top drawable appears with it.
                View.VISIBLE
            else
                View.GONE

        // Made visible last so the transition sees the final state.
        setFeedbackVisible(true)
    }

    /**
     * Plays three sets in sequence. First, the identity text, confirm button and recorder view
     * slide to minus the screen width and are made GONE. Next, they animate to plus the screen
     * width. Last, the identity text and confirm button slide back to the translations they
     * started with.
     */
    private fun animateRecordingScreen(shouldAnimateRecord: Boolean) {
        val binding = dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding
        val offScreenX = -getScreenWidth().toFloat()
        val screenWidth = getScreenWidth().toFloat()

        val initialIdentityLayoutTranslation = binding.identityText.translationX
        val initialConfirmButtonTranslation = binding.confirmButton.translationX

        // Keys sum to 4: dispatch builds a 250 ms translationX animator and returns it unstarted.
        // A true third argument makes the view GONE when it ends; false leaves visibility alone.
        val idLayoutOffScreenAnimation: ObjectAnimator = dispatch(
            arrayOf<Any?>(binding.identityText, offScreenX, true), 1726200089, -1726200085,
            System.currentTimeMillis().toInt()
        ) as ObjectAnimator
        val idLayoutOnScreenAnimation: ObjectAnimator = dispatch(
            arrayOf<Any?>(binding.identityText, screenWidth, false), 1726200089, -1726200085,
            System.currentTimeMillis().toInt()
        ) as ObjectAnimator
        // makeVisible is the opposite of shouldAnimateRecord and takes effect in the animator's
        // start listener.
        val recordButtonFadeOutAnimation = buildTranslationAnimator(
            binding.identityText,
            initialIdentityLayoutTranslation,
            !shouldAnimateRecord
        )
        val confirmOffScreenAnimation: ObjectAnimator = dispatch(
            arrayOf<Any?>(binding.confirmButton, offScreenX, true), 1726200089, -1726200085,
            System.currentTimeMillis().toInt()
        ) as ObjectAnimator
        val confirmOnScreenAnimation: ObjectAnimator = dispatch(
            arrayOf<Any?>(binding.confirmButton, screenWidth, false), 1726200089, -1726200085,
            System.currentTimeMillis().toInt()
        ) as ObjectAnimator
        val confirmFadeOutAnimation = buildTranslationAnimator(
            binding.confirmButton,
            initialConfirmButtonTranslation,
            !shouldAnimateRecord
        )

        val recorderOffScreenAnimation: ObjectAnimator = dispatch(
            arrayOf<Any?>(binding.recorderView, offScreenX, true), 1726200089, -1726200085,
            System.currentTimeMillis().toInt()
        ) as ObjectAnimator
        val recorderOnScreenAnimation: ObjectAnimator = dispatch(
            arrayOf<Any?>(binding.recorderView, screenWidth, false), 1726200089, -1726200085,
            System.currentTimeMillis().toInt()
        ) as ObjectAnimator

        val offScreenAnimations = listOf(
            idLayoutOffScreenAnimation, confirmOffScreenAnimation, recorderOffScreenAnimation
        )
        val onScreenAnimations = listOf(
            idLayoutOnScreenAnimation, confirmOnScreenAnimation, recorderOnScreenAnimation
        )
        val fadeOutAnimations = listOf(
            recordButtonFadeOutAnimation, confirmFadeOutAnimation
        )

        val continueAnimation = AnimatorSet()
        val offScreenAnimatorSet = AnimatorSet().apply {
            playTogether(offScreenAnimations)
        }
        val onScreenAnimatorSet = AnimatorSet().apply {
            playTogether(onScreenAnimations)
        }
        // The continue listener is attached to the last set, so presenter.onContinueClicked runs
        // when the slide-back starts.
        val fadeOutAnimatorSet = AnimatorSet().apply {
            playTogether(fadeOutAnimations)
            addListener(createContinueAnimatorListener())
        }

        continueAnimation.apply {
            // playSequentially waits for each set to end before starting the next one.
            playSequentially(offScreenAnimatorSet, onScreenAnimatorSet, fadeOutAnimatorSet)
            start()
        }
    }

    /**
     * Autosizes the primary and secondary texts. Then the dark mode layout and the error view
     * follow the two flags, GONE when off.
     */
    private fun updateLayoutVisibility(isDarkMode: Boolean, isErrorMode: Boolean) {
        TextViewUtils.autoSizeText((dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).primaryText)
        TextViewUtils.autoSizeText((dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).secondaryText)
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).darkModeLayout.visibility =
            if (isDarkMode) View.VISIBLE else View.GONE
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).errorModeView.visibility =
            if (isErrorMode) View.VISIBLE else View.GONE
    }

    private fun setExitRunnable(runnable: Runnable?) {
        // Only stored here. Running it is up to whoever reads pendingRunnable.
        this.pendingRunnable = runnable
    }

    private fun showCloseButton() {
        binding.btnClose.visibility = View.VISIBLE
    }

    private fun setViewVisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Ends the session. The presenter is destroyed first, then the Listener activity receives the
     * result. In capture-only mode concatAudioVideo starts afterwards, and its completion returns
     * through onCompletedConcatAudioVideo.
     */
    private fun finishWithResult(result: VideoSelfieResult) {
        presenter.onDestroy()
        listener.onFinishUsingCamera(result)
        if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
            presenter.concatAudioVideo(result)
        }
    }

    private fun applyFeedback(
        feedback: ValidationFeedback,
        type: Int
    ) {
        // While a non-cancelable feedback is up, cancelable ones are dropped. Non-cancelable ones
        // always pass and keep the block.
        if (feedbackBlocking && feedback.isCancelable) return

        // Only SHOW_INDICATOR is non-cancelable, so it is the only feedback that sets the block.
        feedbackBlocking = !feedback.isCancelable
        // Type 1 is shown as an alert, any other type as validation feedback
        if (type == 1) {
            showAlertFeedback(feedback)
        } else {
            showValidationFeedback(feedback)
        }

        // SHOW_INDICATOR is persistent: it gets no hide timer and stays until another feedback
        // replaces it.
        if (feedback.isPersistent) return

        // Example: FEEDBACK_WITH_HINT with type 0 posts closeButtonRunnable on feedbackLayout 3000
        // ms later. SUCCESS with type 1 posts exitConfirmationRunnable on the alert text 1500 ms
        // later.
        if (type == 1) {
            (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).alertFeedbackText.postDelayed(
                exitConfirmationRunnable,
                feedback.getDelayMillis().toLong()
            )
        } else {
            (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).feedbackLayout.postDelayed(
                closeButtonRunnable,
                feedback.getDelayMillis().toLong()
            )
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the layout stable while messages come and go.
     */
    private fun setFeedbackVisible(isVisible: Boolean) {
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).feedbackLayout.visibility =
            if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Shows the error text through setTapToAnswerLayoutVisible, and the voice consent face
     * recognition layout.
     */
    private fun showRecognitionUi() {
        setTapToAnswerLayoutVisible(true)
        setVoiceConsentFaceRecognitionUIVisible(true)
    }


    /**
     * Every completed onFlagChanged call flips this. Its value decides whether that call resets
     * the prompt or switches to the answering style.
     */
    private var isFlagSet = false
    private var isReady = false
    private var isActive = true
    private var isVisible = true

    private fun onFeedback(feedback: ValidationFeedback) {
        // Keys sum to 12: the case that runs showFeedbackBadge with this feedback.
        dispatch(arrayOf<Any?>(this, feedback), 2078623038, -2078623026, System.identityHashCode(this))
    }

    private fun onStateChanged(enabled: Boolean) {
        // Keys sum to 1: the feedback badge is shown or hidden according to enabled.
        dispatch(arrayOf<Any?>(this, enabled), -988190388, 988190389, System.identityHashCode(this))
    }

    /**
     * Sets the tap-to-answer border to the stroke dimension in the given colour. Both branches
     * make the same call.
     */
    private fun applyStroke(colorRes: Int) {
        val counter = flowSeed + 1
        flowIndex = counter % 128
        if (counter % 2 != 0) {
            setTapStroke(
                resources.getDimension(DimenIds.onboard_sdk_video_selfie_tap_to_answer_layout_stroke).toInt(),
                ContextCompat.getColor(requireContext(), colorRes)
            )
            val trap = 64 / 0
        } else {
            setTapStroke(
                resources.getDimension(DimenIds.onboard_sdk_video_selfie_tap_to_answer_layout_stroke).toInt(),
                ContextCompat.getColor(requireContext(), colorRes)
            )
        }
        val next = flowSeed + 37
        flowIndex = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Reads the tap-to-answer background, sets its stroke and assigns it to layoutTapToAnswer. The
     * background must be a GradientDrawable or the cast throws.
     */
    private fun setTapStroke(strokeWidth: Int, strokeColor: Int) {
        flowIndex = (flowSeed + 57) % 128
        val drawable: Drawable? = ResourcesCompat.getDrawable(resources, DrawableIds.onboard_sdk_bg_tap_to_answer_layout, null)
        val shape = drawable as GradientDrawable
        shape.setStroke(strokeWidth, strokeColor)
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this))
                as OnboardSdkFragmentVideoRecordingBinding).layoutTapToAnswer.background = shape
        flowIndex = (flowSeed + 105) % 128
    }

    /**
     * Restyles the done button: text from textRes, the background, a colour state list for the
     * text, and drawableRes on the start side, where 0 means none.
     */
    private fun setDoneButton(textRes: Int, backgroundRes: Int, colorRes: Int, drawableRes: Int) {
        flowIndex = (flowSeed + 123) % 128
        val button: IncodeButton = (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).doneButton
        button.text = button.resources.getString(textRes)
        button.setBackgroundResource(backgroundRes)
        button.setTextColor(ContextCompat.getColorStateList(requireContext(), colorRes))
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
        val counter = flowIndex + 111
        flowSeed = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
    }





    private var skipAudioPermission: Boolean = false

    /**
     * getPositionConstraint returns this to the camera code. The companion hideOverlay clears it.
     */
    internal var positionConstraint: FacePositionConstraint? = null



    private var isRecordingStarted: Boolean = false

    private var isRationaleShown: Boolean = false

    private var isResultSent: Boolean = false

    private var isFirstLaunch: Boolean = true

    private var isFeedbackEnabled: Boolean = true

    private var localQuestions = ArrayList<VideoSelfieLocalQuestion>()


    internal var previewToLayoutScale = 1.0f

    /**
     * Built once per instance by decodeString when the fragment is constructed.
     */
    private val decodedString: String = run {
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val length = 32 - elapsedCpuTime.sign
        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val key = (1 - keyTimeout.sign).toChar()
        val offset = TextUtils.getTrimmedLength("")
        val out = arrayOfNulls<Any>(1)
        decodeString(length, key, offset, out)
        (out[0] as String).intern()
    }

    /**
     * Kept so that showNoNetworkMessage posts once per state change and handleScanStateRetry knows
     * what to retry. The retry resets it to IDLE.
     */
    private var currentVideoSelfieScanState: VideoSelfieScanState = VideoSelfieScanState.NOT_STARTED

    /**
     * Hides the feedback layout when run.
     */
    private val feedbackTimeoutTask = Runnable { onFeedbackTimeout() }

    /**
     * When run, ends the current answer if done is enabled.
     */
    private val recordingTimeoutTask = Runnable { onRecordingTimeout() }


    private fun setControlsEnabled(enabled: Boolean) {
        // Keys sum to 3: onFlagChanged with enabled.
        dispatch(arrayOf<Any?>(this, enabled), -662967166, 662967169, System.identityHashCode(this))
    }

    /**
     * Sets the instructions text and the container background. Both branches make the same two
     * calls.
     */
    private fun showInstructions(textRes: Int, backgroundRes: Int) {
        val step = callCounter + 25
        stepCounter = step % 128
        if (step % 2 == 0) {
            val viewBinding = binding
            viewBinding.instructionsText.setText(resources.getString(textRes))
            viewBinding.instructionsContainer.setBackgroundResource(backgroundRes)
            val unused = 46 / 0
        } else {
            val viewBinding = binding
            viewBinding.instructionsText.setText(resources.getString(textRes))
            viewBinding.instructionsContainer.setBackgroundResource(backgroundRes)
        }
        stepCounter = (callCounter + 65) % 128
    }

    /**
     * Opens BaseActivity's exit dialog with two click listeners that call onConfirm or onCancel
     * through the companion helpers. The host must be a BaseActivity or the cast throws.
     */
    private fun handleExit(onConfirm: () -> Unit, onCancel: () -> Unit) {
        val step = stepCounter + 23
        callCounter = step % 128
        if (step % 2 != 0) {
            (activity as BaseActivity).handleExit(
                DialogInterface.OnClickListener { dialog, which -> invokeDialogAction(onConfirm, dialog, which) },
                DialogInterface.OnClickListener { dialog, which -> invokeAlternateDialogAction(onCancel, dialog, which) }
            )
            throw NullPointerException()
        }
        (activity as BaseActivity).handleExit(
            DialogInterface.OnClickListener { dialog, which -> invokeDialogAction(onConfirm, dialog, which) },
            DialogInterface.OnClickListener { dialog, which -> invokeAlternateDialogAction(onCancel, dialog, which) }
        )
        val next = stepCounter + 41
        callCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    // A denied screen recording permission is reported as is; otherwise the camera and audio permissions must be in place
    private fun checkPermissions(result: VideoSelfieResult) {
        // Trace: a ScreenRecordingPermissionDeniedException result skips the block and finishes as
        // given. Otherwise, camera granted plus audio granted (or skipAudioPermission set) also
        // reaches finishWithResult(result) unchanged. Any other case replaces the result with
        // ERROR and the question list.
        run check@{
            if (result.error !is ScreenRecordingPermissionDeniedException) {
                if (isCameraPermissionGranted()) {
                    if (isAudioPermissionGranted) {
                        return@check
                    }
                    val step = callCounter + 5
                    stepCounter = step % 128
                    if (step % 2 == 0) {
                        val skip = skipAudioPermission
                        val unused = 52 / 0
                        if (skip) {
                            return@check
                        }
                    } else if (skipAudioPermission) {
                        return@check
                    }
                }
                // Example: with skipAudioPermission false, a SUCCESS result that arrives after the
                // microphone was revoked ends the session as ERROR.
                finishWithResult(VideoSelfieResult(ResultCode.ERROR, buildQuestionResults()))
                return
            }
        }
        finishWithResult(result)
        val step = stepCounter + 71
        callCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Shows the face icon and instruction text, then checks view against the header and then the
     * footer. Keys sum to 10, so either one is made INVISIBLE when view overlaps it.
     */
    private fun applyViewState(binding: OnboardSdkFragmentVideoRecordingBinding, view: View) {
        stepCounter = (callCounter + 33) % 128
        applyToViews(binding, true)
        dispatch(arrayOf<Any?>(view, this.binding.headerView), 1361626411, -1361626401, System.currentTimeMillis().toInt())
        dispatch(arrayOf<Any?>(view, this.binding.footerView), 1361626411, -1361626401, System.currentTimeMillis().toInt())
        val step = stepCounter + 91
        callCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }



    // When set, a missing microphone permission is not reported.
    private var skipMicrophoneCheck = false
    private var permissionRequested = false

    /**
     * Set in onAttach. isAudioPermissionGranted reads it, so permission checks must not run before
     * attachment.
     */
    private lateinit var appContext: Context

    private var isCameraReady = false



    private var exitConfirmationShown: Boolean = false



    /**
     * init sets this to RECORD_AUDIO. It is used for both the check and the request.
     */
    private val audioPermission: String

    private val isAudioPermissionGranted: Boolean
        get() {
            flowCounter = (flowState + 115) % 128
            // True only for PERMISSION_GRANTED. Denied and never asked both give false.
            if (ContextCompat.checkSelfPermission(appContext, audioPermission) == PackageManager.PERMISSION_GRANTED) {
                flowCounter = (flowState + 7) % 128
                return true
            }
            return false
        }

    private fun routeThroughDispatcher() {
        // Keys sum to 2: shows AudioPermissionMandatoryDialog in the child fragment manager under
        // a decoded tag.
        dispatch(arrayOf<Any?>(this), -1839911276, 1839911278, System.identityHashCode(this))
    }

    /**
     * Three question and answer pairs from string resources. They are used only in capture-only
     * mode when the intent brought no questions.
     */
    private fun defaultQuestions(): ArrayList<VideoSelfieLocalQuestion> {
        val list = arrayListOf<VideoSelfieLocalQuestion>()
        list.add(VideoSelfieLocalQuestion(
            getString(StringResources.onboard_sdk_video_selfie_default_question_1),
            getString(StringResources.onboard_sdk_video_selfie_default_answer_1)))
        list.add(VideoSelfieLocalQuestion(
            getString(StringResources.onboard_sdk_video_selfie_default_question_2),
            getString(StringResources.onboard_sdk_video_selfie_default_answer_2)))
        list.add(VideoSelfieLocalQuestion(
            getString(StringResources.onboard_sdk_video_selfie_default_question_3),
            getString(StringResources.onboard_sdk_video_selfie_default_answer_3)))
        val next = flowCounter + 101
        flowState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return list
    }

    /**
     * Asks for audio and camera in one system request. The request code, 9200 or 1003, follows the
     * counter's parity. onRequestPermissionsResult treats both codes the same and passes the code
     * only to the superclass.
     */
    private fun requestMediaPermissions() {
        val next = flowState + 59
        flowCounter = next % 128
        if (next % 2 != 0) {
            val permissions = arrayOfNulls<String>(2)
            permissions[0] = audioPermission
            permissions[1] = getCameraPermission()
            requestPermissions(permissions, 9200)
        } else {
            requestPermissions(arrayOf(audioPermission, getCameraPermission()), 1003)
        }
        flowState = (flowCounter + 87) % 128
    }

    /**
     * Listener for the slide-back set of animateRecordingScreen. At start it tells the presenter
     * continue was clicked and relabels the tap-to-answer button. At end it puts that button's
     * translationX back to 0.
     */
    private fun createContinueAnimatorListener(): Animator.AnimatorListener {
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                val next = continueListenerSeed + 115
                continueListenerState = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                continueListenerState = (continueListenerSeed + 59) % 128
                binding.tapToAnswerButton.translationX = 0.0f
                val next = continueListenerSeed + 121
                continueListenerState = next % 128
                if (next % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }

            override fun onAnimationRepeat(animation: Animator) {
                val next = continueListenerSeed + 63
                continueListenerState = next % 128
                if (next % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }

            override fun onAnimationStart(animation: Animator) {
                continueListenerState = (continueListenerSeed + 55) % 128
                presenter.onContinueClicked()
                setTapToAnswerButton(
                    StringResources.onboard_sdk_video_selfie_tap_to_answer,
                    DrawableIds.onboard_sdk_btn_secondary,
                    ColorRes.onboard_sdk_text_colors_button_secondary,
                    DrawableIds.onboard_sdk_ic_tap_to_speak)
                val next = continueListenerState + 33
                continueListenerSeed = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
        flowCounter = (flowState + 75) % 128
        return listener
    }

    private fun routeThroughDispatcherSecondary() {
        // Keys sum to 6: hides accessoryView.
        dispatch(arrayOf<Any?>(this), 2054890794, -2054890788, System.identityHashCode(this))
    }

    /**
     * Unlike clear(), dispose() is final: any disposable added to this composite afterwards is
     * disposed at once.
     */
    private fun releaseDisposables() {
        flowCounter = (flowState + 47) % 128
        disposables.dispose()
        val next = flowCounter + 13
        flowState = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * Picks the exception for the first missing permission: microphone (unless skipMicrophoneCheck
     * is set), then camera. With both granted, a generic PermissionsDeniedException is returned.
     */
    private fun buildPermissionsDeniedException(): PermissionsDeniedException {
        val next = flowState + 81
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        if (!skipMicrophoneCheck && !isAudioPermissionGranted) {
            val exception = MicrophonePermissionDeniedException()
            flowState = (flowCounter + 15) % 128
            return exception
        }
        if (!isCameraPermissionGranted()) {
            return CameraPermissionDeniedException()
        }
        return PermissionsDeniedException()
    }




    private var viewBinding: OnboardSdkFragmentVideoRecordingBinding? = null

    private var spoofThresholdSet = false
    private var closeButtonShown = false
    private var commonEnabled = true
    private var apiEnabled = true

    private var builderPending = false
    private var valuesEnabled = true
    private var pendingValue = false
    private var introScreenText = ""



    /**
     * Dismisses the consent dialog. Then keys summing to 0 run dispatch's default branch, which
     * shows processing and calls presenter.onVoiceConsentContinueClicked.
     */
    override fun continueWithVoiceConsentAnswerProcess() {
        dismissVoiceConsentDialog()
        dispatch(arrayOf<Any?>(this), 1370618474, -1370618474, System.identityHashCode(this))
    }

    /**
     * The base camera check runs only when builderPending is set or audio is already granted.
     * Otherwise audio and camera are requested together, and onRequestPermissionsResult takes over
     * from there.
     */
    override fun checkCameraPermissions() {
        if (builderPending) {
            super.checkCameraPermissions()
        } else if (isAudioPermissionGranted) {
            super.checkCameraPermissions()
        } else {
            requestMediaPermissions()
        }
    }

    /**
     * Capture-only mode ends with SUCCESS at once. Otherwise keys sum to 9, which schedules a 10 s
     * timer whose completion runs UiActionRunnable(7, fragment).
     */
    override fun done() {
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            finishWithResult(VideoSelfieResult(ResultCode.SUCCESS))
        } else {
            dispatch(arrayOf<Any?>(this), -1808600540, 1808600549, System.currentTimeMillis().toInt())
        }
    }

    /**
     * The presenter hears first. Capture-only mode reports SUCCESS even on back; other modes
     * report USER_CANCELLED. Returning true marks the press as handled.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()

        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            finishWithResult(VideoSelfieResult(ResultCode.SUCCESS))
        } else {
            finishWithResult(VideoSelfieResult(ResultCode.USER_CANCELLED))
        }

        return true
    }

    /**
     * After the base behaviour, the audio permission group is set to 8 (View.GONE). The click is
     * then passed on to the activity when it implements the same contract.
     */
    override fun onBtnOpenSettingsClicked() {
        super.onBtnOpenSettingsClicked()

        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this))
                as OnboardSdkFragmentVideoRecordingBinding).groupAudioPermission.setVisibility(8)

        (activity as? PermissionsMandatoryContract.View)?.onBtnOpenSettingsClicked()
    }

    /**
     * The camera preview fills the whole screen for this step.
     */
    override fun getCameraType(): CameraPreviewType {
        return CameraPreviewType.FULLSCREEN
    }

    /**
     * Not supported by this screen; always throws.
     */
    override fun getDefaultCameraId(): Int {
        // The exception message is two decoded strings joined by StringConcat. No caller gets a
        // camera id from here.
        val reasonOut = arrayOfNulls<Any>(1)
        decodeString(
            8 - Color.alpha(0),
            View.MeasureSpec.getSize(0).toChar(),
            android.os.Process.getGidForName("") + 32,
            reasonOut
        )
        val reason = (reasonOut[0] as String).intern()
        val builder = StringBuilder()
        val length = PointF.length(0.0f, 0.0f)
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(
            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 33,
            (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
            39 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            prefixOut
        )
        throw NotImplementedError(StringConcat.concat(prefixOut[0] as String, reason, builder))
    }

    override fun getVideoRecordingFileName(): String {
        // Returns a fixed name rebuilt by decodeString each time it is called.
        val nameOut = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.getOffsetAfter("", 0) + 23,
            (31639 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
            (ViewConfiguration.getPressedStateDuration() shr 16) + 536,
            nameOut
        )
        return (nameOut[0] as String).intern()
    }

    // Shows the permission group with an underlined link and wires both click targets.
    internal fun showPermissionsMandatoryUi() {
        // Keys sum to 5: the binding, which throws once the view is destroyed.
        val binding = dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this))
                as OnboardSdkFragmentVideoRecordingBinding
        binding.groupAudioPermission.setVisibility(0)
        val view = binding.btnAudioPermissionQuitProcess
        // Adds the underline flag while keeping the view's other paint flags.
        view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Both buttons share VideoRecordingClickListener. Its second argument, 0 or 1, tells the
        // two targets apart.
        binding.btnAllowAudioPermission.setOnClickListener(VideoRecordingClickListener(this, 0))
        binding.btnAudioPermissionQuitProcess.setOnClickListener(VideoRecordingClickListener(this, 1))
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored before anything can call isAudioPermissionGranted.
        appContext = context
        // Optional: only hosts that implement VideoSelfieProgressListener get step reports.
        if (context is VideoSelfieProgressListener) {
            progressListener = context
        }
    }

    override fun onCameraPermissionGranted() {
        // Order: base handling, then the audio permission group is hidden (8 is GONE), then the
        // presenter prepares its steps, and only then is the CAMERA_PERMISSION step reported
        // finished.
        super.onCameraPermissionGranted()
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this))
                as OnboardSdkFragmentVideoRecordingBinding).groupAudioPermission.setVisibility(8)
        presenter.prepareVideoSelfieSteps()
        finishVideoSelfieProgressStep(VideoSelfieScanState.CAMERA_PERMISSION)
    }

    override fun onCameraSourceCreated() {
        // Gives the preview the same vertical bias as previewGuide so the two line up, then sets
        // the window to full brightness.
        super.onCameraSourceCreated()
        mPreview?.setVerticalBias(
            ((dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this))
                    as OnboardSdkFragmentVideoRecordingBinding).previewGuide.layoutParams
                    as ConstraintLayout.LayoutParams).verticalBias
        )
        setMaxBrightness()
    }

    private fun setMaxBrightness() {
        // Assigning window.attributes back makes the window apply the new brightness, and 1f is
        // full brightness. Without an activity or window nothing changes.
        activity?.window?.let {
            it.attributes = it.attributes.apply {
                this.screenBrightness = 1f
            }
        }
    }

    override fun getPositionConstraint(): FacePositionConstraint? {
        // The companion's hideOverlay clears this. setSelfieUIVisible and
        // setVoiceConsentCameraOverlay fill other fields.
        return positionConstraint
    }

    override fun hidePassportOverlay() {
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this))
                as OnboardSdkFragmentVideoRecordingBinding).passportOverlay.setVisibility(4)
    }

    override fun hideCircleCameraOutline() {
        // Posted to the UI thread through the activity. Without an activity nothing runs.
        activity?.runOnUiThread(VideoRecordingTask(this, 6))
    }

    override fun hideProcessingUI() {
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this))
                as OnboardSdkFragmentVideoRecordingBinding).processingView.setVisibility(4)
        // The tap-to-answer processing layout goes GONE and the progress bar INVISIBLE as well.
        setProcessingUiVisible(
            dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this))
                    as OnboardSdkFragmentVideoRecordingBinding,
            false
        )
    }

    override fun finishVideoSelfieProgressStep(videoSelfieScanState: VideoSelfieScanState) {
        // Skipped when onAttach set no progress listener.
        progressListener?.onFinishVsProgressStep(videoSelfieScanState)
    }

    override fun hideCameraReconfigurationUi() {
        // All four reconfiguration views go INVISIBLE. showCameraReconfigurationUi makes them
        // visible again.
        val binding = dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this))
                as OnboardSdkFragmentVideoRecordingBinding
        binding.ivCameraSwitchOverlay.setVisibility(4)
        binding.ivCameraSwitch.setVisibility(4)
        binding.tvCameraSwitchTitle.setVisibility(4)
        binding.reconfigurationMessage.setVisibility(4)
    }


    /**
     * When true, onRequestPermissionsResult only re-runs the base camera check. It starts false.
     */
    private var cameraPermissionsChecked = false
    private var recognitionActive = false
    private var overlayVisible = true
    private var overlayDismissed = true
    private var startupPending = true
    /**
     * Set in onPreviewLayoutChanged to the normalized preview width divided by the layout width.
     */
    internal var previewScale = 1F
    /**
     * Holds the one-second timer from onError. onDestroyView disposes it.
     */
    private val subscriptions = io.reactivex.disposables.CompositeDisposable()
    private val viewSubscriptions = io.reactivex.disposables.CompositeDisposable()

    override fun onCompletedConcatAudioVideo(videoSelfieResult: VideoSelfieResult) {
        // Second result callback in capture-only mode, after the concatAudioVideo started by
        // finishWithResult.
        listener.onFinishConcatAudioVideo(videoSelfieResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding exists from here until onDestroyView. setupViews below already reads it.
        _binding = OnboardSdkFragmentVideoRecordingBinding.inflate(inflater, container)

        setupViews()

        // The subtitle highlights its second string within the first, in white.
        binding!!.screenRecordingSubtitle.text =
            StringUtils.getSpannableStringWithHighlightedSection(
                getString(StringResources.onboard_sdk_video_selfie_allow_screen_recording_subtitle),
                getString(StringResources.onboard_sdk_video_selfie_allow_screen_recording_subtitle_highlight), requireContext(), ColorRes.onboard_sdk_white
            )

        // With the defaults (closeButtonShown false, overlayDismissed true) the fullscreen overlay
        // is not shown here.
        if (!closeButtonShown && !overlayDismissed) {
            setBackgroundFullscreenOverlayVisible(true)
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        // The binding is dropped first. Then both composites are disposed, which cancels a pending
        // onError timer so it cannot reach a destroyed view. Disposed composites stay disposed for
        // any later view of the same fragment.
        _binding = null
        subscriptions.dispose()
        viewSubscriptions.dispose()

        super.onDestroyView()
    }

    override fun onDetectionResult(detectionResult: FaceProcessingUtils.FaceProcessingState) {
        // Face detection results are not handled while recording
    }

    override fun onError(error: Throwable) {
        // Connectivity errors stop here without producing a result.
        if (error.isNoConnectivityException()) {
            return
        }

        // Other errors wait one second on the main thread before checkPermissions decides the
        // final result. A failing timer reports its own error the same way.
        subscriptions.add(
            io.reactivex.Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        checkPermissions(VideoSelfieResult(ResultCode.ERROR, error))
                    },
                    { e ->
                        checkPermissions(VideoSelfieResult(ResultCode.ERROR, e))
                    }
                )
        )
    }

    override fun onPause() {
        // The camera is released before the base pause runs.
        releaseCamera()
        super.onPause()
    }

    override fun onPreviewLayoutChanged(
        layoutWidth: Int,
        layoutHeight: Int,
        normalizedPreviewWidth: Int,
        normalizedPreviewHeight: Int
    ) {
        super.onPreviewLayoutChanged(layoutWidth, layoutHeight, normalizedPreviewWidth, normalizedPreviewHeight)
        // Example: a 720 px normalized preview in a 1080 px layout gives 0.667. setSelfieUIVisible
        // scales the face constraint by this value.
        previewScale = (normalizedPreviewWidth.toFloat() / layoutWidth)
    }

    override fun onReadyToCreateCamera() {
        // A started presenter only needs a new camera source for mActiveCameraId. Otherwise the
        // presenter is started unless the scan has FINISHED.
        if (presenter.isStarted) {
            mCameraPresenter.createCameraSourceAndFaceProcessor(mActiveCameraId)
        } else if (scanState != VideoSelfieScanState.FINISHED) {
            presenter.start()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // cameraPermissionsChecked starts false, so normally: with audio granted the results go to
        // the base class; with audio refused only the close button is shown.
        if (!cameraPermissionsChecked) {
            if (isAudioPermissionGranted) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            } else {
                showCloseButton()
            }
        } else {
            super.checkCameraPermissions()
        }
    }

    override fun onResume() {
        super.onResume()
        // A dialog request that came while the fragment was not resumed is shown now, and the flag
        // is cleared.
        if (pendingShowPermissionsMandatoryDialog) {
            showCameraPermissionsMandatory()
            pendingShowPermissionsMandatoryDialog = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Base-class flag telling it the instance state has been saved.
        mSaveInstanceStateCalled = true
    }

    override fun onStart() {
        super.onStart()

        // Without screen recording permission the prompt is shown, and the camera check waits 3000
        // ms on the main looper.
        if (!ScreenRecordingUtils.hasRecordingPermission()) {
            binding!!.screenRecordingPrompt.visibility = View.VISIBLE

            Handler(Looper.getMainLooper()).postDelayed({
                checkCameraPermissions()
            }, 3000L)
        } else {
            checkCameraPermissions()
        }
    }

    override fun onVideoRecordingPermissionDenied() {
        // Leaving turns the refusal into onError, and checkPermissions later passes that error
        // through unchanged. Staying shows the close button when audio is missing, or restarts the
        // camera check when it is not.
        handleScreenRecordingPermissionDenied(
            {
                onError(ScreenRecordingPermissionDeniedException())
            },
            {
                if (!isAudioPermissionGranted) {
                    showCloseButton()
                } else {
                    checkCameraPermissions()
                }
            }
        )
    }


    lateinit var videoRecordingPresenter: VideoRecordingPresenter




    private lateinit var hostContext: Context
    private var selfieFlag: Boolean = false
    private var apiFlag: Boolean = true
    private var commonConfig: Boolean = true
    private var idBlurFlag: Boolean = false
    private var idBlurDrawableRes: Int = 0
    private var idGlareCount: Int = 3
    private var commonConfigBuilder: Boolean = false
    private var recognitionDelay: Int = 300
    /**
     * Cleared when the consent dialog's done or retry runs and when the consent step restarts.
     */
    private var voiceConsentPending = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews already ran in onCreateView. Running it again sets the same listeners and
        // resets pendingAction to startOrStopRecording.
        setupViews()
        with(binding) {
            // rememberTextSize keeps each text's starting size for TextViewUtils' later
            // autosizing.
            TextViewUtils.rememberTextSize(tvTitle)
            TextViewUtils.rememberTextSize(tvSubtitle)
            TextViewUtils.rememberTextSize(tvMessage)
            TextViewUtils.rememberTextSize(tvFeedbackBottom)

            TextViewCompat.setTextAppearance(btnAction, 0)
            // FragmentClickListener indices 2, 3 and 4 tell the main, action and retry buttons
            // apart.
            btnMain.setOnClickListener(FragmentClickListener(this@VideoRecordingFragment, 2))
            btnAction.setOnClickListener(FragmentClickListener(this@VideoRecordingFragment, 3))
            layoutRetry.btnRetry.setOnClickListener(FragmentClickListener(
                this@VideoRecordingFragment,
                4
            ))

            // The system service name is decoded at runtime
            val decoded = arrayOfNulls<Any>(1)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            decodeString(
                Color.green(0) + 8,
                (26034 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                currentThreadTimeMillis.compareTo(-1L) + 71,
                decoded
            )
            // hostContext is set in safeOnCreate, which runs before this. The decoded name selects
            // the system service that is cast to Vibrator.
            vibrator = hostContext.getSystemService((decoded[0] as String).intern()) as Vibrator

            // Extras must be read before presenter.onCreate, which receives them. questions is
            // copied so the presenter gets its own list.
            readIntentExtras()
            presenter.onCreate(
                consentEnabled, tapToSpeakEnabled, selfieMode, recognitionFlag, spoofEnabled,
                commonConfigEnabled, valueFlag, showCloseButton, localizationFlag, showExitConfirmation,
                blurFlag, glareThreshold, ArrayList(questions),
                idGlareFlag, spoofFlag, introText,
                confCallReady, recognitionThreshold
            )

            // With idBlurDrawableRes at its default of 0, the logo's current drawable is used.
            val idBlur: Drawable? = if (idBlurDrawableRes != 0) {
                ResourcesCompat.getDrawable(resources, idBlurDrawableRes, requireActivity().theme)
            } else {
                ivLogo.drawable
            }

            // Hide the image when the drawable is too small to be seen
            if (LayoutUtils.convertPxToDp(hostContext, idBlur?.minimumWidth?.toFloat() ?: 0f) <= 1f &&
                LayoutUtils.convertPxToDp(hostContext, idBlur?.minimumHeight?.toFloat() ?: 0f) <= 1f) {
                // Example: a drawable with no intrinsic size reports a minimum width and height of
                // 0, which is 0 dp, so the logo is hidden.
                ivLogo.visibility = View.GONE
            } else if (idBlurDrawableRes != 0) {
                ivLogo.setImageDrawable(idBlur)
            }

            // A blank description is removed from the layout.
            tvDescription.run { if (text.isNullOrBlank()) visibility = View.GONE }
        }

        (activity as BaseActivity).setNoNetworkSnackbarRetryAction {
            // The no-network snackbar's retry action goes through handleScanStateRetry.
            handleScanStateRetry()
        }

        // Registered before any child dialog is added, so later child attachments are reported to
        // it.
        childFragmentManager.addFragmentOnAttachListener(FragmentAttachCallback(0, this))
    }

    private fun handleScanStateRetry() {
        // FAILED swaps the result and failure layouts for processing, then retries. PROCESSING and
        // UPLOADING retry directly. SPEECH_TO_TEXT_RETRY repeats speech to text, and
        // LOADING_QUESTIONS downloads again. Other states do nothing.
        when (currentVideoSelfieScanState) {
            VideoSelfieScanState.FAILED -> {
                with (binding) {
                    layoutResult.visibility = View.INVISIBLE
                    layoutProcessing.visibility = View.VISIBLE
                    layoutFailure.visibility =
                        View.INVISIBLE
                }
                presenter.retryProcessing(false)
            }
            VideoSelfieScanState.PROCESSING,
            VideoSelfieScanState.UPLOADING -> {
                presenter.retryProcessing(false)
            }
            VideoSelfieScanState.SPEECH_TO_TEXT_RETRY -> {
                presenter.onSpeechToTextTryAgainClicked()
            }
            VideoSelfieScanState.LOADING_QUESTIONS -> {
                presenter.downloadQuestionsAndVoiceConsentText(true)
            }
            else -> Unit
        }

        // Set to IDLE whichever branch ran, so the next showNoNetworkMessage for any non-IDLE
        // state posts its message again.
        currentVideoSelfieScanState = VideoSelfieScanState.IDLE
    }

    override fun onVoiceConsentDialogDoneButtonClick() {
        // Clears the answer state. Then keys summing to 0 run dispatch's default branch: consent
        // hidden, processing shown, and the presenter told to continue.
        resetState()
        dispatch(arrayOf<Any?>(this), 1370618474, -1370618474, System.identityHashCode(this))
        voiceConsentPending = false
    }

    override fun onVoiceConsentDialogTryAgainButtonClick() {
        // Keys sum to 3 with false: onFlagChanged. The button returns to tap to speak, and with
        // spoofFlag set the tap-to-answer content is hidden before the presenter restarts the
        // consent.
        resetState()
        dispatch(arrayOf<Any?>(this, false), -662967166, 662967169, System.identityHashCode(this))
        setTapToAnswerButton(
            R.string.onboard_sdk_video_selfie_tap_to_speak,
            R.drawable.onboard_sdk_btn_secondary,
            R.color.onboard_sdk_text_colors_button_secondary,
            R.drawable.onboard_sdk_ic_tap_to_speak
        )
        if (spoofFlag) {
            setTapToAnswerContentVisible(false)
        }
        voiceConsentPending = false
        presenter.onVoiceConsentDialogTryAgain()
    }

    override fun onVoiceConsentTotalFailure(error: Throwable) {
        // setVoiceConsentUIDone(false) changes nothing on screen. The error then goes through
        // checkPermissions.
        setVoiceConsentUIDone(false)
        checkPermissions(VideoSelfieResult(ResultCode.ERROR, error))
    }

    override fun playWaveformAnimation(playAnimation: Boolean) = with (binding) {
        // Starts or stops the waveform view's animation.
        if (playAnimation) {
            waveformAnimation.start()
        } else {
            waveformAnimation.stop()
        }
    }

    override fun restartVoiceConsentUiOnStart() = with(binding) {
        // Puts the consent step back at its start: feedback and result gone, consent hidden, face
        // placeholder and camera overlay shown, buttons reset, the neutral centring text set and
        // the close button visible.
        layoutConsentFeedback.visibility = View.GONE
        layoutResult.visibility = View.GONE
        setVoiceConsentUIVisible(false)
        setVoiceConsentPlaceholderFaceVisible(true)
        setVoiceConsentCameraOverlay(true, VideoRecordingTask(this@VideoRecordingFragment, 1))
        resetState()
        setTapToAnswerButton(
            R.string.onboard_sdk_video_selfie_tap_to_speak,
            R.drawable.onboard_sdk_btn_secondary,
            R.color.onboard_sdk_text_colors_button_secondary,
            R.drawable.onboard_sdk_ic_tap_to_speak
        )
        setVoiceConsentFaceRecognitionUIState(
            UiState.NEUTRAL,
            R.string.onboard_sdk_video_selfie_center_face_in_frame
        )
        showCloseButton()
        voiceConsentPending = false
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        // The component combines the SDK's repository component with a module built around this
        // fragment. inject must finish before super.safeOnCreate receives presenter.
        DaggerVideoRecordingComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
            .videoRecordingPresenterModule(VideoRecordingPresenterModule(this))
            .build()
            .inject(this)

        // onViewCreated reads this later for the vibrator service and dp conversions.
        hostContext = requireContext()

        super.safeOnCreate(savedInstanceState, presenter)

    }

    override fun safeOnDestroy() {
        // dispose() is final, so timers scheduled into disposables afterwards are disposed at
        // once. The presenter is destroyed before the base teardown.
        disposables.dispose()
        presenter.onDestroy()
        super.safeOnDestroy()
    }

    override fun setFeedbackBottomVisible(isVisible: Boolean) {
        // INVISIBLE keeps the bottom text's space.
        binding.tvFeedbackBottom.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun setBackgroundFullscreenOverlayVisible(isVisible: Boolean) {
        // The mode is set to FULLSCREEN whichever way visibility goes.
        binding.cameraOverlay.setMode(OverlayWithHoleImageView.Mode.FULLSCREEN)
        binding.cameraOverlay.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }



    /**
     * setSelfieUIVisible sets this from the face frame, and setIdFrameVisible clears it when the
     * ID frame is hidden.
     */
    internal var faceConstraint: FacePositionConstraint? = null




    private var isFaceVisible: Boolean = true
    private var isIdVisible: Boolean = true




    override fun setFeedbackCenterVisible(isVisible: Boolean) {
        val step = flowCounter + 35
        flowMarker = step % 128
        if (step % 2 == 0) {
            val feedbackCenterView = (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).tvFeedbackCenter
            throw NullPointerException()
        }
        // INVISIBLE, not GONE, when hidden.
        val feedbackCenterView = (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).tvFeedbackCenter
        val visibility: Int
        if (isVisible) {
            flowMarker = (flowCounter + 77) % 128
            visibility = View.VISIBLE
        } else {
            visibility = View.INVISIBLE
        }
        feedbackCenterView.visibility = visibility
    }

    override fun setFeedbackIdVisible(isVisible: Boolean, cameraFacing: Int) {
        val step = flowMarker + 47
        flowCounter = step % 128
        if (step % 2 != 0) {
            // Pending hint hides are cancelled first. cameraFacing 1 shows or hides the feedback
            // badge (keys sum to 1). Any other value toggles the back-camera feedback container
            // instead.
            removePendingCallbacks()
            if (cameraFacing == 1) {
                dispatch(arrayOf<Any?>(this, isVisible), -988190388, 988190389, System.identityHashCode(this))
                return
            }
        } else {
            removePendingCallbacks()
            if (cameraFacing == 1) {
                dispatch(arrayOf<Any?>(this, isVisible), -988190388, 988190389, System.identityHashCode(this))
                return
            }
        }
        updateFeedbackIdVisibility(isVisible)
        flowCounter = (flowMarker + 39) % 128
    }

    override fun setFeedbackTopVisible(hasLenses: Boolean, hasMask: Boolean) {
        val step = flowMarker + 111
        flowCounter = step % 128
        if (step % 2 != 0) {
            getActivity()
            throw NullPointerException()
        }
        val activity = getActivity()
        if (activity != null) {
            // Runs showFeedbackTop on the UI thread, immediately if already there. Without an
            // activity nothing happens.
            activity.runOnUiThread { showFeedbackTop(this, hasLenses, hasMask) }
            val next = flowCounter + 15
            flowMarker = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    override fun setIdFrameColor(idType: IdScan.IdType, uiState: UiState, cameraFacing: Int) {
        var frameColorRes = 0
        val activity = getActivity()
        if (activity != null) {
            val step = flowCounter + 47
            flowMarker = step % 128
            if (step % 2 == 0) {
                activity.runOnUiThread {
                    // OK tints the frame white and every other state uses the default text colour.
                    // A frame without a background is skipped.
                    frameColorRes = if (uiState == UiState.OK) ColorRes.onboard_sdk_white else ColorRes.onboard_sdk_TextColorDefault
                    getIdView(idType).background?.setTint(ColorCompat.getColor(requireContext(), frameColorRes))
                }
                val unreachable = 39 / 0
            } else {
                activity.runOnUiThread {
                    frameColorRes = if (uiState == UiState.OK) ColorRes.onboard_sdk_white else ColorRes.onboard_sdk_TextColorDefault
                    getIdView(idType).background?.setTint(ColorCompat.getColor(requireContext(), frameColorRes))
                }
            }
        }
    }

    override fun setIdFrameVisible(idType: IdScan.IdType, isVisible: Boolean, cameraFacing: Int) {
        flowCounter = (flowMarker + 19) % 128
        val idFrameView: View = getIdView(idType)
        val binding = dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding
        if (isVisible) {
            // Showing waits for getIdFrameRect, which may defer to the next layout when the frame
            // was widened. Hiding is immediate and clears faceConstraint.
            getIdFrameRect(idType) {
                binding.cameraOverlay.visibility = View.VISIBLE
                idFrameView.visibility = View.VISIBLE
            }
        } else {
            binding.cameraOverlay.visibility = View.INVISIBLE
            idFrameView.visibility = View.INVISIBLE
            faceConstraint = null
        }
        // The status bar follows: the overlay colour when visible, transparent when hidden.
        setStatusBarForInstructionsScreen(binding, isVisible)
        flowCounter = (flowMarker + 87) % 128
    }

    @JvmName("attachVideoPresenter")
    fun setPresenter(presenter: VideoRecordingPresenter) {
        val step = flowCounter + 83
        flowMarker = step % 128
        if (step % 2 == 0) {
            videoPresenter = presenter
            throw NullPointerException()
        }
        // Only videoPresenter changes. presenter keeps whatever it held.
        videoPresenter = presenter
    }

    override fun setSelfieUIState(uiState: UiState?, stringRes: Int) {
        val step = flowMarker + 15
        flowCounter = step % 128
        val activity: Activity?
        if (step % 2 != 0) {
            activity = getActivity()
            val unreachable = 14 / 0
            if (activity == null) {
                flowCounter = (flowMarker + 11) % 128
                return
            }
        } else {
            activity = getActivity()
            if (activity == null) {
                flowCounter = (flowMarker + 11) % 128
                return
            }
        }
        // showState calls dispatch with keys summing to 14, so showUiStateText applies the state
        // on the UI thread. stringRes is also passed as the third key, which does not change the
        // case.
        activity.runOnUiThread { showState(this, uiState, stringRes) }
    }

    override fun setSelfieUIVisible(isVisible: Boolean, onComplete: Runnable?) {
        // The answer, draw and face feedback texts take the default text colour whether the selfie
        // UI is being shown or hidden.
        val contentTintColor: Int = ColorCompat.getColor(requireContext(), ColorRes.onboard_sdk_TextColorDefault)
        val binding = dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding
        binding.setToAnswerTextView.setTextColor(contentTintColor)
        val drawTextView = binding.drawTextView
        drawTextView.setTextColor(contentTintColor)
        drawTextView.setDrawableTint(contentTintColor)
        val feedbackFaceTextView = binding.feedbackFaceTextView
        feedbackFaceTextView.setTextColor(contentTintColor)
        feedbackFaceTextView.setDrawableTint(contentTintColor)
        val params = binding.faceFeedbackFrameLayout.layoutParams as ConstraintLayout.LayoutParams
        val verticalBias: Float = params.verticalBias
        if (isVisible) {
            flowCounter = (flowMarker + 47) % 128
            // Example: a 540 px face frame in a 1080 px layout gives 0.5 for the preview's scale
            // animation.
            val scale: Float = binding.faceFeedbackFrameLayout.width.toFloat() / layoutWidth
            mPreview?.prepareCameraPreviewScaleAnimation(scale)
            binding.selfieEyeGlareError.visibility = View.VISIBLE
            binding.spoofingAlertImageView.visibility = View.VISIBLE
            binding.cameraOverlay.setMode(OverlayWithHoleImageView.Mode.SELFIE)
            binding.cameraOverlay.visibility = View.VISIBLE
            val cameraOverlay = binding.cameraOverlay
            // onComplete runs only after the overlay finishes animating to white.
            cameraOverlay.animateToColor(ColorCompat.getColor(requireContext(), ColorRes.onboard_sdk_white)) {
                onComplete?.run()
            }
            // The face constraint starts as the frame's bounds. It then goes through
            // scaleWithVerticalBias with 1 / cameraScale (1 without a preview) and the frame's
            // bias, offsetBy the negative preview offsets, scaleFromOrigin(previewScale) and
            // scaleFromCenter(0.9f), in that order.
            faceConstraint = FacePositionConstraint(
                binding.faceFeedbackFrameLayout.left,
                binding.faceFeedbackFrameLayout.top,
                binding.faceFeedbackFrameLayout.right,
                binding.faceFeedbackFrameLayout.bottom
            ).apply {
                scaleWithVerticalBias(1f / (mPreview?.cameraScale ?: 1f), verticalBias)
                offsetBy(-previewOffsetX, -previewOffsetY)
                scaleFromOrigin(previewScale)
                scaleFromCenter(0.9f)
            }
        } else {
            // Without a preview no scale animation runs, so on this path the overlay is not hidden
            // and onComplete never runs.
            val preview = mPreview
            if (preview != null) {
                preview.prepareCameraPreviewScaleAnimation(1f)
            } else {
                flowMarker = (flowCounter + 1) % 128
            }
            binding.selfieEyeGlareError.visibility = View.INVISIBLE
            binding.spoofingAlertImageView.visibility = View.INVISIBLE
            binding.tvFeedbackTopLenses.visibility = View.INVISIBLE
            binding.feedbackFaceTopTextView.visibility = View.INVISIBLE
            binding.tvFeedbackTopMask.visibility = View.INVISIBLE
            binding.tvFeedbackCenter.visibility = View.INVISIBLE
            binding.tvFeedbackBottom.visibility = View.INVISIBLE

            val cameraOverlay = (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).cameraOverlay
            // After the preview scale animation, the companion's hideOverlay hides the overlay,
            // runs onComplete and clears positionConstraint.
            mPreview?.animateCameraPreviewScale { hideOverlay(cameraOverlay, onComplete, this) }
        }
        setStatusBarForInstructionsScreen(binding, isVisible)
    }

    override fun setTapToAnswerButtonText(resId: Int) {
        // Sets the tap-to-answer button label from resId.
        flowCounter = (flowMarker + 93) % 128
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).tapToAnswerButton.text = resources.getString(resId)
        val step = flowMarker + 49
        flowCounter = step % 128
        if (step % 2 != 0) {
            val unreachable = 18 / 0
        }
    }

    override fun setTapToAnswerContentVisible(isVisible: Boolean) {
        // Shows or hides the tap-to-answer group as one unit: spoofing error text, centre
        // feedback, button and label, all GONE when hidden.
        flowMarker = (flowCounter + 5) % 128
        val binding = dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding
        val spoofingAlertErrorTextView = binding.spoofingAlertErrorTextView
        val errorVisibility: Int
        if (isVisible) {
            errorVisibility = View.VISIBLE
        } else {
            flowCounter = (flowMarker + 53) % 128
            errorVisibility = View.GONE
        }
        spoofingAlertErrorTextView.visibility = errorVisibility
        binding.tvFeedbackCenter.visibility = if (isVisible) View.VISIBLE else View.GONE
        val tapToAnswerButton = binding.tapToAnswerButton
        val buttonVisibility: Int
        if (isVisible) {
            flowCounter = (flowMarker + 117) % 128
            buttonVisibility = View.VISIBLE
        } else {
            flowMarker = (flowCounter + 7) % 128
            buttonVisibility = View.GONE
        }
        tapToAnswerButton.visibility = buttonVisibility
        binding.tapToAnswerLabel.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setTapToAnswerLayoutVisible(isVisible: Boolean) {
        // Only errorTextView changes: VISIBLE when isVisible, GONE otherwise.
        val step = flowMarker + 55
        flowCounter = step % 128
        var visibility = View.VISIBLE
        val errorTextView: View
        if (step % 2 != 0) {
            errorTextView = (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).errorTextView
            val unreachable = 17 / 0
            if (!isVisible) {
                visibility = View.GONE
            } else {
                flowMarker = (flowCounter + 13) % 128
            }
        } else {
            errorTextView = (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).errorTextView
            if (!isVisible) {
                visibility = View.GONE
            } else {
                flowMarker = (flowCounter + 13) % 128
            }
        }
        errorTextView.visibility = visibility
    }

    override fun setTapToAnswerResultVisible(isVisible: Boolean) {
        val step = flowCounter + 119
        flowMarker = step % 128
        if (step % 2 == 0) {
            (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).resultROI
            throw NullPointerException()
        }
        // resultROI is GONE when hidden.
        val resultROI = (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).resultROI
        val visibility: Int
        if (isVisible) {
            flowMarker = (flowCounter + 101) % 128
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
        resultROI.visibility = visibility
    }

    private var isVoiceReady = false
    private var voiceConsentText: String? = null
    /**
     * Holds the 1.5 s DETECTING timer from setVoiceConsentRetryFaceRecognitionUiState.
     */
    private val secondaryDisposables = DisposableGroup()
    private var context: Context? = null

    /**
     * Passed to scaleFromOrigin for the voice consent face constraint. At 1.0 the frame keeps its
     * size.
     */
    var circleScale = 1.0f
    private var voiceRetryPending = false


    override fun setVoiceConsentCameraOverlay(isVisible: Boolean, onComplete: Runnable?) {
        val counter = stateCounter + 37
        stepCounter = counter % 128
        if (counter % 2 == 0) {
            val layoutParams = (dispatch(
                arrayOf<Any>(this), -1834708392, 1834708397,
                System.identityHashCode(this)
            ) as OnboardSdkFragmentVideoRecordingBinding).faceFrame.layoutParams
            layoutParams as ConstraintLayout.LayoutParams
            throw NullPointerException()
        }
        val binding = dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding
        val lp = binding.faceFrame
            .layoutParams as ConstraintLayout.LayoutParams
        val bias = lp.verticalBias
        if (isVisible) {
            // HOLE mode cuts the circle. After a Questions step the circle takes the fixed camera
            // diameter; otherwise, including when there is no previous step, it gets its default
            // diameter.
            binding.cameraOverlay.setMode(OverlayWithHoleImageView.Mode.HOLE)
            when {
                presenter.previousStep == null -> binding.cameraOverlay.resetCircleDiameter()
                presenter.previousStep is Questions -> {
                    binding.cameraOverlay.setCircleDiameter(
                        resources.getDimension(DimenIds.onboard_sdk_video_selfie_circle_camera_diameter)
                    )
                    binding.cameraOverlay.invalidate()
                    stateCounter = (stepCounter + 45) % 128
                }
                else -> binding.cameraOverlay.resetCircleDiameter()
            }
            binding.cameraOverlayBackground.visibility = View.VISIBLE
            binding.cameraOverlay.visibility = View.VISIBLE
            // A null getContext() here throws UninitializedPropertyAccessException. Once the
            // colour animation ends, showOverlayImage waits for the preview layout and then runs
            // onComplete.
            binding.cameraOverlay.animateOverlayColor(
                ColorCompat.getColor(
                    getContext() ?: run {
                        stepCounter = (stateCounter + 75) % 128
                        throw UninitializedPropertyAccessException()
                    },
                    ColorRes.onboard_sdk_video_selfie_camera_overlay
                ),
                Runnable { showOverlayImage(binding, this, onComplete) }
            )

            // The face constraint is the face frame's bounds, passed through
            // scaleWithVerticalBias(1f, bias) and then scaleFromOrigin(circleScale).
            facePositionConstraint = FacePositionConstraint(
                binding.faceFrame.left,
                binding.faceFrame.top,
                binding.faceFrame.right,
                binding.faceFrame.bottom
            ).apply {
                scaleWithVerticalBias(1f, bias)
                scaleFromOrigin(circleScale)
            }
        } else {
            // Hiding clears the background and placeholder at once, then fades the overlay to
            // transparent. FragmentOverlayTask, holding onComplete, runs when the fade ends.
            binding.cameraOverlayBackground.visibility = View.INVISIBLE
            binding.placeholderFace.visibility = View.INVISIBLE
            val transparent = (dispatch(
                arrayOf<Any>(this), -1834708392, 1834708397,
                System.identityHashCode(this)
            ) as OnboardSdkFragmentVideoRecordingBinding).cameraOverlay
            transparent.resetCircleDiameter()
            transparent.animateOverlayColor(
                ColorCompat.getColor(transparent.context, android.R.color.transparent),
                FragmentOverlayTask(
                    transparent, onComplete,
                    this, 1
                )
            )
        }
    }

    override fun setVoiceConsentFaceMatchErrorUiState() {
        stepCounter = (stateCounter + 89) % 128
        (dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding).layoutVoiceConsentFaceMatchError.visibility = View.VISIBLE
        (dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding).faceMatchErrorBackground.visibility = View.VISIBLE
        // After the error layouts appear, the consent UI and centre feedback go away and the face
        // placeholder is tinted with the destructive colour.
        setVoiceConsentUIVisible(false)
        setFeedbackCenterVisible(false)
        setFaceRecognitionColor(ColorRes.onboard_sdk_state_destructive)
        stepCounter = (stateCounter + 31) % 128
    }

    override fun setVoiceConsentFaceRecognitionUIState(uiState: UiState, stringRes: Int) {
        stepCounter = (stateCounter + 91) % 128
        // Applied on the UI thread through FragmentStateTask. With no activity there is no update.
        activity?.let {
            stepCounter = (stateCounter + 79) % 128
            it.runOnUiThread(FragmentStateTask(this, uiState, stringRes, 1))
        }
    }

    override fun setVoiceConsentFaceRecognitionUIVisible(isVisible: Boolean) {
        stateCounter = (stepCounter + 17) % 128
        val v = (dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding).layoutVoiceConsentFaceRecognition
        // GONE when hidden.
        v.visibility = if (isVisible) {
            stateCounter = (stepCounter + 23) % 128
            View.VISIBLE
        } else View.GONE
        stepCounter = (stateCounter + 17) % 128
    }

    override fun setVoiceConsentPlaceholderFaceVisible(isVisible: Boolean) {
        val placeholderFace = (dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding).placeholderFace
        // GONE when hidden.
        placeholderFace.visibility = if (isVisible) {
            stateCounter = (stepCounter + 45) % 128
            View.VISIBLE
        } else View.GONE
        val counter = stepCounter + 47
        stateCounter = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun setVoiceConsentRetryFaceRecognitionUiState() {
        // Face recognition returns to IDLE and the match error is removed before the consent
        // overlay and the neutral prompt are restored.
        presenter.setVoiceConsentFaceRecognitionState(VoiceConsentFaceRecognitionState.IDLE)
        voiceRetryPending = false
        (dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding).layoutVoiceConsentFaceMatchError.visibility = View.GONE
        (dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding).faceMatchErrorBackground.visibility = View.GONE
        setVoiceConsentFaceRecognitionUIVisible(true)
        setVoiceConsentPlaceholderFaceVisible(true)
        setVoiceConsentCameraOverlay(true, null)
        resetState()
        setTapToAnswerButton(
            StringResources.onboard_sdk_video_selfie_tap_to_speak,
            DrawableIds.onboard_sdk_btn_secondary,
            ColorRes.onboard_sdk_text_colors_button_secondary,
            DrawableIds.onboard_sdk_ic_tap_to_speak
        )
        setVoiceConsentFaceRecognitionUIState(
            UiState.NEUTRAL,
            StringResources.onboard_sdk_video_selfie_center_face_in_frame
        )
        // After 1.5 s on the computation scheduler, observed on the main thread, recognition moves
        // to DETECTING. The observer is kept in secondaryDisposables.
        val delayed = SingleValue.timer(1_500, TimeUnit.MILLISECONDS, SchedulerPool.computation())
            .observeOn(UiSchedulers.mainThread())
        val observer = ConsumerSingleObserver<Long>({ _ ->
            presenter.setVoiceConsentFaceRecognitionState(VoiceConsentFaceRecognitionState.DETECTING)
        }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING)
        delayed.subscribe(observer)
        secondaryDisposables.add(observer)
        stepCounter = (stateCounter + 109) % 128
    }

    override fun setVoiceConsentText(voiceConsentText: String) {
        val counter = stepCounter + 29
        stateCounter = counter % 128
        if (counter % 2 != 0) {
            // Kept twice: in voiceConsentText, and in speechPrompt, which is what showVoiceConsent
            // puts in the dialog.
            this.voiceConsentText = voiceConsentText
            90 / 0
        } else {
            this.voiceConsentText = voiceConsentText
        }
        speechPrompt = voiceConsentText
        val next = stateCounter + 27
        stepCounter = next % 128
        if (next % 2 == 0) {
            26 / 0
        }
    }

    override fun setVoiceConsentUIDone(isDone: Boolean) {
        val counter = stateCounter + 3
        stepCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        // Only true changes anything: processing is hidden and the success result shown. False
        // leaves the UI as it is.
        if (isDone) {
            hideProcessingUI()
            setTapToAnswerResultVisible(true)
            setTapToAnswerResult(
                StringResources.onboard_sdk_video_selfie_voice_consent_success,
                DrawableIds.onboard_sdk_ic_capture_success
            )
        }
        stepCounter = (stateCounter + 41) % 128
    }

    override fun setVoiceConsentUIVisible(isVisible: Boolean) {
        val binding = dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding
        if (isVisible) {
            // The title is set before the container shows. VideoRecordingTask(this, 3) is posted
            // to run after the current layout.
            binding.voiceConsentTitle.setText(StringResources.onboard_sdk_video_selfie_say_out_loud)
            runWhenReady(
                VideoRecordingTask(
                    this,
                    3
                )
            )
        } else {
            // Keys sum to 3 with false: onFlagChanged. Then the tap-to-answer content is hidden
            // and the answer state reset.
            dispatch(arrayOf<Any>(this, false), -662967166, 662967169, System.identityHashCode(this))
            setTapToAnswerContentVisible(false)
            resetState()
        }
        binding.voiceConsentContainer.visibility =
            if (isVisible) {
                val counter = stepCounter + 121
                var next = counter % 128
                stateCounter = next
                val visibility = if (counter % 2 != 0) 1 else 0
                next += 79
                stepCounter = next % 128
                visibility
            } else View.GONE
        // The icon follows isVisible. The hint is GONE either way.
        this.setViewVisible(binding.voiceConsentIcon, isVisible)
        setViewVisible(binding.voiceConsentHint, false)
    }

    override fun shouldRecordScreen(): Boolean {
        val counter = stateCounter + 1
        stepCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        // Returns true whenever it returns.
        return true
    }

    override fun showAllDone() {
        stateCounter = (stepCounter + 115) % 128
        // Same end state as setVoiceConsentUIDone(true): processing hidden and the success result
        // shown.
        hideProcessingUI()
        setTapToAnswerResultVisible(true)
        setTapToAnswerResult(
            StringResources.onboard_sdk_video_selfie_voice_consent_success,
            DrawableIds.onboard_sdk_ic_capture_success
        )
        val counter = stepCounter + 39
        stateCounter = counter % 128
        if (counter % 2 != 0) {
            61 / 0
        }
    }

    override fun showCameraReconfigurationUi(isCameraFacingChanged: Boolean) {
        stepCounter = (stateCounter + 23) % 128
        val binding = dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding
        // A facing change with active camera 1 asks the user to switch to the back camera and
        // mirrors the icon. Any other camera id gets the front-camera text and an unmirrored icon.
        // With no facing change the text says resolution is improving, and the icon is mirrored.
        if (isCameraFacingChanged) {
            if (mActiveCameraId == 1) {
                val counter = stateCounter + 15
                stepCounter = counter % 128
                if (counter % 2 == 0) {
                    binding.tvCameraSwitchTitle.setText(StringResources.onboard_sdk_vs_switch_to_back_camera)
                    binding.ivCameraSwitch.rotationY = 180f
                    throw NullPointerException()
                }
                binding.tvCameraSwitchTitle.setText(StringResources.onboard_sdk_vs_switch_to_back_camera)
                val switchButton = binding.ivCameraSwitch
                switchButton.rotationY = 180f
            } else {
                binding.tvCameraSwitchTitle.setText(StringResources.onboard_sdk_vs_switch_to_front_camera)
                val switchButton = binding.ivCameraSwitch
                switchButton.rotationY = 0f
                stepCounter = (stateCounter + 13) % 128
            }
            binding.ivCameraSwitch.visibility = View.VISIBLE
        } else {
            binding.tvCameraSwitchTitle.setText(StringResources.onboard_sdk_vs_improving_resolution)
            val improvingResolutionButton = binding.ivCameraSwitch
            improvingResolutionButton.rotationY = 180f
            stateCounter = (stepCounter + 13) % 128
        }
        // Whatever the branch, the title, overlay, icon and message all end up visible.
        binding.tvCameraSwitchTitle.visibility = View.VISIBLE
        binding.ivCameraSwitchOverlay.visibility = View.VISIBLE
        binding.ivCameraSwitch.visibility = View.VISIBLE
        setReconfigurationOverlayVisible(binding, true)
    }

    override fun showCircleCameraOutline() {
        stepCounter = (stateCounter + 115) % 128
        val binding = dispatch(
            arrayOf<Any>(this), -1834708392, 1834708397,
            System.identityHashCode(this)
        ) as OnboardSdkFragmentVideoRecordingBinding
        // Shows the gray circle outline. hideCircleCameraOutline posts its removal.
        binding.ivGrayCircleCameraOutline.visibility = View.VISIBLE
        val counter = stateCounter + 111
        stepCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
    }

    private var firstRun = true
    private var firstStep = true

    // Last state for which the no-network message was shown

    override fun showFeedbackBottom(feedbackStringRes: Int) {
        // Autosized before the new text is set, then shown.
        TextViewUtils.autoSizeText(binding.feedbackText)
        binding.feedbackText.setText(feedbackStringRes)
        binding.feedbackText.visibility = View.VISIBLE
    }

    override fun showFeedbackId(feedback: ValidationFeedback, cameraFacing: Int) {
        // ResultDispatcher runs on the UI thread. Without an activity nothing happens.
        activity?.runOnUiThread(ResultDispatcher(this, feedback, cameraFacing))
    }

    override fun showNoNetworkMessage(videoSelfieScanState: VideoSelfieScanState) {
        // Repeated calls for the same state are ignored, so the message is posted at most once per
        // state change; a different state, or a retry, resets it.
        if (currentVideoSelfieScanState != videoSelfieScanState) {
            currentVideoSelfieScanState = videoSelfieScanState
            // currentVideoSelfieScanState is updated before requireActivity(), which throws when
            // the fragment is detached.
            requireActivity().runOnUiThread(VideoRecordingTask(this, 4))
        }
    }


    override fun showPassportOverlay() {
        // Shows the passport overlay. hidePassportOverlay hides it with INVISIBLE.
        binding.passportOverlay.visibility = View.VISIBLE
    }

    override fun showProcessingUI() {
        // Shows the processing view, plus the tap-to-answer processing layout and progress bar.
        binding.processingView.visibility = View.VISIBLE
        setProcessingUiVisible(binding, true)
    }

    override fun showQuestion(question: String, isLastQuestion: Boolean) = binding.run {
        // The next capture tap runs onQuestionCaptured for this question instead of
        // startOrStopRecording. The question text goes to the centre feedback, questionText is
        // GONE and the question icon shows.
        runOnCapture(Runnable { onQuestionCaptured(isLastQuestion) })
        showFeedbackCenter(question)
        setViewVisible(questionIcon, true)
        setViewVisible(questionText, false)
    }


    override fun showTextToSpeechInstructions() {
        // Processing is hidden, then the speech-to-text instructions are shown, which also shows
        // the tap-to-answer content.
        hideProcessingUI()
        setIncludedLayoutVisible(true)
    }

    override fun startVideoSelfieProgressStep(videoSelfieScanState: VideoSelfieScanState) {
        // The capture button is disabled only during the CameraFacing step and enabled for every
        // other step.
        setCaptureEnabled(videoSelfieScanState != VideoSelfieScanState.CameraFacing)
        progressListener?.onStartVsProgressStep(videoSelfieScanState)
    }

    override fun updateRecordingTimer(newTime: String) {


    }



    /** A request for the permissions dialog that came while the screen was not resumed. */
    private var pendingShowPermissionsMandatoryDialog = false

    /** Recolours the continue button at [index]: 0 is the primary one, 1 the secondary one. */
    private fun setButtonColor(index: Int, color: Int) {
        // Any index other than 0 recolours the secondary button.
        val button = if (index == 0) binding.btnContinue else binding.btnSecondaryContinue
        button.setTextColor(color)
    }

    private fun updateControls(viewBinding: OnboardSdkFragmentVideoRecordingBinding, hideControls: Boolean) {
        // GONE when hideControls is true.
        viewBinding.tapToAnswerContent.visibility = if (hideControls) View.GONE else View.VISIBLE
    }

    private fun setResult(result: VideoSelfieResult?) {
        pendingResult = result
    }

    /**
     * Written only through setResult. clearResult sets it to null.
     */
    private var pendingResult: VideoSelfieResult? = null

    private fun setOverlayColor(colorRes: Int) {
        // Animates without a completion callback.
        binding.cameraOverlay.animateToColor(ContextCompat.getColor(requireContext(), colorRes), null)
    }

    /** Expanded feedback shows the whole text; collapsed it keeps to three lines. */
    private fun setFeedbackExpanded(isExpanded: Boolean) {
        // Int.MAX_VALUE removes the line limit.
        binding.feedbackText.maxLines = if (isExpanded) Int.MAX_VALUE else 3
    }

    private fun showAlertFeedback(feedback: ValidationFeedback) {
        val alert = binding.alertFeedbackText
        // Text comes from messageResId and colour from feedbackColor: the success colour for
        // SUCCESS, white otherwise.
        alert.text = getString(feedback.messageResId)
        alert.setTextColor(ContextCompat.getColor(requireContext(), feedbackColor(feedback)))
        alert.visibility = View.VISIBLE
    }

    private fun onFeedbackTimeout() {
        setFeedbackVisible(false)
    }

    /** The answer time is over: the answer ends as if done was tapped. */
    private fun onRecordingTimeout() {
        // A timeout that arrives while no answer is running does nothing.
        if (isDoneEnabled) {
            startOrStopRecording()
        }
    }

    /**
     * A copy, so the result cannot change the fragment's list.
     */
    private fun buildQuestionResults(): ArrayList<VideoSelfieLocalQuestion> = ArrayList(questions)

    private fun setTapToAnswerButton(textRes: Int, backgroundRes: Int, colorRes: Int, drawableRes: Int) {
        val button = binding.tapToAnswerButton
        // Same styling steps as setDoneButton, applied to the tap-to-answer button.
        button.text = resources.getString(textRes)
        button.setBackgroundResource(backgroundRes)
        button.setTextColor(ContextCompat.getColorStateList(requireContext(), colorRes))
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
    }

    private fun setProcessingUiVisible(viewBinding: OnboardSdkFragmentVideoRecordingBinding, isVisible: Boolean) {
        // When hidden, the layout is GONE and the progress bar INVISIBLE.
        viewBinding.layoutTapToAnswerProcessing.visibility = if (isVisible) View.VISIBLE else View.GONE
        viewBinding.selfieProgressBar.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /** Wires the close, tap-to-answer and done buttons. */
    private fun setupViews() {
        // Confirming the exit dialog behaves like the back button. Cancelling does nothing.
        binding.btnClose.setOnClickListener { handleExit({ onBackPressed() }, {}) }
        // startOrStopRecording is the default capture action until showQuestion replaces it.
        pendingAction = Runnable { startOrStopRecording() }
        binding.tapToAnswerButton.setOnClickListener { onCaptureClick(it) }
        binding.doneButton.setOnClickListener { onCaptureClick(it) }
    }

    private fun showCameraPermissionsMandatory() {
        // Keys sum to 2: the audio permission dialog.
        routeThroughDispatcher()
    }

    /** Screen recording was refused: the user either leaves with the error or goes on. */
    private fun handleScreenRecordingPermissionDenied(onLeave: () -> Unit, onStay: () -> Unit) {
        // Uses the same exit dialog as the close button, with onLeave on confirm and onStay on
        // cancel.
        handleExit(onLeave, onStay)
    }

    /** Back to tap to answer: no answer in progress, no result shown. */
    private fun resetState() {
        // Done disabled, done button GONE, result hidden and processing hidden, so the next
        // capture tap starts a new answer.
        isDoneEnabled = false
        showReadyToDoneButton(false)
        setTapToAnswerResultVisible(false)
        setProcessingUiVisible(binding, false)
    }

    private fun updateFeedbackIdVisibility(isVisible: Boolean) {
        // Only the back-camera container is toggled. The front-camera path goes through the
        // feedback badge.
        binding.containerFeedbackIdBackCamera.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun showFeedbackTop(fragment: VideoRecordingFragment, hasLenses: Boolean, hasMask: Boolean) {
        // Each group's layout goes GONE when off, while its text goes INVISIBLE.
        fragment.binding.layoutFeedbackTopLenses.visibility = if (hasLenses) View.VISIBLE else View.GONE
        fragment.binding.tvFeedbackTopLenses.visibility = if (hasLenses) View.VISIBLE else View.INVISIBLE
        fragment.binding.layoutFeedbackTopMask.visibility = if (hasMask) View.VISIBLE else View.GONE
        fragment.binding.tvFeedbackTopMask.visibility = if (hasMask) View.VISIBLE else View.INVISIBLE
    }

    /** Over the instructions the status bar takes the overlay's colour; otherwise it is clear. */
    private fun setStatusBarForInstructionsScreen(viewBinding: OnboardSdkFragmentVideoRecordingBinding, isVisible: Boolean) {
        val colorRes = if (isVisible) ColorRes.onboard_sdk_video_selfie_camera_overlay else android.R.color.transparent
        // Resolved with the root view's context. With no activity nothing changes.
        activity?.window?.statusBarColor = ContextCompat.getColor(viewBinding.root.context, colorRes)
    }

    private fun setFaceRecognitionColor(colorRes: Int) {
        // Tints the face placeholder through a colour filter.
        binding.placeholderFace.setColorFilter(ContextCompat.getColor(requireContext(), colorRes))
    }

    private fun setTapToAnswerResult(textRes: Int, drawableRes: Int) {
        binding.tv_tap_to_answer_result.setText(textRes)
        binding.iv_tap_to_answer_result.setImageResource(drawableRes)
    }

    /** Runs [task] once the view has been laid out. */
    private fun runWhenReady(task: Runnable) {
        // Posting to the root's queue runs the task on the UI thread after work already queued,
        // such as a pending layout.
        binding.root.post(task)
    }

    private fun setReconfigurationOverlayVisible(viewBinding: OnboardSdkFragmentVideoRecordingBinding, isVisible: Boolean) {
        // INVISIBLE when hidden.
        viewBinding.reconfigurationMessage.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /** The next tap on the capture buttons runs [action]. */
    private fun runOnCapture(action: Runnable) {
        // Replaces whatever capture action was set before.
        pendingAction = action
    }

    /** A question was answered: the answer stops, and after the last one the done button stays. */
    private fun onQuestionCaptured(isLastQuestion: Boolean) {
        // startOrStopRecording flips the done state, so this tap ends an answer that is running,
        // or starts one when none is.
        startOrStopRecording()
        if (isLastQuestion) {
            // For the last question the done button is shown whichever way the toggle went.
            showReadyToDoneButton(true)
        }
    }

    private fun setCaptureEnabled(isEnabled: Boolean) {
        // A disabled button receives no clicks, so onCaptureClick is not reached from it.
        binding.tapToAnswerButton.isEnabled = isEnabled
    }

    private fun setSpoofState(isSpoofDetected: Boolean) {
        // When no spoof is flagged, the image goes INVISIBLE and the text GONE.
        binding.spoofingAlertImageView.visibility = if (isSpoofDetected) View.VISIBLE else View.INVISIBLE
        binding.spoofingAlertErrorTextView.visibility = if (isSpoofDetected) View.VISIBLE else View.GONE
    }

    /** The tap-to-answer button back to its first look. */
    private fun resetPrompt() {
        // Secondary stroke colour, plus the tap-to-answer label with its speak icon.
        applyStroke(ColorRes.onboard_sdk_text_colors_button_secondary)
        setTapToAnswerButton(
            StringResources.onboard_sdk_video_selfie_tap_to_answer,
            DrawableIds.onboard_sdk_btn_secondary,
            ColorRes.onboard_sdk_text_colors_button_secondary,
            DrawableIds.onboard_sdk_ic_tap_to_speak
        )
    }

    /** Asks whether the microphone may be used: [accept] asks for it, [decline] goes on without it. */
    private fun showRationale(accept: () -> Any?, decline: () -> Any?) {
        (activity as BaseActivity).handleExit(
            DialogInterface.OnClickListener { dialog, which -> invokeDialogAction(accept, dialog, which) },
            DialogInterface.OnClickListener { dialog, which -> invokeAlternateDialogAction(decline, dialog, which) }
        )
    }

    internal fun showAudioPermissionRationale() {
        // PermissionRequestReference and AudioPermissionRationaleAction are the dialog's two
        // actions, on confirm and cancel.
        showRationale(PermissionRequestReference(this), AudioPermissionRationaleAction(this))
    }

    internal fun askForPermissions() {
        // The same combined request that checkCameraPermissions makes when audio is missing.
        requestMediaPermissions()
    }

    /** Custom texts and logo are shown unless they would cover the ID frame. */
    internal fun showCustomUiElementsThatDoNotOverlap(viewBinding: OnboardSdkFragmentVideoRecordingBinding, idFrameView: View) {
        // setVisibleIfNotGone shows each element. syncViews (keys sum to 10) then hides the
        // element again with INVISIBLE when idFrameView overlaps it.
        setVisibleIfNotGone(viewBinding.tvCustom, true)
        setVisibleIfNotGone(viewBinding.ivVSLogoTop, true)
        syncViews(idFrameView, viewBinding.tvCustom)
        syncViews(idFrameView, viewBinding.ivVSLogoTop)
    }

    private fun View.setMarginBottom(margin: Float) {
        // The layout params must be MarginLayoutParams or the cast throws. The Float is truncated
        // to whole pixels, and reassigning the params makes the view lay out again.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = margin.toInt()
        layoutParams = params
    }

    init {
        // Values that the pieces of this class declared without the constructor that set them.
        logTag = javaClass.simpleName
        tag = logTag
        audioPermission = Manifest.permission.RECORD_AUDIO
        // These runnables read binding only when they run, so a run after onDestroyView throws
        // rather than touching an old view.
        primaryHintRunnable = Runnable { binding.tvFeedbackIdFrontCamera.visibility = View.GONE }
        secondaryHintRunnable = Runnable { binding.tvFeedbackIdBackCamera.visibility = View.GONE }
        feedbackHideRunnable = Runnable { binding.tvFeedbackCenter.visibility = View.INVISIBLE }
    }

    companion object {
        /**
         * GONE when hidden, unlike setViewVisibility below, which uses INVISIBLE.
         */
        @JvmStatic
        private fun updateView(view: View, show: Boolean) {
            view.visibility = if (show) View.VISIBLE else View.GONE
        }

        @JvmStatic
        private fun setViewVisibility(view: View, isVisible: Boolean) {
            view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        }

        private val encodedData: ByteArray? = null
        private val encodedKeyOffset: Int = 0
        private var localizationLanguage: CharArray? = null
        private var showExitConfirmation: Long = 0
        private var opIndexA: Int = 0
        private var opIndexB: Int = 0
        /**
         * Int counters advanced mod 128 by many calls and shared by every instance. They are
         * unrelated to the instance Boolean of the same name.
         */
        internal var showCloseButton: Int = 0
        internal var showDelayedOnboardingIntroScreen: Int = 0

        init {
            // initDecodeTables runs before initEncodedStrings, so both tables exist before any
            // decodeString call, including the one in each instance's initializer. The platform
            // calls after it discard their results.
            initDecodeTables()
            opIndexA = 0
            opIndexB = 1
            showCloseButton = 0
            showDelayedOnboardingIntroScreen = 1
            initEncodedStrings()
            View.getDefaultSize(0, 0)
            ViewConfiguration.getMaximumDrawingCacheSize()
            ViewConfiguration.getDoubleTapTimeout()
            SystemClock.currentThreadTimeMillis()
            ViewConfiguration.getDoubleTapTimeout()
            ExpandableListView.getPackedPositionForGroup(0)
            KeyEvent.normalizeMetaState(0)
            ViewConfiguration.getKeyRepeatDelay()
            ViewConfiguration.getTouchSlop()
            ViewConfiguration.getKeyRepeatTimeout()
            ViewConfiguration.getZoomControlsTimeout()
            TextUtils.getTrimmedLength("")
            android.os.Process.getGidForName("")
            TextUtils.indexOf("", "", 0)
            ViewConfiguration.getEdgeSlop()
            Color.alpha(0)
            android.os.Process.myTid()
            ViewConfiguration.getLongPressTimeout()
            View.getDefaultSize(0, 0)
            TextUtils.indexOf("", "", 0, 0)
            SystemClock.currentThreadTimeMillis()
            ViewConfiguration.getGlobalActionKeyTimeout()
            ViewConfiguration.getTapTimeout()
            SystemClock.elapsedRealtime()
            View.combineMeasuredStates(0, 0)
            TextUtils.indexOf("", "")
            Color.red(0)
            TextUtils.indexOf("", "")
            ViewConfiguration.getScrollDefaultDelay()
            ExpandableListView.getPackedPositionGroup(0L)
            Color.rgb(0, 0, 0)
            TextUtils.getTrimmedLength("")
            ViewConfiguration.getMaximumDrawingCacheSize()
            TextUtils.indexOf("", "")
            KeyEvent.getModifierMetaStateMask()
            SystemClock.elapsedRealtimeNanos()
            SystemClock.uptimeMillis()
            ViewConfiguration.getKeyRepeatTimeout()
            SystemClock.uptimeMillis()
            ViewConfiguration.getKeyRepeatDelay()
            View.MeasureSpec.makeMeasureSpec(0, 0)
            ViewConfiguration.getGlobalActionKeyTimeout()
            Color.red(0)
            ViewConfiguration.getMinimumFlingVelocity()
            SystemClock.currentThreadTimeMillis()
            View.getDefaultSize(0, 0)
            View.resolveSize(0, 0)
            View.MeasureSpec.makeMeasureSpec(0, 0)
            SystemClock.uptimeMillis()
            SystemClock.uptimeMillis()
            Drawable.resolveOpacity(0, 0)
            CdmaCellLocation.convertQuartSecToDecDegrees(0)
            KeyEvent.keyCodeFromString("")
            ViewConfiguration.getMaximumFlingVelocity()
            android.os.Process.myPid()
            ExpandableListView.getPackedPositionType(0L)
            View.resolveSizeAndState(0, 0, 0)
            val i1 = showCloseButton + 97
            showDelayedOnboardingIntroScreen = i1 % 128
            if (i1 % 2 == 0) {
                val i2 = 46 / 0
            }
        }

        // Routes to the helper selected by the arithmetic over the three keys.
        @JvmStatic
        fun dispatch(os: Array<out Any?>, i1: Int, i2: Int, i3: Int): Any? {
            // The selector reduces to i1 + i2. Checked for every bit combination, the bitwise
            // terms cancel the extra multiples of i1 and i2, and i3 never changes the sum.
            // Example: -1834708392 + 1834708397 = 5, the binding case. Sums with no case, such as
            // 0, reach the else branch.
            val i4 = i1.inv()
            var o: Any? = null
            when ((i2 or i4).inv() * 381
                    + (((i1 or i2).inv() or ((i3.inv() or i2).inv() or (i2.inv() or i4).inv())) * 381
                    + ((i2 or i3 or i4) * -381 + (i2 * 382 + i1 * -380)))) {
                // 1: feedback badge visible or invisible, from the Boolean in os[1].
                1 -> o = setFeedbackBadgeVisible(os as Array<Any?>)
                // 2: shows AudioPermissionMandatoryDialog in the fragment's child fragment
                // manager. The counter's parity only picks which set of decodeString arguments
                // builds the tag.
                2 -> {
                    val hostFragment: Fragment = os[0] as VideoRecordingFragment
                    val i5 = showDelayedOnboardingIntroScreen + 33
                    showCloseButton = i5 % 128
                    val dialog: DialogFragment
                    val childFragmentManager: FragmentManager
                    val tag: Any?
                    if (i5 % 2 != 0) {
                        dialog = AudioPermissionMandatoryDialog.newInstance()
                        childFragmentManager = hostFragment.childFragmentManager
                        val i6 = 1 shl (ViewConfiguration.getLongPressTimeout() * 70)
                        val c1 = (ViewConfiguration.getTouchSlop() shl 31).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val i7 = 13144 shr (if (zoomControlsTimeout < 1L) -1 else if (zoomControlsTimeout == 1L) 0 else 1)
                        val os1 = arrayOfNulls<Any>(1)
                        decodeString(i6, c1, i7, os1)
                        tag = os1[0]
                    } else {
                        dialog = AudioPermissionMandatoryDialog.newInstance()
                        childFragmentManager = hostFragment.childFragmentManager
                        val i6 = 24 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val c1 = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val i7 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 558
                        val os1 = arrayOfNulls<Any>(1)
                        decodeString(i6, c1, i7, os1)
                        tag = os1[0]
                    }
                    // The tag is interned before show() commits the dialog transaction.
                    dialog.show(childFragmentManager, (tag as String).intern())
                    showCloseButton = (showDelayedOnboardingIntroScreen + 121) % 128
                }
                // 3: onFlagChanged with the fragment and a Boolean.
                3 -> onFlagChanged(os[0] as VideoRecordingFragment, os[1] as Boolean)
                // 4: builds a translationX animator without starting it; the caller plays it.
                4 -> {
                    val view = os[0] as View
                    val translationX = (os[1] as Number).toFloat()
                    val hideOnEnd = os[2] as Boolean
                    // Moves to translationX over 250 ms. With hideOnEnd true the view becomes GONE
                    // when it ends, including after a cancel, since onAnimationEnd also follows a
                    // cancel.
                    val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, translationX)
                    animator.duration = 250L
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            if (hideOnEnd) {
                                view.visibility = View.GONE
                            }
                        }
                    })
                    showDelayedOnboardingIntroScreen = (showCloseButton + 87) % 128
                    o = animator
                }
                // 5: the fragment's binding, which throws when the view is gone.
                5 -> o = requireBinding(os)
                // 6: accessoryView INVISIBLE.
                6 -> hideAccessoryView(os[0] as VideoRecordingFragment)
                // 7 and 11 both call a one-argument function with os[1].
                7 -> o = invokeCallback(os as Array<Any?>)
                // 8: the click handler that routes on to case 2.
                8 -> o = onViewClicked(os as Array<Any?>)
                // 9: a 10 s timer kept in disposables.
                9 -> o = scheduleTimeout(os as Array<Any?>)
                // 10: hides os[1] when os[0] overlaps it.
                10 -> o = hideIfOverlapping(os as Array<Any?>)
                11 -> o = invokeFunction(os as Array<Any?>)
                // 12: showFeedbackBadge with the feedback.
                12 -> (os[0] as VideoRecordingFragment).showFeedbackBadge(os[1] as ValidationFeedback)
                // 13: layout listening on the preview, then the runnable.
                13 -> o = attachPreviewAndRun(os)
                // 14: applies a UiState's text.
                14 -> o = showUiStateText(os as Array<Any?>)
                else -> {
                    // Default branch, reached by keys summing to 0 or any other uncovered sum. It
                    // runs case 3 with false and hides the consent UI. The counter's parity
                    // decides whether the tap-to-answer content is shown or hidden. It then shows
                    // processing and lets the presenter continue the consent.
                    val fragment = os[0] as VideoRecordingFragment
                    val i5 = showCloseButton + 27
                    showDelayedOnboardingIntroScreen = i5 % 128
                    if (i5 % 2 == 0) {
                        dispatch(arrayOf<Any?>(fragment, false), -662967166, 662967169,
                            System.identityHashCode(fragment))
                        fragment.setVoiceConsentUIVisible(false)
                        fragment.setTapToAnswerContentVisible(true)
                    } else {
                        dispatch(arrayOf<Any?>(fragment, false), -662967166, 662967169,
                            System.identityHashCode(fragment))
                        fragment.setVoiceConsentUIVisible(false)
                        fragment.setTapToAnswerContentVisible(false)
                    }
                    fragment.showProcessingUI()
                    fragment.presenter.onVoiceConsentContinueClicked()
                }
            }
            return o
        }

        @JvmStatic
        internal fun hidePermissionsContainerAndAsk(fragment: VideoRecordingFragment) {
            showCloseButton = (showDelayedOnboardingIntroScreen + 81) % 128
            (dispatch(arrayOf<Any?>(fragment), -1834708392, 1834708397,
                System.identityHashCode(fragment)) as OnboardSdkFragmentVideoRecordingBinding).permissionsContainer
                .visibility = 8
            // The container is hidden at once. The camera check runs only while the fragment is
            // resumed; otherwise onStart's own check covers it on the next start.
            if (fragment.isResumed) {
                val i1 = showCloseButton + 37
                showDelayedOnboardingIntroScreen = i1 % 128
                if (i1 % 2 == 0) {
                    fragment.checkCameraPermissions()
                    throw NullPointerException()
                }
                fragment.checkCameraPermissions()
            }
        }

        @JvmStatic
        private fun handleViewClick(fragment: VideoRecordingFragment, view: View) {
            showDelayedOnboardingIntroScreen = (showCloseButton + 63) % 128
            // Case 8's handler, which in turn shows the audio permission dialog through case 2.
            onViewClicked(arrayOf(fragment, view))
            showCloseButton = (showDelayedOnboardingIntroScreen + 91) % 128
        }

        @JvmStatic
        private fun requireBinding(os: Array<out Any?>): Any? {
            val fragment = os[0] as VideoRecordingFragment
            val i1 = showCloseButton + 5
            showDelayedOnboardingIntroScreen = i1 % 128
            val i2 = i1 % 2
            // binding throws once the view is destroyed.
            val binding = fragment.binding!!
            if (i2 == 0) {
                throw NullPointerException()
            }
            return binding
        }

        @JvmStatic
        private fun attachPreviewAndRun(os: Array<out Any?>): Any? {
            // 13: without a preview the layout listener is skipped, but the runnable still runs.
            val fragment = os[0] as VideoRecordingFragment
            val runnable = os[1] as Runnable?
            val i1 = showCloseButton + 87
            showDelayedOnboardingIntroScreen = i1 % 128
            run l1@{
                val mPreview: CameraPreview?
                if (i1 % 2 == 0) {
                    mPreview = fragment.mPreview
                    val i2 = 56 / 0
                    if (mPreview == null) {
                        return@l1
                    }
                } else {
                    mPreview = fragment.mPreview
                    if (mPreview == null) {
                        return@l1
                    }
                }
                val previewImage: ImageView = (dispatch(arrayOf<Any?>(fragment), -1834708392, 1834708397,
                    System.identityHashCode(fragment)) as OnboardSdkFragmentVideoRecordingBinding).ivBlurFrame
                val presenter = fragment.presenter
                // CameraPreviewUtils.listenForLayout feeds presenter.setMinFaceWidth a Float,
                // based on ivBlurFrame and the preview.
                CameraPreviewUtils.listenForLayout(previewImage, mPreview, FloatCallback { presenter.setMinFaceWidth(it) })
            }
            if (runnable != null) {
                val i2 = showDelayedOnboardingIntroScreen + 123
                showCloseButton = i2 % 128
                if (i2 % 2 != 0) {
                    runnable.run()
                    throw NullPointerException()
                }
                runnable.run()
                return null
            }
            return null
        }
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
                // WhenMappings sets only FEEDBACK to 6. Every other ordinal holds the IntArray
                // default of 0, and null gives -1.
                mapped = WhenMappings.uiStateMapping[state.ordinal]
                branchShadow = (branchCounter + 71) % 128
            } else {
                mapped = -1
            }
            // Example: FEEDBACK sets stateText from textRes. SUCCESS or null only writes a debug
            // log of a decoded prefix followed by the state.
            if (mapped == 6) {
                branchShadow = (branchCounter + 95) % 128
                binding.stateText.setText(textRes)
                return null
            }
            val logger: Timber.Forest = Timber.Forest
            val builder = StringBuilder(40)
            val messageKey = arrayOfNulls<Any>(1)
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
            // Clears the spoof alert, restores the tap-to-speak label and icon, and asks the
            // presenter to retry speech to text.
            fragment.setSpoofState(false)
            fragment.setTapToAnswerButton(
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
            // Routes to the same capture action as the buttons wired in setupViews.
            fragment.onCaptureClick(view)
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        private fun showVoiceConsent(fragment: VideoRecordingFragment) {
            val counter = branchShadow + 45
            branchCounter = counter % 128
            // Recognition is set to CONFIRM before the dialog is built.
            fragment.presenter.setVoiceConsentFaceRecognitionState(VoiceConsentFaceRecognitionState.CONFIRM)
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            // Guards speechPrompt: setVoiceConsentText must have run first.
            if (!fragment::speechPrompt.isInitialized) {
                branchShadow = (branchCounter + 43) % 128
                throw UninitializedPropertyAccessException("lateinit property speechPrompt has not been initialized")
            }
            // The dialog gets the consent text and this fragment as its listener. It is stored in
            // voiceConsentDialog before it is shown under a decoded tag.
            val consentDialog = VoiceConsentDialog.newInstance(fragment.speechPrompt)
            consentDialog.setVoiceConsentDialogListener(fragment)
            val dismissDialog: Dialog? = consentDialog.dialog
            dismissDialog?.setOnDismissListener { dialogInterface -> onVoiceConsentDialogDismissed(fragment, dialogInterface) }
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
            consentDialog.show(childFragmentManager, (tagKey[0] as String).intern())
        }
        private var stepCounter = 0
        private var stepMirror = 0

        // Shared by every bottom bar layout listener.
        private var layoutCounter = 0
        private var layoutMirror = 1

        /**
         * Sets accessoryView INVISIBLE. Reached through dispatch case 6 and through
         * setHotchartXOffsetEdge.
         */
        private fun hideAccessoryView(fragment: VideoRecordingFragment) {
            stepCounter = (stepMirror + 101) % 128
            (
                dispatch(
                    arrayOf<Any?>(fragment), -1834708392, 1834708397,
                    System.identityHashCode(fragment),
                ) as OnboardSdkFragmentVideoRecordingBinding
                ).accessoryView.visibility = 4
            val next = stepCounter + 53
            stepMirror = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Case 1: feedbackBadge gets 0 (VISIBLE) for true and 4 (INVISIBLE) for false.
         */
        private fun setFeedbackBadgeVisible(args: Array<Any?>): Any? {
            val fragment = args[0] as VideoRecordingFragment
            val visible = args[1] as Boolean
            val next = stepCounter + 9
            stepMirror = next % 128
            val feedbackBadge: View
            val visibility: Int
            if (next % 2 == 0) {
                feedbackBadge = (
                    dispatch(
                        arrayOf<Any?>(fragment),
                        -1834708392, 1834708397, System.identityHashCode(fragment),
                    ) as OnboardSdkFragmentVideoRecordingBinding
                    ).feedbackBadge
                val unused = 9 / 0
                if (visible) {
                    stepMirror = (stepCounter + 37) % 128
                    visibility = 0
                } else {
                    visibility = 4
                }
            } else {
                feedbackBadge = (
                    dispatch(
                        arrayOf<Any?>(fragment),
                        -1834708392, 1834708397, System.identityHashCode(fragment),
                    ) as OnboardSdkFragmentVideoRecordingBinding
                    ).feedbackBadge
                if (visible) {
                    stepMirror = (stepCounter + 37) % 128
                    visibility = 0
                } else {
                    visibility = 4
                }
            }
            feedbackBadge.visibility = visibility
            val after = stepCounter + 9
            stepMirror = after % 128
            if (after % 2 == 0) {
                val unused = 17 / 0
            }
            return null
        }

        /**
         * Gives an attached AudioPermissionMandatoryDialog this fragment as its listener. Other
         * children are left alone.
         */
        internal fun onChildFragmentAttached(
            fragment: VideoRecordingFragment,
            manager: FragmentManager,
            child: Fragment,
        ) {
            val next = stepMirror + 85
            stepCounter = next % 128
            if (next % 2 == 0) {
                if (child is AudioPermissionMandatoryDialog) {
                    child.listener = fragment
                }
                val after = stepCounter + 63
                stepMirror = after % 128
                if (after % 2 == 0) {
                    val unused = 7 / 0
                }
                return
            }
            val isAudioDialog = child is AudioPermissionMandatoryDialog
            throw NullPointerException()
        }

        /**
         * Case 10: args[0] is the reference view and args[1] the view that is hidden with
         * INVISIBLE when isOverlapping reports an overlap. With no overlap it stays as it is.
         */
        private fun hideIfOverlapping(args: Array<Any?>): Any? {
            val view = args[0] as View
            val otherView = args[1] as View
            val next = stepCounter + 41
            stepMirror = next % 128
            if (next % 2 == 0) {
                val overlapping = view.isOverlapping(otherView)
                val unused = 3 / 0
                if (!overlapping) {
                    return null
                }
            } else if (!view.isOverlapping(otherView)) {
                return null
            }
            setViewVisibility(otherView, false)
            stepMirror = (stepCounter + 51) % 128
            return null
        }

        /**
         * Case 8: the fragment is passed on to case 2, the audio permission dialog.
         */
        private fun onViewClicked(args: Array<Any?>): Any? {
            val fragment = args[0] as VideoRecordingFragment
            val view = args[1] as View
            val next = stepCounter + 91
            stepMirror = next % 128
            if (next % 2 == 0) {
                dispatch(arrayOf<Any?>(fragment), -1839911276, 1839911278, System.identityHashCode(fragment))
                throw NullPointerException()
            }
            dispatch(arrayOf<Any?>(fragment), -1839911276, 1839911278, System.identityHashCode(fragment))
            stepCounter = (stepMirror + 125) % 128
            return null
        }

        /**
         * Asks BaseActivity to show its no-network message. The cast throws for other hosts.
         */
        private fun showNoNetwork(fragment: VideoRecordingFragment) {
            stepCounter = (stepMirror + 119) % 128
            (fragment.activity as BaseActivity).showNoNetworkMessage()
            stepMirror = (stepCounter + 105) % 128
        }

        /**
         * Resets the circle diameter and fades to transparent, then runs the companion
         * hideOverlay.
         */
        private fun fadeOutOverlay(
            view: OverlayWithHoleImageView,
            runnable: Runnable?,
            fragment: VideoRecordingFragment,
        ) {
            val next = stepCounter + 65
            stepMirror = next % 128
            if (next % 2 != 0) {
                view.resetCircleDiameter()
                view.animateOverlayColor(
                    ContextCompat.getColor(view.context, android.R.color.transparent),
                ) { hideOverlay(view, runnable, fragment) }
                stepCounter = (stepMirror + 47) % 128
                return
            }
            view.resetCircleDiameter()
            view.animateOverlayColor(
                ContextCompat.getColor(view.context, android.R.color.transparent),
            ) { hideOverlay(view, runnable, fragment) }
            throw NullPointerException()
        }

        /**
         * Animates the preview scale, then runs case 13 with the runnable. Without a preview the
         * runnable is dropped.
         */
        private fun scaleCameraPreview(fragment: VideoRecordingFragment, runnable: Runnable?) {
            val next = stepCounter + 69
            stepMirror = next % 128
            if (next % 2 == 0) {
                fragment.mPreview
                throw NullPointerException()
            }
            val preview: CameraPreview? = fragment.mPreview
            if (preview != null) {
                preview.animateCameraPreviewScale { runOverlayTask(fragment, runnable) }
                return
            }
            val after = stepCounter + 81
            stepMirror = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
        }
        /**
         * getIdFrameRect widens frames narrower than this value divided by scale.
         */
        private const val MIN_ID_WIDTH_IN_PIXELS = 500.0f

        /**
         * Added to the minimum width when computing the widened frame.
         */
        private const val ID_CONTAINER_MIN_MARGIN = 150.0f
        /**
         * Added to the preview width, the other bound of the same min().
         */
        private const val ID_CONTAINER_MAX_MARGIN = 130.0f
        /**
         * Filled by initEncodedStrings. decodeString reads it at offset + position.
         */
        private var encodedChars: CharArray? = null
        private var encodingKey = 0L

        // Counters advanced on every call; their parity picks the branch taken.
        @JvmField
        internal var flowIndex = 0
        @JvmField
        internal var flowSeed = 0

        /**
         * Case 3. When isFlagSet is true, the prompt is reset, the done button follows active and
         * the flag is cleared. Otherwise the tap-to-answer border turns primary, the done button
         * reads tap when done, and the flag is set. Each completed call flips isFlagSet.
         */
        @JvmStatic
        private fun onFlagChanged(fragment: VideoRecordingFragment, active: Boolean) {
            val seed = flowSeed
            var newFlag = true
            val counter = seed + 1
            flowIndex = counter % 128
            run block@{
                if (counter % 2 != 0) {
                    val flagSet = fragment.isFlagSet
                    val trap = 24 / 0
                    if (flagSet) {
                        fragment.resetPrompt()
                        fragment.showReadyToDoneButton(active)
                        return@block
                    }
                } else {
                    if (fragment.isFlagSet) {
                        fragment.resetPrompt()
                        fragment.showReadyToDoneButton(active)
                        return@block
                    }
                }
                dispatch(arrayOf<Any?>(fragment, true), -662967166, 662967169, System.identityHashCode(fragment))
                fragment.applyStroke(ColorRes.onboard_sdk_colorPrimary)
                fragment.setDoneButton(
                    StringResources.onboard_sdk_video_selfie_tap_when_done,
                    DrawableIds.onboard_sdk_ButtonPrimary_Background,
                    ColorRes.onboard_sdk_white,
                    0
                )
                flowIndex = (flowSeed + 103) % 128
            }
            if (fragment.isFlagSet) {
                flowIndex = (flowSeed + 43) % 128
                newFlag = false
            }
            fragment.isFlagSet = newFlag
        }

        /**
         * Keys sum to 14, so showUiStateText runs. code as the third key does not affect the case.
         */
        @JvmStatic
        private fun showState(fragment: VideoRecordingFragment, state: UiState?, code: Int) {
            dispatch(arrayOf<Any?>(fragment, state, code), 1113539420, -1113539406, code)
        }

        /**
         * The face icon and instruction text become VISIBLE or GONE together.
         */
        @JvmStatic
        private fun applyToViews(binding: OnboardSdkFragmentVideoRecordingBinding, show: Boolean) {
            flowIndex = (flowSeed + 35) % 128
            val faceIcon: ImageView = binding.faceIcon
            updateView(faceIcon, show)
            val instructionText: IncodeTextView = binding.instructionText
            updateView(instructionText, show)
            flowIndex = (flowSeed + 101) % 128
        }

        // Fills the static character table and its key.
        @JvmStatic
        fun initEncodedStrings() {
            try {
                val chars = CharArray(625)
                ByteBuffer.wrap(""
                    .toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 625)
                encodedChars = chars
                encodingKey = -5241137918445222879L
            } catch (undeclared: Throwable) {
                throw rethrow<RuntimeException>(undeclared)
            }
        }

        /**
         * Keys sum to 7: invokeCallback.
         */
        @JvmStatic
        private fun runFunction(function: Function1<*, *>, value: Any?) {
            dispatch(arrayOf<Any?>(function, value), 798048277, -798048270, System.currentTimeMillis().toInt())
        }

        /**
         * Keys sum to 10: hides otherView when view overlaps it.
         */
        @JvmStatic
        private fun syncViews(view: View, otherView: View) {
            dispatch(arrayOf<Any?>(view, otherView), 1361626411, -1361626401, System.currentTimeMillis().toInt())
        }

        /**
         * Keys sum to 9: the 10 s timer.
         */
        @JvmStatic
        private fun startTimer(fragment: VideoRecordingFragment) {
            dispatch(arrayOf<Any?>(fragment), -1808600540, 1808600549, System.currentTimeMillis().toInt())
        }

        /**
         * SUCCESS maps to the success colour; every other feedback maps to white.
         */
        @JvmStatic
        private fun feedbackColor(feedback: ValidationFeedback): Int {
            flowSeed = (flowIndex + 89) % 128
            if (feedback == ValidationFeedback.SUCCESS) {
                return ColorRes.onboard_sdk_state_success
            }
            val white = ColorRes.onboard_sdk_white
            val counter = flowIndex + 9
            flowSeed = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return white
        }

        /**
         * Case 11: calls the function with args[1] and returns null.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        private fun invokeFunction(args: Array<Any?>): Any? {
            val function = args[0] as Function1<Any?, Any?>
            val value = args[1]
            val counter = flowSeed + 59
            flowIndex = counter % 128
            if (counter % 2 != 0) {
                function.invoke(value)
                throw NullPointerException()
            }
            function.invoke(value)
            val next = flowSeed + 45
            flowIndex = next % 128
            if (next % 2 != 0) {
                val trap = 3 / 0
            }
            return null
        }

        /**
         * Opens the rationale dialog, with the permission request and the audio rationale action
         * as its two choices.
         */
        @JvmStatic
        private fun onAudioClick(fragment: VideoRecordingFragment, view: View) {
            fragment.showRationale(
                PermissionRequestReference(fragment),
                AudioPermissionRationaleAction(fragment)
            )
            flowSeed = (flowIndex + 85) % 128
        }

        /**
         * Keys sum to 11: invokeFunction.
         */
        @JvmStatic
        private fun callFunction(function: Function1<*, *>, value: Any?) {
            dispatch(arrayOf<Any?>(function, value), 835772214, -835772203, System.currentTimeMillis().toInt())
        }

        /**
         * Case 9: a 10 s Completable timer on the computation scheduler, observed on the main
         * thread, whose completion runs UiActionRunnable(7, fragment). It is kept in disposables,
         * so clear() in startOrStopRecording or dispose() in safeOnDestroy cancels it.
         */
        @JvmStatic
        private fun scheduleTimeout(args: Array<Any?>): Any? {
            val fragment = args[0] as VideoRecordingFragment
            flowSeed = (flowIndex + 15) % 128
            fragment.disposables.add(io.reactivex.Completable.timer(10L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnComplete(UiActionRunnable(7, fragment)).subscribe())
            val counter = flowIndex + 125
            flowSeed = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }
        private var callCounter = 0

        /**
         * overlayImage is shown. Only when there is a preview does it listen for layout, tell the
         * presenter the overlay is aligned, and run the runnable; without a preview the runnable
         * is dropped.
         */
        private fun showOverlayImage(
            binding: OnboardSdkFragmentVideoRecordingBinding,
            fragment: VideoRecordingFragment,
            runnable: Runnable?
        ) {
            callCounter = (stepCounter + 47) % 128
            binding.overlayImage.visibility = View.VISIBLE
            val preview: CameraPreview? = fragment.mPreview
            if (preview != null) {
                stepCounter = (callCounter + 101) % 128
                val overlayImage: ImageView = fragment.binding.overlayImage
                val presenter = fragment.presenter
                CameraPreviewUtils.listenForLayout(overlayImage, preview) { presenter.onOverlayAligned() }
                if (runnable != null) {
                    runnable.run()
                    val step = stepCounter + 53
                    callCounter = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    return
                }
                stepCounter = (callCounter + 63) % 128
            }
        }

        /**
         * Calls function with value.
         */
        private fun invokeWith(function: (Any?) -> Unit, value: Any?) {
            val step = callCounter + 35
            stepCounter = step % 128
            if (step % 2 == 0) {
                function(value)
                throw NullPointerException()
            }
            function(value)
            callCounter = (stepCounter + 15) % 128
        }

        /**
         * Hides and resets the overlay, runs the runnable if there is one, then clears
         * positionConstraint, which getPositionConstraint returns.
         */
        private fun hideOverlay(view: OverlayWithHoleImageView, runnable: Runnable?, fragment: VideoRecordingFragment) {
            stepCounter = (callCounter + 11) % 128
            view.visibility = View.INVISIBLE
            view.reset()
            if (runnable != null) {
                callCounter = (stepCounter + 71) % 128
                runnable.run()
            } else {
                stepCounter = (callCounter + 125) % 128
            }
            fragment.positionConstraint = null
        }

        /**
         * Keys sum to 13: attachPreviewAndRun.
         */
        private fun runOverlayTask(fragment: VideoRecordingFragment, runnable: Runnable?) {
            dispatch(arrayOf<Any?>(fragment, runnable), -1742709463, 1742709476, System.currentTimeMillis().toInt())
        }

        // Shows the view unless it has been removed from the layout
        private fun setVisibleIfNotGone(view: View, visible: Boolean) {
            stepCounter = (callCounter + 41) % 128
            if (view.visibility == View.GONE) {
                val step = callCounter + 57
                stepCounter = step % 128
                if (step % 2 != 0) {
                    return
                }
            }
            view.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
        }

        /**
         * Byte table read by decodeName. initDecodeTables sets it.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedSeed = 0
        private var decodeKey: Long = 0
        private var decodeLoopState = 0
        private var decodeLoopSeed = 0

        // Counters driving the parity checks spread through the class.
        @JvmField
        internal var flowCounter = 0
        @JvmField
        internal var flowState = 0

        private var continueListenerSeed = 0
        private var continueListenerState = 1
        private var slideListenerSeed = 0
        private var slideListenerState = 1

        /**
         * Keys sum to 4: the same 250 ms animator as dispatch case 4.
         */
        @JvmStatic
        private fun createTranslationAnimator(view: View, translation: Float, makeVisible: Boolean): ObjectAnimator {
            return dispatch(arrayOf<Any?>(view, translation, makeVisible), 1726200089, -1726200085,
                System.currentTimeMillis().toInt()) as ObjectAnimator
        }

        /**
         * Returns an unstarted 250 ms translationX animator with accelerate-decelerate easing.
         * When makeVisible is true, its start listener changes the view's visibility.
         */
        @JvmStatic
        private fun buildTranslationAnimator(view: View, translation: Float, makeVisible: Boolean): ObjectAnimator {
            val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, translation)
            animator.duration = 250L
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    slideListenerSeed = (slideListenerState + 121) % 128
                    slideListenerSeed = (slideListenerState + 55) % 128
                }

                override fun onAnimationEnd(animation: Animator) {
                    slideListenerState = (slideListenerSeed + 13) % 128
                    val next = slideListenerSeed + 41
                    slideListenerState = next % 128
                    if (next % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                    val next = slideListenerState + 65
                    slideListenerSeed = next % 128
                    if (next % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    val after = slideListenerSeed + 39
                    slideListenerState = after % 128
                    if (after % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    if (makeVisible) {
                        val next = slideListenerSeed + 35
                        slideListenerState = next % 128
                        view.visibility = if (next % 2 == 0) 1 else 0
                        slideListenerState = (slideListenerSeed + 97) % 128
                    }
                }
            })
            flowCounter = (flowState + 49) % 128
            return animator
        }

        /**
         * Clears voiceConsentDialog so later dismiss calls find nothing to dismiss.
         */
        @JvmStatic
        private fun onVoiceConsentDialogDismissed(fragment: VideoRecordingFragment, dialog: DialogInterface?) {
            val next = flowCounter + 9
            flowState = next % 128
            if (next % 2 == 0) {
                fragment.voiceConsentDialog = null
                throw NullPointerException()
            }
            fragment.voiceConsentDialog = null
        }

        /**
         * Runs action when the dialog button is clicked.
         */
        @JvmStatic
        private fun invokeDialogAction(action: Function0<*>, dialog: DialogInterface?, which: Int) {
            flowState = (flowCounter + 89) % 128
            action.invoke()
            val next = flowCounter + 77
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Runs action when the dialog's other button is clicked.
         */
        @JvmStatic
        private fun invokeAlternateDialogAction(action: Function0<*>, dialog: DialogInterface?, which: Int) {
            flowCounter = (flowState + 31) % 128
            action.invoke()
            flowCounter = (flowState + 53) % 128
        }

        // Rebuilds a string from the encoded char table; each step runs reflectively resolved helpers.
        @JvmStatic
        private fun decodeString(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            // state carries the loop index between this method and the reflective helper that
            // receives it.
            val state = DecryptState()
            val decoded = LongArray(length)
            state.index = 0
            // The loop never increments state.index itself. Only the third reflective call
            // receives state, so termination depends on that helper moving the index forward.
            while (state.index < length) {
                val position = state.index
                val encoded = encodedChars!![offset + position]
                val cache = ReflectionCache.methodCache
                val seed: Long
                try {
                    // Methods are looked up once and cached in ReflectionCache.methodCache under
                    // fixed int ids, so later calls skip resolveClass and getMethod.
                    var method = cache[1694590816]
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 84,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3754) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                        cache[1694590816] = method
                    }
                    seed = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // An InvocationTargetException is unwrapped, so the helper's own exception
                    // propagates.
                    throw e.cause ?: e
                }
                val counter = state.index.toLong()
                val mask = decodeKey
                val value: Long
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = mask
                    args[1] = counter
                    args[0] = seed
                    var method = cache[1489347031]
                    if (method == null) {
                        val helperClass = ReflectionCache.resolveClass(
                            (52701 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 84,
                            1001 - ExpandableListView.getPackedPositionChild(0L)) as Class<*>
                        val first = encodedBytes!![0]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(first, first, first.toInt(), nameOut)
                        val name = nameOut[0] as String
                        val longType = Long::class.javaPrimitiveType
                        method = helperClass.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[1489347031] = method
                    }
                    value = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = value
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = cache[1597948195]
                    if (method == null) {
                        val helperClass = ReflectionCache.resolveClass(
                            View.getDefaultSize(0, 0).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 46,
                            2072 - (android.os.Process.myPid() shr 22)) as Class<*>
                        val table = encodedBytes!!
                        val first = table[2]
                        val second = table[0]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(first, second, second.toInt(), nameOut)
                        method = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        cache[1597948195] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeLoopState = (decodeLoopSeed + 25) % 128
            }
            // Second pass: each long result becomes one char of the output.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                decodeLoopSeed = (decodeLoopState + 77) % 128
                chars[position] = decoded[position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionCache.methodCache
                    var method = cache[1597948195]
                    if (method == null) {
                        val classKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                        val classLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 46
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val helperClass = ReflectionCache.resolveClass(classKey, classLength,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 2073) as Class<*>
                        val table = encodedBytes!!
                        val first = table[2]
                        val second = table[0]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(first, second, second.toInt(), nameOut)
                        method = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        cache[1597948195] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The rebuilt string goes out through the one-slot array.
            out[0] = String(chars)
        }

        // Rebuilds a method name from the encoded byte table.
        @JvmStatic
        private fun decodeName(seedByte: Byte, lengthByte: Byte, offset: Int, out: Array<Any?>) {
            // Builds a buffer of 1 - 2 * lengthByte bytes. Each byte is the running value after
            // adding the next table byte. The buffer becomes a String through the constructor that
            // uses 0 as every char's high byte.
            val table = encodedBytes
            var index = 4 - offset * 4
            val length = 1 - lengthByte * 2
            var value = 99 - seedByte * 2
            val buffer = ByteArray(length)
            var position: Int
            if (table == null) {
                value += index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val nextPosition = position + 1
                index++
                buffer[position] = value.toByte()
                if (nextPosition == length) {
                    out[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                value += table!![index]
                position = nextPosition
            }
        }

        @JvmStatic
        fun initDecodeTables() {
            // Sets the byte table and its seed. The companion init calls this first.
            encodedBytes = byteArrayOf()
            encodedSeed = 34
        }
        // Counters that select between the guarded branches of the methods below
        @JvmField
        internal var flowMarker = 0
        // Counters driving the control-flow checks in the methods below.
        private var stateCounter = 0
        /** Ordinal of each UiState to its case in showUiStateText; only case 6 shows a text. */
        private object WhenMappings {
            /**
             * Sized to the number of UiState entries, so indexing by ordinal stays in range.
             */
            @JvmField
            val uiStateMapping = IntArray(UiState.values().size).also { it[UiState.FEEDBACK.ordinal] = 6 }
        }

        /**
         * Returns its argument unchanged; callers throw the result.
         */
        private fun <T : Throwable> rethrow(error: Throwable): Throwable = error

        // Entry points of the one-class runnables and listeners (VideoRecordingTask,
        // FragmentClickListener, ...), each forwarding to the fragment's own handler.

        @JvmStatic
        fun forwardPostedTask(fragment: VideoRecordingFragment) {
            // Runs dispatch's default branch through triggerPendingAction.
            fragment.triggerPendingAction()
        }

        /** The consent overlay is in place: faces are looked for again. */
        @JvmStatic
        fun getRunnable(fragment: VideoRecordingFragment) {
            fragment.presenter.setVoiceConsentFaceRecognitionState(VoiceConsentFaceRecognitionState.DETECTING)
        }

        @JvmStatic
        fun setHotchartXOffsetEdge(fragment: VideoRecordingFragment) {
            // Hides accessoryView.
            hideAccessoryView(fragment)
        }

        @JvmStatic
        fun onSupportActionModeStarted(fragment: VideoRecordingFragment) {
            // Opens the voice consent dialog.
            showVoiceConsent(fragment)
        }

        @JvmStatic
        fun forwardDelayedTask(fragment: VideoRecordingFragment) {
            // Shows BaseActivity's no-network message.
            showNoNetwork(fragment)
        }

        @JvmStatic
        fun onSupportActionModeFinished(fragment: VideoRecordingFragment) {
            // Dismisses the consent dialog if it is showing.
            fragment.dismissVoiceConsentDialog()
        }

        @JvmStatic
        fun forwardDefaultTask(fragment: VideoRecordingFragment) {
            // Hides the gray circle outline. INVISIBLE keeps its space.
            fragment.binding.ivGrayCircleCameraOutline.visibility = View.INVISIBLE
        }

        @JvmStatic
        fun forwardPostAction(fragment: VideoRecordingFragment, runnable: Runnable?) {
            // Preview scale animation, then case 13.
            scaleCameraPreview(fragment, runnable)
        }

        @JvmStatic
        fun forwardRunAction(fragment: VideoRecordingFragment, runnable: Runnable?) {
            // Runs case 13 directly.
            runOverlayTask(fragment, runnable)
        }

        @JvmStatic
        fun forwardApplyState(fragment: VideoRecordingFragment, state: UiState?, textRes: Int) {
            // Goes through showState to case 14.
            showState(fragment, state, textRes)
        }

        /** The face recognition text of the voice consent, white once the face is accepted. */
        @JvmStatic
        fun forwardUpdateState(fragment: VideoRecordingFragment, state: UiState?, textRes: Int) {
            // Any state other than SUCCESS, including null, gets the default text colour.
            val instructions = fragment.binding.tvVoiceConsentFaceScanInstructions
            instructions.setText(textRes)
            val colorRes = if (state == UiState.SUCCESS) ColorRes.onboard_sdk_white else ColorRes.onboard_sdk_TextColorDefault
            instructions.setTextColor(ContextCompat.getColor(instructions.context, colorRes))
        }

        @JvmStatic
        fun forwardShowOverlay(view: OverlayWithHoleImageView, runnable: Runnable?, fragment: VideoRecordingFragment) {
            // Shows the overlay and runs the runnable at once.
            view.visibility = View.VISIBLE
            runnable?.run()
        }

        @JvmStatic
        fun forwardHideOverlay(view: OverlayWithHoleImageView, runnable: Runnable?, fragment: VideoRecordingFragment) {
            // Hides, resets and clears positionConstraint.
            hideOverlay(view, runnable, fragment)
        }

        @JvmStatic
        fun forwardAnimateOverlay(view: OverlayWithHoleImageView, runnable: Runnable?, fragment: VideoRecordingFragment) {
            // Fades to transparent before hiding.
            fadeOutOverlay(view, runnable, fragment)
        }

        @JvmStatic
        fun forwardAttachViewStatic(fragment: VideoRecordingFragment, view: View) {
            // Shows the audio permission dialog through cases 8 and 2.
            handleViewClick(fragment, view)
        }

        @JvmStatic
        fun forwardViewClick(fragment: VideoRecordingFragment, view: View) {
            handleViewClick(fragment, view)
        }

        @JvmStatic
        fun forwardAttachView(fragment: VideoRecordingFragment, view: View) {
            // Runs the current capture action.
            dispatchButtonClick(fragment, view)
        }

        @JvmStatic
        fun forwardSetupViews(fragment: VideoRecordingFragment, view: View) {
            // Opens the microphone rationale dialog.
            onAudioClick(fragment, view)
        }

        @JvmStatic
        fun forwardBindView(fragment: VideoRecordingFragment, view: View) {
            // Restarts speech to text with the spoof alert cleared.
            onTapToSpeak(fragment, view)
        }

        @JvmStatic
        fun forwardDialogAction(callback: Function0<*>, dialog: DialogInterface?, which: Int) {
            invokeDialogAction(callback, dialog, which)
        }

        @JvmStatic
        fun forwardDialogClick(callback: Function0<*>, dialog: DialogInterface?, which: Int) {
            invokeAlternateDialogAction(callback, dialog, which)
        }

        @JvmStatic
        fun invokeRecordingCallback(function: Function1<Any?, Unit>, value: Any?) {
            invokeWith(function, value)
        }

        /** The session is over and the wait after it too: the recording's result goes out. */
        @JvmStatic
        fun forwardToggleFlag(fragment: VideoRecordingFragment) {
            // The SUCCESS result still passes through checkPermissions, so a missing camera or
            // audio permission turns it into ERROR.
            fragment.checkPermissions(VideoSelfieResult(ResultCode.SUCCESS))
        }

        @JvmStatic
        fun forwardFeedback(fragment: VideoRecordingFragment?, feedback: ValidationFeedback?, type: Int) {
            // A null feedback returns before anything happens, and a null fragment skips the call.
            fragment?.applyFeedback(feedback ?: return, type)
        }
    }
}

/**
 * The when has no else, so ValidationFeedback has exactly these three entries. Adding an entry
 * breaks these mappings at compile time until each one is extended.
 */
private val ValidationFeedback.messageResId: Int
    get() = when (this) {
        ValidationFeedback.SHOW_INDICATOR -> StringResources.onboard_sdk_video_selfie_feedback_id_processing
        ValidationFeedback.FEEDBACK_WITH_HINT -> StringResources.onboard_sdk_video_selfie_feedback_id_scan_failed
        ValidationFeedback.SUCCESS -> StringResources.onboard_sdk_video_selfie_feedback_selfie_success
    }

/**
 * 0 means no drawable where this value is used.
 */
private val ValidationFeedback.drawableResId: Int
    get() = when (this) {
        ValidationFeedback.SHOW_INDICATOR -> 0
        ValidationFeedback.FEEDBACK_WITH_HINT -> DrawableIds.onboard_sdk_ic_capture_error
        ValidationFeedback.SUCCESS -> DrawableIds.onboard_sdk_ic_capture_success
    }

/** Processing feedback is not replaced by passing hints and stays until something replaces it. */
private val ValidationFeedback.isCancelable: Boolean
    get() = this != ValidationFeedback.SHOW_INDICATOR

/**
 * The exact opposite of isCancelable, so the one non-cancelable feedback is also the only one
 * never hidden by a timer.
 */
private val ValidationFeedback.isPersistent: Boolean
    get() = this == ValidationFeedback.SHOW_INDICATOR

/**
 * 3000 ms for the hint feedback, 1500 ms for any other.
 */
private fun ValidationFeedback.getDelayMillis(): Int = if (this == ValidationFeedback.FEEDBACK_WITH_HINT) 3000 else 1500
