package com.telrofen.welcome_sdk.ui.curp_validation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import io.reactivex.Observable
import timber.log.Timber

/**
 * Gets the user's CURP validated: typed in and validated, or generated from the user's personal
 * data. Each step is a fragment over the whole screen; going back returns to the previous one.
 */
class CurpValidationActivity : BaseActivity(), CurpValidationContract.View, EnterCurpFragment.Listener,
    GenerateCurpFragment.Listener, GeneratingCurpFragment.Listener, ValidatingCurpFragment.Listener {

    lateinit var presenter: CurpValidationPresenter

    override fun getModule(): Modules = Modules.CURP_VALIDATION

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) super.onBackPressed()
        else handleExit { _, _ -> presenter.publishResult(ResultCode.USER_CANCELLED) }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        DaggerCurpValidationComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .curpValidationModule(CurpValidationModule(this))
            .build()
            .inject(this)

        if (savedInstanceState == null) {
            showStep(EnterCurpFragment(), false)
        }
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
        super.safeOnDestroy()
    }

    override fun onEnterCurpContinueClicked(curp: String) {
        showStep(ValidatingCurpFragment.newInstance(curp, false, HashMap()), true)
    }

    override fun onGenerateCurpClicked() {
        showStep(GenerateCurpFragment(), true)
    }

    override fun onGenerateCurpContinueClicked(additionalParams: HashMap<String, String>) {
        showStep(GeneratingCurpFragment.newInstance(additionalParams), true)
    }

    override fun addCurp(curp: String): Observable<ResponseAddCurp> = presenter.addCurp(curp)

    override fun generateCurp(additionalParams: Map<*, *>): Observable<ResponseAddCurpV2> =
        presenter.generateCurp(
            additionalParams[GeneratingCurpFragment.NAME].toString(),
            additionalParams[GeneratingCurpFragment.FIRST_LAST_NAME].toString(),
            additionalParams[GeneratingCurpFragment.SECOND_LAST_NAME].toString(),
            additionalParams[GeneratingCurpFragment.BIRTH_DATE].toString(),
            additionalParams[GeneratingCurpFragment.GENDER].toString(),
            additionalParams[GeneratingCurpFragment.STATE].toString(),
        )

    override fun onCurpGenerated(success: Boolean) {
        if (success) presenter.publishResult(ResultCode.SUCCESS) else supportFragmentManager.popBackStack()
    }

    override fun onCurpValidated(success: Boolean) {
        if (success) presenter.publishResult(ResultCode.SUCCESS) else supportFragmentManager.popBackStack()
    }

    override fun onCurpError(throwable: Throwable, retry: () -> Unit) {
        if (throwable.isNoConnectivityException()) {
            showNoNetworkMessage(retry)
        } else {
            Timber.e(throwable)
            presenter.publishResult(ResultCode.ERROR)
        }
    }

    private fun showStep(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CurpValidationActivity::class.java))
        }
    }
}
