package com.telrofen.welcome_sdk.ui.camera.videostreaming

/** Tests for the stream publisher's filters: the wrapped function gives the verdict. */
object PublisherWrapper {

    @JvmStatic
    fun matches(function: Function1<Any?, Any?>, value: Any?): Boolean = function.invoke(value) as Boolean
}
