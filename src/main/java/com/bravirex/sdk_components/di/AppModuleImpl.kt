package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.analytics.Analytics
import app.device.CommonInfoHolder
import app.prefetch.PrefetchStateSaver
import app.verification.VerificationStepBuilder
import capture.SmartCaptureManager
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.managers.network.NetworkManager
import com.bravirex.sdk_components.common.managers.socket.SocketManager
import com.bravirex.sdk_components.core.utils.device_info.BlueToothInfo
import com.bravirex.sdk_components.core.utils.device_info.CarrierInfo
import com.bravirex.sdk_components.core.utils.device_info.DiscInfo
import com.bravirex.sdk_components.core.utils.device_info.LocaleInfo
import com.bravirex.sdk_components.core.utils.device_info.NetworkInfo
import com.bravirex.sdk_components.core.utils.device_info.SensorInfo
import com.bravirex.sdk_components.core.utils.device_info.SystemInfo
import com.bravirex.sdk_components.crash_reporter.reporter.SentryCrashReporter
import com.bravirex.sdk_components.featue_common.ui.camera.face_detection.CameraFaceDetector
import com.bravirex.sdk_components.featue_common.ui.camera.smart_capture.DocumentSmartProcessor
import device.BatteryInfo
import device.CpuInfo
import dispatchers.CoroutineDispatcherProvider
import image.DrawablePrefetchUtil
import feature.document.step.DocumentStepFragmentFactory as NavigationDestinationFactory
import preferences.SharedPreferenceManager
import registry.AnalyticsRegistry
import reusage.ReUsageManager
import signals.SignalsManager
import verification.steps.VerificationStepFactory

/**
 * Builds the members of AppModule from their providers. Members that need the module take it as
 * an argument; the others do not depend on any module and are shared.
 */
internal object AppModuleImpl {

    val prefetchDataSaveStateHandler: PrefetchStateSaver by lazy { PrefetchStateSaverProvider() }
    val smartCaptureManager: SmartCaptureManager get() = SmartCaptureManagerProvider()
    val coroutineDispatcherProvider: CoroutineDispatcherProvider by lazy { CoroutineDispatcherFactory() }
    val analytics: Analytics get() = AnalyticsProvider()
    val cpuInfo: CpuInfo by lazy { CpuInfoProvider() }

    fun socketManager(module: AppModule): SocketManager = SocketManagerProvider(module)()
    fun netManager(module: AppModule): NetworkManager = NetManagerProvider(module)()
    fun merlinManager(module: AppModule): VerificationStepBuilder = MerlinManagerProvider(module)()
    fun reUsageManager(module: AppModule): ReUsageManager = ReUsageManagerProvider(module)()
    fun prsManager(module: AppModule): VerificationStepFactory = PrsManagerProvider(module)()
    fun drawablePrefetchUtil(module: AppModule): DrawablePrefetchUtil = DrawablePrefetchUtilProvider(module)()
    fun sharedPreferenceManager(module: AppModule): SharedPreferenceManager =
        SharedPreferenceManagerProvider(module)()
    fun crashReporter(module: AppModule): SentryCrashReporter = CrashReporterProvider(module)()
    fun cameraFaceDetector(module: AppModule): CameraFaceDetector = CameraFaceDetectorProvider(module)()
    fun documentSmartProcessor(module: AppModule): DocumentSmartProcessor = DocumentSmartProcessorProvider(module)()
    fun signalsManager(module: AppModule): SignalsManager = SignalsManagerProvider(module)()
    fun appearanceManager(module: AppModule): AppearanceManager = AppearanceManagerProvider(module)()
    fun appearanceData(module: AppModule) = AppearanceDataProvider(module)()
    fun blueToothInfo(module: AppModule): BlueToothInfo = BlueToothInfoProvider(module)()
    fun networkInfo(module: AppModule): NetworkInfo = NetworkInfoProvider(module)()
    fun localeInfo(module: AppModule): LocaleInfo = LocaleInfoProvider(module)()
    fun carrierInfo(module: AppModule): CarrierInfo = CarrierInfoProvider(module)()
    fun systemInfo(module: AppModule): SystemInfo = SystemInfoProvider(module)()
    fun sensorInfo(module: AppModule): SensorInfo = SensorInfoProvider(module)()
    fun discInfo(module: AppModule): DiscInfo = DiscInfoProvider(module)()
    fun batteryInfo(module: AppModule): BatteryInfo = BatteryInfoProvider(module)()
    fun rootInfo(module: AppModule): CommonInfoHolder = RootInfoProvider(module)()
    fun analyticsRegistry(module: AppModule): AnalyticsRegistry = AnalyticsRegistryProvider(module)()
    fun navigationDestinationFactory(module: AppModule): NavigationDestinationFactory =
        NavigationDestinationFactoryProvider(module)()
}
