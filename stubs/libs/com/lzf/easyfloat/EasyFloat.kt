// Stand-in for EasyFloat (com.lzf.easyfloat): floating windows added to the WindowManager, kept by tag.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.lzf.easyfloat.interfaces.OnFloatAnimator
import com.lzf.easyfloat.interfaces.OnInvokeView
import com.lzf.easyfloat.permission.PermissionUtils

class EasyFloat {

    companion object {
        private const val TAG = "EasyFloat"

        /** Floats on screen, by tag. Touched on the main thread only. */
        private val floats = HashMap<String, FloatLayout>()

        @JvmStatic
        fun with(context: Context) = Builder(context)

        /** Removes the float with this tag, if one is shown. */
        @JvmStatic
        fun dismiss(tag: String) {
            val float = floats.remove(tag) ?: return
            float.windowManager.removeView(float)
        }

        @JvmStatic
        fun isShow(tag: String): Boolean = floats.containsKey(tag)
    }

    class Builder(private val context: Context) {
        private var tag = "default"
        private var sidePattern = SidePattern.DEFAULT
        private var gravity = Gravity.START or Gravity.TOP
        private var offsetX = 0
        private var offsetY = 0
        private var layoutId = 0
        private var invokeView: OnInvokeView? = null

        fun setTag(tag: String) = apply { this.tag = tag }

        /** ALL_TIME, the only pattern used: the float is a system overlay (see [show]). */
        @Suppress("UNUSED_PARAMETER")
        fun setShowPattern(showPattern: ShowPattern) = this

        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }

        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setLayout(layoutId: Int, invokeView: OnInvokeView?) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        /** Floats appear and go without animation; the app passes null. */
        @Suppress("UNUSED_PARAMETER")
        fun setAnimator(floatAnimator: OnFloatAnimator?) = this

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply { FloatCallbacks.Builder().builder() }

        /**
         * Inflates the layout, hands it to the invokeView callback and adds it as an overlay window.
         * Nothing is shown while the overlay permission is missing, or while a float with the same tag is up.
         */
        fun show() {
            if (floats.containsKey(tag)) {
                Log.w(TAG, "a float tagged \"$tag\" is already shown")
                return
            }
            if (!PermissionUtils.checkPermission(context)) {
                Log.w(TAG, "no overlay permission: float \"$tag\" not shown")
                return
            }
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val params = WindowManager.LayoutParams().apply {
                type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    @Suppress("DEPRECATION")
                    WindowManager.LayoutParams.TYPE_PHONE
                }
                // never takes the input focus, so the app or keyboard underneath keeps it
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                format = PixelFormat.TRANSLUCENT
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = this@Builder.gravity
                x = offsetX
                y = offsetY
            }
            val float = FloatLayout(context, windowManager, params, sidePattern)
            val view = LayoutInflater.from(context).inflate(layoutId, float, false)
            float.addView(view)
            invokeView?.invoke(view)
            windowManager.addView(float, params)
            floats[tag] = float
        }
    }

    /** The window's root: lets its content take taps, and moves the window when it is dragged. */
    @SuppressLint("ViewConstructor")
    private class FloatLayout(
        context: Context,
        val windowManager: WindowManager,
        private val params: WindowManager.LayoutParams,
        private val sidePattern: SidePattern
    ) : FrameLayout(context) {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var startX = 0
        private var startY = 0
        private var dragging = false

        override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
            track(event)
            return dragging
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            track(event)
            return true
        }

        private fun track(event: MotionEvent) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // from here on the window is placed by its top-left corner in screen pixels
                    val location = IntArray(2)
                    getLocationOnScreen(location)
                    params.gravity = Gravity.START or Gravity.TOP
                    params.x = location[0]
                    params.y = location[1]
                    startX = location[0]
                    startY = location[1]
                    downX = event.rawX
                    downY = event.rawY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    if (!dragging && dx * dx + dy * dy > touchSlop * touchSlop) dragging = true
                    if (dragging) {
                        params.x = startX + dx.toInt()
                        params.y = startY + dy.toInt()
                        windowManager.updateViewLayout(this, params)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (dragging && sidePattern == SidePattern.RESULT_HORIZONTAL) {
                        val screenWidth = resources.displayMetrics.widthPixels
                        params.x = if (params.x + width / 2 < screenWidth / 2) 0 else screenWidth - width
                        windowManager.updateViewLayout(this, params)
                    }
                    dragging = false
                }
            }
        }
    }
}
