/*
 * Drives the chat practice screen end to end against a stub server. Before each test the user is
 * logged in, the keyboard guide flag is cleared, this app's keyboard is enabled and overlays are
 * allowed, so both guide steps count as done. chatFromDrawer then goes from Home through the
 * drawer's first conversation and the guide into the chat. Rows come from the server's history and
 * from SendMsgEvent posts on RxBus, and a ModifyUserEvent post is checked on the server. The
 * second test makes another keyboard the system default, so the tutorial clip plays until an
 * input-method-changed broadcast brings up the chat.
 */
package com.syrefen.aikeyboard.biz.keyboard

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.lzf.easyfloat.EasyFloat
import com.ralrivo.zl.framwork.http.ServiceFactory
import com.ralrivo.zl.framwork.rxbus.RxBus
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.base.api.AuthApi
import com.syrefen.aikeyboard.base.event.ModifyUserEvent
import com.syrefen.aikeyboard.base.event.SendMsgEvent
import com.syrefen.aikeyboard.base.utils.sp.SPFactory
import com.syrefen.aikeyboard.biz.home.HomeActivity
import com.syrefen.aikeyboard.biz.home.HomeSlideFragment
import com.syrefen.aikeyboard.biz.keyboard.adapter.ChatListAdapter
import com.syrefen.aikeyboard.biz.keyboard.view.RoundedExoPlayerView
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

/** The chat practice screen, reached from the drawer's conversation through the guide. */
@RunWith(RobolectricTestRunner::class)
class MyKeyboardActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which tearDown
     * stops.
     */
    private val server = TestApp.startServer()
    private val app = RuntimeEnvironment.getApplication()
    private val api get() = ServiceFactory.getInstance().getV2Service(AuthApi::class.java)

    /**
     * Login comes first so the later requests carry a session; the guide flag is set to false, and
     * a later step expects the guide to pass straight on rather than wait for taps.
     */
    @Before
    fun keyboardAndFloatDone() {
        TestApp.login(server)
        // commit() writes synchronously, so the flag is stored before Home reads it.
        SPFactory.getFixSp().edit().putBoolean("first_keyboard_guide", false).commit()
        // An enabled keyboard plus overlay permission are the two conditions chatFromDrawer relies
        // on to find both guide steps done.
        MyKeyboardGuideActivityTest.enableKeyboard()
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun tearDown() {
        // The guide shows the floating switcher in every test here, so it is dismissed before the
        // next test starts.
        EasyFloat.dismiss("type_rtc_float")
        TestApp.logout()
        server.stop()
    }

    /**
     * Sets the system's default input method to this app's service or to another package's
     * keyboard; with ours false the screen shows the tutorial clip in place of the chat, as the
     * second test checks.
     */
    private fun setDefaultKeyboard(ours: Boolean) = Settings.Secure.putString(app.contentResolver,
        Settings.Secure.DEFAULT_INPUT_METHOD,
        if (ours) "${app.packageName}/.biz.keyboard.service.SyrefenService" else "com.example.ime/.LatinIME")

    /**
     * Recurses into each fragment's child manager, so a fragment nested at any depth is found.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Home, the drawer (ivMenu), its first conversation, the guide (both steps done), then the chat. */
    private fun chatFromDrawer(): MyKeyboardActivity {
        // visible() is needed so the drawer's list gets laid out and binds its rows.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        home.findViewById<View>(R.id.ivMenu).performClick()
        val slide = fragments(home.supportFragmentManager).filterIsInstance<HomeSlideFragment>().single()
        val list = slide.requireView().findViewById<RecyclerView>(R.id.rvEmotion)
        // The drawer's list fills from a network response, so the test idles until row 0 is bound;
        // the assertion fails if that never happens.
        assertTrue(TestApp.idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The guide is built from the intent Home recorded as started, so it receives the same
        // extras the system would deliver.
        val guide = Robolectric.buildActivity(MyKeyboardGuideActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()
        // both steps done: the floating switcher is put back up and the guide passes straight on
        assertTrue(EasyFloat.isShow("type_rtc_float") && guide.isFinishing)
        // The chat is built from the intent the guide started, and that intent carries the
        // conversation id read back later from arg_param_item_id.
        return Robolectric.buildActivity(MyKeyboardActivity::class.java, shadowOf(guide).nextStartedActivity)
            .setup().visible().get()
    }

    /**
     * Looked up on each call, so it reflects the current view tree.
     */
    private fun rows(chat: MyKeyboardActivity): RecyclerView = chat.findViewById(R.id.recycler_view)

    /**
     * Throws a NullPointerException if the row is not bound yet, so callers idle until the view
     * holder exists.
     */
    private fun text(list: RecyclerView, position: Int): TextView =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.tv_content)

    @Test
    fun earlierMessages_newBubbles_copy_intimacy_andSceneEdit() {
        // Seeds the conversation on the server before the screen opens; the reply text returned in
        // data is expected at row 2.
        val reply = api.sendMessage(mapOf("content" to "明天开会吗", "emotionId" to 2, "type" to 1,
            "relationId" to 100, "scenarioId" to 1)).blockingFirst().body()!!.data!!
        setDefaultKeyboard(true)
        val chat = chatFromDrawer()
        val list = rows(chat)
        // the sample row, then the conversation's messages from pageRecords
        assertTrue(TestApp.idleUntil { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null })
        // As the assertions pair them, type 102 is the sample row, 101 a sent message and 0 a
        // reply.
        assertEquals(listOf(102, 101, 0), (0..2).map { list.adapter!!.getItemViewType(it) })
        assertEquals("明天开会吗", text(list, 1).text.toString())
        assertEquals(reply, text(list, 2).text.toString())

        // what the keyboard sends, and its reply
        RxBus.getDefault().post(SendMsgEvent("好的，几点？", true))
        // The second argument is isSender: true appends a 101 row at position 3, false a 0 row at
        // position 4.
        RxBus.getDefault().post(SendMsgEvent("下午三点", false))
        assertTrue(TestApp.idleUntil { list.findViewHolderForAdapterPosition(4) != null })
        assertEquals(listOf(101, 0), (3..4).map { list.adapter!!.getItemViewType(it) })
        // The conversation id is the one passed along from the drawer through the guide; it is
        // checked to be non-zero so the next assertion cannot pass on two default zeros.
        val conversation = chat.intent.getIntExtra("arg_param_item_id", 0)
        assertTrue(conversation != 0)
        // Rows added from RxBus events are tagged with the open conversation's id.
        assertEquals(listOf(conversation, conversation), (3..4).map { (list.adapter as ChatListAdapter).data[it].conversionId })

        // The copy guide is dismissed first; after that a tap on a reply's text puts that text on
        // the clipboard and shows a toast.
        chat.findViewById<View>(R.id.fl_copy_guide).performClick()
        assertEquals(View.GONE, chat.findViewById<View>(R.id.fl_copy_guide).visibility)
        text(list, 4).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("下午三点", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", TestApp.toastText())

        // clMacy opens the intimacy screen.
        chat.findViewById<View>(R.id.clMacy).performClick()
        assertEquals(MyIntimacyActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)

        // the keyboard's scene change reaches the server through this screen
        RxBus.getDefault().post(ModifyUserEvent(mapOf("scenarioId" to 2)))
        // The update is sent asynchronously, so the server's user info is polled until the
        // scenario id has changed.
        assertTrue(TestApp.idleUntil { api.getUserInfo().blockingFirst().body()!!.data!!.scenarioId == 2 })
    }

    @Test
    fun notTheDefaultKeyboard_playsTheClipUntilItBecomesIt() {
        // Seeds one message so the chat has rows once it replaces the clip.
        api.sendMessage(mapOf("content" to "在吗", "emotionId" to 2, "type" to 1, "relationId" to 100,
            "scenarioId" to 1)).blockingFirst()
        setDefaultKeyboard(false)
        val chat = chatFromDrawer()
        // Not the default keyboard: the video panel is shown and the chat content is hidden.
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.llVideo).visibility)
        assertEquals(View.GONE, chat.findViewById<View>(R.id.fl_content).visibility)
        val player = chat.findViewById<RoundedExoPlayerView>(R.id.video_view).player!!
        // The clip is the app's raw tutorial resource, set to play at once and loop.
        assertEquals("android.resource://${app.packageName}/${R.raw.chat_keyboard_tutorial}",
            player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady && player.repeatMode == Player.REPEAT_MODE_ONE)

        // the user switches to this keyboard: the system's broadcast swaps the clip for the chat
        setDefaultKeyboard(true)
        // The broadcast the system sends after a keyboard change; the screen re-reads the default,
        // hides the clip and loads the chat.
        app.sendBroadcast(Intent(Intent.ACTION_INPUT_METHOD_CHANGED))
        // Row 2 is bound only after the sample row, the message and its reply have all loaded.
        assertTrue(TestApp.idleUntil { rows(chat).findViewHolderForAdapterPosition(2) != null })
        assertEquals(View.GONE, chat.findViewById<View>(R.id.llVideo).visibility)
        assertEquals("在吗", text(rows(chat), 1).text.toString())
    }
}
