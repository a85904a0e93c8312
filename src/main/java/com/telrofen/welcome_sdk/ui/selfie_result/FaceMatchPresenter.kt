/*
 * Runs one face-match step and publishes its outcome on the result bus. startProcessing chains
 * these steps in order: set up the initial view, wait for the screen-record modules' video upload
 * to start, call repo.processFace on the IO scheduler, run the result animation or a short wait,
 * then publish. Errors become an ERROR result. In test mode, any outcome from startProcessing is
 * replaced by a fixed emulator-detected result. The running subscription is kept in disposables so
 * that onDestroy can stop it.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

import io.reactivex.internal.observers.ConsumerSingleObserver

import java.util.concurrent.TimeUnit

import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class FaceMatchPresenter(
    private val view: FaceMatchContract.View,
    private val repo: IncodeWelcomeRepository,
    private val spoofAttempt: Boolean,
    private val isSubmitOnlyMode: Boolean,
    private val isTestMode: Boolean,
    private val faceMatchBus: PublishSubject<FaceMatchResult>,
    private val faceMatch: FaceMatch,
    private val viewStateGenerator: FaceMatchViewStateGenerator = FaceMatchViewStateGenerator(repo),
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread(),
    private val ioScheduler: Scheduler = Schedulers.io(),
) : BaseModulePresenter(view), FaceMatchContract.Presenter {

    /**
     * Holds the observer subscribed in startProcessing. onDestroy disposes it, which cancels any
     * pending delays or processing.
     */
    val disposables = CompositeDisposable()

    /**
     * Built lazily, the first time a result is published in test mode. The coordinates and image
     * sizes are -1.0, and the signatures come from faceMatch.values.
     */
    private val testModeResult: FaceMatchResult by lazy {
        FaceMatchResult(
            code = ResultCode.EMULATOR_DETECTED,
            first_frame_coordinate_x = -1.0,
            first_frame_coordinate_y = -1.0,
            original_image_height = -1.0,
            original_image_width = -1.0,
            signatures = faceMatch.values,
        )
    }

    /**
     * True when either condition holds. For example, submit-only mode with animation enabled still
     * skips the generated view state.
     */
    private val skipInitialViewState =
        isSubmitOnlyMode || !faceMatch.isFaceMatchAnimationEnabled

    private fun setupInitialViewState(): Completable {
        return if (skipInitialViewState) {
            // The flag is true only when animation is disabled, so submit-only mode with animation
            // enabled passes false.
            Completable.fromAction { view.showProgressWithoutAnimation(!faceMatch.isFaceMatchAnimationEnabled) }.subscribeOn(uiScheduler)
        } else {
            // The generated state is delivered on the UI scheduler. The Completable finishes only
            // after the view has applied it.
            val f_ = viewStateGenerator.generate(faceMatch)
                .observeOn(uiScheduler)
            Completable.fromSingle(f_.doOnSuccess(view::setupInitialViewState))
        }
    }

    private fun processFace(): Single<FaceMatchResult> {
        // With more than one category, the front and back requests both run and are zipped. An
        // error from either one fails the whole Single.
        return if (faceMatch.values.size > 1) {
            val frontSingle = repo.processFace(faceMatch.matchType, false)
            val backSingle = repo.processFace(faceMatch.matchType, true)

            // The front response builds the result. The back response contributes only its
            // confidence value.
            val combine: (ResponseProcessFace, ResponseProcessFace) -> FaceMatchResult =
                { front, back ->
                    front.toFaceMatchResult(
                        faceMatch.values,
                        faceMatch.matchType,
                        back.confidence()
                    )
                }

            Single.zip(
                frontSingle,
                backSingle,
                BiFunction(combine)
            )
        } else if (faceMatch.values.contains(IdCategory.FIRST)) {
            val frontSingle = repo.processFace(faceMatch.matchType, false)

            frontSingle.flatMap(
                { face: ResponseProcessFace ->
                    Single.just(ResponseProcessFace.createFaceMatchResult(face, faceMatch.values, faceMatch.matchType))
                }
            )
        } else {
            // Reached for any other single category, and also when values is empty. Only the back
            // call is made, and it supplies its own confidence.
            val backSingle = repo.processFace(faceMatch.matchType, true)

            backSingle.flatMap(
                { face: ResponseProcessFace ->
                    Single.just(face.toFaceMatchResult(faceMatch.values, faceMatch.matchType, face.confidence()))
                }
            )
        }
    }

    /**
     * In test mode the real result is ignored, even when it is an error result.
     */
    internal fun publishResultOrDefaultToTestModeIfEnabled(result: FaceMatchResult) {
        val r = if (isTestMode) testModeResult else result
        publishResult(faceMatchBus, r)
    }

    // Seconds to wait after the liveness result is shown.
    private fun resultDelaySeconds(): Long = if (isSubmitOnlyMode) 3L else 1L

    /**
     * The delays hold back each completion signal. The view shows the result, then the liveness
     * check 1 second later (passed unless spoofAttempt is set). Completion follows 3 more seconds
     * in submit-only mode, or 1 more otherwise: 4 or 2 seconds in total.
     */
    private fun proceedWithResults(result: FaceMatchResult): Completable =
        Completable.fromAction { showResult(result) }
            .delay(1L, TimeUnit.SECONDS, uiScheduler)
            .doOnComplete { view.showLivenessCheckResult(!spoofAttempt) }
            .delay(resultDelaySeconds(), TimeUnit.SECONDS, uiScheduler)

    private fun showResult(result: FaceMatchResult) {
        when {
            isSubmitOnlyMode -> view.showResultSubmitOnlyMode(result)
            else -> view.showResultAnimationMode(result)
        }
    }

    /**
     * Publishes directly, so the test-mode substitution does not apply to a cancellation.
     */
    override fun handleUserCancelled() {
        val result = FaceMatchResult(
            code = ResultCode.USER_CANCELLED,
            signatures = faceMatch.values
        )

        publishResult(faceMatchBus, result)
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun startProcessing() {

        val viewSetup = setupInitialViewState()
            .andThen(
                VideoRecordingStatus.awaitVideoUploadStartForModule(
                    ScreenRecordModule.values().toList()
                )
            )

        // The face request is subscribed only after the view setup and the upload wait have
        // completed.
        val processing = viewSetup.andThen(processFace().subscribeOn(ioScheduler))

        val observed = processing.onErrorResumeNext(
            Function<Throwable, SingleSource<FaceMatchResult>> { throwable: Throwable -> throw throwable }
        ).observeOn(uiScheduler)

        val processed = observed.flatMap(
            { result: FaceMatchResult ->
                val afterResult = when {
                    // With animation off, there is no result display: the chain just waits 1
                    // second on the computation scheduler before passing the result on.
                    !faceMatch.isFaceMatchAnimationEnabled -> Completable.timer(1L, TimeUnit.SECONDS, Schedulers.computation())
                    else -> view.startAnimation().andThen(proceedWithResults(result))
                }
                // Re-emits the same result once the animation or the wait has finished.
                afterResult.andThen(Single.just(result))
            }
        )

        val observer = ConsumerSingleObserver<FaceMatchResult>(
            { result -> publishResultOrDefaultToTestModeIfEnabled(result) },
            { throwable ->
                Timber.Forest.e(throwable)
                // Logs the error, then publishes an ERROR result that carries the throwable. In
                // test mode this is still replaced by the test result.
                publishResultOrDefaultToTestModeIfEnabled(
                    FaceMatchResult(code = ResultCode.ERROR, error = throwable, signatures = faceMatch.values)
                )
            }
        )
        processed.subscribe(observer)
        // Registering the observer lets onDestroy cancel an in-flight run.
        disposables.add(observer)
    }

    /**
     * Each helper simply invokes the given function with the arguments passed in. Only
     * combineResults returns the function's value.
     */
    companion object {
        @JvmStatic
        fun emitToCallback(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }

        @JvmStatic
        fun deliverToCallback(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }

        @JvmStatic
        fun passToCallback(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }

        @JvmStatic
        fun combineResults(function: Function2<Any?, Any?, Any?>, first: Any?, second: Any?): Any? =
            function.invoke(first, second)
    }
}
