package com.telrofen.welcome_sdk.ui.name

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityNameBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.email_address.OnboardEditorActionListener
import com.telrofen.welcome_sdk.ui.ml_consent.ConsentClickDispatcher

/** Asks the user for their full name. */
class NameActivity : BaseActivity(), NameContract.View {

    lateinit var presenter: NamePresenter

    private lateinit var binding: OnboardSdkActivityNameBinding

    override fun getModule(): Modules = Modules.NAME_CAPTURE

    override fun onBackPressed() {
        handleExit { _, _ ->
            presenter.publishResult(IncodeWelcome.getInstance().nameBus, NameResult(ResultCode.USER_CANCELLED))
        }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityNameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        DaggerNameComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .namePresenterModule(NamePresenterModule(this))
            .build()
            .inject(this)

        binding.etName.setOnEditorActionListener(OnboardEditorActionListener(binding, this, 1))
        binding.btnContinue.setOnClickListener(ConsentClickDispatcher(this, 1))
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
        super.safeOnDestroy()
    }

    override fun enableContinueButton(enabled: Boolean) {
        binding.btnContinue.isEnabled = enabled
    }

    private fun submit() {
        val name = binding.etName.text?.toString()?.trim().orEmpty()
        if (name.isNotEmpty()) presenter.submitName(name)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NameActivity::class.java))
        }

        @JvmStatic
        fun onContinueClicked(activity: NameActivity, view: View) {
            activity.submit()
        }

        /** The keyboard's done action submits the name as the continue button does. */
        @JvmStatic
        fun handleEditorAction(
            binding: OnboardSdkActivityNameBinding,
            activity: NameActivity,
            textView: TextView,
            actionId: Int,
            keyEvent: KeyEvent?
        ): Boolean {
            if (actionId != EditorInfo.IME_ACTION_DONE) return false
            activity.submit()
            return true
        }
    }
}
