/*
 * Sends clicks from the video conference screen to one of three static handlers on
 * VideoConferenceActivity, chosen by the action given at construction.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.view.View;

public final class VideoConferenceClickListener implements View.OnClickListener {
    public final int action;
    public final VideoConferenceActivity activity;

    public VideoConferenceClickListener(VideoConferenceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Actions 0 and 1 have their own handlers; every other value goes to the default handler.
        switch (action) {
            case 0:
                VideoConferenceActivity.onFirstViewClick(activity, v);
                break;
            case 1:
                VideoConferenceActivity.onSecondViewClick(activity, v);
                break;
            default:
                VideoConferenceActivity.onDefaultViewClick(activity, v);
                break;
        }
    }
}
