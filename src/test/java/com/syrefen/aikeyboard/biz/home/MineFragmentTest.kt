/*
 * Tests MineFragment, Home's third page, which is opened by tapping menu_mine. openMine must run
 * first, because it sets home and mine, which text and open read. The tests cover the header and
 * VIP card for a non-member, a weekly and a lifetime member and after logout, each refreshed by
 * pausing and resuming Home. They also cover every link's target screen and which taps send a
 * guest to login.
 */
package com.syrefen.aikeyboard.biz.home

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.biz.pay.PayDemoActivity
import com.syrefen.aikeyboard.biz.user.login.LoginActivity
import com.syrefen.aikeyboard.biz.user.setting.AboutActivity
import com.syrefen.aikeyboard.biz.user.setting.CommonH5Activity
import com.syrefen.aikeyboard.biz.user.setting.KeyboardSettingActivity
import com.syrefen.aikeyboard.biz.user.setting.ProfileActivity
import com.syrefen.aikeyboard.biz.user.setting.ReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date

/** The mine page. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    @get:Rule
    val rule = HomeRule()
    private lateinit var home: HomeActivity
    private lateinit var mine: View

    /**
     * Returns the controller so a test can pause and resume Home to make the page reload the user.
     */
    private fun openMine() = rule.openHome().also {
        home = it.get()
        home.findViewById<View>(R.id.menu_mine).performClick()
        mine = home.page<MineFragment>().requireView()
    }

    private fun text(id: Int) = mine.findViewById<TextView>(id).text.toString()

    /** Taps the view and names the screen it opened. */
    private fun open(id: Int): String? {
        mine.findViewById<View>(id).performClick()
        // nextScreen consumes the started intent, so consecutive calls each see only their own
        // screen.
        return home.nextScreen()
    }

    @Test
    fun showsTheUserAndTheVipCardOfEachMembership() {
        TestApp.login(rule.server)
        val controller = openMine()
        val badge = mine.findViewById<LottieAnimationView>(R.id.ivType)
        // The name comes from the server's user detail, so it is awaited.
        assertTrue(TestApp.idleUntil { text(R.id.tvName) == "用户0001" })
        assertEquals(listOf("成为会员", "解锁全部高级功能", "立即查看"), listOf(text(R.id.tvType), text(R.id.tvTime), text(R.id.tvDetail)))
        // A non-member sees the three fixed prompts and no badge.
        assertEquals(View.GONE, badge.visibility)

        rule.server.makeVip("13800000001")
        controller.pause().resume()
        assertTrue(TestApp.idleUntil { text(R.id.tvType) == "尊贵的周会员" })
        // expirationTime is in milliseconds and must be shown as yyyy-MM-dd after the prefix.
        val expiry = SimpleDateFormat("yyyy-MM-dd").format(Date(UserManager.getInstance().currentUser.expirationTime!!))
        assertEquals("会员到期时间：$expiry", text(R.id.tvTime))
        assertEquals("升级终身", text(R.id.tvDetail))

        rule.server.makeVip("13800000001", lifetime = true)
        controller.pause().resume()
        // Waits until the badge's Lottie composition is set as well as the title, since visibility
        // alone is checked after.
        assertTrue(TestApp.idleUntil { text(R.id.tvType) == "尊贵的终身会员" && badge.composition != null })
        assertEquals(View.VISIBLE, badge.visibility)
        // For a lifetime member the detail text is empty.
        assertEquals("", text(R.id.tvDetail))

        // logged out elsewhere: back on this page, nothing of that user is left
        UserManager.getInstance().onUserLogout()
        controller.pause().resume()
        assertEquals(listOf("请登录", "成为会员"), listOf(text(R.id.tvName), text(R.id.tvType)))
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun eachLinkOpensItsScreen() {
        TestApp.login(rule.server)
        openMine()
        assertEquals(ProfileActivity::class.java.name, open(R.id.ivAvatar))
        assertEquals(PayDemoActivity::class.java.name, open(R.id.clMember))
        assertEquals(KeyboardSettingActivity::class.java.name, open(R.id.tvSetting))
        assertEquals(ReportActivity::class.java.name, open(R.id.tvReport))
        assertEquals(AboutActivity::class.java.name, open(R.id.clAbout))
        // Both links open the same web screen, told apart only by the arg_param_title extra.
        for ((id, title) in listOf(R.id.tvAgreement to "用户协议", R.id.tv_privacy to "隐私政策")) {
            mine.findViewById<View>(id).performClick()
            val web = shadowOf(home).nextStartedActivity
            assertEquals(CommonH5Activity::class.java.name, web.component!!.className)
            assertEquals(title, web.getStringExtra("arg_param_title"))
        }
        // The hotline starts no screen and shows a dialog instead.
        assertNull(open(R.id.llHotline))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun guestIsSentToLoginWhereTheCodeAsks() {
        openMine()
        assertEquals("请登录", text(R.id.tvName))
        // Each of these four views sends a guest to LoginActivity.
        for (id in listOf(R.id.ivAvatar, R.id.tvName, R.id.clMember, R.id.tvReport)) {
            assertEquals(LoginActivity::class.java.name, open(id))
        }
        // Settings opens for guests too, unlike the four views above.
        assertEquals(KeyboardSettingActivity::class.java.name, open(R.id.tvSetting))
    }
}
