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
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import callbacks.PresenterCallback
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

class VideoRecordingFragment : CameraFragment(), VoiceConsentDialogListener, VideoRecordingContract.View,
    PermissionsMandatoryContract.View {
    private var progressListener: VideoSelfieProgressListener? = null
    @JvmField
    var presenter: VideoRecordingPresenter? = null
    private var isRecording: Boolean = false
    private var currentStep: Int = 0
    private var isPaused: Boolean = false
    internal var localizationFacePositionTracked: FacePositionConstraint? = null
    private var fragmentContext: Context? = null
    private var showExitConfirmationAction: Runnable? = null
    private var isProcessing: Boolean = false
    private var themeVibrator: Vibrator? = null
    private var binding: OnboardSdkFragmentVideoRecordingBinding? = null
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
    private var selfieMode: VideoSelfie.SelfieMode = VideoSelfie.SelfieMode.SELFIE_MATCH
    private var isAudioEnabled: Boolean = true
    private var isFaceCheckEnabled: Boolean = true
    /**
     * Default attempt limit. It applies unless it is reassigned elsewhere.
     */
    private var maxAttempts: Int = 3
    private var questions: ArrayList<VideoSelfieLocalQuestion> = ArrayList()
    private var consentText: String = ""
    /**
     * Default animation delay, in milliseconds.
     */
    private var animationDelayMs: Int = 300
    internal var scaleFactor: Float = 1.0f
    private val firstCounter = IntHolder(0)
    private val secondCounter = IntHolder(0)
    private val logTag: String
    private var currentScanState: VideoSelfieScanState? = null
    private val primaryHintRunnable: Runnable
    private val secondaryHintRunnable: Runnable

    /**
     * Receives start and finish events for each video selfie step, keyed by the scan state.
     */
    interface VideoSelfieProgressListener {
        fun onStartVsProgressStep(scanState: VideoSelfieScanState)

        fun onFinishVsProgressStep(scanState: VideoSelfieScanState)
    }

    private fun resetRecordingUi() {
        // Both static counters are kept in the range 0..127 by the modulo. They are advanced on
        // each call to choose between equivalent branches by parity.
        showDelayedOnboardingIntroScreen = (showCloseButton + 19) % 128
        removePendingCallbacks()
        // The reset first cancels any pending hint callbacks, then dispatches with false, and
        // finally applies the non-recording state. The order keeps a delayed hint from firing
        // after the reset.
        dispatch(arrayOf<Any?>(this, false), -988190388, 988190389, System.identityHashCode(this))
        applyState(false)
        showCloseButton = (showDelayedOnboardingIntroScreen + 39) % 128
    }

    // Cancels the delayed work posted on both hint views.
    private fun removePendingCallbacks() {
        // Both branches cancel the same runnables on both hint views. They differ only in the
        // value recorded in hintCallbacksPending.
        val i1 = showCloseButton + 37
        showDelayedOnboardingIntroScreen = i1 % 128
        val z: Boolean
        if (i1 % 2 == 0) {
            (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).primaryHint
                .removeCallbacks(primaryHintRunnable)
            (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).secondaryHint
                .removeCallbacks(secondaryHintRunnable)
            z = true
        } else {
            (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).primaryHint
                .removeCallbacks(primaryHintRunnable)
            (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
                System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).secondaryHint
                .removeCallbacks(secondaryHintRunnable)
            z = false
        }
        // The flag records which parity branch ran. It does not record whether any callbacks were
        // actually removed.
        hintCallbacksPending = z
        showCloseButton = (showDelayedOnboardingIntroScreen + 41) % 128
    }

    companion object {
        private val encodedData: ByteArray? = null
        private val encodedKeyOffset: Int = 0
        private var localizationLanguage: CharArray? = null
        private var showExitConfirmation: Long = 0
        private var opIndexA: Int = 0
        private var opIndexB: Int = 0
        /**
         * These two counters are shared by every instance, because they live in the companion
         * object. Each update derives one counter from the other modulo 128.
         */
        internal var showCloseButton: Int = 0
        internal var showDelayedOnboardingIntroScreen: Int = 0

        /**
         * The decoding tables and key are set up before the counters are seeded. The remaining
         * platform calls are made for their side effects only, and their results are discarded.
         */
        init {
            initDecodingTables()
            opIndexA = 0
            opIndexB = 1
            showCloseButton = 0
            showDelayedOnboardingIntroScreen = 1
            initDecodingKey()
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
        fun dispatch(os: Array<Any?>, i1: Int, i2: Int, i3: Int): Any? {
            // The complement of the first key is reused by several terms of the selector below.
            val i4 = i1.inv()
            var o: Any? = null
            // The selector combines the three integer keys with bitwise and arithmetic terms, so a
            // case is reached only by its exact key triple. Callers pass System.identityHashCode
            // of the target as the third key, and the first two keys come in matched pairs such as
            // -1834708392 with 1834708397.
            when ((i2 or i4).inv() * 381
                    + (((i1 or i2).inv() or ((i3.inv() or i2).inv() or (i2.inv() or i4).inv())) * 381
                    + ((i2 or i3 or i4) * -381 + (i2 * 382 + i1 * -380)))) {
                1 -> o = dispatchCase1(os)
                2 -> {
                    // Case 2 shows the mandatory audio-permission dialog in the host fragment's
                    // child fragment manager, so the dialog is scoped to this fragment's lifecycle
                    // rather than the activity's.
                    val hostFragment: Fragment = os[0] as VideoRecordingFragment
                    val i5 = showDelayedOnboardingIntroScreen + 33
                    showCloseButton = i5 % 128
                    val dialog: DialogFragment
                    val childFragmentManager: FragmentManager
                    val tag: Any?
                    if (i5 % 2 != 0) {
                        dialog = AudioPermissionMandatoryDialog.newInstance()
                        childFragmentManager = hostFragment.childFragmentManager
                        // The tag inputs are derived from ViewConfiguration values, so the
                        // resulting tag depends on those platform timings and on which branch the
                        // counter parity selects.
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
                    // The tag is interned before use, so equal tags share one String instance when
                    // the dialog is looked up later.
                    dialog.show(childFragmentManager, (tag as String).intern())
                    showCloseButton = (showDelayedOnboardingIntroScreen + 121) % 128
                }
                3 -> o = dispatchCase3(os)
                4 -> {
                    // Case 4 expects three arguments in a fixed order: the view, a target
                    // translationX as any Number, and whether to hide the view when the animation
                    // ends.
                    val view = os[0] as View
                    val translationX = (os[1] as Number).toFloat()
                    val hideOnEnd = os[2] as Boolean
                    val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, translationX)
                    // The slide takes a fixed 250 ms.
                    animator.duration = 250L
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Hiding on end sets the view to GONE, so it stops taking layout space
                            // as well as being invisible. Without the flag, the view stays visible
                            // at its new offset.
                            if (hideOnEnd) {
                                view.visibility = View.GONE
                            }
                        }
                    })
                    showDelayedOnboardingIntroScreen = (showCloseButton + 87) % 128
                    // The animator is returned unstarted, so the caller decides when to start it.
                    o = animator
                }
                5 -> o = requireBinding(os)
                6 -> o = dispatchCase6(os)
                7 -> o = dispatchCase7(os)
                8 -> o = dispatchCase8(os)
                9 -> o = dispatchCase9(os)
                10 -> o = dispatchCase10(os)
                11 -> o = dispatchCase11(os)
                12 -> o = dispatchCase12(os)
                13 -> o = attachPreviewAndRun(os)
                14 -> o = dispatchCase14(os)
                else -> {
                    // The default case handles continuing past voice consent. It hides the consent
                    // UI, shows the processing UI, and then notifies the presenter.
                    val fragment = os[0] as VideoRecordingFragment
                    val i5 = showCloseButton + 27
                    showDelayedOnboardingIntroScreen = i5 % 128
                    if (i5 % 2 == 0) {
                        dispatch(arrayOf<Any?>(fragment, false), -662967166, 662967169,
                            System.identityHashCode(fragment))
                        // Both branches hide the voice consent UI. They differ only in whether the
                        // tap-to-answer content is shown.
                        fragment.setVoiceConsentUIVisible(false)
                        fragment.setTapToAnswerContentVisible(true)
                    } else {
                        dispatch(arrayOf<Any?>(fragment, false), -662967166, 662967169,
                            System.identityHashCode(fragment))
                        fragment.setVoiceConsentUIVisible(false)
                        fragment.setTapToAnswerContentVisible(false)
                    }
                    fragment.showProcessingUI()
                    fragment.getPresenter().onVoiceConsentContinueClicked()
                }
            }
            return o
        }

        /**
         * The permissions container is hidden first, with visibility 8, which is View.GONE. The
         * permission request is made only while the fragment is resumed, so a request is never
         * launched from a paused or stopped fragment.
         */
        @JvmStatic
        private fun hidePermissionsContainerAndAsk(fragment: VideoRecordingFragment) {
            showCloseButton = (showDelayedOnboardingIntroScreen + 81) % 128
            (dispatch(arrayOf<Any?>(fragment), -1834708392, 1834708397,
                System.identityHashCode(fragment)) as OnboardSdkFragmentVideoRecordingBinding).permissionsContainer
                .visibility = 8
            if (fragment.isResumed) {
                val i1 = showCloseButton + 37
                showDelayedOnboardingIntroScreen = i1 % 128
                if (i1 % 2 == 0) {
                    fragment.askForPermissions()
                    throw NullPointerException()
                }
                fragment.askForPermissions()
            }
        }

        /**
         * Forwards a click to onViewClicked while advancing the shared counters.
         */
        @JvmStatic
        private fun handleViewClick(fragment: VideoRecordingFragment, view: View) {
            showDelayedOnboardingIntroScreen = (showCloseButton + 63) % 128
            fragment.onViewClicked(view)
            showCloseButton = (showDelayedOnboardingIntroScreen + 91) % 128
        }

        /**
         * Returns the view binding of the fragment. It fails with a NullPointerException when the
         * binding is null, for example before the view is created or after it is destroyed.
         */
        @JvmStatic
        private fun requireBinding(os: Array<Any?>): Any? {
            val fragment = os[0] as VideoRecordingFragment
            val i1 = showCloseButton + 5
            showDelayedOnboardingIntroScreen = i1 % 128
            val i2 = i1 % 2
            val binding = fragment.binding!!
            if (i2 == 0) {
                throw NullPointerException()
            }
            return binding
        }

        /**
         * Expects the fragment and an optional Runnable. The preview image is wired to the camera
         * preview only when mPreview exists.
         */
        @JvmStatic
        private fun attachPreviewAndRun(os: Array<Any?>): Any? {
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
                    System.identityHashCode(fragment)) as OnboardSdkFragmentVideoRecordingBinding).previewImage
                val presenter = fragment.getPresenter()
                // The callback built with 4 and the presenter lets the preview utility report back
                // to this presenter.
                CameraPreviewUtils.setupPreview(previewImage, mPreview, PresenterCallback(4, presenter))
            }
            // The runnable runs even when no preview was attached, because the early return only
            // leaves the labelled block. A null runnable is simply skipped.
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
    }
}
