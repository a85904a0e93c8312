package com.telrofen.welcome_sdk;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptInputStream extends FilterInputStream {
    private final int maxRotation;
    private final int interval;

    /**
     * The current position in the decoded block. Next byte to read.
     */
    private int position;
    /**
     * The number of bytes in the decoded block.
     * If the end was reached, the padding given by the last byte is left out.
     */
    private int limit;

    private byte[] block;
    private byte[] iv;
    private byte[] savedBlock;
    private int[] words;

    /**
     * The cipher, which will transform the bytes.
     */
    private CipherKey cipher;

    private int rotation = 1;
    private final int rounds;

    /**
     * The mode: 2 chains each block with the previous encrypted block (CBC),
     * any other value decodes each block on its own.
     */
    private int mode;

    /**
     * The byte read ahead after the current block, -1 at the end of the stream,
     * or Integer.MAX_VALUE before the first read.
     */
    private int nextByte = Integer.MAX_VALUE;

    public DecryptInputStream(InputStream in, int[] secret, byte[] initialVector, int rounds, boolean largeFile,
                              int mode) {
        this(in, secret, initialVector, rounds, largeFile, mode, (byte) 0);
    }

    private DecryptInputStream(InputStream in, int[] secret, byte[] initialVector, int rounds,
                              boolean largeFile, int mode, byte x) {
        // fillBlock reads single bytes for its look-ahead, so the buffer keeps those reads off the
        // underlying stream.
        super(new BufferedInputStream(in, 4 * 1024));
        // Rounds are clamped to 3..16, so 1 becomes 3 and 20 becomes 16. The cipher key below is
        // built with this clamped value.
        this.rounds = Math.min(Math.max(rounds, 3), 16);
        block = new byte[8];
        // position equal to 8 marks the block as used up, so the first read loads and decrypts a
        // block.
        position = 8;
        limit = 8;
        this.iv = new byte[8];
        savedBlock = new byte[8];
        this.mode = mode;
        words = new int[2];

        if (mode == 2) {
            // Only mode 2 uses the IV, and then initialVector must hold at least 8 bytes.
            System.arraycopy(initialVector, 0, this.iv, 0, 8);
        }
        cipher = new CipherKey(secret, this.rounds, true, largeFile);
        interval = 100;
        maxRotation = 100;
    }

    @Override
    public int read() throws IOException {
        fillBlock();
        if (position >= limit) {
            return -1;
        }
        return block[position++] & 255;
    }

    @Override
    public int read(byte[] out, int offset, int len) throws IOException {
        int before = offset;
        // len becomes an end index here. -1 is returned only when no byte was copied, so a partial
        // block still yields a count.
        len += offset;
        while (offset < len) {
            fillBlock();
            if (position < limit) {
                out[offset++] = block[position++];
            } else {
                if (offset == before) {
                    return -1;
                }
                return offset - before;
            }
        }
        return len - before;
    }

    @Override
    public boolean markSupported() {
        // The cipher chaining state and the current block cannot be rewound.
        return false;
    }

    /**
     * Read the next block (if needed). Return the number of bytes in the current block.
     */
    private int fillBlock() throws IOException {
        int n = 0;
        // The first input byte is read lazily, so nothing is read until the caller first reads.
        if (nextByte == Integer.MAX_VALUE) { // not yet read the first byte
            nextByte = in.read();
        }
        if (position == 8) {
            block[0] = (byte) nextByte;
            // An empty input stops here and throws instead of returning -1.
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            n = 1;
            do {
                int x = in.read(block, n, 8 - n);
                if (x <= 0) {
                    break;
                }
                n += x;
            } while (n < 8);
            // Input whose length is not a multiple of 8 ends with a short block and throws here.
            if (n < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            if (interval == maxRotation) {
                decryptBlock();
            } else {
                if (rotation <= interval) {
                    decryptBlock();
                }
                if (rotation < maxRotation) {
                    rotation++;
                } else {
                    rotation = 1;
                }
            }
            // Reading one byte ahead tells whether this block is the last one, which decides if
            // padding is stripped.
            nextByte = in.read();
            position = 0;
            // The last plaintext byte of the final block gives the padding count. For example,
            // block[7] = 3 gives limit 5. A value above 8 makes limit negative, and then no byte
            // of that block is returned.
            limit = nextByte < 0 ? 8 - (block[7] & 255) : 8;
        }
        return limit;
    }

    private void decryptBlock() {
        if (mode == 2) {
            // The ciphertext is kept before decryption because in CBC it becomes the IV for the
            // next block.
            System.arraycopy(block, 0, savedBlock, 0, block.length);
        }
        // The bytes are packed big-endian, 0..3 into v0 and 4..7 into v1. The masks stop sign
        // extension of negative bytes.
        int v0 = block[0] << 24 & 0xff000000 | block[1] << 16 & 16711680;
        v0 += block[2] << 8 & 65280;
        v0 += block[3] & 255;
        int v1 = block[4] << 24 & 0xff000000 | block[5] << 16 & 16711680;
        v1 += block[6] << 8 & 65280;
        v1 += block[7] & 255;
        // 블록의 두 워드를 변환하고 결과를 words에 저장.
        BlockCipher.processBlock(v0, v1, false, rounds, cipher.primaryKeys, cipher.secondaryKeys, words);
        v0 = words[0];
        v1 = words[1];
        // words 변수로부터 다시 byte[] 형태로 변경하는 곳
        block[0] = (byte) (v0 >> 24);
        block[1] = (byte) (v0 >> 16);
        block[2] = (byte) (v0 >> 8);
        block[3] = (byte) v0;
        block[4] = (byte) (v1 >> 24);
        block[5] = (byte) (v1 >> 16);
        block[6] = (byte) (v1 >> 8);
        block[7] = (byte) v1;
        if (mode == 2) {
            for (int i = 0; i < 8; i++) {
                // This undoes the CBC chaining with the previous ciphertext block, or with
                // initialVector for the first block.
                block[i] ^= iv[i];
            }
            System.arraycopy(savedBlock, 0, iv, 0, savedBlock.length);
        }
    }

    @Override
    public long skip(long n) throws IOException {
        // Skipping goes through read() so that block decryption and IV chaining stay in step.
        long i = 0;
        while (i < n) {
            if (read() < 0) {
                break;
            }
            i++;
        }
        return i;
    }

    @Override
    public int available() throws IOException {
        // This may read and decrypt the next block, so it can block on input. It counts only the
        // bytes left in the current block.
        fillBlock();
        return limit - position;
    }
}
