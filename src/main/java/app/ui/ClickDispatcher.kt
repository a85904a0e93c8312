/*
 * Routes taps from many screens through one View.OnClickListener. The kind picks the branch, and
 * the target must be the type that branch casts to, or the click throws a ClassCastException.
 * Branches mostly do one of three things: record the tap through Analytics, navigate with a
 * DynamicInputFragment2 built from a ViewIds destination and a Bundle, or call a single method on
 * the target. Several kinds instead pass the target and the clicked view to a static member. Kinds
 * 0 to 28 are handled explicitly, and every other value falls through to GeolocationActivity.
 */
package app.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import app.dynamicinput.AnalyticsEventType as ClickAction
import com.bravirex.sdk_components.analytics.Analytics
import app.uploadstate.UploadItemState as DocumentAction
import app.camera.CameraLoading as ResetState
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.feature.document.fragment.toVerification
import country.selection.CountryRepository
import navigation.DynamicInputFragment2
import app.resources.StringResources
import app.resources.ViewIds
import events.AnalyticsEvent as UserActionEvent
import com.telrofen.welcome_sdk.ui.accept_video_selfie.AcceptVideoSelfieActivity
import com.telrofen.welcome_sdk.ui.approve.ApproveActivity
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanTipsActivity
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity
import com.telrofen.welcome_sdk.ui.camera.selfie.recog_response_data.RecogDataDialog
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks.VideoSelfieChecksActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadFragment
import com.telrofen.welcome_sdk.ui.captcha.CaptchaActivity
import com.telrofen.welcome_sdk.ui.delayed_onboarding.DelayedOnboardingIntroActivity
import com.telrofen.welcome_sdk.ui.document_scan.SelectDocumentSourceActivity
import com.telrofen.welcome_sdk.ui.ekyb.EKYBActivity
import com.telrofen.welcome_sdk.ui.email_address.EmailAddressFragment
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationActivity
import com.telrofen.welcome_sdk.ui.intro.IntroActivity
import com.telrofen.welcome_sdk.ui.permissions.AudioPermissionMandatoryDialog
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryDialog
import com.telrofen.welcome_sdk.views.IncodeFormItem
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.PorType
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.feature.document.doc_hint.DocumentHintFragment
import com.bravirex.sdk_components.feature.document.fragment.DocumentCameraFragment
import com.bravirex.sdk_components.feature.document.fragment.IxveNiaFragment
import com.bravirex.sdk_components.feature.document.fragment.ProofOfResidenceHintFragment
import com.bravirex.sdk_components.feature.document.fragment.SelectCountryFragment
import com.bravirex.sdk_components.feature.document.fragment.SelectDocumentFragment
import com.bravirex.sdk_components.feature.document.fragment.SelectPorTypeFragment
import com.bravirex.sdk_components.feature.email.email_validation.EmailVerificationFragment
import com.bravirex.sdk_components.feature.esign.ESignatureTouchSignFragment
import com.bravirex.sdk_components.feature.iprestrictions.fragment.IpCountryRestrictedFragment
import com.bravirex.sdk_components.feature.liveness.VideoLivenessFragment
import com.bravirex.sdk_components.feature.liveness.VideoLivenessHintFragment
import com.bravirex.sdk_components.feature.phonevalidation.fragment.PhoneInputFragment
import com.bravirex.sdk_components.widget.RecordButton
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.functions.Function0

class ClickDispatcher(val kind: Int, val target: Any) :
    View.OnClickListener {

    /**
     * Wraps a bare Function0 as kind 7, whose branch only invokes it and ignores the view.
     */
    constructor(function: Function0<*>) : this(7, function)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as DocumentCameraFragment
                // The button is disabled before the capture is requested, so a disabled view stops
                // delivering further taps to this listener.
                view.isEnabled = false
                // The tap is recorded with the screen name and the control name before the photo
                // is requested; kinds 3, 4 and 12 record their taps the same way.
                Analytics.track(UserActionEvent(ClickAction(16), fragment.screenName, "capturePhotoButton"))
                fragment.takePhoto()
            }
            1 -> {
                val fragment = target as IxveNiaFragment
                val viewModel = fragment.viewModel
                // Consent time as an ISO-8601 UTC timestamp
                val time: Date = Calendar.getInstance(TimeZone.getTimeZone("GMT")).time
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                // The pattern prints a literal Z instead of a computed zone, and a Date is a
                // zone-free instant, so this formatter zone is what makes the text UTC; a moment
                // at 14:05:09.007 UTC prints its time part as T14:05:09.007Z.
                format.timeZone = TimeZone.getTimeZone("GMT")
                val date = format.format(time)
                viewModel.uploadConsent(date)
            }
            2 -> {
                val fragment = target as SelectCountryFragment
                // Nothing happens once the fragment is no longer attached to an activity.
                if (fragment.activity != null) {
                    val countryRegistry = SelectDocumentFragment.getCountryHelper()
                    val selected: Country? = fragment.selectedCountry
                    // The selection is looked up again in the registry by its code. Navigation
                    // happens only if that lookup returns a country, and with no selection the
                    // code passed is null.
                    val country: Country? = countryRegistry.findCountryByCode(selected?.code)
                    if (country != null) {
                        val navigator = fragment.navigation
                        val bundle = Bundle()
                        // The state or province pick destination receives the resolved country
                        // under country_key.
                        bundle.putParcelable("country_key", country)
                        navigator.navigateTo(DynamicInputFragment2(ViewIds.toStateProvincePick, bundle))
                    }
                }
            }
            3 -> {
                val fragment = target as SelectDocumentFragment
                // A tap does nothing until a country is selected, and navigation also needs a
                // selected document.
                val country: Country? = fragment.selectedCountry
                if (country != null) {
                    // The country is stored in the country view model before the document check,
                    // so it is saved even when no document is chosen.
                    fragment.countrySelectVm.selectCountry(country)
                    val document: Document? = fragment.selectedDocument
                    if (document != null) {
                        Analytics.track(UserActionEvent(DocumentAction(document.id, 1), fragment.screenName, "documentSelector"))
                        // The document takes the chosen country and has its region cleared before
                        // either route, so a region from an earlier choice does not travel on with
                        // it.
                        document.country = country
                        document.region = null
                        val countryRegistry = SelectDocumentFragment.getCountryHelper()
                        val code = country.code
                        // Allowed documents go straight to verification through toVerification;
                        // other documents first go to DocumentHintFragment for page 1. Both routes
                        // pass the step's group and isMeritBlockOmitable, with false in the third
                        // slot.
                        if (CountryRepository.isDocumentAllowed(code, document)) {
                            val navigator = fragment.navigation
                            val verificationIndex = fragment.getVerificationStep().group
                            val flag = fragment.getVerificationStep().isMeritBlockOmitable
                            navigator.navigateTo(SelectCountryFragment.toVerification(document, verificationIndex, false, flag))
                        } else {
                            val navigator = fragment.navigation
                            val page = DocPage(document, 1)
                            val verificationIndex = fragment.getVerificationStep().group
                            val flag = fragment.getVerificationStep().isMeritBlockOmitable
                            navigator.navigateTo(DocumentHintFragment.destination(page, verificationIndex, false, flag))
                        }
                    }
                }
            }
            4 -> {
                val fragment = target as SelectPorTypeFragment
                Analytics.track(UserActionEvent(ClickAction(16), fragment.screenName, "nextButton"))
                // docPage, documentGroup and canOmit are read with casts, so a different runtime
                // type throws here instead of navigating.
                val value = fragment.docPage as DocPage<*>
                val residency = value.document as ProofOfResidency
                val porType: PorType = fragment.porType
                val country = residency.country
                val c = residency.region
                // A new ProofOfResidency takes the picked porType but keeps the old country,
                // region and page number; the old document object is left unchanged.
                val page = DocPage(ProofOfResidency(porType, country, c), value.page)
                val navigator = fragment.navigation
                val intValue = (fragment.documentGroup as Number).toInt()
                val booleanValue = fragment.canOmit as Boolean
                // The hint destination receives the rebuilt page, the group as an int and the omit
                // flag.
                navigator.navigateTo(ProofOfResidenceHintFragment.destination(page, intValue, booleanValue))
            }
            5 -> (target as EmailVerificationFragment).resetInputState()
            6 -> (target as ESignatureTouchSignFragment).resetSignature()
            7 -> (target as Function0<*>).invoke()
            8 -> (target as AcceptVideoSelfieActivity).finishWithSuccess()
            9 -> {
                val fragment = target as IpCountryRestrictedFragment
                // A critical restriction cancels the whole verification; otherwise the user is
                // sent to the exit screen.
                if (fragment.isCritical as Boolean) {
                    fragment.navigation.cancelVerification()
                } else {
                    fragment.navigation.navigateTo(ExitFragment.destination())
                }
            }
            10 -> (target as RecogDataDialog).dismiss()
            11 -> {
                val fragment = target as VideoLivenessFragment
                // The record button is hidden and the hint is shown. The button's state is then
                // reset, and invalidate() requests a redraw.
                fragment.binding.recordButton.visibility = View.GONE
                fragment.binding.rvvLivenessHint.visibility = View.VISIBLE
                val recordButton: RecordButton = fragment.binding.recordButton
                recordButton.resetState()
                recordButton.invalidate()
                fragment.binding.tvMakeTwoCirclesWithNoseTxt.setText(StringResources.metamap_position_your_face_video)
                // Toggles the camera facing: 0 becomes 1, and 1 or any other nonzero value becomes
                // 0.
                fragment.cameraFacingFlow.value = if (fragment.cameraFacingFlow.value != 0) 0 else 1
                val state = ResetState
                // Both the facing value and the ResetState are set before
                // checkPermissionAndOpenCamera runs.
                fragment._state.value = state
                fragment.checkPermissionAndOpenCamera()
            }
            12 -> {
                val fragment = target as VideoLivenessHintFragment
                Analytics.track(UserActionEvent(ClickAction(16), fragment.screenName, "captureVideoLivenessButton"))
                val navigator = fragment.navigation
                // The liveness screen is reached with an empty Bundle after the tap is recorded.
                navigator.navigateTo(DynamicInputFragment2(ViewIds.toLiveness, Bundle()))
            }
            13 -> (target as VideoSelfieChecksActivity).sendPermissionResult(true)
            // Kinds 14, 17, 19, 23, 25 to 28 and the fallback pass the target and the clicked view
            // to a static member of the target's own class.
            14 -> DelayedOnboardingIntroActivity.r(target as DelayedOnboardingIntroActivity, view)
            // IntroActivity is passed to its own handleContinue together with the view.
            15 -> (target as IntroActivity).let { it.handleContinue(it, view) }
            16 -> (target as AudioPermissionMandatoryDialog).onViewClicked()
            17 -> PermissionsMandatoryDialog.g(target as PermissionsMandatoryDialog, view)
            18 -> {
                val fragment = target as PhoneInputFragment
                val navigator = fragment.navigation
                navigator.navigateTo(DynamicInputFragment2(ViewIds.toSelectPhoneCode, Bundle()))
            }
            19 -> IncodeFormItem.l(target as IncodeFormItem, view)
            // Here the target is a DatePickerDialog, while the static member called belongs to
            // IncodeFormItem.
            20 -> IncodeFormItem.k(target as DatePickerDialog, view)
            21 -> (target as ApproveActivity).onApproveClick()
            22 -> (target as QRCodeScanTipsActivity).onScanButtonClick()
            23 -> SelfieActivity.k0(target as SelfieActivity, view)
            24 -> (target as VideoUploadFragment).upload()
            25 -> CaptchaActivity.t(target as CaptchaActivity, view)
            26 -> SelectDocumentSourceActivity.t(target as SelectDocumentSourceActivity, view)
            27 -> EKYBActivity.r(target as EKYBActivity, view)
            28 -> EmailAddressFragment.g(target as EmailAddressFragment, view)
            else -> GeolocationActivity.r(target as GeolocationActivity, view)
        }
    }
}
