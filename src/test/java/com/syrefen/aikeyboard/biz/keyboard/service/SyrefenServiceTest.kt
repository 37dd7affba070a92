/*
 * Exercises SyrefenService as the system would run it over another app. A bare activity hosts an
 * EditText, the service is created, its input view is built and laid out at 1080x900, and input is
 * started with the field's connection and an EditorInfo describing the field. Panel keys edit the
 * host field. Emotion and greeting taps send the pasted text to the stub server and type the reply
 * into the field one character every 140 ms of looper time. List taps are throttled to one a
 * second, hence the real Thread.sleep(1100) before each, and toasts are EasyFloat overlays looked
 * up by their text.
 */
package com.syrefen.aikeyboard.biz.keyboard.service

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lzf.easyfloat.EasyFloat
import com.ralrivo.zl.framwork.base.ui.BaseApplication
import com.ralrivo.zl.framwork.rxbus.RxBus
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.base.config.AppConfig
import com.syrefen.aikeyboard.base.event.SendMsgEvent
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.biz.home.HomeActivity
import com.syrefen.aikeyboard.biz.keyboard.vm.KeboardVM
import com.syrefen.aikeyboard.biz.pay.PayDemoActivity
import com.syrefen.aikeyboard.biz.tag.MyTagListActivity
import com.syrefen.aikeyboard.biz.user.login.LoginActivity
import com.syrefen.aikeyboard.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The AI keyboard typing into another app's field. */
@RunWith(RobolectricTestRunner::class)
class SyrefenServiceTest {
    /**
     * Set in setUp; edit and panel are set by each openKeyboard, which the multi-line case calls a
     * second time.
     */
    private lateinit var server: StubServer
    private lateinit var edit: EditText
    private lateinit var panel: View
    /**
     * Key codes of ACTION_UP events the host field receives, in order; the send key's Enter lands
     * here and the tests remove it.
     */
    private val keys = mutableListOf<Int>()

    @Before
    fun setUp() {
        ShadowSettings.setCanDrawOverlays(true) // the float toasts are overlay windows
        server = TestApp.startServer()
    }

    @After
    fun tearDown() {
        // Logs out while the server is still running, before stopping it.
        TestApp.logout()
        server.stop()
    }

    /** A host app's field ([field] tells the keyboard what it is), and the keyboard the system builds and starts on it. */
    private fun openKeyboard(field: EditorInfo = EditorInfo()) {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        edit = EditText(host)
        // Returning false leaves the key for the field to handle as usual.
        edit.setOnKeyListener { _, code, e -> if (e.action == KeyEvent.ACTION_UP) keys.add(code); false }
        host.setContentView(edit)
        edit.requestFocus()
        val ime = Robolectric.buildService(SyrefenService::class.java).create().get()
        panel = ime.onCreateInputView()
        (ime.onCreateInputMethodInterface() as InputMethod).startInput(edit.onCreateInputConnection(EditorInfo()), field)
        // Without a layout pass the RecyclerViews have no child views, so items() would return an
        // empty list and tapItem would find no row.
        layout()
    }

    private fun layout() {
        // Exact specs give every row a size; tap() runs this again because panels shown or hidden
        // and lists refreshed by a tap need a new pass.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        panel.layout(0, 0, 1080, 900)
    }

    private fun <T : View> v(id: Int): T = panel.findViewById(id)
    private fun tap(id: Int) { v<View>(id).performClick(); layout() }
    /**
     * Uses the child index, which matches the adapter position only while the list is not
     * scrolled.
     */
    private fun tapItem(list: Int, position: Int) { v<RecyclerView>(list).getChildAt(position).performClick() }
    /**
     * Reads tvTag of each laid-out row, so a list with no rows, or one not laid out yet, gives an
     * empty list.
     */
    private fun items(list: Int) = v<RecyclerView>(list).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvTag).text.toString() } }
    /**
     * Advances the main looper's clock by ms and runs whatever falls due; with 0 it runs only the
     * tasks already due now.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Sets the primary clip, which the tvCopy key reads into tv_paste.
     */
    private fun copy(text: String) = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText("text", text))

    /** A logged-in user whose lists the app fetched and cached (CommonVM, as after a login). */
    private fun loggedIn() {
        // A session on the stub server comes first, since the calls below fetch the user's lists.
        TestApp.login(server)
        // These calls fetch the lists and cache them; the test then idles until all six cache keys
        // can be read from AppConfig.
        KeboardVM().apply { getScenarioList(); getUtteranceList(); getUserInfo(null) }
        val cached = listOf("getRelationships1", "getRelationships2", "getUtteranceList", "getMyKeyboardList", "getMyRefineList", "getItemList")
        assertTrue(TestApp.idleUntil { cached.all { AppConfig.readJson(it) != null } })
    }

    @Test
    fun freshInstall_opensAndEditsTheHostField() {
        // Not logged in, so the emotion list is empty.
        openKeyboard()
        assertEquals(emptyList<String>(), items(R.id.rvEmotion))
        // the keys of the main panel and their twins on the greetings panel
        for ((delete, clear, send) in listOf(Triple(R.id.tv_delete, R.id.tv_clear, R.id.tv_send), Triple(R.id.tv_delete1, R.id.tv_clear1, R.id.tv_send1))) {
            edit.setText("你好呀")
            // The cursor sits after the last of the 3 characters, so delete removes the one before
            // it: 你好呀 becomes 你好.
            edit.setSelection(3)
            tap(delete)
            assertEquals("你好", edit.text.toString())
            tap(clear)
            assertEquals("", edit.text.toString())
            edit.setText("在吗")
            edit.setSelection(2)
            // In a single-line field, send delivers an Enter key and then clears the field; idle()
            // runs the posted key events.
            tap(send)
            idle()
            // removeAt(0) empties keys again, which the multi-line check at the end relies on.
            assertEquals(KeyEvent.KEYCODE_ENTER, keys.removeAt(0))
            assertEquals("", edit.text.toString())
        }
        copy("明天加班")
        // tvCopy fills tv_paste with the clipboard text.
        tap(R.id.tvCopy)
        assertEquals("明天加班", v<TextView>(R.id.tv_paste).text.toString())

        // a multi-line field, where Enter only adds a line: send performs the field's send action
        openKeyboard(EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE })
        // Records the editor action that send performs in the multi-line field.
        val actions = mutableListOf<Int>()
        edit.setOnEditorActionListener { _, action, _ -> actions.add(action); true }
        edit.setText("在吗")
        edit.setSelection(2)
        tap(R.id.tv_send)
        idle()
        // The field's send action is performed and no Enter key arrives, so no new line is added.
        assertEquals(listOf(EditorInfo.IME_ACTION_SEND), actions)
        assertEquals(emptyList<Int>(), keys)
    }

    @Test
    fun replyEmotion_typesTheServersReplyIntoTheHostField() {
        // Needs the cached lists and the user's relation.
        loggedIn()
        openKeyboard()
        // The relation label comes from the user info fetched by loggedIn.
        assertEquals("老板", v<TextView>(R.id.tv_relation).text.toString())
        assertEquals(listOf("委婉拒绝", "积极回应", "礼貌催促"), items(R.id.rvEmotion))
        Thread.sleep(1100) // FastClickUtil lets one tap through a second
        // Nothing pasted yet: the tap shows the toast asking for pasted content and sends nothing.
        tapItem(R.id.rvEmotion, 0)
        assertTrue(EasyFloat.isShow("请先粘贴内容"))

        val sent = mutableListOf<String>()
        // Records each SendMsgEvent as isSender:content, in the order they are posted.
        RxBus.getDefault().toObservable(SendMsgEvent::class.java).subscribe { sent.add("${it.isSender}:${it.content}") }
        // The old text shows whether the reply replaces the field or is appended to it.
        edit.setText("旧内容")
        edit.setSelection(3)
        copy("明天加班")
        tap(R.id.tvCopy)
        Thread.sleep(1100)
        tapItem(R.id.rvEmotion, 0)
        // With text pasted, the tap sends it and shows the generating toast.
        assertTrue(EasyFloat.isShow("生成中，请稍后..."))
        Thread.sleep(1100)
        tapItem(R.id.rvEmotion, 1) // ignored while the first reply is on its way
        // The first change to the field marks the start of typing.
        assertTrue(TestApp.idleUntil { edit.text.toString() != "旧内容" })
        val reply = "老板，谢谢您想到我。“明天加班”这件事我认真考虑过，这次实在抽不开身，下次有机会一定支持。"
        // After one character the field holds only that character, so the reply replaces the old
        // text rather than being appended to it.
        assertEquals(reply.take(1), edit.text.toString())
        // One more 140 ms step adds the second character.
        idle(140)
        assertEquals(reply.take(2), edit.text.toString())
        Thread.sleep(1100)
        tapItem(R.id.rvEmotion, 1) // ignored too while the reply is typed
        // 140 ms times the full length is more time than the remaining characters need.
        idle(140L * reply.length)
        assertEquals(reply, edit.text.toString())
        // The pasted text is posted as sent (true) before the reply as received (false).
        assertEquals(listOf("true:明天加班", "false:$reply"), sent)
        // The generating toast is gone once the reply has been typed.
        assertTrue(!EasyFloat.isShow("生成中，请稍后..."))
    }

    /**
     * Taps an emotion or greeting with "明天加班" pasted, waits until it is [answered] (by default: the
     * host field changed) and then for the typing. Other tests' toasts go after 3 s of real time, so
     * a toast is checked as soon as it shows.
     */
    private fun reply(list: Int, position: Int, answered: (() -> Boolean)? = null): String {
        // Taken before the tap, so the default predicate fires on any change to the field.
        val before = edit.text.toString()
        copy("明天加班")
        tap(R.id.tvCopy)
        Thread.sleep(1100)
        tapItem(list, position)
        assertTrue(TestApp.idleUntil(answered ?: { edit.text.toString() != before }))
        // 140 × 100 = 14 s of looper time, enough for replies of up to about 100 characters.
        idle(140L * 100) // typed one character every 140 ms
        return edit.text.toString()
    }

    @Test
    fun refineEmotionAndGreeting_typeTheirReplies() {
        // Every later step needs the cached lists and the user's relation.
        loggedIn()
        openKeyboard()
        ((v<ViewGroup>(R.id.tab)).getChildAt(0) as ViewGroup).getChildAt(1).performClick() // 润色
        // Switching tabs refreshes the list, which needs a layout pass before items() can read the
        // new rows.
        layout()
        assertEquals(listOf("更礼貌", "更专业"), items(R.id.rvEmotion))
        // in a window, hidden and shown again: the panel stays on the refine list
        Robolectric.buildActivity(Activity::class.java).setup().visible().get().setContentView(panel)
        // Hiding the panel and showing it again must not reset the selected tab.
        panel.visibility = View.GONE
        panel.visibility = View.VISIBLE
        layout()
        assertEquals(listOf("更礼貌", "更专业"), items(R.id.rvEmotion))
        // The first refine item's reply replaces the field's contents.
        assertEquals("老板您好，明天加班，麻烦您了，谢谢！", reply(R.id.rvEmotion, 0))

        // ivHi opens the greetings panel over the main one.
        tap(R.id.ivHi)
        assertEquals(View.VISIBLE, v<View>(R.id.llHi).visibility)
        // The default greetings tab lists its phrases.
        assertEquals(listOf("在吗？最近怎么样", "好久不见，突然想起你了"), items(R.id.rvUtterance))
        ((v<ViewGroup>(R.id.tabHi)).getChildAt(0) as ViewGroup).getChildAt(1).performClick() // 破冰
        // Lays out the list of the tab just chosen.
        layout()
        // A greeting tap goes through the same paste, send and typing flow as an emotion tap.
        assertEquals("老板，周末有空吗？想请你喝杯咖啡", reply(R.id.rvUtterance, 1))
        (v<ViewGroup>(R.id.c_top_bar)).getChildAt(0).performClick()
        // The top bar's first child closes the greetings panel.
        assertEquals(View.GONE, v<View>(R.id.llHi).visibility)
    }

    @Test
    fun relationAndScene_editTheUserAndRefreshTheKeyboard() {
        // The relation panel lists the cached relationships.
        loggedIn()
        openKeyboard()
        // The relation label opens the relation panel.
        tap(R.id.tv_relation)
        assertEquals(View.VISIBLE, v<View>(R.id.llRelation).visibility)
        assertEquals(listOf("老板", "同事", "客户"), items(R.id.rvRelation))
        // The button is marked pressed before the click, the state a real touch leaves it in.
        v<View>(R.id.rbLove).isPressed = true
        tap(R.id.rbLove)
        assertEquals(listOf("恋人", "暗恋对象", "相亲对象"), items(R.id.rvRelation))
        assertEquals("恋人", v<TextView>(R.id.tv_relation).text.toString()) // the checked row of the list shown
        // Picking a row changes the label at once, before anything is saved.
        tapItem(R.id.rvRelation, 1)
        assertEquals("暗恋对象", v<TextView>(R.id.tv_relation).text.toString())
        // Saving goes to the server; the panel closes only when that has finished, so the test
        // idles until it is gone.
        tap(R.id.tvSure)
        assertTrue(TestApp.idleUntil { v<View>(R.id.llRelation).visibility == View.GONE })
        layout()
        // After the change the emotion list is refreshed for the new scene.
        assertEquals(listOf("幽默", "关心", "体贴"), items(R.id.rvEmotion))
        // The change reaches both the local cache and the server's user record.
        assertTrue(AppConfig.readJson("getMyKeyboardList")!!.contains("体贴"))
        assertTrue(api("user/getUserDetail").contains("\"scenarioId\":2"))
        // The reply addresses the new relation.
        assertTrue(reply(R.id.rvEmotion, 0).startsWith("暗恋对象，你说“明天加班”"))
    }

    @Test
    fun settings_openHomeMyTagsAndPurchase() {
        loggedIn()
        openKeyboard()
        // Activities started from the service are recorded on the application.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        tap(R.id.civSetting)
        assertEquals(View.VISIBLE, v<View>(R.id.llSetting).visibility)
        // Each settings row starts its own screen, read in order from the started intents.
        tap(R.id.clImTag)
        assertEquals(HomeActivity::class.java.name, app.nextStartedActivity.component!!.className)
        tap(R.id.clMyTag)
        val tags = app.nextStartedActivity
        assertEquals(MyTagListActivity::class.java.name, tags.component!!.className)
        // The tag list opens with this item id.
        assertEquals(1, tags.getIntExtra("arg_param_item_id", 0))
        tap(R.id.clMember)
        assertEquals(PayDemoActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // Each back button closes only its own panel.
        tap(R.id.ivSettingBack)
        assertEquals(View.GONE, v<View>(R.id.llSetting).visibility)
        tap(R.id.tv_relation)
        tap(R.id.ivRelationBack)
        assertEquals(View.GONE, v<View>(R.id.llRelation).visibility)
    }

    @Test
    fun noFreeRepliesLeft_showsTheVipPanel() {
        loggedIn()
        // Ten replies are used up directly on the server before the keyboard opens.
        repeat(10) { api("ai/sendMessage", """{"content":"在吗","emotionId":1,"type":1,"relationId":100,"scenarioId":1}""") }
        openKeyboard()
        edit.setText("在吗")
        edit.setSelection(2)
        // Answered once the quota toast shows; no reply is typed, so the field still reads 在吗.
        assertEquals("在吗", reply(R.id.rvEmotion, 0) { EasyFloat.isShow("免费次数已用完，开通会员继续使用") })
        // The VIP panel opens in place of a reply.
        assertEquals(View.VISIBLE, v<View>(R.id.llVip).visibility)
        layout()
        // The first plan comes from the stub server's item list.
        assertEquals("周会员", v<RecyclerView>(R.id.rvItem).getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())
        // The pay key opens the purchase screen.
        tap(R.id.tvPay)
        assertEquals(PayDemoActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun expiredSession_logsOutAndOpensLogin() {
        loggedIn()
        // The session is ended on the server while the keyboard still holds its token, so the next
        // request is answered as expired.
        api("auth/logout", "{}")
        BaseApplication.canLogin = true // no login under way (a static: another test may have left one)
        openKeyboard()
        val expired = "登录已失效，请重新登录"
        reply(R.id.rvEmotion, 0) { EasyFloat.isShow(expired) }
        // The expired answer logs the user out locally.
        assertTrue(!UserManager.getInstance().isLoggedIn)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // With canLogin true, the login screen is started.
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertTrue(TestApp.idleUntil { !EasyFloat.isShow(expired) }) // gone after 3 s
        BaseApplication.canLogin = false // a login already under way
        // The finally block puts the static flag back even if an assertion fails, so later tests
        // are unaffected.
        try {
            reply(R.id.rvEmotion, 0) { EasyFloat.isShow(expired) }
            // With canLogin false, no second login screen is started.
            assertEquals(null, app.nextStartedActivity)
        } finally {
            BaseApplication.canLogin = true
        }
    }

    /** A request of the session's own, as another device of the same account would make. */
    private fun api(path: String, body: String? = null): String {
        // The token header makes the request under the current session.
        val c = URL(server.baseUrl + "keyboard-prod/api/v1/" + path).openConnection() as HttpURLConnection
        c.setRequestProperty("token", UserManager.getInstance().token)
        // Setting doOutput makes HttpURLConnection send the request as a POST with this JSON body;
        // with no body it stays a GET.
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // Statuses of 400 and above are read from errorStream, because getInputStream throws for
        // them.
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).reader().readText()
    }
}
