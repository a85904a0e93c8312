package com.bravirex.sdk_components.feature.document.dynamicinput

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.resources.LayoutIds
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.bravirex.metamap_sdk.databinding.MetamapFragmentImagePreviewBinding
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment

/**
 * Shows one image of the dynamic-input form full size, under the heading the form passed along;
 * the progress stays until the image has loaded or failed.
 */
internal class FullImagePreviewFragment :
    BaseVerificationFragment(LayoutIds.metamap_fragment_image_preview) {

    override val screenName = "fullImagePreview"

    private val binding by viewBinding(MetamapFragmentImagePreviewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = requireArguments().getString("ImageHeading")
        binding.pbProgress.isVisible = true
        binding.ivPreviewImage.load(requireArguments().getString("ImageUri")) {
            listener(
                onSuccess = { _, _ -> binding.pbProgress.isVisible = false },
                onError = { _, _ -> binding.pbProgress.isVisible = false }
            )
        }
    }
}
