package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type;

/** Colours and radii of the dot growing and the dot shrinking. */
public class ScaleAnimationValue extends ColorAnimationValue {
    private int radius;
    private int radiusReverse;

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getRadiusReverse() {
        return radiusReverse;
    }

    public void setRadiusReverse(int radiusReverse) {
        this.radiusReverse = radiusReverse;
    }
}
