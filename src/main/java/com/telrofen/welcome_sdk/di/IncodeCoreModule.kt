/*
 * Declares the Koin bindings for the SDK's shared services. Helper classes come from constructor
 * references, while repositories, configuration and the streaming manager are read off the
 * IncodeWelcome instance that Koin caches. Singles keep one object per Koin container, and
 * factories build or re-read a value on every lookup. Several bindings resolve Context, so the
 * Android context must be registered with Koin before they are requested.
 */
package com.telrofen.welcome_sdk.di

import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.IntentLauncher
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.utils.ConnectivityChecker
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.commons.utils.EventUtilsWrapper
import com.telrofen.welcome_sdk.commons.utils.LocaleUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * A getter, so every read of this property builds a new Module definition.
 */
val incodeCoreModule: Module
    get() = module {
        factoryOf(::IntentLauncher)
        singleOf(::PermissionManager)
        singleOf(::DeviceEnvironmentChecker)
        factoryOf(::ConnectivityChecker)

        factory {
            get<Context>().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        }

        single {
            // Koin calls getInstance once and then keeps its result for all later lookups.
            IncodeWelcome.getInstance()
        }

        single<IncodeWelcomeRepository> {
            get<IncodeWelcome>().incodeWelcomeRepositoryComponent.incodeRepository
        }

        single<DelayedOnboardingRepository> {
            get<IncodeWelcome>().delayedOnboardingRepositoryComponent.delayedOnboardingRepository
        }

        single<DelayedOnboardingHandler> {
            DelayedOnboardingHandler.create()
        }

        // A factory, not a single, so each lookup re-reads internalConfig and sees later changes.
        factory<IncodeWelcome.InternalConfig> {
            get<IncodeWelcome>().internalConfig
        }

        singleOf(::ScreenNameHolder)

        // A factory for the same reason: each lookup reads the current videoStreamingManager.
        factory<VideoStreamingManager> {
            get<IncodeWelcome>().videoStreamingManager
        }

        factoryOf(::OpenTokBinder)

        factoryOf(::EventUtilsWrapper)

        // Shared scope, registered under the core module qualifier
        single<CoroutineScope>(CoreModuleQualifer.coroutineScopeQualifier()) {
            CoroutineScope(Dispatchers.Default)
        }

        single<PhoneNumberUtil> {
            PhoneNumberUtil.createInstance(androidContext().applicationContext)
        }

        // Any unqualified get<String>() receives this locale value.
        single<String> {
            LocaleUtils.values(androidContext().applicationContext)
        }
    }
