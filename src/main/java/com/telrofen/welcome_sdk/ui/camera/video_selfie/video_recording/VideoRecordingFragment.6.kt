package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.telrofen.welcome_sdk.data.UiActionRunnable
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialogListener
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import com.telrofen.welcome_sdk.views.IncodeButton
import com.telrofen.welcome_sdk.views.IncodeTextView
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import app.resources.ColorRes
import app.resources.DimenIds
import app.resources.DrawableIds
import app.resources.StringResources

class VideoRecordingFragment : CameraFragment(), VoiceConsentDialogListener,
    VideoRecordingContract.View, PermissionsMandatoryContract.View {

    private var progressListener: VideoSelfieProgressListener? = null
    lateinit var presenter: VideoRecordingPresenter
    internal lateinit var facePositionConstraint: FacePositionConstraint
    private var binding: OnboardSdkFragmentVideoRecordingBinding? = null
    private var isFlagSet = false
    private var isReady = false
    private var isActive = true
    private var isVisible = true
    private val disposables = Qb.a_2(0)

    private fun onFeedback(feedback: ValidationFeedback) {
        dispatch(arrayOf<Any?>(this, feedback), 2078623038, -2078623026, System.identityHashCode(this))
    }

    private fun onStateChanged(enabled: Boolean) {
        dispatch(arrayOf<Any?>(this, enabled), -988190388, 988190389, System.identityHashCode(this))
    }

    private fun applyStroke(colorRes: Int) {
        val counter = flowSeed + 1
        flowIndex = counter % 128
        if (counter % 2 != 0) {
            setTapStroke(
                resources.getDimension(DimenIds.onboard_sdk_video_selfie_tap_to_answer_layout_stroke).toInt(),
                u1.g_2.c(context, colorRes)
            )
            val trap = 64 / 0
        } else {
            setTapStroke(
                resources.getDimension(DimenIds.onboard_sdk_video_selfie_tap_to_answer_layout_stroke).toInt(),
                u1.g_2.c(context, colorRes)
            )
        }
        val next = flowSeed + 37
        flowIndex = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun setTapStroke(strokeWidth: Int, strokeColor: Int) {
        flowIndex = (flowSeed + 57) % 128
        val drawable: Drawable? = v1.n_2.d(resources, DrawableIds.onboard_sdk_bg_tap_to_answer_layout, null)
        val shape = drawable as GradientDrawable
        shape.setStroke(strokeWidth, strokeColor)
        (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397, System.identityHashCode(this))
                as OnboardSdkFragmentVideoRecordingBinding).tapToAnswerLayout.background = shape
        flowIndex = (flowSeed + 105) % 128
    }

    private fun setDoneButton(textRes: Int, backgroundRes: Int, colorRes: Int, drawableRes: Int) {
        flowIndex = (flowSeed + 123) % 128
        val button: IncodeButton = (dispatch(arrayOf<Any?>(this), -1834708392, 1834708397,
            System.identityHashCode(this)) as OnboardSdkFragmentVideoRecordingBinding).doneButton
        button.text = button.resources.getString(textRes)
        button.setBackgroundResource(backgroundRes)
        button.setTextColor(u1.g_2.d(requireContext(), colorRes))
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
        val counter = flowIndex + 111
        flowSeed = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var encodedChars: CharArray? = null
        private var encodingKey = 0L

        // Counters advanced on every call; their parity picks the branch taken.
        @JvmField
        internal var flowIndex = 0
        @JvmField
        internal var flowSeed = 0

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
                        fragment.showHint(active)
                        return@block
                    }
                } else {
                    if (fragment.isFlagSet) {
                        fragment.resetPrompt()
                        fragment.showHint(active)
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

        @JvmStatic
        private fun showState(fragment: VideoRecordingFragment, state: UiState, code: Int) {
            dispatch(arrayOf<Any?>(fragment, state, code), 1113539420, -1113539406, code)
        }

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

        @JvmStatic
        private fun runFunction(function: Function1<*, *>, value: Any?) {
            dispatch(arrayOf<Any?>(function, value), 798048277, -798048270, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        private fun syncViews(view: View, otherView: View) {
            dispatch(arrayOf<Any?>(view, otherView), 1361626411, -1361626401, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        private fun startTimer(fragment: VideoRecordingFragment) {
            dispatch(arrayOf<Any?>(fragment), -1808600540, 1808600549, System.currentTimeMillis().toInt())
        }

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

        @JvmStatic
        private fun onAudioClick(fragment: VideoRecordingFragment, view: View) {
            fragment.showRationale(
                `VideoRecordingFragment$AudioRationaleAccept`(fragment),
                `VideoRecordingFragment$AudioRationaleDecline`(fragment)
            )
            flowSeed = (flowIndex + 85) % 128
        }

        @JvmStatic
        private fun callFunction(function: Function1<*, *>, value: Any?) {
            dispatch(arrayOf<Any?>(function, value), 835772214, -835772203, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        private fun scheduleTimeout(args: Array<Any?>): Any? {
            val fragment = args[0] as VideoRecordingFragment
            flowSeed = (flowIndex + 15) % 128
            fragment.disposables.a(Ob.a_2.m(10L, TimeUnit.SECONDS, jc.e_2.b)
                .g(Pb.b_2.a()).f(UiActionRunnable(7, fragment)).h())
            val counter = flowIndex + 125
            flowSeed = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
