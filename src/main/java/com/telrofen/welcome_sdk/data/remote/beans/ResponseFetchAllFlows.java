/*
 * Parses a JSON array response into a list of Flow objects. parse reads the body as text and
 * passes each element to Flow.parseFlowOrNull, keeping only non-null results. A JSONException is
 * logged through LoggerHolder, and the flows collected before it are still returned.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;



import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import logging.LoggerHolder;

@Deprecated
public class ResponseFetchAllFlows {

	private final List<Flow> flows;

    private ResponseFetchAllFlows(final List<Flow> flows) {
        this.flows = flows;
    }

    public static ResponseFetchAllFlows parse(final ResponseBody body) throws IOException {
		final String bodyText = body.string();
        final List<Flow> result = new ArrayList<>();
        try {
            final JSONArray array = new JSONArray(bodyText);

            int i = 0;
            while (true) {
                if (!(i < array.length())) {
                    break;
                }
                stateB = (stateA + 59) % 128;
                if ((stateB % 2) != 0) {
                    // An element that is not a JSONObject throws ClassCastException, which is not
                    // caught here.
                    final Flow parsedFlow = Flow.parseFlowOrNull((JSONObject) array.get(i));
                    if (parsedFlow != null) {
                        result.add(parsedFlow);
                        stateB = (stateA + 87) % 128;
                    }
                } else {
                    Flow.parseFlowOrNull((JSONObject) array.get(i));
                    throw null;
                }
                i++;
            }
        }
 catch (final JSONException e) {
            // Logging replaces rethrowing, so malformed JSON gives a shorter or empty list instead
            // of an error.
            LoggerHolder.logError(e);
		}
		return new ResponseFetchAllFlows(result);
	}

    /**
     * Returns the stored list itself, so callers' changes affect this object.
     */
    public final List<Flow> getFlows() {
        stateB = (stateA + 27) % 128;
		return this.flows;
	}

    private static int stateA;
    private static int stateB;
    static {
        stateB = 1;
    }
}
