/*
 * Posts a default-importance notification on one shared channel, whose tap opens a caller-supplied
 * activity intent and then removes the notification.
 */
package com.mz.smartpaw.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public class NotificationUtil {
    private static final String CHANNEL_ID = "system_message";

    /**
     * Shows (or replaces) notification id; tapping it starts intent.
     */
    public static void showNotification(Context context, int id, String title, Intent intent, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android O and later a notification needs a channel; creating the same id again on
        // each call is allowed, and the channel name comes from this call's title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Using id as the request code keeps each notification's intent separate, and
        // FLAG_UPDATE_CURRENT swaps in the newest extras when an id repeats.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // A small icon is required, so the platform default is used when the application declares
        // none (icon 0).
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
