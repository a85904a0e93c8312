package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import org.json.JSONObject;

/** The liveness section of the results. */
public class LivenessCheckResults extends BaseResults {
    private final Pair<String, ResultsStatus> livenessScore;
    private final Pair<String, ResultsStatus> photoQuality;

    private LivenessCheckResults(JSONObject json) {
        super(json);
        livenessScore = property(json.optJSONObject("livenessScore"));
        photoQuality = property(json.optJSONObject("photoQuality"));
    }

    public static LivenessCheckResults parse(JSONObject json) {
        return new LivenessCheckResults(json);
    }

    public Pair<String, ResultsStatus> getLivenessScore() {
        return livenessScore;
    }

    public Pair<String, ResultsStatus> getPhotoQuality() {
        return photoQuality;
    }
}
