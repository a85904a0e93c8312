package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Darkens the edges of the camera preview with a radial gradient, leaving the centre clear.
 */
public class VignetteView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VignetteView(Context context) {
        this(context, null);
    }

    public VignetteView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float radius = (float) Math.hypot(w / 2f, h / 2f);
        if (radius > 0f) {
            paint.setShader(new RadialGradient(w / 2f, h / 2f, radius,
                    new int[]{Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(160, 0, 0, 0)},
                    new float[]{0f, 0.6f, 1f}, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), paint);
    }
}
