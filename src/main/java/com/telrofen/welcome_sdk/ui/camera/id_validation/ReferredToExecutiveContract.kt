package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.ui.BaseView

interface ReferredToExecutiveContract {

    interface View : BaseView {
        /** Shows the captured side's photo; a null path means that side was not captured. */
        fun showFrontId(imagePath: String?)

        fun showBackId(imagePath: String?)
    }

    interface Presenter {
        /** Hands the front and back photos of the last ID scan to the view. */
        fun loadIdImages()

        fun onDestroy()
    }
}
