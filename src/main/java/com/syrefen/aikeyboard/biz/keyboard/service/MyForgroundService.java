/*
 * Service that makes itself a foreground service when created, with a notification that opens
 * HomeActivity when tapped. The static serviceIsLive flag is set on each start command and cleared
 * on destroy, so other code can read whether the service is running. On Android 8.0 and later the
 * notification channel is registered before the notification is built, because the builder refers
 * to that channel id.
 */
package com.syrefen.aikeyboard.biz.keyboard.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.syrefen.aikeyboard.R;
import com.syrefen.aikeyboard.biz.home.HomeActivity;

public class MyForgroundService extends Service {
    private static final String TAG = MyForgroundService.class.getSimpleName();
    public static boolean serviceIsLive = false;
    private static final int NOTIFICATION_ID = 1000;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate");
        // Calling startForeground here rather than in onStartCommand shows the notification once
        // per service instance, not once per start request.
        startForeground(NOTIFICATION_ID, createForegroundNotification());
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "onBind");
        // Returning null means clients cannot bind, so the service is driven only through start
        // commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");
        serviceIsLive = true;
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy");
        serviceIsLive = false;
        // Passing true removes the notification as the service leaves the foreground state.
        stopForeground(true);
        super.onDestroy();
    }

    private Notification createForegroundNotification() {

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // 适配android 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("notification_channel_id_01",
                    "Foreground Service Notification",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Channel description");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        // This id must match the channel registered above; below Android 8.0 the channel id has no
        // effect.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notification_channel_id_01");

        builder.setSmallIcon(R.mipmap.push_small);
        builder.setContentTitle("猫鼬社群后台运行中");
        builder.setContentText("猫鼬社群后台运行中");
        builder.setWhen(System.currentTimeMillis());
        // Request code 1 with FLAG_UPDATE_CURRENT makes later builds reuse the same pending intent
        // and update its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, new Intent(this, HomeActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        return builder.build();
    }

}
