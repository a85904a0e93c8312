package app.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import app.dynamicinput.AnalyticsEventType as ClickAction
import com.bravirex.sdk_components.analytics.Analytics
import app.di.ComponentHolder
import app.uploadstate.UploadItemState as DocumentAction
import app.liveness.ResetState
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
import com.bravirex.sdk_components.widget.liveness.RecordButton
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.functions.Function0

/**
 * One listener class shared by many screens: kind selects the branch, and target must be the type
 * that branch casts to, or the click throws ClassCastException.
 */
class ClickDispatcher(val kind: Int, val target: Any) :
    View.OnClickListener {

    /**
     * Kind 7 means the click just invokes the given function.
     */
    constructor(function: Function0<*>) : this(7, function)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as DocumentCameraFragment
                // Disabled before capture so repeated taps cannot start a second capture; nothing
                // in this branch turns it back on.
                view.isEnabled = false
                Analytics.track(UserActionEvent(ClickAction(16), fragment.screenName, "capturePhotoButton"))
                fragment.takePhoto()
            }
            1 -> {
                val fragment = target as IxveNiaFragment
                val viewModel = fragment.viewModel
                // Consent time as an ISO-8601 UTC timestamp
                val time: Date = Calendar.getInstance(TimeZone.getTimeZone("GMT")).time
                // The literal 'Z' is only correct because the formatter's zone is set to GMT on
                // the next line; without that, local time would be printed with a UTC marker, e.g.
                // 2024-05-01T12:00:00.000Z.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                format.timeZone = TimeZone.getTimeZone("GMT")
                val date = format.format(time)
                viewModel.uploadConsent(date)
            }
            2 -> {
                val fragment = target as SelectCountryFragment
                // A fragment not attached to an activity ignores the tap.
                if (fragment.activity != null) {
                    val countryRegistry = SelectCountryFragment.k()
                    val selected: Country? = fragment.b0
                    // The selection is looked up again in the registry; if it is not found,
                    // nothing happens and the user stays on this screen.
                    val country: Country? = countryRegistry.findCountry(selected?.a)
                    if (country != null) {
                        val navigator = fragment.g()
                        val bundle = Bundle()
                        bundle.putParcelable("country_key", country)
                        navigator.g(DynamicInputFragment2(ViewIds.toStateProvincePick, bundle))
                    }
                }
            }
            3 -> {
                val fragment = target as SelectDocumentFragment
                val country: Country? = fragment.d0
                // Both a country and a document must be selected, or the tap does nothing.
                if (country != null) {
                    // Fails with a NullPointerException if the component has not been set up
                    // before this tap.
                    ComponentHolder.component!!.a().b(country)
                    val document: Document? = fragment.e0
                    if (document != null) {
                        Analytics.track(UserActionEvent(DocumentAction(document.id, 1), fragment.screenName, "documentSelector"))
                        // The document is given the country and modified before the next step is
                        // chosen, so the chosen step receives the updated document.
                        document.r(country)
                        document.e(null)
                        val countryRegistry = SelectDocumentFragment.l()
                        val code = country.a
                        // Some country and document pairs need a country step first; otherwise the
                        // flow goes straight to the hint for page 1.
                        if (countryRegistry.requiresCountryStep(code, document)) {
                            val navigator = fragment.g()
                            val verificationIndex = fragment.m().B
                            val flag = fragment.m().I
                            navigator.g(SelectCountryFragment.Companion.a(document, verificationIndex, false, flag))
                        } else {
                            val navigator = fragment.g()
                            val page = DocPage(document, 1)
                            val verificationIndex = fragment.m().B
                            val flag = fragment.m().I
                            navigator.g(DocumentHintFragment.Companion.a(page, verificationIndex, false, flag))
                        }
                    }
                }
            }
            4 -> {
                val fragment = target as SelectPorTypeFragment
                Analytics.track(UserActionEvent(ClickAction(16), fragment.screenName, "nextButton"))
                val value = fragment.P.value as DocPage<*>
                val residency = value.a as ProofOfResidency
                val porType: PorType = fragment.a0
                val country = residency.b
                val c = residency.c
                // Builds a new page whose residency keeps the same country and c, and swaps in
                // only the selected type.
                val page = DocPage.a(value, ProofOfResidency(porType, country, c), 0, 2)
                val navigator = fragment.g()
                // Unchecked casts: X must hold a Number and Y a Boolean, or this throws.
                val intValue = (fragment.X.value as Number).toInt()
                val booleanValue = fragment.Y.value as Boolean
                navigator.g(ProofOfResidenceHintFragment.Companion.a(page, intValue, booleanValue))
            }
            5 -> (target as EmailVerificationFragment).m()
            6 -> (target as ESignatureTouchSignFragment).k()
            7 -> (target as Function0<*>).invoke()
            8 -> AcceptVideoSelfieActivity.r(target as AcceptVideoSelfieActivity, view)
            9 -> {
                val fragment = target as IpCountryRestrictedFragment
                // Selects which of two navigator calls runs; the value must be a non-null Boolean
                // or the cast throws.
                if (fragment.P.value as Boolean) {
                    fragment.g().c()
                } else {
                    fragment.g().j(false)
                }
            }
            10 -> RecogDataDialog.g(target as RecogDataDialog, view)
            11 -> {
                val fragment = target as VideoLivenessFragment
                // Hides the record button, shows the other view and resets the button state so a
                // new recording starts clean.
                fragment.s().d.visibility = View.GONE
                fragment.s().e.visibility = View.VISIBLE
                val recordButton: RecordButton = fragment.s().d
                recordButton.d0 = false
                recordButton.e0 = 0
                recordButton.invalidate()
                fragment.s().g.setText(StringResources.metamap_position_your_face_video)
                // Toggles k0 between 0 and 1; any value other than 0 becomes 0.
                fragment.k0 = if (fragment.k0 != 0) 0 else 1
                val state = ResetState
                // The reset state is posted before the camera reopens, so observers see the reset
                // first.
                fragment.c0.value = state
                fragment.checkPermissionAndOpenCamera()
            }
            12 -> {
                val fragment = target as VideoLivenessHintFragment
                Analytics.track(UserActionEvent(ClickAction(16), fragment.screenName, "captureVideoLivenessButton"))
                val navigator = fragment.g()
                navigator.g(DynamicInputFragment2(ViewIds.toLiveness, Bundle()))
            }
            13 -> VideoSelfieChecksActivity.r(target as VideoSelfieChecksActivity, view)
            14 -> DelayedOnboardingIntroActivity.r(target as DelayedOnboardingIntroActivity, view)
            15 -> IntroActivity.r(target as IntroActivity, view)
            16 -> AudioPermissionMandatoryDialog.g(target as AudioPermissionMandatoryDialog, view)
            17 -> PermissionsMandatoryDialog.g(target as PermissionsMandatoryDialog, view)
            18 -> {
                val fragment = target as PhoneInputFragment
                val navigator = fragment.g()
                navigator.g(DynamicInputFragment2(ViewIds.toSelectPhoneCode, Bundle()))
            }
            19 -> IncodeFormItem.l(target as IncodeFormItem, view)
            // Here the target is the dialog itself, not the form item.
            20 -> IncodeFormItem.k(target as DatePickerDialog, view)
            21 -> ApproveActivity.A(target as ApproveActivity, view)
            22 -> QRCodeScanTipsActivity.r(target as QRCodeScanTipsActivity, view)
            23 -> SelfieActivity.k0(target as SelfieActivity, view)
            24 -> VideoUploadFragment.f(target as VideoUploadFragment, view)
            25 -> CaptchaActivity.t(target as CaptchaActivity, view)
            26 -> SelectDocumentSourceActivity.t(target as SelectDocumentSourceActivity, view)
            27 -> EKYBActivity.r(target as EKYBActivity, view)
            28 -> EmailAddressFragment.g(target as EmailAddressFragment, view)
            else -> GeolocationActivity.r(target as GeolocationActivity, view)
        }
    }
}
