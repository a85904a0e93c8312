/*
 * Serializes LocationAccuracyParams with kotlinx.serialization using three required elements at
 * fixed indices: mandatory as a Boolean, accuracy as a Float and timeout as an Int.
 * Deserialization accepts the elements in whatever order the decoder yields them and records each
 * one it reads as a bit in a mask. It passes that mask to the LocationAccuracyParams constructor
 * along with the values, while serialization writes all three elements.
 */
package app.joinroom

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import serialization.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LocationAccuracyParamsSerializer : GeneratedSerializer<LocationAccuracyParams> {
    /**
     * Indices 0, 1 and 2 here must match the when branches in deserialize, the indices in
     * serialize and the order of childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bravirex.sdk_components.common.models.socket.response.join_room.LocationAccuracyParams", this, 3).apply {
            addElement("mandatory", isOptional = false)
            addElement("accuracy", isOptional = false)
            addElement("timeout", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), Float.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): LocationAccuracyParams {
        val dec = decoder.beginStructure(descriptor)
        var mandatory = false
        var accuracy = 0f
        var timeout = 0
        // bit mask of the elements read, checked by the constructor
        var seen = 0
        // For example, input holding only mandatory and timeout gives seen = 1 or 4 = 5, and
        // accuracy keeps its 0f default.
        while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    mandatory = dec.decodeBooleanElement(descriptor, index)
                    seen = seen or 1
                }
                1 -> {
                    accuracy = dec.decodeFloatElement(descriptor, index)
                    seen = seen or 2
                }
                2 -> {
                    timeout = dec.decodeIntElement(descriptor, index)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // This closes the composite only after DECODE_DONE, so the object is built from a fully
        // consumed structure.
        dec.endStructure(descriptor)
        return LocationAccuracyParams(seen, mandatory, accuracy, timeout)
    }

    override fun serialize(encoder: Encoder, value: LocationAccuracyParams) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeBooleanElement(descriptor, 0, value.mandatory)
        enc.encodeFloatElement(descriptor, 1, value.accuracy)
        enc.encodeIntElement(descriptor, 2, value.timeout)
        enc.endStructure(descriptor)
    }
}
