/*
 * Sends clicks from many screens through one View.OnClickListener. In onClick, the type picks a
 * branch, and that branch casts owner and argument to the pair it expects before acting on them. A
 * creator must give each code its matching objects, or the cast throws ClassCastException at click
 * time. Branches cancel dialogs, forward items or countries to callbacks, record analytics events,
 * navigate, open system settings, or switch the locale and recreate the activity.
 */
package app.ui.clicks

import com.bravirex.sdk_components.analytics.Analytics
import events.AnalyticsEvent
import app.uploadstate.UploadItemState as InputEventDetails
import app.dynamicinput.AnalyticsEventType as ScreenEventDetails
import android.app.Dialog
import android.content.Intent
import android.view.View
import app.resources.StringResources
import state.State as StateEvent
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityEkybBinding
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityEkycBinding
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityGlobalWatchlistBinding
import com.telrofen.welcome_sdk.ui.ekyb.EKYBActivity
import com.telrofen.welcome_sdk.ui.ekyc.EKYCActivity
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistActivity
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.feature.document.adapter.country.ItemPickAdapter
import com.bravirex.sdk_components.feature.document.doc_hint.DocumentHintFragment
import com.bravirex.sdk_components.feature.document.fragment.CpfEntryFragment
import com.bravirex.sdk_components.feature.document.fragment.DocumentUploadFragment
import com.bravirex.sdk_components.feature.document.fragment.SelectDocumentFragment
import com.bravirex.sdk_components.feature.location.fragment.VerifyLocationFragment
import com.bravirex.sdk_components.feature.start_verification.LanguageSelectFragment
import com.bravirex.sdk_components.feature.videokyc.fragment.RationaleFragment
import com.bravirex.sdk_components.widget.RecordButton
import motion.ViewUtils as LocaleUtils
import ixlevo.LanguageAdapter

/**
 * Shared click listener; [type] selects the action and what [owner] and [argument] hold.
 */
class ClickHandler(
    val type: Int,
    val owner: Any,
    val argument: Any?
) : View.OnClickListener {

    /**
     * Sets type to RecordButtonClick, so the button becomes owner and onCancel becomes the
     * callback that branch runs once the button is ready.
     */
    constructor(record: RecordButton, onCancel: () -> Unit) :
            this(RecordButtonClick, record, onCancel)

    override fun onClick(v: View) {
        when (type) {
            // owner is the clicked row's ItemWrapper, and argument is the adapter whose
            // itemClickBody receives the wrapped item.
            ItemPick -> {
                val wrapper = owner as ItemWrapper
                val adapter = argument as ItemPickAdapter
                // A row built with only a title has a null wrappedItem, so clicking it does
                // nothing.
                wrapper.wrappedItem?.let {
                    adapter.itemClickBody.invoke(it)
                }
            }

            DocumentHint -> {
                val dialog = owner as Dialog
                val fragment = argument as DocumentHintFragment
                // Cancels the dialog first, then has the skip view model skip the current page's
                // document id within the fragment's group.
                dialog.cancel()
                val skipVm = fragment.docSkipVm
                val id = fragment.docPage.document.id
                skipVm.skip(fragment.group, id)
            }

            CpfEntry -> {
                val dialog = owner as Dialog
                val fragment = argument as CpfEntryFragment
                dialog.cancel()
                // The upload step is built from the fragment's page step, with showFrames passed
                // as the retake flag and canOmit as the single-side flag.
                val navigator = fragment.navigation
                val docPageStep = fragment.docPageStep
                val isRetake = fragment.showFrames
                val isSingleSide = fragment.canOmit
                navigator.navigateTo(DocumentUploadFragment.createDocumentUploadStep(docPageStep, isRetake, isSingleSide))
            }

            SelectDocument -> {
                val fragment = owner as SelectDocumentFragment
                val countries = argument as List<*>
                // Needs an attached activity, since requireContext throws when the fragment is
                // detached, and at least one country; otherwise the click is ignored.
                if (fragment.activity != null && countries.isNotEmpty()) {
                    val title = fragment.requireContext().getString(StringResources.metamap_label_select_country)
                    fragment.navigation.openCountryPicker(title)
                }
            }

            RecordButtonClick -> {
                val button = owner as RecordButton
                val onClick = argument as (() -> Unit)
                // Clicks that arrive before the button reports isReady are dropped without calling
                // the callback.
                if (button.isReady) {
                    onClick.invoke()
                }
            }

            VerifyLocation -> {
                val dialog = owner as Dialog
                val fragment = argument as VerifyLocationFragment
                dialog.cancel()
                // This action string opens the system location source settings, launched through
                // the fragment's settingsLauncher after the dialog is cancelled.
                val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                fragment.settingsLauncher.launch(intent)
            }

            PhoneCode -> {
                val country = owner as Country
                val listener = argument as (Country) -> Unit
                // Records the chosen country code under phoneInput and phoneCodeSelector before
                // the listener receives the country.
                Analytics.track(AnalyticsEvent(InputEventDetails(country.code, 1), "phoneInput", "phoneCodeSelector"))
                listener.invoke(country)
            }

            // Each of the three submit branches passes its activity, that activity's view binding
            // and the clicked view to the activity's class-level onSubmitClick.
            Ekyb -> EKYBActivity.onSubmitClick(
                owner as EKYBActivity,
                argument as OnboardSdkActivityEkybBinding,
                v
            )

            Ekyc -> EKYCActivity.onSubmitClick(
                owner as EKYCActivity,
                argument as OnboardSdkActivityEkycBinding,
                v
            )

            GlobalWatchlist -> GlobalWatchlistActivity.onSubmitClick(
                owner as GlobalWatchlistActivity,
                argument as OnboardSdkActivityGlobalWatchlistBinding,
                v
            )

            LanguageSelect -> {
                val item = owner as LanguageAdapter
                val fragment = argument as LanguageSelectFragment
                // selectedCode must be set by click time; with nothing selected, the !! throws
                // NullPointerException.
                val selectedLanguage = item.selectedCode!!
                Analytics.track(AnalyticsEvent(ScreenEventDetails(16), fragment.screenName, "startButton"))
                val activity = fragment.requireActivity()
                // Applies the locale to the activity and pops this destination, then recreate()
                // rebuilds the activity after the locale change.
                LocaleUtils.setLocale(activity, selectedLanguage)
                fragment.navigation.popCurrentDestination()
                fragment.requireActivity().recreate()
            }

            else -> {
                // Any type without its own branch lands here, so owner must be a RationaleFragment
                // and argument a State.
                val fragment = owner as RationaleFragment
                val event = argument as StateEvent
                fragment.viewModel.skipClientRationaleScreen(event)
            }
        }
    }

    /**
     * The codes are private, so outside code passes the raw numbers 0 to 10 to the primary
     * constructor.
     */
    companion object {
        private const val ItemPick = 0

        private const val DocumentHint = 1

        private const val CpfEntry = 2

        private const val SelectDocument = 3

        private const val RecordButtonClick = 4

        private const val VerifyLocation = 5

        private const val PhoneCode = 6

        private const val Ekyb = 7

        private const val Ekyc = 8

        private const val GlobalWatchlist = 9

        private const val LanguageSelect = 10
    }
}
