package com.syrefen.aikeyboard.base.widgets.ripple

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Water ripple: rings that grow from the centre and fade out, while resumed.
 * onPause freezes them, onStop clears them.
 */
class RippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = 0xFF3F7FE8.toInt()
    }
    private val circles = mutableListOf<RippleCircle>()
    private var running = false
    private var frame = 0

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            step()
            invalidate()
            postDelayed(this, FRAME_DELAY)
        }
    }

    private fun step() {
        val maxRadius = Math.min(width, height) / 2f
        if (maxRadius <= 0f) return
        if (frame++ % NEW_RING_FRAMES == 0) circles.add(RippleCircle(0f, 255))
        val iterator = circles.iterator()
        while (iterator.hasNext()) {
            val circle = iterator.next()
            circle.radius += maxRadius / LIFE_FRAMES
            circle.alpha = (255 * (1 - circle.radius / maxRadius)).toInt()
            if (circle.radius >= maxRadius) iterator.remove()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (circle in circles) {
            paint.alpha = circle.alpha.coerceIn(0, 255)
            canvas.drawCircle(width / 2f, height / 2f, circle.radius, paint)
        }
    }

    fun onResume() {
        if (running) return
        running = true
        post(tick)
    }

    fun onPause() {
        running = false
        removeCallbacks(tick)
    }

    fun onStop() {
        onPause()
        circles.clear()
        frame = 0
        invalidate()
    }

    override fun onDetachedFromWindow() {
        onPause()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val FRAME_DELAY = 16L
        private const val LIFE_FRAMES = 120
        private const val NEW_RING_FRAMES = 40
    }
}
