/*
 * Sets the consent state when the consent control is clicked, using prefetched data. If the
 * consent policy id, the text id or an input with id "user-consent" is missing, consent counts as
 * accepted at once. Otherwise the state goes to loading, the repository records consent with the
 * prefetch token and both ids, and the result sets the final state.
 */
package com.bravirex.sdk_components.feature.start_verification

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.metamap.registry.MetamapRegistry
import ixlevo.ConsentAccepted
import ixlevo.ConsentBlocked
import ixlevo.ConsentLoading

internal class ConsentClickListener(val fragment: StartVerificationFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.startVerificationViewModel
        viewModel.viewModelScope.launch {
            // Both the store and the inputs list are forced non-null here, so a missing value
            // throws inside the coroutine before any state is set.
            val prefetchDataHolder = MetamapRegistry.store!!.prefetchDataHolder
            val prefetchToken = prefetchDataHolder.getPrefetchToken()
            val consentDetails = prefetchDataHolder.consentDetails
            val consentPolicyId = consentDetails?.consentPrivacyPolicyId
            val consentTextId = consentDetails?.consentTextId
            val userConsentInput = prefetchDataHolder.inputs!!.find { input -> input.id == "user-consent" }

            if (consentPolicyId.isNullOrEmpty() || consentTextId.isNullOrEmpty() || userConsentInput == null) {
                viewModel.consentStateFlow.value = ConsentAccepted
            } else {
                viewModel.consentStateFlow.value = ConsentLoading
                val result = viewModel.consentRepository.userConsent(prefetchToken, consentPolicyId, consentTextId)
                // Only an exact true counts as accepted; any other result leaves consent blocked.
                viewModel.consentStateFlow.value = when (result) {
                    true -> ConsentAccepted
                    else -> ConsentBlocked
                }
            }
        }
    }
}
