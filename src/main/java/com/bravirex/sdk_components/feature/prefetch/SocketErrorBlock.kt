/*
 * Callback that sets the view model's state to a prefetch error marked SOCKET_ERROR; the loading
 * step registers it for the socket's error, connect-timeout and failed room-join events.
 */
package com.bravirex.sdk_components.feature.prefetch

import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import state.PrefetchError

internal class SocketErrorBlock(private val viewModel: DataPrefetchViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.run {
            stateFlow.value =
                PrefetchError(MediaVerificationError.SOCKET_ERROR)
        }
    }
}
