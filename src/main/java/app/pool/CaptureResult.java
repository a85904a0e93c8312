package app.pool;

import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

/** The overall outcome section of the onboarding results: its status and message. */
public final class CaptureResult {
    public final ResultsStatus status;
    public final String message;

    public CaptureResult(ResultsStatus status, String message) {
        this.status = status;
        this.message = message;
    }
}
