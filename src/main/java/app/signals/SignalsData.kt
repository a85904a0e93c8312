/*
 * Groups twelve categories of collected signals, from device and network data to battery and
 * application data, into one record serialized through a custom serializer.
 */
package app.signals

import kotlinx.serialization.Serializable

@Serializable(with = SignalsDataSerializer::class)
data class SignalsData(
    val deviceData: DeviceData,
    val bluetoothData: BlueToothData,
    val networkData: NetworkData,
    val localData: LocalData,
    val carrierData: CarrierData,
    val hardwareData: HardwareData,
    val screenData: ScreenData,
    val sensorsData: SensorsData,
    val audioData: AudioData,
    val discData: DiscData,
    val batteryData: BatteryData,
    val applicationData: ApplicationData
)
