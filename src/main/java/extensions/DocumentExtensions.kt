package extensions

import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.NationalId
import documents.isBrazilDocument

/**
 * A Brazilian driving licence (CNH).
 */
val Document.isCnh: Boolean
    get() = this is DrivingLicense && isBrazilDocument

/**
 * A Brazilian national ID (RG).
 */
val Document.isRg: Boolean
    get() = this is NationalId && isBrazilDocument
