/*
 * Subscribes a Socket to its manager's open, packet, error and close events and keeps one handle
 * per subscription in this list. Each event gets a SubscriptionListener tagged 0 to 3. Each handle
 * pairs the manager, the event name and the exact listener instance that was registered.
 */
package com.bravirex.sdk_components.socket;

import engine.EventHandle;
import engine.Handle;

import java.util.LinkedList;

class Socket$2 extends LinkedList<Handle> {
    public final Socket socket;

    public Socket$2(Socket socket, Manager manager) {
        super();
        this.socket = socket;
        // Registration and handle creation follow the same order, so list index matches listener
        // tag.
        SubscriptionListener openListener = new SubscriptionListener(this, 0);
        manager.on("open", openListener);
        add(new EventHandle(manager, "open", openListener));
        SubscriptionListener packetListener = new SubscriptionListener(this, 1);
        manager.on("packet", packetListener);
        add(new EventHandle(manager, "packet", packetListener));
        SubscriptionListener errorListener = new SubscriptionListener(this, 2);
        manager.on("error", errorListener);
        add(new EventHandle(manager, "error", errorListener));
        SubscriptionListener closeListener = new SubscriptionListener(this, 3);
        manager.on("close", closeListener);
        add(new EventHandle(manager, "close", closeListener));
    }
}
