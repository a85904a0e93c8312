package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import java.util.Map;

import org.json.JSONObject;

/**
 * The government validation section of the results. Its status carries the validation code:
 * {"value", "code", "status"} reads as (value, (code, status)).
 */
public class GovernmentValidationResults extends BaseResults {
    private final Pair<String, Pair<String, ResultsStatus>> status;
    private final Pair<String, ResultsStatus> recognitionConfidence;
    private final Map<String, Pair> ocrValidation;

    private GovernmentValidationResults(JSONObject json) {
        super(json);
        JSONObject statusJson = json.optJSONObject("status");
        status = statusJson == null ? null : new Pair<>(statusJson.optString("value", null),
                new Pair<>(statusJson.optString("code", null), statusOf(statusJson.optString("status", null))));
        recognitionConfidence = property(json.optJSONObject("recognitionConfidence"));
        ocrValidation = properties(json.optJSONObject("ocrValidation"));
    }

    public static GovernmentValidationResults parse(JSONObject json) {
        return new GovernmentValidationResults(json);
    }

    public Pair<String, Pair<String, ResultsStatus>> getStatus() {
        return status;
    }

    public Pair<String, ResultsStatus> getRecognitionConfidence() {
        return recognitionConfidence;
    }

    public Map<String, Pair> getOcrValidationMap() {
        return ocrValidation;
    }
}
