package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Response bean. How the server judged one uploaded side of an ID.
 */
public class ResponseIdScan {
    private final boolean classified;
    private final boolean readable;
    private final String documentType;
    private final String issuingCountry;
    private final int issueYear;
    private final String issueName;
    private final String failReason;
    private final int glare;
    private final int sharpness;
    private final double shadow;
    private Throwable error;

    private ResponseIdScan(JSONObject json) {
        classified = json.optBoolean("classification");
        readable = json.optBoolean("readability");
        documentType = json.optString("type", null);
        issuingCountry = json.optString("issuingCountry", null);
        issueYear = json.optInt("issueYear");
        issueName = json.optString("issueName", null);
        failReason = json.optString("failReason", null);
        glare = json.optInt("glare");
        sharpness = json.optInt("sharpness");
        shadow = json.optDouble("shadow", 0.0);
    }

    public static ResponseIdScan parse(ResponseBody responseBody) throws IOException, JSONException {
        return new ResponseIdScan(new JSONObject(responseBody.string()));
    }

    public boolean isClassified() {
        return classified;
    }

    public boolean isReadable() {
        return readable;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getIssuingCountry() {
        return issuingCountry;
    }

    public int getIssueYear() {
        return issueYear;
    }

    public String getIssueName() {
        return issueName;
    }

    public String getFailReason() {
        return failReason;
    }

    public int getGlare() {
        return glare;
    }

    public int getSharpness() {
        return sharpness;
    }

    public double getShadow() {
        return shadow;
    }

    /** The error the server answered this side with (e.g. no face found), or null. */
    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }
}
