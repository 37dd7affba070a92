/*
 * Checks ReportActivity's input rules and its submission to report-record/report. A report that
 * succeeds reaches the server trimmed and tagged with the user's id, and the screen closes with a
 * success toast. Blank text, text over 128 counted characters and an unreachable server are each
 * refused, and the screen stays open.
 */
package com.syrefen.aikeyboard.biz.user.setting

import android.view.View
import android.widget.EditText
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.ServerRule
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.base.utils.sp.SPFactory
import com.ralrivo.zl.framwork.constants.PK_BASE_URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The report screen checks its input, then sends report-record/report and leaves. */
@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {
    /**
     * Supplies rule.clock, which the second test advances between submits.
     */
    @get:Rule
    val rule = ServerRule(withClock = true)

    private fun submit(screen: ReportActivity, text: String) {
        screen.findViewById<EditText>(R.id.edtAccount).setText(text)
        screen.findViewById<View>(R.id.btn_commit).performClick()
    }

    @Test
    fun sendsTheTrimmedReportWithTheUserAndLeaves() {
        val user = TestApp.login(rule.server)
        val screen = TestApp.start<ReportActivity>(TestApp.tapOnMinePage(R.id.tvReport))
        submit(screen, "  回复太慢了  ")
        assertTrue(TestApp.idleUntil { screen.isFinishing })
        assertEquals("提交成功", TestApp.toastText())
        // reports() lists what the server received as "id: text", and a single entry also shows
        // the report was sent only once.
        assertEquals(listOf("${user.id}: 回复太慢了"), rule.server.reports())
    }

    @Test
    fun blankAndOver128CharactersAreRefused() {
        // the button drops taps within a second of the last: the rule's clock is moved
        TestApp.login(rule.server)
        val screen = TestApp.start<ReportActivity>(TestApp.tapOnMinePage(R.id.tvReport))
        // Text made only of spaces counts as blank.
        submit(screen, "   ")
        assertEquals("请输入内容", TestApp.toastText())
        rule.clock.advanceTimeBy(1, TimeUnit.SECONDS)
        // 65 Chinese characters count 130 (StringUtils.charNum)
        submit(screen, "字".repeat(65))
        assertEquals("最多输入128字符", TestApp.toastText())
        assertFalse(screen.isFinishing)

        // a report the server never gets: the failure shows, the screen and its text stay
        rule.clock.advanceTimeBy(1, TimeUnit.SECONDS)
        // Points the stored base URL at an address where nothing answers, so the next request
        // fails.
        SPFactory.getFixSp().edit().putString(PK_BASE_URL, "http://127.0.0.1:1/").commit()
        submit(screen, "回复太慢了")
        assertTrue(TestApp.idleUntil { TestApp.toastText() == "当前无网络，请联网重试" })
        assertFalse(screen.isFinishing)
        // After the failure the typed text is kept, so the user can send it again.
        assertEquals("回复太慢了", screen.findViewById<EditText>(R.id.edtAccount).text.toString())
    }
}
