/*
 * Draws a circular countdown ring. An indicator arc grows clockwise from the top by progress
 * degrees, the track colour fills the rest of the circle, and the centre is erased. Each frame is
 * painted into a private bitmap created in onSizeChanged and then copied onto the view, so onDraw
 * does nothing until a size is set. Setting progress redraws the view, and cancelling the stored
 * animator resets progress to zero.
 */
package com.bravirex.sdk_components.feature.videokyc

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.bravirex.metamap_sdk.R

internal class TimerView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    private val indicatorPaint: Paint = Paint()
    private val clearPaint: Paint = Paint()
    private val trackPaint: Paint = Paint()

    /**
     * Both bounds are assigned in onSizeChanged. onDraw only reaches them once canvas is non-null,
     * which means that method has already run.
     */
    private lateinit var mCircleInnerBounds: RectF
    private lateinit var mCircleOuterBounds: RectF

    private var bitmap: Bitmap? = null
    private var canvas: Canvas? = null

    /**
     * Sweep angle of the indicator arc in degrees: 0 shows only the track and 90 shows a quarter
     * ring. Every assignment redraws.
     */
    internal var progress: Float = DEFAULT_VALUE.toFloat()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * cancelAnimation stops only this animator. Nothing in this class starts it.
     */
    internal var animator: ValueAnimator? = null

    init {
        var indicatorColor = Color.RED
        var trackColor = Color.GRAY
        attrs?.let {
            val theTypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.TimerView
            )
            indicatorColor = theTypedArray.getColor(
                R.styleable.TimerView_indicatorColor,
                Color.RED
            )
            trackColor = theTypedArray.getColor(
                R.styleable.TimerView_trackColor,
                Color.GRAY
            )
            theTypedArray.recycle()
        }

        indicatorPaint.run {
            isAntiAlias = true
            color = indicatorColor
        }

        // Erases whatever it is drawn over, used to cut the inner circle out of the ring
        clearPaint.run {
            isAntiAlias = true
            color = Color.TRANSPARENT
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        trackPaint.run {
            isAntiAlias = true
            color = trackColor
        }
    }

    fun cancelAnimation() {
        animator?.let {
            if (it.isRunning) {
                it.cancel()
                animator = null
                // DEFAULT_VALUE is 0, so the sweep resets to 0 degrees and only the full track
                // ring shows.
                progress = DEFAULT_VALUE * 360f
                invalidate()
            }
        }
    }

    override fun onDraw(argCanvas: Canvas) {
        val localCanvas = this.canvas ?: return
        localCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        val localProgress = progress
        val localClearPaint = clearPaint
        val localTrackPaint = trackPaint
        val localIndicatorPaint = indicatorPaint

        // Arcs start at the top of the circle (270 degrees)
        if (localProgress > 0f) {
            // With progress 90, the indicator covers 270 to 360 degrees. The -270 sweep then draws
            // the track counterclockwise to the same end point, so the two arcs fill the circle
            // before the inner oval is cleared.
            localCanvas.drawArc(mCircleOuterBounds, 270f, localProgress, true, localIndicatorPaint)
            localCanvas.drawArc(mCircleOuterBounds, 270f, localProgress - 360f, true, localTrackPaint)
            localCanvas.drawOval(mCircleInnerBounds, localClearPaint)
        } else {
            // At zero progress, the -360 sweep draws the whole track circle.
            localCanvas.drawArc(mCircleOuterBounds, 270f, localProgress - 360f, true, localTrackPaint)
            localCanvas.drawOval(mCircleInnerBounds, localClearPaint)
        }

        // Drawing into the private bitmap keeps the CLEAR paint from erasing anything behind the
        // view.
        bitmap?.let {
            argCanvas.drawBitmap(it, 0F, 0F, null)
        }
    }

    // Keeps the view square by using the width spec for both dimensions
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw || h != oldh) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
                it.eraseColor(Color.TRANSPARENT)
            }
            canvas = bitmap?.let {
                Canvas(it)
            }
        }
        super.onSizeChanged(w, h, oldw, oldh)

        // The ring is 10% of the width thick. For a 200 by 200 view, the inner circle spans 20 to
        // 180 on both axes.
        val strokeWidth = width * 0.1f
        mCircleOuterBounds = RectF(0F, 0F, width.toFloat(), height.toFloat()).apply {
            mCircleInnerBounds = RectF(
                left + strokeWidth,
                top + strokeWidth,
                right - strokeWidth,
                bottom - strokeWidth
            )
        }
        invalidate()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
