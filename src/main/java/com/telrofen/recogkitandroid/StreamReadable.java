package com.telrofen.recogkitandroid;

import java.io.IOException;

// A type that ObjectReader creates empty and then fills from the stream.
public interface StreamReadable {
    void readFrom(ObjectReader reader) throws IOException;
}
