package app.analytics2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The device's name and model as sent with wrapped analytics events.
 */
@Serializable(with = DeviceAnalyticsDataSerializer::class)
public class DeviceAnalyticsData(
    public val name: String,
    public val model: String
) {
    // Used by the serializer; both elements are required.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen1: Int, name: String?, model: String?) : this(name.orEmpty(), model.orEmpty()) {
        if (3 != (seen1 and 3)) {
            throwMissingFieldException(seen1, 3, DeviceAnalyticsDataSerializer.descriptor)
        }
    }
}
