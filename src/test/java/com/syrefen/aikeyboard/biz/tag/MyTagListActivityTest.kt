/*
 * Tests MyTagListActivity, opened from Home's tag management button after login. Its grid shows
 * the keyboard's emotions followed by an add cell, which has a null name. Rows reorder through
 * SimpleItemTouchHelperCallback and are removed by swipe or by the delete button. Saving sends the
 * list to the server, caches it under "getMyKeyboardList" and closes the screen. setUp waits for
 * Home's cached list before tapping the button, then for four cells: three emotions plus the add
 * cell. A failed save keeps the screen open, and the add cell leads back to Home's market page.
 */
package com.syrefen.aikeyboard.biz.tag

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.reflect.TypeToken
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.utils.json.GsonUtils
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.ServerRule
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.base.config.AppConfig
import com.syrefen.aikeyboard.base.model.EmotionInfoBean
import com.syrefen.aikeyboard.base.utils.sp.SPFactory
import com.syrefen.aikeyboard.base.widgets.helper.SimpleItemTouchHelperCallback
import com.syrefen.aikeyboard.biz.home.HomeActivity
import com.syrefen.aikeyboard.biz.tag.adapter.MyEmotionListAdapter
import com.syrefen.aikeyboard.biz.tag.vm.TagVM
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

/** My keyboard's tags, opened from the home page's tag management button. */
@RunWith(RobolectricTestRunner::class)
class MyTagListActivityTest {
    @get:Rule
    val rule = ServerRule()
    private val server get() = rule.server
    private lateinit var home: HomeActivity
    private lateinit var screen: MyTagListActivity

    @Before
    fun setUp() {
        SPFactory.getFixSp().edit().putBoolean("first_keyboard_guide", false).commit()
        TestApp.login(server)
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Home caches the keyboard list asynchronously; it must exist before the screen opens, and
        // cached() reads it back later.
        assertTrue(TestApp.idleUntil { AppConfig.readJson("getMyKeyboardList") != null })
        home.findViewById<View>(R.id.tvTagManage).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MyTagListActivity::class.java.name, intent.component!!.className)
        screen = Robolectric.buildActivity(MyTagListActivity::class.java, intent).setup().get()
        assertTrue(TestApp.idleUntil { list().childCount == 4 })
    }

    private fun list() = screen.findViewById<RecyclerView>(R.id.rvTagList)
    private fun adapter() = list().adapter as MyEmotionListAdapter
    private fun holder(i: Int) = list().findViewHolderForAdapterPosition(i)!!
    private fun names() = adapter().data.map { it.name }
    /**
     * Parses the cached JSON into names; after a save it holds only real emotions, without the add
     * cell.
     */
    private fun cached() = GsonUtils.fromJson(AppConfig.readJson("getMyKeyboardList"), object : TypeToken<List<EmotionInfoBean>>() {}).map { it.name }

    @Test
    fun reorderDeleteAndSave() {
        assertEquals(listOf("委婉拒绝", "积极回应", "礼貌催促", null), names())
        // Built on the grid's own adapter and called directly, in place of touch gestures.
        val touch = SimpleItemTouchHelperCallback(adapter())
        // the add cell stays last: it neither moves nor is displaced
        assertEquals(0, touch.getMovementFlags(list(), holder(3)))
        // A move whose target is the add cell is refused with false.
        assertFalse(touch.onMove(list(), holder(2), holder(3)))

        holder(0).itemView.performClick() // starts the drag
        // Moving position 0 to position 2 takes "委婉拒绝" from first to third, so the others shift
        // up: 积极回应, 礼貌催促, 委婉拒绝.
        assertTrue(touch.onMove(list(), holder(0), holder(2)))
        TestApp.idleUntil { true }
        // the grid shows the data's order
        assertEquals(listOf("积极回应", "礼貌催促", "委婉拒绝"), names().take(3))
        // The rebound cells' labels must match the data, so the grid is not showing a stale order.
        assertEquals(names().take(3), (0..2).map { holder(it).itemView.findViewById<TextView>(R.id.tvTag).text })
        // Swiping position 1 removes "礼貌催促", leaving two emotions and the add cell, three children
        // in all.
        touch.onSwiped(holder(1), ItemTouchHelper.START)
        assertTrue(TestApp.idleUntil { list().childCount == 3 })
        assertEquals(listOf("积极回应", "委婉拒绝", null), names())

        screen.findViewById<View>(R.id.tvSave).performClick()
        assertTrue(TestApp.idleUntil { TestApp.toastText() == "保存成功" })
        assertEquals(listOf("积极回应", "委婉拒绝"), cached())
        assertTrue(TestApp.idleUntil { screen.isFinishing })
        // A fresh fetch returns the same two names, so the save reached the server as well as the
        // cache.
        val vm = TagVM().apply { getMyKeyboardList(1) }
        assertTrue(TestApp.idleUntil { vm.mMyKeyboardList.value is SuccessCase })
        assertEquals(listOf("积极回应", "委婉拒绝"), vm.mMyKeyboardList.value!!.data!!.map { it.name })
    }

    @Test
    fun deleteButtonRemovesARow_failedSaveKeepsTheScreen() {
        // The delete button removes the row at once, without waiting; the add cell stays last.
        holder(0).itemView.findViewById<View>(R.id.iv_delete).performClick()
        assertEquals(listOf("积极回应", "礼貌催促", null), names())
        // With the server stopped the save fails with the no-network toast, and the screen does
        // not finish.
        server.stop()
        screen.findViewById<View>(R.id.tvSave).performClick()
        assertTrue(TestApp.idleUntil { TestApp.toastText() == "当前无网络，请联网重试" })
        assertFalse(screen.isFinishing)
    }

    @Test
    fun addCellLeadsToTheMarket() {
        // The add cell at position 3 starts HomeActivity, and Home's pager stays on page 0, the
        // market.
        holder(3).itemView.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(TestApp.idleUntil { home.findViewById<ViewPager2>(R.id.view_pager).currentItem == 0 })
    }
}
