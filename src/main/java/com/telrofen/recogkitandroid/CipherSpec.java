package com.telrofen.recogkitandroid;

import java.io.IOException;

// Key modifier and IV for DecryptingInputStream, read from the kits' embedded payload.
public class CipherSpec implements StreamReadable {
    public int keyModifier;
    public byte[] iv;

    @Override
    public void readFrom(ObjectReader reader) throws IOException {
        this.keyModifier = reader.readInt();
        this.iv = (byte[]) reader.readArray(byte[].class);
    }
}
