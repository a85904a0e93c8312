/*
 * Converts ESignData to and from a structured encoding, one element at a time, under a descriptor
 * that numbers its three fields 0 to 2. The deserialize, serialize and childSerializers methods
 * all depend on those same indices. Each readDetails entry goes through
 * ESignReadDetailsSerializer, and ESignUploadRequestBodySerializer uses this object for its nested
 * data field.
 */
package app.esign

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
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
internal object ESignDataSerializer : GeneratedSerializer<ESignData> {
    /**
     * The addElement order fixes the element indices used below. readDetails is the only element
     * added with false, and it is also the one that serialize always writes and that deserialize
     * requires.
     */
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor("com.bravirex.sdk_components.feature_data.esign.data.remote.model.ESignData", this, 3) {
        init {
            addElement("fullName", true)
            addElement("readDetails", false)
            addElement("signedAt", true)
        }
    }

    override fun deserialize(decoder: Decoder): ESignData {
        return decoder.decodeStructure(descriptor) {
            var fullName: String? = null
            var readDetails: List<ESignReadDetails>? = null
            var signedAt: String? = null

            // Loops until the decoder reports DECODE_DONE. Elements may arrive in any order, and
            // if an index repeats, the later value replaces the earlier one. Any element that
            // never arrives keeps its null start value.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> fullName = decodeNullableSerializableElement(
                        descriptor,
                        0, String.serializer(), fullName
                    )
                    1 -> readDetails = decodeSerializableElement(
                        descriptor,
                        1, ListSerializer(ESignReadDetailsSerializer), readDetails
                    )
                    2 -> signedAt = decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(), signedAt
                    )
                    else -> throw UnknownFieldException(index)
                }
            }
            // If the input had no readDetails element, readDetails is still null here, so the !!
            // throws NullPointerException and decoding fails. A missing fullName or signedAt just
            // stays null.
            ESignData(
                fullName,
                readDetails!!,
                signedAt
            )
        }
    }

    override fun serialize(encoder: Encoder, value: ESignData) {
        encoder.encodeStructure(descriptor) {
            // A null fullName is skipped unless the format asks for defaults to be encoded. For
            // example, ESignData(null, [], "x") under default Json settings writes only
            // readDetails and signedAt.
            if (shouldEncodeElementDefault(descriptor, 0) || value.fullName != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    value.fullName
                )
            }
            encodeSerializableElement(
                descriptor,
                1,
                ListSerializer(ESignReadDetailsSerializer),
                value.readDetails
            )
            if (shouldEncodeElementDefault(descriptor, 2) || value.signedAt != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    value.signedAt
                )
            }
        }
    }

    /**
     * The order must match the element indices: 0 is fullName, 1 is readDetails and 2 is signedAt.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            ListSerializer(ESignReadDetailsSerializer),
            String.serializer().nullable
        )
    }
}
