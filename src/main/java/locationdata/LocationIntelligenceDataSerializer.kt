package locationdata

import com.bravirex.sdk_components.feature_data.location.domain.model.LocationIntelligenceData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * LocationIntelligenceData has no fields, so it is written as an empty object and read from one.
 */
internal object LocationIntelligenceDataSerializer : KSerializer<LocationIntelligenceData> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bravirex.sdk_components.feature_data.location.domain.model.LocationIntelligenceData")

    override fun serialize(encoder: Encoder, value: LocationIntelligenceData) = encoder.encodeStructure(descriptor) {}

    override fun deserialize(decoder: Decoder): LocationIntelligenceData = decoder.decodeStructure(descriptor) {
        while (decodeElementIndex(descriptor) != CompositeDecoder.DECODE_DONE) Unit
        LocationIntelligenceData()
    }
}
