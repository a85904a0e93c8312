package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

class IDTypeChooserPresenter(private val repository: IncodeWelcomeRepository,
                             private val view: IDTypeChooserContract.View) : BaseModulePresenter(view),
    IDTypeChooserContract.Presenter {

    override fun submitCancelledResult() {
        // Result code -2 marks the scan as cancelled by the user before a side was captured.
        val cancelledResult = IdScanResult(resultCode = -2)
        repository.persistIdFrontResult(cancelledResult)
        publishIdScanResult(IncodeWelcome.getInstance().frontIdScanBus, cancelledResult)
    }
}
