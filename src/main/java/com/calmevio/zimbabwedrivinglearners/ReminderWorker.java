/*
 * A WorkManager worker whose doWork writes one debug log line and returns a result built from
 * f_2.c; it does nothing else.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import z0.f_2;
import z0.k_2;
import z0.l_2;

public class ReminderWorker extends Worker {
    public ReminderWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final l_2 doWork() {
        // WorkManager calls doWork on a background thread it supplies.
        Log.d("ReminderWorker", "Sending practice reminder notification...");
        return new k_2(f_2.c);
    }
}
