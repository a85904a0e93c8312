/*
 * Picks the first screen of a document verification step. With one acceptable document, it opens
 * verification or a document hint directly. Otherwise, and also for a national ID in a country
 * with several document subtypes, it opens document selection. Subtype counts come from the
 * prefetched countries.
 */
package feature.document.step

import android.os.Bundle
import app.prefetch.PrefetchDataHolder
import app.resources.ViewIds
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.feature.document.doc_hint.DocumentHintFragment
import com.bravirex.sdk_components.feature.document.fragment.SelectCountryFragment
import com.bravirex.sdk_components.feature.document.fragment.toVerification
import country.selection.CountryRepository
import navigation.DynamicInputFragment2 as DynamicInputFragment

internal class DocumentStepFragmentFactory(
    val prefetchDataHolder: PrefetchDataHolder,
    val countriesRepo: CountryRepository
) {
    fun createVerificationFragment(
        step: DocumentVerificationStep,
        countries: List<Country>?,
    ): DynamicInputFragment {
        // True if any requested country matches a prefetched country with more than one document
        // subtype. A null list, or countries missing from the prefetch (counted as 0 subtypes),
        // gives false.
        val hasCountryWithAmbiguousDocumentType = countries?.any { requiredCountry ->
            (prefetchDataHolder.countries?.find {
                it.code == requiredCountry.code
            }?.documentSubtypes?.size ?: 0) > 1
        } ?: false
        // Call a document verification directly if we have only één document and a country and no document subtype extra selection
        return when {
            // Example: one NationalId for a country with 2 subtypes fails this check and falls to
            // the selection screen. Two acceptable documents also fall through.
            step.acceptableDocuments.size == 1 && !(step.acceptableDocuments.first() is NationalId && hasCountryWithAmbiguousDocumentType) -> {
                val document = step.acceptableDocuments.first() as Document
                // Only a CustomDoc can be skippable; every other document type gives false.
                val isSkippable = (document as? CustomDoc)?.skippable ?: false

                // With exactly one country, the document's country is set here, which changes the
                // step's own document object. The allow check then decides between verification
                // and the hint page for page 1.
                if(countries?.size == 1) {
                    document.country = countries.first()
                    if (CountryRepository.isDocumentAllowed(document.country!!.code, document)) {
                        SelectCountryFragment.toVerification(document, step.group, isSkippable, step.isMeritBlockOmitable)
                    } else {
                        DocumentHintFragment.destination(
                            DocPage(document, 1),
                            step.group,
                            isSkippable,
                            step.isMeritBlockOmitable
                        )
                    }
                } else {
                    // With null, empty or several countries, the document is passed on with no
                    // country set here.
                    SelectCountryFragment.toVerification(document, step.group, isSkippable, step.isMeritBlockOmitable)
                }
            }

            else -> {
                // The whole step is passed under this key, so the selection screen can offer every
                // acceptable document.
                val bundle = Bundle()
                bundle.putParcelable("ARG_DOCUMENT_VERIFICATION_STEP", step)
                DynamicInputFragment(ViewIds.toSelectDocument, bundle)
            }
        }
    }
}
