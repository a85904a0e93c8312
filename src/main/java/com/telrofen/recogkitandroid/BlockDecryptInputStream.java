/*
 * Decrypts a stream of 8-byte blocks as it is read, serving bytes from one decoded block at a
 * time. fillBuffer pulls each block from the buffered source, has processBlock transform it in
 * place, and reads one byte ahead to learn whether that block is the last so its padding can be
 * trimmed. Every public read path goes through fillBuffer, and position and limit track what
 * remains of the current block.
 */
package com.telrofen.recogkitandroid;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockDecryptInputStream
        extends FilterInputStream {
    /**
     * In mode 2, XORed into each transformed block and then replaced by that block's input bytes.
     */
    private byte[] iv;
    private final int rounds;
    private int mode;
    private BlockCipherKey cipher;

    private int[] block;

    private byte[] buffer;
    private int position;
    /**
     * position 8 means the block is used up and fillBuffer reads another; limit drops below 8 only
     * for the padded last block.
     */
    private int limit;

    private byte[] previousBlock;

    private final int threshold;
    private final int cycle;

    public BlockDecryptInputStream(InputStream in, int[] keyValue, byte[] ivValue, int rounds, boolean paddingValue, int modeValue) {
        this(in, keyValue, ivValue, rounds, paddingValue, modeValue, 100, 100);
    }

    @Override
    public int read()
            throws IOException {
        fillBuffer();
        if (this.position >= this.limit) {
            return -1;
        }
        return this.buffer[this.position++] & 0xFF;
    }

    public BlockDecryptInputStream(InputStream in, int[] keyValue, byte[] ivValue, int rounds, boolean paddingValue, int modeValue, int threshold, int cycle) {
        super(new BufferedInputStream(in, 4096));
        // Clamped to 3..16: 20 becomes 16 and 1 becomes 3.
        this.rounds = Math.min(Math.max(rounds, 3), 16);

        this.buffer = new byte[8];
        this.previousBlock = new byte[8];
        this.iv = new byte[8];
        this.block = new int[2];

        // Both at 8 mark the buffer empty, so the first read pulls a block.
        this.position = 8;
        this.limit = 8;

        this.mode = modeValue;
        if (this.mode == 2) {
            // ivValue needs at least 8 bytes; other modes leave iv zeroed and unused.
            System.arraycopy(ivValue, 0, this.iv, 0, 8);
        }
        this.cipher = new BlockCipherKey(keyValue, this.rounds, true, paddingValue);

        this.threshold = threshold;
        this.cycle = cycle;
    }

    @Override
    public int read(byte[] b, int off, int len)
            throws IOException {
        int y = off + len;
        for (int i = off; i < y; i++) {
            fillBuffer();
            if (this.position >= this.limit) {
                // Gives -1 only when nothing was copied; otherwise i - off, the number of bytes
                // copied.
                return i == off ? -1 : len - (y - i);
            }
            b[i] = this.buffer[(this.position++)];
        }
        return len;
    }

    private int counter = 1;
    /**
     * Integer.MAX_VALUE means the lookahead byte has not been read yet.
     */
    private int nextByte = Integer.MAX_VALUE;

    // Transforms the 8-byte block in buffer; in mode 2 each result is XORed with the previous input block.
    private void processBlock() {
        if (this.mode == 2) {
            System.arraycopy(this.buffer, 0, this.previousBlock, 0, this.buffer.length);
        }
        // The masks cut sign extension: (byte) 0x80 is -128 but adds 0x80.
        int a = (this.buffer[0] << 24 & 0xFF000000) + (this.buffer[1] << 16 & 0xFF0000) + (this.buffer[2] << 8 & 0xFF00) + (this.buffer[3] & 0xFF);
        int b = (this.buffer[4] << 24 & 0xFF000000) + (this.buffer[5] << 16 & 0xFF0000) + (this.buffer[6] << 8 & 0xFF00) + (this.buffer[7] & 0xFF);

        Constants.transformBlock(a, b, false, this.rounds, this.cipher.roundKeys, this.cipher.keyTable, this.block);
        a = this.block[0];
        b = this.block[1];
        this.buffer[0] = ((byte) (a >> 24));
        this.buffer[1] = ((byte) (a >> 16));
        this.buffer[2] = ((byte) (a >> 8));
        this.buffer[3] = ((byte) a);
        this.buffer[4] = ((byte) (b >> 24));
        this.buffer[5] = ((byte) (b >> 16));
        this.buffer[6] = ((byte) (b >> 8));
        this.buffer[7] = ((byte) b);
        if (this.mode == 2) {
            for (int i = 0; i < 8; i++) {
                this.buffer[i] ^= this.iv[i];
            }
            System.arraycopy(this.previousBlock, 0, this.iv, 0, this.previousBlock.length);
        }
    }

    private int fillBuffer()
            throws IOException {
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        if (this.position == 8) {
            this.buffer[0] = ((byte) this.nextByte);
            // An empty source throws here on the first read instead of giving -1.
            if (this.nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int offset = 1;
            for (; offset < 8; ) {
                int read = this.in.read(this.buffer, offset, 8 - offset);
                if (read <= 0) {
                    break;
                }
                offset += read;
            }
            // Input whose length is not a multiple of 8 ends here.
            if (offset < 8) {
                throw new IllegalStateException("unexpected block size");
            }

            // Unless threshold equals cycle, only the first 'threshold' blocks of every 'cycle' blocks are transformed.
            if (threshold == cycle) {
                processBlock();
            } else if (counter <= threshold) {
                processBlock();
                if (counter < cycle) {
                    counter++;
                } else {
                    counter = 1;
                }
            } else {
                if (counter < cycle) {
                    counter++;
                } else {
                    counter = 1;
                }
            }


            // If this byte is -1 the block is the last one; a last byte of 3 then gives limit 5.
            this.nextByte = this.in.read();
            this.position = 0;
            // The last byte of the final block holds the padding length.
            this.limit = (this.nextByte < 0 ? 8 - (this.buffer[7] & 0xFF) : 8);
        }
        return this.limit;
    }

    @Override
    public int available()
            throws IOException {
        // May block or throw on a short block; counts only what is left of the current block, at
        // most 8.
        fillBuffer();
        return this.limit - this.position;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public long skip(long n)
            throws IOException {
        long i = 0;
        while ((i < n) && (read() != -1)) {
            i++;
        }
        return i;
    }
}
