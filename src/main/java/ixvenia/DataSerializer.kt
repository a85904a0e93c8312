/*
 * Converts Data to and from any kotlinx.serialization format by hand, with one required element
 * holding the consent list. The descriptor names that element at index 0, and both directions
 * address it by that index, handing each list entry to DocConsentsSerializer through a
 * ListSerializer. Decoding loops over the indices the decoder reports, marks index 0 as seen and
 * fails if the structure closes without it.
 */
package ixvenia

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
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
object DataSerializer : GeneratedSerializer<Data> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bravirex.sdk_components.feature_data.document.domain.model.Data",
        this,
        1
    ).apply {
        addElement("consents", isOptional = false)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): Data = decoder.decodeStructure(descriptor) {
        // Stays null until the consents element is read; the non-null assertion at construction
        // runs only after the seen check has passed.
        var en1: List<DocConsents>? = null;
        var seen = 0

        while (true) {
            // Any index other than 0 or DECODE_DONE throws instead of being skipped, so an extra
            // key in the input fails decoding.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    en1 = decodeSerializableElement(
                        descriptor, 0, ListSerializer(
                            DocConsentsSerializer
                        ), en1
                    )
                    // With only one element, assigning 1 marks it seen; an empty list still sets
                    // it, while a missing consents key leaves seen at 0.
                    seen = 1
                }

                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        // The consents element is required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)

        Data(
            en1!!
        )
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: Data) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor, 0, ListSerializer(
                    DocConsentsSerializer
                ), value.consents
            )
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ListSerializer(
                DocConsentsSerializer
            )
        )
    }

}
