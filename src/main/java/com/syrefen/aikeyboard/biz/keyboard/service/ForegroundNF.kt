package com.syrefen.aikeyboard.biz.keyboard.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.biz.home.HomeActivity

/**
 * Keeps a service in the foreground with its own notification; tapping it opens HomeActivity.
 */
class ForegroundNF(private val service: Service) {

    fun startForegroundNotification() {
        // Calling it again with the same id only replaces the notification.
        service.startForeground(NOTIFICATION_ID, createNotification())
    }

    fun stopForegroundNotification() {
        // true also removes the notification.
        service.stopForeground(true)
    }

    private fun createNotification(): Notification {
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Foreground Service Notification",
                NotificationManager.IMPORTANCE_LOW
            )
            manager?.createNotificationChannel(channel)
        }
        val title = service.getString(R.string.app_name) + "后台运行中"
        val pendingIntent = PendingIntent.getActivity(
            service, NOTIFICATION_ID, Intent(service, HomeActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        return NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.mipmap.push_small)
            .setContentTitle(title)
            .setContentText(title)
            .setWhen(System.currentTimeMillis())
            .setContentIntent(pendingIntent)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "notification_channel_id_core"
        private const val NOTIFICATION_ID = 1001
    }
}
