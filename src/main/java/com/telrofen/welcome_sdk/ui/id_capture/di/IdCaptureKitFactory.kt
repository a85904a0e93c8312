package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.IncodeWelcome
import org.koin.core.definition.Definition

/**
 * The IdCaptureKit instance is retrieved from the IncodeWelcomeRepositoryComponent
 * of the IncodeWelcome singleton.
 */
internal val IdCaptureKitFactory: Definition<IdCaptureKitAndroid> = {
    IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent().getIdCaptureKitAndroid()
}
