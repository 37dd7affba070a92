/*
 * Opens ProfileActivity as a user would, through HomeActivity's Mine tab and the avatar, and
 * checks that it shows the logged-in user's nickname, phone and id. Logging out and cancelling the
 * account each need a VDialog confirmation. Each test then asks the server directly whether the
 * saved token is still accepted. setUp must run first, because openProfile and sessionValid read
 * the user and the token it stores.
 */
package com.syrefen.aikeyboard.biz.user.setting

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.ServerRule
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.db.model.User
import com.syrefen.aikeyboard.base.widgets.dialog.VDialog
import com.syrefen.aikeyboard.biz.home.HomeActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The profile, reached from the Mine page; log out and cancel the account. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    @get:Rule
    val rule = ServerRule()
    private val server get() = rule.server
    private lateinit var user: User
    /**
     * The token is copied at login so the server can be asked about it after the app has dropped
     * its own copy.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        user = TestApp.login(server, "13800000005")
        token = UserManager.getInstance().token
    }

    /** Home -> Mine page -> tap the avatar -> the profile. */
    private fun openProfile(): ProfileActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Selecting the Mine item shows that page, and idleUntil { true } lets its pending work
        // run before the avatar is tapped.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_mine
        TestApp.idleUntil { true }
        home.findViewById<View>(R.id.ivAvatar).performClick()
        // generateSequence drains the queue until it returns null, and the ProfileActivity intent
        // is picked out so that other intents started by home do not matter.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        val intent = started.first { it.component!!.className == ProfileActivity::class.java.name }
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        assertEquals(user.nickName, profile.findViewById<TextView>(R.id.tvNickName).text.toString())
        assertEquals(user.phone, profile.findViewById<TextView>(R.id.tvPhone).text.toString())
        assertEquals(user.id.toString(), profile.findViewById<TextView>(R.id.tvId).text.toString())
        return profile
    }

    /** Confirms the latest dialog, which must say [text]. */
    private fun confirm(text: String) {
        // The cast fails unless the latest dialog is a VDialog.
        val dialog = ShadowDialog.getLatestDialog() as VDialog
        assertEquals(text, dialog.subTitle.text.toString())
        dialog.mainButton.performClick()
    }

    /** Whether the server still takes the session token. */
    private fun sessionValid(): Boolean = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + "keyboard-prod/api/v1/user/getUserDetail").header("token", token).build()
    ).execute().use { it.isSuccessful }

    @Test
    fun showsTheUser_logsOutAfterConfirming() {
        val profile = openProfile()
        profile.findViewById<View>(R.id.tvLogout).performClick()
        confirm("确定要退出登录吗")
        // Logging out must finish the profile, clear the local login and end the session on the
        // server.
        assertTrue(TestApp.idleUntil { profile.isFinishing })
        assertFalse(UserManager.getInstance().isLoggedIn)
        assertFalse(sessionValid())
    }

    @Test
    fun cancelsTheAccountAfterConfirming() {
        val profile = openProfile()
        profile.findViewById<View>(R.id.clCancel).performClick()
        // The confirmation dialog is kept so it can be told apart from the result dialog that
        // replaces it.
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(sessionValid()) // nothing is sent before the confirmation
        confirm("确定要注销账号吗")
        // A new latest dialog shows that the cancel request has been answered.
        assertTrue(TestApp.idleUntil { ShadowDialog.getLatestDialog() !== ask })
        assertFalse(sessionValid())
        // The account is gone on the server, yet locally the user stays logged in until the result
        // dialog's button is tapped.
        assertTrue(UserManager.getInstance().isLoggedIn)
        val done = ShadowDialog.getLatestDialog() as VDialog
        assertEquals("注销成功", done.title.text.toString())
        done.mainButton.performClick()
        // The wait's result is not asserted here, so the assertion below is the one that reports a
        // screen that did not finish.
        TestApp.idleUntil { profile.isFinishing }
        assertTrue(profile.isFinishing)
        assertFalse(UserManager.getInstance().isLoggedIn)
    }
}
