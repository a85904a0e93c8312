package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import java.util.Locale;

/** Screens whose capture can be recorded; each recording is stored under its own file name. */
public enum ScreenRecordModule {
    ID_FRONT,
    ID_BACK;

    /** Folder the recordings are written to: the SDK's image folder. */
    public static String getOutputPath(IncodeWelcomeRepository repository) {
        return repository.getImagesDirectory().getAbsolutePath();
    }

    /** Event sent when the recording of a module starts; the screen name sent with it tells the modules apart. */
    public static Event getRecordingEvent(ScreenRecordModule module) {
        return Event.SCREEN_RECORDING_STARTED;
    }

    public String getFileName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
