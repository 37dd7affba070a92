/*
 * Tests the conversation drawer. A logged-in user first creates a conversation on the server by
 * requesting a reply, then opens the drawer with the home page's menu button. The test checks the
 * single listed row and that tapping it or tvNew opens the chat screen with the expected int
 * extras. The drawer and its fragment are found through page(), which also searches child fragment
 * managers.
 */
package com.syrefen.aikeyboard.biz.home

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.base.utils.ClipBoardUtils
import com.syrefen.aikeyboard.biz.keyboard.MyKeyboardGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The conversation drawer. */
@RunWith(RobolectricTestRunner::class)
class HomeSlideFragmentTest {
    @get:Rule
    val rule = HomeRule()

    @Test
    fun drawerListsTheConversationsAndOpensOneOrANewOne() {
        TestApp.login(rule.server)
        val home = rule.openHome().get()
        val main = home.page<HomeMainFragment>().requireView()
        val emotions = main.findViewById<RecyclerView>(R.id.rvEmotion)
        // Emotion rows must be loaded before one can be tapped.
        assertTrue(TestApp.idleUntil { emotions.childCount > 0 })
        // a first reply starts a conversation on the server
        ClipBoardUtils.copy("方案改好了吗")
        main.findViewById<View>(R.id.tv_paste).performClick()
        emotions.getChildAt(0).performClick()
        // Once the chat screen has started, the reply request is done and the server holds the
        // conversation. nextScreen consumes that intent so it is not mistaken for a later one.
        assertTrue(TestApp.idleUntil { home.nextScreen() != null })

        main.findViewById<View>(R.id.ivMenu).performClick()
        val drawer = home.page<HomeFragment>().requireView() as DrawerLayout
        val slide = home.page<HomeSlideFragment>().requireView()
        val list = slide.findViewById<RecyclerView>(R.id.rvEmotion)
        // nothing draws under Robolectric: each frame's step of the slide (DrawerLayout.computeScroll) is run here
        val open = { drawer.computeScroll(); drawer.isDrawerOpen(Gravity.START) }
        // Waits for the drawer to be fully open and its list to show the one conversation created
        // above.
        assertTrue(TestApp.idleUntil { open() && list.childCount == 1 })
        val row = list.getChildAt(0)
        assertEquals("老板", row.findViewById<TextView>(R.id.tv_name).text.toString())

        row.performClick()
        val chat = shadowOf(home).nextStartedActivity
        assertEquals(MyKeyboardGuideActivity::class.java.name, chat.component!!.className)
        // -1 is the default, so a missing extra fails the comparison.
        val ids = listOf("arg_param_item_id", "arg_param_item_id2", "arg_param_item_id3").map { chat.getIntExtra(it, -1) }
        assertEquals(listOf(1, 1, 100), ids)
        // Opening a conversation also closes the drawer, and the close is stepped by computeScroll
        // as well.
        assertTrue(TestApp.idleUntil { !open() })

        slide.findViewById<View>(R.id.tvNew).performClick()
        val fresh = shadowOf(home).nextStartedActivity
        assertEquals(MyKeyboardGuideActivity::class.java.name, fresh.component!!.className)
        // A new conversation gets 0 in arg_param_item_id, unlike the row's 1.
        assertEquals(0, fresh.getIntExtra("arg_param_item_id", -1))
    }
}
