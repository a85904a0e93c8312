package com.bravirex.sdk_components.common.managers.socket

import android.app.Application
import app.endpoints.UrlsProvider
import app.joinroom.JoinRoomResponse
import app.joinroom.VerificationErrorResponse
import app.prefetch.PrefetchDataHolder
import app.socket.SocketEventListener
import app.verification.VerificationStepBuilder
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.input.Input
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.serialization.json.Json
import org.json.JSONObject
import reusage.ReUsageManager
import verification.VerificationInputs
import verification.steps.VerificationStepFactory

/**
 * The SDK's Socket.IO connection to the backend. [connect] opens one socket for the verification
 * held in [dataStore], joins its room once connected, and turns what the backend pushes into
 * flows: the loaded flow and inputs (join room), the countries list, processed inputs and re-use
 * profiles. Screens add their own listeners on [socket].
 */
internal class SocketManager(
    private val prefetchDataHolder: PrefetchDataHolder,
    private val merlinManager: VerificationStepBuilder,
    private val prsManager: VerificationStepFactory,
    val reusageRepository: ReUsageManager,
    val json: Json,
    private val application: Application,
) {
    val dataStore: PrefetchDataHolder get() = prefetchDataHolder

    /**
     * The open socket; null until [connect] runs.
     */
    var socket: Socket? = null
        private set

    /**
     * Called when a join-room answer cannot be decoded.
     */
    var onParseErrorListener: (() -> Unit)? = null

    /** Payloads of "verification.input.processed"; a JSON null arrives as null. */
    val inputProcessedEvents = MutableSharedFlow<VerificationErrorResponse?>(extraBufferCapacity = EVENT_BUFFER)

    /** The countries the backend sends after joining the room. */
    val countries = MutableStateFlow<List<Country>>(emptyList())

    /** True while the socket is connected. */
    val connectionStateFlow = MutableStateFlow(false)

    private val lastEvent = MutableStateFlow<String?>(null)

    /** Name of the last connection event (connect, disconnect); null before the first. */
    val eventFlow: Flow<String?> get() = lastEvent

    /** Names of the error events the socket reports. */
    val errorFlow = MutableSharedFlow<String>(extraBufferCapacity = EVENT_BUFFER)

    /** The flow, inputs and configs of each join-room answer. */
    val prefetchState = MutableSharedFlow<VerificationInputs>(replay = 1)

    /** The inputs of the verification, as the backend last reported them. */
    val viewState = MutableSharedFlow<List<Input>>(replay = 1)

    /** Processed inputs, for the step waiting on its input. */
    val statusEvents: Flow<VerificationErrorResponse> get() = inputProcessedEvents.filterNotNull()

    /** Each input of every inputs update, for the step waiting on its input. */
    val verificationEvents = MutableSharedFlow<Input>(extraBufferCapacity = EVENT_BUFFER)

    /**
     * Opens the socket once, with the access token of the verification, and joins the room of the
     * verification on connect. Later calls keep the open socket.
     */
    fun connect() {
        if (socket != null) return
        val urls = UrlsProvider(prefetchDataHolder).resolveUrls()
        val scheme = UrlsProvider.backendUrl?.scheme ?: "https"
        val options = IO.Options().apply {
            forceNew = true
            query = "token=" + prefetchDataHolder.prefetchedData?.accessToken
        }
        val newSocket = IO.socket("$scheme://${urls.baseUrl}", options)
        socket = newSocket
        newSocket.on(Socket.EVENT_CONNECT, Emitter.Listener {
            connectionStateFlow.value = true
            lastEvent.value = Socket.EVENT_CONNECT
            joinRoom()
        })
        newSocket.on(Socket.EVENT_DISCONNECT, Emitter.Listener {
            connectionStateFlow.value = false
            lastEvent.value = Socket.EVENT_DISCONNECT
        })
        listOf(Socket.EVENT_CONNECT_ERROR, EVENT_JOIN_ROOM_FAILED).forEach { name ->
            newSocket.on(name, Emitter.Listener { errorFlow.tryEmit(name) })
        }
        newSocket.on(EVENT_JOIN_ROOM_COMPLETED, Emitter.Listener { args -> onJoinRoom(args.firstOrNull()) })
        newSocket.on(EVENT_INPUT_PROCESSED, SocketEventListener(this, 0))
        newSocket.on(EVENT_COUNTRIES_LIST, SocketEventListener(this, 1))
        newSocket.on(EVENT_REUSAGE_PROFILE, SocketEventListener(this, 2))
        newSocket.connect()
    }

    /**
     * Sends [data] under [event], e.g. the device signals under "trackSignals".
     */
    fun track(data: JSONObject, event: String) {
        socket?.emit(event, data)
    }

    /**
     * A listener has handled its event; the inputs held now are published again.
     */
    fun onEventProcessed() {
        (prefetchDataHolder.inputs as? List<*>)?.filterIsInstance<Input>()?.let { viewState.tryEmit(it) }
    }

    private fun joinRoom() {
        val verificationId = prefetchDataHolder.prefetchedData?.verificationId ?: return
        socket?.emit(EVENT_JOIN_ROOM, JSONObject().put("room", verificationId))
    }

    private fun onJoinRoom(payload: Any?) {
        val response = runCatching {
            json.decodeFromString(JoinRoomResponse.serializer(), payload.toString())
        }.getOrElse {
            onParseErrorListener?.invoke()
            return
        }
        val inputs = response.toVerificationInputs(merlinManager, prsManager)
        prefetchState.tryEmit(inputs)
        viewState.tryEmit(inputs.inputs)
        inputs.inputs.forEach { verificationEvents.tryEmit(it) }
    }

    private companion object {
        const val EVENT_BUFFER = 64
        const val EVENT_JOIN_ROOM = "joinRoom"
        const val EVENT_JOIN_ROOM_COMPLETED = "joinRoom.completed"
        const val EVENT_JOIN_ROOM_FAILED = "joinRoom.failed"
        const val EVENT_COUNTRIES_LIST = "countries.list"
        const val EVENT_INPUT_PROCESSED = "verification.input.processed"
        const val EVENT_REUSAGE_PROFILE = "verification.reusage.profile"
    }
}
