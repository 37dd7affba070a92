/*
 * Tests the tutorial clip. Home's tutorial entry opens a dialog with its own player, and the
 * dialog's video opens TutorialActivity. That player loads a raw resource, plays on repeat, pauses
 * and resumes with the activity, and both the close button and the confirm button finish the
 * screen. The server is started when the class is constructed and stopped in @After together with
 * logout.
 */
package com.syrefen.aikeyboard.biz.tutorial

import android.view.View
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.biz.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The tutorial clip, opened from the home page's WeChat tutorial dialog. */
@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {
    private val server = TestApp.startServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        TestApp.logout()
        server.stop()
    }

    /**
     * Reads the URI of the player's current media item; the !! fails the test if nothing has been
     * set.
     */
    private fun clip(player: Player) = player.currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun playsItsClip_pausesInTheBackground_andCloses() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.cl_wechat_tutorial).performClick()
        TestApp.idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        // the dialog's own clip is the WeChat tutorial
        val dialogClip = clip(dialog.findViewById<PlayerView>(R.id.player_view).player!!)
        // The dialog's URI ends in a numeric resource id, so its last path segment is parsed and
        // looked up to an entry name.
        assertEquals("wechat_tutorial", app.resources.getResourceEntryName(dialogClip.substringAfterLast('/').toInt()))
        dialog.findViewById<View>(R.id.iv_wechat_tutorial_video).performClick()
        // Started intents are taken one by one until the tutorial's, which skips earlier starts
        // from Home; first throws if none matches.
        val intent = generateSequence { shadowOf(home).nextStartedActivity }
            .first { it.component?.className == TutorialActivity::class.java.name }

        val controller = Robolectric.buildActivity(TutorialActivity::class.java, intent).setup()
        val player = controller.get().findViewById<PlayerView>(R.id.player_view).player!!
        // The screen's clip is the raw resource addressed by package name and id.
        assertEquals("android.resource://${app.packageName}/${R.raw.fabiaoguanjianzi}", clip(player))
        assertTrue(player.playWhenReady && player.repeatMode == Player.REPEAT_MODE_ONE)
        // Driving the lifecycle through the controller: onPause clears playWhenReady and onResume
        // sets it again.
        controller.pause()
        assertFalse(player.playWhenReady)
        controller.resume()
        assertTrue(player.playWhenReady)

        controller.get().findViewById<View>(R.id.iv_close).performClick()
        assertTrue(controller.get().isFinishing)
        // A second instance from the same intent checks the confirm button, since the first
        // instance is already finishing.
        val again = Robolectric.buildActivity(TutorialActivity::class.java, intent).setup().get()
        again.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(again.isFinishing)
    }
}
