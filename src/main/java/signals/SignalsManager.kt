package signals

import app.device.CommonDeviceInfo
import com.bravirex.sdk_components.core.utils.device_info.BlueToothInfo
import com.bravirex.sdk_components.core.utils.device_info.CarrierInfo
import com.bravirex.sdk_components.core.utils.device_info.DiscInfo
import com.bravirex.sdk_components.core.utils.device_info.LocaleInfo
import com.bravirex.sdk_components.core.utils.device_info.NetworkInfo
import com.bravirex.sdk_components.core.utils.device_info.SensorInfo
import com.bravirex.sdk_components.core.utils.device_info.SystemInfo
import device.BatteryInfo
import device.CpuInfo
import kotlinx.serialization.json.Json

/**
 * The device-info sources the prefetch step reads when it sends the device signals, and the
 * parser that encodes them.
 */
class SignalsManager(
    val bluetoothInfo: BlueToothInfo,
    val commonDeviceInfo: CommonDeviceInfo,
    val networkInfo: NetworkInfo,
    val localeInfo: LocaleInfo,
    val carrierInfo: CarrierInfo,
    val systemInfo: SystemInfo,
    val sensorInfo: SensorInfo,
    val discInfo: DiscInfo,
    val batteryInfo: BatteryInfo,
    val cpuInfo: CpuInfo,
    val json: Json,
)
