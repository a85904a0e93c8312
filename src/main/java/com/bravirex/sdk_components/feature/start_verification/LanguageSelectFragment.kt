/*
 * Shows a list of languages with the code saved under "language" already chosen, or the default
 * language when none is saved. The primary button writes the adapter's chosen code back under the
 * same key, then pops this screen and recreates the activity. The saved value has to be in place
 * before the activity is recreated, because the rebuilt screens read it.
 */
package com.bravirex.sdk_components.feature.start_verification

import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelectLanguageBinding
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import motion.ViewUtils
import preferences.SharedPreferenceManager
import app.resources.LayoutIds
import ixlevo.LanguageAdapter
import by.kirich1409.viewbindingdelegate.viewBinding

internal class LanguageSelectFragment : BaseVerificationFragment(LayoutIds.metamap_fragment_select_language) {

    override val screenName = "languageSelect"

    companion object

    private val binding by viewBinding(MetamapFragmentSelectLanguageBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The elvis fallback covers getString returning null even when a default is given, so the
        // adapter always gets a non-null code.
        val language = ViewUtils.sharedPreferenceManager.preferences.getString(
            "language", SharedPreferenceManager.defaultLanguage()
        ) ?: SharedPreferenceManager.defaultLanguage()
        val languageAdapter = LanguageAdapter(language, appearanceManager)

        binding.run {
            rvLanguages.adapter = languageAdapter
            btnActionPrimary.setOnClickListener {
                languageAdapter.run {
                    // edit uses apply by default, which updates the in-memory preferences at once,
                    // so the activity recreated right after this already reads the new code.
                    ViewUtils.sharedPreferenceManager.preferences.edit {
                        putString("language", this@run.selectedCode)
                    }
                }
                startVerification()
            }
        }
    }

    /**
     * Goes back to the start screen and recreates the activity, so every screen is built again in
     * the chosen language (read in VerificationActivity.attachBaseContext).
     */
    private fun startVerification() {
        navigation.popCurrentDestination()
        requireActivity().recreate()
    }
}
