package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import java.util.Locale

/**
 * Document a capture screen takes. The API names and the image file names are derived from the
 * constant's name, so they stay unique per type.
 */
enum class DocumentType {
    NONE,
    FRONT_ID,
    BACK_ID,
    ADDRESS_STATEMENT,
    PAYMENT_PROOF,
    MEDICAL_DOC,
    OTHER_DOCUMENT_1,
    OTHER_DOCUMENT_2,
    OTHER_DOCUMENT_3,
    PASSPORT;

    /** File the captured image of this type is saved under. */
    val imageFilename: String
        get() = name.lowercase(Locale.ROOT) + ".jpg"

    /** File of the same image with rounded corners, as the review screen shows it. */
    val roundedImageFilename: String
        get() = name.lowercase(Locale.ROOT) + "_rounded.png"

    /** The type as the document upload names it, e.g. addressStatement. */
    fun getDocumentTypeString(): String {
        val parts = name.lowercase(Locale.ROOT).split('_')
        return parts.first() + parts.drop(1).joinToString("") { it.replaceFirstChar { c -> c.titlecase(Locale.ROOT) } }
    }

    /** The format of the uploaded file, taken from its content type, e.g. pdf for application/pdf. */
    fun getSubtypeString(contentType: String?): String? = contentType?.substringAfter('/', "")?.ifEmpty { null }
}
