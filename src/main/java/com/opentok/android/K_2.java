/*
 * A Runnable that stops and then releases the encoder's mediaCodec, then signals through a
 * CountDownLatch. A failure to stop is swallowed so that release is still attempted. A failure to
 * release is stored in the H_2 holder, where the waiting thread can read it after the latch opens.
 */
package com.opentok.android;

import java.util.concurrent.CountDownLatch;

public final class K_2 implements Runnable {
    public final MediaCodecVideoEncoder c;
    public final H_2 a;
    public final CountDownLatch b;

    public K_2(MediaCodecVideoEncoder encoder, H_2 errorHolder, CountDownLatch latch) {
        this.c = encoder;
        this.a = errorHolder;
        this.b = latch;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediaCodecVideoEncoder encoder = this.c;
        MediaCodecVideoEncoder.log.getClass();
        try {
            encoder.mediaCodec.stop();
        } catch (Exception e) {
            MediaCodecVideoEncoder.log.getClass();
        }
        try {
            encoder.mediaCodec.release();
        } catch (Exception e) {
            MediaCodecVideoEncoder.log.getClass();
            this.a.a = e;
        }
        MediaCodecVideoEncoder.log.getClass();
        // Reached after both attempts, even when they throw an Exception, so a thread waiting on
        // the latch is released.
        this.b.countDown();
    }
}
