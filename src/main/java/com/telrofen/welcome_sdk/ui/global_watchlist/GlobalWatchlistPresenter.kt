package com.telrofen.welcome_sdk.ui.global_watchlist

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GlobalWatchlistResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.email_address.ActionConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class GlobalWatchlistPresenter(
    private val view: GlobalWatchlistContract.View,
    private val repository: IncodeWelcomeRepository
) : BaseModulePresenter(view), GlobalWatchlistContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun processWatchlist(model: GlobalWatchlistModel) {
        view.showProcessing()
        disposables.add(
            repository.addGlobalWatchlistData(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionConsumer({ _: Any? ->
                    view.showResult(true)
                    publish(GlobalWatchlistResult(ResultCode.SUCCESS))
                }, 8), ActionConsumer({ throwable: Any? ->
                    throwable as Throwable
                    if (throwable is NoConnectivityException) {
                        view.showNoNetworkMessage { processWatchlist(model) }
                    } else {
                        Timber.e(throwable)
                        view.showResult(false)
                        publish(GlobalWatchlistResult(ResultCode.ERROR))
                    }
                }, 9))
        )
    }

    private fun publish(result: GlobalWatchlistResult) {
        publishResult(IncodeWelcome.getInstance().globalWatchlistBus, result)
    }

    companion object {
        @JvmStatic
        fun forwardToCallback(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }

        @JvmStatic
        fun relayToCallback(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }
    }
}
