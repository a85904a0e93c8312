/*
 * Presenter for the front-side ID tutorial that turns a cancellation into an ID scan result.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

class TutorialFrontPresenter(private val repository: IncodeWelcomeRepository,
                             private val view: TutorialContract.View) : BaseModulePresenter(view),
    TutorialContract.Presenter {
    /**
     * Nothing to release on destroy.
     */
    override fun onDestroy() {}

    override fun submitCancelledResult() {
        val cancelledResult = IdScanResult(resultCode = -2)

        // The result is first saved in the repository as the front result, then published on the
        // front bus of the IncodeWelcome singleton.
        repository.persistIdFrontResult(cancelledResult)
        publishIdScanResult(IncodeWelcome.getInstance().frontIdScanBus, cancelledResult)
    }
}
