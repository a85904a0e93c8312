package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel

// com/telrofen/welcome_sdk/ui/id_capture/IdCaptureActivity#special#inject#default#2
internal class IdCaptureActivitySpecialInjectDefault2(
    private val `$this`: Qe.a_2,
    private val qualifier: Xe.a_2?,
    private val parameters: (() -> Any?)?,
) : () -> InitIdCaptureViewModel {
    /**
     * Resolves the InitIdCaptureViewModel from Koin on every call, so caching, if any, depends on
     * how the definition is registered.
     */
    override fun invoke(): InitIdCaptureViewModel =
        `$this`.getKoin().a.d.b(InitIdCaptureViewModel::class, qualifier, parameters)
}
