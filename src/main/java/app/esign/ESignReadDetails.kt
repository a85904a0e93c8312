package app.esign

/**
 * When a document was opened for reading, as the e-sign upload reports it.
 */
internal data class ESignReadDetails(
    val documentId: String?,
    val readAt: String?
)
