package com.telrofen.welcome_sdk.ui.phone_number

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.UiActionRunnable
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.email_address.ActionConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/** Sends the one-time password over the channel and checks the code the user types. */
class OtpPresenter(
    private val repository: IncodeWelcomeRepository,
    private val view: OtpContract.View,
    private val channel: OtpCommunicationChannel,
    private val listener: OtpFragment.Listener
) : BaseModulePresenter(view), BasePresenter {

    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
    }

    fun sendOtp() {
        disposables.add(
            repository.sendOtp(channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PresenterConsumer({ success: Any? ->
                    SendOtpAction(success as ResponseSuccess)
                }, 0), PresenterConsumer({ throwable: Any? ->
                    throwable as Throwable
                    if (throwable.isNoConnectivityException()) view.showNoNetworkMessage(SendOtpPresenterAction(this))
                    else Timber.e(throwable)
                }, 1))
        )
    }

    fun compareOtp(code: String, channel: OtpCommunicationChannel) {
        view.showProgress(true)
        disposables.add(
            repository.compareOtp(code, channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(UiActionRunnable(10, this))
                .subscribe(ActionConsumer({ success: Any? ->
                    if ((success as ResponseSuccess).isSuccess()) listener.onOtpVerified(channel)
                    else view.showWrongCode()
                }, 27), ActionConsumer({ throwable: Any? ->
                    throwable as Throwable
                    if (throwable.isNoConnectivityException()) {
                        view.showNoNetworkMessage(CompareOtpAction(this, code, channel))
                    } else {
                        Timber.e(throwable)
                        view.showWrongCode()
                    }
                }, 28))
        )
    }

    companion object {
        /** doFinally of the code check: the progress goes away. */
        @JvmStatic
        fun onOtpActionComplete(presenter: OtpPresenter) {
            presenter.view.showProgress(false)
        }

        @JvmStatic
        fun forwardToCallback(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }

        @JvmStatic
        fun relayToCallback(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }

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
    }
}
