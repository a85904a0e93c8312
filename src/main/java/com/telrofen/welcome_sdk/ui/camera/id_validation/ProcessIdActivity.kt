package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Waits while the server processes the scanned ID, then publishes the module's result. */
class ProcessIdActivity : BaseActivity(), ProcessIdContract.View {

    lateinit var presenter: ProcessIdPresenter

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(ProgressBar(this))

        DaggerProcessIdComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .processIdPresenterModule(ProcessIdPresenterModule(this))
            .build()
            .inject(this)

        presenter.setEnableIdSummaryScreen(intent.getBooleanExtra(EXTRA_ENABLE_ID_SUMMARY_SCREEN, true))
        presenter.processId(intent.getBooleanExtra(EXTRA_IS_SECOND_ID, false))
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
        super.safeOnDestroy()
    }

    /** The summary screen shown for a failed ID hands control back here; the result goes out then. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ReferredToExecutiveActivity.REQUEST_CODE) {
            presenter.publishResult()
        }
    }

    companion object {
        const val EXTRA_IS_SECOND_ID = "isSecondId"
        const val EXTRA_ENABLE_ID_SUMMARY_SCREEN = "enableIdSummaryScreen"
    }
}
