/*
 * Applies one of four CameraPresenter mappings to an incoming value, chosen by the selector, with
 * each mapping given the presenter held here.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.Bitmap;

import functional.Mapper;

public final class CameraPresenterFunction implements Mapper {
    // Chooses which CameraPresenter mapping runs.
    public final int selector;
    public final CameraPresenter presenter;

    public CameraPresenterFunction(CameraPresenter cameraPresenter, int selector) {
        this.selector = selector;
        this.presenter = cameraPresenter;
    }

    /**
     * Selector 0 falls through to mapIntValue and 1 goes to convertIntValue, both on an Integer.
     * Selector 2 maps a byte array. Every other value, for example 3, casts to Bitmap and calls
     * mapBitmap.
     */
    @Override
    public final Object apply(Object object) {
        int selector = this.selector;
        CameraPresenter cameraPresenter = this.presenter;
        switch (selector) {
            default: {
                return CameraPresenter.mapBitmap(cameraPresenter, (Bitmap)object);
            }
            case 2: {
                return CameraPresenter.mapBytes(cameraPresenter, (byte[])object);
            }
            case 1: {
                return CameraPresenter.convertIntValue(cameraPresenter, (Integer)object);
            }
            case 0: 
        }
        return CameraPresenter.mapIntValue(cameraPresenter, (Integer)object);
    }
}
