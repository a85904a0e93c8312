// Stand-in for the video-conference client library's Session (the library is not served):
// only the members this project calls.
package com.opentok.android;

import android.content.Context;

public class Session {
    /** Base of the session's native callback holders; the kind tells which one. */
    public abstract static class a_2 {
        public final int kind;

        public a_2(int kind) {
            this.kind = kind;
        }
    }

    /** Builds a session for the API key and session id. */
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

    private final Context context;
    private final String apiKey;
    private final String sessionId;
    private Y_2 sessionListener;

    Session(Context context, String apiKey, String sessionId) {
        this.context = context;
        this.apiKey = apiKey;
        this.sessionId = sessionId;
    }

    public void setSessionListener(Y_2 listener) {
        this.sessionListener = listener;
    }

    /** No client library is present, so connecting reports an error to the listener. */
    public void connect(String token) {
        if (sessionListener != null) {
            sessionListener.onError(this, new P_2(0, "video-conference client not available"));
        }
    }

    /** Ends the session; the listener hears that it is disconnected. */
    public void disconnect() {
        if (sessionListener != null) {
            sessionListener.onDisconnected(this);
        }
    }

    /** Publishes the publisher's stream into the session. */
    public void f(PublisherKit publisher) {
    }

    /** Sends a signal of the given type with the given data to the session. */
    public void h(String type, String data) {
    }
}
