/*
 * Socket listener with two modes chosen by its constructor. Built with a callback, it runs the
 * callback and then calls onEventProcessed on the manager. Built with PrefetchedData, it emits
 * "joinRoom" with that data's verification id as the room.
 */
package app.socket

import io.socket.emitter.Emitter
import com.bravirex.sdk_components.common.managers.socket.SocketManager
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData
import org.json.JSONObject

internal class SocketTaskRunner : Emitter.Listener {

    private val manager: SocketManager
    private val kind: Int
    private val payload: Any

    constructor(manager: SocketManager, payload: PrefetchedData) {
        this.kind = 1
        this.manager = manager
        this.payload = payload
    }

    constructor(body: () -> Unit, manager: SocketManager) {
        this.kind = 0
        this.manager = manager
        this.payload = body
    }

    override fun call(vararg args: Any?) {
        when (kind) {
            0 -> {
                val body = payload as () -> Unit
                body()
                // This runs only after body returns, so if body throws, onEventProcessed is not
                // called.
                manager.onEventProcessed()
            }
            else -> {
                val data = payload as PrefetchedData
                val delegate = manager.socket
                // If the manager has no socket, the join is skipped and nothing is reported.
                if (delegate != null) {
                    val s = delegate
                    s.emit(
                        "joinRoom",
                        JSONObject().put("room", data.verificationId),
                    )
                }
            }
        }
    }
}
