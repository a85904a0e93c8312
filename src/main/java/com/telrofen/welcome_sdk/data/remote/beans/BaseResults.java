package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One section of the onboarding results: an overall score with its status, read from the
 * section's "overall" object ({"value": ..., "status": "OK" | "FAIL" | "MANUAL"}).
 */
public abstract class BaseResults {
    private final Pair<String, ResultsStatus> overall;

    protected BaseResults(JSONObject json) {
        this.overall = property(json.optJSONObject("overall"));
    }

    public Pair<String, ResultsStatus> getOverallScoreAndResultStatus() {
        return overall;
    }

    public String getOverallScore() {
        return overall != null ? overall.first : null;
    }

    public boolean getOverallStatusIsPositive() {
        return overall != null && overall.second != null && overall.second.isPositive();
    }

    public int getOverallStatusIconResId() {
        return status().getIconResId();
    }

    public int getOverallStatusColorResId() {
        return status().getColorResId();
    }

    private ResultsStatus status() {
        return overall != null && overall.second != null ? overall.second : ResultsStatus.MANUAL;
    }

    /** A {"value", "status"} object as a value and its status; null where the object is missing. */
    static Pair<String, ResultsStatus> property(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new Pair<>(json.optString("value", null), statusOf(json.optString("status", null)));
    }

    static ResultsStatus statusOf(String name) {
        for (ResultsStatus status : ResultsStatus.values()) {
            if (status.name().equalsIgnoreCase(name)) {
                return status;
            }
        }
        return null;
    }

    /** Every {"value", "status"} object of the given object, in order, by key. */
    static Map<String, Pair> properties(JSONObject json) {
        Map<String, Pair> map = new LinkedHashMap<>();
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Pair<String, ResultsStatus> value = property(json.optJSONObject(key));
                if (value != null) {
                    map.put(key, value);
                }
            }
        }
        return map;
    }
}
