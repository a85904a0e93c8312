/*
 * Glide request listener bound to a CameraActivity: Glide calls the raw onResourceReady, which
 * casts the loaded resource to a Drawable, hands it to the typed overload and returns that
 * overload's result to Glide.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class CameraActivityRequestListener implements RequestListener {

    /**
     * Static, so it is shared by every listener instance; each write keeps it within 0 to 127 by
     * taking the remainder modulo 128.
     */
    private static int branchState = 0;
    private boolean loadHandled;
    private CameraActivity activity;
    private Runnable pendingAction;
    private static int branchSeed = 1;

    CameraActivityRequestListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        branchState = (branchSeed + 13) % 128;
        // The cast throws ClassCastException if Glide delivers a resource that is not a Drawable.
        boolean onResourceReady = onResourceReady((Drawable) obj, obj2, target, dataSource, z);
        int i = branchSeed + 125;
        branchState = i % 128;
        if (i % 2 != 0) {
            int i2 = 17 / 0;
        }
        return onResourceReady;
    }

    public boolean onResourceReady(Drawable drawable, Object obj, Target target, DataSource dataSource, boolean z) {
        throw null;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target target, boolean z) {
        throw null;
    }
}
