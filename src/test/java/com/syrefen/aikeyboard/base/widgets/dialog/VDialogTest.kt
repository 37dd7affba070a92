/*
 * Builds VDialog and VPUnityDialog through their builders on a real AboutActivity and checks what
 * each builder option shows, hides and runs. Every case calls show() and reads the dialog's public
 * views (title, subTitle, mainButton, cancelBtn) back.
 */
package com.syrefen.aikeyboard.base.widgets.dialog

import android.view.View
import android.widget.TextView
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.biz.user.setting.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The confirm and notice dialogs the app builds with VDialog (SteamDialogController binds them). */
@RunWith(RobolectricTestRunner::class)
class VDialogTest {

    @Test
    fun buttonsFollowTheBuilderAndCloseTheDialogBeforeTheirListener() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        // Assigned inside confirm() before show(), so each listener reads isShowing of the dialog
        // it belongs to at click time.
        lateinit var dialog: VDialog
        // a confirm: main then cancel button (two buttons), as logout and account cancel build it
        fun confirm() = VDialog.Builder(activity).subTitle("确定要退出登录吗")
            .mainButton("确定").onMainButtonClick { calls += "main open=${dialog.isShowing}" }
            .cancelButton("取消").onCancelClick { calls += "cancel open=${dialog.isShowing}" }
            .build().also { dialog = it; it.show() }

        confirm()
        assertEquals(listOf("确定要退出登录吗", "确定", "取消"),
            listOf(dialog.subTitle, dialog.mainButton, dialog.cancelBtn).map { it.text.toString() })
        // The title was never set, so it must be GONE while the three set parts are VISIBLE.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(dialog.title, dialog.subTitle, dialog.mainButton, dialog.cancelBtn).map { it.visibility })
        dialog.cancelBtn.performClick()
        confirm().mainButton.performClick()
        // Both entries read open=false, so each button dismisses its dialog before running its
        // listener. The list also shows that each click fired once.
        assertEquals(listOf("cancel open=false", "main open=false"), calls)

        // a notice: title and one button ("注销成功")
        dialog = VDialog.Builder(activity).title("注销成功").subTitle("7天内为账号冷静期").mainButton("我知道了").build()
        dialog.show()
        // Without cancelButton the cancel view is GONE, so this notice has a single button.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(dialog.title, dialog.mainButton, dialog.cancelBtn).map { it.visibility })
    }

    @Test
    fun aBuilderShownAgainShowsItsOwnViews_andTheUnityCancelButtonRunsItsListener() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val notice = VDialog.Builder(activity).inflateLayoutView(View.inflate(activity, R.layout.dialog_ralrivo_custom, null))
            .mainButton("我知道了")
        // show() on a Builder returns the dialog. Showing, dismissing and showing the same builder
        // again must give a showing dialog, even though the inflated layout was already used once.
        notice.show().dismiss()
        assertTrue(notice.show().isShowing)

        val unity = VPUnityDialog.Builder(activity).hasLayout(true).customView(TextView(activity))
        unity.show()
        unity.dismiss()
        // The same show, dismiss and show sequence for the unity builder with a custom view.
        assertTrue(unity.show().isShowing)

        var cancelled = false
        VPUnityDialog.Builder(activity).subTitle("确定吗").mainButton("确定").cancelButton("取消")
            .onCancelClick { cancelled = true }.show().cancelBtn.performClick()
        assertTrue(cancelled)
    }
}
