/*
 * Converts ESignUploadRequestBody, which wraps one optional ESignData under the key data, and
 * hands the nested object to ESignDataSerializer in both directions. A missing data element
 * decodes to a body with null data. A null data is left out on encode unless the format encodes
 * defaults.
 */
package app.esign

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
internal object ESignUploadRequestBodySerializer : GeneratedSerializer<ESignUploadRequestBody> {
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor("com.bravirex.sdk_components.feature_data.esign.data.remote.model.ESignUploadRequestBody", this, 1) {
        init {
            addElement("data", true)
        }
    }

    override fun deserialize(decoder: Decoder): ESignUploadRequestBody {
        return decoder.decodeStructure(descriptor) {
            var data: ESignData? = null

            // A nested data object still follows ESignDataSerializer's rules, so a data object
            // without readDetails makes this whole decode fail.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> data =
                        decodeNullableSerializableElement(descriptor, 0, ESignDataSerializer, data)
                    else -> throw UnknownFieldException(index)
                }
            }
            ESignUploadRequestBody(data)
        }
    }

    override fun serialize(encoder: Encoder, value: ESignUploadRequestBody) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.data != null) {
                encodeNullableSerializableElement(descriptor, 0, ESignDataSerializer, value.data)
            }
        }
    }

    /**
     * The nullable wrapper matches element 0, which may be absent or null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ESignDataSerializer.nullable)
    }
}
