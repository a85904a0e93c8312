package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Point;

public class CropUtils {

    /** The side of the preview that is kept at the layout's size; the other side is scaled to match. */
    public enum CropDimension {
        WIDTH,
        HEIGHT
    }

    /**
     * Scales a width x height preview so that its cropDimension side equals the layout's,
     * keeping the preview's aspect ratio.
     */
    public static Point getScaledSize(int width, int height, int layoutWidth, int layoutHeight, CropDimension cropDimension) {
        if (cropDimension == CropDimension.WIDTH) {
            return new Point(layoutWidth, (height * layoutWidth) / width);
        }
        return new Point((width * layoutHeight) / height, layoutHeight);
    }
}
