/*
 * Provides the shared base for verification screens shown inside VerificationActivity, wiring the
 * activity's view model, navigation delegate and appearance settings into each subclass. On
 * creation it syncs prefetch data with saved state, registers the screen and tracks an opened or
 * reopened event. On view creation it registers back handling, applies appearance, sets the
 * initial media-steps state once per view model, and then follows interaction states to block or
 * unblock window touches. Failed media conversions are turned into error screens through the
 * navigation delegate.
 */
package com.bravirex.sdk_components.featue_common.ui.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bravirex.sdk_components.analytics.events.navigation.NavigationState
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.featue_common.navigation.MetamapNavigation
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationVm
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import androidx.core.content.ContextCompat
import errors.ErrorScreenFactory
import app.dynamicinput.AnalyticsEventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.metamap.registry.MetamapRegistry
import app.prefetch.PrefetchStateSaver
import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.ViewIds
import screen.InteractionState
import screen.MediaStepsPresent
import screen.NoMediaSteps
import screen.VerificationScreen
import app.analytics.AnalyticsEventFactory
import com.bravirex.sdk_components.analytics.Analytics
import com.bravirex.sdk_components.core.utils.BitmapDecodingFailure
import com.bravirex.sdk_components.core.utils.BitmapTransformation
import com.bravirex.sdk_components.core.utils.PdfTransformation
import com.bravirex.sdk_components.core.utils.PdfTransformationFailure
import com.bravirex.sdk_components.core.utils.SmallImageFailure
import events.AnalyticsEvent

/**
 * The host must be a VerificationActivity: verificationState and navigation cast requireActivity()
 * to it, so any other host throws ClassCastException.
 */
internal abstract class BaseVerificationFragment(@LayoutRes layoutId: Int) : Fragment(layoutId), VerificationScreen {

    /**
     * Used as the analytics label for back events and for the opened or reopened event, and passed
     * to setScreen in onCreate.
     */
    abstract val screenName: String

    private val prefetchDataHolder by lazy {
        MetamapRegistry.store!!.prefetchDataHolder
    }

    /**
     * Read once from arguments; missing arguments or a missing key give false. When true, back
     * presses are swallowed and the toolbar back image is hidden.
     */
    val newStepStarted: Boolean by lazy {
        arguments?.getBoolean(ARG_NEW_STEP_STARTED, false) ?: false
    }

    /**
     * Recomputed on every access rather than cached, so it works only while the fragment is
     * attached.
     */
    val verificationState: VerificationVm
        get() = (requireActivity() as VerificationActivity).viewModel

    /**
     * Throws NullPointerException if the view model's prefetch data has no flow yet.
     */
    val verificationFlow: VerificationFlow
        get() = verificationState.prefetchDataHolder.verificationFlow!!

    /**
     * Cached after first access, which must happen while attached because it goes through
     * requireActivity().
     */
    val navigation: MetamapNavigation by lazy {
        (requireActivity() as VerificationActivity).navigationDelegate
    }

    /**
     * Fetched from the registry session on first access; a null session throws at that point.
     */
    val appearanceManager: AppearanceManager by lazy {
        MetamapRegistry.session!!.appearanceManager
    }

    /**
     * Leaves the current stage, which stands in place of the flow's start screen (the IP
     * restriction after the prefetch): continuing and skipping open the start screen, as the
     * prefetch would have; a critical stage (ARG_CRITICAL) can't be skipped, so its close cancels.
     */
    val onExitAction: ExitAction by lazy {
        object : ExitAction {
            override fun onContinueStage() = navigation.openStartVerification(false)
            override fun onSkipStage() =
                if (arguments?.getBoolean("ARG_CRITICAL") == true) navigation.cancelVerification() else navigation.openStartVerification(false)
        }
    }

    /**
     * The two ways a stage can be left; onExitAction above is the implementation this class
     * provides.
     */
    interface ExitAction {
        fun onContinueStage()
        fun onSkipStage()
    }

    /**
     * Enabled from construction and registered in onViewCreated, so it is active for as long as
     * the view lifecycle is.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When a new step has started, the press is still consumed because the callback stays
            // enabled: neither this screen nor the activity's default handling goes back.
            if (newStepStarted) return
            // Sends the same event as the toolbar back button in configureToolbar, so both back
            // paths report alike.
            Analytics.track(
                AnalyticsEvent(
                    AnalyticsEventType(16),
                    screenName,
                    "backButton"
                )
            )
            navigation.popCurrentDestination()
        }
    }

    /**
     * Returns true only after opening an error screen; any other transformation returns false so
     * the caller can go on with the result. Example: SmallImageFailure maps to
     * DOCUMENT_SMALL_IMAGE_SIZE, opens that error screen and returns true.
     */
    suspend fun showErrorIfFailure(bitmapTransformation: BitmapTransformation): Boolean {
        val error = when (bitmapTransformation) {
            is BitmapDecodingFailure -> MediaVerificationError.BITMAP_DECODING_ERROR
            is SmallImageFailure -> MediaVerificationError.DOCUMENT_SMALL_IMAGE_SIZE
            else -> return false
        }
        // Callers may run on any dispatcher, so the fragment navigation is moved onto the main
        // thread.
        withContext(Dispatchers.Main) {
            navigation.navigateTo(
                BaseErrorFragment.newInstance(
                    ErrorScreenFactory.forMediaVerificationError(error, requireContext())
                )
            )
        }
        return true
    }

    /**
     * Same contract as the bitmap variant; only PdfTransformationFailure opens an error screen.
     */
    suspend fun showErrorIfFailure(pdfToImageTransformation: PdfTransformation): Boolean {
        val error = when (pdfToImageTransformation) {
            is PdfTransformationFailure -> MediaVerificationError.DOCUMENT_PDF_TRANSFORMATION_FAILURE
            else -> return false
        }
        withContext(Dispatchers.Main) {
            navigation.navigateTo(
                BaseErrorFragment.newInstance(
                    ErrorScreenFactory.forMediaVerificationError(error, requireContext())
                )
            )
        }
        return true
    }

    /**
     * Throws if called while the fragment is detached, because it uses requireContext().
     */
    fun getColorCompat(colorRes: Int): Int = ContextCompat.getColor(requireContext(), colorRes)

    // Blocks touch input on the whole activity window
    fun disableViews() {
        (activity)?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Clears only the flag set by disableViews; it does nothing when the fragment has no activity.
     */
    fun enableViews() {
        (activity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Delegates to the open configureToolbar, so subclasses change the toolbar by overriding that
     * method.
     */
    override fun initToolbar(metamapToolbar: MetamapToolbar) {
        configureToolbar(metamapToolbar)
    }

    open fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.LIGHT)
        toolbar.setBackImageVisible(!newStepStarted)
        toolbar.setCloseImageVisible(true)
        toolbar.setChooseLanguageVisible(false)
        // This path has no newStepStarted check of its own; it relies on the back image being
        // hidden in that case.
        toolbar.setOnBackClickListener {
            Analytics.track(
                AnalyticsEvent(
                    AnalyticsEventType(16),
                    screenName,
                    "backButton"
                )
            )
            navigation.popCurrentDestination()
        }
    }

    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        // Shown only when the appearance data allows it and the flow has a logo URL;
        // verificationFlow throws if the flow is null.
        poweredBy.isVisible =
            appearanceManager.getAppearanceData().shouldDisplayedPoweredByMetamap && verificationFlow.logoUrl != null

        val textView = poweredBy.requireViewById<TextView>(ViewIds.tvPoweredBy)
        val imageView = poweredBy.requireViewById<ImageView>(ViewIds.ivBrandLogo)

        // Dark mode takes the secondary text color with the dark-text logo; otherwise it takes
        // white with the light-text logo.
        val (color, brandLogo) = when (isDarkMode) {
            true ->
                ContextCompat.getColor(requireContext(), ColorRes.metamap_secondary_text) to DrawableIds.metamap_logo_dark_text_vector
            else ->
                ContextCompat.getColor(requireContext(), ColorRes.metamap_white) to DrawableIds.metamap_logo_light_text_vector
        }

        textView.setTextColor(color)
        imageView.setImageResource(brandLogo)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Syncs the view model's prefetch data with its savedStateHandle first; the also block
        // ignores that result and only runs afterwards.
        verificationState.run {
            PrefetchStateSaver.syncToSavedState(prefetchDataHolder, savedStateHandle)
        }.also {
            // A null bundle means first creation (OPENED); any recreation with saved state reports
            // REOPENED.
            val navigationState = if (savedInstanceState == null) {
                NavigationState.OPENED
            } else {
                NavigationState.REOPENED
            }

            verificationState.setScreen(screenName)
            Analytics.track(
                AnalyticsEventFactory(
                    screenName,
                    navigationState
                )
            )
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding to viewLifecycleOwner removes the callback when the view is destroyed, so
        // recreated views don't stack duplicate callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        // Assumes the layout root is a ViewGroup; a plain View root throws ClassCastException
        // here.
        appearanceManager.applyAppearance(view as ViewGroup)

        with(verificationState) {
            // The isActive guard lets only the first screen whose view is created set the initial
            // state for this view model. If the flow is still null, isActive stays false and the
            // next screen tries again.
            if (!isActive) {
                prefetchDataHolder.verificationFlow?.run {
                    val hasDocumentStep =
                        verificationSteps.any { it is DocumentVerificationStep }
                    val hasSelfie =
                        verificationSteps.any { it is BiometryUpload && it.biometryType == BiometryType.SELFIE }
                    // Example: a flow with a document step and no selfie gives MediaStepsPresent;
                    // a flow whose only biometry upload is not a selfie and that has no document
                    // step gives NoMediaSteps.
                    stateFlow.value = when {
                        (hasDocumentStep || hasSelfie) -> MediaStepsPresent
                        else -> NoMediaSteps
                    }
                    isActive = true
                }
            }
        }

        // Collection pauses below STARTED. Only InteractionState values pass the filter, and each
        // one sets or clears the window's touch block.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            verificationState.stateFlow
                .filterIsInstance<InteractionState>()
                .map { it.isBlocked }
                .collect { isBlocked ->
                    if (isBlocked) disableViews() else enableViews()
                }
        }
    }

    companion object {
        /**
         * Key read by newStepStarted; callers put it in the fragment's arguments.
         */
        const val ARG_NEW_STEP_STARTED: String = "ARG_NEW_STEP_STARTED"
    }
}
