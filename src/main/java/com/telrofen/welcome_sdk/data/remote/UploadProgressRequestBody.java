/*
 * Wraps an OkHttp request body so that writing it reports upload progress. writeTo counts its
 * calls and streams the delegate through a CountingSink, which forwards each chunk and, once the
 * call count exceeds the skip setting, adds the chunk size to a running total and passes that
 * total and the body's length to the listener. With skipFirstWrite set, the first writeTo call is
 * streamed without progress callbacks. contentLength and contentType defer to the delegate.
 */
package com.telrofen.welcome_sdk.data.remote;

import okhttp3.RequestBody;


import java.io.IOException;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okhttp3.MediaType;
import okio.Okio;
import okio.Sink;


public class UploadProgressRequestBody extends RequestBody {
    // Branch counters; their parity decides whether the guarded throws below fire.
    private static int flowState;
    private static int flowCounter = 1;
    /**
     * 0 or 1, from skipFirstWrite; writes are reported only while writeCount is greater than this.
     */
    int flag;
    private RequestBody delegate;
    UploadProgressListener listener;
    /**
     * Counts writeTo calls over the body's life and is never reset, so with flag 1 the second
     * write of the same body is the first to report.
     */
    int writeCount = 0;

    public UploadProgressRequestBody(RequestBody requestBody, UploadProgressListener listener, boolean skipFirstWrite) {
        super();
        setUp(requestBody, listener, skipFirstWrite ? 1 : 0);
    }

    private void setUp(RequestBody requestBody, UploadProgressListener listener, int skippedWrites) {
        int i = flowCounter + 97;
        flowState = i % 128;
        if (i % 2 != 0) {
            this.delegate = requestBody;
            this.listener = listener;
            this.flag = skippedWrites;
            throw null;
        }
        this.delegate = requestBody;
        this.listener = listener;
        this.flag = skippedWrites;
    }

    @Override
    public long contentLength() {
        int i = flowState + 43;
        flowCounter = i % 128;
        int parity = i % 2;
        long contentLength;
        measured: {
            try {
                // Keeps the IOException catch legal whatever the delegate declares.
                if (false) {
                    throw (IOException) null;
                }
                if (parity != 0) {
                    contentLength = this.delegate.contentLength();
                    break measured;
                }
                this.delegate.contentLength();
            } catch (IOException e) {
                e.printStackTrace();
                return -1L;
            }
            throw null;
        }
        flowState = (flowCounter + 69) % 128;
        return contentLength;
    }

    @Override
    public MediaType contentType() {
        flowCounter = (flowState + 39) % 128;
        MediaType contentType = this.delegate.contentType();
        int i = flowCounter + 37;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        this.writeCount++;
        // A new CountingSink per call starts its total at zero, so each write reports bytes from
        // its own start rather than adding to earlier writes.
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        this.delegate.writeTo(bufferedSink);
        // Flushing pushes bytes still held in the buffer through the counting sink, so the final
        // chunks are written and reported before writeTo returns.
        bufferedSink.flush();
        int i = flowCounter + 25;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @FunctionalInterface
    public interface UploadProgressListener {
        void onRequestProgress(long bytesWritten, long contentLength);
    }

    public final class CountingSink extends ForwardingSink {
        private static int sinkState = 1;
        private static int sinkCounter;
        private UploadProgressRequestBody progressBody;
        /**
         * Per-sink byte total; chunks of 8192 and 1808 give callbacks at 8192 and then 10000.
         */
        private long totalBytes = 0L;

        public CountingSink(Sink sink) {
            super(sink);
            this.progressBody = UploadProgressRequestBody.this;
        }

        @Override
        public final void write(Buffer source, long byteCount) throws IOException {
            sinkState = (sinkCounter + 93) % 128;
            super.write(source, byteCount);
            UploadProgressRequestBody body = this.progressBody;
            // Compares the outer body's call count with its skip setting: with flag 1, the first
            // writeTo passes bytes through but neither counts nor reports them.
            if (body.writeCount > body.flag) {
                long bytesWritten = this.totalBytes + byteCount;
                this.totalBytes = bytesWritten;
                UploadProgressListener uploadProgressListener = body.listener;
                if (uploadProgressListener != null) {
                    int i = sinkState + 87;
                    sinkCounter = i % 128;
                    if (i % 2 != 0) {
                        // The length comes from the outer body's contentLength, which returns -1
                        // when the delegate throws IOException.
                        uploadProgressListener.onRequestProgress(bytesWritten, body.contentLength());
                        throw null;
                    }
                    uploadProgressListener.onRequestProgress(bytesWritten, body.contentLength());
                }
            }
        }
    }
}
