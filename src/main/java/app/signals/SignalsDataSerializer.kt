/*
 * Hand-written kotlinx.serialization serializer for SignalsData, an object made of twelve required
 * nested sections such as device, network, locale and battery. The descriptor fixes each section's
 * name and its index from 0 to 11, and deserialize, serialize and childSerializers all depend on
 * that same order. Decoding reads keys in any order into nullable locals, then builds SignalsData
 * and throws if any section never appeared. Encoding writes all twelve sections in index order
 * from the matching SignalsData properties. Adding, removing or reordering a section means
 * changing all four places together.
 */
package app.signals

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * GeneratedSerializer lives in kotlinx.serialization.internal, so implementing it needs the
 * InternalSerializationApi opt-in.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SignalsDataSerializer : GeneratedSerializer<SignalsData> {
    /**
     * The names given here are the keys in the encoded form and differ from the property names
     * read in serialize: "locale" carries localData and "disk" carries discData. The position of
     * each element() call is its index.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bravirex.sdk_components.common.models.api.request.signals.SignalsData") {
            // Index 0; the when branches and encode calls below use the same numbers, so moving
            // any line here shifts every later index.
            element<DeviceData>("device")
            element<BlueToothData>("bluetooth")
            element<NetworkData>("network")
            element<LocalData>("locale")
            element<CarrierData>("carrier")
            element<HardwareData>("hardware")
            element<ScreenData>("screen")
            element<SensorsData>("sensors")
            element<AudioData>("audio")
            element<DiscData>("disk")
            element<BatteryData>("battery")
            element<ApplicationData>("application")
        }

    override fun deserialize(decoder: Decoder): SignalsData {
        return decoder.decodeStructure(descriptor) {
            var device: DeviceData? = null
            var bluetooth: BlueToothData? = null
            var network: NetworkData? = null
            var locale: LocalData? = null
            var carrier: CarrierData? = null
            var hardware: HardwareData? = null
            var screen: ScreenData? = null
            var sensors: SensorsData? = null
            var audio: AudioData? = null
            var disk: DiscData? = null
            var battery: BatteryData? = null
            var application: ApplicationData? = null
            // Runs until the decoder reports DECODE_DONE; for input like {"network":…,"device":…}
            // it yields 2 and then 0, so key order in the input does not matter.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // Only after every key is read do the null checks below run, in argument
                    // order, so input holding only device fails with MissingFieldException for
                    // bluetooth, the first absent section.
                    CompositeDecoder.DECODE_DONE -> break
                    // The value decoded so far is passed back in, so if a key repeats, the section
                    // serializer receives the earlier result instead of null.
                    0 -> device = decodeSerializableElement(descriptor, index, DeviceData.serializer(), device)
                    1 -> bluetooth = decodeSerializableElement(descriptor, index, BlueToothData.serializer(), bluetooth)
                    2 -> network = decodeSerializableElement(descriptor, index, NetworkData.serializer(), network)
                    3 -> locale = decodeSerializableElement(descriptor, index, LocalData.serializer(), locale)
                    4 -> carrier = decodeSerializableElement(descriptor, index, CarrierData.serializer(), carrier)
                    5 -> hardware = decodeSerializableElement(descriptor, index, HardwareData.serializer(), hardware)
                    6 -> screen = decodeSerializableElement(descriptor, index, ScreenData.serializer(), screen)
                    7 -> sensors = decodeSerializableElement(descriptor, index, SensorsData.serializer(), sensors)
                    8 -> audio = decodeSerializableElement(descriptor, index, AudioData.serializer(), audio)
                    9 -> disk = decodeSerializableElement(descriptor, index, DiscData.serializer(), disk)
                    10 -> battery = decodeSerializableElement(descriptor, index, BatteryData.serializer(), battery)
                    // Index 11 is the last section; any other index the decoder returns falls to
                    // the else branch and throws UnknownFieldException.
                    11 -> application = decodeSerializableElement(descriptor, index, ApplicationData.serializer(), application)
                    else -> throw UnknownFieldException(index)
                }
            }
            // every element is required
            return@decodeStructure SignalsData(
                device ?: throw MissingFieldException("device", descriptor.serialName),
                bluetooth ?: throw MissingFieldException("bluetooth", descriptor.serialName),
                network ?: throw MissingFieldException("network", descriptor.serialName),
                locale ?: throw MissingFieldException("locale", descriptor.serialName),
                carrier ?: throw MissingFieldException("carrier", descriptor.serialName),
                hardware ?: throw MissingFieldException("hardware", descriptor.serialName),
                screen ?: throw MissingFieldException("screen", descriptor.serialName),
                sensors ?: throw MissingFieldException("sensors", descriptor.serialName),
                audio ?: throw MissingFieldException("audio", descriptor.serialName),
                disk ?: throw MissingFieldException("disk", descriptor.serialName),
                battery ?: throw MissingFieldException("battery", descriptor.serialName),
                application ?: throw MissingFieldException("application", descriptor.serialName)
            )
        }
    }

    /**
     * Writes every section unconditionally in index order, taking each key from the descriptor, so
     * output uses "locale" and "disk" rather than the property names.
     */
    override fun serialize(encoder: Encoder, value: SignalsData) {
        encoder.encodeStructure(descriptor) {
            // apply lets properties such as deviceData be read without a prefix, while the encode
            // calls still go to the composite encoder.
            value.apply {

                // Each index here must equal the descriptor position of its section, or the value
                // would be written under another section's name.
                encodeSerializableElement(
                    descriptor, 0,
                    DeviceData.serializer(), deviceData
                )
                encodeSerializableElement(
                    descriptor, 1,
                    BlueToothData.serializer(), bluetoothData
                )
                encodeSerializableElement(
                    descriptor, 2,
                    NetworkData.serializer(), networkData
                )
                encodeSerializableElement(
                    descriptor, 3,
                    LocalData.serializer(), localData
                )
                encodeSerializableElement(
                    descriptor, 4,
                    CarrierData.serializer(), carrierData
                )
                encodeSerializableElement(
                    descriptor, 5,
                    HardwareData.serializer(), hardwareData
                )
                encodeSerializableElement(
                    descriptor, 6,
                    ScreenData.serializer(), screenData
                )
                encodeSerializableElement(
                    descriptor, 7,
                    SensorsData.serializer(), sensorsData
                )
                encodeSerializableElement(
                    descriptor, 8,
                    AudioData.serializer(), audioData
                )
                encodeSerializableElement(
                    descriptor, 9,
                    DiscData.serializer(), discData
                )
                encodeSerializableElement(
                    descriptor, 10,
                    BatteryData.serializer(), batteryData
                )
                encodeSerializableElement(
                    descriptor, 11,
                    ApplicationData.serializer(), applicationData
                )
            }
        }
    }

    /**
     * Returns the section serializers in the descriptor's index order; a new section needs an
     * entry at the same position here.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DeviceData.serializer(),
        BlueToothData.serializer(),
        NetworkData.serializer(),
        LocalData.serializer(),
        CarrierData.serializer(),
        HardwareData.serializer(),
        ScreenData.serializer(),
        SensorsData.serializer(),
        AudioData.serializer(),
        DiscData.serializer(),
        BatteryData.serializer(),
        ApplicationData.serializer()
    )

}
