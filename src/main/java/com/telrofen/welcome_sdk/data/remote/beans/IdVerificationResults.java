package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import java.util.Map;

import org.json.JSONObject;

/** The ID verification section of the results. */
public class IdVerificationResults extends BaseResults {
    private final Map<String, Pair> photoSecurityAndQuality;
    private final Map<String, Pair> idSpecific;
    private final boolean manualCheckNeeded;

    private IdVerificationResults(JSONObject json) {
        super(json);
        photoSecurityAndQuality = properties(json.optJSONObject("photoSecurityAndQuality"));
        idSpecific = properties(json.optJSONObject("idSpecific"));
        manualCheckNeeded = json.optBoolean("manualCheckNeeded");
    }

    public static IdVerificationResults parse(JSONObject json) {
        return new IdVerificationResults(json);
    }

    public Map<String, Pair> getPhotoSecurityAndQualityMap() {
        return photoSecurityAndQuality;
    }

    public Map<String, Pair> getIdSpecificMap() {
        return idSpecific;
    }

    public boolean isManualCheckNeeded() {
        return manualCheckNeeded;
    }
}
