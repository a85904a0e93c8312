/*
 * Lets the user choose which kind of proof of residency to submit from a spinner over every
 * PorType value. The chosen type lives in porType, which is restored in onCreate and saved in
 * onSaveInstanceState so it survives recreation. The spinner listener keeps porType in step with
 * the selection. The document page, group and omit flag come from the arguments that destination
 * packs, and the header shows the document label with its country and region.
 */
package com.bravirex.sdk_components.feature.document.fragment

import com.bravirex.sdk_components.analytics.Analytics
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.core.os.bundleOf
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelectPorTypeBinding
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.PorType
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import navigation.DynamicInputFragment2
import app.resources.ViewIds
import app.util2.SqlHelper
import com.bravirex.sdk_components.feature.document.adapter.PorTypeAdapter
import app.dynamicinput.AnalyticsEventType
import events.AnalyticsEvent
import by.kirich1409.viewbindingdelegate.viewBinding

internal class SelectPorTypeFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_select_por_type) {

    override val screenName: String
        get() = "SelectProofOfResidencyType"

    /**
     * Lazily read arguments whose keys must match those written by destination; a missing
     * ARG_DOC_PAGE throws on first access.
     */
    internal val docPage by lazy {
        requireArguments().getParcelable<DocPage<ProofOfResidency>>("ARG_DOC_PAGE")!!
    }

    internal val documentGroup by lazy {
        requireArguments().getInt("ARG_DOCUMENT_GROUP")
    }

    internal val canOmit by lazy {
        requireArguments().getBoolean("ARG_DOCUMENT_OMITABLE")
    }

    /**
     * Set in onCreate before the view exists, so it is initialized before onViewCreated and
     * onSaveInstanceState read it.
     */
    internal lateinit var porType: PorType

    private val binding by viewBinding(MetamapFragmentSelectPorTypeBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to UTILITY_BILL when there is no saved state; valueOf throws if a saved name
        // matches no PorType constant.
        porType = savedInstanceState?.getString("ARG_DOCUMENT_TYPE")?.let {
            PorType.valueOf(it)
        } ?: PorType.UTILITY_BILL
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("ARG_DOCUMENT_TYPE", porType.name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.spinnerProofOfOptionList.apply {
            val values = PorType.values()
            adapter = PorTypeAdapter(
                requireContext(),
                appearanceManager
            )
            // Positions map straight onto PorType.values(), so the adapter must list its items in
            // enum order; a later callback for this initial position writes back the same value.
            setSelection(values.indexOf(porType))
            onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        porType = values[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
        }
        val por = docPage.document
        binding.tvTitle.text = SqlHelper.getDocLabel(requireContext(), docPage.document)
        binding.tvSubtitle.text = with(por) {
            // An empty or null region shows only the country, otherwise both, e.g. country A with
            // region B gives "A, B"; a null country throws.
            if (region.isNullOrEmpty()) {
                "%s".format(country!!.name)
            } else {
                "%s, %s".format(country!!.name, region)
            }
        }
        // Tapping the primary button records an analytics event tagged with this screen's name.
        binding.btnActionPrimary.setOnClickListener {
            Analytics.track(AnalyticsEvent(AnalyticsEventType(16), screenName, "primaryButton"))
        }
    }

    companion object {
        @JvmStatic
        fun destination(
            docPage: DocPage<ProofOfResidency>,
            documentGroup: Int,
            canOmit: Boolean
        ): DynamicInputFragment2 {
            return DynamicInputFragment2(
                ViewIds.toSelectPorType,
                bundleOf(
                    "ARG_DOC_PAGE" to docPage,
                    "ARG_DOCUMENT_GROUP" to documentGroup,
                    "ARG_DOCUMENT_OMITABLE" to canOmit
                )
            )
        }
    }
}
