/*
 * Tests the tag market, HomeActivity's page 0. The market lists tags, shows the checked tag's
 * emotions with use counts and add flags, and adds an emotion to the user's keyboard. Adding goes
 * to the server, caches the new list under "getMyKeyboardList" in AppConfig, and posts a
 * ModifyKeyboardEvent that the home page's own grid picks up. Each test sets up the login or guest
 * profile before openMarket, because the page loads on open. A guest sees the tags for the scene
 * the guide saved and is sent to LoginActivity on add. Other tests cover an empty cached list and
 * a stopped server.
 */
package com.syrefen.aikeyboard.biz.tag

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.reflect.TypeToken
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.utils.json.GsonUtils
import com.ralrivo.zl.framwork.rxbus.RxBus
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.ServerRule
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.base.config.AppConfig
import com.syrefen.aikeyboard.base.event.ModifyKeyboardEvent
import com.syrefen.aikeyboard.base.model.EmotionInfoBean
import com.syrefen.aikeyboard.base.utils.sp.SPFactory
import com.syrefen.aikeyboard.biz.home.HomeActivity
import com.syrefen.aikeyboard.biz.home.HomeFragment
import com.syrefen.aikeyboard.biz.home.HomeMainFragment
import com.syrefen.aikeyboard.biz.home.adapter.MyKeyboardListAdapter
import com.syrefen.aikeyboard.biz.tag.adapter.TagEmotionListAdapter
import com.syrefen.aikeyboard.biz.tag.adapter.TagListAdapter
import com.syrefen.aikeyboard.biz.tag.vm.TagVM
import com.syrefen.aikeyboard.biz.user.login.LoginActivity
import com.syrefen.aikeyboard.base.event.LoginEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tag market, page 0 of Home, reached through the bottom menu. */
@RunWith(RobolectricTestRunner::class)
class MarketFragmentTest {
    @get:Rule
    val rule = ServerRule()
    private val server get() = rule.server
    private lateinit var home: HomeActivity
    private lateinit var market: View

    @Before
    fun setUp() {
        // commit writes the flag synchronously, so Home reads it as false on its first create.
        SPFactory.getFixSp().edit().putBoolean("first_keyboard_guide", false).commit()
    }

    /** Home opened, the bottom menu's tag item tapped, the first tag's emotions shown. */
    private fun openMarket() {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.menu_tag).performClick()
        // single fails if the fragment manager holds no MarketFragment or more than one.
        market = home.supportFragmentManager.fragments.filterIsInstance<MarketFragment>().single().requireView()
        // Tags and emotions load asynchronously, so this waits for both the adapter data and the
        // laid-out rows before anything is read.
        assertTrue(TestApp.idleUntil { emotions().data.isNotEmpty() && grid().childCount > 0 })
        assertEquals(0, home.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    private fun grid() = market.findViewById<RecyclerView>(R.id.rvEmotion)
    private fun emotions() = grid().adapter as TagEmotionListAdapter
    private fun tags() = market.findViewById<RecyclerView>(R.id.rvTags)
    /**
     * For an unknown name indexOfFirst gives -1, no holder is found, and the !! fails the test.
     */
    private fun row(name: String) = grid().findViewHolderForAdapterPosition(emotions().data.indexOfFirst { it.name == name })!!.itemView

    private fun myKeyboard(): List<String> {
        // getMyKeyboardList(1) fills mMyKeyboardList. Once that holds a SuccessCase its names are
        // returned, and a null data fails the test.
        val vm = TagVM().apply { getMyKeyboardList(1) }
        assertTrue(TestApp.idleUntil { vm.mMyKeyboardList.value is SuccessCase })
        return vm.mMyKeyboardList.value!!.data!!.map { it.name }
    }

    @Test
    fun showsTagsAndEmotions_addsOneToMyKeyboard() {
        TestApp.login(server)
        openMarket()
        // Only the first tag starts checked, and its emotions are the ones shown.
        assertEquals(listOf("高情商" to true, "职场沟通" to false), (tags().adapter as TagListAdapter).data.map { it.name to it.isChecked })
        assertEquals(listOf("委婉拒绝", "积极回应", "巧妙推辞"), emotions().data.map { it.name })
        assertEquals("1人使用", row("委婉拒绝").findViewById<TextView>(R.id.tv_count).text)
        // The first two emotions are already in the keyboard (addFlag 1), and the third is not.
        assertEquals(listOf(1, 1, 0), emotions().data.map { it.addFlag })
        // Home caches the keyboard list on its own; the add path extends that cache.
        assertTrue(TestApp.idleUntil { AppConfig.readJson("getMyKeyboardList") != null })

        // "委婉拒绝" already has addFlag 1, so the tap only answers with "已添加".
        row("委婉拒绝").findViewById<View>(R.id.ivAdd).performClick()
        assertEquals("已添加", TestApp.toastText())

        var events = 0
        // Counts ModifyKeyboardEvents during the second add. Disposing before the check keeps
        // later posts out of the count.
        val sub = RxBus.getDefault().toObservable(ModifyKeyboardEvent::class.java).subscribe { events++ }
        row("巧妙推辞").findViewById<View>(R.id.ivAdd).performClick()
        assertTrue(TestApp.idleUntil { TestApp.toastText() == "添加成功" })
        sub.dispose()
        assertTrue(events > 0)
        assertEquals(1, emotions().data.single { it.name == "巧妙推辞" }.addFlag)
        // The added emotion goes first, ahead of the three already stored; the cache and the
        // fetched list must both match that order.
        val mine = listOf("巧妙推辞", "委婉拒绝", "积极回应", "礼貌催促")
        assertEquals(mine, GsonUtils.fromJson(AppConfig.readJson("getMyKeyboardList"), object : TypeToken<List<EmotionInfoBean>>() {}).map { it.name })
        assertEquals(mine, myKeyboard())
        // the home page's keyboard took the event: it shows the new list
        home.findViewById<View>(R.id.menu_home).performClick()
        // The home grid lives in HomeMainFragment, a child fragment of HomeFragment, and its first
        // row must now be the added emotion.
        val homeGrid = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().childFragmentManager
            .fragments.filterIsInstance<HomeMainFragment>().single().requireView().findViewById<RecyclerView>(R.id.rvEmotion)
        assertEquals("巧妙推辞", (homeGrid.adapter as MyKeyboardListAdapter).data[0].name)

        // another tag: its own emotions, fetched for it
        tags().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(TestApp.idleUntil { emotions().data.map { it.name } == listOf("礼貌催促", "感谢认可") })
        // "礼貌催促" is already in the keyboard, so only it has addFlag 1.
        assertEquals(listOf(1, 0), emotions().data.map { it.addFlag })
    }

    @Test
    fun guestSeesTheGuidesSceneAndGender_addSendsToLogin() {
        // Saves the scene 2 / gender 2 profile before the market opens, so the page shows that
        // scene's tags to a guest.
        AppConfig.saveJson("""{"scenarioId":2,"gender":2}""", "setCurrentUser") // as the guide saves it
        openMarket()
        assertEquals(listOf("幽默风趣", "甜蜜撒娇"), (tags().adapter as TagListAdapter).data.map { it.name })
        // A guest has no keyboard, so every addFlag is 0.
        assertEquals(listOf("幽默" to 0, "关心" to 0, "道歉" to 0), emotions().data.map { it.name to it.addFlag })
        row("关心").findViewById<View>(R.id.ivAdd).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        TestApp.login(server) // a work-scene man, as LoginCodeActivity then announces
        RxBus.getDefault().post(LoginEvent(true))
        // After the login and LoginEvent, the page reloads with the work-scene tags and that
        // account's add flags.
        assertTrue(TestApp.idleUntil { (tags().adapter as TagListAdapter).data.map { it.name } == listOf("高情商", "职场沟通") })
        assertTrue(TestApp.idleUntil { emotions().data.map { it.name to it.addFlag } == listOf("委婉拒绝" to 1, "积极回应" to 1, "巧妙推辞" to 0) })
    }

    @Test
    fun addWithNoKeyboardStoredYetStoresOne() {
        TestApp.login(server)
        openMarket()
        assertTrue(TestApp.idleUntil { AppConfig.readJson("getMyKeyboardList") != null })
        // Blanks the cached list so the add has nothing to extend; the stored list must then begin
        // with the new emotion.
        AppConfig.saveJson("", "getMyKeyboardList")
        row("巧妙推辞").findViewById<View>(R.id.ivAdd).performClick()
        assertTrue(TestApp.idleUntil { TestApp.toastText() == "添加成功" })
        val stored = GsonUtils.fromJson(AppConfig.readJson("getMyKeyboardList"), object : TypeToken<List<EmotionInfoBean>>() {})
        assertEquals("巧妙推辞", stored.first().name)
    }

    @Test
    fun failedAddShowsTheErrorAndChangesNothing() {
        TestApp.login(server)
        openMarket()
        // With the server stopped the add fails: the no-network toast shows and addFlag stays 0.
        server.stop()
        row("巧妙推辞").findViewById<View>(R.id.ivAdd).performClick()
        assertTrue(TestApp.idleUntil { TestApp.toastText() == "当前无网络，请联网重试" })
        assertEquals(0, emotions().data.single { it.name == "巧妙推辞" }.addFlag)
    }
}
