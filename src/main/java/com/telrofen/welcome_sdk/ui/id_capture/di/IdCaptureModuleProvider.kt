package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureVersionGate
import io.sentry.config.a_2
import modules.CountryPickViewModel

/**
 * Returns the ID capture module only when the camera dependency check yields true; a false or null
 * result both select the fallback module.
 */
internal object IdCaptureModuleProvider {

    // Falls back to an empty module when the camera dependency is not available
    fun optionalIdCaptureModule(): CountryPickViewModel =
        IdCaptureVersionGate.doesCameraDependencyExist()?.takeIf { it }?.let { idCaptureModule() }
            ?: run { a_2.D(false, { _: CountryPickViewModel -> }, 1) }
}
