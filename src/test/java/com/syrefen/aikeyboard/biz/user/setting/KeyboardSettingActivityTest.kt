/*
 * Checks KeyboardSettingActivity's gender and birthday sheets for a logged-in user, whose edits
 * must reach the server, and for a guest. For the guest, edits must be written into the
 * setCurrentUser JSON in AppConfig. editBoth drives both sheets in the same way, so the two cases
 * differ only in where the result lands. Ages are computed from the current year, so the expected
 * texts move with the day the test runs.
 */
package com.syrefen.aikeyboard.biz.user.setting

import android.app.Dialog
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.ralrivo.zl.framwork.http.ServiceFactory
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.ServerRule
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.base.api.AuthApi
import com.syrefen.aikeyboard.base.config.AppConfig
import com.syrefen.aikeyboard.base.db.model.User
import com.syrefen.aikeyboard.base.utils.sp.SPFactory
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Gender and birthday sheets, for a logged-in user (user/editUser) and for a guest. */
@RunWith(RobolectricTestRunner::class)
class KeyboardSettingActivityTest {
    @get:Rule
    val rule = ServerRule()
    private val server get() = rule.server
    /**
     * The year is read at run time, and age shows as thisYear - birthYear + 1; for example, ten
     * years after 1995 the label reads 11岁.
     */
    private val thisYear = Calendar.getInstance().get(Calendar.YEAR)

    private fun KeyboardSettingActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Picks female in the gender sheet and 1995 (same month and day) in the birthday sheet. */
    private fun editBoth(screen: KeyboardSettingActivity) {
        screen.findViewById<View>(R.id.tvGender).performClick()
        // getLatestDialog returns the most recently shown dialog, so each sheet is fetched right
        // after the tap that opens it.
        var sheet: Dialog = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.rbFemale).performClick()
        sheet.findViewById<View>(R.id.tvSure).performClick()
        assertEquals("女", screen.text(R.id.tvGender))

        screen.findViewById<View>(R.id.tvAge).performClick()
        sheet = ShadowDialog.getLatestDialog()
        // The year wheel is assumed to be the first child of the date layout, and the cast to
        // NumberPicker fails if it is not.
        val year = sheet.findViewById<DateWheelLayout>(R.id.datePicker).getChildAt(0) as NumberPicker
        val old = year.value
        year.value = 1995
        // Setting value in code does not notify the listener, so the change is reported by hand
        // for the sheet to take the new year.
        shadowOf(year).onValueChangeListener.onValueChange(year, old, 1995)
        sheet.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("${thisYear - 1995 + 1}岁", screen.text(R.id.tvAge))
    }

    @Test
    fun loggedInUserEditsGenderAndBirthdayOnTheServer() {
        TestApp.login(server)
        val screen = TestApp.start<KeyboardSettingActivity>(TestApp.tapOnMinePage(R.id.tvSetting))
        assertEquals("男", screen.text(R.id.tvGender))
        // The logged-in test user starts as male, with an age that matches a birth year of 2000.
        assertEquals("${thisYear - 2000 + 1}岁", screen.text(R.id.tvAge))

        editBoth(screen)
        // The client reads the user back from the server, and idleUntil repeats the call until the
        // edit has arrived.
        val api = ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
        assertTrue(TestApp.idleUntil {
            api.getUserInfo().blockingFirst().body()!!.data!!.let {
                // Gender 2 goes with the female choice, and the constellation must match the new
                // birthday rather than the old one.
                it.gender == 2 && it.birthday == "1995-01-01" && it.constellation == "摩羯座"
            }
        })
    }

    @Test
    fun guestEditsTheStoredProfile() {
        SPFactory.getFixSp().edit().putBoolean("first_guide", false).commit()
        AppConfig.saveJson("""{"gender":1,"birthday":"2001-05-25","constellation":"双子座","scenarioId":1}""",
            "setCurrentUser")
        val screen = TestApp.start<KeyboardSettingActivity>(TestApp.tapOnMinePage(R.id.tvSetting))
        assertEquals("男", screen.text(R.id.tvGender))

        editBoth(screen)
        val stored = Gson().fromJson(AppConfig.readJson("setCurrentUser"), User::class.java)
        // Only gender and year change; month and day keep their stored values, and the
        // constellation and scenarioId stay as they were seeded.
        assertEquals(listOf<Any?>(2, "1995-05-25", "双子座", 1),
            listOf(stored.gender, stored.birthday, stored.constellation, stored.scenarioId))
    }
}
