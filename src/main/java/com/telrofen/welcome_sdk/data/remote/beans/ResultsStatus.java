package com.telrofen.welcome_sdk.data.remote.beans;

import app.resources.ColorRes;
import app.resources.DrawableIds;

public enum ResultsStatus {
    OK,
    FAIL,
    MANUAL;

    public boolean isPositive() {
        return this == OK;
    }

    public int getIconResId() {
        switch (this) {
            case OK:
                return DrawableIds.onboard_sdk_results_status_ok;
            case FAIL:
                return DrawableIds.onboard_sdk_results_status_fail;
            default:
                return DrawableIds.onboard_sdk_results_status_warn;
        }
    }

    public int getColorResId() {
        switch (this) {
            case OK:
                return ColorRes.onboard_sdk_face_match_success;
            case FAIL:
                return ColorRes.onboard_sdk_face_match_fail;
            default:
                return ColorRes.metamap_appearance_warning_color;
        }
    }
}
