package com.bravirex.sdk_components.widget.document

import android.text.Editable

import kotlinx.coroutines.delay

/**
 * If the coroutine is cancelled during the wait, the callback never runs.
 */
private suspend fun DebounceTextWatcher.debounceAndNotify(s: Editable) {
    delay(500L)
    // The Editable is read after the wait, so the latest text is reported.
    onTextDebounced?.invoke(s.toString())
}
