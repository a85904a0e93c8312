/*
 * Converts ScreenAnalyticsData to and from a structure of two int elements, "width" at index 0 and
 * "height" at index 1, through kotlinx.serialization. Serialize writes both elements in index
 * order. Deserialize reads elements in any order the decoder gives, marks each arrival in a
 * bitmask, and builds the object from the mask and the two values. childSerializers must list its
 * serializers in the same order as the descriptor's elements.
 */
package app.analytics2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import serialization.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object ScreenAnalyticsDataSerializer : GeneratedSerializer<ScreenAnalyticsData> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bravirex.sdk_components.analytics.events.wrappedEvent.ScreenAnalyticsData", this, 2).apply {
            addElement("width", false)
            addElement("height", false)
        }

    override fun deserialize(decoder: Decoder): ScreenAnalyticsData {
        decoder.beginStructure(descriptor)
            .run {
                // Both values start at 0, so a missing element can only be told apart from a real
                // zero through the mask. For example, if only height arrives, seen is 2 and width
                // stays 0.
                var width = 0
                var height = 0
                // One bit per decoded element; the data class rejects missing ones.
                var seen = 0
                var index: Int
                // The loop stops when decodeElementIndex returns -1. Any index other than 0 or 1
                // throws.
                while (decodeElementIndex(descriptor).also { index = it } != -1) {
                    when (index) {
                        0 -> {
                            width = decodeIntElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            height = decodeIntElement(descriptor, 1)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                endStructure(descriptor)
                // With both elements present, seen is 3.
                return ScreenAnalyticsData(seen, width, height)
            }
    }

    override fun serialize(encoder: Encoder, value: ScreenAnalyticsData) {
        encoder.beginStructure(descriptor)
            .run {
                encodeIntElement(descriptor, 0, value.width)
                encodeIntElement(descriptor, 1, value.height)
                endStructure(descriptor)
            }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())
}
