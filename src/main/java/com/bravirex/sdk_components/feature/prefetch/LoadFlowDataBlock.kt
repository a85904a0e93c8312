/*
 * Runs the prefetch step. It shows loading, asks the repository to create a token if needed, and
 * publishes whatever result comes back. On success it stores the prefetched data, connects the
 * socket and attaches its signal, error and parse-error handlers. It then suspends in the two
 * state collectors.
 */
package com.bravirex.sdk_components.feature.prefetch

import app.socket.SocketEventListener
import app.socket.SocketTaskRunner
import state.PrefetchLoading
import state.PrefetchResult
import state.PrefetchSuccess

internal suspend fun DataPrefetchViewModel.loadFlowDataBlock() {

    if (stateFlow.value !is PrefetchLoading) {
        stateFlow.value = PrefetchLoading
    }

    val result: PrefetchResult = dataPrefetchRepo.createAuthTokenIfNeeded(
        clientId = clientId,
        flowId = flowId,
        metadataProxy = metadataProxy,
        config = config,
        configurationId = configurationId,
        encryptionConfigurationId = encryptionConfigurationId,
    )

    stateFlow.value = result

    // A non-success result has already been published above, so the step ends here without
    // touching the socket.
    if (result !is PrefetchSuccess) {
        return
    }

    biometricRuntimeRepo.step = result.stepInfo

    // Holds the same holder lock that ConfigProvider takes.
    synchronized(prefetchDataHolder) {
        prefetchDataHolder.prefetchedData = result.prefetchedData
    }

    // Keeps the prefetched data in the saved state under "ARG_DATA_PREFETCH".
    savedStateHandle["ARG_DATA_PREFETCH"] = prefetchDataHolder.prefetchedData!!

    socketManager.connect()

    // Once connected, the socket sends the device signals.
    socketManager.socket?.on(
        "connect",
        SocketEventListener(TrackSignalsBlock(this))
    )
    // All three events share one error block; each registration gets its own runner.
    listOf<String>(
        "error",
        "connect_timeout",
        "joinRoom.failed"
    ).forEach {
        socketManager.socket?.on(
            it,
            SocketTaskRunner(SocketErrorBlock(this), socketManager)
        )
    }

    socketManager.onParseErrorListener = JsonParseErrorBlock(this)

    // Does not return until both collectors launched there have finished.
    verificationFlowScope()
}
