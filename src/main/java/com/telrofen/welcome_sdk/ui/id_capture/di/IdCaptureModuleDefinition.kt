/*
 * Registers the ID capture screen's Koin definitions: two view models and six factories, whose
 * builders are defined in sibling files of this package.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Each factory definition builds a new instance on every lookup, so each request gets its own
 * camera, analyzer, repository and other objects.
 */
internal val IdCaptureModuleDefinition: Module.() -> Unit = {
    viewModel { InitIdCaptureViewModel(get(), get(), get(), get()) }
    viewModel(definition = IdCaptureViewModelFactory)
    factory(definition = IdCaptureRepositoryFactory)
    factory(definition = IdCaptureAnalyticsFactory)
    factory(definition = IdCaptureKitFactory)
    factory(definition = DocumentAnalyzerFactory)
    factory(definition = IncodeCameraFactory)
    factory(definition = IdCaptureFrameLoggerFactory)
}
