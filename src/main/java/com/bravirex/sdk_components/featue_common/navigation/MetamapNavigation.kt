/*
 * Drives the verification screens of the hosting activity by turning the flow's ordered steps into
 * navigation destinations and finishing the activity with a result. A single integer index,
 * starting at -1 for "no step started", records the current step; it is saved into and restored
 * from the activity's saved state registry. navigateToNextStep may skip one already verified step,
 * detour once to a reusage start screen, or end on the success screen; otherwise it hands off to
 * navigateToStep. Cancel and pass paths track an analytics event before finishWithResult packs
 * identifiers into the result intent and closes the activity.
 */
package com.bravirex.sdk_components.featue_common.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import androidx.savedstate.SavedStateRegistry
import com.bravirex.sdk_components.analytics.events.verification.VerificationAnalyticsEventFactory
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.ConsentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.verification.VideoKYCStep
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.featue_common.analyticsMapper.toAnalyticsJsonElement
import com.bravirex.sdk_components.featue_common.analyticsMapper.toAnalyticsName
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import country.selection.CountryRepository
import navigation.DynamicInputFragment2
import exit.createDestination
import app.analytics.AnalyticsEventFactory
import extensions.getDocumentGroups
import extensions.getFlowKey
import feature.document.step.DocumentStepFragmentFactory as NavigationDestinationFactory
import app.resources.ViewIds
import reusage.ReUsageManager
import app.dynamicinput.AnalyticsEventType
import status.StartedEventType
import com.bravirex.sdk_components.analytics.Analytics

/**
 * Bundle key under which saveState stores currentStepIndex and the ON_CREATE observer reads it
 * back.
 */
private const val ARG_VERIFICATION_STEP_IDX = "ARG_VERIFICATION_STEP_IDX"

internal class MetamapNavigation(
    internal val activity: VerificationActivity,
    internal val navigationDestinationFactory: NavigationDestinationFactory
) : SavedStateRegistry.SavedStateProvider {
    private val countriesRepo by lazy(CountriesRepoInitializer)
    /**
     * Kept as a Lazy rather than a delegate, so callers reach the manager through value, which
     * creates it on first use.
     */
    private val reUsageManager = lazy(ReUsageManagerProvider)

    /**
     * The value -1 means no step has started yet, so the next step is index 0; navigateToStep
     * overwrites it and saveState persists it.
     */
    private var currentStepIndex = -1

    init {
        // Registers this navigation as saved state provider and restores the step index
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                // The class name is the registry key, and the registry rejects a second provider
                // under an existing key, so each activity can hold only one instance.
                val key = javaClass.name
                activity.savedStateRegistry.registerSavedStateProvider(key, this)
                activity.savedStateRegistry.consumeRestoredStateForKey(key)?.let {
                    // If nothing was saved under the key, the index keeps -1.
                    currentStepIndex = it.getInt(ARG_VERIFICATION_STEP_IDX, -1)
                }
            }
        })
    }

    /**
     * The controller is resolved on first navigation, not at construction.
     */
    private val navController: Lazy<NavController> = lazy(NavControllerProvider(this))

    /**
     * Evaluated at construction, so the view model's verification flow must already be non-null
     * here or the getter's !! throws.
     */
    internal val countries = countriesRepo.filteredCountries(verificationFlow.supportedCountries)

    /**
     * Sets one of the results:
     * - [Activity.RESULT_CANCELED]
     * - [Activity.RESULT_OK]
     */
    fun finishWithResult(result: Int) {
        activity.setResult(
            result,
            Intent().apply {
                putExtra(
                    "ARG_IDENTITY_ID",
                    activity.viewModel.prefetchedData.identityId
                )
                putExtra(
                    "ARG_VERIFICATION_ID",
                    activity.viewModel.prefetchedData.verificationId
                )
                // The phone list is added only when reusage data exists and holds phone numbers.
                reUsageManager.value.dataStore.reusageData?.phoneNumber?.let {
                    putStringArrayListExtra("ARG_PHONE", it as ArrayList<String>)
                }
                // The profile id is added only when it is neither null nor empty.
                reUsageManager.value.dataStore.reusageData?.profileId.takeIf { !it.isNullOrEmpty() }
                    ?.let {
                        putExtra(
                            "ARG_PROFILE_ID",
                            reUsageManager.value.dataStore.reusageData?.profileId
                        )
                    }
            }
        )
        activity.finish()
    }

    // Saves the index of the current verification step
    override fun saveState(): Bundle =
        bundleOf(ARG_VERIFICATION_STEP_IDX to currentStepIndex)

    fun navigateToNextStep() {
        // Computed before the index moves, so it covers every step, including ones before the
        // current one.
        val allStepsVerified = verificationFlow.verificationSteps.all { it.verified }
        // At most one already verified step is skipped per call: from index 0 with step 1 verified
        // and three steps, the index becomes 1 and the method then opens step 2.
        if (verificationFlow.verificationSteps.getOrNull(currentStepIndex + 1)?.verified == true) {
            currentStepIndex += 1
        }
        // Reaching the last index, or having every step verified, ends on the success screen, and
        // ALL_STEPS_SKIPPED tells it whether all steps were already verified.
        if (currentStepIndex == verificationFlow.verificationSteps.lastIndex
            || allStepsVerified
        ) {
            navigateTo(
                DynamicInputFragment2(
                    ViewIds.toVerificationSuccess,
                    bundleOf("ALL_STEPS_SKIPPED" to allStepsVerified)
                ).also {
                    it.bundle.putBoolean("ARG_NEW_STEP_STARTED", true)
                }
            )
        } else {
            val reusageManager = reUsageManager.value
            var isReusageAvailable = false
            // Once reusage has been offered, reusageHandled stays true and later calls go straight
            // to the next step.
            if (!reusageManager.reusageHandled) {
                val reusageData = reusageManager.dataStore.reusageData
                if (reusageData != null && reusageData.found) {
                    val inputSize = reusageData.inputs.size
                    val steps = reusageManager.dataStore.verificationFlow!!.verificationSteps
                    val hasLive = steps.any { it is LocationIntelligenceStep }
                    // Leading steps are left out of the count: two when the flow has a location
                    // step, otherwise one.
                    val startPosition = if (hasLive) 2 else 1
                    // Compares the number of remaining steps with the number of stored inputs; for
                    // five steps with a location step, three steps remain, so two stored inputs
                    // make reusage available.
                    isReusageAvailable = steps.subList(startPosition, steps.size).map { it.getInputId() }.size > inputSize
                }
                if (isReusageAvailable) {
                    // Only set when reusage is offered, so the check runs again on later calls
                    // while it is not available.
                    reusageManager.reusageHandled = true
                }
            }
            if (isReusageAvailable) {
                openStartVerification(true)
            } else {
                // From the initial -1 this opens step 0.
                navigateToStep(stepIdx = currentStepIndex + 1)
            }
        }
    }

    fun navigateToStep(stepIdx: Int) {
        // The index is set before the destination is built, and the list lookup throws for an
        // index outside the steps.
        currentStepIndex = stepIdx
        val nextStep = verificationFlow.verificationSteps[stepIdx]
        val destination: DynamicInputFragment2 = when (nextStep) {
            is BiometryUpload -> {
                // A started event is tracked for every biometry step before its screen is picked,
                // including when the type falls to the exit destination.
                Analytics.track(
                    AnalyticsEventFactory(
                        nextStep.biometryType.value,
                        StartedEventType()
                    )
                )

                // The ordinal of the biometry type selects its hint screen
                when (nextStep.biometryType.ordinal) {
                    2 -> {
                        DynamicInputFragment2(
                            id = ViewIds.toVideoLivenessHint,
                            bundle = bundleOf()
                        )
                    }

                    1 -> {
                        DynamicInputFragment2(
                            id = ViewIds.toSelfieHint,
                            bundle = Bundle()
                        )
                    }

                    3 -> {
                        DynamicInputFragment2(
                            ViewIds.toVoiceLivenessHint,
                            Bundle()
                        )
                    }

                    else -> {
                        // Biometry types without a hint screen lead to the exit destination.
                        ExitFragment.createDestination()
                    }
                }
            }

            is ESignVerificationStep -> {
                DynamicInputFragment2(
                    ViewIds.toESignHost,
                    bundleOf()
                )
            }

            is DocumentVerificationStep -> {

                // Reads the flow from the factory's own prefetch holder, not from the view model
                // used by verificationFlow.
                val documentSteps = navigationDestinationFactory.prefetchDataHolder.verificationFlow!!.verificationSteps
                    .filterIsInstance<DocumentVerificationStep>()


                // With more than one document step, the last one opens the required documents
                // screen instead of a single document screen; with one document step, the factory
                // builds its screen with the filtered countries.
                if (documentSteps.size > 1 && nextStep == documentSteps.lastOrNull()) {
                    DynamicInputFragment2(ViewIds.toRequiredDocuments, bundleOf())
                } else {
                    navigationDestinationFactory.createVerificationFragment(nextStep, countries)
                }
            }

            is EmailVerification -> {
                DynamicInputFragment2(
                    ViewIds.toEmailSubmission,
                    bundle = Bundle().apply {
                        putBoolean(ARG_IS_OPTIONAL, nextStep.optional)
                        putInt(ARG_ATTEMPT_LIMIT, nextStep.attemptLimit)
                        putInt(ARG_COOL_DOWN, nextStep.coolDown)
                    }
                )
            }

            is SmsUpload -> {
                DynamicInputFragment2(
                    ViewIds.toPhoneInput,
                    bundle = Bundle().apply {
                        putBoolean("ARG_OPTIONAL", nextStep.optional)
                        putBoolean(ARG_SKIP_OTP_SMS, nextStep.skipOTPSMS)
                    }
                )
            }

            is WebVerificationStep -> {
                DynamicInputFragment2(
                    ViewIds.toWebVerification,
                    bundle = Bundle().apply {
                        putParcelable("ARG_PATH", nextStep)
                    }
                )
            }

            is ConsentVerificationStep -> {
                // Both branches open the same screen; the step's optional flag becomes the
                // bundle's ARG_BRAZILIAN_CREDIT_CHECK value.
                if (nextStep.optional) {
                    DynamicInputFragment2(
                        ViewIds.toIxveNia,
                        bundleOf("ARG_BRAZILIAN_CREDIT_CHECK" to true)
                    )
                } else {
                    DynamicInputFragment2(
                        ViewIds.toIxveNia,
                        bundleOf("ARG_BRAZILIAN_CREDIT_CHECK" to false)
                    )
                }
            }

            is LocationIntelligenceStep -> {
                DynamicInputFragment2(
                    ViewIds.toVerifyLocation,
                    bundle = Bundle().apply {
                        putParcelable("argLocationIntelligenceKey", nextStep.verificationFDLocationIntelligence)
                    }
                )
            }

            is VideoKYCStep -> DynamicInputFragment2(
                ViewIds.videoKYCRationaleFragment,
                bundle = Bundle().apply {
                    putParcelable("argVideoConsent", nextStep.consentData)
                }
            )

            else -> ExitFragment.createDestination()
        }

        // Every destination built here, including the exit one, is marked as a newly started step.
        navigateTo(destination.also {
            it.bundle.putBoolean("ARG_NEW_STEP_STARTED", true)
        })

    }

    /**
     * The caller's title key travels to the country picker under "title_key".
     */
    fun openCountryPicker(titleKey: String) {
        navigateTo(

            DynamicInputFragment2(
                ViewIds.toCountryPick,
                bundleOf(
                    "title_key" to titleKey
                )
            )
        )
    }

    /**
     * Called from navigateToNextStep with true when reusage is available; the flag reaches the
     * start screen under ARG_REUSAGE_START_VERIFICATION.
     */
    fun openStartVerification(isReusageEnabled: Boolean) {
        val bundle = bundleOf("ARG_REUSAGE_START_VERIFICATION" to isReusageEnabled)
        navigateTo(
            DynamicInputFragment2(
                ViewIds.startVerificationFragment,
                bundle,
            )
        )
        // The started event describes the first step, the document groups by analytics name, the
        // step count and the flow key; a flow without steps navigates but tracks nothing.
        val flow = verificationFlow
        flow.verificationSteps.firstOrNull()?.let { step ->
            Analytics.track(
                VerificationAnalyticsEventFactory(
                    StartedEventType(),
                    step.toAnalyticsJsonElement(),
                    flow.getDocumentGroups().map { group ->
                        group.map { document -> document.toAnalyticsName() }
                    },
                    flow.verificationSteps.size,
                    flow.getFlowKey()
                )
            )
        }
    }

    /**
     * Tracks a canceled event, then always finishes with RESULT_CANCELED.
     */
    fun cancelVerification() {
        val flow = verificationFlow
        val steps = flow.verificationSteps
        if (steps.isNotEmpty()) {
            Analytics.track(
                VerificationAnalyticsEventFactory(
                    AnalyticsEventType("canceled"),
                    steps[maxOf(currentStepIndex, 0)].toAnalyticsJsonElement(),
                    flow.getDocumentGroups().map { group ->
                        group.map { document -> document.toAnalyticsName() }
                    },
                    steps.size,
                    flow.getFlowKey()
                )
            )
        }
        finishWithResult(Activity.RESULT_CANCELED)
    }

    /**
     * Requires at least one step, because last() throws on an empty list; the passed event always
     * reports the last step, whatever the current index is.
     */
    fun finishVerificationPassed() {
        Analytics.track(
            VerificationAnalyticsEventFactory(
                AnalyticsEventType("passed"),
                verificationFlow.verificationSteps.last().toAnalyticsJsonElement(),
                verificationFlow.getDocumentGroups().map { group ->
                    group.map { document -> document.toAnalyticsName() }
                },
                verificationFlow.verificationSteps.size,
                verificationFlow.getFlowKey()
            )
        )
        finishWithResult(Activity.RESULT_OK)
    }

    /**
     * Does nothing when the back stack is empty.
     */
    fun popCurrentDestination() {
        navController.value.let { navController ->
            if (navController.currentBackStack.value.isEmpty()) {
                return@let
            }
            // Pops the top entry of the back stack, including it
            navController.popBackStack(
                navController.currentBackStack.value.lastOrNull()?.destination!!.id,
                inclusive = true,
                saveState = false
            )
        }
    }

    /**
     * Uses only the destination's id and bundle, so the extras added by callers reach the screen
     * as its arguments.
     */
    fun navigateTo(destination: DynamicInputFragment2) {
        navController.value.navigate(destination.id, destination.bundle)
    }

    /**
     * Read fresh on each access rather than cached, and throws when the view model holds no flow.
     */
    val verificationFlow: VerificationFlow
        get() = activity.viewModel.prefetchDataHolder.verificationFlow!!
}

/**
 * Keys for the email screen's bundle; ARG_SKIP_OTP_SMS is internal, so it is visible across the
 * module, while the rest are file-private.
 */
private const val ARG_ATTEMPT_LIMIT = "ARG_ATTEMPT_LIMIT"
private const val ARG_COOL_DOWN = "ARG_COOL_DOWN"
private const val ARG_IS_OPTIONAL = "ARG_IS_OPTIONAL"
internal const val ARG_SKIP_OTP_SMS = "ARG_SKIP_OTP_SMS"
