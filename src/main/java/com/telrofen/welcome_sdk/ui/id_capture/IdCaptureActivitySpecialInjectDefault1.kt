/*
 * Resolves a ScreenNameHolder from the Koin container of the wrapped component whenever it is
 * invoked, passing along the stored qualifier and parameter definition.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// com/telrofen/welcome_sdk/ui/id_capture/IdCaptureActivity#special#inject#default#1
internal class IdCaptureActivitySpecialInjectDefault1(
    private val `$this`: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ScreenNameHolder {
    /**
     * Each call does a fresh lookup; whether it returns a shared instance depends on the Koin
     * definition, and Koin throws if none matches.
     */
    override fun invoke(): ScreenNameHolder =
        `$this`.getKoin().get(ScreenNameHolder::class, qualifier, parameters)
}
