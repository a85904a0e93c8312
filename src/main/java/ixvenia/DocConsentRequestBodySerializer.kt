/*
 * Encodes and decodes DocConsentRequestBody with a single optional, nullable element, data, which
 * is passed on to DataSerializer. Decoding accepts input without the key and yields null data.
 * Encoding drops the key when data is null unless the format asks for defaults to be written. No
 * seen mask is kept because nothing is required.
 */
package ixvenia

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import serialization.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DocConsentRequestBodySerializer : GeneratedSerializer<DocConsentRequestBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bravirex.sdk_components.feature_data.document.domain.model.DocConsentRequestBody",
        this,
        1
    ).apply {
        addElement("data", isOptional = true)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): DocConsentRequestBody =
        decoder.decodeStructure(descriptor) {
            // Starts as null, which is also the result when the data key never appears, so an
            // empty object decodes to DocConsentRequestBody(null).
            var en1: Data? = null;

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // Nullable decoding lets an explicit null value for data be read, as well as
                    // an object.
                    0 -> en1 = decodeNullableSerializableElement(
                        descriptor,
                        0,
                        DataSerializer,
                        en1
                    )

                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            DocConsentRequestBody(
                en1
            )
        }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: DocConsentRequestBody) {
        encoder.encodeStructure(descriptor) {
            // null is the constructor default, so null data is skipped unless
            // shouldEncodeElementDefault returns true, as with Json's encodeDefaults; non-null
            // data is always written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.data != null)
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    DataSerializer,
                    value.data
                )
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            DataSerializer.nullable
        )
    }

}
