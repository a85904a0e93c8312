/*
 * Owns the SDK's own KoinApplication, created with KoinApplication.init instead of startKoin, so
 * it stays separate from any global Koin of the host app.
 */
package com.telrofen.welcome_sdk.di

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication

import android.content.Context

import com.telrofen.welcome_sdk.ui.dynamic_forms.di.dynamicFormsModule
import com.telrofen.welcome_sdk.ui.id_capture.di.IdCaptureModuleProvider
import com.telrofen.welcome_sdk.ui.permission_onboarding.di.permissionOnboardingModule

import org.koin.core.logger.Level

object IncodeKoin {
    private var _koinApplication: KoinApplication? = null

    val koinApplication: KoinApplication? get() = _koinApplication

    private var isStarted = false

    /**
     * Calling this again closes the previous application first, so definitions from an earlier
     * start are not reused. Modules are registered in list order.
     */
    fun start(applicationContext: Context) {
        if (isStarted) {
            _koinApplication?.let { close(it) }
            isStarted = false
        }

        val currentKoinApp = KoinApplication.init()
        currentKoinApp.androidContext(applicationContext)
        currentKoinApp.androidLogger(Level.DEBUG)
        currentKoinApp.modules(
            listOf(
                incodeCoreModule,
                IdCaptureModuleProvider.optionalIdCaptureModule(),
                permissionOnboardingModule(),
                dynamicFormsModule()
            )
        )

        // Both fields are set only after the modules load. If that step throws, the state keeps
        // the earlier values.
        isStarted = true
        _koinApplication = currentKoinApp
    }

    private fun close(application: KoinApplication) {
        application.close()
    }
}
