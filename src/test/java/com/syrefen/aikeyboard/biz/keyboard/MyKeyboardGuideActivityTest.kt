package com.syrefen.aikeyboard.biz.keyboard

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckedTextView
import android.widget.TextView
import com.lzf.easyfloat.EasyFloat
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.base.utils.sp.SPFactory
import com.syrefen.aikeyboard.biz.home.HomeActivity
import com.syrefen.aikeyboard.biz.keyboard.service.SyrefenService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings

/** The keyboard guide, opened by Home while first_keyboard_guide is set. */
@RunWith(RobolectricTestRunner::class)
class MyKeyboardGuideActivityTest {
    private val server = TestApp.startServer()

    @After
    fun tearDown() {
        EasyFloat.dismiss("type_rtc_float")
        TestApp.logout()
        server.stop()
    }

    private fun guideFromHome(): ActivityController<MyKeyboardGuideActivity> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val guide = MyKeyboardGuideActivity::class.java.name
        assertTrue(TestApp.idleUntil { shadowOf(home).peekNextStartedActivity()?.component?.className == guide })
        return Robolectric.buildActivity(MyKeyboardGuideActivity::class.java, shadowOf(home).nextStartedActivity).setup()
    }

    @Test
    fun stepOneThenStepTwo_showsTheFloatAndClearsTheFlag() {
        TestApp.login(server)
        val controller = guideFromHome()
        val guide = controller.get()
        val step1 = guide.findViewById<CheckedTextView>(R.id.tvStep1)
        val step2 = guide.findViewById<CheckedTextView>(R.id.tvStep2)
        assertFalse(step2.isEnabled)

        // step 1: the input method settings, back without enabling the keyboard -> nothing changes
        step1.performClick()
        val settings = shadowOf(guide).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.action)
        shadowOf(guide).receiveResult(settings, Activity.RESULT_CANCELED, null)
        TestApp.idleUntil { true }
        assertFalse(step1.isChecked)
        assertFalse(step2.isEnabled)

        Thread.sleep(1100) // the step's tap is throttled to one a second
        step1.performClick()
        enableKeyboard()
        shadowOf(guide).receiveResult(shadowOf(guide).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        TestApp.idleUntil { step1.isChecked }
        assertTrue(step2.isEnabled)
        assertEquals("第2步：开启「语八哥悬浮球」", guide.findViewById<TextView>(R.id.tv_tips).text.toString())

        // step 2: the float permission refused -> its system page, and back with nothing changed
        ShadowSettings.setCanDrawOverlays(false)
        step2.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(guide).nextStartedActivity.action)
        controller.pause().resume()
        assertFalse(step2.isChecked)
        assertFalse(EasyFloat.isShow("type_rtc_float"))

        // granted: the floating switcher is up, step 2 ticked, and the first time the guide only closes
        ShadowSettings.setCanDrawOverlays(true)
        Thread.sleep(1100) // the step's tap is throttled to one a second
        step2.performClick()
        assertTrue(EasyFloat.isShow("type_rtc_float"))
        assertTrue(step2.isChecked)
        assertTrue(guide.isFinishing)
        val chat = MyKeyboardActivity::class.java.name
        assertTrue(generateSequence { shadowOf(guide).nextStartedActivity }.none { it.component?.className == chat })
        assertFalse(SPFactory.getFixSp().getBoolean("first_keyboard_guide", true))
    }

    companion object {
        /** This app's keyboard among the enabled input methods, as the system settings would leave it. */
        fun enableKeyboard() {
            val app = RuntimeEnvironment.getApplication()
            val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            shadowOf(imm).setEnabledInputMethodInfoList(
                listOf(InputMethodInfo(app.packageName, SyrefenService::class.java.name, "语八哥", null))
            )
        }
    }
}
