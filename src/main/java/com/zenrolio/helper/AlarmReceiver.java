/*
 * Each broadcast from the weekly alarm posts one notification whose title, text and summary come
 * from Constants. Tapping the notification starts SplashActivity and removes the notification.
 */
package com.zenrolio.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.zenrolio.maideykailaaj.Constants;
import com.zenrolio.maideykailaaj.R;
import com.zenrolio.maideykailaaj.SplashActivity;

/**
 * Fired by the weekly alarm (Constants.scheduleWeeklyAlarm): posts the weekly notification, which
 * opens the app when tapped.
 */
public class AlarmReceiver extends BroadcastReceiver {

    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel's id is its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android 8.0 on; creating a channel that already exists with
            // the same id leaves it unchanged, so doing this on every alarm is harmless.
            manager.createNotificationChannel(new NotificationChannel(Constants.weeklyNotificationName,
                    Constants.weeklyNotificationName, NotificationManager.IMPORTANCE_DEFAULT));
        }

        Intent openIntent = new Intent(context, SplashActivity.class);
        // The receiver's context is not an activity, so NEW_TASK is needed to start one; CLEAR_TOP
        // closes any screens above an already open SplashActivity.
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with UPDATE_CURRENT makes every alarm reuse the same pending intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, Constants.weeklyNotificationName)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(Constants.notificationTitle)
                .setContentText(Constants.notificationText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(Constants.notificationText)
                        .setSummaryText(Constants.notificationSummary))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // The fixed id makes each week's notification replace the previous one if it is still
        // shown.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
