package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Notification channel of the practice reminders that MyFirebaseMessagingService posts. */
public final class if_ {
    public static NotificationChannel e() {
        return new NotificationChannel("practice_reminder", "Practice Reminder",
                NotificationManager.IMPORTANCE_DEFAULT);
    }
}
