package com.telrofen.welcome_sdk.ui.delayed_onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.resources.LayoutIds
import app.resources.ViewIds
import app.ui.ClickDispatcher
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

/**
 * Intro of a delayed (offline) onboarding: tells the user the captures are kept on the device
 * and sent once a connection is available.
 */
class DelayedOnboardingIntroActivity : BaseActivity() {

    override fun getModule(): Modules = Modules.INTRO

    override fun onBackPressed() {
        handleExit { _, _ -> finishWith(ResultCode.USER_CANCELLED) }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(LayoutIds.onboard_sdk_activity_delayed_onboarding_intro)
        findViewById<View>(ViewIds.btnContinue).setOnClickListener(ClickDispatcher(14, this))
    }

    private fun finishWith(resultCode: ResultCode) {
        IncodeWelcome.getInstance().introBus.onNext(resultCode)
        finish()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DelayedOnboardingIntroActivity::class.java))
        }

        /** The continue button: the delayed flow goes on. */
        @JvmStatic
        fun r(activity: DelayedOnboardingIntroActivity, view: View) {
            activity.finishWith(ResultCode.SUCCESS)
        }
    }
}
