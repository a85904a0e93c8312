package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Bitmap
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.VideoSelfieLocalQuestion
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter
import com.telrofen.welcome_sdk.ui.camera.video_selfie.AudioVideoUtils
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentFaceRecognitionState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.BackId
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.FrontId
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.IScanStep
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Passport
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Questions
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Selfie
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.VoiceConsent
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Runs the video selfie session: builds the steps from the module's settings, feeds camera frames
 * to the step that takes them, moves to the next step once one is complete, keeps the recording
 * timer, and joins audio and video at the end.
 */
class VideoRecordingPresenter(
    private val repository: IncodeWelcomeRepository,
    private val idCaptureKitAndroidObservable: Observable<IdCaptureKitAndroid>,
    private val faceDetector: IncodeSelfieFaceDetector,
    private val view: VideoRecordingContract.View,
    private val recogManager: RecogManager,
) : CameraPresenter(view, repository) {

    private val disposables = CompositeDisposable()
    private val steps = ArrayList<IScanStep>()
    private var stepIndex = -1

    /** The step that ran before the current one; null until a second step starts. */
    var previousStep: IScanStep? = null
        private set

    var isStarted = false
        private set

    private var selfieEnabled = true
    private var livenessEnabled = false
    private var selfieMode = VideoSelfie.SelfieMode.SELFIE_MATCH
    private var faceRecognitionEnabled = false
    private var eyesCheckEnabled = false
    private var lensesCheckEnabled = false
    private var maskCheckEnabled = false
    private var idScanEnabled = false
    private var documentScanEnabled = false
    private var randomQuestionsEnabled = false
    private var randomQuestionsCount = 0
    private var localQuestions: List<VideoSelfieLocalQuestion> = emptyList()
    private var localQuestionIndex = 0
    private var voiceConsentEnabled = false
    private var enrollEnabled = false
    private var voiceConsentText: String? = null
    private var maxVideoLength = 0
    private var recordedSeconds = 0L
    private var roiStartSeconds = 0L
    private var pendingResult: VideoSelfieResult? = null
    private var faceRecognitionState = VoiceConsentFaceRecognitionState.IDLE

    private val currentStep: IScanStep?
        get() = steps.getOrNull(stepIndex)

    /** Takes the settings the screen read from its intent, in the order the screen passes them. */
    fun onCreate(
        selfieEnabled: Boolean,
        livenessEnabled: Boolean,
        selfieMode: VideoSelfie.SelfieMode,
        faceRecognitionEnabled: Boolean,
        eyesCheckEnabled: Boolean,
        lensesCheckEnabled: Boolean,
        maskCheckEnabled: Boolean,
        idScanEnabled: Boolean,
        documentScanEnabled: Boolean,
        randomQuestionsEnabled: Boolean,
        brightnessCheckEnabled: Boolean,
        randomQuestionsCount: Int,
        localQuestions: ArrayList<VideoSelfieLocalQuestion>,
        voiceConsentEnabled: Boolean,
        enrollEnabled: Boolean,
        voiceConsentText: String?,
        assistedOnboardingEnabled: Boolean,
        maxVideoLength: Int,
    ) {
        this.selfieEnabled = selfieEnabled
        this.livenessEnabled = livenessEnabled
        this.selfieMode = selfieMode
        this.faceRecognitionEnabled = faceRecognitionEnabled
        this.eyesCheckEnabled = eyesCheckEnabled
        this.lensesCheckEnabled = lensesCheckEnabled
        this.maskCheckEnabled = maskCheckEnabled
        this.idScanEnabled = idScanEnabled
        this.documentScanEnabled = documentScanEnabled
        this.randomQuestionsEnabled = randomQuestionsEnabled
        this.randomQuestionsCount = randomQuestionsCount
        this.localQuestions = localQuestions
        this.voiceConsentEnabled = voiceConsentEnabled
        this.enrollEnabled = enrollEnabled
        this.voiceConsentText = voiceConsentText
        this.maxVideoLength = maxVideoLength
    }

    /** Builds the steps of the session in the order they run, once; nothing starts yet. */
    fun prepareVideoSelfieSteps() {
        if (steps.isNotEmpty()) {
            return
        }
        if (selfieEnabled) {
            steps.add(
                Selfie(
                    view, this, repository, faceDetector, faceRecognitionEnabled, eyesCheckEnabled,
                    lensesCheckEnabled, maskCheckEnabled, enrollEnabled, selfieMode, steps.size, recogManager,
                )
            )
        }
        if (idScanEnabled) {
            // A passport scanned earlier is shown as such; an ID is shown front and back.
            if (repository.getIdType(IdCategory.FIRST) == IdScan.IdType.PASSPORT) {
                steps.add(Passport(view, this, repository, activeCameraId, steps.size))
            } else {
                steps.add(FrontId(view, this, repository, activeCameraId, steps.size))
                steps.add(BackId(view, this, repository, activeCameraId, steps.size))
            }
        }
        if (randomQuestionsEnabled && localQuestions.isEmpty()) {
            steps.add(Questions(view, repository, randomQuestionsCount, true, steps.size))
        }
        if (voiceConsentEnabled) {
            voiceConsentText?.let { view.setVoiceConsentText(it) }
            steps.add(VoiceConsent(view, this, repository, INTERVIEW_MODE, POSITIVE_CONFIDENCE, NEGATIVE_CONFIDENCE, VOICE_CONSENT_SECONDS, steps.size))
        }
    }

    /** Opens the camera, starts the recording timer and the first step. */
    fun start() {
        isStarted = true
        recordedSeconds = 0
        prepareVideoSelfieSteps()
        createCameraSourceAndFaceProcessor(activeCameraId)
        disposables.add(
            Observable.interval(1, TimeUnit.SECONDS)
                .map(VideoRecordingTransform(this, 1) as Function<Long, Long>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VideoRecordingCallback(this, 2) as Consumer<Long>, VideoRecordingCallback(this, 0) as Consumer<Throwable>)
        )
        startFaceDetection(true)
        moveToNextStep()
    }

    override fun processPreviewFrame(previewObservable: Observable<Bitmap>, exposureRunnable: Runnable): Observable<Any> {
        // A frame a step does not keep must free the processor, or no further frame arrives.
        val nextFrame = Runnable {
            exposureRunnable.run()
            setProcessingInProgress(false)
        }
        return previewObservable
            .flatMap(VideoRecordingConsentTransform(this, nextFrame, 0) as Function<Bitmap, ObservableSource<ScanResult>>)
            .observeOn(AndroidSchedulers.mainThread())
            .map(VideoRecordingConsentTransform(this, nextFrame, 1) as Function<ScanResult, Any>)
    }

    /** The done button in the questions: the next local question, or the step ends. */
    fun onTapWhenDoneButtonClicked() {
        val step = currentStep
        if (step is Questions && !step.isComplete) {
            step.showNextQuestion()
            return
        }
        if (localQuestionIndex < localQuestions.size) {
            val question = localQuestions[localQuestionIndex++]
            view.showQuestion(question.question, localQuestionIndex == localQuestions.size)
            return
        }
        completeCurrentStep()
    }

    fun onContinueClicked() {
        disposables.add(
            Observable.timer(STEP_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VideoRecordingCallback(this, 3) as Consumer<Long>, VideoRecordingCallback(this, 0) as Consumer<Throwable>)
        )
    }

    fun setVoiceConsentFaceRecognitionState(state: VoiceConsentFaceRecognitionState) {
        faceRecognitionState = state
        enableProcessing(state == VoiceConsentFaceRecognitionState.DETECTING || currentStep !is VoiceConsent)
    }

    /** A new answer is recorded: the session's recording and its clock run on, so nothing restarts here. */
    fun restartAudioRecording() {
    }

    /** Marks where the answer segment starts in the recording. */
    fun tagRecordingSegmentROIStart() {
        roiStartSeconds = recordedSeconds
    }

    fun onSpeechToTextTryAgainClicked() {
        view.setTapToAnswerResultVisible(false)
        view.setTapToAnswerContentVisible(true)
        currentStep?.start()
    }

    fun onVoiceConsentDialogTryAgain() {
        (currentStep as? VoiceConsent)?.start()
    }

    fun onVoiceConsentContinueClicked() {
        completeCurrentStep()
    }

    /** The questions did not load: a retry loads them again. */
    fun downloadQuestionsAndVoiceConsentText(showProgress: Boolean) {
        if (showProgress) {
            view.showProcessingUI()
        }
        (currentStep as? Questions)?.start()
    }

    /** Processing or upload failed: the current step starts over. */
    fun retryProcessing(showProgress: Boolean) {
        if (showProgress) {
            view.showProcessingUI()
        }
        currentStep?.start()
    }

    /** The usable frame width once the preview is laid out: the selfie step crops faces to it. */
    fun setMinFaceWidth(width: Float) {
        steps.filterIsInstance<Selfie>().forEach { it.setMinFaceWidth(width) }
    }

    /** The overlay stands over the preview: the frames are looked at from now on. */
    fun onOverlayAligned() {
        startFaceDetection(false)
    }

    fun onBackPressed() {
        stopProcessing()
        disposables.clear()
    }

    /** Joins the recorded audio and video; the screen gets the result with the joined file. */
    fun concatAudioVideo(result: VideoSelfieResult) {
        pendingResult = result
        disposables.add(
            AudioVideoUtils.concatVideos(repository)
                .map(VideoRecordingTransform(this, 0) as Function<File, File>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VideoRecordingCallback(this, 1) as Consumer<File>, VideoRecordingCallback(this, 7) as Consumer<Throwable>)
        )
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun completeCurrentStep() {
        val step = currentStep ?: return
        step.showWinState()
        step.cleanup(VideoRecordingAction(this, 3))
    }

    private fun moveToNextStep() {
        previousStep = currentStep
        stepIndex++
        val step = currentStep
        if (step == null) {
            VideoRecordingAction(this, 1).run()
            return
        }
        enableProcessing(step.processesFrames())
        step.start()
    }

    private fun onStepResult(step: IScanStep, result: ScanResult, nextFrame: Runnable) {
        when (result) {
            ScanResult.DONE, ScanResult.SUCCESS -> if (step.isComplete) {
                step.logServerEvent(repository)
                completeCurrentStep()
            } else {
                nextFrame.run()
            }
            ScanResult.DONE_WITH_ERROR -> {
                step.showDoneStateWithError()
                step.cleanup(VideoRecordingAction(this, 3))
            }
            ScanResult.FAILED -> view.onError(IllegalStateException(result.name))
            else -> nextFrame.run()
        }
    }

    companion object {
        private const val INTERVIEW_MODE = "video_selfie"
        private const val POSITIVE_CONFIDENCE = 0.6f
        private const val NEGATIVE_CONFIDENCE = 0.4f
        private const val VOICE_CONSENT_SECONDS = 10
        private const val STEP_DELAY_MS = 1000L

        /** The frame goes to the current step when it takes frames; otherwise the next frame is asked for. */
        @JvmStatic
        fun processFrame(presenter: VideoRecordingPresenter, nextFrame: Runnable, bitmap: Bitmap): ObservableSource<ScanResult> {
            val step = presenter.currentStep
            if (step == null || !step.processesFrames()) {
                nextFrame.run()
                return Observable.empty()
            }
            return step.findAndProcess(bitmap, presenter.view.positionConstraint, nextFrame)
        }

        @JvmStatic
        fun processScanResult(presenter: VideoRecordingPresenter, nextFrame: Runnable, result: ScanResult): Any {
            presenter.currentStep?.let { presenter.onStepResult(it, result, nextFrame) }
            return result
        }

        /** The joined file must be there to be handed on. */
        @JvmStatic
        fun mapVideoFile(presenter: VideoRecordingPresenter, file: File): File {
            check(file.exists()) { file.path }
            return file
        }

        /** Seconds recorded so far. */
        @JvmStatic
        fun mapTick(presenter: VideoRecordingPresenter, tick: Long): Long {
            presenter.recordedSeconds++
            return presenter.recordedSeconds
        }

        @JvmStatic
        fun onTimerTick(presenter: VideoRecordingPresenter, seconds: Long) {
            presenter.view.updateRecordingTimer(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60))
            if (presenter.maxVideoLength in 1..seconds) {
                onTimeoutElapsed(presenter, seconds)
            }
        }

        /** The pause after a step ends is over: the step is closed and the next one starts. */
        @JvmStatic
        fun onDelayElapsed(presenter: VideoRecordingPresenter, tick: Long) {
            presenter.completeCurrentStep()
        }

        @JvmStatic
        fun onCountdownTick(presenter: VideoRecordingPresenter, secondsLeft: Long) {
            presenter.view.updateRecordingTimer(String.format(Locale.US, "%02d:%02d", secondsLeft / 60, secondsLeft % 60))
        }

        /** The longest allowed video is recorded: the session ends here. */
        @JvmStatic
        fun onTimeoutElapsed(presenter: VideoRecordingPresenter, seconds: Long) {
            presenter.disposables.clear()
            onRecordingCompleted(presenter)
        }

        @JvmStatic
        fun onIntervalTick(presenter: VideoRecordingPresenter, tick: Long) {
            onTimerTick(presenter, mapTick(presenter, tick))
        }

        @JvmStatic
        fun onRecordingError(presenter: VideoRecordingPresenter, error: Throwable) {
            presenter.view.onError(error)
        }

        @JvmStatic
        fun onVideoFileReady(presenter: VideoRecordingPresenter, file: File) {
            val result = presenter.pendingResult ?: VideoSelfieResult(ResultCode.SUCCESS)
            presenter.view.onCompletedConcatAudioVideo(E(presenter, result, file))
        }

        /** Joining audio and video failed: the screen gets the error as the result. */
        @JvmStatic
        fun onProcessingError(presenter: VideoRecordingPresenter, error: Throwable) {
            presenter.view.onCompletedConcatAudioVideo(VideoSelfieResult(ResultCode.ERROR, error))
        }

        @JvmStatic
        fun onRecordingStopped(presenter: VideoRecordingPresenter) {
            presenter.stopProcessing()
        }

        /** Every step is done: recording stops and the screen finishes. */
        @JvmStatic
        fun onRecordingCompleted(presenter: VideoRecordingPresenter) {
            onRecordingStopped(presenter)
            presenter.view.showAllDone()
            onProcessingCompleted(presenter)
        }

        @JvmStatic
        fun onProcessingCompleted(presenter: VideoRecordingPresenter) {
            presenter.view.done()
        }

        @JvmStatic
        fun onStepCompleted(presenter: VideoRecordingPresenter) {
            presenter.moveToNextStep()
        }

        @JvmStatic
        fun onVoiceConsentSuccess(presenter: VideoRecordingPresenter, consent: VoiceConsent, response: ResponseSuccess) {
            VoiceConsent.handleResponseSuccess(consent, response)
        }

        @JvmStatic
        fun onVoiceConsentError(presenter: VideoRecordingPresenter, consent: VoiceConsent, error: Throwable) {
            VoiceConsent.handleError(consent, error)
        }

        /** The recorded segments: the session goes on when they are there, or reports an error. */
        @JvmStatic
        fun handleRecordedList(presenter: VideoRecordingPresenter, isLast: Boolean, recorded: List<*>) {
            if (recorded.isEmpty()) {
                presenter.view.onError(IllegalStateException(VideoSelfieScanState.FAILED.name))
            } else if (isLast) {
                onRecordingCompleted(presenter)
            }
        }

        /** The result with the joined video file in place of the recording's own data. */
        @JvmStatic
        fun E(presenter: VideoRecordingPresenter, result: VideoSelfieResult, file: File): VideoSelfieResult =
            VideoSelfieResult(result.resultCode, file)
    }
}
