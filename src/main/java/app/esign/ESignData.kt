package app.esign

/**
 * The signer's name, the read details of each document and the signing time.
 */
internal data class ESignData(
    val fullName: String?,
    val readDetails: List<ESignReadDetails>,
    val signedAt: String?
)
