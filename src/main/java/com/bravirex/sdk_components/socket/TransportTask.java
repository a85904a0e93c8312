/*
 * Runnable for starting an engine connection: the default kind opens the first listed transport,
 * while kind 0 emits an error event when none are available.
 */
package com.bravirex.sdk_components.socket;

import engine.EngineConnection;
import engine.EventLoop;
import engine.Transport;
import engine.TransportAction;

public final class TransportTask implements Runnable {
    public final int kind;
    public final EngineConnection engine;
    public TransportTask(EngineConnection engineConnection, int i) {
        this.kind = i;
        this.engine = engineConnection;
    }
    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                this.engine.emit("error", new Object[]{new EngineIOException("No transports available")});
                return;
            default:
                EngineConnection connection = this.engine;
                connection.getClass();
                // With an empty list, the error is emitted from a later task scheduled by
                // executeLater, not during this run.
                if (connection.transports.size() == 0) {
                    EventLoop.executeLater(new TransportTask(connection, 0));
                    return;
                }
                // Only the first transport name is tried. readyState becomes OPENING before the
                // transport is created and attached, and a queued TransportAction then starts it.
                String str = (String) connection.transports.get(0);
                connection.readyState = EngineSocket$ReadyState.OPENING;
                Transport transport = connection.createTransport(str);
                EngineSocket.setTransport(connection, transport);
                EventLoop.execute(new TransportAction(transport, 0));
                return;
        }
    }

}
