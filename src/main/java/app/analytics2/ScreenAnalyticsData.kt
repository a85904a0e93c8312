package app.analytics2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The screen's size in pixels as sent with wrapped analytics events.
 */
@Serializable(with = ScreenAnalyticsDataSerializer::class)
public class ScreenAnalyticsData(
    public val width: Int,
    public val height: Int
) {
    // Used by the serializer; both elements are required.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen1: Int, width: Int, height: Int) : this(width, height) {
        if (3 != (seen1 and 3)) {
            throwMissingFieldException(seen1, 3, ScreenAnalyticsDataSerializer.descriptor)
        }
    }
}
