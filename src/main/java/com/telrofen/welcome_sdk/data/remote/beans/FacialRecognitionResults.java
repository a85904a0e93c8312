package com.telrofen.welcome_sdk.data.remote.beans;

import org.json.JSONObject;

/** The face recognition section of the results. */
public class FacialRecognitionResults extends BaseResults {
    private final boolean existingUser;

    private FacialRecognitionResults(JSONObject json) {
        super(json);
        existingUser = json.optBoolean("existingUser");
    }

    public static FacialRecognitionResults parse(JSONObject json) {
        return new FacialRecognitionResults(json);
    }

    public boolean isExistingUser() {
        return existingUser;
    }
}
