package com.telrofen.welcome_sdk;

import java.util.HashMap;
import java.util.Map;

// State and lookups of a hidden-string routine; they decode nothing and load no class.
public final class MethodCache {
    public static Map cache = new HashMap();
    public static Map map = new HashMap();
    public static Map methods = new HashMap();

    public static Object getCameraFacing(char key, int index, int length) {
        return null;
    }

    public static Object loadClass(char key, int index, int length) {
        return null;
    }

    public static Object lookupClass(char key, int index, int length) {
        return null;
    }

    public static Object resolveClass(char key, int index, int length) {
        return null;
    }
}
