package com.telrofen.welcome_sdk.di

import Pe.b_2

import android.content.Context

import com.telrofen.welcome_sdk.ui.dynamic_forms.di.dynamicFormsModule
import com.telrofen.welcome_sdk.ui.id_capture.di.IdCaptureModuleProvider
import com.telrofen.welcome_sdk.ui.permission_onboarding.di.permissionOnboardingModule

import java.util.concurrent.ConcurrentHashMap

import org.koin.core.logger.Level

object IncodeKoin {
    private var _koinApplication: b_2? = null

    val koinApplication: b_2? get() = _koinApplication

    private var isStarted = false

    fun start(applicationContext: Context) {
        if (isStarted) {
            _koinApplication?.let { close(it) }
            isStarted = false
        }

        val currentKoinApp = b_2()
        currentKoinApp.a(
            listOf(
                io.sentry.config.a_2.D(false, { _: Ve.a_2 ->
                    org.koin.android.ext.koin.a_2.a(currentKoinApp, applicationContext)
                    currentKoinApp.a.e = Je.a_2(Level.DEBUG)
                    currentKoinApp.a(
                        listOf(
                            provide(),
                            IdCaptureModuleProvider.optionalIdCaptureModule(),
                            permissionOnboardingModule(),
                            dynamicFormsModule()
                        )
                    )
                }, 1)
            )
        )

        isStarted = true
        _koinApplication = currentKoinApp
    }

    private fun close(application: b_2) {
        val koin = application.a
        val scopeRegistry = koin.a
        val scopes = scopeRegistry.c
        for (scope in scopes.values) {
            (scope as org.koin.core.scope.a_2).a()
        }
        scopes.clear()
        scopeRegistry.b.clear()
        val instances = koin.b.B as ConcurrentHashMap<*, *>
        for (entry in instances.entries) {
            (entry.value as Te.b_2).b()
        }
        instances.clear()
        koin.c.a.clear()
        // Registered extensions cannot be closed; any entry ends with a ClassCastException.
        val extensions = koin.d.a.values.iterator()
        if (extensions.hasNext()) {
            extensions.next().javaClass
            throw ClassCastException()
        }
    }
}
