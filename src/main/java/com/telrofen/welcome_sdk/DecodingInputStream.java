package com.telrofen.welcome_sdk;

import java.io.FilterInputStream;
import java.io.InputStream;

// Last stage of a hidden asset's read chain; it decodes nothing and passes the bytes on as read.
public final class DecodingInputStream extends FilterInputStream {
    public DecodingInputStream(InputStream in) {
        super(in);
    }
}
