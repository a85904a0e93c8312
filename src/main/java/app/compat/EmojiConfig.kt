/*
 * Combines one class that implements many small interfaces with a companion of static helpers. An
 * instance's behaviour mostly comes from fixed answers, and only media initialization branches on
 * kind. The companion covers several separate jobs that share no state with the instance:
 * error-code parsing and default classification, crash-report upload, and locating native
 * libraries inside the base and split APKs. It also fans each app event out to several optional
 * processors, fills autolog parameters, picks fonts and typefaces, and reads the install referrer.
 * A further helper starts a daily background job on a lazily created executor.
 */
package app.compat

import app.tasks2.ReportComparator

import parcel.creators.AutoLogSettings
import parcel.creators.SdkContext

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log

import androidx.appcompat.app.ReferrerStateListener
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import cache.CacheKey

import com.android.installreferrer.api.InstallReferrerClient
import com.facebook.LoggingBehavior
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger.FlushBehavior
import com.facebook.appevents.gps.ara.GpsAraTriggersManager
import com.facebook.internal.FeatureManager.Feature
import com.google.android.material.internal.SelectionResult

import events.EventSink

import factories.Factory

import instrument.CrashReport

import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.internal.debugmeta.MetaLoader
import io.sentry.util.ZipEntryHandle

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.zip.ZipFile

import lifecycle.Shutdownable

import media.MediaInitializer

import meta.MetaSource

import modules.ModuleVersions
import modules.ReportLoader
import modules.VersionPolicy
import modules.VersionSource

import nativelib.LoaderState
import nativelib.NativeLoader

import ondevice.OnDeviceProcessing

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import paca.PacaProcessor

import params.ParameterRouter

import periodic.PeriodicTask

import purchase.PurchaseSettings

import queue.QueuedEventTask

import reports.ReportFiles

import sdkinternal.ErrorClassification
import sdkinternal.FeatureGate
import sdkinternal.ReportFileFilter
import sdkinternal.SdkLogger
import sdkinternal.SdkUtility

import shield.CrashShield

import signals.Awaitable
import signals.Completable

import storage.DiskCache

import tasks.EventTask

import toggles.Toggle

import upload.ReportUploadCallback

import writer.CacheWriter

/**
 * kind is fixed at construction; the no-argument constructor uses 26, and initialize() treats 27
 * specially.
 */
open class EmojiConfig(val kind: Int) : Awaitable, Completable, DiskCache, EventSink, Toggle, Factory, VersionSource, VersionPolicy, MediaInitializer, Shutdownable {

    /**
     * extra is accepted but not kept; only kind is stored.
     */
    constructor(kind: Int, extra: Any?) : this(kind)

    constructor() : this(26) {
        ConcurrentHashMap<Any, Any>()
    }

    fun classExists(className: String, logger: ILogger?): Boolean {
        return loadClass(className, logger) != null
    }

    /**
     * Class.forName loads and initializes the class, so static initializer failures land in the
     * generic Throwable branch. A missing class is logged at INFO, while link errors and other
     * failures are logged at ERROR. Every failure returns null, and a null logger means nothing is
     * logged.
     */
    fun loadClass(className: String, logger: ILogger?): Class<*>? {
        try {
            return Class.forName(className)
        } catch (e: ClassNotFoundException) {
            logger?.d(SentryLevel.INFO, "Class not available: ".plus(className))
        } catch (e: UnsatisfiedLinkError) {
            logger?.c(SentryLevel.ERROR, "Failed to load (UnsatisfiedLinkError) ".plus(className), e as Throwable)
        } catch (e: Throwable) {
            logger?.c(SentryLevel.ERROR, "Failed to initialize ".plus(className), e)
        }
        return null
    }
    override suspend fun awaitStart() = throw NullPointerException()
    override suspend fun awaitStop() = throw NullPointerException()
    override fun onEvent(code: Int, payload: Serializable?) = Unit
    /**
     * Both version lookups delegate to ModuleVersions, so selectModule can be given this object as
     * its VersionSource.
     */
    override fun getRemoteVersion(context: Context, moduleId: String, forceStaging: Boolean) =
        ModuleVersions.getRemoteVersion(context, moduleId, forceStaging)
    /**
     * These answers are fixed: isEnabled is true, get finds nothing, and put and clear keep
     * nothing, so this object works as an always-on, empty cache.
     */
    override fun isEnabled() = true
    override fun put(key: CacheKey, writer: CacheWriter) = Unit
    /**
     * Each call returns a new LoaderState; nothing is shared between calls.
     */
    override fun create() = LoaderState()
    override fun getLocalVersion(context: Context, moduleId: String) = ModuleVersions.getLocalVersion(context, moduleId)
    override fun get(key: CacheKey) = null
    override fun clear() = Unit
    /**
     * The staging remote (forceStaging true) is asked for only when no local version exists.
     * Examples: local 3 and remote 5 give selection 1; local 5 and remote 5 give -1; local 4 and
     * remote 0 give -1; local 0 and staged remote 0 give 0; local 0 and staged remote 2 give 1.
     * Both versions are stored in the result whatever the selection.
     */
    override fun selectModule(context: Context, moduleId: String, versions: VersionSource): SelectionResult {
        val result = SelectionResult()
        val localVersion = versions.getLocalVersion(context, moduleId)
        result.localVersion = localVersion
        var selection = 1
        val remoteVersion: Int = if (localVersion != 0) {
            val remote = versions.getRemoteVersion(context, moduleId, false)
            result.remoteVersion = remote
            remote
        } else {
            val stagedRemote = versions.getRemoteVersion(context, moduleId, true)
            result.remoteVersion = stagedRemote
            stagedRemote
        }
        val local = result.localVersion
        // 0 when neither version exists, -1 to keep the local module, 1 to use the remote one
        if (local == 0 && remoteVersion == 0) {
            selection = 0
        } else if (local >= remoteVersion) {
            selection = -1
        }
        result.selection = selection
        return result
    }
    /**
     * For kind 27, data must be an AssetFileDescriptor, and its offset and length restrict reading
     * to that slice of the file. Every other kind casts data to ParcelFileDescriptor and reads the
     * whole descriptor. A mismatched type throws ClassCastException.
     */
    override fun initialize(retriever: MediaMetadataRetriever, data: Any) =
        when (kind) {
            27 -> {
                val descriptor = data as AssetFileDescriptor
                retriever.setDataSource(
                    descriptor.fileDescriptor,
                    descriptor.startOffset,
                    descriptor.length
                )
                Unit
            }
            else -> retriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
        }
    override fun shutdown() = Unit
    override fun test(item: Any): Boolean = false
    fun createMetaLoader(source: MetaSource) = MetaLoader(source)

    /**
     * Synchronized so concurrent first calls build and cache a single default. Once
     * ErrorClassification.cached is set, it is returned unchanged.
     */
    @Synchronized
    open fun getClassification() =
        ErrorClassification.cached ?: createDefaultClassification().also { ErrorClassification.cached = it }

    companion object {
        @JvmStatic
        fun parseErrorSubcodes(obj: JSONObject): HashMap<Int, HashSet<Int>?>? {
            val items = obj.optJSONArray("items")
            if (items != null && items.length() != 0) {
                val subcodesByCode = HashMap<Int, HashSet<Int>?>()
                val length = items.length()
                for (i in 0 until length) {
                    val item = items.optJSONObject(i)
                    val code = item?.optInt("code") ?: 0
                    if (code != 0) {
                        val subcodeArray = item?.optJSONArray("subcodes")
                        val subcodes = if (subcodeArray != null && subcodeArray.length() > 0) {
                            val collected = HashSet<Int>()
                            val subcodeCount = subcodeArray.length()
                            for (j in 0 until subcodeCount) {
                                val subcode = subcodeArray.optInt(j)
                                if (subcode != 0) {
                                    collected.add(subcode)
                                }
                            }
                            collected
                        } else {
                            null
                        }
                        subcodesByCode[code] = subcodes
                    }
                }
                return subcodesByCode
            }
            return null
        }
        @JvmStatic
        fun sendCrashReports() {
            if (SdkUtility.isReportingDisabled()) {
                return
            }
            val reportDir = ReportFiles.getReportDir()
            val listFiles = reportDir?.listFiles(ReportFileFilter(2))
            // A missing directory or failed listing becomes an empty array, and sendReports is
            // still called with an empty JSON array.
            val reportFiles = listFiles ?: arrayOf()
            val reports = ArrayList<CrashReport>(reportFiles.size)
            var i = 0
            val length = reportFiles.size
            while (i < length) {
                reports.add(ReportLoader.load(reportFiles[i]))
                i += 1
            }
            val filteredCrashReports = ArrayList<CrashReport>()
            for (report in reports) {
                if (report.isValid()) {
                    filteredCrashReports.add(report)
                }
            }
            val sortedCrashReports = filteredCrashReports.sortedWith(ReportComparator(9))
            // Only the first five sorted reports are sent, for example 5 of 8. The callback
            // receives the full sorted list.
            val limitedLogFiles = JSONArray()
            (0 until minOf(sortedCrashReports.size, 5)).forEach { index ->
                limitedLogFiles.put(sortedCrashReports.get(index))
            }
            ReportFiles.sendReports(
                "crash_reports",
                limitedLogFiles,
                ReportUploadCallback(sortedCrashReports, 1)
            )
        }
        @JvmStatic
        fun getApkPaths(context: Context): Array<String> {
            val applicationInfo = context.applicationInfo
            val splitSourceDirs = applicationInfo.splitSourceDirs
            return if (splitSourceDirs == null || splitSourceDirs.isEmpty()) {
                arrayOf(applicationInfo.sourceDir)
            } else {
                val paths = arrayOfNulls<String>(splitSourceDirs.size + 1)
                paths[0] = applicationInfo.sourceDir
                System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.size)
                @Suppress("UNCHECKED_CAST")
                paths as Array<String>
            }
        }
        @JvmStatic
        fun logEventInternal(event: AppEvent, pair: AccessTokenAppIdPair) {
            var activateRequested = false

            AppEventsState.TAG
            val eventCollection = EventQueue.eventCollection
            // The event is queued on EventQueue's executor; this step does not depend on any
            // feature flag.
            if (!CrashShield.isObjectCrashing(EventQueue::class.java)) {
                try {
                    EventQueue.executor.execute(QueuedEventTask(25, pair, event))
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(EventQueue::class.java, e)
                }
            }
            val onDeviceEnabled = FeatureGate.isEnabled(Feature.OnDevicePostInstallEventProcessing)
            val eventName = event.name
            val isImplicit = event.isImplicit
            if (onDeviceEnabled && OnDeviceProcessing.isAvailable()) {
                val applicationId = pair.applicationId
                if (!CrashShield.isObjectCrashing(OnDeviceProcessing::class.java)) {
                    try {
                        val processing = OnDeviceProcessing.instance
                        if (!CrashShield.isObjectCrashing(processing)) {
                            // a failed lookup of the allowed events skips the processing
                            var lookupFailed = false
                            // Explicit events always pass this check, while implicit events pass
                            // only if their name is in allowedEvents.
                            val allowed = if (isImplicit) {
                                var contains = false
                                try {
                                    contains = OnDeviceProcessing.allowedEvents.contains(eventName)
                                } catch (e: Throwable) {
                                    CrashShield.handleThrowable(processing, e)
                                    lookupFailed = true
                                }
                                if (contains) 1 else 0
                            } else {
                                0
                            }
                            if (!lookupFailed && (!isImplicit || allowed != 0)) {
                                SdkContext.getExecutor().execute(EventTask(applicationId, event, 1))
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(OnDeviceProcessing::class.java, e)
                    }
                }
            }
            if (FeatureGate.isEnabled(Feature.GPSARATriggers)) {
                val araManager = GpsAraTriggersManager
                val applicationId = pair.applicationId
                if (!CrashShield.isObjectCrashing(araManager)) {
                    try {
                        SdkContext.getExecutor().execute(EventTask(applicationId, event, 0))
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(araManager, e)
                    }
                }
            }
            if (FeatureGate.isEnabled(Feature.GPSPACAProcessing)) {
                val processor = PacaProcessor.instance
                val applicationId = pair.applicationId
                if (!CrashShield.isObjectCrashing(processor)) {
                    try {
                        // PacaProcessor is initialized lazily on the first event that reaches this
                        // step, and events are registered only while it reports itself as enabled.
                        if (!PacaProcessor.initialized) {
                            PacaProcessor.initialize()
                        }
                        if (PacaProcessor.enabled) {
                            var pacaEventName: String? = null
                            try {
                                // The event name comes from the "_eventName" field. If reading it
                                // throws JSONException, a warning is logged and registerEvent
                                // still runs with a null name.
                                val json = event.jsonObject
                                if (json != null) {
                                    pacaEventName = json.getString("_eventName")
                                }
                            } catch (e: JSONException) {
                                Log.w(PacaProcessor.TAG, "Failed to get event name from event.")
                            }
                            processor.registerEvent(applicationId, pacaEventName)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(processor, e)
                    }
                }
            }
            // Only explicit events take part in this check. If the flag read is blocked by
            // CrashShield, activateRequested stays false.
            if (!isImplicit) {
                if (!CrashShield.isObjectCrashing(AppEventsState::class.java)) {
                    try {
                        activateRequested = AppEventsState.isActivateAppEventRequested
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(AppEventsState::class.java, e)
                    }
                }
                // The first explicit event named fb_mobile_activate_app sets the flag. Until then,
                // every other explicit event logs the activateApp warning.
                if (!activateRequested) {
                    if (eventName == "fb_mobile_activate_app") {
                        if (!CrashShield.isObjectCrashing(AppEventsState::class.java)) {
                            try {
                                AppEventsState.isActivateAppEventRequested = true
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(AppEventsState::class.java, e)
                            }
                        }
                    } else {
                        SdkLogger.shared.log(
                            LoggingBehavior.APP_EVENTS,
                            "AppEvents",
                            "Warning: Please call AppEventsLogger.activateApp(...)" +
                            "from the long-lived activity's onResume() method" +
                            "before logging other app events."
                        )
                    }
                }
            }
        }
        @JvmStatic
        fun addAutologParams(bundle: Bundle?, operationalData: OperationalData, implicitLogging: Boolean): Pair<Bundle, OperationalData> {
            val purchaseLogging = if (PurchaseSettings.isImplicitPurchaseLoggingEnabled()) "1" else "0"

            val typeMap = OperationalData.typeMap

            var pair = ParameterRouter.addParameter("is_implicit_purchase_logging_enabled", purchaseLogging, bundle, operationalData)
            // The product id is used only when it is a String; any other type leaves contentId
            // null.
            val productId = ParameterRouter.getParameter("fb_iap_product_id", bundle, operationalData)
            val contentId = if (productId is String) {
                productId
            } else {
                null
            }
            // Applies only to non-implicit logging when the original bundle has no fb_content_id.
            // Example: an explicit event with fb_iap_product_id "sku1" gains fb_content_id "sku1"
            // and android_dynamic_ads_content_id "client_manual".
            if (!implicitLogging && (bundle?.getString("fb_content_id") ?: null) == null && contentId != null) {
                val contentPair = ParameterRouter.addParameter("fb_content_id", contentId, pair.component1() as Bundle, pair.component2() as OperationalData)
                pair = ParameterRouter.addParameter(
                    "android_dynamic_ads_content_id",
                    "client_manual",
                    contentPair.component1() as Bundle,
                    contentPair.component2() as OperationalData
                )
            }
            val autologPair = ParameterRouter.addParameter(
                "is_autolog_app_events_enabled",
                if (AutoLogSettings.isAutoLogAppEventsEnabled()) "1" else "0",
                pair.component1() as Bundle,
                pair.component2() as OperationalData
            )
            return Pair(autologPair.component1() as Bundle, autologPair.component2() as OperationalData)
        }
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }
        @JvmStatic
        fun createTypeface(familyName: String?, weight: FontWeight, fontStyle: Int): Typeface {
            if (FontStyle(fontStyle) == FontStyle.Normal && weight == FontWeight.Normal && (familyName == null || familyName.length == 0)) {
                val typeface = Typeface.DEFAULT
                return typeface
            } else {
                val typeface = if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0)
                return Typeface.create(typeface, weight.weight, FontStyle(fontStyle) == FontStyle.Italic)
            }
        }
        @JvmStatic
        fun findLibraryEntry(context: Context, abis: Array<String>, libraryName: String, loader: NativeLoader): ZipEntryHandle? {
            val apkPaths = getApkPaths(context)

            for (apkPath in apkPaths) {
                var zipFile: ZipFile? = null
                // opening the APK is retried up to five times
                var openAttempt = 0
                // Each IOException is ignored; if all attempts fail, zipFile stays null and this
                // APK is skipped.
                while (openAttempt++ < 5) {
                    try {
                        zipFile = ZipFile(File(apkPath), 1)
                        break
                    } catch (e: IOException) {
                    }
                }

                if (zipFile != null) {
                    var searchPass = 0
                    while (searchPass++ < 5) {
                        for (abi in abis) {
                            // With '/' as the separator and ABI arm64-v8a, the path is
                            // lib/arm64-v8a/ followed by libraryName.
                            val entryPath = "lib" + File.separatorChar + abi + File.separatorChar + libraryName
                            NativeLoader.log("Looking for %s in APK %s...", entryPath, apkPath)
                            val entry = zipFile.getEntry(entryPath)
                            if (entry != null) {
                                val handle = ZipEntryHandle()
                                handle.zipFile = zipFile
                                handle.zipEntry = entry
                                return handle
                            }
                        }
                    }
                    // Only APKs without a match are closed here; the close error, if any, is
                    // ignored.
                    try {
                        zipFile.close()
                    } catch (e: IOException) {
                    }
                }
            }

            return null
        }
        @JvmStatic
        fun findBestFont(family: FontFamily, flags: Int): Font {
            val style = android.graphics.fonts.FontStyle(
                if ((flags and 1) != 0) 700 else 400,
                if ((flags and 2) != 0) 1 else 0
            )
            var font = family.getFont(0)
            var distance = fontStyleDistance(style, font.getStyle())
            val size = family.getSize()
            for (index in 1 until size) {
                val candidate = family.getFont(index)
                val candidateDistance = fontStyleDistance(style, candidate.getStyle())
                if (candidateDistance < distance) {
                    font = candidate
                    distance = candidateDistance
                }
            }
            return font
        }
        @JvmStatic
        fun createDefaultClassification(): ErrorClassification {
            val transientErrors = hashMapOf<Int, Set<Int>?>(Pair(2, null), Pair(4, null), Pair(9, null), Pair(17, null), Pair(341, null))
            val otherErrors = hashMapOf<Int, Set<Int>?>(Pair(102, null), Pair(190, null), Pair(412, null))
            return ErrorClassification(null, transientErrors, otherErrors, null, null, null)
        }
        @JvmStatic
        fun getDefaultFlushBehavior(): FlushBehavior? {
            var flushBehavior: FlushBehavior? = null
            synchronized(AppEventsState.getStaticLock()) {
                if (!CrashShield.isObjectCrashing(AppEventsState::class.java)) {
                    try {
                        flushBehavior = FlushBehavior.AUTO
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(AppEventsState::class.java, e)
                    }
                }
            }
            return flushBehavior
        }
        @JvmStatic
        fun getInstallReferrer(): String? {
            val callback = InstallReferrerCallback(0)
            if (!SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0
                )
                    .getBoolean("is_referrer_updated", false)
            ) {
                val referrerClient = InstallReferrerClient.newBuilder(SdkContext.getApplicationContext()).build()
                val stateListener = ReferrerStateListener(13, referrerClient, callback)
                try {
                    referrerClient.startConnection(stateListener)
                } catch (e: Exception) {
                }
            }
            return SdkContext.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0
                ).getString("install_referrer", null)
        }
        @JvmStatic
        fun fontStyleDistance(style: android.graphics.fonts.FontStyle, other: android.graphics.fonts.FontStyle): Int {
            val weight = style.getWeight()
            val weightDifference = weight - other.getWeight()
            return Math.abs(weightDifference) / 100 + if (style.getSlant() == other.getSlant()) 0 else 2
        }
        @JvmStatic
        fun findLibraryNames(context: Context, libraryName: String): Array<String> {
            val separator: String = File.separatorChar.toString()
            // Group 1 captures exactly one path segment, the ABI directory, because it excludes
            // the separator.
            val pattern = Pattern.compile("lib" + File.separatorChar + "([^\\" + separator + "]*)" + File.separatorChar + libraryName)
            val abis = HashSet<String>()
            val apkPaths = getApkPaths(context)
            val apkCount = apkPaths.size

            for (index in 0 until apkCount) {
                val zipFile: ZipFile
                try {
                    zipFile = ZipFile(File(apkPaths[index]), 1)
                } catch (e: IOException) {
                    continue
                }

                val entries = zipFile.entries()

                while (entries.hasMoreElements()) {
                    val matcher = pattern.matcher(entries.nextElement().getName())
                    if (matcher.matches()) {
                        abis.add(matcher.group(1))
                    }
                }
                closeQuietly(zipFile)
            }

            return abis.toTypedArray()
        }
        @JvmStatic
        fun startDailyScheduler() {
            synchronized(AppEventsState.getStaticLock()) {
                if (AppEventsState.getBackgroundExecutor() != null) {
                    return
                }
                val executor = ScheduledThreadPoolExecutor(1)
                if (!CrashShield.isObjectCrashing(AppEventsState::class.java)) {
                    try {
                        AppEventsState.backgroundExecutor = executor
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(AppEventsState::class.java, e)
                    }
                }
            }

            // The task runs once immediately and then every 86400 seconds, that is every 24 hours.
            // If CrashShield blocked storing the executor, the getter returns null and error()
            // throws IllegalStateException.
            val task = PeriodicTask(4)
            val executor = AppEventsState.getBackgroundExecutor()
            (executor ?: error("Required value was null.")).scheduleAtFixedRate(task, 0L, 86400L, TimeUnit.SECONDS)
        }
    }

    /** Checks whether the class [className] can be loaded, logging failures through [options]'s logger. */
    fun isClassAvailable(options: SentryOptions?, className: String): Boolean {
        return classExists(className, options?.logger)
    }
}
