/*
 * Maps ElectronicSignatureResponse to and from a two-element structure keyed templates and
 * acceptanceCriteria. The descriptor puts templates at index 0 and acceptance criteria at index 1,
 * and serialize, deserialize and childSerializers all follow that order. Both elements are
 * optional and nullable, so either may be missing on input or left out on output.
 */
package app.joinroom

import com.bravirex.sdk_components.common.models.socket.response.join_room.ElectronicSignatureTemplatesResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import serialization.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ElectronicSignatureResponseSerializer : GeneratedSerializer<ElectronicSignatureResponse> {

    /**
     * The second argument to addElement marks the element optional, so decoding can finish with
     * the key missing and the property left null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bravirex.sdk_components.common.models.socket.response.join_room.ElectronicSignatureResponse", this, 2).apply {
        addElement("templates", true)
        addElement("acceptanceCriteria", true)
    }

    override fun serialize(encoder: Encoder, value: ElectronicSignatureResponse) {
        val structEncoder = encoder.beginStructure(descriptor)
        // A null element is written only when the format asks for defaults; for example, Json with
        // its default settings skips a null templates value and emits no templates key.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 0) || value.electronicSignatureTemplatesResponse != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 0, ElectronicSignatureTemplatesResponse.serializer(), value.electronicSignatureTemplatesResponse)
        }
        if (structEncoder.shouldEncodeElementDefault(descriptor, 1) || value.acceptanceCriteria != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 1, AcceptanceCriteriaSerializer, value.acceptanceCriteria)
        }
        structEncoder.endStructure(descriptor)
    }

    /**
     * Reads elements in whatever order the decoder reports them. Each local stays null until its
     * key is seen, and the response is built once the decoder signals the end.
     */
    override fun deserialize(decoder: Decoder): ElectronicSignatureResponse {
        var templates: ElectronicSignatureTemplatesResponse? = null
        var acceptanceCriteria: AcceptanceCriteriaResponse? = null
        val structDecoder = decoder.beginStructure(descriptor)
        var isRead = true
        while (isRead) {
            // Index -1 means the structure has no more elements. Indexes 0 and 1 follow the
            // descriptor, and any other index raises UnknownFieldException.
            val decodeElementIndex1 = structDecoder.decodeElementIndex(descriptor)
            when (decodeElementIndex1) {
                0 -> {
                    templates = structDecoder.decodeNullableSerializableElement(descriptor, decodeElementIndex1, ElectronicSignatureTemplatesResponse.serializer(), templates)
                }

                1 -> {
                    acceptanceCriteria = structDecoder.decodeNullableSerializableElement(descriptor, decodeElementIndex1, AcceptanceCriteriaSerializer, acceptanceCriteria)
                }

                -1 -> {
                    isRead = false
                }

                else -> throw UnknownFieldException(decodeElementIndex1)
            }
        }
        // endStructure must follow the loop so the decoder consumes the end of the structure
        // before the object is returned.
        structDecoder.endStructure(descriptor)
        return ElectronicSignatureResponse(
            electronicSignatureTemplatesResponse = templates,
            acceptanceCriteria = acceptanceCriteria
        )
    }

    /**
     * Nullable serializers listed in descriptor index order, matching the serializers used for
     * elements 0 and 1 above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ElectronicSignatureTemplatesResponse.serializer().nullable,
        AcceptanceCriteriaSerializer.nullable
    )
}
