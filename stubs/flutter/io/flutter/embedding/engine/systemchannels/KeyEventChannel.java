package io.flutter.embedding.engine.systemchannels;

/**
 * Stand-in for Flutter's key event channel (io.flutter:flutter_embedding, not served here): only
 * the handler of the framework's answer.
 */
public class KeyEventChannel {
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }
}
