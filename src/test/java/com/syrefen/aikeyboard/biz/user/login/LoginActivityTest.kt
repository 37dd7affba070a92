/*
 * Drives the phone-number login flow in Robolectric against the server that ServerRule runs, whose
 * clock the tests move to drive the resend countdown. One test goes from LoginFirstActivity to
 * LoginActivity. It shows that both the agreement checkbox and an 11-digit number are needed
 * before LoginCodeActivity starts with the number as an extra. The other test registers a user,
 * logs out, types a wrong code, waits out the countdown, resends, and types the server's latest
 * code. It then checks that the same user, token and id are stored.
 */
package com.syrefen.aikeyboard.biz.user.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.ServerRule
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.base.config.AppConfig
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.db.model.User
import com.syrefen.aikeyboard.base.utils.LoginSuccessListener
import com.syrefen.aikeyboard.base.utils.login
import com.syrefen.aikeyboard.biz.home.HomeActivity
import com.syrefen.aikeyboard.biz.main.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Log in by phone number and SMS code against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Each test gets a fresh server, and withClock = true supplies rule.clock, which the second
     * test advances to run the countdown.
     */
    @get:Rule
    val rule = ServerRule(withClock = true)

    /**
     * nextStartedActivity removes and returns the oldest intent the activity started, or null when
     * there is none, so each call consumes one intent.
     */
    private fun started(from: Activity) = shadowOf(from).nextStartedActivity

    @Test
    fun checksConsentAndNumber_thenOpensTheCodeScreen() {
        val first = Robolectric.buildActivity(LoginFirstActivity::class.java).setup().get()
        first.findViewById<View>(R.id.btn_next).performClick()
        // The intent that LoginFirstActivity started is replayed into LoginActivity, so the screen
        // receives whatever extras the first screen set.
        val login = Robolectric.buildActivity(LoginActivity::class.java, started(first)).setup().get()
        val next = login.findViewById<View>(R.id.btnNext)
        login.findViewById<EditText>(R.id.edtAccount).setText("13800000009")
        // This tap comes while the checkbox is still unticked, so the consent check must fire
        // before the number is even looked at.
        rule.tap(next)
        assertEquals("请勾选用户协议和隐私政策", TestApp.toastText())
        rule.tap(login.findViewById(R.id.iv_protocol))
        // Ten digits: only now that the checkbox is ticked does the number check run, and it must
        // refuse this number.
        login.findViewById<EditText>(R.id.edtAccount).setText("1380000000")
        rule.tap(next)
        assertEquals("请输入正确的手机号", TestApp.toastText())
        // Neither refusal may start an activity, and the empty queue here also means the intent
        // checked below is the only one.
        assertEquals(null, started(login))

        login.findViewById<EditText>(R.id.edtAccount).setText("13800000009")
        rule.tap(next)
        val intent = started(login)
        assertEquals(LoginCodeActivity::class.java.name, intent.component!!.className)
        assertEquals("13800000009", intent.getStringExtra("arg_param_item_id"))
    }

    @Test
    fun wrongCodeIsRefused_resendAfterCountdown_rightCodeOpensHomeWithTheUserStored() {
        val phone = "13800000002"
        // The phone is registered on the server first, so the later code login finds an existing
        // account and must yield the same id.
        val known = TestApp.login(rule.server, phone)
        TestApp.logout()
        // After logout the gender reads the logged-out default, which must turn into the server's
        // value once the code login succeeds.
        assertEquals("未知", UserManager.getInstance().gender)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.edtAccount).setText(phone)
        rule.tap(login.findViewById(R.id.iv_protocol))
        rule.tap(login.findViewById(R.id.btnNext))
        val activity = Robolectric.buildActivity(LoginCodeActivity::class.java, started(login)).setup().get()
        var afterLogin = 0
        // afterLogin counts the success callbacks given to login(). It must stay 0 after the wrong
        // code and become exactly 1 after the right one.
        login(login, object : LoginSuccessListener {
            override fun onLoginSuccess() { afterLogin++ }
        })
        val codeView = activity.findViewById<EditText>(R.id.vcvCode)
        val resend = activity.findViewById<TextView>(R.id.btnNext)
        val time = activity.findViewById<TextView>(R.id.tvTime)
        // Sending the code disables resend and records a code on the server, and both must have
        // happened before the countdown is checked.
        assertTrue(TestApp.idleUntil { !resend.isEnabled && rule.server.lastCode(phone) != null })
        assertEquals("已发送至$phone", activity.findViewById<TextView>(R.id.tvPhoneNum).text.toString())
        // One second on the rule's clock is due, and idleUntil { true } then runs the main-thread
        // work that the clock made pending.
        rule.clock.advanceTimeBy(1, TimeUnit.SECONDS)
        TestApp.idleUntil { true }
        assertEquals("58秒后可重新获取", time.text.toString())

        val sent = rule.server.lastCode(phone)!!
        // The typed code is chosen to differ from the one sent: if the server sent 000000 the test
        // types 111111, and otherwise it types 000000.
        codeView.setText(if (sent == "000000") "111111" else "000000")
        assertTrue(TestApp.idleUntil { TestApp.toastText() == "验证码错误" })
        // A refused code empties the field and must leave no user logged in and no success
        // callback.
        assertEquals("", codeView.text.toString())
        assertFalse(UserManager.getInstance().isLoggedIn)
        assertEquals(0, afterLogin)

        // Sixty more seconds end the countdown, which re-enables resend and hides the timer text.
        rule.clock.advanceTimeBy(60, TimeUnit.SECONDS)
        TestApp.idleUntil { true }
        assertTrue(resend.isEnabled)
        assertEquals(View.INVISIBLE, time.visibility)
        rule.tap(resend)
        assertTrue(TestApp.idleUntil { !resend.isEnabled && TestApp.toastText() == "验证码已发送" })

        // lastCode now gives the resent code, so the login uses the code from the second send.
        codeView.setText(rule.server.lastCode(phone))
        assertTrue(TestApp.idleUntil { UserManager.getInstance().currentUser != null })
        assertEquals(HomeActivity::class.java.name, started(activity).component!!.className)
        val user = UserManager.getInstance().currentUser
        // The stored user must keep the registered id, and the gender, token and id must all come
        // from the server's answer.
        assertEquals(known.id, user.id)
        assertEquals(1, afterLogin)
        assertEquals("男", UserManager.getInstance().gender)
        assertEquals(phone, user.phone)
        assertTrue(AppConfig.readUserToken().isNotEmpty())
        assertEquals(known.id, AppConfig.readUserId())
        // getBoxStore() may return null, in which case the database check is skipped.
        App.getBoxStore()?.let { assertEquals(phone, it.boxFor(User::class.java).get(known.id!!).phone) }
    }
}
