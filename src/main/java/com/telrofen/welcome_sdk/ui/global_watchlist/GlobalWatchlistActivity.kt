package com.telrofen.welcome_sdk.ui.global_watchlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.resources.DrawableIds
import app.resources.StringResources
import app.ui.clicks.ClickHandler
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.extensions.hideKeyboard
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityGlobalWatchlistBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.GlobalWatchlistResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.views.IncodeFormItem
import java.util.Locale

/** The global watchlist form: name, surname, date of birth and country, sent for the check. */
class GlobalWatchlistActivity : BaseActivity(), GlobalWatchlistContract.View {

    private val presenter by lazy { GlobalWatchlistPresenter(this, repo) }

    private lateinit var binding: OnboardSdkActivityGlobalWatchlistBinding

    override fun getModule(): Modules = Modules.WATCHLIST

    override fun onBackPressed() {
        handleExit { _, _ ->
            presenter.publishResult(
                IncodeWelcome.getInstance().globalWatchlistBus,
                GlobalWatchlistResult(ResultCode.USER_CANCELLED)
            )
        }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityGlobalWatchlistBinding.inflate(layoutInflater)
        binding.apply {
            setContentView(root)
            etFirstName.updateTitleText(getString(StringResources.onboard_sdk_global_watchlist_name_form_title))
            etFirstName.updateErrorMessage(getString(StringResources.onboard_sdk_global_watchlist_name_form_error_message))
            etFirstName.setFieldType(IncodeFormItem.FormType.NAME)
            etSurname.updateTitleText(getString(StringResources.onboard_sdk_global_watchlist_last_name_form_title))
            etSurname.updateErrorMessage(getString(StringResources.onboard_sdk_global_watchlist_last_name_form_error_message))
            etSurname.setFieldType(IncodeFormItem.FormType.NAME)
            dpDateOfBirth.updateTitleText(getString(StringResources.onboard_sdk_global_watchlist_dob_form_title))
            dpDateOfBirth.updateErrorMessage(getString(StringResources.onboard_sdk_global_watchlist_dob_form_error_message))
            dpDateOfBirth.useAsDatePicker()
            initCountrySelector(this)
            btnConfirm.setOnClickListener(ClickHandler(9, this@GlobalWatchlistActivity, this))
        }
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
        super.safeOnDestroy()
    }

    // // // // // // // // Base contract methods // // // // // // // //

    override fun showProcessing() {
        binding.groupForm.visibility = View.GONE
        binding.btnConfirm.visibility = View.GONE
        binding.groupProcessing.visibility = View.VISIBLE
    }

    override fun showResult(success: Boolean) {
        binding.groupProcessing.visibility = View.GONE
        binding.groupResult.visibility = View.VISIBLE
        binding.ivResult.setImageResource(if (success) DrawableIds.onboard_sdk_ic_success else DrawableIds.onboard_sdk_ic_failure)
        binding.tvProcessing.setText(
            if (success) StringResources.onboard_sdk_global_watchlist_process_result_description
            else StringResources.onboard_sdk_global_watchlist_something_went_wrong
        )
    }

    // // // // // // // // Private methods // // // // // // // //

    private fun initCountrySelector(binding: OnboardSdkActivityGlobalWatchlistBinding) {
        val codes = Locale.getISOCountries()
        val names = codes.map { Locale("", it).displayCountry }.toTypedArray()
        binding.countrySelector.updateTitleText(getString(StringResources.onboard_sdk_global_watchlist_country_form_title))
        binding.countrySelector.updateErrorMessage(getString(StringResources.onboard_sdk_global_watchlist_country_form_error_message))
        binding.countrySelector.useAsSelector(
            names,
            codes,
            getString(StringResources.onboard_sdk_global_watchlist_hint_nationality)
        )
    }

    private fun submitForm(binding: OnboardSdkActivityGlobalWatchlistBinding, view: View) = with(binding) {
        val formItems = listOf(etFirstName, etSurname)
        if (formItems.all(IncodeFormItem::isValidString)) {
            presenter.processWatchlist(
                GlobalWatchlistModel(
                    etFirstName.getText(),
                    etSurname.getText(),
                    BIRTH_YEAR.find(dpDateOfBirth.getText())?.value?.toInt(),
                    countrySelector.getSpinnerSelectedItem().ifEmpty { null }
                )
            )
            view.hideKeyboard()
        } else {
            formItems.forEach { if (it.isValidString()) it.removeError() else it.showErrorMessage() }
        }
    }

    companion object {
        // The four-digit year in the picked date, whatever the date format.
        private val BIRTH_YEAR = Regex("\\d{4}")

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, GlobalWatchlistActivity::class.java))
        }

        /** The confirm button: sends the form when name and surname are valid. */
        @JvmStatic
        fun onSubmitClick(activity: GlobalWatchlistActivity, binding: OnboardSdkActivityGlobalWatchlistBinding, v: View) {
            activity.submitForm(binding, v)
        }
    }
}
