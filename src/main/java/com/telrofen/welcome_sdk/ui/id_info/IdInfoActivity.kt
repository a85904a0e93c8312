package com.telrofen.welcome_sdk.ui.id_info

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIdInfoBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.util.Calendar
import java.util.Locale

/** Lets the user review and correct the data read from the ID before it is sent. */
class IdInfoActivity : BaseActivity(), IdInfoContract.View {

    private lateinit var binding: OnboardSdkActivityIdInfoBinding

    private val presenter by lazy { IdInfoPresenter_Factory.newInstance(this, repo) }

    override fun getModule(): Modules = Modules.EDITABLE_OCR

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityIdInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.fullName.setText(repo.fullName)
        binding.dateOfBirth.setOnClickListener(IdInfoClickListener(this, binding, 0))
        binding.expiryDate.setOnClickListener(IdInfoClickListener(this, binding, 1))
        binding.btnContinue.setOnClickListener(IdInfoClickListener(this, binding, 2))
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
        super.safeOnDestroy()
    }

    override fun showError() {
        binding.btnContinue.isEnabled = true
    }

    private fun pickDate(target: TextView) {
        val today = Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            target.text = String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).apply {
            setOnDismissListener(IdInfoDismissListener())
            show()
        }
    }

    private fun submit(binding: OnboardSdkActivityIdInfoBinding) {
        binding.btnContinue.isEnabled = false
        val sex = when (binding.rgSex.checkedRadioButtonId) {
            binding.rbMale.id -> SEX_MALE
            binding.rbFemale.id -> SEX_FEMALE
            else -> null
        }
        presenter.addOcrData(
            IdInfoModel(
                binding.fullName.text?.toString(),
                binding.address.text?.toString(),
                binding.dateOfBirth.text?.toString(),
                sex,
                binding.documentNumber.text?.toString(),
                binding.expiryDate.text?.toString()
            ),
            intent.getBooleanExtra(EXTRA_SECOND_ID, false)
        )
    }

    companion object {
        private const val EXTRA_SECOND_ID = "secondId"
        private const val SEX_MALE = "M"
        private const val SEX_FEMALE = "F"

        @JvmStatic
        fun start(context: Context, isSecondId: Boolean) {
            context.startActivity(Intent(context, IdInfoActivity::class.java).putExtra(EXTRA_SECOND_ID, isSecondId))
        }

        /** The date-of-birth field: opens a date picker. */
        @JvmStatic
        fun onFirstViewClick(activity: IdInfoActivity, binding: OnboardSdkActivityIdInfoBinding, view: View) {
            activity.pickDate(binding.dateOfBirth)
        }

        /** The expiry-date field: opens a date picker. */
        @JvmStatic
        fun onSecondViewClick(activity: IdInfoActivity, binding: OnboardSdkActivityIdInfoBinding, view: View) {
            activity.pickDate(binding.expiryDate)
        }

        /** The continue button. */
        @JvmStatic
        fun onThirdViewClick(activity: IdInfoActivity, binding: OnboardSdkActivityIdInfoBinding, view: View) {
            activity.submit(binding)
        }

        @JvmStatic
        fun onDialogDismissed(dialog: DialogInterface) {
            dialog.dismiss()
        }
    }
}
