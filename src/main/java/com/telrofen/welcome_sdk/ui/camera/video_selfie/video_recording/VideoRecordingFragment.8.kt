package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ExpandableListView
import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.StringResources
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.CameraPermissionDeniedException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.PermissionsDeniedException
import com.telrofen.welcome_sdk.data.local.VideoSelfieLocalQuestion
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialog
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentDialogListener
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import java.lang.reflect.Method

class VideoRecordingFragment : CameraFragment(),
    VoiceConsentDialogListener,
    VideoRecordingContract.View,
    PermissionsMandatoryContract.View {

    private var progressListener: VideoSelfieProgressListener? = null

    lateinit var presenter: VideoRecordingPresenter

    // When set, a missing microphone permission is not reported.
    private var skipMicrophoneCheck = false
    private var permissionRequested = false

    private lateinit var appContext: Context

    private var pendingAction: Runnable? = null
    private var isCameraReady = false

    private var _binding: OnboardSdkFragmentVideoRecordingBinding? = null

    private var voiceConsentDialog: VoiceConsentDialog? = null

    private var exitConfirmationShown: Boolean = false
    private var isActive: Boolean = true

    private var maxAttempts = 3
    private var questions: ArrayList<VideoSelfieLocalQuestion> = ArrayList()
    private var recognitionThreshold: Int = 300

    private val disposables = Qb.a_2(0)

    private val audioPermission: String

    private val isAudioPermissionGranted: Boolean
        get() {
            flowCounter = (flowState + 115) % 128
            if (u1.g_2.a(appContext, audioPermission) == PackageManager.PERMISSION_GRANTED) {
                flowCounter = (flowState + 7) % 128
                return true
            }
            return false
        }

    private fun routeThroughDispatcher() {
        dispatch(arrayOf<Any?>(this), -1839911276, 1839911278, System.identityHashCode(this))
    }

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

    private fun requestMediaPermissions() {
        val next = flowState + 59
        flowCounter = next % 128
        if (next % 2 != 0) {
            val permissions = arrayOfNulls<String>(5)
            permissions[1] = audioPermission
            permissions[1] = getCameraPermission()
            requestPermissions(permissions, 9200)
        } else {
            requestPermissions(arrayOf(audioPermission, getCameraPermission()), 1003)
        }
        flowState = (flowCounter + 87) % 128
    }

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
                updateTapToAnswerButton(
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
        dispatch(arrayOf<Any?>(this), 2054890794, -2054890788, System.identityHashCode(this))
    }

    private fun releaseDisposables() {
        flowCounter = (flowState + 47) % 128
        disposables.d()
        val next = flowCounter + 13
        flowState = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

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

    companion object {
        private var encodedBytes: ByteArray? = null
        private var encodedSeed = 0
        private var encodedChars: CharArray? = null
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

        @JvmStatic
        private fun createTranslationAnimator(view: View, translation: Float, makeVisible: Boolean): ObjectAnimator {
            return dispatch(arrayOf<Any?>(view, translation, makeVisible), 1726200089, -1726200085,
                System.currentTimeMillis().toInt()) as ObjectAnimator
        }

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

        @JvmStatic
        private fun invokeAlternateDialogAction(action: Function0<*>, dialog: DialogInterface?, which: Int) {
            flowCounter = (flowState + 31) % 128
            action.invoke()
            flowCounter = (flowState + 53) % 128
        }

        // Rebuilds a string from the encoded char table; each step runs reflectively resolved helpers.
        @JvmStatic
        private fun decodeString(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            val state = DecryptState()
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                val encoded = encodedChars!![offset + position]
                val cache = ReflectionCache.methodCache
                val seed: Long
                try {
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
            out[0] = String(chars)
        }

        // Rebuilds a method name from the encoded byte table.
        @JvmStatic
        private fun decodeName(seedByte: Byte, lengthByte: Byte, offset: Int, out: Array<Any?>) {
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
            encodedBytes = byteArrayOf()
            encodedSeed = 34
        }
    }
}
