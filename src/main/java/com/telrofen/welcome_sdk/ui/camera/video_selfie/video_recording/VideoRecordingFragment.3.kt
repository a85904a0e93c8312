package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import A2.V_2
import A2.a0_2
import A2.x_2
import android.app.Dialog
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.q_2
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.telrofen.welcome_sdk.commons.extensions.isOverlapping
import com.telrofen.welcome_sdk.commons.extensions.setLeadingIcon
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils
import com.telrofen.welcome_sdk.data.local.VideoSelfieLocalQuestion
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityVideoSelfieBinding
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.CameraPreview
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialog
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialogListener
import com.telrofen.welcome_sdk.ui.permissions.AudioPermissionMandatoryDialog
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import com.telrofen.welcome_sdk.views.IncodeTextView
import u1.g_2
import java.util.ArrayList

/**
 * Fragment that records the video selfie.
 */
class VideoRecordingFragment :
    CameraFragment(),
    VoiceConsentDialogListener,
    VideoRecordingContract.View,
    PermissionsMandatoryContract.View {

    /**
     * Recording progress listener.
     */
    private var progressListener: VideoSelfieProgressListener? = null

    /**
     * The injected presenter.
     */
    lateinit var presenter: VideoRecordingPresenter

    private var flagAccess = false

    /**
     * The binding.
     */
    private var _binding: OnboardSdkFragmentVideoRecordingBinding? = null

    private var blurFlag = false

    private var voiceConsentDialog: VoiceConsentDialog? = null

    private var flagExit = false

    private var valueFlag = false

    private var flagValues = true

    private var flagApi = true

    /**
     * The selfie mode.
     */
    private var selfieMode: VideoSelfie.SelfieMode = VideoSelfie.SelfieMode.SELFIE_MATCH

    private var flagSpoof = true

    private var flagCommon = true

    private var themeQuestions = ArrayList<VideoSelfieLocalQuestion>()

    /**
     * Removed from the feedback badge before a new feedback is shown.
     */
    private val feedbackHideRunnable: Runnable

    private val pendingRunnable: Runnable

    /**
     * Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so the included layout keeps its space
     * in the layout while hidden. Controls are passed hideControls = true only when the layout is
     * hidden.
     */
    private fun setIncludedLayoutVisible(visible: Boolean) {
        val viewBinding = dispatch(
            arrayOf<Any?>(this),
            -1834708392, 1834708397, System.identityHashCode(this),
        ) as OnboardSdkFragmentVideoRecordingBinding
        val includedRoot: View = viewBinding.includedLayout.root
        var hideControls = false
        val visibility: Int
        if (visible) {
            // Both step values stay in 0..127 because of the modulo; for example, a stepCounter of
            // 10 gives (10 + 125) % 128 = 7.
            stepMirror = (stepCounter + 125) % 128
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
        updateControls(viewBinding, hideControls)
    }

    /**
     * Shows the centred feedback text. It is limited to three lines, and longer text scrolls
     * inside the view instead of growing it. A null string leaves the view visible with no text.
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
        q_2.k(feedbackCenter, 0)
        feedbackCenter.text = feedbackString
        // The colour is resolved against the view's own context, so feedbackColorRes must be a
        // colour resource id.
        feedbackCenter.setTextColor(g_2.c(feedbackCenter.context, feedbackColorRes))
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
        // The margin is only tracked when the fragment is hosted by VideoSelfieActivity and that
        // activity has a binding with a bottom bar; in every other case the margin is never
        // touched.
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
                    // The listener removes itself on its first layout pass, so the margin is set
                    // once from the laid-out bar height, not on every layout.
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            layoutCounter = (layoutMirror + 47) % 128
                            val currentActivity: FragmentActivity? = this@VideoRecordingFragment.activity
                            // The activity is looked up again here because the fragment may have
                            // been detached between registration and the layout pass.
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
                            // Stays 0 when the bar can no longer be found, which resets the bottom
                            // margin to zero.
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
                            // For example, a bar laid out at 144 px tall gives a bottom margin of
                            // 144f.
                            val marginBottom = height.toFloat()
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
     * Only dismisses when the dialog fragment has a dialog, is not already being removed, and that
     * dialog is showing. This keeps dismiss from running on a fragment that is already on its way
     * out.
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
     * Order matters here. The pending hide callback is removed first so an earlier feedback's
     * timer cannot hide the new badge. Running transitions on the container are ended before the
     * new one begins, and the style is reset before the new text and icon are applied.
     */
    private fun showFeedbackBadge(feedback: ValidationFeedback) {
        (
            dispatch(
                arrayOf<Any?>(this),
                -1834708392, 1834708397, System.identityHashCode(this),
            ) as OnboardSdkFragmentVideoRecordingBinding
            ).feedbackBadge
            .removeCallbacks(feedbackHideRunnable)
        a0_2.b(
            (
                dispatch(
                    arrayOf<Any?>(this),
                    -1834708392, 1834708397, System.identityHashCode(this),
                ) as OnboardSdkFragmentVideoRecordingBinding
                ).feedbackContainer,
        )
        TextViewUtils.resetStyle(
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
        // Only the badge is added as a target, so other children of the container change without
        // animation.
        val transition: V_2 = x_2(0, 0)
        val feedbackBadge: IncodeTextView = (
            dispatch(
                arrayOf<Any?>(this),
                -1834708392, 1834708397, System.identityHashCode(this),
            ) as OnboardSdkFragmentVideoRecordingBinding
            ).feedbackBadge
        transition.P.add(feedbackBadge)
        a0_2.a(feedbackContainer, transition)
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
        styledBadge.setLeadingIcon(iconFor(feedback))
        // The hint is shown only for FEEDBACK_WITH_HINT. For any other feedback it is made
        // invisible but keeps its space, so the badge does not shift.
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
        dispatch(arrayOf<Any?>(this, true), -988190388, 988190389, System.identityHashCode(this))
    }

    private fun triggerPendingAction() {
        dispatch(arrayOf<Any?>(this), 1370618474, -1370618474, System.identityHashCode(this))
    }

    companion object {
        /**
         * These live in the companion object, so every instance of the fragment shares them.
         */
        private var stepCounter = 0
        private var stepMirror = 0

        // Shared by every bottom bar layout listener.
        private var layoutCounter = 0
        /**
         * Unlike the other three values, this one starts at 1.
         */
        private var layoutMirror = 1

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
         * Expects args[0] to be the fragment and args[1] a Boolean; any other types fail the casts
         * with a ClassCastException.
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
            // Visibility 0 shows the badge, and 4 hides it while keeping its layout space.
            feedbackBadge.visibility = visibility
            val after = stepCounter + 9
            stepMirror = after % 128
            if (after % 2 == 0) {
                val unused = 17 / 0
            }
            return null
        }

        /**
         * Only an attached AudioPermissionMandatoryDialog gets this fragment as its listener;
         * other child fragments are left alone.
         */
        private fun onChildFragmentAttached(
            fragment: VideoRecordingFragment,
            manager: FragmentManager,
            child: Fragment,
        ) {
            val next = stepMirror + 85
            stepCounter = next % 128
            if (next % 2 == 0) {
                if (child is AudioPermissionMandatoryDialog) {
                    child.setListener(fragment)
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
         * Expects two views in args. If the first overlaps the second, the second is hidden and
         * the first is never changed. If they do not overlap, nothing happens.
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
         * Expects the fragment in args[0] and the clicked view in args[1]. The view is only cast,
         * and the action that runs does not depend on which view was clicked.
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
         * Requires the host activity to be a BaseActivity; any other host fails the cast with a
         * ClassCastException.
         */
        private fun showNoNetwork(fragment: VideoRecordingFragment) {
            stepCounter = (stepMirror + 119) % 128
            (fragment.activity as BaseActivity).showNoNetworkMessage()
            stepMirror = (stepCounter + 105) % 128
        }

        /**
         * Fades the overlay colour to transparent. The runnable is carried through to
         * onOverlayColorAnimated and is not run here directly.
         */
        private fun fadeOutOverlay(
            view: OverlayWithHoleImageView,
            runnable: Runnable?,
            fragment: VideoRecordingFragment,
        ) {
            val next = stepCounter + 65
            stepMirror = next % 128
            if (next % 2 != 0) {
                OverlayWithHoleImageView.dispatch(
                    arrayOf<Any?>(view), 750171594, -750171593,
                    System.identityHashCode(view),
                )
                view.animateOverlayColor(
                    g_2.c(view.context, android.R.color.transparent),
                ) { onOverlayColorAnimated(view, runnable, fragment) }
                stepCounter = (stepMirror + 47) % 128
                return
            }
            OverlayWithHoleImageView.dispatch(arrayOf<Any?>(view), 750171594, -750171593, System.identityHashCode(view))
            view.animateOverlayColor(
                g_2.c(view.context, android.R.color.transparent),
            ) { onOverlayColorAnimated(view, runnable, fragment) }
            throw NullPointerException()
        }

        /**
         * Scales the camera preview and hands the runnable to onPreviewScaled once the animation
         * ends. When mPreview is null, onPreviewScaled is never called, so the runnable is not run
         * from this path.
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
                preview.animateCameraPreviewScale { fragment.onPreviewScaled(runnable) }
                return
            }
            val after = stepCounter + 81
            stepMirror = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
