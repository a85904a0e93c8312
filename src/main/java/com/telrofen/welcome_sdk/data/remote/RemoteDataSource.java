package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import java.nio.ByteBuffer;

public class RemoteDataSource {
    private static final byte[] encodedBytes = null;
    private static final int byteKey = 0;
    private static int decoderCounter;
    private static int decoderModulus;
    private static int flowCounter;
    private static int flowModulus;
    private static char[] encodedChars;
    private static long charKey;
    private final SmileToOnboardService smileToOnboardService;
    private final VideoConferenceService videoConferenceService;
    private final SmileToOnboardService fallbackSmileService;
    private final VideoConferenceService fallbackVideoService;
    private final boolean enabled;

    static {
        try {
            initEncodedBytes();
            decoderCounter = 0;
            decoderModulus = 1;
            flowCounter = 0;
            flowModulus = 1;
            // Character table decoded from its byte form at class load
            char[] cs = new char[3308];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 3308);
            encodedChars = cs;
            charKey = 644758724819598527L;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
}
