/*
 * Resolves the InitIdCaptureViewModel from the wrapped component's Koin container on each
 * invocation, using the qualifier and parameter definition captured at construction.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// com/telrofen/welcome_sdk/ui/id_capture/IdCaptureActivity#special#inject#default#2
internal class IdCaptureActivitySpecialInjectDefault2(
    private val `$this`: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> InitIdCaptureViewModel {
    /**
     * Each call asks Koin again; whether the same instance comes back depends on the Koin
     * definition, and Koin throws if no definition matches.
     */
    override fun invoke(): InitIdCaptureViewModel =
        `$this`.getKoin().get(InitIdCaptureViewModel::class, qualifier, parameters)
}
