/*
 * Hosts the verification flow: one activity whose nav host shows the verification fragments, with
 * a shared toolbar and a view model built from objects held in MetamapRegistry. Before creation it
 * forces the UI locale to the language stored in shared preferences. On creation it closes itself
 * with a toast on devices that look rooted, wires the toolbar's language and close actions to
 * navigation and analytics, and registers a lifecycle listener on the nav host's child fragments.
 * That listener is unregistered when the activity pauses while finishing. The registry's session
 * and store must be set before any lazy field or the view model is first read, since each uses !!.
 */
package com.bravirex.sdk_components.featue_common.ui.verification

import android.app.Application
import app.device.CommonDeviceInfo
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import verification.fragments.FragmentStartedListener
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.featue_common.navigation.MetamapNavigation
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import motion.ViewUtils
import events.AnalyticsEvent
import app.dynamicinput.AnalyticsEventType
import exit.ExitDestinationFactory
import navigation.DynamicInputFragment2
import preferences.SharedPreferenceManager
import app.metamap.registry.MetamapRegistry
import com.bravirex.sdk_components.analytics.Analytics
import java.io.File
import java.util.Locale

internal class VerificationActivity :
    AppCompatActivity(R.layout.metamap_activity_verification) {
    /**
     * Resolved on first access; requireViewById throws if the view is not in the layout, so these
     * are only usable once onCreate has set the content view.
     */
    internal val toolbar by lazy { requireViewById<MetamapToolbar>(R.id.toolbar) }
    internal val poweredBy by lazy { requireViewById<View>(R.id.llPoweredBy) }
    /**
     * Null when no nav host fragment is found, in which case the safe calls on it below do
     * nothing.
     */
    private val childFragmentManager by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager
    }
    internal val prefetchDataHolder by lazy {
        MetamapRegistry.getStore()!!.prefetchDataHolder
    }
    private val backStackListener = FragmentStartedListener(this)

    /**
     * The factory supplies a SavedStateHandle from the creation extras; the instance is created on
     * first access and kept by the activity's ViewModelStore.
     */
    val viewModel: VerificationVm by viewModels {
        viewModelFactory {
            initializer {
                VerificationVm(
                    MetamapRegistry.getSession()!!.analyticsRegistry,
                    createSavedStateHandle(),
                    MetamapRegistry.getSession()!!.prefetchDataSaveStateHandler,
                    MetamapRegistry.getStore()!!.prefetchDataHolder,
                    MetamapRegistry.getSession()!!.socketManager
                )
            }
        }
    }

    internal val navigationDelegate by lazy {
        MetamapNavigation(
            this,
            MetamapRegistry.getSession()!!.navigationDestinationFactory
        )
    }

    /**
     * Runs before onCreate, so every resource lookup uses the stored language; it also sets the
     * static manager on ViewUtils.
     */
    override fun attachBaseContext(newBase: Context) {
        val sharedPreferenceManager =
            SharedPreferenceManager(newBase.applicationContext as Application)
        ViewUtils.sharedPreferenceManager = sharedPreferenceManager
        val defaultLanguage = SharedPreferenceManager.defaultLanguage()
        val preference =
            sharedPreferenceManager.preferences.getString("language", defaultLanguage)
        // Whenever the stored value comes back null, the default language is used, so Locale
        // always gets a non-null code.
        val shortLanguageCode = preference ?: SharedPreferenceManager.defaultLanguage()
        val locale = Locale(shortLanguageCode)
        val config = newBase.resources.configuration
        // Changes the base context's configuration object in place, then builds the new context
        // from it.
        config.setLocale(locale)
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isEmulator = CommonDeviceInfo.isEmulator()
        // Because || binds looser than &&, the first check closes on a non-emulator whose build
        // tags contain "test-keys", or on any device where Superuser.apk exists; the second checks
        // the su binary only on non-emulators.
        val buildTags = Build.TAGS
        // Close the verification on rooted devices
        if (!isEmulator && buildTags != null && buildTags.contains("test-keys") || File("/system/app/Superuser.apk").exists()) {
            Toast.makeText(applicationContext, getString(R.string.metamap_device_rooted), Toast.LENGTH_LONG)
                .show()
            // finish() does not return from onCreate, so the toolbar setup and the listener
            // registration below still run before the activity closes.
            finish()
        } else if (!isEmulator && File("/system/xbin/su").exists()) {
            Toast.makeText(applicationContext, getString(R.string.metamap_device_rooted), Toast.LENGTH_LONG)
                .show()
            finish()
        }

        // All three controls start hidden; the handlers set below take effect once a control is
        // shown.
        toolbar.setCloseImageVisible(false)
        toolbar.setChooseLanguageVisible(false)
        toolbar.setBackImageVisible(false)
        toolbar.setOnChooseLanguageListener {
            logClickEvent(this, "selectLanguageButton")
            navigationDelegate.navigateTo(
                DynamicInputFragment2(
                    R.id.toLanguageSelect,
                    Bundle()
                )
            )
        }
        toolbar.setOnCloseClick {
            // With a loaded verification flow, close logs "exitButton" and navigates to the exit
            // destination; without one the activity simply finishes.
            if (prefetchDataHolder.verificationFlow != null) {
                logClickEvent(this, "exitButton")
                navigationDelegate.navigateTo(ExitDestinationFactory.create())
            } else {
                finish()
            }
        }

        // Passing false means only direct children of the nav host reach backStackListener, not
        // fragments nested inside them.
        childFragmentManager?.registerFragmentLifecycleCallbacks(backStackListener, false)
    }

    companion object {
        @JvmStatic
        fun logClickEvent(activity: VerificationActivity, controlType: String) {
            // Reads the most recently added child fragment of the nav host to name the current
            // screen. It falls back to "ixleVo" when there is no host or the fragment
            // is not a verification fragment. last() throws if the host exists but has no
            // fragments.
            val fragment =
                activity.navigationDelegate.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.last()
            val screenName = if (fragment is BaseVerificationFragment) {
                fragment.screenName
            } else {
                "ixleVo"
            }
            Analytics.track(
                AnalyticsEvent(
                    AnalyticsEventType(16),
                    screenName,
                    controlType
                )
            )
        }
    }

    override fun onPause() {
        // Unregisters only when the activity is finishing; an ordinary pause leaves the listener
        // attached.
        if (isFinishing) {
            childFragmentManager?.let {
                it.unregisterFragmentLifecycleCallbacks(backStackListener)
            }
        }
        super.onPause()
    }
}
