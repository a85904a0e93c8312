package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

/** Summary shown when the ID could not be validated and the user is referred to an executive. */
class ReferredToExecutivePresenter(
    private val repository: IncodeWelcomeRepository,
    private val mView: ReferredToExecutiveContract.View,
) : BaseModulePresenter(mView), ReferredToExecutiveContract.Presenter {

    override fun loadIdImages() {
        mView.showFrontId(repository.idFrontResult?.idImagePath)
        mView.showBackId(repository.idBackResult?.idImagePath)
    }
}
