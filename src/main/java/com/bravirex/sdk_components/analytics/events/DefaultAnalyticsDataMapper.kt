/*
 * Builds the context envelope attached to analytics events from the ids given at construction plus
 * device, OS, screen, carrier and app details read from the running process. The Application is
 * looked up through reflection, so the mapper needs no Context passed in. Screen size and carrier
 * name are read lazily once and reused by every map call. The app version, timestamp and timezone
 * are read afresh on each call.
 */
package com.bravirex.sdk_components.analytics.events

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.telephony.TelephonyManager
import com.bravirex.sdk_components.analytics.events.wrappedEvent.DeviceAnalyticsData
import com.bravirex.sdk_components.analytics.events.wrappedEvent.OSAnalyticsData
import com.bravirex.sdk_components.analytics.events.wrappedEvent.ScreenAnalyticsData
import com.bravirex.sdk_components.analytics.events.wrappedEvent.SdkAnalyticsData
import com.bravirex.sdk_components.analytics.events.wrappedEvent.WrappedEventAnalyticsData
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import kotlinx.serialization.json.Json
import sdkinfo.ParcelReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The sdk name is android when config.sdkType is null and android_x when sdkType is x. A null
 * flowId becomes an empty appConfigurationId but stays null in flowId.
 */
internal class DefaultAnalyticsDataMapper(
    private val config: Config,
    private val merchantId: String,
    private val verificationId: String,
    private val identityId: String,
    private val sessionId: String?,
    private val deviceId: String?,
    private val flowId: String?
) {

    private val jsonBuilder by lazy { Json { } }

    // Current application instance, looked up without a Context being passed in.
    private val application by lazy {
        // If currentApplication returns null, the cast to the non-null Application type throws on
        // first access, and so does every lazy value built on it.
        Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Application
    }

    /**
     * The Z is a literal, so the stamp is UTC only because the zone is set to GMT just below;
     * changing either one breaks that.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    /**
     * System resources report the whole display in pixels, and because this is lazy the first
     * reading is kept even if the screen later rotates.
     */
    private val screenSize by lazy {
        Resources.getSystem().displayMetrics.let { ScreenAnalyticsData(it.widthPixels, it.heightPixels) }
    }

    private val carrierName by lazy {
        (application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
    }

    /**
     * The envelope for an event sent now: the ids this mapper was built with, the device, system
     * and screen details, and the SDK version and type. The IMEI and SSO token are not held, so
     * they stay null.
     */
    fun map(): WrappedEventAnalyticsData = WrappedEventAnalyticsData(
        device = DeviceAnalyticsData(Build.BRAND, Build.MANUFACTURER, Build.MODEL, null, carrierName),
        os = OSAnalyticsData("android", Build.VERSION.RELEASE),
        screen = screenSize,
        sdk = SdkAnalyticsData(
            "android${config.sdkType?.let { "_$it" } ?: ""}", ParcelReader.version, "android", application.packageName
        ),
        app = application.packageName,
        appVersion = application.packageManager.getPackageInfo(application.packageName, 0).versionName,
        merchantId = merchantId,
        identityId = identityId,
        deviceId = deviceId,
        sessionId = sessionId,
        verificationId = verificationId,
        appConfigurationId = flowId.orEmpty(),
        ssotoken = null,
        time = dateFormat.format(Date()),
        flowId = flowId,
        timezone = TimeZone.getDefault().id
    )
}
