/*
 * Shows a screen with an accept button and reports the user's choice on the acceptVideoSelfieBus
 * of the IncodeWelcome singleton. Tapping accept posts a SUCCESS result and closes the activity,
 * while pressing back posts USER_CANCELLED before the default back handling runs. The layout is
 * inflated in safeOnCreate, so binding can only be used after that call.
 */
package com.telrofen.welcome_sdk.ui.accept_video_selfie

import android.os.Bundle
import android.view.View
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityAcceptVideoSelfieBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

internal class AcceptVideoSelfieActivity : BaseActivity() {

    private lateinit var binding: OnboardSdkActivityAcceptVideoSelfieBinding
    override fun getModule(): Modules = Modules.ACCEPT_VIDEO_SELFIE
    override fun getScreenName(): ScreenName = ScreenName.ACCEPT_VIDEO_SELFIE

    /**
     * The cancellation result is sent before super.onBackPressed, so subscribers receive it before
     * the default back handling runs.
     */
    override fun onBackPressed() {
        IncodeWelcome.getInstance().acceptVideoSelfieBus.onNext(
            AcceptVideoSelfieResult(
                ResultCode.USER_CANCELLED)
        )
        super.onBackPressed()
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityAcceptVideoSelfieBinding.inflate(layoutInflater)
        setContentView(binding.scrollRoot)
        binding.acceptButton.setOnClickListener { view: View ->
            view.preventDoubleClick()
            finishWithSuccess()
        }
    }

    /**
     * Internal rather than private, so other code in the module can also close this screen with a
     * success result.
     */
    internal fun finishWithSuccess() {
        IncodeWelcome.getInstance().acceptVideoSelfieBus.onNext(
            AcceptVideoSelfieResult(
                ResultCode.SUCCESS
            )
        )
        finish()
    }
}
