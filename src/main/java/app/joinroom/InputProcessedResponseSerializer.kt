/*
 * Converts an InputProcessedResponse to and from a structured format by hand, using six optional
 * elements at fixed indices 0 to 5. deserialize walks the element indices the decoder reports and
 * keeps each decoded value. It sets one bit per index seen, then builds the response with that
 * bitmask as the first constructor argument. serialize writes an element only when it is non-null
 * or the format asks for defaults. The index order must stay the same in descriptor, the when
 * branches, serialize and childSerializers.
 */
package app.joinroom

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import serialization.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object InputProcessedResponseSerializer : GeneratedSerializer<InputProcessedResponse> {
    /**
     * Passing true to addElement marks each element optional, so input missing any key still
     * decodes and that field stays null.
     */
    override val descriptor =
        PluginGeneratedSerialDescriptor("com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse", this, 6).apply {
            addElement("id", true)
            addElement("status", true)
            addElement("group", true)
            addElement("optional", true)
            addElement("data", true)
            addElement("error", true)
        }

    override fun deserialize(decoder: Decoder): InputProcessedResponse {
        // One bit per element that was read from the input
        var isCompleted = 0
        var id: String? = null
        var status: Int? = null
        var group: Int? = null
        var optional: Boolean? = null
        var data: InputProcessedData? = null
        var error: InputProcessedError? = null
        // Elements can arrive in any order, and the loop ends only when the decoder reports
        // DECODE_DONE.
        decoder.beginStructure(descriptor).run {
            var loop = true
            while (loop) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        // The current value is passed as the previous one, so a key repeated in
                        // the input is decoded again and usually replaces the earlier value;
                        // setting its bit a second time changes nothing.
                        id = decodeNullableSerializableElement(descriptor, index, String.serializer(), id)
                        // Example: input holding only id and data sets bits 1 and 16, so 17
                        // reaches the constructor.
                        isCompleted = isCompleted or 1
                    }

                    1 -> {
                        status = decodeNullableSerializableElement(descriptor, index, Int.serializer(), status)
                        isCompleted = isCompleted or 2
                    }

                    2 -> {
                        group = decodeNullableSerializableElement(descriptor, index, Int.serializer(), group)
                        isCompleted = isCompleted or 4
                    }

                    3 -> {
                        optional = decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), optional)
                        isCompleted = isCompleted or 8
                    }

                    4 -> {
                        data = decodeNullableSerializableElement(descriptor, index, InputProcessedData.serializer(), data)
                        isCompleted = isCompleted or 16
                    }

                    5 -> {
                        error = decodeNullableSerializableElement(descriptor, index, InputProcessedError.serializer(), error)
                        isCompleted = isCompleted or 32
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure has to run before the return inside run, because that return leaves
            // deserialize; this lets the decoder finish the object first.
            endStructure(descriptor)
            return InputProcessedResponse(isCompleted, id, status, group, optional, data, error)
        }
    }

    override fun serialize(encoder: Encoder, value: InputProcessedResponse) {
        encoder.beginStructure(descriptor).run {
            // When defaults are not requested, a null field is left out; for a value with only
            // status set to 3, just the status element is written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != null)
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
            if (shouldEncodeElementDefault(descriptor, 1) || value.status != null)
                encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.status)
            if (shouldEncodeElementDefault(descriptor, 2) || value.group != null)
                encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.group)
            if (shouldEncodeElementDefault(descriptor, 3) || value.optional != null)
                encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.optional)
            if (shouldEncodeElementDefault(descriptor, 4) || value.data != null)
                encodeNullableSerializableElement(descriptor, 4, InputProcessedData.serializer(), value.data)
            if (shouldEncodeElementDefault(descriptor, 5) || value.error != null)
                encodeNullableSerializableElement(descriptor, 5, InputProcessedError.serializer(), value.error)
            endStructure(descriptor)
        }
    }

    /**
     * The order matches descriptor indices 0 to 5, and each serializer is nullable because every
     * element may be null.
     */
    override fun childSerializers() : Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, Boolean.serializer().nullable,
        InputProcessedData.serializer().nullable, InputProcessedError.serializer().nullable
    )
}
