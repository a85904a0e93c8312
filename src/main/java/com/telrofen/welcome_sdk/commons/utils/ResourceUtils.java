package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;

public class ResourceUtils {

    /**
     * Returns the string resource named prefix + key in the app's package, or key itself when
     * no such resource exists.
     */
    public static String getTranslatedString(Context context, String prefix, String key) {
        int resId = context.getResources().getIdentifier(prefix + key, "string", context.getPackageName());
        return resId != 0 ? context.getString(resId) : key;
    }
}
