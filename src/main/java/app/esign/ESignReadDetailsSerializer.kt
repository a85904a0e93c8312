/*
 * Converts ESignReadDetails, a pair of optional strings named documentId and readAt, to and from a
 * structured encoding. Both elements are nullable, so an empty object decodes to
 * ESignReadDetails(null, null). A value with both fields null encodes as an empty structure unless
 * defaults are encoded. ESignDataSerializer applies this object to each item of its readDetails
 * list.
 */
package app.esign

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import serialization.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object ESignReadDetailsSerializer : GeneratedSerializer<ESignReadDetails> {
    /**
     * Elements are added at index 0 for documentId and index 1 for readAt, matching the when
     * branches and childSerializers.
     */
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor("com.bravirex.sdk_components.feature_data.esign.data.remote.model.ESignReadDetails", this, 2) {
        init {
            addElement("documentId", true)
            addElement("readAt", true)
        }
    }

    override fun deserialize(decoder: Decoder): ESignReadDetails {
        return decoder.decodeStructure(descriptor) {
            var documentId: String? = null
            var readAt: String? = null
            // Reads element indices in whatever order the input gives them until DECODE_DONE. Any
            // index other than 0 or 1 throws UnknownFieldException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> documentId = decodeNullableSerializableElement(descriptor, 0, String.serializer(), documentId)
                    1 -> readAt = decodeNullableSerializableElement(descriptor, 1, String.serializer(), readAt)
                    else -> throw UnknownFieldException(index)
                }
            }
            ESignReadDetails(documentId, readAt)
        }
    }

    override fun serialize(encoder: Encoder, value: ESignReadDetails) {
        encoder.encodeStructure(descriptor) {
            // Each field is written only when it is non-null or when the format encodes defaults.
            // For example, documentId "d1" with readAt null writes just documentId under default
            // Json settings.
            if (shouldEncodeElementDefault(descriptor, 0) || value.documentId != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.documentId)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.readAt != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.readAt)
            }
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable)
    }
}
