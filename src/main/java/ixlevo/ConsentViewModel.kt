/*
 * Keeps consent and translation state for the consent screens, exposing each mutable flow through
 * a read-only StateFlow.
 */
package ixlevo

import androidx.lifecycle.ViewModel
import com.bravirex.sdk_components.featue_common.consent.ConsentRepo
import com.bravirex.sdk_components.featue_common.translations.TranslationsRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class ConsentViewModel(
    val consentRepository: ConsentRepo,
    val translationsRepository: TranslationsRepo,
) : ViewModel() {

    /**
     * Starts at TranslationsIdleState until the mutable flow is updated.
     */
    val translationsStateFlow = MutableStateFlow<TranslationState>(TranslationsIdleState)
    val translationsState: StateFlow<TranslationState> = translationsStateFlow

    /**
     * Starts at IdleState; StartVerificationCollector turns later values into progress, error or
     * navigation changes.
     */
    val consentStateFlow = MutableStateFlow<ConsentState>(IdleState)
    val consentState: StateFlow<ConsentState> = consentStateFlow
}
