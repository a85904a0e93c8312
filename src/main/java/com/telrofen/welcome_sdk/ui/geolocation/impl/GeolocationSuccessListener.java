/*
 * Receives a task's success result and ignores it, so success triggers no action.
 */
package com.telrofen.welcome_sdk.ui.geolocation.impl;

import com.huawei.hmf.tasks.OnSuccessListener;

public final class GeolocationSuccessListener implements OnSuccessListener {
    @Override
    public final void onSuccess(Object result) {
    }
}
