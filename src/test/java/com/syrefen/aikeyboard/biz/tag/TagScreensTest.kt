/*
 * Opens CreateMyTagActivity, TagAddActivity and TagMarketActivity through their static
 * startActivity helpers, from a TagMarketActivity host. Each started activity is built from its
 * intent, and its content root's tag must name the expected layout. The host is built when the
 * class is constructed, so it exists before the test runs.
 */
package com.syrefen.aikeyboard.biz.tag

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.ralrivo.zl.framwork.base.ui.AbsActivity
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.biz.tag.adapter.MyEmotionListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tag screens nothing calls open from their startActivity helpers and show their layouts. */
@RunWith(RobolectricTestRunner::class)
class TagScreensTest {
    private val host: AbsActivity = Robolectric.buildActivity(TagMarketActivity::class.java).setup().get()

    /**
     * Data binding tags a layout's root view as "layout/<name>_0", so a tag such as
     * "layout/activity_tag_add_0" proves which layout was inflated.
     */
    private fun open(start: (AbsActivity) -> Unit, layoutTag: String): Activity {
        start(host)
        val intent = shadowOf(host).nextStartedActivity
        // The class is loaded from the intent's component name so one helper can open any of the
        // screens; the cast is unchecked.
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        assertEquals(layoutTag, (screen.findViewById<android.view.ViewGroup>(android.R.id.content)).getChildAt(0).tag)
        return screen
    }

    @Test
    fun openFromTheirHelpers() {
        val create = open({ CreateMyTagActivity.startActivity(it) }, "layout/activity_tag_create_0")
        assertTrue(create.findViewById<RecyclerView>(R.id.rvTagList).adapter is MyEmotionListAdapter)
        open({ TagAddActivity.startActivity(it) }, "layout/activity_tag_add_0")
        open({ TagMarketActivity.startActivity(it) }, "layout/activity_tag_market_0")
    }
}
