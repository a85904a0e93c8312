/*
 * Animates a small waveform of five rounded bars. start subscribes to an Rx interval that fires
 * every 170 ms on the main thread. Each tick rebuilds the bars list with fresh random heights and
 * calls invalidate, and onDraw paints whatever bars currently hold. The ticks continue until stop
 * clears the subscription.
 */
package com.telrofen.welcome_sdk.commons.ui

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.resources.ColorRes
import app.resources.DimenIds
import androidx.core.content.ContextCompat
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class WaveformAnimationView(context : Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    private val paint = Paint()
    /**
     * Dimensions are read in pixels and set the area the bars are centred in.
     */
    private val waveformHeight = resources.getDimension(DimenIds.onboard_sdk_video_selfie_waveform_height)
    private val waveformWidth = resources.getDimension(DimenIds.onboard_sdk_video_selfie_waveform_width)
    private val bars = ArrayList<RectF>()
    private val disposables = CompositeDisposable()

    init {
        paint.color = ContextCompat.getColor(context, ColorRes.onboard_sdk_Waveform)
        paint.style = Paint.Style.FILL
    }

    fun start() {
        // Clearing first means repeated start calls keep only one running timer.
        disposables.clear()
        disposables.add(Observable.interval(170, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateBars(Random.nextFloat())
                invalidate()
            })
    }

    fun stop() {
        disposables.clear()
    }

    // Five bars with random heights, vertically centred and shifted by the given offset
    private fun updateBars(random: Float) {
        bars.clear()
        for (x in 0..4) {
            // The upper bound is exclusive, so heights range from 40 to 99 pixels.
            val barHeight = Random.nextInt(40, 100).toFloat()
            // Bars are 7 px wide and start every 17 px, leaving 10 px gaps; for x=4, left is
            // waveformWidth/4 + 68.
            val left = (waveformWidth / 4) + x * 17f
            // For example, with a height of 120, a bar of 60 and a random offset of 0.5, top is
            // 29.75 and bottom is 89.75.
            val top = (waveformHeight - (barHeight + random)) / 2
            bars.add(RectF(left, top, left + 7f, top + barHeight))
        }
    }

    /**
     * Until start has ticked once, bars is empty and nothing is drawn.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (bar in bars) {
            canvas.drawRoundRect(bar, 14f, 14f, paint)
        }
    }
}
