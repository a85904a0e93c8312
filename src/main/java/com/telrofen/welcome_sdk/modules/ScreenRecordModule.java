package com.telrofen.welcome_sdk.modules;

import java.util.Locale;

/** Screens whose capture can be recorded; each recording is stored under its own file name. */
public enum ScreenRecordModule {
    ID_FRONT,
    ID_BACK;

    public String getFileName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
