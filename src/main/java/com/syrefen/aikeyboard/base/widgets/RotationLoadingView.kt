package com.syrefen.aikeyboard.base.widgets

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Loading spinner: an open arc that turns while the rotation animation runs.
 */
class RotationLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = 0xFFFFFFFF.toInt()
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val oval = RectF()
    private var animator: ObjectAnimator? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth
        oval.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(oval, 0f, 270f, false, paint)
    }

    fun startRotationAnimation() {
        if (animator?.isRunning == true) return
        animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun stopRotationAnimation() {
        animator?.cancel()
        animator = null
        rotation = 0f
    }

    override fun onDetachedFromWindow() {
        stopRotationAnimation()
        super.onDetachedFromWindow()
    }
}
