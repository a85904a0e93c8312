/*
 * Displays one PDF preview page by loading the image file whose path arrives in its arguments into
 * the image view with Coil once the view exists.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentPdfPreviewPageBinding
import coil.load
import java.io.File
import by.kirich1409.viewbindingdelegate.viewBinding

internal class PdfPreviewPageFragment :
    Fragment(R.layout.metamap_fragment_pdf_preview_page) {

    private val binding by viewBinding(MetamapFragmentPdfPreviewPageBinding::bind)

    /**
     * Throws on first use if the argument is missing; the constant below is the key that callers
     * must use.
     */
    private val path by lazy {
        requireArguments().getString(ARG_PDF_PREVIEW_FRAGMENT_KEY)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.load(
            File(path)
        )
    }

    companion object {
        const val ARG_PDF_PREVIEW_FRAGMENT_KEY = "ARG_PDF_PREVIEW_FRAGMENT_KEY"
    }
}
