package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.commons.ScreenNameHolder

// com/telrofen/welcome_sdk/ui/id_capture/IdCaptureActivity#special#inject#default#1
internal class IdCaptureActivitySpecialInjectDefault1(
    private val `$this`: Qe.a_2,
    private val qualifier: Xe.a_2?,
    private val parameters: (() -> Any?)?,
) : () -> ScreenNameHolder {
    /**
     * Resolves a ScreenNameHolder from the Koin scope each time it is invoked, passing the
     * qualifier and parameters through unchanged.
     */
    override fun invoke(): ScreenNameHolder =
        `$this`.getKoin().a.d.b(ScreenNameHolder::class, qualifier, parameters)
}
