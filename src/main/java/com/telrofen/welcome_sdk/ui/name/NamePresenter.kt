package com.telrofen.welcome_sdk.ui.name

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.UiActionRunnable
import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.email_address.ActionConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class NamePresenter(
    private val repository: IncodeWelcomeRepository,
    private val view: NameContract.View
) : BaseModulePresenter(view), NameContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun submitName(name: String) {
        view.enableContinueButton(false)
        if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
            publish(NameResult(ResultCode.SUCCESS, name))
            return
        }
        disposables.add(
            repository.addName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(UiActionRunnable(9, this))
                .subscribe(ActionConsumer({ _: Any? ->
                    repository.setFullName(name)
                    publish(NameResult(ResultCode.SUCCESS, name))
                }, 25), ActionConsumer({ throwable: Any? ->
                    throwable as Throwable
                    if (throwable is NoConnectivityException) {
                        view.showNoNetworkMessage { submitName(name) }
                    } else {
                        Timber.e(throwable)
                        publish(NameResult(ResultCode.ERROR))
                    }
                }, 26))
        )
    }

    private fun publish(result: NameResult) {
        publishResult(IncodeWelcome.getInstance().nameBus, result)
    }

    companion object {
        @JvmStatic
        fun invokeFunctionChecked(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }

        @JvmStatic
        fun invokeFunction(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }

        /** doFinally of the name upload: the continue button works again. */
        @JvmStatic
        fun enableContinueFor(presenter: NamePresenter) {
            presenter.view.enableContinueButton(true)
        }
    }
}
