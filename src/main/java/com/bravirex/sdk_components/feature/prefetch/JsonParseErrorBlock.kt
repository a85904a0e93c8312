/*
 * Callback that sets the view model's state to a prefetch error marked JSON_PARSE_EXCEPTION; the
 * loading step installs it as the socket manager's parse-error listener.
 */
package com.bravirex.sdk_components.feature.prefetch

import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import state.PrefetchError

internal class JsonParseErrorBlock(private val viewModel: DataPrefetchViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.run {
            stateFlow.value =
                PrefetchError(MediaVerificationError.JSON_PARSE_EXCEPTION)
        }
    }
}
