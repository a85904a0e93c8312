/*
 * Bundles an activity with its presenter; the controller field is not set by the constructor and
 * stays null until something assigns it.
 */
package app.host;

import android.app.Activity;

import app.activity.ActivityController;
import app.activity.ActivityPresenter;

import app.config.HostConfig;

public final class ActivityHost {
    public final Activity activity;
    public final ActivityPresenter presenter;
    public ActivityController controller;

    public ActivityHost(Activity activity, HostConfig config, ActivityPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }
}
