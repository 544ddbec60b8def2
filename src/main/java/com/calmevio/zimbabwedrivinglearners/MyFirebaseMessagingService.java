/*
 * Turns an incoming push message into a local practice-reminder notification that opens
 * MainActivity when tapped. The title and text are fixed strings. On Android O and later, the
 * channel from PracticeReminderChannel.create() is registered before notify. The notification id
 * is always 0, so a new reminder replaces the one already shown.
 */
package com.calmevio.zimbabwedrivinglearners;

import B.n_2;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;

import d3.p_2;

import q.k_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void c(p_2 remoteMessage) {
        // Handle data payload
        if (((k_2) remoteMessage.c()).w > 0) {
            String practiceId = (String) ((k_2) remoteMessage.c()).getOrDefault("practice_id", null);

            // Must equal the id of the channel PracticeReminderChannel.create() builds, or on
            // Android O and later the notification is not shown.
            String channelId = "practice_reminder";
            Intent intent = new Intent(this, MainActivity.class);
            // If MainActivity is already in the task, the activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            n_2 builder = new n_2(this, channelId);
            builder.s.icon = R.drawable.ic_reminder; // small icon
            builder.e = n_2.b("Practice Reminder"); // title
            builder.f = n_2.b("Review your driving test questions!"); // text
            builder.c(true); // dismiss on tap
            builder.g = pendingIntent; // content intent

            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // createNotificationChannel exists only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(PracticeReminderChannel.create());
            }
            manager.notify(0, builder.a());
        }
    }
}
