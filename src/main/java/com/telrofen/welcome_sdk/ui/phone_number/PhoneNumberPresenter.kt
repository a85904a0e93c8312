package com.telrofen.welcome_sdk.ui.phone_number

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.UiActionRunnable
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.PhoneNumberResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class PhoneNumberPresenter(
    private val repository: IncodeWelcomeRepository,
    private val phoneNumberBus: PublishSubject<PhoneNumberResult>,
    private val listener: PhoneNumberFragment.Listener,
    private val view: PhoneNumberContract.View,
    private val isCaptureOnlyMode: Boolean,
    private val isOtpVerificationEnabled: Boolean
) : BaseModulePresenter(view), BasePresenter {

    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
    }

    fun submitPhone(phone: String, optIn: Boolean) {
        view.enableContinueButton(false)
        if (isCaptureOnlyMode) {
            publishResult(phoneNumberBus, PhoneNumberResult(ResultCode.SUCCESS, phone))
            return
        }
        disposables.add(
            repository.addPhone(phone, optIn, isOtpVerificationEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(UiActionRunnable(11, this))
                .subscribe(PresenterConsumer({ success: Any? ->
                    if ((success as ResponseSuccess).isSuccess()) {
                        if (isOtpVerificationEnabled) listener.onPhoneProvidedOtpRequired(phone)
                        else publishResult(phoneNumberBus, PhoneNumberResult(ResultCode.SUCCESS, phone))
                    }
                }, 3), PresenterConsumer({ throwable: Any? ->
                    throwable as Throwable
                    if (throwable.isNoConnectivityException()) {
                        view.showNoNetworkMessage { submitPhone(phone, optIn) }
                    } else {
                        Timber.e(throwable)
                        publishResult(phoneNumberBus, PhoneNumberResult(ResultCode.ERROR))
                    }
                }, 4))
        )
    }

    companion object {
        /** doFinally of the phone upload: the continue button works again. */
        @JvmStatic
        fun onPhoneNumberActionComplete(presenter: PhoneNumberPresenter) {
            presenter.view.enableContinueButton(true)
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
