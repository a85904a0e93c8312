package documents

import com.bravirex.sdk_components.common.models.clean.Document

/**
 * Issued in Brazil (country code "BR").
 */
val Document.isBrazilDocument: Boolean
    get() = country?.code == "BR"
