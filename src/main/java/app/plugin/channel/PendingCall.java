package app.plugin.channel;

import io.flutter.plugin.common.MethodChannel;

/**
 * Pairs a method-channel call name with its Flutter result, so the reply can be sent later.
 */
public final class PendingCall {
    public final String name;
    public final MethodChannel.Result result;

    public PendingCall(String name, MethodChannel.Result result) {
        this.name = name;
        this.result = result;
    }
}
