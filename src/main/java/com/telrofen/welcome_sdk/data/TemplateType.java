package com.telrofen.welcome_sdk.data;

/** Kind of biometric template requested from the backend. */
public enum TemplateType {
    FACE("face");

    private final String value;

    TemplateType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static String defaultType() {
        return FACE.value();
    }
}
