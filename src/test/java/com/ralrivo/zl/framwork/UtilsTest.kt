/*
 * Checks the framework's string, number and toast helpers by giving each a fixed input and
 * comparing the exact output. The first two tests are pure and need no setup. The toast test must
 * call Utils.init with the Robolectric application before any toast helper runs, and it then reads
 * the shown toast back through ShadowToast.
 */
package com.ralrivo.zl.framwork

import android.widget.TextView
import com.ralrivo.zl.framwork.utils.Utils
import com.ralrivo.zl.framwork.utils.extend.StringUtils
import com.ralrivo.zl.framwork.utils.extend.format99Number
import com.ralrivo.zl.framwork.utils.extend.formatBigNumber
import com.ralrivo.zl.framwork.utils.extend.formatDouble2Decimal
import com.ralrivo.zl.framwork.utils.extend.isRegexPw
import com.ralrivo.zl.framwork.utils.showVToast
import com.ralrivo.zl.framwork.utils.singleToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    @Test
    fun stringRules() {
        // The escaped input holds a literal backslash followed by n, not a line break. A trailing
        // one is stripped, while one in the middle (next line) is kept.
        assertEquals("第一行", StringUtils.formatTrimEnd("第一行\\n"))
        assertEquals("a\\nb", StringUtils.formatTrimEnd("a\\nb"))
        assertEquals("默认", StringUtils.isEmptyOrReturn(null, "默认"))
        assertEquals("a", StringUtils.isEmptyOrReturn("a", "默认"))
        assertEquals("138****5678", StringUtils.formatPhoneMassk("13812345678"))
        assertEquals("abc****@qq.com", StringUtils.formatEmailMassk("abcdef@qq.com"))
        assertEquals("#话题", StringUtils.formatTagCompletion("话题"))
        assertEquals("#话题", StringUtils.formatTagCompletion("#话题"))
        assertEquals("05", StringUtils.fillZero("5"))
        assertEquals("12", StringUtils.fillZero("12"))
        // Going by the expected value, "a" counts 1 and each of the two CJK characters counts 2,
        // which gives 5. With a limit of 3, "a" plus one CJK fits. With a limit of 2 on the
        // next-but-one line, the CJK would reach 3, so only "a" is kept.
        assertEquals(5, StringUtils.charNum("a你好"))
        assertEquals("a你", StringUtils.subByCharNum("a你好", 3))
        assertEquals("a", StringUtils.subByCharNum("a你b", 2))
        // With 4 as the limit, the two CJK characters at 2 each fill it, and the cut-off rest
        // becomes "...".
        assertEquals("你好...", StringUtils.formatByByte("你好世界", 4))
        assertTrue(StringUtils.isPhone("13812345678"))
        assertFalse(StringUtils.isPhone("12812345678"))
        assertTrue("abc12345".isRegexPw())
        assertFalse("12345678".isRegexPw())
    }

    @Test
    fun numberRules() {
        // 0.125 must round up to "0.13", so rounding half to even (which gives 0.12) would fail
        // here.
        assertEquals("0.13", 0.125.formatDouble2Decimal())
        // 123456 / 10000 = 12.3456, which is shown with one decimal and a w suffix. Below that
        // range, 9999 is returned unchanged.
        assertEquals("12.3w", "123456".formatBigNumber())
        assertEquals("9999", "9999".formatBigNumber())
        assertEquals("99+", 100.format99Number())
        assertEquals("99", 99.format99Number())
    }

    @Test
    fun toastsShowTheirTextAndLayout() {
        Utils.init(RuntimeEnvironment.getApplication())
        singleToast("已复制")
        val view = ShadowToast.getLatestToast().view!!
        assertEquals("已复制", view.findViewById<TextView>(R.id.tvMsg).text.toString())
        showVToast(R.layout.layout_home_empty)
        // The toast's view must carry this root tag, which shows that showVToast used the layout
        // it was given.
        assertEquals("layout/layout_home_empty_0", ShadowToast.getLatestToast().view!!.tag)
    }
}
