package app.joinroom

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * How the location step reads the position: whether it is mandatory, the accuracy it needs and
 * how long it may take.
 */
@Serializable(with = LocationAccuracyParamsSerializer::class)
data class LocationAccuracyParams(
    val mandatory: Boolean,
    val accuracy: Float,
    val timeout: Int
) {
    // Used by the serializer; all three elements are required.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen1: Int, mandatory: Boolean, accuracy: Float, timeout: Int) : this(mandatory, accuracy, timeout) {
        if (7 != (seen1 and 7)) {
            throwMissingFieldException(seen1, 7, LocationAccuracyParamsSerializer.descriptor)
        }
    }
}
