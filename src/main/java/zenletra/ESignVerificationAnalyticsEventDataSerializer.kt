/*
 * Encodes and decodes ESignVerificationAnalyticsEventData as three required elements: a free-form
 * JSON tree, an integer count and a nullable string. Decoding collects the elements in any order
 * and records each one in a seen bit mask. It throws if any of the three is absent, so message may
 * be null but its key must still be present. Encoding writes all three every time, writing message
 * as null when it has no value.
 */
package zenletra

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class)
object ESignVerificationAnalyticsEventDataSerializer : GeneratedSerializer<ESignVerificationAnalyticsEventData> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bravirex.sdk_components.analytics.events.eSign.ESignVerificationAnalyticsEventData",
        this,
        3
    ).apply {
        addElement("uploadState", isOptional = false)
        addElement("documentsToSignCount", isOptional = false)
        // Required even though the value is nullable: a missing key fails decoding, while an
        // explicit null is accepted.
        addElement("message", isOptional = false)
    }


    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): ESignVerificationAnalyticsEventData =
        decoder.decodeStructure(descriptor) {
            var en1 : JsonElement? = null
            // Starts at 0 but reaches the constructor only after the mask confirms that index 1
            // was decoded.
            var en2= 0
            var en3 : String? = null
            var seen = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // JsonElement.serializer() keeps uploadState as an untyped tree and can be
                        // used only with the kotlinx Json format.
                        en1 = decodeSerializableElement(descriptor, 0, JsonElement.serializer(), en1)
                        seen = seen or 1
                    }
                    1 -> {
                        en2 = decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // A key present with a null value still sets bit 4, so en3 can stay null
                        // and be passed on as a null message.
                        en3 = decodeNullableSerializableElement(descriptor, 2, String.serializer(), en3)
                        seen = seen or 4
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // All three elements are required
            if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)

            // Example: input with uploadState and message but no documentsToSignCount gives seen =
            // 1+4 = 5, and 5 and 7 = 5, so decoding throws before this point.
            ESignVerificationAnalyticsEventData(
                en1!!,
                en2!!,
                en3
            )
        }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: ESignVerificationAnalyticsEventData) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, JsonElement.serializer(), value.uploadState)
            encodeIntElement(descriptor, 1, value.documentsToSignCount)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.message)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            JsonElement.serializer(),
            Int.serializer(),
            String.serializer().nullable
        )
    }

}
