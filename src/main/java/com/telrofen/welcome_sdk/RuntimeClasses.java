package com.telrofen.welcome_sdk;

import java.util.HashMap;
import java.util.Map;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class RuntimeClasses {
    public static Map methodCache = new HashMap();

    public static Object loadClass(char key, int index, int length) {
        return null;
    }
}
