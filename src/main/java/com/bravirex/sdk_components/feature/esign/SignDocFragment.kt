/*
 * Shows one document of an e-signature step as a rendered PDF and, on the last document, a
 * typed-name signature field. The fragment's index argument selects the document, while the
 * activity-scoped view model supplies the document list, the step count and any file paths already
 * downloaded. Step and result states are collected while the view is started. Once a file path is
 * known, setUpRecyclerView opens it with PdfRenderer and attaches an end-of-scroll listener.
 * Reaching the end sets scrolledToEnd, which, together with a non-empty name that passes
 * validateName, gates the sign button.
 */
package com.bravirex.sdk_components.feature.esign

import android.graphics.Typeface
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentESignBinding
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import esign.SuccessState as PdfLoadedState
import esign.SignDocClickListener
import com.bravirex.sdk_components.feature.esign.SignDocClickListener as SignButtonClickListener
import esign.SignDocStateCollector
import esign.SignTextWatcher
import app.metamap.registry.MetamapRegistry
import scroll.EndScrollListener
import tasks.IndexedRunnable
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.File
import kotlinx.coroutines.launch

internal class SignDocFragment : Fragment(R.layout.metamap_fragment_e_sign) {

    internal val screenName = "esign"

    internal var scrolledToEnd = false

    /**
     * Falls back to 0 when the key is missing, but requireArguments throws if no arguments were
     * set, so create the fragment through newInstance.
     */
    internal val docIndex: Int by lazy { requireArguments().getInt(ARG_INDEX, 0) }

    /**
     * Activity scope lets every SignDocFragment in the flow share one view model and its
     * downloaded items; the registry's repository and store must be set before first access or the
     * !! throws.
     */
    internal val eSignVM by activityViewModels<ESignVM> {
        viewModelFactory {
            initializer {
                ESignVM(MetamapRegistry.repository!!.eSignRepo, MetamapRegistry.store!!.prefetchDataHolder)
            }
        }
    }

    private val appearanceManager: AppearanceManager by lazy {
        MetamapRegistry.session!!.appearanceManager
    }

    val binding by viewBinding { fragment: Fragment ->
        MetamapFragmentESignBinding.bind(fragment.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var screenTitle = getString(R.string.metamap_label_signature_title)
        // Example: with stepCount 3 and docIndex 0 the title gets " (1/3)" appended; a single step
        // keeps the plain title.
        if (eSignVM.stepCount > 1) {
            screenTitle += " (${docIndex + 1}/${eSignVM.stepCount})"
        }
        binding.tvTitle.text = screenTitle

        binding.tvOpenPDF.paint.isUnderlineText = true
        binding.tvOpenPDF.setOnClickListener(SignDocClickListener(this, 0))

        // Only the last entry of docsToSign shows the signature area; earlier documents show the
        // move-to-next container instead.
        val isSignatureStep = eSignVM.verificationStep.docsToSign.lastIndex == docIndex
        binding.clSignatureContainer.visibility = if (isSignatureStep) View.VISIBLE else View.GONE
        binding.clMoveToNextContainer.visibility = if (isSignatureStep) View.GONE else View.VISIBLE

        binding.etName.apply {
            textSize = 20f
            val typeface: Typeface? = ResourcesCompat.getFont(requireContext(), R.font.caveat_regular)
            this.addTextChangedListener(SignTextWatcher(this@apply, typeface, this@SignDocFragment))
        }

        binding.btnNext.setOnClickListener(SignDocClickListener(this, 1))

        binding.btnSign.setOnClickListener(SignButtonClickListener(this, binding.etName))

        // launchWhenStarted pauses collection below STARTED, and the view lifecycle scope cancels
        // it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            eSignVM.stepState.collect(SignDocStateCollector(this@SignDocFragment, 0))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            eSignVM.resultState.collect(SignDocStateCollector(this@SignDocFragment, 1))
        }

        // Reuse an already downloaded document, otherwise fetch it
        val filePath = eSignVM.items.getOrNull(docIndex)
        if (filePath != null) {
            eSignVM.stepState.value = PdfLoadedState(filePath)
        } else {
            // Indexing docsToSign throws if docIndex lies outside the list.
            viewLifecycleOwner.lifecycleScope.launch { eSignVM.startDownload(eSignVM.verificationStep.docsToSign[docIndex]) }
        }
        appearanceManager.applyAppearance(view)
    }

    internal fun setUpRecyclerView(path: String) {
        // The file is opened read-only and the descriptor and renderer are passed on, not closed,
        // in this method.
        val descriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
        val renderer = PdfRenderer(descriptor)
        // Posting queues the work on the view's message queue instead of running it immediately.
        binding.rvPdf.post(IndexedRunnable(16, renderer, this))
        // Each call adds one more scroll listener to rvPdf.
        binding.rvPdf.addOnScrollListener(EndScrollListener(ScrollToEndAction(this)))
    }

    /**
     * Unlike ScrollToEndAction, this also checks scrolledToEnd; calling validateName updates the
     * error label as a side effect.
     */
    fun shouldEnableSignBtn(): Boolean =
        binding.etName.text.toString().isNotEmpty() && scrolledToEnd && validateName()

    internal fun validateName(): Boolean {
        // Accepts ASCII letters, characters U+00C0 to U+00FF and spaces; the * lets an empty
        // string match, so callers check emptiness separately. Example: "José Núñez" passes,
        // "Anne-Marie" fails on the hyphen.
        val validName = binding.etName.text.toString().matches(Regex("^[a-zA-Z\\u00C0-\\u00FF ]*$"))
        // Invisible rather than gone, so the label keeps its space and showing it does not shift
        // the layout.
        binding.tvError.isInvisible = validName
        return validName
    }

    companion object {

        @JvmStatic
        fun newInstance(index: Int) = SignDocFragment().apply {
            // Stores the index under ARG_INDEX so docIndex can read it back, including after the
            // fragment is recreated.
            arguments = bundleOf(ARG_INDEX to index)
        }
    }
}

/**
 * File-private key shared by newInstance and docIndex.
 */
private const val ARG_INDEX = "ARG_INDEX"
