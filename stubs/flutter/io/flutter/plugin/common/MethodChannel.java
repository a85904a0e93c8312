package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's method channel (io.flutter:flutter_embedding, not served here): only the
 * reply interface the project's callbacks use.
 */
public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
