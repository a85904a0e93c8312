package com.bravirex.sdk_components.feature.selfie

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import app.resources.ViewIds
import navigation.DynamicInputFragment2
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelfiePreviewBinding
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import java.io.File
import by.kirich1409.viewbindingdelegate.viewBinding

internal class SelfiePreviewFragment : BaseVerificationFragment(R.layout.metamap_fragment_selfie_preview) {

    override val screenName = "selfiePreview"

    private val binding: MetamapFragmentSelfiePreviewBinding by viewBinding { fragment: Fragment ->
        MetamapFragmentSelfiePreviewBinding.bind(fragment.requireView())
    }

    /**
     * "ARG_PATH" must be in the arguments. The !! throws on first access if it is missing. Being
     * lazy, it is read once, here in onViewCreated.
     */
    private val path: String by lazy { requireArguments().getString("ARG_PATH")!! }

    private var retryCount = 0

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.setTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        // The caller's isDarkMode is always replaced with false for this screen.
        super.initPoweredByView(poweredBy, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as lifecycle owner. It is active only
        // while the fragment is started and is removed when the fragment is destroyed. While
        // active, system back goes through navigation.popCurrentDestination() instead of the activity's default
        // handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigation.popCurrentDestination()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivMain.setImageURI(Uri.fromFile(File(path)))
        binding.ivUploadCTA.setOnClickListener {
            // The third argument is false here, while the path from SelfieHintFragment passes
            // true.
            navigation.navigateTo(SelfieUploadFragment.newInstance(retryCount, path, false))
        }
        binding.ivRetryCTA.setOnClickListener {
            // Retry uses the same navigation.popCurrentDestination() as the system back button.
            navigation.popCurrentDestination()
        }
    }

    companion object {
        fun destination(path: String): DynamicInputFragment2 =
            DynamicInputFragment2(ViewIds.toSelfiePreview, bundleOf("ARG_PATH" to path))
    }
}
