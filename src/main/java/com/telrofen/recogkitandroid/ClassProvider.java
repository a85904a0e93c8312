package com.telrofen.recogkitandroid;

import java.util.HashMap;
import java.util.Map;

// Resolves the hidden helper classes of the string decoders; their names are hidden, so none is loaded.
public class ClassProvider {
    public static final Map cache = new HashMap();

    public static Object resolve(int index, int offset, char key) throws ClassNotFoundException {
        throw new ClassNotFoundException("hidden class " + index);
    }
}
