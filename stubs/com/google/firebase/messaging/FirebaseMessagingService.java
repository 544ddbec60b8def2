// Stand-in for Firebase's FirebaseMessagingService: a message arrives as the extras of the intent that starts it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    /** onMessageReceived. */
    public void c(d3.p_2 message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every intent with extras becomes a message here, whereas Firebase first checks the
        // intent's action.
        if (intent != null && intent.getExtras() != null) {
            c(new d3.p_2(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
