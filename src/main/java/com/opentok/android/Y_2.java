package com.opentok.android;

/**
 * Session callback interface for connect, disconnect, a stream received or dropped, and errors
 * given as P_2.
 */
public interface Y_2 {
    void onConnected(Session session);

    void onDisconnected(Session session);

    void onStreamReceived(Session session, b0_2 stream);

    void onStreamDropped(Session session, b0_2 stream);

    void onError(Session session, P_2 error);
}
