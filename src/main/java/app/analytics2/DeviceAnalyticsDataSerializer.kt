/*
 * Converts DeviceAnalyticsData to and from a structure of two string elements, "name" and "model",
 * through kotlinx.serialization encoders and decoders. The descriptor fixes their indices at 0 and
 * 1, and serialize, deserialize and childSerializers all depend on that order. Deserialize accepts
 * elements in whatever order the decoder reports them. It records each one it sees in a bitmask,
 * then passes the mask and the values to the DeviceAnalyticsData constructor.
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
public object DeviceAnalyticsDataSerializer : GeneratedSerializer<DeviceAnalyticsData> {

    /**
     * The serial name is what formats record for this type. The `false` flag marks neither element
     * as optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bravirex.sdk_components.analytics.events.wrappedEvent.DeviceAnalyticsData", this, 2).apply {
            addElement("name", false)
            addElement("model", false)
        }

    override fun deserialize(decoder: Decoder): DeviceAnalyticsData {
        decoder.beginStructure(descriptor)
            .run {
                var name: String? = null
                var model: String? = null
                // One bit per decoded element; the data class rejects missing ones.
                var seen = 0
                var index: Int
                // The loop runs until decodeElementIndex returns -1, which means the structure is
                // done. Any index other than 0 or 1 throws.
                while (decodeElementIndex(descriptor).also { index = it } != -1) {
                    when (index) {
                        0 -> {
                            name = decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            model = decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                endStructure(descriptor)
                // If only "model" arrived, seen is 2 and name is still null when the constructor
                // gets it.
                return DeviceAnalyticsData(seen, name, model)
            }
    }

    override fun serialize(encoder: Encoder, value: DeviceAnalyticsData) {
        encoder.beginStructure(descriptor)
            .run {
                encodeStringElement(descriptor, 0, value.name)
                encodeStringElement(descriptor, 1, value.model)
                endStructure(descriptor)
            }
    }

    /**
     * The order must match the descriptor's elements: one String serializer for index 0 and one
     * for index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())
}
