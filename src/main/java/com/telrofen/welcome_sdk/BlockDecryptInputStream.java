package com.telrofen.welcome_sdk;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Decrypting input stream */
public class BlockDecryptInputStream extends FilterInputStream {

    /**
     * 32768 × (√5 − 1) ≈ 40503, and the short cast wraps it to −25033. That signed value is what
     * the key setup and the rounds multiply by.
     */
    private static final short DELTA = (short) (int) (Math.pow(2.0, 15.0) * (Math.sqrt(5.0) - 1.0));

    // key
    private int keyWord0;
    private int keyWord1;
    private int keyWord2;
    private int keyWord3;

    private byte[] block;

    private int mode;
    private int rounds;
    private int blockLength;
    private int pos;
    /**
     * Look-ahead byte, where MAX_VALUE means nothing has been read yet. Reading one byte past each
     * block is how the last block is recognised.
     */
    private int nextByte = Integer.MAX_VALUE;

    private byte[] iv;
    private byte[] nextIv;

    private int blockCounter = 1;
    private final int counterLimit;
    private final int counterWrap;

    /**
     * Constructs a crypto input stream for decrypting data.
     *
     * @param key
     *         the key to decrypt the data
     * @param combination
     *         the value mixed into the key words, or 0 for the default derivation
     * @param iv
     *         the initialization vector (only used in mode 3)
     * @param rounds
     *         the number of rounds, clamped to 5..16
     * @param mode
     *         the cipher mode; 3 chains each block with the previous one
     */
    public BlockDecryptInputStream(InputStream in, int[] key, int combination, byte[] iv, int rounds, int mode) {
        this(in, key, combination, iv, rounds, mode, (byte) 0);
    }

    private BlockDecryptInputStream(InputStream in, int[] key, int combination, byte[] iv, int rounds, int mode, byte unused) {
        // Buffered because refill pulls the look-ahead one byte at a time.
        super(new BufferedInputStream(in, 4096));

        block = new byte[8];

        this.iv = new byte[8];
        this.nextIv = new byte[8];
        pos = 8;
        blockLength = 8;
        // Clamped to 5..16, so 3 becomes 5 and 32 becomes 16. Data only decrypts with the same
        // clamped count.
        this.rounds = Math.max(rounds, 5);
        this.rounds = Math.min(this.rounds, 16);
        this.mode = mode;
        if (mode == 3) {
            // Only mode 3 reads iv, and it must then hold at least 8 bytes.
            System.arraycopy(iv, 0, this.iv, 0, 8);
        }
        // derive the four round key words from the 64-bit key
        long k64 = ((long) key[0]) & 0xffffffffL;
        // key[0] fills the high 32 bits and key[1] the low 32. The masks stop sign extension, and
        // only the first two entries are used.
        k64 = k64 << 32;
        k64 |= ((long) key[1]) & 0xffffffffL;
        if (combination == 0) {
            keyWord0 = (int) k64;

            long clang = k64 >> 3;
            long c = (DELTA * clang) >> 32;
            keyWord1 = (int) c;

            keyWord2 = (int) (k64 >> 32);
            c = clang + DELTA;
            keyWord3 = (int) (c);

        } else {
            keyWord0 = (int) k64;
            // The int multiply wraps on overflow.
            keyWord1 = (int) k64 * combination;
            keyWord2 = ((int) k64) ^ combination;
            keyWord3 = (int) (k64 >> 32);
        }
        counterLimit = 100;
        counterWrap = 100;
    }

    /**
     * Read one byte. The method fills the buffer if required.
     *
     * @return the next byte or -1 if there are no more bytes
     */
    @Override
    public int read() throws IOException {
        refill();
        if (pos >= blockLength) {
            return -1;
        }
        return block[pos++] & 0xff;
    }

    /**
     * Read a number of successive bytes.
     *
     * @param buffer
     *         the target byte array
     * @param off
     *         the offset within the array
     * @param len
     *         the number of bytes
     * @return the number of bytes read or -1 if there are no more bytes
     */
    @Override
    public int read(byte[] buffer, int off, int len) throws IOException {
        for (int i = off, end = off + len; i < end; i++) {
            int x = read();
            if (x < 0) {
                // A partial read returns the bytes copied so far (i − off). It returns -1 only if
                // none were copied, and len 0 returns 0.
                return i == off ? -1 : (len - (end - i));
            }
            buffer[i] = (byte) x;
        }
        return len;
    }

    private void decryptBlock() {
        if (mode == 3) {
            // The ciphertext is saved before decryption overwrites block. It becomes the chaining
            // value for the next block.
            System.arraycopy(block, 0, nextIv, 0, block.length);
        }

        // Big-endian bytes to int. The masks drop the sign extension of negative bytes.
        int y = ((block[0] << 24) & 0xff000000)
                + ((block[1] << 16) & 0x00ff0000)
                + ((block[2] << 8) & 0x0000ff00)
                + (block[3] & 0xff);

        int z = ((block[4] << 24) & 0xff000000)
                + ((block[5] << 16) & 0x00ff0000)
                + ((block[6] << 8) & 0x0000ff00)
                + (block[7] & 0xff);

        for (int i = 0; i < rounds; i++) {
            // Each round undoes z before y, and the DELTA multiple runs from rounds down to 1.
            z -= (y << 4) + keyWord2 ^ (y + (rounds - i) * DELTA) ^ (y >>> 5) + keyWord3;
            y -= (z << 4) + keyWord0 ^ (z + (rounds - i) * DELTA) ^ (z >>> 5) + keyWord1;
        }
        block[0] = (byte) (y >> 24);
        block[1] = (byte) (y >> 16);
        block[2] = (byte) (y >> 8);
        block[3] = (byte) y;

        block[4] = (byte) (z >> 24);
        block[5] = (byte) (z >> 16);
        block[6] = (byte) (z >> 8);
        block[7] = (byte) z;

        if (mode == 3) {
            // The previous ciphertext, or the initial iv for the first block, is XORed into the
            // result.
            for (int i = 0; i < 8; i++) {
                block[i] = (byte) (block[i] ^ iv[i]);
            }
            System.arraycopy(nextIv, 0, iv, 0, nextIv.length);
        }
    }

    private int refill() throws IOException {
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }

        if (pos == 8) {
            int x = nextByte;
            block[0] = (byte) x;
            // Empty input throws IllegalStateException rather than returning -1.
            if (x < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int totalRead = 1;
            int len = 8;
            do {
                int l = in.read(block, totalRead, len - totalRead);
                // Short reads are retried until 8 bytes arrive. Fewer at end of stream means the
                // input length is not a multiple of 8.
                if (l <= 0) {
                    break;
                }
                totalRead += l;
            } while (totalRead < len);

            if (totalRead < len) {
                throw new IllegalStateException("unexpected block size");
            }
            // Both values are 100, so every block is decrypted and blockCounter stays at 1.
            if (counterLimit == counterWrap) {
                decryptBlock();
            } else {
                if (blockCounter <= counterLimit) {
                    decryptBlock();
                }
                if (blockCounter < counterWrap) {
                    blockCounter++;
                } else {
                    blockCounter = 1;
                }
            }
            nextByte = in.read();
            pos = 0;
            if (nextByte < 0) {
                // No byte follows, so this is the last block and its final byte is the padding
                // count. For example, 3 leaves 5 data bytes.
                blockLength = 8 - (block[7] & 0xff);
            } else {
                blockLength = 8;
            }
        }
        return blockLength;
    }

    @Override
    public int available() throws IOException {
        // This may block while the next block is read.
        refill();
        return blockLength - pos;
    }

    @Override
    public boolean markSupported() {
        // A reset would rewind the underlying bytes but not pos, the look-ahead byte or the
        // chaining iv.
        return false;
    }

    @Override
    public long skip(long n) throws IOException {
        long i = 0;
        // Bytes are read one at a time so skipped blocks still pass through decryption and the
        // chaining stays in step.
        while (i < n) {
            if (read() < 0) {
                break;
            }
            i++;
        }
        return i;
    }
}
