/*
 * Tests LoginGuideActivity, the first-run guide for gender, birthday, scene and a first tag, which
 * leads to CreateOwnerKeyboardActivity and then Home. A guest enters from LoginFirstActivity's
 * btn_first; the answers stay local in AppConfig and the guest stays logged out. A new user enters
 * after the SMS code login, and the answers become that user's profile. A user who walked the
 * guide as a guest goes from login straight to Home with the guide's profile. The rule is built
 * with withClock = true, and taps on the next and login buttons go through rule.tap.
 */
package com.syrefen.aikeyboard.biz.user.guide

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.ServerRule
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.base.config.AppConfig
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.utils.sp.SPFactory
import com.syrefen.aikeyboard.biz.home.HomeActivity
import com.syrefen.aikeyboard.biz.home.adapter.MyKeyboardListAdapter
import com.syrefen.aikeyboard.biz.user.login.LoginActivity
import com.syrefen.aikeyboard.biz.user.login.LoginCodeActivity
import com.syrefen.aikeyboard.biz.user.login.LoginFirstActivity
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

/** The first-run guide, tried first as a guest and after a new user's login. */
@RunWith(RobolectricTestRunner::class)
class LoginGuideActivityTest {
    @get:Rule
    val rule = ServerRule(withClock = true)

    private fun next(guide: Activity, toast: String? = null) {
        // Taps through the rule. When a toast is given, it must be the latest one shown, which
        // means the step refused to advance.
        rule.tap(guide.findViewById(R.id.tv_next))
        if (toast != null) assertEquals(toast, TestApp.toastText())
    }

    private fun press(b: View) {
        // Marks the view pressed before clicking, as a real touch would.
        b.isPressed = true
        b.performClick()
    }

    /** Gender, birthday (the wheel's default), scene, first tag; [checks] also tries each step empty. */
    private fun walk(guide: Activity, gender: Int, scene: Int, checks: Boolean): Activity {
        // With no gender picked, next stays on the step and toasts.
        if (checks) next(guide, "请选择性别")
        press(guide.findViewById(if (gender == 1) R.id.rbMale else R.id.rbFemale))
        next(guide)
        // The date step keeps the wheel's default; the part of the label before the first space is
        // the date.
        assertEquals("2006-01-01", guide.findViewById<TextView>(R.id.tv_date).text.split(" ")[0])
        next(guide)
        if (checks) next(guide, "请选择场景")
        val scenes = guide.findViewById<RadioGroup>(R.id.rgScene)
        // Picks rb_scene2 when scene is 2, otherwise the first other child; scene 1, for example,
        // gives the first button whose id is not rb_scene2.
        press((0 until scenes.childCount).map { scenes.getChildAt(it) as RadioButton }
            .first { (it.id == R.id.rb_scene2) == (scene == 2) })
        next(guide)
        val tags = guide.findViewById<RecyclerView>(R.id.rvTag)
        assertTrue(TestApp.idleUntil { tags.childCount > 0 })
        // Each cell is just its tag, so a column holds several
        val (top, below) = tags.getChildAt(0) to tags.getChildAt(1)
        // The second cell sits in the same column below the first: same left edge, and its top not
        // above the first cell's bottom.
        assertTrue(top.left == below.left && top.bottom <= below.top)
        if (checks) next(guide, "至少选择一个标签")
        // Keeps the adapter position because the view itself may be rebound after the click.
        val picked = tags.getChildAdapterPosition(tags.getChildAt(0))
        tags.getChildAt(0).performClick()
        assertTrue("the picked tag shows as checked", TestApp.idleUntil {
            tags.findViewHolderForAdapterPosition(picked)?.itemView?.findViewById<View>(R.id.viewChecked)?.visibility == View.VISIBLE
        })
        next(guide)
        // The last step starts CreateOwnerKeyboardActivity, which is built here and returned.
        val intent = shadowOf(guide).nextStartedActivity
        assertEquals(CreateOwnerKeyboardActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CreateOwnerKeyboardActivity::class.java, intent).setup().get()
    }

    /**
     * Peeking leaves the Home intent in place, so a test can still take it afterwards.
     */
    private fun homeOpened(create: Activity) = TestApp.idleUntil {
        shadowOf(create).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name
    }

    /** The first screen (it caches the scenes the guide offers), then [button] on it. */
    private fun fromFirstScreen(button: Int): Intent {
        val first = Robolectric.buildActivity(LoginFirstActivity::class.java).setup().get()
        // The guide offers the scenes this screen caches, so the cache must exist before the
        // button is tapped.
        assertTrue(TestApp.idleUntil { AppConfig.readJson("getScenarioList") != null })
        first.findViewById<View>(button).performClick()
        return shadowOf(first).nextStartedActivity
    }

    @Test
    fun guestTriesFirst_guideChecksEachStep_andLeavesTheLocalProfile() {
        val guide = Robolectric.buildActivity(LoginGuideActivity::class.java, fromFirstScreen(R.id.btn_first)).setup().get()
        val create = walk(guide, gender = 1, scene = 2, checks = true)
        assertTrue(homeOpened(create))
        // first_guide reads false once the guide has been completed.
        assertFalse(SPFactory.getFixSp().getBoolean("first_guide", true))

        val profile = AppConfig.readJson("setCurrentUser")
        // The guest's profile holds exactly what the walk chose: gender 1, scenario 2 and the
        // default birthday.
        listOf("\"gender\":1", "\"scenarioId\":2", "\"birthday\":\"2006-01-01\"").forEach { assertTrue(profile, profile.contains(it)) }
        val ids = AppConfig.readJson("emotionIds")
        // The one picked tag id is stored as a one-element JSON array, for example "[12]", and the
        // cached keyboard must contain that id.
        assertTrue(ids, ids.matches(Regex("\\[1[1-5]]")))
        assertTrue(AppConfig.readJson("getMyKeyboardList").contains("\"id\":${ids.trim('[', ']')}"))
        // The guide never logs the guest in.
        assertFalse(UserManager.getInstance().isLoggedIn)

        // Home reads that profile: the love scene and the chosen tag
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(create).nextStartedActivity).setup().get()
        val relation = home.findViewById<TextView>(R.id.tvRelation)
        assertTrue(TestApp.idleUntil { relation.text == "恋爱" })
        val page = FragmentManager.findFragment<Fragment>(relation).requireView()
        val grid = page.findViewById<RecyclerView>(R.id.rvEmotion).adapter as MyKeyboardListAdapter
        // The grid's ids, printed as a list without spaces, must equal emotionIds, so the grid
        // shows only the picked tag.
        assertEquals(ids, grid.data.map { it.id }.toString().replace(" ", ""))
    }

    @Test
    fun sceneStepRecordsThePickedScenario() {
        val intent = fromFirstScreen(R.id.btn_first)
        // Overwrites the cached scenes after the first screen has cached them, so the guide offers
        // exactly these three.
        AppConfig.saveJson("""[{"id":1,"name":"工作"},{"id":2,"name":"恋爱"},{"id":3,"name":"社交"}]""", "getScenarioList")
        val guide = Robolectric.buildActivity(LoginGuideActivity::class.java, intent).setup().get()
        press(guide.findViewById(R.id.rbMale))
        next(guide)
        next(guide)
        press(guide.findViewById<RadioGroup>(R.id.rgScene).getChildAt(2))
        next(guide)
        val tagStep = FragmentManager.findFragment<Fragment>(guide.findViewById(R.id.rvTag))
        // Picking the third button passes scenarioId 3 in the tag step's argument map.
        assertEquals(3, (tagStep.requireArguments().getSerializable("arg_param_item_id") as Map<*, *>)["scenarioId"])
    }

    /** Number and SMS code on the login screens opened by [intent]; returns the code screen. */
    private fun logIn(phone: String, intent: Intent): Activity {
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.findViewById<EditText>(R.id.edtAccount).setText(phone)
        // The protocol box is ticked before the next button.
        rule.tap(login.findViewById(R.id.iv_protocol))
        rule.tap(login.findViewById(R.id.btnNext))
        val code = Robolectric.buildActivity(LoginCodeActivity::class.java, shadowOf(login).nextStartedActivity)
            .setup().get()
        // The server issues the code asynchronously, and entering it completes the login.
        assertTrue(TestApp.idleUntil { rule.server.lastCode(phone) != null })
        code.findViewById<EditText>(R.id.vcvCode).setText(rule.server.lastCode(phone))
        return code
    }

    private fun assertUser(phone: String, gender: Int, scenarioId: Int) = UserManager.getInstance().currentUser.run {
        assertEquals(listOf(phone, gender, scenarioId, "2006-01-01"), listOf(this.phone, this.gender, this.scenarioId, birthday))
    }

    @Test
    fun newUserIsGuidedAfterLogin_andInitialisedOnTheServer() {
        val code = logIn("13800000003", fromFirstScreen(R.id.btn_next))
        assertTrue(TestApp.idleUntil { code.isFinishing })
        assertTrue(UserManager.getInstance().isLoggedIn)
        // Logged in, but no current user exists until the guide's answers are sent.
        assertEquals(null, UserManager.getInstance().currentUser)

        val intent = shadowOf(code).nextStartedActivity
        assertEquals(LoginGuideActivity::class.java.name, intent.component!!.className)
        val create = walk(Robolectric.buildActivity(LoginGuideActivity::class.java, intent).setup().get(),
            gender = 2, scene = 1, checks = false)
        // The current user appears once the guide has finished, carrying the answers from this
        // walk.
        assertTrue(TestApp.idleUntil { UserManager.getInstance().currentUser != null })
        assertTrue(homeOpened(create))
        assertUser("13800000003", gender = 2, scenarioId = 1)
    }

    @Test
    fun newUserWhoTriedFirst_logsInStraightToHome_withTheGuidesProfile() {
        val guide = Robolectric.buildActivity(LoginGuideActivity::class.java, fromFirstScreen(R.id.btn_first)).setup().get()
        assertTrue(homeOpened(walk(guide, gender = 2, scene = 2, checks = false)))
        // Starting LoginActivity from the guide, the login skips the guide and goes to Home with
        // the guest's gender and scene.
        val code = logIn("13800000004", Intent(guide, LoginActivity::class.java))
        assertTrue(TestApp.idleUntil { UserManager.getInstance().currentUser != null })
        assertEquals(HomeActivity::class.java.name, shadowOf(code).nextStartedActivity.component!!.className)
        assertUser("13800000004", gender = 2, scenarioId = 2)
    }
}
