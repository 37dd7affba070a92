/*
 * Tests HomeMainFragment, Home's middle page, against a StubServer, either with a user logged in
 * through TestApp.login (work scene, emotions 1-3) or as a guest. openHomePage must run first in
 * each test, because it sets home and page, which tap and paste read. It also waits for the
 * emotion rows. The flows covered are: pasting clipboard text and tapping an emotion to open the
 * chat with a reply; the checks made before that request; the scene sheet; the tabs and buttons;
 * and guests being sent to login.
 */
package com.syrefen.aikeyboard.biz.home

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralrivo.zl.component.tab.CommonTabLayout
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.utils.ClipBoardUtils
import com.syrefen.aikeyboard.biz.home.adapter.MyKeyboardListAdapter
import com.syrefen.aikeyboard.biz.keyboard.MyKeyboardGuideActivity
import com.syrefen.aikeyboard.biz.pay.PayDemoActivity
import com.syrefen.aikeyboard.biz.tag.MyTagListActivity
import com.syrefen.aikeyboard.biz.user.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home page. */
@RunWith(RobolectricTestRunner::class)
class HomeMainFragmentTest {
    @get:Rule
    val rule = HomeRule()
    private lateinit var home: HomeActivity
    private lateinit var page: View

    /** The home page of a logged-in user (or a guest), with its keyboard's emotions listed. */
    private fun openHomePage(login: Boolean = true): RecyclerView {
        // A guest gets no emotion rows, so the wait below is skipped too.
        if (login) TestApp.login(rule.server)
        home = rule.openHome().get()
        page = home.page<HomeMainFragment>().requireView()
        val emotions = page.findViewById<RecyclerView>(R.id.rvEmotion)
        // Three rows match the three emotion ids that TestApp.login sends in initUser, and they
        // are loaded from the server, hence the wait.
        if (login) assertTrue(TestApp.idleUntil { emotions.childCount == 3 })
        return emotions
    }

    private fun tap(id: Int) = page.findViewById<View>(id).performClick()

    private fun paste(text: String) {
        ClipBoardUtils.copy(text)
        tap(R.id.tv_paste)
        // tv_paste copies the clipboard into tv_paste_auto. This is the text the emotion tap then
        // sends.
        assertEquals(text, page.findViewById<TextView>(R.id.tv_paste_auto).text.toString())
    }

    @Test
    fun pastedTextAndAnEmotionGiveTheReplyInTheChat() {
        val emotions = openHomePage()
        paste("周五前能交方案吗？")
        emotions.getChildAt(1).performClick() // 积极回应
        // The toast is shown at the tap itself, before the reply arrives. The chat screen is only
        // awaited after it.
        assertEquals("生成中，请稍后...", TestApp.toastText())
        assertTrue(TestApp.idleUntil { shadowOf(home).peekNextStartedActivity() != null })
        val chat = shadowOf(home).nextStartedActivity
        assertEquals(MyKeyboardGuideActivity::class.java.name, chat.component!!.className)
        // The chat screen receives the pasted text and, on the next line, the server's reply as
        // string extras.
        assertEquals("周五前能交方案吗？", chat.getStringExtra("arg_param_item_id4"))
        assertEquals("收到，老板！“周五前能交方案吗？”我马上跟进，有进展第一时间同步给您。", chat.getStringExtra("arg_param_item_id5"))
    }

    @Test
    fun emotionTapNeedsPastedTextAndLogin_noFreeRepliesLeftOpensPurchase() {
        val emotions = openHomePage()
        emotions.getChildAt(0).performClick()
        assertEquals("请先粘贴内容", TestApp.toastText())

        paste("在吗")
        // From here on the server refuses free replies for this phone, which is TestApp.login's
        // default one.
        rule.server.useUpFreeReplies("13800000001")
        emotions.getChildAt(0).performClick()
        assertTrue(TestApp.idleUntil { shadowOf(home).peekNextStartedActivity() != null })
        // No free reply left leads to the purchase screen instead of the chat, together with the
        // toast checked next.
        assertEquals(PayDemoActivity::class.java.name, home.nextScreen())
        assertEquals("免费次数已用完，开通会员继续使用", TestApp.toastText())

        // Clears the session in memory only. The same tap, with text still pasted, must now lead
        // to login.
        UserManager.getInstance().onUserLogout()
        emotions.getChildAt(0).performClick()
        assertEquals(LoginActivity::class.java.name, home.nextScreen())
    }

    @Test
    fun sceneSheetEditsTheUserAndRefreshesTheKeyboard() {
        val emotions = openHomePage()
        tap(R.id.tvRelation)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // The sheet opens with the work scene checked, matching scenarioId 1 from login.
        assertTrue(sheet.findViewById<RadioButton>(R.id.rbWork)!!.isChecked)
        sheet.findViewById<RadioButton>(R.id.rbLove)!!.isChecked = true
        sheet.findViewById<View>(R.id.tvSure)!!.performClick()
        val names = { (emotions.adapter as MyKeyboardListAdapter).data.map { it.name } }
        // Waits for the sheet to close and for the keyboard's emotions to be reloaded for the love
        // scene.
        assertTrue(TestApp.idleUntil { !sheet.isShowing && names() == listOf("幽默", "关心", "体贴") })
        assertEquals("恋爱", page.findViewById<TextView>(R.id.tvRelation).text.toString())
        // The edit is also stored on the in-memory user: scenario 2 is love.
        assertEquals(2, UserManager.getInstance().currentUser.scenarioId)
    }

    @Test
    fun conversationTabsAndTheButtonsOpenTheirScreens() {
        openHomePage()
        val indicator = page.findViewById<CommonTabLayout>(R.id.indicator)
        // The tab views sit in the CommonTabLayout's first child.
        val tabs = indicator.getChildAt(0) as ViewGroup
        assertEquals(listOf("新会话", "老板", "同事"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text })
        tabs.getChildAt(2).performClick()
        assertEquals(2, indicator.currentTab)

        tap(R.id.tvStart)
        assertEquals(MyKeyboardGuideActivity::class.java.name, home.nextScreen())
        tap(R.id.tvTagManage)
        val tags = shadowOf(home).nextStartedActivity
        assertEquals(MyTagListActivity::class.java.name, tags.component!!.className)
        // The tag list is opened with 1 as its int extra.
        assertEquals(1, tags.getIntExtra("arg_param_item_id", 0))
        tap(R.id.ivMember)
        assertEquals(PayDemoActivity::class.java.name, home.nextScreen())
    }

    @Test
    fun guestIsSentToLogin() {
        openHomePage(login = false)
        // Each of these views must send a guest to LoginActivity. nextScreen consumes the started
        // intent, so each pass sees only its own.
        for (id in listOf(R.id.tvRelation, R.id.ivMenu, R.id.ivMember, R.id.tvTagManage, R.id.tvStart)) {
            tap(id)
            assertEquals(LoginActivity::class.java.name, home.nextScreen())
        }
    }
}
