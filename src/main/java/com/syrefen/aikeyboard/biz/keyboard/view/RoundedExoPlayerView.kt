package com.syrefen.aikeyboard.biz.keyboard.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.exoplayer2.ui.PlayerView

/**
 * A PlayerView whose picture has rounded corners. The corners clip only a TextureView surface, so
 * layouts give it app:surface_type="texture_view".
 */
class RoundedExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr) {

    private val cornerRadius = 12f * resources.displayMetrics.density

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }
}
