/*
 * Checks how the intimacy screen draws its wave view, and what its view tree contains, when it is
 * started with no extras under Robolectric's legacy graphics mode. The activity is made visible so
 * the wave has a laid-out size. The wave is then drawn into a bitmap-backed canvas whose shadow
 * records the paint of each arc and path drawn. Finally a recursive walk of the decor view must
 * find no ArcRulerView.
 */
package com.syrefen.aikeyboard.biz.keyboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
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

/** The intimacy screen (opened by the chat's clMacy, no extras): pink waves under the title, nothing else. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class MyIntimacyActivityTest {

    /**
     * Flattens a view tree depth first, with each parent listed before its children, so the root
     * itself is included; a view that is not a ViewGroup yields a one-element list.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun pinkWavesWithoutArc_andNoRuler() {
        // visible() attaches the window and lays the views out, so the wave's width and height are
        // its laid-out size, which the bitmap below is created with.
        val activity = Robolectric.buildActivity(MyIntimacyActivity::class.java).setup().visible().get()
        val wave = activity.findViewById<WaveProgressView>(R.id.cpMacy)
        val canvas = Canvas(Bitmap.createBitmap(wave.width, wave.height, Bitmap.Config.ARGB_8888))
        wave.draw(canvas)
        // The canvas shadow keeps the history of draw calls that the two assertions below read.
        val drawn = Shadow.extract<ShadowCanvas>(canvas)
        // The first arc is drawn with a transparent paint, so it leaves nothing visible.
        assertEquals(Color.TRANSPARENT, drawn.getDrawnArc(0).paint.color)
        // Path paints are compared in draw order as a whole list, so a third path or a swapped
        // order fails the test as surely as a wrong colour.
        assertEquals(listOf(Color.parseColor("#F0b1da"), Color.parseColor("#FABCCA")),
            (0 until drawn.pathPaintHistoryCount).map { drawn.getDrawnPathPaint(it).color })

        // the layout holds only the views its code uses: no arc ruler under the waves
        assertEquals(emptyList<View>(), views(activity.window.decorView).filterIsInstance<ArcRulerView>())
    }
}
