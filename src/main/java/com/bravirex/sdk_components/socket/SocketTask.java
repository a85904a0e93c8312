/*
 * Runnable that performs one of four socket actions chosen by kind: close an engine socket on ping
 * timeout, start a graceful close, finish a transport upgrade, or start a Socket's connection.
 * target is cast according to kind, so each kind must be constructed with the matching target type
 * or run throws ClassCastException.
 */
package com.bravirex.sdk_components.socket;

import engine.EngineListener;
import engine.EnginePacket;
import engine.EngineSocketTask;
import engine.EventLoop;
import engine.Listener;
import engine.ProbeState;
import engine.SocketPacket;

import tasks.DeferredTask;

public final class SocketTask implements Runnable {
    public final int kind;
    public final Object target;
    public SocketTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                EngineSocket engineSocket = ((EngineSocketTask) this.target).socket;
                // A socket that is already CLOSED is left alone, so a timer that fires late does
                // nothing.
                if (engineSocket.readyState != EngineSocket$ReadyState.CLOSED) {
                    engineSocket.onClose("ping timeout", null);
                    return;
                }
                return;
            case 1:
                EngineSocket socket = (EngineSocket) this.target;
                // Only OPENING or OPEN sockets are closed; setting CLOSING first turns a repeated
                // call into a no-op.
                if (socket.readyState == EngineSocket$ReadyState.OPENING || socket.readyState == EngineSocket$ReadyState.OPEN) {
                    socket.readyState = EngineSocket$ReadyState.CLOSING;
                    EngineSocketTask closeTask = new EngineSocketTask(socket, 2);
                    Listener[] listeners = new Listener[1];
                    // The listener receives the array that will hold it, so after this assignment
                    // it can reach its own reference.
                    listeners[0] = new EngineListener(0, socket, closeTask, listeners);
                    DeferredTask deferredClose = new DeferredTask(11, socket, listeners);
                    // Pending writes take priority and the close waits for drain; otherwise an
                    // upgrade in progress uses the deferred close, and only an idle socket closes
                    // at once.
                    if (socket.writeBuffer.size() > 0) {
                        socket.once("drain", new EngineListener(this, deferredClose, closeTask));
                        return;
                    } else if (socket.upgrading) {
                        deferredClose.run();
                        return;
                    } else {
                        closeTask.run();
                        return;
                    }
                }
                return;
            case 2:
                ProbeCallback callback = (ProbeCallback) this.target;
                ProbeState probe = (ProbeState) callback.state;
                // The upgrade completes only if the probe has not failed and the socket has not
                // closed in the meantime.
                if (!probe.failed[0] && EngineSocket$ReadyState.CLOSED != probe.socket.readyState) {
                    EngineSocket.logger.fine("changing transport and sending upgrade packet");
                    Object[] objArr = new Object[1];
                    // Cleanup runs before the transport swap; then the upgrade packet is queued on
                    // the new transport, listeners get the upgrade event, and the probe's
                    // reference is cleared.
                    probe.cleanup[0].run();
                    EngineSocket.setTransport(probe.socket, probe.transport[0]);
                    EnginePacket[] packets = {new EnginePacket("upgrade", null)};
                    EventLoop.execute(new DeferredTask(14, probe.transport[0], packets, false));
                    EngineSocket upgradeEmitter = probe.socket;
                    objArr[0] = probe.transport[0];
                    upgradeEmitter.emit("upgrade", objArr);
                    probe.transport[0] = null;
                    EngineSocket upgradedSocket = probe.socket;
                    // upgrading is cleared before flush, so flush runs with the upgrade finished.
                    upgradedSocket.upgrading = false;
                    upgradedSocket.flush();
                    return;
                }
                return;
            default:
                // The default kind connects only when the socket is not connected and its manager
                // is not reconnecting.
                if (!((Socket) this.target).connected) {
                    if (!((Socket) this.target).manager.reconnecting) {
                        // Subscriptions are created once, so a repeated run does not register a
                        // second set of listeners.
                        if (((Socket) this.target).subscriptions == null) {
                            ((Socket) this.target).subscriptions = new Socket$2((Socket) this.target, ((Socket) this.target).manager);
                        }
                        Manager manager = ((Socket) this.target).manager;
                        manager.getClass();
                        // The manager task is queued rather than run here; connect is sent now
                        // only if the manager is already OPEN.
                        EventLoop.execute(new ManagerTask(0, manager, null));
                        if (Manager$ReadyState.OPEN == ((Socket) this.target).manager.readyState) {
                            Socket.logger.fine("transport is open - connecting");
                            ((Socket) this.target).sendPacket(new SocketPacket(0));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }


}
