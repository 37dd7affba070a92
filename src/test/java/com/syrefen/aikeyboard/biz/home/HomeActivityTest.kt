/*
 * Drives HomeActivity as reached from the splash screen through HomeRule, with a StubServer behind
 * it. One test logs in and checks the three pages, the bottom menu's page switching, the keyboard
 * guide opening on each resume until "first_keyboard_guide" is cleared, and that back only moves
 * the task. The other logs in on one server and opens Home against a new one that does not know
 * the session's token.
 */
package com.syrefen.aikeyboard.biz.home

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.base.utils.isLogin
import com.syrefen.aikeyboard.base.utils.sp.SPFactory
import com.syrefen.aikeyboard.biz.keyboard.MyKeyboardGuideActivity
import com.syrefen.aikeyboard.biz.tag.MarketFragment
import com.syrefen.aikeyboard.biz.user.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The home shell. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * The rule starts the server before each test. Afterwards it destroys the activities it
     * launched, stops the server and logs out.
     */
    @get:Rule
    val rule = HomeRule()

    @Test
    fun bottomMenuSwitchesThePages_keyboardGuideWhileNotSeen_backGoesToBackground() {
        TestApp.login(rule.server)
        val controller = rule.openHome(keyboardGuideSeen = false)
        val home = controller.get()
        val pager = home.findViewById<ViewPager2>(R.id.view_pager)
        // Home opens on the middle page, index 1. The menu taps below show the tag market at 0 and
        // mine at 2.
        assertEquals(1, pager.currentItem)
        // the three pages are there: tag market, home, mine
        home.page<HomeMainFragment>()
        home.page<MarketFragment>()
        home.page<MineFragment>()
        // The guide is not started synchronously, so the main looper runs until it appears, for up
        // to 10 s.
        assertTrue(TestApp.idleUntil { home.nextScreen() == MyKeyboardGuideActivity::class.java.name })

        home.findViewById<View>(R.id.menu_mine).performClick()
        assertEquals(2, pager.currentItem)
        home.findViewById<View>(R.id.menu_tag).performClick()
        assertEquals(0, pager.currentItem)
        home.findViewById<View>(R.id.ivMyTag).performClick()
        assertEquals(1, pager.currentItem)

        // the guide opens on each resume until it has been seen
        controller.pause().resume()
        assertTrue(TestApp.idleUntil { home.nextScreen() == MyKeyboardGuideActivity::class.java.name })
        SPFactory.getFixSp().edit().putBoolean("first_keyboard_guide", false).commit()
        controller.pause().resume()
        // Runs the looper 200 ms so that any posted guide start would have happened before
        // checking that none came.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertNull(home.nextScreen())

        home.onBackPressed()
        // Back moves the task to the background instead of finishing the activity.
        assertTrue(shadowOf(home).isTaskMovedToBack)
        assertFalse(home.isFinishing)
    }

    @Test
    fun expiredSessionLogsOutAndOpensLogin() {
        TestApp.login(rule.server)
        rule.server.stop()
        // Reassigning rule.server makes the rule stop this second server after the test.
        rule.server = TestApp.startServer() // a server that never issued this session answers 1011
        val home = rule.openHome().get()
        assertTrue(TestApp.idleUntil { home.nextScreen() == LoginActivity::class.java.name })
        assertFalse(isLogin())
    }
}
