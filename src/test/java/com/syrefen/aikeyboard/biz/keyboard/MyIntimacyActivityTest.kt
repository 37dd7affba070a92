package com.syrefen.aikeyboard.biz.keyboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.biz.keyboard.view.ArcRulerView
import com.syrefen.aikeyboard.biz.keyboard.view.WaveProgressView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCanvas

/** J15: the intimacy screen (opened by the chat's clMacy, no extras): pink waves and the arc ruler. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class MyIntimacyActivityTest {

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun drag(view: View, vararg xs: Float) {
        val t = SystemClock.uptimeMillis()
        xs.forEachIndexed { i, x ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, 50f, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + xs.size, MotionEvent.ACTION_UP, xs.last(), 50f, 0))
    }

    @Test
    fun pinkWavesWithoutArc_andTheRulerTurnsWithADrag() {
        val activity = Robolectric.buildActivity(MyIntimacyActivity::class.java).setup().visible().get()
        val wave = activity.findViewById<WaveProgressView>(R.id.cpMacy)
        val canvas = Canvas(Bitmap.createBitmap(wave.width, wave.height, Bitmap.Config.ARGB_8888))
        wave.draw(canvas)
        val drawn = Shadow.extract<ShadowCanvas>(canvas)
        assertEquals(Color.TRANSPARENT, drawn.getDrawnArc(0).paint.color)
        assertEquals(listOf(Color.parseColor("#F0b1da"), Color.parseColor("#FABCCA")),
            (0 until drawn.pathPaintHistoryCount).map { drawn.getDrawnPathPaint(it).color })

        val ruler = views(activity.window.decorView).filterIsInstance<ArcRulerView>().single()
        var ratio = -1f
        ruler.setOnRadioChangedListener { ratio = it }
        // from the middle (0.5): 20 px to the left turns it by one outer tick (2.25 of 180 degrees)
        drag(ruler, 100f, 80f)
        assertEquals(0.5125f, ratio, 1e-4f)
        // a long step counts as 20 px at most: back to the middle
        drag(ruler, 100f, 300f)
        assertEquals(0.5f, ratio, 1e-4f)
    }
}
