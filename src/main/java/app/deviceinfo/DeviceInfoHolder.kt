/*
 * Groups the Bluetooth, common, network, locale, carrier, system, sensor, disk, battery and CPU
 * info objects with a Json instance, so code that needs several of them can receive one
 * constructor-injected object.
 */
package app.deviceinfo

import device.BatteryInfo
import app.device.CommonDeviceInfo
import device.CpuInfo
import kotlinx.serialization.json.Json
import com.bravirex.sdk_components.core.utils.device_info.BlueToothInfo
import com.bravirex.sdk_components.core.utils.device_info.CarrierInfo
import com.bravirex.sdk_components.core.utils.device_info.DiscInfo
import com.bravirex.sdk_components.core.utils.device_info.LocaleInfo
import com.bravirex.sdk_components.core.utils.device_info.NetworkInfo
import com.bravirex.sdk_components.core.utils.device_info.SensorInfo
import com.bravirex.sdk_components.core.utils.device_info.SystemInfo

/**
 * Every property is read-only and set once at construction, and the holder does no collecting or
 * serializing itself.
 */
internal class DeviceInfoHolder(
    val blueToothInfo: BlueToothInfo,
    val commonInfo: CommonDeviceInfo,
    val networkInfo: NetworkInfo,
    val localeInfo: LocaleInfo,
    val carrierInfo: CarrierInfo,
    val systemInfo: SystemInfo,
    val sensorInfo: SensorInfo,
    val discInfo: DiscInfo,
    val batteryInfo: BatteryInfo,
    val cpuInfo: CpuInfo,
    val json: Json
)
