package documentanalytics

import app.tasks.FutureRegistry
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.NationalId

internal object DocumentAnalyticsFactory {
    /**
     * The document details of a page for its analytics events; the first page is the front.
     */
    fun createDocumentInfo(docPage: DocPage<*>): FutureRegistry {
        val document = docPage.document
        return FutureRegistry(
            documentType = document.id,
            documentName = document.additionalInfo,
            pages = if (document.hasTwoPages) 2 else 1,
            documentSubtype = (document as? NationalId)?.documentSubtypeId,
            region = document.region,
            isFront = docPage.isFirstPage(),
            country = document.country,
        )
    }
}
