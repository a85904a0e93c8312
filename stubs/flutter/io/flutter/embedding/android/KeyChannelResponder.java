package io.flutter.embedding.android;

/**
 * Stand-in for Flutter's key channel responder (io.flutter:flutter_embedding, not served here):
 * only its framework-response step, which hands the answer on to the callback.
 */
public class KeyChannelResponder {
    public static void a(KeyboardManager.Responder.OnKeyEventHandledCallback callback, boolean isEventHandled) {
        callback.onKeyEventHandled(isEventHandled);
    }
}
