/*
 * Runs a business verification form through the repository's EKYB checks and reports the outcome
 * to both the view and the SDK's result bus. Submitting the form hides it and shows a processing
 * state. The checks run on an IO thread and their results arrive on the main thread. On success
 * the view gets a positive result and a SUCCESS result carrying the test results is published. On
 * error the failure is logged, a no-network message appears for connectivity failures, and an
 * ERROR result is published. The check subscription is held until onDestroy disposes it.
 */
package com.telrofen.welcome_sdk.ui.ekyb

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.EKYBResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.LoggerHolder

class EKYBPresenter(
    private val ekybView: EKYBContract.View, private val repository: IncodeWelcomeRepository
) : BaseModulePresenter(ekybView), EKYBContract.Presenter {

    /**
     * Once disposed in onDestroy, any subscription added later is disposed at once, so no view
     * calls follow destruction.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun processFormFields(
        businessName: String,
        houseNumber: String,
        street: String,
        addressLine2: String,
        country: String,
        city: String,
        state: String,
        zipCode: String,
        taxId: String
    ) {
        ekybView.hideForm()
        ekybView.showProcessing()

        processForm(
            EKYBForm(
                businessName,
                houseNumber,
                street,
                addressLine2,
                country,
                city,
                state,
                zipCode,
                taxId
            )
        )
    }

    private fun processForm(form: EKYBForm) {
        // hideProcessing runs for each emitted item before map and subscribe. If the source
        // emitted more than once, showResult and publish would run once per item.
        disposables.add(scheduled(repository.processEKYBChecks(form))
            .doOnNext { ekybView.hideProcessing() }
            .map { it.resultsTests }
            .subscribe({
                ekybView.showResult(true)
                publish(EKYBResult(ResultCode.SUCCESS, it))
            }, {
                LoggerHolder.logger.e(it, "")
                // The no-network message is an extra step; the processing, result and publish
                // steps below still run for every error.
                if (it is NoConnectivityException) ekybView.showNoNetworkMessage()
                
                // Needed here because doOnNext never ran on the error path.
                ekybView.hideProcessing()
                ekybView.showResult(false)
                publish(EKYBResult(ResultCode.ERROR))
            })
        )
    }

    // Subscribes on the IO scheduler and delivers results on the main thread.
    private fun <T> scheduled(observable: Observable<T>): Observable<T> {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    private fun publish(result: EKYBResult) {
        publishResult(IncodeWelcome.getInstance().ekybBus, result)

    }

    /**
     * Each helper only calls the function with the given argument, adding no threading or error
     * handling.
     */
    companion object {
        @JvmStatic
        fun invokeGuardedPublic(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }

        @JvmStatic
        fun invokeSyncPublic(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }

        @JvmStatic
        fun postInvoke(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }
    }
}
