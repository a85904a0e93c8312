package com.telrofen.welcome_sdk.ui.selfie_result

import Ob.w_2
import Ob.x_2


import Xb.c_2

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

import kc.e_2

import nc.r_2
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
    private val faceMatchBus: e_2,
    private val faceMatch: FaceMatch,
    private val viewStateGenerator: FaceMatchViewStateGenerator = FaceMatchViewStateGenerator(repo),
    private val uiScheduler: w_2 = AndroidSchedulers.mainThread(),
    private val ioScheduler: w_2 = Schedulers.io(),
) : BaseModulePresenter(view), FaceMatchContract.Presenter {

    val disposables = CompositeDisposable()

    /**
     * This is lazy so it is built only when test mode publishes. Its coordinates and sizes are
     * -1.0 because no real frame was measured.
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
     * In submit-only mode the generated initial view state is never used, even when the animation
     * is enabled.
     */
    private val skipInitialViewState =
        isSubmitOnlyMode || !faceMatch.showAnimation

    private fun setupInitialViewState(): Ob.a_2 {
        return if (skipInitialViewState) {
            c_2(0) { view.showProgressWithoutAnimation(!faceMatch.showAnimation) }.l(uiScheduler)
        } else {
            val f_ = viewStateGenerator.generate(faceMatch)
                .e(uiScheduler)
            c_2(1, cc.c_2(f_, view::setupInitialViewState, 2))
        }
    }

    private fun processFace(): x_2<FaceMatchResult> {
        // With more than one category both sides are requested, and the front response builds the
        // result while the back response supplies only its confidence.
        return if (faceMatch.values.size > 1) {
            val frontSingle = repo.processFace(faceMatch.matchType, false)
            val backSingle = repo.processFace(faceMatch.matchType, true)

            val combine: (ResponseProcessFace, ResponseProcessFace) -> FaceMatchResult =
                { front, back ->
                    front.toFaceMatchResult(
                        faceMatch.values,
                        faceMatch.matchType,
                        back.confidence()
                    )
                }

            io.reactivex.internal.operators.single.b_2(
                3,
                arrayOf(frontSingle, backSingle),
                io.reactivex.internal.functions.a_2.c(combine)
            )
        } else if (faceMatch.values.contains(IdCategory.FIRST)) {
            val frontSingle = repo.processFace(faceMatch.matchType, false)

            io.reactivex.internal.operators.single.c_2(
                frontSingle,
                { face: ResponseProcessFace ->
                    x_2.d(ResponseProcessFace.createFaceMatchResult(face, faceMatch.values, faceMatch.matchType))
                },
                0
            )
        } else {
            // Here the back response provides both the result and its own confidence.
            val backSingle = repo.processFace(faceMatch.matchType, true)

            io.reactivex.internal.operators.single.c_2(
                backSingle,
                { face: ResponseProcessFace ->
                    x_2.d(face.toFaceMatchResult(faceMatch.values, faceMatch.matchType, face.confidence()))
                },
                0
            )
        }
    }

    private fun publishResultOrDefaultToTestModeIfEnabled(result: FaceMatchResult) {
        // In test mode the real processing still runs, but the published result is always the
        // fixed EMULATOR_DETECTED one.
        val r = if (isTestMode) testModeResult else result
        publishResult(faceMatchBus, r)
    }

    // Seconds to wait after the liveness result is shown.
    private fun resultDelaySeconds(): Long = if (isSubmitOnlyMode) 3L else 1L

    /**
     * The timing runs as: show the result, wait 1 second, show the liveness outcome, then wait 1
     * second or 3 seconds in submit-only mode. With animation on, that is about 2 seconds or 4
     * seconds before the result is published.
     */
    private fun proceedWithResults(result: FaceMatchResult): Ob.a_2 =
        c_2(0) { showResult(result) }
            .e(1L, TimeUnit.SECONDS, uiScheduler)
            .f { view.showLivenessCheckResult(!spoofAttempt) }
            .e(resultDelaySeconds(), TimeUnit.SECONDS, uiScheduler)

    private fun showResult(result: FaceMatchResult) {
        when {
            isSubmitOnlyMode -> view.showResultSubmitOnlyMode(result)
            else -> view.showResultAnimationMode(result)
        }
    }

    /**
     * Cancelling publishes a result that keeps the requested categories as signatures.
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

        // Processing starts only after the view setup completes and the screen recording module is
        // ready.
        val viewSetup = setupInitialViewState()
            .b(
                VideoRecordingStatus.waitForModules(
                    r_2.c(ScreenRecordModule)
                )
            )

        // Face processing runs on the io scheduler. Everything that touches the view is moved back
        // to the ui scheduler.
        val processing = io.reactivex.internal.operators.single.b_2(0, processFace().h(ioScheduler), viewSetup)

        val observed = io.reactivex.internal.operators.single.c_2(
            processing,
            { throwable: Throwable -> throw throwable },
            1
        ).e(uiScheduler)

        val processed = io.reactivex.internal.operators.single.c_2(
            observed,
            { result: FaceMatchResult ->
                val afterResult = when {
                    // With no animation, a fixed 1 second pause replaces the result screens, so
                    // publishing is still delayed.
                    !faceMatch.showAnimation -> Ob.a_2.m(1L, TimeUnit.SECONDS, jc.e_2.b)
                    else -> view.startAnimation().b(proceedWithResults(result))
                }
                // This keeps the processing result as the value to publish once the post-result
                // steps finish.
                io.reactivex.internal.operators.single.b_2(0, x_2.d(result), afterResult)
            },
            0
        )

        val observer = ConsumerSingleObserver<FaceMatchResult>(
            { result -> publishResultOrDefaultToTestModeIfEnabled(result) },
            { throwable -> Timber.Forest.e(throwable) }
        )
        processed.f(observer)
        // The observer is registered so that onDestroy disposes it, which stops any pending
        // publish after the view is gone.
        disposables.add(observer)
    }
}
