/*
 * Gathers a snapshot of device, carrier, network, Bluetooth, locale, hardware, storage, battery,
 * screen, sensor and audio readings, then emits it over the socket as a "trackSignals" event tied
 * to the prefetched verification id. The loading step registers it as the socket's connect
 * listener. It only acts once prefetched data sits in the data holder. Each reading lands in a
 * local; the locals are assembled into SignalsData, wrapped with the id in a SignalsDataBody,
 * serialized with the view model's json, reparsed into a JSONObject and handed to the socket
 * manager. Several fragile readings sit inside runCatching, so a failure there yields null or a
 * default instead of stopping the send.
 */
package com.bravirex.sdk_components.feature.prefetch

import android.app.ActivityManager
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.hardware.Sensor
import android.icu.util.LocaleData
import android.icu.util.ULocale
import android.media.AudioManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import com.bravirex.sdk_components.core.utils.device_info.DiscInfo
import app.device.CommonDeviceInfo
import device.CpuCoreFilter
import kotlinx.serialization.json.encodeToJsonElement
import org.json.JSONObject
import app.signals.ApplicationData
import app.signals.AudioData
import app.signals.BatteryData
import app.signals.BlueToothData
import app.signals.CarrierData
import app.signals.DeviceData
import app.signals.DiscData
import app.signals.HardwareData
import app.signals.LocalData
import app.signals.NetworkData
import app.signals.ScreenData
import app.signals.SensorsData
import app.signals.SignalsData
import app.signals.SignalsDataBody
import java.io.File
import java.util.Currency
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

internal class TrackSignalsBlock(private val viewModel: DataPrefetchViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.run {
            // With no prefetched data stored yet, nothing is collected or sent.
            prefetchDataHolder.prefetchedData?.also { data ->

                val id = data.verificationId

                with(signalsManager) {

                    val deviceManufacturer = Build.MANUFACTURER
                    val deviceModel = Build.MODEL
                    // The Android id is read through the application's content resolver, not the
                    // system info context used below.
                    val androidId: String = Settings.Secure.getString(
                        commonDeviceInfo.application.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                    val isEmulator = CommonDeviceInfo.isEmulator()

                    val context = systemInfo.context
                    // Any orientation other than portrait or landscape, such as undefined, is
                    // reported as "UNKNOWN".
                    val screenOrientation: String = when (context.resources.configuration.orientation) {
                        Configuration.ORIENTATION_PORTRAIT -> "ORIENTATION_PORTRAIT"
                        Configuration.ORIENTATION_LANDSCAPE -> "ORIENTATION_LANDSCAPE"
                        else -> "UNKNOWN"
                    }

                    // Falls back to false when there is no connectivity manager, no active network
                    // or no capabilities for it. Cellular and WiFi are checked independently.
                    val isConnectedViaCellular = networkInfo.connectivityManager
                        ?.let { it.getNetworkCapabilities(it.activeNetwork) }
                        ?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
                    val isConnectedViaWiFi = networkInfo.connectivityManager
                        ?.let { it.getNetworkCapabilities(it.activeNetwork) }
                        ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false

                    // Bluetooth counts as available only when an adapter exists and is switched
                    // on; a missing manager or adapter gives false.
                    val bluetoothAdapter = bluetoothInfo.bluetoothManager?.adapter
                    val isBluetoothAvailable = bluetoothAdapter != null && bluetoothAdapter.isEnabled

                    // Language and time zone come from the JVM defaults; the zone name is the long
                    // display name in the default locale, e.g. id "America/New_York" with name
                    // "Eastern Standard Time".
                    val languageCode: String = Locale.getDefault().language
                    val timezoneId: String = TimeZone.getDefault().id
                    val timezoneName: String = TimeZone.getDefault().displayName
                    val countryCode = localeInfo.getCountryCode()

                    // Builds a locale from the default language and the device country and asks
                    // Currency for its ISO code, e.g. "en" and "US" give "USD". A null country
                    // gives null, and a country Currency rejects throws inside runCatching, which
                    // also gives null.
                    val currencyCode: String? = runCatching {
                        localeInfo.getCountryCode()?.let { country ->
                            val language: String = Locale.getDefault().language
                            val currency: Currency = Currency.getInstance(Locale(language, country))
                            currency.currencyCode
                        }
                    }.getOrNull()

                    // Same lookup as above, but returns the symbol as shown in the default locale,
                    // e.g. "$" for a US locale.
                    val currencySymbol: String? = runCatching {
                        localeInfo.getCountryCode()?.let { country ->
                            val language: String = Locale.getDefault().language
                            val currency: Currency = Currency.getInstance(Locale(language, country))
                            currency.symbol
                        }
                    }.getOrNull()

                    val measurementLanguage: String = Locale.getDefault().language
                    // True only when ICU reports the SI system for this language and country; a US
                    // locale reports the US system and gives false.
                    val isMetricSystem = LocaleData.getMeasurementSystem(
                        ULocale(measurementLanguage, localeInfo.getCountryCode())
                    ) == LocaleData.MeasurementSystem.SI

                    // A SIP phone type is reported as VoIP.
                    val isVoip = carrierInfo.telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_SIP
                    val networkOperatorName = carrierInfo.telephonyManager.networkOperatorName
                    // Operator name and SIM country of zero length are sent as null, not as empty
                    // text.
                    val networkOperator = if (networkOperatorName.length == 0) null else networkOperatorName
                    val simCountryIso = carrierInfo.telephonyManager.simCountryIso
                    val countryIso = if (simCountryIso.length == 0) null else simCountryIso

                    // The boot time below is wall-clock now minus uptime, e.g. 1,700,000,100,000
                    // ms minus 100,000 ms gives 1,700,000,000,000 ms, which is sent as
                    // 1,700,000,000 seconds.
                    val version = Build.VERSION.RELEASE
                    // Boot moment in epoch seconds
                    val timeSinceBoot = TimeUnit.MILLISECONDS.toSeconds(
                        System.currentTimeMillis() - SystemClock.elapsedRealtime()
                    ).toInt()

                    // Counts the entries under the CPU sysfs directory that CpuCoreFilter accepts.
                    // A null listing or any exception gives 1, and the count is sent as text.
                    val numberOfProcessors = runCatching {
                        File("/sys/devices/system/cpu/").listFiles(CpuCoreFilter())?.size ?: 1
                    }.getOrDefault(1).toString()

                    // False when the power manager is unavailable.
                    val isPowerSaveMode = systemInfo.powerManager?.isPowerSaveMode ?: false

                    // If the activity manager is missing, memoryInfo keeps its zero total, so the
                    // memory is reported as "0.00 GB".
                    val memoryInfo = ActivityManager.MemoryInfo()
                    systemInfo.activityManager?.getMemoryInfo(memoryInfo)
                    // Locale.US keeps a dot as the decimal separator whatever the device language.
                    val physicalMemory = String.format(
                        Locale.US,
                        "%.2f GB",
                        memoryInfo.totalMem.toDouble() / CommonDeviceInfo.BYTES_IN_GB
                    )

                    val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toString()
                    val screenHeight = Resources.getSystem().displayMetrics.heightPixels.toString()
                    // The 0–255 brightness setting is scaled to 0–1, e.g. 128 gives about 0.502.
                    // An unreadable setting turns into the text "null", because toString is called
                    // on the null result.
                    val brightness = runCatching {
                        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255.0f
                    }.getOrNull().toString()

                    // Each sensor counts as present when the sensor manager returns a default
                    // sensor of that type.
                    val isAccelerometerAvailable =
                        sensorInfo.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
                    val isGyroscopeAvailable =
                        sensorInfo.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null
                    val isMagnetometerAvailable =
                        sensorInfo.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null
                    val isDeviceMotionAvailable =
                        sensorInfo.sensorManager.getDefaultSensor(Sensor.TYPE_MOTION_DETECT) != null

                    // Volume is the music stream level over its maximum, e.g. 7 of 15 gives about
                    // 0.467; with no audio manager it stays 0.0.
                    var deviceVolume = 0.0f
                    val audioManager = systemInfo.audioManager
                    if (audioManager != null) {
                        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
                        systemInfo.audioManager?.also {
                            deviceVolume = it.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume
                        }
                    }
                    val currentVolume = deviceVolume.toString()

                    // Used space is total bytes minus available bytes, each being block size times
                    // a block count. For example, 4096-byte blocks with 1,000,000 total and
                    // 250,000 available give 3,072,000,000 bytes before formatSize. Any failure
                    // leaves the value null.
                    val usedDiscSpace = runCatching {
                        val totalBytes = discInfo.statFs.blockSizeLong * discInfo.statFs.blockCountLong
                        DiscInfo.formatSize(
                            totalBytes - discInfo.statFs.blockSizeLong * discInfo.statFs.availableBlocksLong
                        )
                    }.getOrNull()
                    // Free and total space use the same block arithmetic, and each falls back to
                    // null on its own if it fails.
                    val freeDiskSpace = runCatching {
                        DiscInfo.formatSize(discInfo.statFs.blockSizeLong * discInfo.statFs.availableBlocksLong)
                    }.getOrNull()
                    val totalDiskSpace = runCatching {
                        DiscInfo.formatSize(discInfo.statFs.blockSizeLong * discInfo.statFs.blockCountLong)
                    }.getOrNull()

                    // Registering a null receiver for the sticky battery broadcast just returns
                    // the last battery intent without subscribing.
                    val levelIntent = batteryInfo.context.registerReceiver(
                        null,
                        IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                    )
                    // The level is scaled to a percentage and truncated, e.g. level 45 on scale 50
                    // gives 90. With no intent the level is 0, and the value is sent as text.
                    val batteryLevel = if (levelIntent != null) {
                        (levelIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1).toFloat() /
                            levelIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1) * 100).toInt()
                    } else {
                        0
                    }.toString()
                    // A second sticky read fetches the status; a null intent leaves the status
                    // null.
                    val batteryStatus = batteryInfo.context.registerReceiver(
                        null,
                        IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                    )?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                    // Any other status, such as discharging, not charging, unknown, or none at
                    // all, is reported as "unplugged".
                    val batteryState = when (batteryStatus) {
                        BatteryManager.BATTERY_STATUS_CHARGING -> "charging"
                        BatteryManager.BATTERY_STATUS_FULL -> "full"
                        else -> "unplugged"
                    }

                    // ApplicationData is built with no arguments; every other group takes the
                    // readings gathered above.
                    val signalsData = SignalsData(
                        deviceData = DeviceData(
                            name = deviceManufacturer,
                            model = deviceModel,
                            deviceId = androidId,
                            isSimulator = isEmulator,
                            orientation = screenOrientation,
                        ),
                        carrierData = CarrierData(
                            isVoip = isVoip,
                            name = networkOperator,
                            isoCountryCode = countryIso
                        ),
                        networkData = NetworkData(
                            isConnectedViaCellular = isConnectedViaCellular,
                            isConnectedViaWiFi = isConnectedViaWiFi
                        ),
                        bluetoothData = BlueToothData(isAvailable = isBluetoothAvailable),
                        sensorsData = SensorsData(
                            isAccelerometerAvailable = isAccelerometerAvailable,
                            isGyroAvailable = isGyroscopeAvailable,
                            isMagnetometerAvailable = isMagnetometerAvailable,
                            isDeviceMotionAvailable = isDeviceMotionAvailable,
                        ),
                        batteryData = BatteryData(level = batteryLevel, state = batteryState),
                        applicationData = ApplicationData(),
                        audioData = AudioData(currentAudioOutputVolume = currentVolume),
                        discData = DiscData(
                            usedSpace = usedDiscSpace,
                            freeSpace = freeDiskSpace,
                            totalSpace = totalDiskSpace,
                        ),
                        hardwareData = HardwareData(
                            systemVersion = version,
                            bootTime = timeSinceBoot,
                            numberOfProcessors = numberOfProcessors,
                            isLowPowerModeEnabled = isPowerSaveMode,
                            physicalMemory = physicalMemory,
                        ),
                        screenData = ScreenData(
                            width = screenWidth,
                            height = screenHeight,
                            brightness = brightness,
                        ),
                        localData = LocalData(
                            language = languageCode,
                            timeZone = timezoneId,
                            timeZoneName = timezoneName,
                            country = countryCode,
                            currency = currencyCode,
                            currentCurrencySymbol = currencySymbol,
                            usesMetricSystem = isMetricSystem,
                        )
                    )

                    // Serialized with the view model's kotlinx json instance, then reparsed into
                    // an org.json object for the socket manager's track call.
                    val signalsJson =
                        json.encodeToJsonElement(
                            SignalsDataBody(
                                verificationId = id,
                                signalsData = signalsData
                            )
                        ).toString()

                    val emitObject = JSONObject(signalsJson)
                    socketManager.track(emitObject, "trackSignals")
                }
            }
        }
    }
}
