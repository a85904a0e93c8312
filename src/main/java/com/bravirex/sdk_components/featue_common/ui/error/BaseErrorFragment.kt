/*
 * Shows a verification error screen from ErrorScreenInputData in the fragment arguments, or a
 * generic connection-error screen when none is given. That lazily read data sets the analytics
 * screen name, the image and texts, and whether the error is closeable. A closeable error cancels
 * the verification from the toolbar close, back and the primary button; otherwise the primary
 * button pops back.
 */
package com.bravirex.sdk_components.featue_common.ui.error

import analytics.NamedScreen
import android.os.Bundle
import androidx.core.os.bundleOf
import app.resources.ViewIds
import navigation.DynamicInputFragment2
import android.view.View
import androidx.activity.OnBackPressedCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentBaseErrorBinding
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.VerificationErrorAction
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import errorscreen.createErrorScreenInputData
import coil.load

internal class BaseErrorFragment : BaseVerificationFragment(R.layout.metamap_fragment_base_error) {

    /**
     * A NamedScreen supplies its own name; any other screen uses the name carried in the analytics
     * data.
     */
    override val screenName by lazy {
        when (val error = errorData.verificationError.screen) {
            is NamedScreen -> error.name
            else -> errorData.analytics.errorScreenName
        }
    }

    /**
     * Read on first access: requireArguments throws without a bundle, and the default needs an
     * attached context.
     */
    val errorData: ErrorScreenInputData by lazy {
        requireArguments().getParcelable<ErrorScreenInputData>(InputBundleArgumentKey) ?: defaultErrorData()
    }

    /**
     * Looks the error up again by mediaVerificationId rather than using verificationError, so data
     * made by the secondary constructor is looked up by an empty id.
     */
    private val isCloseable by lazy { MediaVerificationError.fromId(errorData.mediaVerificationId).action == VerificationErrorAction.CLOSE }
    private val primaryButtonAnalyticsName by lazy { errorData.analytics.primaryButtonName }
    private val binding by viewBinding(MetamapFragmentBaseErrorBinding::bind)

    private fun defaultErrorData(): ErrorScreenInputData = createErrorScreenInputData(
        R.drawable.metamap_ic_error_other,
        requireContext().getString(R.string.metamap_label_something_went_wrong),
        requireContext().getString(R.string.metamap_label_check_your_internet),
        requireContext().getString(R.string.metamap_label_retry)
    )

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        if (isCloseable) {
            toolbar.setOnCloseClick { navigation.cancelVerification() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val verificationError: MediaVerificationError = errorData.verificationError
        with(binding.errorComponent) {
            errorImage.load(errorData.drawableResource)

            // A code prefixes the heading, e.g. code E12 and heading "Failed" give "(E12) Failed";
            // without one the title is the heading alone.
            val errorTitle = buildString {
                verificationError.errorCode?.let { errorCode ->
                    append("($errorCode) ")
                    append(errorData.heading)
                } ?: run {
                    append(errorData.heading)
                }
            }

            val errorMessage = buildString {
                // Only an OTHER error with no code but a non-empty id gets that id appended, e.g.
                // "Check your connection (abc)".
                if (verificationError.errorCode == null && verificationError == MediaVerificationError.OTHER && verificationError.id.isNotEmpty()) {
                    append(errorData.subHeading)
                    append(" (${verificationError.id})")
                } else {
                    append(errorData.subHeading)
                }
            }

            this.errorTitle.setText(errorTitle)
            this.errorMessage.setText(errorMessage)

            with(actionButton) {
                setText(errorData.primaryButtonName)
                setOnClickListener { dispatchClick(primaryButtonAnalyticsName) }
            }
        }

        // Bound to viewLifecycleOwner, so the callback goes away with the view and a recreated
        // view does not leave an older one registered.
        if (isCloseable) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navigation.cancelVerification()
                    }
                }
            )
        }
    }

    /**
     * The primary button: a closing error ends the verification as canceled, any other error goes
     * back to the screen that failed so the user can try again.
     */
    private fun dispatchClick(buttonName: String) {
        if (isCloseable) navigation.cancelVerification() else navigation.popCurrentDestination()
    }

    companion object {
        /**
         * Written by newInstance and read back by errorData.
         */
        internal const val InputBundleArgumentKey = "InputBundleArgumentKey"

        /**
         * The error screen for [errorData] as a destination.
         */
        fun newInstance(errorData: ErrorScreenInputData): DynamicInputFragment2 =
            DynamicInputFragment2(ViewIds.toBaseError, bundleOf(InputBundleArgumentKey to errorData))
    }
}
