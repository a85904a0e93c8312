// Stand-in for the vendor's camera library (not served): only the members this project calls.
package com.telrofen.camera

sealed interface IncodeCameraState {
    object NotInitialized : IncodeCameraState
    object Initialized : IncodeCameraState
}
