package com.telrofen.welcome_sdk.ui.antifraud

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Waits while the server runs its fraud checks; the presenter publishes the module's result. */
class AntifraudActivity : BaseActivity(), AntifraudContract.View {

    private lateinit var presenter: AntifraudPresenter

    override fun getModule(): Modules = Modules.ANTIFRAUD

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(ProgressBar(this))
        presenter = AntifraudPresenter(repo, this)
        presenter.processAntifraud()
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
        super.safeOnDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AntifraudActivity::class.java))
        }
    }
}
