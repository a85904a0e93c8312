/*
 * Runs one verification as a race between three producers that feed one channel: a timeout that
 * yields a generic error, socket status events, and a caller-supplied request followed by socket
 * verification events. The first result to arrive is returned. The channel is then closed and the
 * shared job cancelled, which stops the other producers. Results from both event streams pass
 * through the caller's ResultMapper, and any that map to null are dropped, so another producer can
 * still win.
 */
package com.bravirex.sdk_components.common.managers.network

import result.ApiFailure
import result.ApiResult
import result.ApiSuccess
import com.bravirex.sdk_components.common.managers.socket.SocketManager
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import errors.mapToEnumError
import events.toStepVerificationResult
import events.toVerificationError
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mapper.ResultMapper
import app.prefetch.PrefetchDataHolder
import model.verification.StepVerificationResult

internal class NetworkManager(
    private val socketManager: SocketManager,
    private val prefetchDataHolder: PrefetchDataHolder
) {

    private companion object {
        /**
         * This hold-back is applied to a qualifying status event before it is mapped. It is
         * shorter than the default overall timeout, so a held event can still arrive before the
         * generic timeout error.
         */
        const val TOKEN_UPDATE_TIMEOUT_MILLIS = 15_000L
        const val VERIFICATION_TIMEOUT_MILLIS = 140_000L
    }

    suspend fun processVerification(
        verificationType: VerificationType,
        resultMapper: ResultMapper,
        operationId: Int? = null,
        allowTokenUpdateWorkaround: Boolean = false,
        timeoutMillis: Long = VERIFICATION_TIMEOUT_MILLIS,
        request: suspend () -> ApiResult<*>
    ): StepVerificationResult {
        // This is a rendezvous channel: each send suspends until the caller receives. Only the
        // first value is taken, and later senders stay suspended until the job is cancelled.
        val resultChannel = Channel<StepVerificationResult>()
        // This job, not the scope's own job, is the parent of all three producers. As a result
        // coroutineScope returns without waiting for them, and the code below can start receiving
        // at once.
        val job = Job()

        coroutineScope {
            // Sends a generic error once the timeout elapses without a result
            launch(job) {
                delay(timeoutMillis)
                // The send is skipped once the channel is closed, because sending to a closed
                // channel throws.
                if (!resultChannel.isClosedForSend) {
                    resultChannel.send(
                        StepVerificationResult(
                            null,
                            VerificationError(MediaVerificationError.OTHER, null)
                        )
                    )
                }
            }

            launch(job) {
                socketManager.statusEvents
                    .onEach { event ->
                        val apiError = event.toVerificationError(null)
                        val tokenData = prefetchDataHolder.prefetchedData?.tokenData

                        // Both tags must be present. A missing token or tag list counts as false.
                        val hasValidCanUseTags =
                            tokenData?.tags?.contains("can-use-reusage") == true &&
                                    tokenData.tags?.contains("can-use-verification-reusage") == true

                        // Holds the event back while reusage may still update the token
                        if ((apiError == null || apiError.type == MediaVerificationError.INPUT_LOCKED) &&
                            allowTokenUpdateWorkaround && hasValidCanUseTags
                        ) {
                            // Only an event with no error or an INPUT_LOCKED error is held back;
                            // any other error is mapped at once. For example, with the workaround
                            // enabled and both tags set, an error-free status event waits 15 s,
                            // and in that time a verification event can win.
                            delay(TOKEN_UPDATE_TIMEOUT_MILLIS)
                        }
                    }
                    .collect { event ->
                        resultMapper.map(event)?.let { resultChannel.send(it) }
                    }
            }

            launch(job) {
                // The request runs inside the race, so the timeout is already counting while it
                // executes. Verification events are collected only after ApiSuccess. Any other
                // result type sends nothing and leaves the timeout or the status events to decide.
                when (val requestResult = request()) {
                    is ApiSuccess -> socketManager.verificationEvents
                        .map { event ->
                            event.toStepVerificationResult(prefetchDataHolder, verificationType, operationId)
                        }
                        .filter { result -> result != null }
                        .collect { result ->
                            resultMapper.map(result)?.let { resultChannel.send(it) }
                        }

                    is ApiFailure -> {
                        if (!resultChannel.isClosedForSend) {
                            val verificationError = requestResult.error.mapToEnumError()
                            resultChannel.send(
                                StepVerificationResult(
                                    null,
                                    VerificationError(verificationError, null)
                                )
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }

        val result = try {
            // This suspends until the first producer sends; first() then stops collecting.
            resultChannel.consumeAsFlow().first()
        } finally {
            // This also runs when the caller is cancelled, so the producers are cancelled whether
            // or not a result arrived.
            resultChannel.close()
            job.cancel()
        }
        return result
    }

}
