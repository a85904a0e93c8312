/*
 * Displays a captured selfie while it is uploaded, then moves the verification flow on according
 * to the upload result. The selfie's file path comes from the fragment arguments; it is used both
 * to show the image and to build the `SelfieUploadVm`. The view model starts the upload as soon as
 * it is created and reports progress through `uiState`, which this fragment collects and passes to
 * `render`. `render` then pops this screen and either moves to the next step, opens an error
 * screen, or goes further back and shows a toast.
 */
package com.bravirex.sdk_components.feature.selfie

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import app.resources.ViewIds
import errors.ErrorScreenFactory
import navigation.DynamicInputFragment2
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelfieUploadBinding
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import java.io.File
import app.metamap.registry.MetamapRegistry
import state.Failure
import state.Loading
import state.State
import state.Success
import by.kirich1409.viewbindingdelegate.viewBinding

internal class SelfieUploadFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_selfie_upload) {

    override val screenName = "selfieUpload"

    /**
     * The arguments must contain `ARG_PATH`, as `newInstance` sets it; without it the `!!` throws
     * on first access.
     */
    internal val path: String by lazy { requireArguments().getString(ARG_PATH)!! }

    private val binding by viewBinding(MetamapFragmentSelfieUploadBinding::bind)
    /**
     * The view model is built on first access, and building it starts the upload. Both
     * `MetamapRegistry.repository` and `MetamapRegistry.store` must already be set at that point,
     * or the `!!` throws.
     */
    private val selfieUploadVm: SelfieUploadVm by viewModels {
        viewModelFactory {
            initializer {
                SelfieUploadVm(
                    path = path,
                    selfieRepo = MetamapRegistry.repository!!.selfieRepo,
                    prefetchDataHolder = MetamapRegistry.store!!.prefetchDataHolder
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivMain.setImageURI(Uri.fromFile(File(path)))

        // Collection runs only while the view is at least started. The first value collected is
        // `Loading`, which `render` ignores.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            selfieUploadVm.uiState.collect { render(it) }
        }

        // Back only pops this destination. The callback is tied to the view's lifecycle, so it is
        // removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                this@SelfieUploadFragment.navigation.popCurrentDestination()
            }
    }

    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        // The powered-by view is always drawn in light mode, whatever `isDarkMode` the caller
        // passes.
        super.initPoweredByView(poweredBy, false)
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(
            MetamapToolbar.Theme.NONE
        )
    }

    /**
     * This screen is always popped before acting on a result, so the upload screen never stays on
     * the back stack after a final state.
     */
    private fun render(uiState: State) = when (uiState) {
        is Success -> {
            navigation.popCurrentDestination()
            navigation.navigateToNextStep()
        }
        is Failure -> when (uiState.error.type) {
            in restartErrors -> {
                navigation.popCurrentDestination()
                navigation.navigateTo(
                    BaseErrorFragment.newInstance(ErrorScreenFactory.forMediaVerificationError(uiState.error.type, requireContext()))
                )
            }
            else -> {
                // Any other error, including errors not in `restartErrors`, pops three
                // destinations: this one and the two beneath it.
                navigation.popCurrentDestination()
                navigation.popCurrentDestination()
                navigation.popCurrentDestination()
                // The error's subtitle resource is formatted with "-1" as its argument.
                Toast.makeText(requireContext(), getString(uiState.error.type.subtitle, "-1"), Toast.LENGTH_SHORT).show()
            }
        }
        is Loading -> Unit
        else -> Unit
    }

    companion object {
        private const val ARG_PATH = "ARG_PATH"
        private const val ARG_RETRY_COUNT = "ARG_RETRY_COUNT"
        private const val ARG_FROM_CAPTURE_SDK = "ARG_FROM_CAPTURE_SDK"

        /**
         * Opens the upload of the selfie at [path]; [fromCaptureSdk] tells whether it came from the
         * embedded capture SDK rather than this SDK's preview.
         */
        fun newInstance(retryCount: Int, path: String, fromCaptureSdk: Boolean): DynamicInputFragment2 =
            DynamicInputFragment2(
                ViewIds.toSelfieUpload,
                bundleOf(ARG_RETRY_COUNT to retryCount, ARG_PATH to path, ARG_FROM_CAPTURE_SDK to fromCaptureSdk)
            )

        // Server errors after which the user is asked to take the selfie again
        internal val restartErrors = listOf(
            MediaVerificationError.SELFIE_PHOTO_MASK_DETECTED,
            MediaVerificationError.SELFIE_PHOTO_VALIDATION_ERROR,
            MediaVerificationError.SELFIE_PHOTO_NO_FACE,
            MediaVerificationError.SELFIE_PHOTO_MULTIPLE_FACES
        )
    }

}
