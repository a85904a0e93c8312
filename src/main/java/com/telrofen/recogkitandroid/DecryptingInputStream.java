/*
 * Decrypts a stream of 8-byte blocks as it is read, using a keyed Feistel cipher with optional
 * cipher block chaining, and can decrypt only part of the blocks. Every read method goes through
 * fillBlock, which loads and decrypts the next block once the current one is used up. It keeps a
 * one-byte lookahead so it can spot the last block and strip its padding. The block, position and
 * limit fields are state shared by all the read methods.
 */
package com.telrofen.recogkitandroid;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream {
    // Scaled golden-ratio constant used as the per-round delta.
    private static final short DELTA = (short) (Math.pow(2.0d, 15.0d) * (Math.sqrt(5.0d) - 1.0d));
    /**
     * Holds the current decrypted block; position indexes the next byte to hand out, and limit is
     * the first index past the valid data.
     */
    private byte[] block;
    private int limit;
    // Out of every blockPeriod blocks, the first encryptedBlocks are decrypted.
    private final int encryptedBlocks;
    private byte[] chain;
    private byte[] savedCipher;
    private int key0;
    private final int blockPeriod;
    private int position;
    private int mode;
    private int key1;
    private int key2;
    private int key3;
    private int rounds;
    /**
     * Integer.MAX_VALUE marks that no lookahead byte has been read yet; otherwise this holds the
     * next source byte, or -1 at end of stream.
     */
    private int nextByte = Integer.MAX_VALUE;
    /**
     * Position of the current block within its period, counting from 1.
     */
    private int blockCounter = 1;

    public DecryptingInputStream(InputStream inputStream, int[] key, int keyModifier, byte[] iv, int rounds, int mode) {
        this(inputStream, key, keyModifier, iv, rounds, mode, 100, 100);
    }

    public DecryptingInputStream(InputStream inputStream, int[] key, int keyModifier, byte[] iv, int rounds, int mode, int encryptedBlocks, int blockPeriod) {
        // fillBlock reads single bytes, so the source is buffered to avoid one underlying read per
        // byte.
        super(new BufferedInputStream(inputStream, 4096));
        this.position = 8;
        this.limit = 8;
        this.block = new byte[8];
        this.chain = new byte[8];
        this.savedCipher = new byte[8];
        // The round count is clamped to 5..16, so 3 becomes 5 and 20 becomes 16.
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.mode = mode;
        if (mode == 3) {
            System.arraycopy(iv, 0, this.chain, 0, 8);
        }
        // key[0] fills the high 32 bits and key[1] the low 32 bits; with a nonzero modifier, key0
        // is key[1], key3 is key[0], and key1 and key2 mix key[1] with the modifier.
        long packedKey = ((key[0] & 4294967295L) << 32) | (key[1] & 4294967295L);
        if (keyModifier == 0) {
            this.key0 = (int) packedKey;
            this.key1 = (int) ((packedKey >> 3) * DELTA >> 32);
            this.key2 = (int) (packedKey >> 32);
            this.key3 = (int) ((packedKey >> 3) + DELTA);
        } else {
            int low = (int) packedKey;
            this.key0 = low;
            this.key1 = low * keyModifier;
            this.key2 = keyModifier ^ low;
            this.key3 = (int) (packedKey >> 32);
        }
        this.encryptedBlocks = encryptedBlocks;
        this.blockPeriod = blockPeriod;
    }

    public DecryptingInputStream(InputStream inputStream, int[] key, CipherSpec spec, int rounds) {
        // Always uses chaining mode 3 with the spec's IV and modifier, and decrypts every block.
        this(inputStream, key, spec.keyModifier, spec.iv, rounds, 3, 100, 100);
    }

    // Reads the next 8-byte block once the current one is used up and returns the
    // number of valid bytes in it; the last block's final byte holds its padding length.
    private int fillBlock() throws IOException {
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        int pos = this.position;
        if (pos == 8) {
            byte[] data = this.block;
            int first = this.nextByte;
            data[0] = (byte) first;
            // End of stream where a new block should start, including an empty source, throws
            // instead of returning -1.
            if (first < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int filled = 1;
            // Reads until the block is full or the source gives no more data; fewer than 8 bytes
            // then throws.
            do {
                int read = this.in.read(this.block, filled, 8 - filled);
                if (read <= 0) {
                    break;
                }
                filled += read;
            } while (filled < 8);
            if (filled >= 8) {
                int encrypted = this.encryptedBlocks;
                int period = this.blockPeriod;
                // Example: with 2 of every 5 blocks encrypted, blocks 1, 2, 6 and 7 are decrypted,
                // while blocks 3 to 5 pass through unchanged.
                if (encrypted == period) {
                    decryptBlock();
                } else {
                    int counter = this.blockCounter;
                    if (counter <= encrypted) {
                        decryptBlock();
                    }
                    int current = this.blockCounter;
                    if (current < period) {
                        this.blockCounter = current + 1;
                    } else {
                        this.blockCounter = 1;
                    }
                }
                // Reading one byte ahead shows whether this block is the last one; only then is
                // its final byte taken as a pad count, so a value of 3 leaves 5 valid bytes.
                this.nextByte = this.in.read();
                this.position = 0;
                int valid = 8;
                if (this.nextByte < 0) {
                    valid = 8 - (this.block[7] & 255);
                }
                this.limit = valid;
                return valid;
            }
            throw new IllegalStateException("unexpected block size");
        }
        return this.limit;
    }

    // Decrypts the current block in place; mode 3 chains it with the previous ciphertext block.
    private void decryptBlock() {
        // The ciphertext is saved before it is decrypted in place, because it becomes the chain
        // value for the next block.
        if (this.mode == 3) {
            byte[] current = this.block;
            System.arraycopy(current, 0, this.savedCipher, 0, current.length);
        }
        byte[] data = this.block;
        int left = (data[0] << 24 & 0xff000000) | (data[1] << 16 & 0xff0000) | (data[2] << 8 & 0xff00) | (data[3] & 255);
        int right = (data[4] << 24 & 0xff000000) | (data[5] << 16 & 0xff0000) | (data[6] << 8 & 0xff00) | (data[7] & 255);
        for (int round = 0; round < this.rounds; round++) {
            // sum runs down from rounds times DELTA to DELTA, which undoes the rounds in reverse
            // order.
            int sum = (this.rounds - round) * DELTA;
            right -= (sum + left) ^ ((left << 4) + this.key2) ^ ((left >>> 5) + this.key3);
            left -= ((right << 4) + this.key0) ^ (sum + right) ^ ((right >>> 5) + this.key1);
        }
        byte[] out = this.block;
        out[0] = (byte) (left >> 24);
        out[1] = (byte) (left >> 16);
        out[2] = (byte) (left >> 8);
        out[3] = (byte) left;
        out[4] = (byte) (right >> 24);
        out[5] = (byte) (right >> 16);
        out[6] = (byte) (right >> 8);
        out[7] = (byte) right;
        if (this.mode == 3) {
            for (int i = 0; i < 8; i++) {
                // XOR with the previous ciphertext block, or with the IV for the first block,
                // yields the plaintext.
                this.block[i] ^= this.chain[i];
            }
            byte[] previous = this.savedCipher;
            System.arraycopy(previous, 0, this.chain, 0, previous.length);
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int end = offset + length;
        // A length of 0 returns 0 without touching the source; a stop partway returns i - offset,
        // the number of bytes copied.
        for (int i = offset; i < end; i++) {
            fillBlock();
            int pos = this.position;
            if (pos < this.limit) {
                byte[] data = this.block;
                this.position = pos + 1;
                buffer[i] = data[pos];
            } else if (i == offset) {
                return -1;
            } else {
                return length - (end - i);
            }
        }
        return length;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() throws IOException {
        fillBlock();
        int pos = this.position;
        if (pos < this.limit) {
            byte[] data = this.block;
            this.position = pos + 1;
            return data[pos] & 255;
        }
        return -1;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int available() throws IOException {
        // Only bytes left in the current block are counted, and this call may block while a new
        // block is read.
        fillBlock();
        return this.limit - this.position;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public boolean markSupported() {
        // Block state and the lookahead byte cannot be rewound, so mark and reset are not offered.
        return false;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public long skip(long count) throws IOException {
        long skipped = 0;
        // Skipping decrypts byte by byte through read, so the chaining value and the block counter
        // stay in step.
        while (skipped < count && read() != -1) {
            skipped++;
        }
        return skipped;
    }
}
