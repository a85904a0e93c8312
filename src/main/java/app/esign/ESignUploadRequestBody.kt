package app.esign

/**
 * Body of the e-sign upload; data may be absent.
 */
internal data class ESignUploadRequestBody(
    val data: ESignData?
)
