package com.bravirex.sdk_components.feature.start_verification

import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import motion.ViewUtils
import preferences.SharedPreferenceManager
import ixlevo.ConsentViewModel
import ixlevo.TranslationsIdleState
import ixlevo.TranslationsLoaded

/**
 * Fills in the translation of every [WebVerificationStep] in [flow] for the selected language,
 * falling back to English.
 */
internal suspend fun ConsentViewModel.fillWebContainerStepsTranslations(
    flow: VerificationFlow
) {
    // Consent state shows Loading for the whole loop and Loaded only after every step has been
    // filled in.
    translationsStateFlow.value = TranslationsIdleState
    val defaultLanguage = "en"

    // Only web steps are translated, one fetch per step, in flow order.
    flow.verificationSteps.filterIsInstance(WebVerificationStep::class.java).forEach { step ->
        val webVerificationStepTranslations = translationsRepository.fetchTranslationsForMerlin(step.translationURI)
        // The selected language is only read once translations were received
        step.translation = webVerificationStepTranslations?.get(
            ViewUtils.sharedPreferenceManager.preferences.getString(
                "language", SharedPreferenceManager.defaultLanguage()
            ) ?: SharedPreferenceManager.defaultLanguage()
        ) ?: webVerificationStepTranslations?.get(defaultLanguage)
    }

    // Reached only if no fetch throws; an exception leaves the state at Loading.
    translationsStateFlow.value = TranslationsLoaded
}
