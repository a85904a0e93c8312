package com.telrofen.welcome_sdk.commons.utils;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults.CaptureResult;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JSONUtils {

    private JSONUtils() {
    }

    /** The object's values by key; nested objects and arrays become maps and lists. */
    public static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(json.opt(key)));
        }
        return map;
    }

    private static Object toValue(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** {"status": "OK" | "FAIL" | "MANUAL", "message": ...} as a CaptureResult. */
    public static CaptureResult parseCaptureResult(JSONObject json) {
        ResultsStatus status = null;
        String name = json.optString("status", null);
        for (ResultsStatus candidate : ResultsStatus.values()) {
            if (candidate.name().equalsIgnoreCase(name)) {
                status = candidate;
            }
        }
        return new CaptureResult(status, json.optString("message", null));
    }
}
