package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.ui.BaseView
import io.reactivex.Completable

interface FaceMatchContract {
    interface View : BaseView {
        fun showProgressWithoutAnimation(hideAnimation: Boolean)

        /** Shows the photos that are being matched before processing starts. */
        fun setupInitialViewState(viewState: FaceMatchViewState)

        /** Completes when the matching animation has finished. */
        fun startAnimation(): Completable

        fun showResultSubmitOnlyMode(result: FaceMatchResult)

        fun showResultAnimationMode(result: FaceMatchResult)

        fun showLivenessCheckResult(livenessPassed: Boolean)
    }

    interface Presenter {
        fun startProcessing()

        /** Publishes a USER_CANCELLED result. */
        fun handleUserCancelled()

        fun onDestroy()
    }
}
