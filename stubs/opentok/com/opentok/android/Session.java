// Stand-in for the video-conference client library's Session (the library is not served):
// only the members this project calls. With no client library there is no session to join, so
// connect reports an error to the listener.
package com.opentok.android;

import android.content.Context;

public class Session {
    private final Context context;
    private final String apiKey;
    private final String sessionId;
    private Y_2 listener;

    private Session(Context context, String apiKey, String sessionId) {
        this.context = context;
        this.apiKey = apiKey;
        this.sessionId = sessionId;
    }

    public void setSessionListener(Y_2 listener) {
        this.listener = listener;
    }

    public void connect(String token) {
        if (listener != null) {
            listener.onError(this, new P_2(-1, "video-conference client not available"));
        }
    }

    public void disconnect() {
    }

    /** Publishes the given publisher's stream. */
    public void f(PublisherKit publisher) {
    }

    /** Sends a signal of the given type with the given data. */
    public void h(String type, String data) {
    }

    public static class Builder {
        private final Context context;
        private final String apiKey;
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.context = context;
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(context, apiKey, sessionId);
        }
    }
}
