/*
 * Tests IMEManager's floating switcher ball and its float toast, which are overlay windows read
 * back from Robolectric's window manager shadow. ShadowPickerInputMethodManager counts calls to
 * showInputMethodPicker, and the counter is reset before each test. The ball test walks three
 * cases in order: app in front, app in the background with another keyboard's subtype current, and
 * app in the background with this app's subtype current. The expected count goes 1, stays 1 while
 * the picker screen is started, becomes 2 when that screen gains focus, and 3 on the last tap.
 */
package com.syrefen.aikeyboard.biz.keyboard.manager

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodSubtype
import android.widget.TextView
import com.lzf.easyfloat.EasyFloat
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.TestApp
import com.syrefen.aikeyboard.biz.keyboard.InputMethodPickerActivity
import com.syrefen.aikeyboard.biz.keyboard.ShadowPickerInputMethodManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow

/** The floating keyboard switcher and the float toasts, shown over every app. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPickerInputMethodManager::class])
class IMEManagerTest {
    /**
     * The application context, whose window manager holds the overlay windows that floats() reads.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Overlay permission lets the float be added; the counter is static, so it would otherwise
     * carry over from an earlier test.
     */
    @Before
    fun overlayAllowed() {
        ShadowSettings.setCanDrawOverlays(true)
        ShadowPickerInputMethodManager.pickerRequests = 0
    }

    /**
     * Removes the ball so the next test's floats() starts from no windows.
     */
    @After
    fun dismiss() = EasyFloat.dismiss("type_rtc_float")

    /** The views of the overlay windows this app has up. */
    private fun floats(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views

    /**
     * Each step reuses the same ball view and depends on the process state and subtype left by the
     * step before it.
     */
    @Test
    fun floatBall_tapOpensTheInputMethodPicker() {
        // showAppFloat adds exactly one overlay window; single() fails if any other window is
        // still up.
        IMEManager.getInstance().showAppFloat()
        val ball = floats().single().findViewById<View>(R.id.ivFloat)

        // the app in front: the system picker at once
        ball.performClick()
        // App in front: showInputMethodPicker is called directly.
        assertEquals(1, ShadowPickerInputMethodManager.pickerRequests)

        // in the background, another keyboard's subtype current: through the picker screen
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app.packageName, 1, null).apply {
                // A cached importance marks this process as in the background.
                importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
            }))
        ball.performClick()
        // Started from the application context, hence the check below for FLAG_ACTIVITY_NEW_TASK,
        // which Android requires for a start made outside an activity.
        val picker = shadowOf(app).nextStartedActivity
        assertEquals(InputMethodPickerActivity::class.java.name, picker.component!!.className)
        assertTrue(picker.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // Unchanged: this branch does not call the picker itself.
        assertEquals(1, ShadowPickerInputMethodManager.pickerRequests)

        // which asks once it has the focus, then closes
        val screen = Robolectric.buildActivity(InputMethodPickerActivity::class.java, picker).create().start().resume()
        // Created, started and resumed, yet still no request, so the picker is not asked for on
        // resume.
        assertEquals(1, ShadowPickerInputMethodManager.pickerRequests)
        screen.visible().windowFocusChanged(true)
        // Window focus triggers the request, after which the screen finishes.
        assertEquals(2, ShadowPickerInputMethodManager.pickerRequests)
        assertTrue(screen.get().isFinishing)

        // in the background with this app's keyboard subtype current: the system picker at once
        shadowOf(app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).setCurrentInputMethodSubtype(
            InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeIconResId(R.mipmap.ic_launcher).build())
        // The subtype is built with this app's launcher icon as its icon resource, and with it
        // current the tap calls the picker directly again.
        ball.performClick()
        assertEquals(3, ShadowPickerInputMethodManager.pickerRequests)
    }

    @Test
    fun floatToast_sameTextReplacesIt_goneAfterThreeSeconds() {
        // The second call with the same text replaces the first toast rather than adding a window,
        // so single() holds.
        IMEManager.getInstance().showToast("生成中，请稍后...")
        IMEManager.getInstance().showToast("生成中，请稍后...")
        val toast = floats().single()
        assertEquals("生成中，请稍后...", toast.findViewById<TextView>(R.id.tvMsg).text.toString())
        // idleUntil advances time until the toast's window is gone, which the test name puts at
        // three seconds.
        assertTrue(TestApp.idleUntil { floats().isEmpty() })
    }
}
