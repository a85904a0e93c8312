package com.bravirex.sdk_components.widget.document

import android.text.Editable
import android.text.TextWatcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * If the coroutine is cancelled during the wait, the callback never runs.
 */
private suspend fun DebounceTextWatcher.debounceAndNotify(s: Editable) {
    delay(500L)
    // The Editable is read after the wait, so the latest text is reported.
    onTextDebounced?.invoke(s.toString())
}

/**
 * Reports the text of an edit field once typing has paused for half a second; each change
 * restarts the wait.
 */
class DebounceTextWatcher : TextWatcher {

    var onTextDebounced: ((String) -> Unit)? = null

    private val scope = CoroutineScope(Dispatchers.Main)
    private var pending: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        pending?.cancel()
        if (s != null) {
            pending = scope.launch { debounceAndNotify(s) }
        }
    }
}
