package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureVersionGate
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Returns the ID capture module only when the camera dependency check yields true; a false or null
 * result both select the fallback module.
 */
internal object IdCaptureModuleProvider {

    // Falls back to an empty module when the camera dependency is not available
    fun optionalIdCaptureModule(): Module =
        IdCaptureVersionGate.doesCameraDependencyExist()?.takeIf { it }?.let { idCaptureModule() }
            ?: run { module(false) { } }
}
