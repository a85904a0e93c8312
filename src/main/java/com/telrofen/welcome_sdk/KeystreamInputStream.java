/*
 * Decrypts a stream block by block as it is read. Each block is XORed with bytes of a keystream
 * word from a four-word state that StateMixer advances once per block. A one-byte lookahead marks
 * the last block so its padding can be dropped. Every read path calls fillBuffer first and then
 * serves buffer bytes from position up to limit. The keystream moves only forward, so bytes must
 * be consumed in order.
 */
package com.telrofen.welcome_sdk;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class KeystreamInputStream extends FilterInputStream {
    /**
     * Index of the state word used for the next block, cycling 0 to 3.
     */
    private short stateIndex;

    private long[] state;

    private long[] carry;

    private byte[] buffer;

    private int position;

    private int limit;

    private int blockCounter = 1;

    private final int blockSize;

    private final int rekeyThreshold;
    private final int counterLimit;
    /**
     * Lookahead byte: Integer.MAX_VALUE until the first read, and -1 once the block in buffer is
     * the last.
     */
    private int nextByte = Integer.MAX_VALUE;

    public KeystreamInputStream(InputStream inputStream, int stateSeed, int carrySeedHigh, short requestedBlockSize, int carrySeedLow, int mask) {
        this(inputStream, stateSeed, carrySeedHigh, requestedBlockSize, carrySeedLow, mask, (byte) 0);
    }

    private KeystreamInputStream(InputStream inputStream, int stateSeed, int carrySeedHigh, short requestedBlockSize, int carrySeedLow, int mask, byte marker) {
        super(new BufferedInputStream(inputStream, 4096));
        // Clamps the block size to 4 to 8, so a request of 2 gives 4 and 12 gives 8; eight bytes
        // is all one long word supplies.
        int min = Math.min(Math.max(requestedBlockSize, 4), 8);
        this.blockSize = min;
        this.buffer = new byte[min];
        this.state = new long[4];
        this.carry = new long[4];
        this.position = min;
        this.limit = min;
        long[] seed = StateMixer.seed(stateSeed ^ mask, min ^ mask);
        this.state = seed;
        this.carry = StateMixer.seed(carrySeedHigh ^ mask, carrySeedLow ^ mask);
        this.rekeyThreshold = 100;
        this.counterLimit = 100;
    }

    // Loads and decrypts the next block once the current one is used up; the final byte
    // of the last block gives the number of padding bytes to drop.
    private int fillBuffer() throws IOException {
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        if (this.position == this.blockSize) {
            byte[] block = this.buffer;
            int firstByte = this.nextByte;
            block[0] = (byte) firstByte;
            if (firstByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int filled = 1;
            while (true) {
                InputStream inputStream = this.in;
                int size = this.blockSize;
                byte[] target = this.buffer;
                int read = inputStream.read(target, filled, size - filled);
                if (read <= 0) {
                    break;
                }
                filled += read;
                if (filled >= this.blockSize) {
                    break;
                }
            }
            if (filled < this.blockSize) {
                throw new IllegalStateException("unexpected block size");
            }
            int threshold = this.rekeyThreshold;
            // Both limits are 100 here, so every block is decrypted. If they differed, only blocks
            // 1 up to the threshold in each cycle of counterLimit blocks would be decrypted.
            if (threshold == this.counterLimit) {
                decryptBlock();
            } else {
                int counter = this.blockCounter;
                if (counter <= threshold) {
                    decryptBlock();
                }
                if (counter < this.counterLimit) {
                    this.blockCounter = counter + 1;
                } else {
                    this.blockCounter = 1;
                }
            }
            int following = this.in.read();
            this.nextByte = following;
            this.limit = this.blockSize;
            this.position = 0;
            int fullSize = this.blockSize;
            if (following < 0) {
                byte[] lastBlock = this.buffer;
                int lastIndex = fullSize - 1;
                // The padding count comes from the decrypted last byte: a blockSize of 8 and a
                // final byte of 3 give a limit of 5.
                this.limit = fullSize - (lastBlock[lastIndex] & 255);
            }
        }
        return this.limit;
    }

    // XORs the buffered block with the current keystream word, then moves to the next word.
    private void decryptBlock() {
        StateMixer.advance(this.state, this.carry, this.stateIndex);
        for (int i = 0; i < this.blockSize; i++) {
            byte[] block = this.buffer;
            // Byte i uses bits 8i to 8i+7 of the word, lowest byte first; masking with 255 removes
            // the sign that the arithmetic shift carries.
            block[i] = (byte) (block[i] ^ ((this.state[this.stateIndex] >> (i << 3)) & 255L));
        }
        this.stateIndex = (short) ((this.stateIndex + 1) % 4);
    }

    @Override
    public int available() throws IOException {
        fillBuffer();
        // Reads ahead, so this call can block on the wrapped stream; a result of 0 means end of
        // data.
        return this.limit - this.position;
    }

    @Override
    public boolean markSupported() {
        // The forward-only keystream cannot be rewound for a reset.
        return false;
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        int current = this.position;
        if (current >= this.limit) {
            return -1;
        }
        byte[] block = this.buffer;
        this.position = current + 1;
        return block[current] & 255;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        int end = offset + length;
        int index = offset;
        while (index < end) {
            fillBuffer();
            int current = this.position;
            if (current >= this.limit) {
                if (index == offset) {
                    return -1;
                }
                // Partial read: a length of 10 with 6 bytes left returns 10 - 4 = 6.
                return length - (end - index);
            }
            byte[] block = this.buffer;
            this.position = current + 1;
            bytes[index] = block[current];
            index++;
        }
        return length;
    }

    @Override
    public long skip(long count) throws IOException {
        long skipped = 0;
        // Reads instead of skipping the wrapped stream so the keystream stays aligned; stops early
        // at end of data and returns 0 for a non-positive count.
        while (skipped < count && read() != -1) {
            skipped++;
        }
        return skipped;
    }
}
