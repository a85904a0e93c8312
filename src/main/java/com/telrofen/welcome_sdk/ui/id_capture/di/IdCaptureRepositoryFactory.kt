/*
 * Builds IdCaptureRepository from nine container dependencies, eight of them matched by type
 * alone.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.di.CoreModuleQualifer
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import org.koin.core.definition.Definition

/**
 * The coroutine scope is looked up under the core module's qualifier, so only the scope registered
 * with that qualifier is injected.
 */
internal val IdCaptureRepositoryFactory: Definition<IdCaptureRepository> = {
    IdCaptureRepository(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(CoreModuleQualifer.coroutineScopeQualifier())
    )
}
