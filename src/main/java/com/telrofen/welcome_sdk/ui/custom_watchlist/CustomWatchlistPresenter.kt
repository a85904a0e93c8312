package com.telrofen.welcome_sdk.ui.custom_watchlist

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.CustomWatchlistResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CustomWatchlistPresenter(
    private val repository: IncodeWelcomeRepository,
    private val view: CustomWatchlistContract.View
) : BaseModulePresenter(view), CustomWatchlistContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun processCustomWatchlist() {
        view.showProcessing()
        disposables.add(
            repository.processCustomWatchlist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VideoUploadRouter({ response: Any? ->
                    view.showResult((response as ResponseSuccess).isSuccess)
                    publish(CustomWatchlistResult(ResultCode.SUCCESS))
                }, 20), VideoUploadRouter({ throwable: Any? ->
                    throwable as Throwable
                    if (throwable is NoConnectivityException) {
                        view.showNoNetworkMessage { processCustomWatchlist() }
                    } else {
                        Timber.e(throwable)
                        view.showResult(false)
                        publish(CustomWatchlistResult(ResultCode.ERROR))
                    }
                }, 21))
        )
    }

    private fun publish(result: CustomWatchlistResult) {
        publishResult(IncodeWelcome.getInstance().customWatchlistBus, result)
    }

    companion object {
        @JvmStatic
        fun dispatch(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }

        @JvmStatic
        fun dispatchChecked(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }
    }
}
