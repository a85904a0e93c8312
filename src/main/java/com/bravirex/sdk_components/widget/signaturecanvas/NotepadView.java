/*
 * A custom view that records single-finger strokes into an off-screen ARGB bitmap and copies that
 * bitmap to the screen in onDraw. onLayout creates or enlarges the bitmap and its bitmapCanvas
 * through initBitmap. onTouchEvent sends touches to beginStroke, to continueStroke, or to an
 * inline move step that smooths velocity and picks a width. Each of these updates the three-point
 * window olderPoint, previousPoint, currentPoint, and drawCurve reads that window to stamp round
 * dots along a quadratic curve. Saved state carries the bitmap as PNG bytes through SavedState and
 * SavedStateCreator, and setBitmap attaches a restored bitmap.
 */
package com.bravirex.sdk_components.widget.signaturecanvas;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import helpers.StringBuilderExtensions;
import app.resources.ColorRes;
import app.resources.DimenIds;
import com.bravirex.metamap_sdk.R;

import java.io.ByteArrayOutputStream;

public class NotepadView extends View {
    /**
     * Sliding window read by drawCurve: beginStroke sets all three to one point, and each later
     * step shifts older to previous to current and appends a new sample.
     */
    public TimedPoint olderPoint;
    public TimedPoint currentPoint;
    /**
     * Smoothed pen speed in pixels per millisecond; beginStroke resets it to 0.
     */
    public float velocity;
    public Canvas bitmapCanvas;
    /**
     * Width at the end of the last segment; the next segment starts from it so widths join without
     * a jump.
     */
    public float lastStrokeWidth;
    /**
     * True once a move leaves viewBounds: the first outside sample ends the stroke, and the first
     * sample back inside starts a new one.
     */
    public boolean outsideBounds;
    public TimedPoint previousPoint;
    /**
     * Stays null until a layout gives a positive width and height; drawCurve, onDraw and
     * getSignatureBitmap all check for null.
     */
    public Bitmap signatureBitmap;
    /**
     * Last bounds from onLayout, which clean reuses to size a fresh bitmap.
     */
    public int layoutLeft;
    public int layoutTop;
    public int layoutRight;
    public int layoutBottom;
    /**
     * Set on each ACTION_DOWN in parent coordinates, which is why move samples are offset by
     * getLeft and getTop before the test.
     */
    public Rect viewBounds;
    public int backgroundColor;
    public int penColor;
    public float penSize;
    /**
     * When false, onTouchEvent returns false and the view ignores input.
     */
    public boolean enableSignature;
    /**
     * Pen paint; drawCurve changes its stroke width for every dot it stamps.
     */
    public final Paint strokePaint;
    /**
     * Used only to copy the bitmap onto the view's canvas.
     */
    public final Paint bitmapPaint;

    public void setEnableSignature(boolean enabled) {
        this.enableSignature = enabled;
    }

    public NotepadView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // A View may skip onDraw unless this is cleared, and onDraw is the only place the bitmap
        // reaches the screen.
        setWillNotDraw(false);
        setDrawingCacheEnabled(true);
        // Each attribute falls back to a resource default when the layout does not set it;
        // enableSignature defaults to true.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.signature, 0, 0);
        try {
            this.backgroundColor = obtainStyledAttributes.getColor(R.styleable.signature_backgroundColor, context.getResources().getColor(ColorRes.metamap_white));
            this.penColor = obtainStyledAttributes.getColor(R.styleable.signature_penColor, context.getResources().getColor(ColorRes.metamap_pen_royal_blue));
            this.penSize = obtainStyledAttributes.getDimension(R.styleable.signature_penSize, context.getResources().getDimension(DimenIds.metamap_pen_size));
            this.enableSignature = obtainStyledAttributes.getBoolean(R.styleable.signature_enableSignature, true);
        } finally {
            // In finally, so the TypedArray is recycled even if a read throws.
            obtainStyledAttributes.recycle();
        }
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        this.strokePaint = paint;
        paint.setColor(this.penColor);
        this.strokePaint.setAntiAlias(true);
        // Filled style with a round cap makes each drawPoint a round dot as wide as the stroke
        // width.
        this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // Only a starting value; drawCurve sets the width again for each dot.
        this.strokePaint.setStrokeWidth(this.penSize);
        Paint paint2 = new Paint(1);
        this.bitmapPaint = paint2;
        paint2.setAntiAlias(true);
        this.bitmapPaint.setStyle(Paint.Style.STROKE);
        this.bitmapPaint.setStrokeJoin(Paint.Join.ROUND);
        this.bitmapPaint.setStrokeCap(Paint.Cap.ROUND);
        this.bitmapPaint.setColor(-16777216);
    }

    @Override // android.view.View
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // A state that this view did not produce goes to super unchanged.
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        // setBitmap ignores null, so a state without a bitmap keeps the current surface.
        setBitmap(savedState.bitmap);
    }

    @Override // android.view.View
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bitmap bitmap = this.signatureBitmap;
        // Holds a reference to the current bitmap; the PNG encoding happens later, in
        // writeToParcel.
        SavedState savedState = new SavedState(superState);
        savedState.bitmap = bitmap;
        return savedState;
    }

    /**
     * writeToParcel writes the superclass state first and then the PNG bytes; SavedStateCreator
     * reads them in that same order.
     */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        public Bitmap bitmap;

        @Override // android.view.AbsSavedState, android.os.Parcelable
        public final void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the restored bitmap has the same pixels.
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            parcel.writeByteArray(byteArrayOutputStream.toByteArray());
        }

        /**
         * Reads only the superclass state; the creator reads the byte array that follows it.
         */
        public SavedState(Parcel parcel) {
            super(parcel);
        }

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getPenColor() {
        return this.penColor;
    }

    public float getPenSize() {
        return this.penSize;
    }

    public void setBitmap(Bitmap bitmap) {
        // Null is ignored; otherwise a new canvas is created so later strokes draw into this
        // bitmap.
        if (bitmap != null) {
            this.signatureBitmap = bitmap;
            this.bitmapCanvas = new Canvas(bitmap);
            postInvalidate();
        }
    }

    public void setPenColor(int color) {
        this.penColor = color;
        this.strokePaint.setColor(color);
    }

    public void setPenSize(float size) {
        // Only stored; the next stroke reads it at beginStroke and at each move.
        this.penSize = size;
    }

    /**
     * Does not change the View background; it only sets the fill for the next bitmap that
     * initBitmap creates.
     */
    @Override // android.view.View
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    @Override // android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.layoutLeft = left;
        this.layoutTop = top;
        this.layoutRight = right;
        this.layoutBottom = bottom;
        Bitmap bitmap = this.signatureBitmap;
        // The first layout with a positive size creates the bitmap; later layouts rebuild it only
        // when the bounds changed.
        if (bitmap == null) {
            initBitmap(left, top, right, bottom);
        } else if (changed) {
            // Grow the drawing surface if needed and keep what was already drawn.
            int iMax = Math.max(bottom, bitmap.getHeight());
            initBitmap(left, top, Math.max(right, bitmap.getWidth()), iMax);
            // After initBitmap fills the new bitmap with the background, the old one is copied to
            // its top-left. For example, old 300x200 and new bounds 0,0,400,150 give a 400x200
            // bitmap that keeps all old strokes.
            this.bitmapCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        }
    }

    /**
     * Wipes the pad: a fresh bitmap of the current layout bounds painted with the background.
     */
    public void clean() {
        initBitmap(this.layoutLeft, this.layoutTop, this.layoutRight, this.layoutBottom);
        // Uses invalidate rather than postInvalidate, so clean is meant to be called on the UI
        // thread.
        invalidate();
    }

    public final void initBitmap(int left, int top, int right, int bottom) {
        // Cleared first, so a zero or negative width or height leaves no bitmap and drawing is
        // skipped until the next layout.
        this.signatureBitmap = null;
        this.bitmapCanvas = null;
        int width = right - left;
        if (width <= 0) {
            return;
        }
        int height = bottom - top;
        if (height <= 0) {
            return;
        }
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.signatureBitmap = bitmapCreateBitmap;
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        this.bitmapCanvas = canvas;
        // Background fill; without it the new bitmap would start fully transparent.
        canvas.drawColor(this.backgroundColor);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        if (this.signatureBitmap != null) {
            // Drawn at the view origin without scaling, so any part of an enlarged bitmap beyond
            // the view is clipped.
            canvas.drawBitmap(this.signatureBitmap, 0.0f, 0.0f, this.bitmapPaint);
        }
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false on the down event means the view receives no further events for that
        // gesture.
        if (!this.enableSignature) {
            return false;
        }
        // Multi-touch gestures are ignored so that a second finger cannot join the stroke.
        if (motionEvent.getPointerCount() > 1) {
            return false;
        }
        int action = motionEvent.getAction();
        // Actions 0, 1, 2 and 3 are MotionEvent's DOWN, UP, MOVE and CANCEL.
        if (action == 0) {
            this.outsideBounds = false;
            this.viewBounds = new Rect(getLeft(), getTop(), getRight(), getBottom());
            beginStroke(motionEvent.getX(), motionEvent.getY());
            return true;
        }
        // Up and cancel draw a last segment that tapers toward zero width.
        if (action == 1 || action == 3) {
            continueStroke(motionEvent.getX(), motionEvent.getY());
            return true;
        }
        // Any other action is consumed without drawing.
        if (action != 2) {
            return true;
        }
        // Touch coordinates are relative to the view, so getLeft and getTop move them into the
        // same space as viewBounds.
        if (!this.viewBounds.contains(getLeft() + ((int) motionEvent.getX()), getTop() + ((int) motionEvent.getY()))) {
            if (!this.outsideBounds) {
                this.outsideBounds = true;
                continueStroke(motionEvent.getX(), motionEvent.getY());
            }
        } else if (this.outsideBounds) {
            // Coming back inside starts a new stroke at the re-entry point, so no line is drawn
            // across the gap.
            this.outsideBounds = false;
            beginStroke(motionEvent.getX(), motionEvent.getY());
        } else {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            TimedPoint timedPoint = this.previousPoint;
            // No stroke in progress, such as a move with no preceding down event.
            if (timedPoint == null) {
                return true;
            }
            this.olderPoint = timedPoint;
            this.previousPoint = this.currentPoint;
            this.currentPoint = new TimedPoint(x, y, System.currentTimeMillis());
            TimedPoint lastPoint = this.previousPoint;
            // Speed is the distance from the previous sample divided by the elapsed milliseconds;
            // for example 30 px in 10 ms gives 3.0.
            float speed = ((float) Math.sqrt(Math.pow(x - lastPoint.x, 2.0d) + Math.pow(y - lastPoint.y, 2.0d))) / ((float) (this.currentPoint.timestamp - lastPoint.timestamp));
            float previousVelocity = this.velocity;
            // Smoothed velocity; faster movement gives a thinner line.
            float newVelocity = (speed * 0.2f) + (previousVelocity * 0.8f);
            float size = this.penSize;
            // Example: penSize 6, previous velocity 0 and speed 3 give velocity 0.6 and width 5.4;
            // at high speeds the width can fall below 1, and drawCurve clamps it.
            float newWidth = size - (1.0f * newVelocity);
            // The segment goes from the last width to the new one, so the thickness changes
            // gradually.
            drawCurve(this.lastStrokeWidth, newWidth, newVelocity);
            this.velocity = newVelocity;
            this.lastStrokeWidth = newWidth;
            postInvalidate();
        }
        return true;
    }

    /**
     * Starts a stroke without drawing; a tap with no move still leaves a dot, because the up
     * event's continueStroke draws a short curve clamped to a width of 1.
     */
    public final void beginStroke(float x, float y) {
        this.previousPoint = null;
        this.olderPoint = null;
        this.currentPoint = null;
        this.velocity = 0.0f;
        this.lastStrokeWidth = this.penSize;
        TimedPoint timedPoint = new TimedPoint(x, y, System.currentTimeMillis());
        this.currentPoint = timedPoint;
        this.previousPoint = timedPoint;
        this.olderPoint = timedPoint;
        postInvalidate();
    }

    public final void continueStroke(float x, float y) {
        TimedPoint timedPoint = this.previousPoint;
        // Null only when no stroke has started.
        if (timedPoint == null) {
            return;
        }
        this.olderPoint = timedPoint;
        this.previousPoint = this.currentPoint;
        this.currentPoint = new TimedPoint(x, y, System.currentTimeMillis());
        // An end width of 0 tapers the line; drawCurve keeps each dot at least 1 pixel wide.
        drawCurve(this.lastStrokeWidth, 0.0f, this.velocity);
        postInvalidate();
    }

    public static TimedPoint midpoint(TimedPoint first, TimedPoint second) {
        // Averages coordinates and timestamps; the timestamp sum is a long, halved by integer
        // division.
        return new TimedPoint((first.x + second.x) / 2.0f, (first.y + second.y) / 2.0f, (first.timestamp + second.timestamp) / 2);
    }

    // Draws a quadratic curve from the previous midpoint to the next one, with the previous point as control.
    public final void drawCurve(float startWidth, float endWidth, float strokeVelocity) {
        // Needs all three window points to be non-null; these are built before the canvas check.
        TimedPoint startMidpoint = midpoint(this.previousPoint, this.olderPoint);
        TimedPoint endMidpoint = midpoint(this.currentPoint, this.previousPoint);
        TimedPoint timedPoint = this.previousPoint;
        Canvas canvas = this.bitmapCanvas;
        // No bitmap yet, because the layout was zero-sized, so nothing is drawn.
        if (canvas == null) {
            return;
        }
        // Faster strokes are sampled with a smaller step.
        float step = 0.01f;
        // Faster strokes get a smaller step and so more dots. At velocity 5 the step is 0.0085 -
        // 0.0025 = 0.006, about 167 dots against 100 at the default; at 15 or above the default
        // applies again.
        if (strokeVelocity > 1.6f && strokeVelocity < 15.0f) {
            step = 0.0085f - (strokeVelocity * 0.0005f);
        }
        float t = 0.0f;
        // Two lerps along the control legs, then a lerp between them, give the quadratic Bezier
        // point at t.
        while (t < 1.0f) {
            float firstX = lerp(startMidpoint.x, timedPoint.x, t);
            float firstY = lerp(startMidpoint.y, timedPoint.y, t);
            float secondX = lerp(timedPoint.x, endMidpoint.x, t);
            float secondY = lerp(timedPoint.y, endMidpoint.y, t);
            float pointX = lerp(firstX, secondX, t);
            float pointY = lerp(firstY, secondY, t);
            float width = lerp(startWidth, endWidth, t);
            Paint paint = this.strokePaint;
            // Keeps tapering ends and strongly reduced widths visible as 1-pixel dots.
            if (width < 1.0f) {
                width = 1.0f;
            }
            paint.setStrokeWidth(width);
            canvas.drawPoint(pointX, pointY, paint);
            t += step;
        }
    }

    public static float lerp(float start, float end, float fraction) {
        // drawCurve uses this for every coordinate and width along a curve, so keep the order of
        // the arguments when changing the call.
        return StringBuilderExtensions.interpolate(end, start, fraction, start);
    }

    public Bitmap getSignatureBitmap() {
        Bitmap bitmap = this.signatureBitmap;
        // Returns null before any bitmap exists, for example before the first layout with a
        // positive size.
        if (bitmap != null) {
            // Scales to the bitmap's own width and height with filtering on.
            return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), this.signatureBitmap.getHeight(), true);
        }
        return null;
    }
}
