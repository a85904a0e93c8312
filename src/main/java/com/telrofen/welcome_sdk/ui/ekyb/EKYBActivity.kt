package com.telrofen.welcome_sdk.ui.ekyb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.clicks.ClickHandler
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.extensions.hideKeyboard
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityEkybBinding
import com.telrofen.welcome_sdk.modules.EKYB
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.EKYBResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.views.IncodeFormItem

/** The eKYB business form: asks for the requested business fields and sends them for the checks. */
class EKYBActivity : BaseActivity(), EKYBContract.View {

    private val presenter by lazy { EKYBPresenter(this, repo) }

    private val formItems = mutableSetOf<IncodeFormItem>()

    private lateinit var binding: OnboardSdkActivityEkybBinding

    override fun getModule(): Modules = Modules.EKYB

    override fun onBackPressed() {
        handleExit { _, _ ->
            presenter.publishResult(IncodeWelcome.getInstance().ekybBus, EKYBResult(ResultCode.USER_CANCELLED))
        }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityEkybBinding.inflate(layoutInflater)
        binding.apply {
            setContentView(root)
            addRequestedFormItems(this)
            bindFormTypes(this)
            listOf(
                etBusinessName, etHouseNumber, etStreet, etBusinessAddress2, countrySelector,
                etCity, etState, etPostalCode, etTaxId
            ).forEach { it.visibility = if (formItems.contains(it)) View.VISIBLE else View.GONE }
            btnConfirm.setOnClickListener(ClickHandler(7, this@EKYBActivity, this))
        }
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
        super.safeOnDestroy()
    }

    // // // // // // // // Base contract methods // // // // // // // //

    override fun hideForm() {
        binding.svForm.visibility = View.GONE
        binding.btnConfirm.visibility = View.GONE
    }

    override fun showProcessing() {
        binding.loadingLayout.visibility = View.VISIBLE
    }

    override fun hideProcessing() {
        binding.loadingLayout.visibility = View.GONE
    }

    override fun showResult(success: Boolean) {
        binding.successLayout.visibility = if (success) View.VISIBLE else View.GONE
        binding.failLayout.visibility = if (success) View.GONE else View.VISIBLE
    }

    // // // // // // // // Private methods // // // // // // // //

    private fun addRequestedFormItems(binding: OnboardSdkActivityEkybBinding) = with(binding) {
        if (intent.getBooleanExtra(EXTRA_SHOW_BUSINESS_NAME, false)) formItems.add(etBusinessName)
        if (intent.getBooleanExtra(EXTRA_SHOW_ADDRESS, false)) {
            formItems.addAll(listOf(etHouseNumber, etStreet, etBusinessAddress2, countrySelector, etCity, etState, etPostalCode))
        }
        if (intent.getBooleanExtra(EXTRA_SHOW_TAX_ID, false)) formItems.add(etTaxId)
    }

    private fun bindFormTypes(binding: OnboardSdkActivityEkybBinding) = with(binding) {
        etBusinessName.setFieldType(IncodeFormItem.FormType.NAME)
        etHouseNumber.setFieldType(IncodeFormItem.FormType.HOUSE_NUM)
        etStreet.setFieldType(IncodeFormItem.FormType.STREET)
        etBusinessAddress2.setFieldType(IncodeFormItem.FormType.STREET)
        etState.setFieldType(IncodeFormItem.FormType.STATE)
        etPostalCode.setFieldType(IncodeFormItem.FormType.US_POSTAL_CODE)
    }

    private fun submitForm(binding: OnboardSdkActivityEkybBinding, view: View) {
        if (formItems.all(IncodeFormItem::isValidString)) {
            binding.run {
                presenter.processFormFields(
                    etBusinessName.getText(),
                    etHouseNumber.getText(),
                    etStreet.getText(),
                    etBusinessAddress2.getText(),
                    countrySelector.getText(),
                    etCity.getText(),
                    etState.getText(),
                    etPostalCode.getText(),
                    etTaxId.getText()
                )
            }
            view.hideKeyboard()
        } else {
            formItems.forEach { if (it.isValidString()) it.removeError() else it.showErrorMessage() }
        }
    }

    companion object {
        private const val EXTRA_SHOW_BUSINESS_NAME = "showBusinessName"
        private const val EXTRA_SHOW_ADDRESS = "showAddress"
        private const val EXTRA_SHOW_TAX_ID = "showTaxId"

        @JvmStatic
        fun start(context: Context, ekyb: EKYB) {
            val intent = Intent(context, EKYBActivity::class.java)
                .putExtra(EXTRA_SHOW_BUSINESS_NAME, ekyb.isShowBusinessName)
                .putExtra(EXTRA_SHOW_ADDRESS, ekyb.isShowAddress)
                .putExtra(EXTRA_SHOW_TAX_ID, ekyb.isShowTaxId)
            context.startActivity(intent)
        }

        /** The confirm button: sends the form when every shown field is valid. */
        @JvmStatic
        fun onSubmitClick(activity: EKYBActivity, binding: OnboardSdkActivityEkybBinding, v: View) {
            activity.submitForm(binding, v)
        }

        /** The close action: asks before leaving the form. */
        @JvmStatic
        fun r(activity: EKYBActivity, view: View) {
            activity.onBackPressed()
        }
    }
}
