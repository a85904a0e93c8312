package com.telrofen.welcome_sdk.ui.id_capture

/**
 * The ID capture screens need the separate camera library; this tells whether it is on the
 * classpath.
 */
internal object IdCaptureVersionGate {
    fun doesCameraDependencyExist(): Boolean? =
        try {
            Class.forName("com.telrofen.camera.IncodeCamera")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
}
