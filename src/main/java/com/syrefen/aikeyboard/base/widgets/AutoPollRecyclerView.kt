package com.syrefen.aikeyboard.base.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that scrolls on by itself, a few pixels per frame, from start() until stop() or
 * until it leaves the window.
 */
class AutoPollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var running = false

    private val pollTask = object : Runnable {
        override fun run() {
            if (!running) return
            scrollBy(STEP, STEP)
            postDelayed(this, DELAY)
        }
    }

    fun start() {
        if (running) stop()
        running = true
        postDelayed(pollTask, DELAY)
    }

    fun stop() {
        running = false
        removeCallbacks(pollTask)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val STEP = 2
        private const val DELAY = 16L
    }
}
