package com.telrofen.welcome_sdk.ui.custom_watchlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.resources.DrawableIds
import app.resources.StringResources
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityCustomWatchlistBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.CustomWatchlistResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Runs the custom watchlist check for the session and shows whether it passed. */
class CustomWatchlistActivity : BaseActivity(), CustomWatchlistContract.View {

    lateinit var presenter: CustomWatchlistPresenter

    private lateinit var binding: OnboardSdkActivityCustomWatchlistBinding

    override fun getModule(): Modules = Modules.INCODE_WATCHLIST

    override fun onBackPressed() {
        handleExit { _, _ ->
            presenter.publishResult(
                IncodeWelcome.getInstance().customWatchlistBus,
                CustomWatchlistResult(ResultCode.USER_CANCELLED)
            )
        }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityCustomWatchlistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        DaggerCustomWatchlistComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .customWatchlistPresenterModule(CustomWatchlistPresenterModule(this))
            .build()
            .inject(this)

        presenter.processCustomWatchlist()
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
        super.safeOnDestroy()
    }

    override fun showProcessing() {
        binding.ivResult.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.tvProcessing.setText(StringResources.onboard_sdk_custom_watchlist_uploading_information)
    }

    override fun showResult(success: Boolean) {
        binding.progressBar.visibility = View.GONE
        binding.ivResult.visibility = View.VISIBLE
        binding.ivResult.setImageResource(if (success) DrawableIds.onboard_sdk_ic_success else DrawableIds.onboard_sdk_ic_failure)
        binding.tvProcessing.setText(
            if (success) StringResources.onboard_sdk_custom_watchlist_result_success
            else StringResources.onboard_sdk_custom_watchlist_result_fail
        )
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CustomWatchlistActivity::class.java))
        }

        @JvmStatic
        fun deliverResult(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }
    }
}
