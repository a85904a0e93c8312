package com.telrofen.welcome_sdk.commons.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A border around the view's edges that flashes while the view is shown (a QR code was found).
 */
public class FlashingBorderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ObjectAnimator flashAnimator;

    public FlashingBorderView(Context context) {
        this(context, null);
    }

    public FlashingBorderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f,
                getResources().getDisplayMetrics()));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            startFlashing();
        } else if (flashAnimator != null) {
            flashAnimator.cancel();
            flashAnimator = null;
        }
    }

    private void startFlashing() {
        if (flashAnimator != null) {
            return;
        }
        flashAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.2f);
        flashAnimator.setDuration(400L);
        flashAnimator.setRepeatMode(ValueAnimator.REVERSE);
        flashAnimator.setRepeatCount(ValueAnimator.INFINITE);
        flashAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2f;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
