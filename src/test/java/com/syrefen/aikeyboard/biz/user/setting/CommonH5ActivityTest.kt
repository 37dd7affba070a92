/*
 * Checks the About screen's version text and the CommonH5Activity web screen opened from the Mine
 * page. Robolectric's shadow WebView loads nothing, so visit() pushes a history entry and hands
 * the title to the screen's WebChromeClient itself. The tests show two rules for the bar title: a
 * title tied to the opening entry stays fixed, and otherwise the first reported title is kept.
 * They also show that the back button walks the page history before it finishes the screen.
 */
package com.syrefen.aikeyboard.biz.user.setting

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.ServerRule
import com.syrefen.aikeyboard.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * About shows the version; the web pages open with their titles and go back through the page
 * history. The test plays the web engine: it records the pages visited and reports their titles.
 */
@RunWith(RobolectricTestRunner::class)
class CommonH5ActivityTest {
    @get:Rule
    val rule = ServerRule()
    private val server get() = rule.server

    @Before
    fun start() {
        // Every test starts logged in on the rule's server before it taps the Mine page.
        TestApp.login(server)
    }

    /**
     * The WebView is taken as the second child of llroot, and the title as the second child of the
     * top bar, so reordering either layout breaks these casts.
     */
    private val CommonH5Activity.web get() = findViewById<ViewGroup>(R.id.llroot).getChildAt(1) as WebView
    private val CommonH5Activity.bar get() = findViewById<ViewGroup>(R.id.c_top_bar)
    private val CommonH5Activity.barTitle get() = (bar.getChildAt(1) as TextView).text.toString()

    /** The engine shows [url] titled [title]. */
    private fun CommonH5Activity.visit(url: String, title: String) {
        // The history entry comes before the title so that a later back press has a page to return
        // to.
        shadowOf(web).pushEntryToHistory(url)
        shadowOf(web).webChromeClient.onReceivedTitle(web, title)
    }

    @Test
    fun aboutShowsTheVersion() {
        val about = TestApp.start<AboutActivity>(TestApp.tapOnMinePage(R.id.clAbout))
        assertEquals("Version1.0.4", about.findViewById<TextView>(R.id.tvVersion).text.toString())
    }

    @Test
    fun agreementKeepsItsTitleAndBackWalksThePageHistory() {
        val page = TestApp.start<CommonH5Activity>(TestApp.tapOnMinePage(R.id.tvAgreement))
        val url = "https://www.keyboard-app.example/agreement/"
        // lastLoadedUrl is the URL passed to loadUrl, checked before any simulated page arrives.
        assertEquals(url, shadowOf(page.web).lastLoadedUrl)
        page.visit(url, "Terms")
        page.visit(url + "#privacy", "Terms 2")
        // Two titles were reported, yet the bar keeps the agreement title the screen opened with.
        assertEquals("用户协议", page.barTitle)

        // The first back tap steps back one history entry, to the plain URL, and leaves the screen
        // open; the second, with no history left, finishes it.
        page.bar.getChildAt(0).performClick()
        assertEquals(url, page.web.url)
        assertFalse(page.isFinishing)
        page.bar.getChildAt(0).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun privacyFromMinePageAndAPageWithoutTitleTakesTheFirstPageTitle() {
        val privacy = TestApp.start<CommonH5Activity>(TestApp.tapOnMinePage(R.id.tv_privacy))
        assertEquals("https://www.keyboard-app.example/policy/", shadowOf(privacy.web).lastLoadedUrl)
        privacy.visit("https://www.keyboard-app.example/policy/", "Policy")
        assertEquals("隐私政策", privacy.barTitle)

        // The next started intent is taken from privacy, so startActivity must have been called on
        // that activity.
        CommonH5Activity.startActivity(privacy, "https://www.keyboard-app.example/help/")
        val help = TestApp.start<CommonH5Activity>(shadowOf(privacy).nextStartedActivity)
        help.visit("https://www.keyboard-app.example/help/", "使用帮助")
        help.visit("https://www.keyboard-app.example/help/faq", "常见问题")
        // With no fixed title for this URL, the first reported title stays and the later one is
        // ignored.
        assertEquals("使用帮助", help.barTitle)
    }
}
