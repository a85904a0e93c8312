package navigation

import android.os.Bundle
import app.prefetch.PrefetchDataHolder
import app.resources.ViewIds
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import country.selection.CountryRepository

/**
 * Picks the screen a document step starts on. [verificationState] holds the loaded flow.
 */
internal class NavigationDestinationFactory(
    val verificationState: PrefetchDataHolder,
    private val countriesRepo: CountryRepository,
) {
    /**
     * A document step opens the document choice for its group; the countries are those the flow
     * supports.
     */
    fun createDocumentDestination(step: DocumentVerificationStep, countries: List<*>): DynamicInputFragment2 =
        DynamicInputFragment2(
            ViewIds.toSelectDocument,
            Bundle().apply { putParcelable(ARG_DOCUMENT_VERIFICATION_STEP, step) }
        )

    private companion object {
        const val ARG_DOCUMENT_VERIFICATION_STEP = "ARG_DOCUMENT_VERIFICATION_STEP"
    }
}
