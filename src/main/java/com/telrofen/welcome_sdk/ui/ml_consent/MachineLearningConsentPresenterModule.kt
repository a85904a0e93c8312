/*
 * Holds a consent view and returns that same instance when asked.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

class MachineLearningConsentPresenterModule constructor(val view: MachineLearningConsentContract.View) {
    fun provideMachineLearningConsentView(): MachineLearningConsentContract.View {
        return this.view
    }
}
