/*
 * Starts both foreground services through Robolectric service controllers and reads the
 * notification each passed to startForeground: its title and the content intent that opens Home.
 * ForegroundCoreService is also checked for when it asks for the input method picker, counted by
 * the ShadowPickerInputMethodManager configured for this class. MyForgroundService is checked for
 * its notification channel and its static live flag. Destroying either service must stop
 * foreground.
 */
package com.syrefen.aikeyboard.biz.keyboard.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.syrefen.aikeyboard.biz.home.HomeActivity
import com.syrefen.aikeyboard.biz.keyboard.ShadowPickerInputMethodManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The two foreground services put their notification up, as the system starts them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPickerInputMethodManager::class])
class ForegroundServiceTest {

    @Test
    fun coreService_notificationUp_andAsksForThePicker() {
        // The counter is static, so it is reset before the service can ask.
        ShadowPickerInputMethodManager.pickerRequests = 0
        // create() alone runs onCreate, and the notification is already up after it.
        val controller = Robolectric.buildService(ForegroundCoreService::class.java, Intent()).create()
        val service = controller.get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("语八哥后台运行中", shadowOf(notification).contentTitle)
        assertEquals(HomeActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)

        // a restart by the system (no intent) asks nothing; a caller's start asks for the picker
        service.onStartCommand(null, 0, 1)
        assertEquals(0, ShadowPickerInputMethodManager.pickerRequests)
        // The controller passes its non-null intent with start id 2, which makes the service ask
        // for the picker once.
        controller.startCommand(0, 2)
        assertEquals(1, ShadowPickerInputMethodManager.pickerRequests)

        // Destroy must end foreground mode.
        controller.destroy()
        assertTrue(shadowOf(service).isForegroundStopped)
    }

    @Test
    fun myForgroundService_notificationUpWhileLive() {
        val controller = Robolectric.buildService(MyForgroundService::class.java).create()
        val service = controller.get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("猫鼬社群后台运行中", shadowOf(notification).contentTitle)
        // The notification's channel id must match a channel that actually exists in
        // NotificationManager, which the next assertion checks.
        assertEquals("notification_channel_id_01", notification.channelId)
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(manager.getNotificationChannel("notification_channel_id_01"))
        assertEquals(HomeActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)

        // The live flag is true after a start command and false after destroy, so it can be read
        // without a service reference.
        controller.startCommand(0, 1)
        assertTrue(MyForgroundService.serviceIsLive)
        controller.destroy()
        assertFalse(MyForgroundService.serviceIsLive)
        assertTrue(shadowOf(service).isForegroundStopped)
    }
}
