/*
 * Holds the view passed to its constructor and returns it from both provider methods, which also
 * update counters shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

class BiometricConsentPresenterModule(private val view: BiometricConsentContract.View) {

    companion object {

        /**
         * Both counters stay in 0 to 127 because each write is taken modulo 128.
         */
        private var values: Int = 1
        private var save: Int = (1 + 113) % 128

    }

    fun provideBiometricConsentView(): BiometricConsentContract.View {
        save = (values + 71) % 128
        val loadValues: Int = save
        val view = this.view
        values = (loadValues + 89) % 128
        return view
    }

    fun getView(): BiometricConsentContract.View {
        values = (save + 83) % 128
        val loadValues: Int = values
        val view = this.view
        save = (loadValues + 97) % 128
        return view
    }
}
