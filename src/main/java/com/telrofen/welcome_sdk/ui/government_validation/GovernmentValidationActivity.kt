package com.telrofen.welcome_sdk.ui.government_validation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityGovernmentValidationBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.GovernmentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Runs the government validation of the user's identity while a waiting screen shows. */
class GovernmentValidationActivity : BaseActivity(), GovernmentValidationContract.View {

    lateinit var mPresenter: GovernmentValidationPresenter

    private lateinit var binding: OnboardSdkActivityGovernmentValidationBinding

    override fun getModule(): Modules = Modules.GOVT_VALIDATION

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityGovernmentValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        DaggerGovernmentValidationComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .governmentValidationPresenterModule(GovernmentValidationPresenterModule(this))
            .build()
            .inject(this)

        mPresenter.validate()
    }

    override fun safeOnDestroy() {
        mPresenter.onDestroy()
        super.safeOnDestroy()
    }

    override fun onIdentityVerified() {
        mPresenter.publishSuccessResult(0)
    }

    override fun onIdentityNotVerified() {
        mPresenter.publishSuccessResult(1)
    }

    override fun onGovernmentValidationError(statusCode: Int) {
        mPresenter.publishSuccessResult(statusCode)
    }

    override fun onError(throwable: Throwable) {
        mPresenter.publishResult(GovernmentValidationResult(ResultCode.ERROR, throwable, false))
    }

    companion object {
        // Bodies of the callbacks ActionConsumer forwards to: each hands the value to its function.
        @JvmStatic
        fun dispatchToFunction(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }

        @JvmStatic
        fun passToFunction(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }

        @JvmStatic
        fun relayToFunction(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }

        @JvmStatic
        fun deliverToFunction(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }

        @JvmStatic
        fun forwardToFunction(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }

        @JvmStatic
        fun sendToFunction(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }

        @JvmStatic
        fun applyFunction(handler: Function1<Any?, Any?>, payload: Any?) {
            handler.invoke(payload)
        }

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, GovernmentValidationActivity::class.java))
        }
    }
}
