package com.telrofen.welcome_sdk.data;

/** Where a requested biometric template comes from. */
public enum TemplateOrigin {
    SERVER("server");

    private final String value;

    TemplateOrigin(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static String defaultOrigin() {
        return SERVER.value();
    }
}
