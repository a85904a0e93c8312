/*
 * Holds a key name and its raw key bytes, which FieldEncryptor.encrypt reads through the two
 * getters. Each getter steps two shared static counters modulo 128 and throws NullPointerException
 * when a parity check matches.
 */
package com.telrofen.welcome_sdk.data.secure;

public class SecretKeyInfo {
    private String name;
    private byte[] keyBytes;
    private static int stateSlot;
    private static int stateOther;

    static {
        stateSlot = 1;
        stateOther = 0;
    }

    public SecretKeyInfo() {
    }

    public SecretKeyInfo(String name, byte[] keyBytes) {
        this.name = name;
        this.keyBytes = keyBytes;
    }

    public final String getName() {
        // From the initial counters, step is 76, which is even, so there is no throw; stateSlot
        // then becomes 99, which is odd, so the name is returned.
        int step = stateSlot + 75;
        int next = step % 128;
        stateOther = next;
        if (step % 2 != 0) {
            throw null;
        }
        String name = this.name;
        next += 23;
        stateSlot = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return name;
    }

    public final byte[] getKeyBytes() {
        int counter = stateOther;
        int step = counter + 91;
        stateSlot = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // The stored array itself is returned, so changes made by a caller show up in this object.
        byte[] keyBytes = this.keyBytes;
        counter += 61;
        stateSlot = counter % 128;
        return keyBytes;
    }
}
