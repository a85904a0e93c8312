/*
 * Pairs a verification step with optional image and description ids, an image URI and a
 * translation, all null by default.
 */
package ixlevo

import model.verification.VerificationInput

data class VerificationStepDescription(
    val verificationStep: VerificationInput,
    val image: Int? = null,
    val description: Int? = null,
    val imageURI: String? = null,
    val translation: String? = null
)
