/*
 * Builds and holds the app-level dependencies: each one is created on first read by a matching
 * AppModuleImpl factory, which is given this module so it can reach the application, toolsModule,
 * apiModule or other members. Kotlin's lazy delegate is synchronized by default, so each value is
 * made at most once per AppModule instance, even when first read from several threads. Only
 * faceDetector and appContextHelper are built during construction. The constructor needs a
 * ToolsModule and an ApiModuleImpl, so those must exist first.
 */
package com.bravirex.sdk_components.di

import android.app.Application

import androidx.emoji2.text.EmojiCompat

import com.bravirex.sdk_components.common.managers.network.NetworkManager
import com.bravirex.sdk_components.featue_common.ui.camera.face_detection.FaceDetector

import dispatchers.CoroutineDispatcherProvider
import com.bravirex.sdk_components.analytics.Analytics
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import app.prefetch.PrefetchStateSaver
import app.verification.VerificationStepBuilder
import capture.SmartCaptureManager
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.crash_reporter.reporter.CrashReporter
import com.bravirex.sdk_components.featue_common.ui.camera.face_detection.CameraFaceDetector
import com.bravirex.sdk_components.featue_common.ui.camera.smart_capture.DocumentSmartProcessor
import image.DrawablePrefetchUtil
import preferences.SharedPreferenceManager
import signals.SignalsManager
import verification.steps.VerificationStepFactory

internal class AppModule(
    internal val application: Application,
    internal val toolsModule: ToolsModule,
    internal val apiModule: ApiModuleImpl,
) {

    internal val socketManager by lazy { AppModuleImpl.socketManager(this) }

    /**
     * The JvmName renames the generated private getter, which would otherwise compile to
     * getNetManager() and clash with the public function of that name declared below.
     */
    @get:JvmName("netManagerLazy")
    private val netManager: NetworkManager by lazy { AppModuleImpl.netManager(this) }

    internal val merlinManager: VerificationStepBuilder by lazy { AppModuleImpl.merlinManager(this) }
    internal val reUsageManager by lazy { AppModuleImpl.reUsageManager(this) }
    internal val prsManager: VerificationStepFactory by lazy { AppModuleImpl.prsManager(this) }
    internal val drawablePrefetchUtil: DrawablePrefetchUtil by lazy { AppModuleImpl.drawablePrefetchUtil(this) }
    internal val sharedPreferenceManager: SharedPreferenceManager by lazy { AppModuleImpl.sharedPreferenceManager(this) }

    internal val crashReporter: CrashReporter by lazy { AppModuleImpl.crashReporter(this) }

    /**
     * Like smartCaptureManager, coroutineDispatcherProvider, analytics and cpuInfo, this reads an
     * AppModuleImpl property instead of calling a factory, so it is not given this module.
     */
    internal val prefetchDataSaveStateHandler: PrefetchStateSaver by lazy {
        AppModuleImpl.prefetchDataSaveStateHandler
    }

    val cameraFaceDetector: CameraFaceDetector by lazy {
        AppModuleImpl.cameraFaceDetector(this)
    }

    /**
     * Constructed directly, not through AppModuleImpl, each time an AppModule is created.
     */
    internal val faceDetector = FaceDetector()

    /**
     * Also built eagerly, from the application passed in, as soon as the module exists: emoji
     * support for the SDK's texts (null where no emoji font provider is installed).
     */
    val appContextHelper = EmojiCompat.init(application)

    val documentSmartProcessor: DocumentSmartProcessor by lazy {
        AppModuleImpl.documentSmartProcessor(this)
    }
    internal val smartCaptureManager: SmartCaptureManager by lazy {
        AppModuleImpl.smartCaptureManager
    }

    @get:JvmName("coroutineDispatcherProviderLazy")
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider by lazy {
        AppModuleImpl.coroutineDispatcherProvider
    }

    val analytics: Analytics by lazy { AppModuleImpl.analytics }

    val signalsManager: SignalsManager by lazy { AppModuleImpl.signalsManager(this) }

    internal val appearanceManager: AppearanceManager by lazy { AppModuleImpl.appearanceManager(this) }

    /**
     * A null result is cached like any other value, so the factory is not called again on later
     * reads. If a factory throws, lazy stores nothing and the next read tries again.
     */
    val appearanceData: AppearanceData? by lazy { AppModuleImpl.appearanceData(this) }

    /**
     * These are the public accessors for the two private lazy properties, and the first call to
     * each triggers creation.
     */
    fun getCoroutineDispatcherProvider(): CoroutineDispatcherProvider = coroutineDispatcherProvider
    fun getNetManager(): NetworkManager = netManager

    /**
     * Each info object is made on first read and kept for the life of this module, so later reads
     * return that same object.
     */
    val blueToothInfo by lazy { AppModuleImpl.blueToothInfo(this) }
    val networkInfo by lazy { AppModuleImpl.networkInfo(this) }
    val localeInfo by lazy { AppModuleImpl.localeInfo(this) }
    val carrierInfo by lazy { AppModuleImpl.carrierInfo(this) }
    val systemInfo by lazy { AppModuleImpl.systemInfo(this) }
    val sensorInfo by lazy { AppModuleImpl.sensorInfo(this) }
    val discInfo by lazy { AppModuleImpl.discInfo(this) }
    val batteryInfo by lazy { AppModuleImpl.batteryInfo(this) }
    val cpuInfo by lazy { AppModuleImpl.cpuInfo }
    val rootInfo by lazy { AppModuleImpl.rootInfo(this) }
    val analyticsRegistry by lazy { AppModuleImpl.analyticsRegistry(this) }

    val navigationDestinationFactory by lazy {
        AppModuleImpl.navigationDestinationFactory(
            this
        )
    }

}
