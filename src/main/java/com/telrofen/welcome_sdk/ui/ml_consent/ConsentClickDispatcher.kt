/*
 * Routes clicks from many screens through one View.OnClickListener. The integer fixed at
 * construction picks a branch, and that branch casts the stored listener object to the type it
 * expects before acting. Branches 0 to 6 forward the click to static handlers on the screen
 * classes. Branch 7 starts a selfie onboarding section, 8 cancels a dialog, and 9 opens voice
 * liveness. Branch 10 and the fallback end the verification or step back from an error. The cast
 * is the only check that kind and target agree, so a mismatched pair throws ClassCastException on
 * the first click rather than at construction.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import android.os.Bundle
import android.view.View

import app.dynamicinput.AnalyticsEventType
import app.resources.DrawableIds
import app.resources.ViewIds

import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.name.NameActivity
import com.telrofen.welcome_sdk.ui.phone_number.OtpFragment
import com.telrofen.welcome_sdk.ui.tutorial.TutorialBackActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialDocumentScanActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieActivity
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceChatFragment
import com.bravirex.sdk_components.featue_common.navigation.MetamapNavigation
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.VerificationErrorAction
import com.bravirex.sdk_components.feature.selfie.SelfieHintFragment
import com.bravirex.sdk_components.feature.voice_liveness.VoiceLivenessHintFragment

import selfie.SelfieOnboardingCallback

import android.content.DialogInterface

import navigation.DynamicInputFragment2

import events.AnalyticsEvent

import com.bravirex.sdk_components.analytics.Analytics

/**
 * Click listener shared by several screens; [kind] selects which screen's handler runs on [target].
 */
class ConsentClickDispatcher(
    @JvmField val target: View.OnCreateContextMenuListener,
    @JvmField val kind: Int
) : View.OnClickListener {

    /**
     * Only branches 0 to 6 use the clicked view; the other branches act on the target alone.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> MachineLearningConsentActivity.onConfirmClicked(target as MachineLearningConsentActivity, view)
            1 -> NameActivity.onContinueClicked(target as NameActivity, view)
            2 -> OtpFragment.onSubmitClicked(target as OtpFragment, view)
            3 -> TutorialBackActivity.runContinueClick(target as TutorialBackActivity, view)
            4 -> TutorialDocumentScanActivity.onContinueClickedAccess(target as TutorialDocumentScanActivity, view)
            5 -> TutorialSelfieActivity.runContinueClick(target as TutorialSelfieActivity, view)
            6 -> VideoConferenceChatFragment.forwardSendClick(target as VideoConferenceChatFragment, view)
            7 -> {
                val fragment = target as SelfieHintFragment
                // Branches 7, 9 and the fallback record the click with the same event type and the
                // fragment's screen name before acting, so the event is sent even if the later
                // action throws.
                Analytics.track(AnalyticsEvent(AnalyticsEventType(16), fragment.screenName, "capturePhotoButton"))
                val builder = SelfieScan.Builder().setShowTutorials(false)
                // Fall back to the default logo when no custom one is configured
                if (fragment.verificationFlow.logoUrl == null) {
                    builder.setLogo(DrawableIds.metamap_logo_dark_text_vector)
                }
                // Lens and mask checks are switched on for every scan this branch builds, whether
                // or not a custom logo is set.
                val selfieScan = builder.setLensesCheckEnabled(true).setMaskCheckEnabled(true).build()
                val flowConfig = FlowConfig.Builder().addSelfieScan(selfieScan).build()
                // The section runs in the fragment's context, and its outcome goes to a callback
                // built around this fragment.
                IncodeWelcome.getInstance()
                    .startOnboardingSection(fragment.requireContext(), flowConfig, SelfieOnboardingCallback(fragment))
            }
            // cancel() rather than dismiss() is used, so the dialog's cancel listener runs if one
            // is registered.
            8 -> (target as DialogInterface).cancel()
            9 -> {
                val fragment = target as VoiceLivenessHintFragment
                Analytics.track(AnalyticsEvent(AnalyticsEventType(16), fragment.screenName, "captureVoiceLivenessButton"))
                val navigator: MetamapNavigation = fragment.navigation
                // The destination gets a new empty Bundle, so no arguments reach it.
                navigator.navigateTo(DynamicInputFragment2(ViewIds.toVoiceLiveness, Bundle()))
            }
            10 -> {
                val fragment = target as AttemptsExhaustedFragment
                // This ends the whole verification rather than returning to the previous screen.
                fragment.navigation.cancelVerification()
            }
            else -> {
                val fragment = target as BaseErrorFragment
                Analytics.track(AnalyticsEvent(AnalyticsEventType(16), fragment.screenName, fragment.errorData.analytics.primaryButtonName))
                // The error id maps to a MediaVerificationError whose action picks the outcome.
                // CLOSE cancels the verification, and any other action pops only this error
                // screen.
                if (MediaVerificationError.fromId(fragment.errorData.mediaVerificationId).action == VerificationErrorAction.CLOSE) {
                    fragment.navigation.cancelVerification()
                } else {
                    fragment.navigation.popCurrentDestination()
                }
            }
        }
    }
}
