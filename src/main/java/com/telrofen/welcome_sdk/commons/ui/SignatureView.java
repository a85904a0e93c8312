/*
 * Lets the user draw a signature with a finger and returns it as a bitmap. A down event starts a
 * Path, move events extend it with smoothed curves, and an up event paints the finished path into
 * an off-screen bitmap and clears it. onDraw shows that bitmap with the live stroke on top.
 * onSizeChanged must run before drawing or ending a stroke, since it creates the bitmap and its
 * canvas. A registered listener hears when a stroke starts, when one is committed and when the pad
 * is cleared.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;

import app.resources.ColorRes;

import androidx.core.content.ContextCompat;

public class SignatureView extends View {
    // Rolling counters that decide which branch some methods take
    private static int stateCounterA = 1;
    private static int stateCounterB;

    private final int defaultColor = Color.BLACK;

    /**
     * Pixels subtracted from each touch x before it enters the path; 14 dp, so 28 px at density
     * 2.0.
     */
    private int offset;

    /**
     * Holds all committed strokes; it is replaced, with its canvas, on every resize and reset.
     */
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private Paint strokePaint;
    private Paint bitmapPaint;

    private int viewWidth;
    private int viewHeight;

    /**
     * When false, touches return false and are ignored, so nothing is drawn or reported.
     */
    private boolean enabled = true;

    private Path path;
    private float lastX;
    private float lastY;

    /**
     * onSignatureUpdated receives false after a stroke is committed and true after reset.
     */
    public interface OnSignatureUpdatedListener {
        void onSignatureTouched();
        void onSignatureUpdated(boolean reset);
    }

    private OnSignatureUpdatedListener signatureListener;

    public SignatureView(Context context) {
        super(context);
        init(context);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SignatureView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context) {
        offset = (int) (14 * context.getResources().getDisplayMetrics().density);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(ContextCompat.getColor(context, ColorRes.onboard_sdk_SignatureInk));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(12);

        path = new Path();

        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        stateCounterA = (stateCounterB + 65) % 128;
    }

    private void createBitmap() {
        // Built at the last reported size; a width or height of 0 makes Bitmap.createBitmap throw
        // IllegalArgumentException.
        bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        stateCounterB = (stateCounterA + 87) % 128;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (!bitmap.isRecycled()) {
            stateCounterA = (stateCounterB + 41) % 128;
            canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        }
        // Drawn after the bitmap so the current stroke is visible before endStroke commits it.
        canvas.drawPath(path, strokePaint);
        int i = (stateCounterB + 89) % 128;
        stateCounterA = i;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        int i = (stateCounterB + 105) % 128;
        stateCounterA = i;
        if (i % 2 != 0) {
            super.onSizeChanged(w, h, oldw, oldh);
            this.viewWidth = w;
            this.viewHeight = h;
            // A fresh bitmap discards earlier strokes, so any resize clears the signature.
            createBitmap();
            stateCounterB = (stateCounterA + 83) % 128;
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        createBitmap();
        throw null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        stateCounterB = (stateCounterA + 47) % 128;
        if (!enabled) {
            return false;
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x,y);
                invalidate();
                // Only the array holding this view matters; dispatchTouched ignores its three int
                // arguments.
                dispatchTouched(new Object[]{this}, 368002725, -368002725, System.identityHashCode(this));
                break;
            case MotionEvent.ACTION_MOVE:
                continueStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                endStroke();
                invalidate();
                // The listener is told only after endStroke has copied the stroke into the bitmap.
                notifyUpdateFinished();
                stateCounterA = (stateCounterB + 95) % 128;
                break;
        }
        stateCounterB = (stateCounterA + 33) % 128;
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    private void startStroke(float x, float y) {
        int i = (stateCounterB + 7) % 128;
        stateCounterA = i;
        boolean odd = i % 2 != 0;
        x -= offset;
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    private void continueStroke(float x, float y) {
        stateCounterA = (stateCounterB + 117) % 128;
        x -= offset;
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);

        if (!(dx >= 4)) {
            stateCounterA = (stateCounterB + 43) % 128;
        }
        // Points within 4 px on both axes are skipped to filter jitter; from (100,100), a move to
        // (102,103) is dropped but (105,101) is kept.
        if (dx >= 4 || dy >= 4) {
            // Curves to the midpoint of the last and new points, with the last point as control;
            // last (100,100) and new (110,104) end the segment at (105,102).
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
        int i3 = (stateCounterB + 37) % 128;
        stateCounterA = i3;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    private void endStroke() {
        int i = (stateCounterB + 59) % 128;
        stateCounterA = i;
        if (!(i % 2 != 0)) {
            path.lineTo(lastX, lastY);
            bitmapCanvas.drawPath(path, strokePaint);
            path.reset();
            throw null;
        }
        // Ends the stroke at the last accepted point, paints it into the bitmap and empties the
        // path, so the stroke then lives only in the bitmap.
        path.lineTo(lastX, lastY);
        bitmapCanvas.drawPath(path, strokePaint);
        path.reset();
        stateCounterA = (stateCounterB + 61) % 128;
    }

    private void notifyUpdateFinished() {
        int i = (stateCounterB + 97) % 128;
        stateCounterA = i;
        if (!(signatureListener != null)) {
            return;
        }
        signatureListener.onSignatureUpdated(false);
        stateCounterB = (stateCounterA + 85) % 128;
    }

    private void notifyTouched() {
        dispatchTouched(new Object[]{this}, 368002725, -368002725, System.identityHashCode(this));
    }

    private static Object handleTouched(Object[] objects) {
        SignatureView view = (SignatureView) objects[0];
        int i = (stateCounterA + 39) % 128;
        stateCounterB = i;
        if (i % 2 != 0) {
            OnSignatureUpdatedListener listener = view.signatureListener;
            // always throws ArithmeticException
            int i2 = 8 / 0;
            if (listener == null) {
                return null;
            }
        } else {
            if (view.signatureListener == null) {
                return null;
            }
        }
        stateCounterA = (stateCounterB + 121) % 128;
        view.signatureListener.onSignatureTouched();
        stateCounterB = (stateCounterA + 55) % 128;
        return null;
    }

    /**
     * Forwards only the array to handleTouched; size, hash and length are not read.
     */
    public static Object dispatchTouched(Object[] param, int size, int hash, int length) {
        return handleTouched(param);
    }

    public final void reset() {
        // Erases all committed strokes by building a blank bitmap of the last size; the live path
        // is left untouched.
        createBitmap();
        invalidate();
        if (signatureListener != null) {
            int i = (stateCounterB + 113) % 128;
            stateCounterA = i;
            int i2 = i % 2;
            signatureListener.onSignatureUpdated(true);
        }
        int i3 = (stateCounterB + 23) % 128;
        stateCounterA = i3;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public void setDrawingEnabled(boolean state) {
        enabled = state;
        int i = (stateCounterA + 87) % 128;
        stateCounterB = i;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the drawn signature as a bitmap.
     *
     * @return bitmap with drawn signature
     */
    public final Bitmap getSignature() {
        stateCounterA = (stateCounterB + 3) % 128;
        // Only the bitmap is passed, so a stroke still in progress is not part of the result.
        Bitmap newColorBitmap = BitmapUtils.getNewColorBitmap(bitmap, defaultColor);
        stateCounterB = (stateCounterA + 75) % 128;
        return newColorBitmap;
    }

    public void setOnSignatureUpdatedListener(OnSignatureUpdatedListener signatureListener) {
        int i = (stateCounterA + 37) % 128;
        stateCounterB = i;
        // Replaces any earlier listener; null stops every notification.
        this.signatureListener = signatureListener;
        stateCounterA = (i + 19) % 128;
    }
}
