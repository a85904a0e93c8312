/*
 * Encodes and decodes DocConsents as five required elements in the index order stepId,
 * isConsentSigned, signedAt, selectedCountry, documents. Decoding reads elements in whatever order
 * the decoder yields and sets one bit of a seen mask for each. It builds the object only when all
 * five bits are set. Encoding always writes all five, including isConsentSigned when it equals its
 * constructor default.
 */
package ixvenia

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import serialization.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DocConsentsSerializer : GeneratedSerializer<DocConsents> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bravirex.sdk_components.feature_data.document.domain.model.DocConsents",
        this,
        5
    ).apply {
        addElement("stepId", isOptional = false)
        // Marked required although the class defaults isConsentSigned to true, so input lacking it
        // fails to decode instead of taking that default.
        addElement("isConsentSigned", isOptional = false)
        addElement("signedAt", isOptional = false)
        addElement("selectedCountry", isOptional = false)
        addElement("documents", isOptional = false)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): DocConsents = decoder.decodeStructure(descriptor) {
        var en1: String? = null
        // The false start value never reaches a built object, since the mask check throws whenever
        // index 1 was not read.
        var en2 = false
        var en3: String? = null
        var en4: String? = null
        var en5: List<String>? = null
        // Bits per index: stepId 1, isConsentSigned 2, signedAt 4, selectedCountry 8, documents
        // 16, together 31.
        var seen = 0

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    en1 = decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    en2 = decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    en3 = decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    en4 = decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    // Passes any list from an earlier occurrence of the same key to the decoder as
                    // the previous value.
                    en5 = decodeSerializableElement(
                        descriptor, 4, ListSerializer(
                            String.serializer()
                        ), en5
                    )
                    seen = seen or 16
                }

                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        // All five elements are required
        if ((seen and 31) != 31) throwMissingFieldException(seen, 31, descriptor)

        // Example: input without signedAt gives seen = 1+2+8+16 = 27, and 27 and 31 = 27, so the
        // check above throws; once it passes, every value asserted here has been set.
        DocConsents(
            en1!!,
            en2,
            en3!!,
            en4!!,
            en5!!
        )
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: DocConsents) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.stepId)
            // Written even when true, since no shouldEncodeElementDefault check guards it.
            encodeBooleanElement(descriptor, 1, value.isConsentSigned)
            encodeStringElement(descriptor, 2, value.signedAt)
            encodeStringElement(descriptor, 3, value.selectedCountry)
            encodeSerializableElement(
                descriptor,
                4,
                ListSerializer(String.serializer()),
                value.documents
            )
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Boolean.serializer(),
            String.serializer(),
            String.serializer(),
            ListSerializer(String.serializer())
        )
    }

}
