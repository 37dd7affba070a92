/*
 * Drives the purchase flow against the ServerRule's server. The Mine page's member card opens
 * PayDemoActivity, which loads items and pay channels; buying starts H5PayDemoActivity with an
 * order URL, and the pay page's navigation ends in a VDialog. buy walks that path for both result
 * tests. Each test then confirms the dialog and hands the H5 screen's result back to the pay
 * screen itself through receiveResult. PayTask.setPaidForTest picks the billing outcome, and the
 * @After resets it to unpaid so a paid test cannot affect the next one.
 */
package com.syrefen.aikeyboard.biz.pay

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.ServerRule
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.widgets.dialog.VDialog
import org.junit.After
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/**
 * Items and pay channels from the server, buy -> order -> H5 pay page; the billing stand-in
 * answers unpaid unless the test sets it paid.
 */
@RunWith(RobolectricTestRunner::class)
class PayDemoActivityTest {
    @get:Rule
    val rule = ServerRule()
    private val server get() = rule.server

    @Before
    fun start() {
        // Every test acts as a logged-in user on this test's server, and the vipFlag checks read
        // that user.
        TestApp.login(server)
    }

    @After
    fun stop() {
        PayTask.setPaidForTest(false)
    }

    /** The pay page the server serves for the order: item and channel. */
    private fun payPage(started: Intent) = URL(started.getStringExtra("url")).readText()

    /**
     * Fails with a NullPointerException when the position has no bound view holder, so callers
     * wait for the adapter data first.
     */
    private fun RecyclerView.item(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * From the Mine page's member card: picks the lifetime item (and Alipay when [alipay]), buys,
     * lets the billing client take over the pay page (as the page navigates) and returns both screens
     * once the pay screen's dialog shows, with the intent that started it.
     */
    private fun buy(alipay: Boolean): Triple<PayDemoActivity, H5PayDemoActivity, Intent> {
        val pay = TestApp.start<PayDemoActivity>(TestApp.tapOnMinePage(R.id.clMember))
        val items = pay.findViewById<RecyclerView>(R.id.rvItem)
        val payType = pay.findViewById<TextView>(R.id.tvPayType)
        // The two items and the default channel label arrive from the server asynchronously.
        // Position 0 is checked as the weekly item, and position 1 is the one bought.
        assertTrue(TestApp.idleUntil { items.adapter!!.itemCount == 2 && payType.text == "微信支付" })
        assertEquals("周会员", items.item(0).findViewById<TextView>(R.id.tvTitle).text)
        items.item(1).findViewById<View>(R.id.clItem).performClick()
        // One tap switches from the default channel to the other one, which the paid test then
        // finds on the pay page.
        if (alipay) payType.performClick()
        // starts are recorded app-wide: drop those made on the way here (the Mine page's own)
        while (shadowOf(pay).nextStartedActivityForResult != null) continue
        pay.findViewById<View>(R.id.tvVip).performClick()

        // The order is created on the server before the H5 screen starts, so the start is awaited
        // rather than read at once.
        assertTrue(TestApp.idleUntil { shadowOf(pay).peekNextStartedActivityForResult() != null })
        val started = shadowOf(pay).nextStartedActivityForResult.intent
        val url = started.getStringExtra("url")!!
        val h5 = TestApp.start<H5PayDemoActivity>(started)
        // The WebView is the first child of the content root's first child, and it must have
        // loaded exactly the order URL.
        val web = (h5.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // Calls the client as the page's own navigation would. A true result means the client
        // handled the URL itself, and that path leads to the result dialog awaited next.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url))
        assertTrue(TestApp.idleUntil { ShadowDialog.getLatestDialog() is VDialog })
        return Triple(pay, h5, started)
    }

    @Test
    fun unpaidShowsTheCancelDialogAndTheUserStaysNonVip() {
        val (pay, h5, started) = buy(alipay = false)
        assertTrue(payPage(started).contains("终身会员") && payPage(started).contains("微信支付"))
        val dialog = ShadowDialog.getLatestDialog()
        // The hotline view appears only in the unpaid dialog; the paid test asserts that it is
        // absent.
        assertTrue(dialog.findViewById<View>(R.id.tvHotLine) != null)
        dialog.findViewById<View>(R.id.tvSure).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(h5).resultCode)
        assertTrue(h5.isFinishing)

        // After a cancel the pay screen stays open and the user keeps vipFlag 0.
        shadowOf(pay).receiveResult(started, Activity.RESULT_CANCELED, null)
        assertFalse(pay.isFinishing)
        assertEquals(0, UserManager.getInstance().currentUser.vipFlag)
    }

    @Test
    fun paidShowsTheSuccessDialogAndTheRefreshedUserIsVip() {
        PayTask.setPaidForTest(true)
        // Marks this number as a lifetime vip on the server, so the user refreshed after RESULT_OK
        // carries vipFlag 9.
        server.makeVip("13800000001", lifetime = true)
        val (pay, h5, started) = buy(alipay = true)
        assertTrue(payPage(started).contains("终身会员") && payPage(started).contains("支付宝支付"))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(null, dialog.findViewById<View>(R.id.tvHotLine))
        dialog.findViewById<View>(R.id.tvSure).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(h5).resultCode)

        shadowOf(pay).receiveResult(started, Activity.RESULT_OK, null)
        // The pay screen finishes only after its refresh, so this waits instead of checking at
        // once.
        assertTrue(TestApp.idleUntil { pay.isFinishing })
        assertEquals(9, UserManager.getInstance().currentUser.vipFlag)
    }

    @Test
    fun anEmptyPayUrlShowsTheError() {
        // With an empty url extra the screen shows an alert instead of loading a page, and it
        // finishes once the positive button is pressed.
        val h5 = Robolectric.buildActivity(H5PayDemoActivity::class.java,
            Intent().putExtra("url", "")).setup().get()
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(h5.getString(R.string.error_missing_h5_pay_url), shadowOf(alert).message.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(TestApp.idleUntil { h5.isFinishing })
    }
}
