/*
 * Wraps an OkHttp response body so that reading it reports download progress. source lazily wraps
 * the delegate's source in a ForwardingSource that keeps a running byte total and, after every
 * read, passes the progress id, that total, the delegate's content length and an end flag to the
 * listener. The buffered source is created once and reused, so the total runs across all reads of
 * this body. contentLength and contentType defer to the wrapped body.
 */
package com.telrofen.welcome_sdk.data.remote;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okhttp3.MediaType;
import okio.Okio;
import okio.Source;

import okhttp3.ResponseBody;
import java.io.IOException;



public class DownloadProgressResponseBody extends ResponseBody {
    // Branch counters; their parity decides whether the guarded statements below fire.
    private static int flowState;
    private static int flowCounter = 1;
    private BufferedSource bufferedSource;
    ResponseBody responseBody;
    /**
     * Caller-chosen tag passed back unchanged with every progress callback, letting one listener
     * tell several downloads apart.
     */
    int progressId;
    DownloadProgressListener listener;

    public DownloadProgressResponseBody(ResponseBody responseBody, int progressId, DownloadProgressListener listener) {
        super();
        this.responseBody = responseBody;
        this.progressId = progressId;
        this.listener = listener;
    }

    private Source wrapSource(Source source) {
        DownloadProgressResponseBody outer = this;
        ForwardingSource forwardingSource = new ForwardingSource(source) {
            private static int readState;
            private static int readCounter = 1;
            // Running count of bytes read through this source, shared by every read on the one
            // instance.
            private long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                readState = (readCounter + 97) % 128;
                long read = super.read(sink, byteCount);
                // End of stream returns -1, which is counted as zero so the total stays a byte
                // count; reads of 8192, 4000 and then -1 leave it at 12192.
                long bytesRead = totalBytesRead += read != -1L ? read : 0L;
                DownloadProgressResponseBody body = outer;
                DownloadProgressListener progressListener = body.listener;
                if (progressListener != null) {
                    readState = (readCounter + 15) % 128;
                    int id = body.progressId;
                    // May be -1 when the delegate does not know its length, and that value reaches
                    // the listener as is.
                    long contentLength = body.responseBody.contentLength();
                    boolean done = false;
                    if (read == -1L) {
                        int i = readCounter + 75;
                        readState = i % 128;
                        if (i % 2 == 0) {
                            done = true;
                        }
                    } else {
                        readState = (readCounter + 111) % 128;
                    }
                    progressListener.onResponseProgress(id, bytesRead, contentLength, done);
                }
                return read;
            }
        };
        flowCounter = (flowState + 85) % 128;
        return forwardingSource;
    }

    @Override
    public long contentLength() {
        flowState = (flowCounter + 91) % 128;
        long contentLength = this.responseBody.contentLength();
        flowCounter = (flowState + 63) % 128;
        return contentLength;
    }

    @Override
    public MediaType contentType() {
        flowCounter = (flowState + 29) % 128;
        MediaType contentType = this.responseBody.contentType();
        int i = flowState + 55;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int quotient = 34 / 0;
        }
        return contentType;
    }

    @Override
    public BufferedSource source() {
        flowState = (flowCounter + 19) % 128;
        if (this.bufferedSource == null) {
            // Built on the first call only, so later calls get the same buffered source and
            // progress keeps accumulating instead of restarting.
            this.bufferedSource = Okio.buffer(wrapSource(this.responseBody.source()));
            flowState = (flowCounter + 41) % 128;
        }
        BufferedSource source = this.bufferedSource;
        flowState = (flowCounter + 9) % 128;
        return source;
    }

    public interface DownloadProgressListener {
        void onResponseProgress(int progressId, long bytesRead, long contentLength, boolean done);
    }
}
