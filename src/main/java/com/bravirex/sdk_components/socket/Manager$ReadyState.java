/*
 * Connection states of the manager; SocketTask checks for OPEN before sending connect.
 */
package com.bravirex.sdk_components.socket;

enum Manager$ReadyState {
    CLOSED,
    OPENING,
    OPEN;

    Manager$ReadyState() {
    }
}
