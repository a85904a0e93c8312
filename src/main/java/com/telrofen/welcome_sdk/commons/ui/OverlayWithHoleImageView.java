package com.telrofen.welcome_sdk.commons.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Covers the camera preview with a coloured overlay that leaves a hole: a centred circle, a rounded
 * rectangle, or none at all.
 */
public class OverlayWithHoleImageView extends AppCompatImageView {

    public enum Mode {
        FULLSCREEN,
        HOLE,
        SELFIE,
        ROUNDED_RECT
    }

    private static final long COLOR_ANIMATION_MS = 300L;
    private static final float DEFAULT_DIAMETER_RATIO = 0.8F;

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path holePath = new Path();
    private final RectF roundedRect = new RectF();
    private Mode mode = Mode.HOLE;
    private float circleDiameter = -1F;
    private int cornerRadius;
    private ValueAnimator colorAnimator;

    public OverlayWithHoleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayPaint.setColor(Color.TRANSPARENT);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        invalidate();
    }

    public void setCircleDiameter(float diameter) {
        circleDiameter = diameter;
    }

    public void resetCircleDiameter() {
        circleDiameter = -1F;
        invalidate();
    }

    public void setRoundedRect(Rect rect, int cornerRadius) {
        roundedRect.set(rect);
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    /** Fades the overlay to [color], then runs [onEnd]. */
    public void animateOverlayColor(int color, Runnable onEnd) {
        animateToColor(color, onEnd);
    }

    public void animateToColor(int color, Runnable onEnd) {
        if (colorAnimator != null) colorAnimator.cancel();
        colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), overlayPaint.getColor(), color);
        colorAnimator.setDuration(COLOR_ANIMATION_MS);
        colorAnimator.addUpdateListener(animation -> {
            overlayPaint.setColor((Integer) animation.getAnimatedValue());
            invalidate();
        });
        colorAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (onEnd != null) onEnd.run();
            }
        });
        colorAnimator.start();
    }

    /** Back to a transparent overlay with the default circle. */
    public void reset() {
        if (colorAnimator != null) colorAnimator.cancel();
        overlayPaint.setColor(Color.TRANSPARENT);
        circleDiameter = -1F;
        mode = Mode.HOLE;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        holePath.reset();
        holePath.setFillType(Path.FillType.EVEN_ODD);
        holePath.addRect(0F, 0F, getWidth(), getHeight(), Path.Direction.CW);
        if (mode == Mode.ROUNDED_RECT) {
            holePath.addRoundRect(roundedRect, cornerRadius, cornerRadius, Path.Direction.CCW);
        } else if (mode != Mode.FULLSCREEN) {
            float diameter = circleDiameter > 0F ? circleDiameter : Math.min(getWidth(), getHeight()) * DEFAULT_DIAMETER_RATIO;
            holePath.addCircle(getWidth() / 2F, getHeight() / 2F, diameter / 2F, Path.Direction.CCW);
        }
        canvas.drawPath(holePath, overlayPaint);
    }
}
