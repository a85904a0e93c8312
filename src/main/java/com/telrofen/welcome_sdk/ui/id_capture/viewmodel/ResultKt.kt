package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

/** The coroutine state machines' check of the result they resume with. */
internal object ResultKt {
    fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }
}
