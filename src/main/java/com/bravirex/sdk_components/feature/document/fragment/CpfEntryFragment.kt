/*
 * Shows the screen where the user types a CPF for a national ID page, with the document's label,
 * country subtitle and preview image above the input. The page step and two flags are read lazily
 * from the fragment arguments. While the view exists, the CpfEditText state flow is collected by a
 * CpfEntryStateCollector bound to this fragment. Submitting copies the step with the typed number
 * stored as taxpayer metadata and navigates to the document upload step. Skipping opens a dialog
 * whose skip button is wired to a ClickHandler.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.ui.clicks.ClickHandler
import com.bravirex.sdk_components.common.models.clean.DocMetadata
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.widget.MetamapIconButton
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import app.ui.binding.FragmentCpfEntryBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.launch
import app.util2.SqlHelper
import app.resources.LayoutIds
import app.resources.ViewIds
import coil.load
import java.io.File

internal class CpfEntryFragment :
    BaseVerificationFragment(LayoutIds.metamap_fragment_cpf_entry) {

    override val screenName: String = "cpfEntryFragment"
    /**
     * Read on first use; throws if the "ARG_DOC_PAGE" argument is missing, while the two boolean
     * flags default to false when their keys are absent.
     */
    internal val docPageStep: DocPageStep<*> by lazy { requireArguments().getParcelable("ARG_DOC_PAGE")!! }
    internal val showFrames: Boolean by lazy { requireArguments().getBoolean("ARG_SHOW_FRAMES") }
    internal val canOmit: Boolean by lazy { requireArguments().getBoolean("ARG_CAN_OMIT") }

    val binding by viewBinding(FragmentCpfEntryBinding::bind)
    private val metamapAppearance by lazy {
        appearanceManager.getAppearanceData()
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setBackImageVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast expects the page's document to be a NationalId and throws otherwise.
        val nationalId = docPageStep.docPage.document as NationalId
        val countryName = getCountrySubtitle(nationalId)
        val docLabel = SqlHelper.getDocLabel(requireContext(), nationalId)

        binding.tvTitle.text = docLabel
        binding.tvTitleCountry.text = countryName

        // Coil loads the preview image from the step's previewPath on disk into the card view.
        binding.ivCard.load(File(docPageStep.previewPath))

        // Collection runs in the view lifecycle scope, so it is cancelled when the fragment's view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.etCpf.state.collect(CpfEntryStateCollector(this@CpfEntryFragment))
        }

    }

    private fun getCountrySubtitle(nationalId: NationalId): String {
        // A null country gives an empty subtitle; otherwise a non-blank region is appended, e.g.
        // "Brazil, SP", and a null or blank region gives just "Brazil".
        return if (nationalId.country == null) {
            ""
        } else if (!nationalId.region.isNullOrBlank()) {
            String.format("%s, %s", nationalId.country?.name, nationalId.region)
        } else {
            String.format("%s", nationalId.country?.name)
        }
    }

    private fun showAlertDialog() {
        val dialog = AlertDialog.Builder(requireContext())
        // Inflated with no parent, because the dialog supplies its own window for the view.
        val dialogView = layoutInflater.inflate(LayoutIds.metamap_alert_dialog, null)

        // Appearance is applied before the view goes into the dialog.
        with(appearanceManager) {
            applyAppearance(dialogView)
        }

        dialog.setView(dialogView)
        val alertDialog = dialog.create()

        dialogView.findViewById<MetamapIconButton>(ViewIds.btnSkipSubmit)
            .setOnClickListener(ClickHandler(2, alertDialog, this))

        dialogView.findViewById<ImageView>(ViewIds.ivClose)
            .setOnClickListener {
                alertDialog.dismiss()
            }

        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }

    /**
     * Implemented as a View-to-Unit function so it can serve directly as a click callback.
     */
    internal class SubmitClickListener(private val fragment: CpfEntryFragment) : Function1<View, Unit> {
        override fun invoke(it: View) {
            with(fragment) {
                with(docPageStep) {
                    val page = docPage
                    val nationalId = page.document as NationalId
                    // The metadata is replaced by a new DocMetadata that holds the punctuated
                    // text, e.g. "529.982.247-25", not bare digits.
                    val document = nationalId.copy(
                        metadata = DocMetadata(
                            taxpayerNumber = binding.etCpf.text
                        )
                    )
                    val upadatedPage = page.copy(
                        document = document
                    )
                    // Inside the with block this copies docPageStep itself, so only the page
                    // changes in the new step.
                    val updatedStep = copy(
                        docPage = upadatedPage
                    )

                    // The showFrames and canOmit flags received by this fragment are passed on
                    // unchanged to the upload step.
                    navigation.navigateTo(
                        DocumentUploadFragment.createDocumentUploadStep(
                            updatedStep,
                            showFrames = showFrames,
                            canOmit = canOmit,
                        )
                    )
                }
            }
        }
    }

    internal class SkipClickListener(private val fragment: CpfEntryFragment) : Function1<View, Unit> {
        /**
         * The skip does not happen here; it only opens the confirmation dialog.
         */
        override fun invoke(it: View) {
            fragment.showAlertDialog()
        }
    }

    companion object
}
