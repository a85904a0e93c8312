package documents

import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.NationalId

/**
 * Which checks a captured document goes through: card-sized documents get the card frame, and a
 * Brazilian national ID asks for its CPF number.
 */
object CpfValidationState {

    fun isIdCard(document: Document): Boolean = document is NationalId || document is DrivingLicense

    fun isCpf(document: Document): Boolean = document is NationalId && document.isBrazilDocument
}
