package com.bravirex.sdk_components.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.min

/**
 * The round stop button shown while a liveness video records: a red dot inside a ring that fills
 * over the recording time, or pulses while a voice recording runs.
 */
class RecordButton(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.LTGRAY
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.RED
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val ringBounds = RectF()

    /** Part of the ring filled, from 0 to 1. */
    private var progress = 0f
    private var progressAnimator: ValueAnimator? = null
    private var pulseAnimator: ValueAnimator? = null

    /**
     * Set once the one-second countdown that starts a recording has run out (MultiCountDownTimer).
     */
    var recording = false

    /**
     * Clicks are taken only once the recording's countdown has run out.
     */
    val isReady: Boolean
        get() = recording

    /**
     * Fills the ring once over [PROGRESS_DURATION_MS], the longest liveness recording.
     */
    fun startProgressAnimation() {
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = PROGRESS_DURATION_MS
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /** Stops the ring and empties it. */
    fun resetState() {
        progressAnimator?.cancel()
        progressAnimator = null
        progress = 0f
        invalidate()
    }

    fun setOnRecordClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

    /** Pulses the button until [stopAnimation]. */
    fun startAnimation() {
        pulseAnimator?.cancel()
        pulseAnimator = ValueAnimator.ofFloat(1f, 0.85f).apply {
            duration = PULSE_DURATION_MS
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val scale = it.animatedValue as Float
                scaleX = scale
                scaleY = scale
            }
            start()
        }
    }

    fun stopAnimation() {
        pulseAnimator?.cancel()
        pulseAnimator = null
        scaleX = 1f
        scaleY = 1f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width, height).toFloat()
        val stroke = size * 0.08f
        trackPaint.strokeWidth = stroke
        progressPaint.strokeWidth = stroke
        val left = (width - size) / 2 + stroke / 2
        val top = (height - size) / 2 + stroke / 2
        ringBounds.set(left, top, left + size - stroke, top + size - stroke)
        canvas.drawArc(ringBounds, 0f, 360f, false, trackPaint)
        canvas.drawArc(ringBounds, -90f, 360f * progress, false, progressPaint)
        canvas.drawCircle(width / 2f, height / 2f, size * 0.25f, dotPaint)
    }

    override fun onDetachedFromWindow() {
        progressAnimator?.cancel()
        pulseAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val PROGRESS_DURATION_MS = 20_000L
        const val PULSE_DURATION_MS = 600L
    }
}
