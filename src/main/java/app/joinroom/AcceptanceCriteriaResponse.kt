/*
 * Holds four required boolean flags and is serialized through AcceptanceCriteriaSerializer. That
 * serializer passes a bitmask of decoded elements into the internal constructor, which throws when
 * any flag was missing.
 */
package app.joinroom

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AcceptanceCriteriaSerializer::class)
data class AcceptanceCriteriaResponse(
    val isDocumentsRequired: Boolean,
    val isFaceMatchRequired: Boolean,
    val isFullNameRequired: Boolean,
    val isTouchSignRequired: Boolean
) {
    // Used by the serializer; all four elements are required.
    @OptIn(InternalSerializationApi::class)
    internal constructor(
        seen1: Int,
        isDocumentsRequired: Boolean,
        isFaceMatchRequired: Boolean,
        isFullNameRequired: Boolean,
        isTouchSignRequired: Boolean
    ) : this(isDocumentsRequired, isFaceMatchRequired, isFullNameRequired, isTouchSignRequired) {
        // Mask 15 covers bits 0 to 3, so seen1 = 7 lacks bit 3 and isTouchSignRequired is reported
        // missing.
        if (15 != (seen1 and 15)) {
            throwMissingFieldException(seen1, 15, AcceptanceCriteriaSerializer.descriptor)
        }
    }
}
