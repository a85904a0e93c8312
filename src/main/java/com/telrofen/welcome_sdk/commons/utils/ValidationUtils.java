package com.telrofen.welcome_sdk.commons.utils;

import java.util.regex.Pattern;

public class ValidationUtils {
    private static final Pattern USERNAME = Pattern.compile("[A-Za-z0-9._-]+");

    /** A username is one or more letters, digits, dots, underscores or hyphens, with no spaces. */
    public static boolean isUsername(String value) {
        return value != null && USERNAME.matcher(value).matches();
    }

    /** A validated answer must hold something besides whitespace. */
    public static boolean isValidated(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /** Selects a check by the sum of the two selector arguments and runs it on args[0]. */
    public static Object dispatch(Object[] args, int selector, int offset, int seed) {
        switch (selector + offset) {
            case 1:
                return isValidated((String) args[0]);
            default:
                return isUsername((String) args[0]);
        }
    }
}
