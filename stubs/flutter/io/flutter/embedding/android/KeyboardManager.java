package io.flutter.embedding.android;

/**
 * Stand-in for Flutter's keyboard manager (io.flutter:flutter_embedding, not served here): only the
 * callback a key responder answers through.
 */
public class KeyboardManager {
    public interface Responder {
        interface OnKeyEventHandledCallback {
            void onKeyEventHandled(boolean canHandleEvent);
        }
    }
}
