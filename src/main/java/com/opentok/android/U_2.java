/*
 * Callback interface for a publisher's stream creation, stream destruction and errors given as
 * P_2.
 */
package com.opentok.android;

public interface U_2 {
    void onStreamCreated(PublisherKit publisher, b0_2 stream);

    void onStreamDestroyed(PublisherKit publisher, b0_2 stream);

    void onError(PublisherKit publisher, P_2 error);
}
