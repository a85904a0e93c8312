/*
 * Shows a machine-learning consent screen for the consent type passed in its launch intent. On
 * creation it builds the presenter through a Dagger component, then asks it for the consent text,
 * which comes back through showConsent. The submit button sends the checkbox state to the
 * presenter. Back press goes through handleExit and publishes a USER_CANCELLED result. The
 * presenter ends the screen through closeScreen.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import android.content.Context
import android.view.View
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityMachineLearningConsentBinding
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.util.Locale
import javax.inject.Inject

class MachineLearningConsentActivity : BaseActivity(), MachineLearningConsentContract.View {

    companion object {
        private const val KEY_CONSENT_TYPE = ""

        @JvmStatic
        fun start(context: Context, type: MachineLearningConsent.ConsentType) {
            // The enum goes in as a Serializable extra, which consentType reads back under the
            // same key.
            Intent(context, MachineLearningConsentActivity::class.java).apply {
                putExtra(KEY_CONSENT_TYPE, type)
            }.run {
                context.startActivity(this)
            }
        }

        /** The submit button: sends whether the box is checked. */
        @JvmStatic
        fun onConfirmClicked(activity: MachineLearningConsentActivity, view: View) {
            activity.binding.submitButton.preventDoubleClick()
            activity.presenter.submitConsent(activity.binding.consentCheckbox.isChecked)
        }
    }

    private lateinit var binding: OnboardSdkActivityMachineLearningConsentBinding

    /**
     * Lazy, so the intent is read on first use in safeOnCreate; a missing extra falls back to US.
     */
    private val consentType by lazy {
        (intent.getSerializableExtra(KEY_CONSENT_TYPE) ?: MachineLearningConsent.ConsentType.US)
            as MachineLearningConsent.ConsentType
    }

    @Inject
    lateinit var presenter: MachineLearningConsentPresenter

    override fun getScreenName(): ScreenName = ScreenName.MACHINE_LEARNING_CONSENT

    override fun getModule(): Modules = Modules.ML_CONSENT

    /**
     * The listener given to handleExit publishes a USER_CANCELLED result through the presenter.
     */
    override fun onBackPressed() = handleExit(DialogInterface.OnClickListener { _, _ ->
        presenter.publishResult(MachineLearningConsentResult(ResultCode.USER_CANCELLED))
    })

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityMachineLearningConsentBinding.inflate(layoutInflater)
            .apply { setContentView(root) }

        // Must run before the presenter is used below, since presenter is lateinit and set only by
        // this inject call.
        DaggerMachineLearningConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .machineLearningConsentPresenterModule(MachineLearningConsentPresenterModule(this))
            .build()
            .inject(this)

        // For non-US types the default locale string is uppercased, so en_US becomes EN_US.
        val country =
            if (consentType == MachineLearningConsent.ConsentType.US) ""
            else Locale.getDefault().toString().uppercase()
        val lang = ""

        presenter.getConsent(consentType.name, country, lang)

        // The checkbox is read at click time, so the value sent matches the box when tapped.
        binding.submitButton.setOnClickListener {
            binding.submitButton.preventDoubleClick()
            presenter.submitConsent(binding.consentCheckbox.isChecked)
        }
    }

    override fun showConsent(title: String, consent: String) {
        binding.titleText.text = title
        // Consent arrives as HTML; Linkify then turns plain web URLs into links, and
        // LinkMovementMethod makes those links respond to taps.
        binding.consentText.text = StringUtils.fromHtml(consent)
        Linkify.addLinks(binding.consentText, Linkify.WEB_URLS)
        binding.consentText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun closeScreen() = finish()
}
