/*
 * Loading indicator with a spinning icon. It starts invisible and takes up almost no space until
 * show() expands it to 58 dp and starts an endless rotation. hide() shrinks it back to 1 px and
 * cancels the rotation. The one animator is built on first use and reused.
 */
package com.syrefen.aikeyboard.biz.keyboard.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.ralrivo.zl.framwork.utils.getDp2px
import com.syrefen.aikeyboard.R

class ChatLoadMoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_chat_load_more, this, true)
        // INVISIBLE rather than GONE keeps the view in layout, so its height can later be changed
        // through layoutParams.
        visibility = INVISIBLE
    }

    private var mHeaderLoadingAnimator: ObjectAnimator? = null

    /**
     * Built only on first use, after init has inflated the layout, so iv_loading is present when
     * it is looked up.
     */
    private fun getHeaderLoadingAnimator(): ObjectAnimator {
        if (mHeaderLoadingAnimator == null) {
            val loadingView = findViewById<ImageView>(R.id.iv_loading)
            // The rotation ends at 359.9 rather than 360, because 360 looks the same as 0. Each
            // restart would otherwise show the same angle twice and stutter.
            mHeaderLoadingAnimator = ObjectAnimator.ofFloat(loadingView, "rotation", 0f, 359.9f)
            mHeaderLoadingAnimator!!.duration = 1000
            mHeaderLoadingAnimator!!.interpolator = LinearInterpolator()
            mHeaderLoadingAnimator!!.repeatCount = ValueAnimator.INFINITE
            mHeaderLoadingAnimator!!.repeatMode = ValueAnimator.RESTART
        }
        return mHeaderLoadingAnimator!!
    }

    fun show() {
        visibility = VISIBLE
        // Needs layoutParams, so call this only after the view is added to a parent. A switch
        // between VISIBLE and INVISIBLE lays nothing out again, so the new height asks for it.
        layoutParams.height = getDp2px(58f)
        requestLayout()
        getHeaderLoadingAnimator().start()
    }

    /**
     * Like show(), this needs layoutParams, so the view must already have a parent.
     */
    fun hide() {
        visibility = INVISIBLE
        layoutParams.height = 1
        requestLayout()
        // Cancel stops the icon at whatever angle it had reached, and the next show() restarts the
        // rotation from 0.
        getHeaderLoadingAnimator().cancel()
    }

}
