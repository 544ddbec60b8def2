/*
 * Builds a new "practice_reminder" channel at default importance on each call; it takes effect
 * only once passed to NotificationManager.createNotificationChannel.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Notification channel of the practice reminders that MyFirebaseMessagingService posts. */
public final class PracticeReminderChannel {
    public static NotificationChannel create() {
        return new NotificationChannel("practice_reminder", "Practice Reminder",
                NotificationManager.IMPORTANCE_DEFAULT);
    }
}
