/*
 * Lists where captured media came from, each with a string value.
 */
package com.bravirex.sdk_components.common.models.clean

internal enum class MediaSource(val value: String) {

    CAMERA("camera"),
    GALLERY("gallery"),
    NATIVE_CAMERA("nativeCamera")

}
