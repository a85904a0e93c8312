/*
 * Encodes and decodes AcceptanceCriteriaResponse as a structure of four boolean elements indexed 0
 * to 3 in descriptor order. serialize writes every element in index order. deserialize accepts
 * elements in whatever order the decoder reports them and records each index in a bitmask. It then
 * hands the values and the mask to the internal constructor, which throws if any element never
 * appeared.
 */
package app.joinroom

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import serialization.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object AcceptanceCriteriaSerializer : GeneratedSerializer<AcceptanceCriteriaResponse> {
    /**
     * The order of elements here fixes the indices used in serialize and deserialize, and all four
     * are added as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.bravirex.sdk_components.common.models.socket.response.join_room.AcceptanceCriteria",
            generatedSerializer = AcceptanceCriteriaSerializer,
            elementsCount = 4
        ).apply {
            addElement("isDocumentsRequired", false)
            addElement("isFaceMatchRequired", false)
            addElement("isFullNameRequired", false)
            addElement("isTouchSignRequired", false)
        }

    /**
     * One serializer per element, in the same order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer()
    )

    /**
     * Writes all four flags unconditionally, so the output always contains every element.
     */
    override fun serialize(encoder: Encoder, value: AcceptanceCriteriaResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.isDocumentsRequired)
        output.encodeBooleanElement(descriptor, 1, value.isFaceMatchRequired)
        output.encodeBooleanElement(descriptor, 2, value.isFullNameRequired)
        output.encodeBooleanElement(descriptor, 3, value.isTouchSignRequired)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AcceptanceCriteriaResponse {
        // One bit per decoded element, checked by the deserialization constructor.
        var seen1 = 0
        // These are placeholders only: a false left here for an element that was never decoded is
        // rejected by the constructor through seen1.
        var isDocumentsRequired = false
        var isFaceMatchRequired = false
        var isFullNameRequired = false
        var isTouchSignRequired = false

        decoder.decodeStructure(descriptor) {
            var loop = true
            while (loop) {
                // DECODE_DONE ends the loop, and an index outside 0 to 3 throws
                // UnknownFieldException. A repeated index overwrites the earlier value and sets
                // the same bit again.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> { isDocumentsRequired = decodeBooleanElement(descriptor, 0); seen1 = seen1 or (1 shl 0) }
                    1 -> { isFaceMatchRequired = decodeBooleanElement(descriptor, 1); seen1 = seen1 or (1 shl 1) }
                    2 -> { isFullNameRequired = decodeBooleanElement(descriptor, 2); seen1 = seen1 or (1 shl 2) }
                    3 -> { isTouchSignRequired = decodeBooleanElement(descriptor, 3); seen1 = seen1 or (1 shl 3) }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Calls the internal constructor, which checks that seen1 has all of bits 0 to 3 set.
        return AcceptanceCriteriaResponse(
            seen1,
            isDocumentsRequired,
            isFaceMatchRequired,
            isFullNameRequired,
            isTouchSignRequired
        )
    }
}
